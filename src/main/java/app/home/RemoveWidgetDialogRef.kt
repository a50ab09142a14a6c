/*
 * Opens the remove-widget flow by storing the chosen widget as the selected state.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.domain.stats.Widget

internal class RemoveWidgetDialogRef(private val model: HomeViewModel) : (Widget) -> Unit {
  override fun invoke(widget: Widget) {
    model.selectedState.value = widget
  }
}
