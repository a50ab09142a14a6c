package app.trends

import quatelio.BloodMarker
import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel

/**
 * Turns model.selectMarker into a function value that can be passed to CybeVelContent.
 */
class SelectMarkerReference(private val model: CybeVelViewModel) : Function1<BloodMarker, Unit> {
    override fun invoke(p1: BloodMarker) {
      model.selectBloodMarker(p1)
    }
}
