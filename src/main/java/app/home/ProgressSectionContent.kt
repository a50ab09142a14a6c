/*
 * Draws the progress section as a column: the daily progress label first, then a DetailsBreakdown
 * built from the held HomeScreenState. The breakdown gets the goal completion details, the device
 * connection flag and the wrapped action. The groups and reusable node opened in the body stay
 * open until the single ComposeGroups.endNodeGroups call, so any new child must be added before
 * that call.
 */
package app.home

import ae.torvevik.pura.R
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.ComposeGroups
import app.addressdetail.ComposeHelpers
import app.home.state.HomeScreenState
import app.ui.category.DetailsBreakdown
import app.util3.CommonHelpers
import be.Alignments
import d10.AddressParser
import d10.RememberSaveable
import id.AppThemeHolder
import id.AppTypographyLocal
import id.TextComposables
import pd.Updater
import ue.LayoutMaterializers
import unnamed.ComposeNodeSupport
import we.ComposeUiNode
import xc.Arrangements
import xc.ColumnPolicies

/** Progress section: daily progress label followed by [DetailsBreakdown]. */
private class ProgressSectionContent(
  private val state: HomeScreenState,
  private val onAction: () -> Unit,
) : (LazyGridItemScope, Composer, Int) -> Unit {
  override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
    // If the changed flags match this mask while the composer is skipping, the body is not run
    // again and the last output is kept.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceableGroup(-483455358)
      val modifier = Modifier
      // The column stacks its children from the top and aligns them to the start.
      val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.Defaults.start, composer)
      composer.startReplaceableGroup(-1323940314)
      val compositeKeyHash = composer.compoundKeyHash
      val compositionLocalMap = composer.currentCompositionLocalMap
      val layoutNode = ComposeUiNode.Constructor
      val all = LayoutMaterializers.materializerOf(modifier)
      if (composer.applier !is Applier<*>) {
        AddressParser.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A new layout node is created only while inserting. On recomposition the existing node is
      // reused.
      if (composer.inserting) {
        composer.createNode(layoutNode)
      } else {
        composer.useNode()
      }
      Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater.set(composer, compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The composite key hash is written only on first insertion or when it differs from the
      // remembered value.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        ComposeNodeSupport.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      ComposeNodeSupport.materialize(0, all, SkippableUpdater<Any>(composer), composer, 2058660585)
      // 8 spacing above the label, then the label text itself
      val labelText = ComposeHelpers.spacedStringResource(modifier, 8, composer, R.string.pura_daily_progress, composer)
      // The label style comes from the theme holder provided through AppTypographyLocal, and the
      // cast throws if a different type is provided.
      val androidClovaBook = (composer.consume(AppTypographyLocal.theme) as AppThemeHolder).labelStyle
      val fontSize = CommonHelpers.colorFromInt(18)
      TextComposables.text(
        labelText,
        null,
        0L,
        fontSize,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        androidClovaBook,
        composer,
        3072,
        0,
        65526,
      )
      // This gap of 18 separates the label from the breakdown below it.
      val removeHeightModifier = RememberSaveable.spacedModifier(modifier, 18, composer, modifier)
      val androidClovaBook2 = state.goalCompletionDetails

      // The breakdown shows data from the state captured by this instance, so new data needs a new
      // instance.
      DetailsBreakdown.content(
        removeHeightModifier,
        androidClovaBook2,
        onAction,
        state.deviceConnected,
        composer,
        70,
        0,
      )
      // This call stays last, after every child of the column.
      ComposeGroups.endNodeGroups(composer)
    }
  }
}
