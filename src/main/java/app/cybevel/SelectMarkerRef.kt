/*
 * Wraps a view model so that choosing a blood marker calls selectBloodMarker with it.
 */
package app.cybevel

import quatelio.BloodMarker
import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel

internal class SelectMarkerRef(
  private val model: CybeVelViewModel,
) : Function1<BloodMarker, Unit> {
  override fun invoke(active: BloodMarker) {
    model.selectBloodMarker(active)
  }
}
