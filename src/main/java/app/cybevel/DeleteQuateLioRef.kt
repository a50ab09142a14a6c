package app.cybevel

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel

/**
 * Passes a report id to deleteQuateLio on the view model.
 */
internal class DeleteQuateLioRef(
  private val model: CybeVelViewModel,
) : Function1<String, Unit> {
  override fun invoke(id: String) {
    model.deleteQuateLio(id)
  }
}
