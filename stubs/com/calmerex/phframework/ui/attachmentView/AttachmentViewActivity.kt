// Stand-in for the video-consult SDK's AttachmentViewActivity (com.calmerex.phframework), which is
// not served (see ../shared/deps.md §2). The app only closes it (finish), so it is an empty host.
package com.calmerex.phframework.ui.attachmentView

import com.calmerex.phframework.ui.base.FragmentHostActivity

/** The SDK's screen that shows a chat attachment. */
class AttachmentViewActivity : FragmentHostActivity()
