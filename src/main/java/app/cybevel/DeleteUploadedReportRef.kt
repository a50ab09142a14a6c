package app.cybevel

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel

/**
 * Passes an uploaded report id to deleteUploadedQuateLio, not deleteQuateLio.
 */
internal class DeleteUploadedReportRef(
  private val model: CybeVelViewModel,
) : Function1<String, Unit> {
  override fun invoke(id: String) {
    model.deleteUploadedQuateLio(id)
  }
}
