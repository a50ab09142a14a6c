/*
 * Calls the wrapped callback with the BLOOD_REPORT category when invoked.
 */
package app.home

import app.ui.model.MineNoCategory

private class QuateLioAction(
  private val callback: (MineNoCategory) -> Unit
) : () -> Unit {
  override fun invoke() {
    callback(MineNoCategory.BLOOD_REPORT)
  }
}
