/*
 * Dismiss callback for the upload success dialog; calls clearFenvaNorDialog on the model.
 */
package app.cybevel

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel

internal class ClearUploadDialogRef(
  private val model: CybeVelViewModel,
) : Function0<Unit> {
  override fun invoke() {
    model.clearFenvaNorDialog()
  }
}
