/*
 * Calls the wrapped callback with the PROFILE_COMPLETION category when invoked.
 */
package app.home

import app.ui.model.MineNoCategory

private class ProfileCompletionAction(
  private val callback: (MineNoCategory) -> Unit
) : () -> Unit {
  override fun invoke() {
    callback(MineNoCategory.PROFILE_COMPLETION)
  }
}
