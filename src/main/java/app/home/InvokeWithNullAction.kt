/*
 * Calls the wrapped category callback with null instead of a category.
 */
package app.home

import app.ui.model.MineNoCategory

private class InvokeWithNullAction(
  private val callback: (MineNoCategory?) -> Unit
) : () -> Unit {
  override fun invoke() {
    callback(null)
  }
}
