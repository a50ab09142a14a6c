/*
 * Renders one lazy-grid cell as a column holding an ActivityInfoContent card and a label, chosen
 * by the device type in state. invoke drives the Composer by hand: it skips when allowed, and
 * otherwise creates or reuses the column node, sets the measure policy, locals and key hash, then
 * composes one of two branches. The explicitly matched CardType branch shows data.recovery with
 * the pura_recovery_score label, and every other value shows data.steps with pura_steps. Each
 * branch keeps its own remembered tap handler built from onClick.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home.cards

import activityinfo.ui.ActivityInfoContent
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import ae.torvevik.pura.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.q0_2
import app.addressdetail.ComposeHelpers
import app.domain.stats.WidgetType
import app.health2.CardType
import app.widgets.state.AddWidgetUIState
import app.widgets.state.WidgetsState
import be.Alignments
import xc.Arrangements
import xc.ColumnPolicies
import errors.ApplierErrors
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import id.AppText
import id.AppTypography
import id.AppTypographyLocal
import ue.LayoutMaterializers
import pd.Updater
import state.LoadState
import androidx.compose.ui.unit.sp
import unnamed.CompositeKeyHashUpdater
import unnamed.ContentMaterializer
import we.ComposeNode

/**
 * state only selects the branch, data supplies the value shown, and onClick is handed to whichever
 * tap handler the branch remembers.
 */
class ScoreCardItem(
    private val state: AddWidgetUIState,
    private val data: WidgetsState,
    private val onClick: (WidgetType) -> Unit
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyGridItemScope, composer: Composer, index: Int) {
        // The whole cell is skipped only when the masked index equals 16 and the composer is
        // skipping. For example, index 16 with skipping true skips, while index 80 masks to 80 and
        // composes.
        if ((index and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val horizontal = Alignments.Companion.defaultHorizontal
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontal, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeNode.Companion.Constructor
            val materializer = LayoutMaterializers.materializerOf(modifier)
            // invalidApplier is called before the node is created or reused whenever the applier
            // is not an Applier.
            if (composer.applier !is Applier<*>) {
                ApplierErrors.invalidApplier()
            }
            // create or reuse the column's layout node
            composer.startReusableNode()
            // A node is created only when this slot is being inserted; otherwise the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeNode.Companion.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeNode.Companion.SetCompositeKeyHash
            // The key hash is pushed to the node on insert, or whenever the remembered slot value
            // no longer matches compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            // Modifier materialization and the 2058660585 key are both handed to
            // ContentMaterializer.materialize in one call rather than applied inline.
            ContentMaterializer.materialize(0, materializer, SkippableUpdater<Any>(composer), composer, 2058660585)
            // Composer.Empty is fetched once, and both branches compare against it by identity to
            // detect a slot that has never been filled.
            val empty = Composer.Empty

            // Exactly one branch runs per composition, and each wraps its content in a group with
            // its own key. Switching the device type therefore replaces the old branch's slots,
            // its remembered handler included, instead of reusing them.
            when (state.deviceConnected) {
                CardType.WHOOP -> {
                    composer.startReplaceableGroup(430646617)
                    // The recovery value is always wrapped as Success here, so no loading or error
                    // state comes from this card.
                    val recoverState = LoadState.Success(data.recovery)
                    composer.startReplaceableGroup(430646798)
                    // HealthStepsOrRecoveryClickHandler is rebuilt only when onClick changes
                    // instance or the slot is still empty.
                    val changedClick = composer.changedInstance(onClick)
                    var clickAction = composer.rememberedValue()
                    if (changedClick || clickAction === empty) {
                        clickAction = HealthStepsOrRecoveryClickHandler(onClick)
                        composer.updateRememberedValue(clickAction)
                    }
                    // The cast holds because this keyed group only ever stores a
                    // HealthStepsOrRecoveryClickHandler.
                    val onClickAction = clickAction as () -> Unit
                    composer.endReplaceableGroup()
                    // ActivityInfoContent called in source form inside a composable lambda run with this composer.
                    val card: @Composable () -> Unit = { ActivityInfoContent(activityInfoState = recoverState, onClick = onClickAction) }
                    (card as (Composer, Int) -> Unit).invoke(composer, 0)
                    val labelCall: @Composable () -> String = { ComposeHelpers.spacedText(modifier, 8f, R.string.pura_recovery_score) }
                    val label = (labelCall as (Composer, Int) -> String).invoke(composer, 0)
                    // The style is read from AppTypographyLocal at this position, so a provider
                    // above the grid decides it.
                    val style = (composer.consume(AppTypographyLocal.local) as AppTypography).labelStyle
                    AppText(
                        label, null, 0L, 16.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 3072, 0, 65526
                    )
                    // Closes this branch's outer group, so the group count stays balanced
                    // whichever branch ran.
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(430647282)
                    // The fallback covers every deviceConnected value other than the matched case,
                    // and shows steps wrapped as Success.
                    val stepState = LoadState.Success(data.steps)
                    composer.startReplaceableGroup(430647460)
                    val changedClick = composer.changedInstance(onClick)
                    var clickAction = composer.rememberedValue()
                    if (changedClick || clickAction === empty) {
                        // This branch stores a HealthStepsOrRecoveryTapHandler, a different class
                        // from the other branch's handler, in its own keyed slot.
                        clickAction = HealthStepsOrRecoveryTapHandler(onClick)
                        composer.updateRememberedValue(clickAction)
                    }
                    // The cast holds because this group only ever stores a
                    // HealthStepsOrRecoveryTapHandler.
                    val onClickAction = clickAction as () -> Unit
                    composer.endReplaceableGroup()
                    // ActivityInfoContent called in source form inside a composable lambda run with this composer.
                    val card: @Composable () -> Unit = { ActivityInfoContent(activityInfoState = stepState, onClick = onClickAction) }
                    (card as (Composer, Int) -> Unit).invoke(composer, 0)
                    val labelCall: @Composable () -> String = { ComposeHelpers.spacedText(modifier, 8f, R.string.pura_steps) }
                    val label = (labelCall as (Composer, Int) -> String).invoke(composer, 0)
                    val style = (composer.consume(AppTypographyLocal.local) as AppTypography).labelStyle
                    AppText(
                        label, null, 0L, 16.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 3072, 0, 65526
                    )
                    composer.endReplaceableGroup()
                }
            }
            // Called last. The branch group is closed, but within this method the two outer groups
            // and the column node opened above are still open.
            q0_2.g(composer)
        }
    }
}
