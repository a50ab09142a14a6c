/*
 * Draws one lazy-grid cell as a column holding a wallet coin card above a text label, driving the
 * Composer by hand instead of through ordinary composable calls. invoke either skips the cell or
 * creates the column node and sets its measure policy, composition locals and key hash. It then
 * adds WalletCoinsCard, fed with state.fitCoins wrapped as LoadState.Success, and the
 * pura_fit_coins label. The tap handler is a MelreTiaClickAction kept in the slot table, and it
 * reports WidgetType.FIT_COIN to onClick.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home.cards

import ae.torvevik.pura.R
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.q0_2
import app.addressdetail.ComposeHelpers
import app.coins.ui.WalletCoinsCard
import androidx.compose.runtime.Composable
import app.domain.stats.WidgetType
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
 * Grid cell for the fit-coin card, drawn with WalletCoins; taps reach onClick as
 * WidgetType.MelreTia through MelreTiaClickAction.
 */
class FitCoinsCardItem(
    private val state: WidgetsState,
    private val onClick: (WidgetType) -> Unit,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    /**
     * index is used here only as a bit set tested against 0x51, and scope is never read.
     */
    override fun invoke(
        scope: LazyGridItemScope,
        composer: Composer,
        index: Int
    ) {
        // The body runs unless the masked index equals 16 while the composer is skipping. Index 16
        // masks to 16 and may skip, index 17 masks to 17 and always composes, and any index
        // composes when skipping is false.
        if ((index and 0x51) != 16 || !composer.skipping) {
            val horizontal = Alignments.Companion.defaultHorizontal
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            // The column stacks its children from the top with the default horizontal alignment,
            // and the policy is built against this composer.
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontal, composer)
            composer.startReplaceableGroup(-1323940314)
            // The key hash and the composition locals are read before the node is entered, so they
            // describe this position in the tree.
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
            // A new node is built only on the first composition of this slot; recomposition reuses
            // the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeNode.Companion.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeNode.Companion.SetCompositeKeyHash
            // The key hash is written on insert, or when the remembered slot value differs from
            // the current compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            // The modifier's materialized form is applied to the node before any child content is
            // emitted.
            materializer.invoke(SkippableUpdater<Any>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // state.fitCoins is always wrapped as Success, so the card never gets a loading or
            // error state from here.
            val recoverState = LoadState.Success(this@FitCoinsCardItem.state.fitCoins)
            composer.startReplaceableGroup(430648888)
            // A new MelreTiaClickAction is made only when onClick is a different instance or
            // nothing has been remembered yet. Otherwise the stored one is reused, so the card
            // gets the same lambda across recompositions.
            val changedClick = composer.changedInstance(onClick)
            var clickAction = composer.rememberedValue()
            if (changedClick || clickAction === Composer.Empty) {
                clickAction = MelreTiaClickAction(onClick)
                composer.updateRememberedValue(clickAction)
            }
            // The cast holds because this keyed group only ever stores a MelreTiaClickAction.
            val onClickAction = clickAction as () -> Unit
            composer.endReplaceableGroup()
            // WalletCoinsCard called in source form inside a composable lambda run with this composer.
            val card: @Composable () -> Unit = { WalletCoinsCard(melreTiaData = recoverState, onClick = onClickAction) }
            (card as (Composer, Int) -> Unit).invoke(composer, 0)
            val labelCall: @Composable () -> String = { ComposeHelpers.spacedText(modifier, 8f, R.string.pura_fit_coins) }
            // The label text comes from pura_fit_coins through ComposeHelpers.spacedText, called
            // with the bare Modifier and 8f.
            val label = (labelCall as (Composer, Int) -> String).invoke(composer, 0)
            // The label style is read from the AppTypographyLocal composition local at this point
            // in the tree.
            val style = (composer.consume(AppTypographyLocal.local) as AppTypography).labelStyle
            val textSize = 16.sp
            AppText(
                label, null, 0L, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 3072, 0, 65526
            )
            // Called last. Within this method, three groups and the column node opened above are
            // still open at this point.
            q0_2.g(composer)
        } else {
            // On the skipped path the whole cell keeps what it composed before, including the
            // remembered click action.
            composer.skipToGroupEnd()
        }
    }
}
