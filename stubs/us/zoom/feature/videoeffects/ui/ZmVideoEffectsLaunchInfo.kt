// Stand-in for the Zoom Meeting SDK's video-effects launch state (us.zoom.feature.videoeffects.ui),
// which is not served (see ../shared/deps.md §2).
package us.zoom.feature.videoeffects.ui

/**
 * What the bottom panel shows: the tab chosen, whether the preview is mirrored and whether the
 * effects may be edited now.
 */
data class ZmVideoEffectsLaunchInfo(
    val feature: ZmVideoEffectsFeature,
    val mirrored: Boolean,
    val canEdit: Boolean,
)
