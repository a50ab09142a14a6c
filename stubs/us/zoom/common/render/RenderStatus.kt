// Stand-in for the Zoom Meeting SDK's RenderStatus (us.zoom.common.render), which is not served
// (see ../shared/deps.md §2).
package us.zoom.common.render

/** Where a render view is in its life. */
enum class RenderStatus { Idle, Running, Stopped, Released }
