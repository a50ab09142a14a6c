// Stand-in for the Zoom Meeting SDK's meeting module interface (us.zoom.module.api.meeting), which
// is not served (see ../shared/deps.md §2); the members the app calls.
package us.zoom.module.api.meeting

import androidx.fragment.app.FragmentManager

/** The meeting module's service, as ServiceLocator hands it out. */
interface IZmMeetingService {
    fun showPermissionUnableAccessDialog(fragmentManager: FragmentManager, permission: String)
}
