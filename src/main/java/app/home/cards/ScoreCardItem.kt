package app.home.cards

import activityinfo.ui.ActivityInfoComposablesKt
import ae.torvevik.pura.R
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.q0_2
import app.addressdetail.ComposeHelpers
import app.domain.stats.WidgetType
import app.health2.CardType
import app.widgets.state.AddWidgetUIState
import app.widgets.state.WidgetsState
import be.Alignments
import column.Arrangements
import column.ColumnPolicies
import errors.ApplierErrors
import grid.GridItemScope
import id.AppTextKt
import id.AppTypography
import id.AppTypographyLocal
import layout.ModifierMaterializer
import pd.Composer
import pd.NodeApplier
import pd.NodeUpdater
import pd.Updater
import state.LoadState
import units.TextUnits
import unnamed.ComposeOutlines
import we.ComposeNode

/**
 * Grid cell showing either the recovery score or the step count, chosen by state.deviceConnected;
 * taps reach onClick through a remembered handler.
 */
class ScoreCardItem(
    private val state: AddWidgetUIState,
    private val data: WidgetsState,
    private val onClick: (WidgetType) -> Unit
) : (GridItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: GridItemScope, composer: Composer, index: Int) {
        // When the masked index bits equal 16 and composer.c() holds, the body is skipped through
        // composer.k() and nothing is emitted again.
        if ((index and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val horizontal = Alignments.Companion.defaultHorizontal
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.defaultVertical, horizontal, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeNode.Companion.Constructor
            val materializer = ModifierMaterializer.materializerOf(modifier)
            // invalidApplier is called before the node is created or reused whenever the applier
            // is not a NodeApplier.
            if (composer.applier !is NodeApplier) {
                ApplierErrors.invalidApplier()
            }
            // create or reuse the column's layout node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeNode.Companion.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeNode.Companion.SetCompositeKeyHash
            // The key hash is written only for a newly created node or when the stored value
            // differs, so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOutlines.invokeContent(0, materializer, NodeUpdater(composer), composer, 2058660585)
            val empty = Composer.Empty

            // Any value other than RECOVERY, including later CardType entries, falls through to
            // the steps card.
            when (state.deviceConnected) {
                CardType.WHOOP -> {
                    // Each branch opens and closes its own group, so switching card type never
                    // reuses the handler remembered by the other branch.
                    composer.startReplaceableGroup(430646617)
                    // Always wrapped as Success, so this card never shows a loading or error state
                    // for recovery.
                    val recoverState = LoadState.Success(data.recovery)
                    composer.startReplaceableGroup(430646798)
                    val changedClick = composer.changedInstance(onClick)
                    var clickAction = composer.rememberedValue()
                    // Rebuilt only when onClick changed or the slot is still empty; otherwise the
                    // remembered instance is reused, keeping the child's callback stable across
                    // recompositions.
                    if (changedClick || clickAction === empty) {
                        clickAction = HealthStepsOrRecoveryClickHandler(onClick)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClickAction = clickAction as () -> Unit
                    composer.endReplaceableGroup()
                    ActivityInfoComposablesKt.ActivityInfoComposables(64, 1, recoverState, composer, null, onClickAction)
                    val label = ComposeHelpers.spacedString(modifier, 8, composer, R.string.pura_recovery_score, composer)
                    val style = (composer.consume(AppTypographyLocal.local) as AppTypography).labelStyle
                    AppTextKt.AppText(
                        label, null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 3072, 0, 65526
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(430647282)
                    val stepState = LoadState.Success(data.steps)
                    composer.startReplaceableGroup(430647460)
                    val changedClick = composer.changedInstance(onClick)
                    var clickAction = composer.rememberedValue()
                    if (changedClick || clickAction === empty) {
                        clickAction = HealthStepsOrRecoveryTapHandler(onClick)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClickAction = clickAction as () -> Unit
                    composer.endReplaceableGroup()
                    ActivityInfoComposablesKt.ActivityInfoComposables(64, 1, stepState, composer, null, onClickAction)
                    val label = ComposeHelpers.spacedString(modifier, 8, composer, R.string.pura_steps, composer)
                    val style = (composer.consume(AppTypographyLocal.local) as AppTypography).labelStyle
                    AppTextKt.AppText(
                        label, null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 3072, 0, 65526
                    )
                    composer.endReplaceableGroup()
                }
            }
            q0_2.g(composer)
        }
    }
}
