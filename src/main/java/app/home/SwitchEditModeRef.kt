/*
 * Toggles sheetState each time it is called, so two calls restore the original value.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel

internal class SwitchEditModeRef(private val model: HomeViewModel) : () -> Unit {
  override fun invoke() {
    model.sheetState.value = !(model.sheetState.value)
  }
}
