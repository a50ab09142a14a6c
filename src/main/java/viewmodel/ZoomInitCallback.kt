/*
 * Handles the Zoom SDK initialize result for a VideoCallFragment. On success it registers a status
 * listener and joins the appointment's meeting; on any failure it shows a toast and finishes the
 * activity. The nested MeetingStatusListener watches the meeting, and when it ends, the listener
 * unregisters itself and sends the fragment through returnToCallScreen.
 */
package viewmodel

import app.appointment3.AppointmentSerializable
import app.ui.common.showToast
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingParameter
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitializeListener

class ZoomInitCallback(
    private val appointment: AppointmentSerializable,
    private val sdk: ZoomSDK,
    private val fragment: VideoCallFragment
) : ZoomSDKInitializeListener {

    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        // Only errorCode 0 counts as success; on failure both codes are only logged.
        if (errorCode == 0) {
            println("****Zoom Jwt authentication success *****")
            val zoomMeetingId = appointment.consultData?.zoom_meeting_id
            val zoomPassword = appointment.consultData?.zoom_password

            // The meeting id is required, while the password may be null and is passed on as it
            // is. The patient name from consultData becomes the display name.
            if (zoomMeetingId != null) {
                val meetingService: MeetingService? = sdk.meetingService
                val listener: MeetingServiceListener = MeetingStatusListener(fragment)
                // The listener is added before joining, so status changes caused by the join reach
                // it.
                meetingService?.addListener(listener)

                val meetingParams = JoinMeetingParams().apply {
                    this.displayName = appointment.consultData?.patient_name
                    this.meetingNo = zoomMeetingId
                    this.password = zoomPassword
                }

                val opts = JoinMeetingOptions()
                // The join result is only logged, and progress arrives through
                // MeetingStatusListener. requireContext throws if the fragment is detached by the
                // time this callback runs.
                val response = meetingService?.joinMeetingWithParams(fragment.requireContext(), meetingParams, opts)
                println("**** Meeting response : $response")
            } else {
                fragment.requireContext().showToast(
                    "Zoom Meeting id not found. Please try again later",
                    false
                )
                fragment.requireActivity().finish()
            }
        } else {
            val errCode = errorCode
            val internalErrCode = internalErrorCode
            println("****Error Code : $errCode *****")
            println("****Internal Error Code : $internalErrCode *****")
            println("****Zoom Jwt authentication Error *****")
            val errorMessage =
                "Zoom Authentication failed. Please try again later"
            fragment.requireContext().showToast(errorMessage, false)
            fragment.requireActivity().finish()
        }
    }

    override fun onZoomAuthIdentityExpired() {
        // Token expiry is not handled.
    }

    /**
     * Bound to one fragment. It removes itself from the SDK singleton on end or failure, so it
     * stops getting later statuses.
     */
    class MeetingStatusListener(private val fragment: VideoCallFragment) : MeetingServiceListener {
        override fun onMeetingStatusChanged(
            meetingStatus: MeetingStatus?,
            errorCode: Int,
            internalErrorCode: Int
        ) {
            when (meetingStatus) {
                MeetingStatus.MEETING_STATUS_CONNECTING -> {
                    println("**** MEETING_STATUS_CONNECTING ****")
                }

                // Only ENDED leaves the call screen; FAILED unregisters and leaves the fragment in
                // place, and other statuses are only logged.
                MeetingStatus.MEETING_STATUS_ENDED -> {
                    println("**** MEETING_STATUS_ENDED ****")
                    ZoomSDK.getInstance().meetingService?.removeListener(this)
                    fragment.returnToCallScreen()
                }

                MeetingStatus.MEETING_STATUS_FAILED -> {
                    println("**** MEETING_STATUS_FAILED ****")
                    ZoomSDK.getInstance().meetingService?.removeListener(this)
                }

                else -> {
                    println("**** MEETING_STATUS: ${meetingStatus?.name} ****")
                }
            }
        }

        /**
         * Only logs the meeting number.
         */
        override fun onMeetingParameterNotification(meetingParameter: MeetingParameter?) {
            println("**** onMeetingParameterNotification: ${meetingParameter?.meeting_number} ****")
        }
    }
}
