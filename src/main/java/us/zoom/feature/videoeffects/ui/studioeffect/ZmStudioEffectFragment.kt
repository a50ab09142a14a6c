/*
 * Supplies the studio effect screen as a video effects fragment whose reported name is its tag.
 */
package us.zoom.feature.videoeffects.ui.studioeffect

import us.zoom.feature.videoeffects.ui.ZmAbsVideoEffectsFragment

class ZmStudioEffectFragment : ZmAbsVideoEffectsFragment() {
    companion object {
        private const val TAG = "ZmStudioEffectFragment"
    }

    override fun getFragmentName(): String {
        return TAG
    }
}
