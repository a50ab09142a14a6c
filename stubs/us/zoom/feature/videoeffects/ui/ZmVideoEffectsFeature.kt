// Stand-in for the Zoom Meeting SDK's ZmVideoEffectsFeature (us.zoom.feature.videoeffects.ui), which
// is not served (see ../shared/deps.md §2): the video-effects tabs, after the tree's fragments.
package us.zoom.feature.videoeffects.ui

/** A video-effects tab of the bottom panel. */
enum class ZmVideoEffectsFeature { VIRTUAL_BACKGROUND, VIDEO_FILTER, AVATAR, STUDIO_EFFECT }
