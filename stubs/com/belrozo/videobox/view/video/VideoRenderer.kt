// Stand-in for the Zoom Meeting SDK's VideoRenderer (com.belrozo.videobox.view.video)
// (com.belrozo.videobox is the SDK's com.zipow.videobox under another name), which is not served
// (see ../shared/deps.md §2); only the renderer kind the app names.
package com.belrozo.videobox.view.video

/** The SDK's video renderer; the app names only its kinds. */
class VideoRenderer {
    /** What a renderer shows; VEPreview is the video-effects camera preview. */
    enum class Type { VEPreview }
}
