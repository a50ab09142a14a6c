/*
 * Routes LiveData changes to one of several fragments. The integer type picks both the fragment
 * class the target is cast to and the class the value is cast to. Type 0 handles waiting-room
 * results for a VideoCallFragment, and type 1 refreshes the appointment list on a TodayFragment.
 * Every other type goes to ZmImmersiveFragmentImplNew. A type paired with the wrong fragment or
 * value class throws ClassCastException on the first change.
 */
package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.appointment.AppointmentResult
import app.ui.common.CallStatus
import app.ui.common.showToast
import appointment.mapping.toAppointmentSerializableList
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveFragmentImplNew
import today.TodayFragment
import waitingroom.WaitingResult

class ObserverDispatcher(
    private val type: Int,
    private val target: Fragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {

            0 -> {
                val fragment = target as VideoCallFragment
                val result = value as WaitingResult?

                result?.let { waitingResult ->

                    waitingResult.error?.let { error ->
                        fragment.requireContext().showToast(error, false)
                    }

                    // A success with a null waitingStatus is the signal to leave the call; a
                    // non-null status leaves the screen unchanged.
                    waitingResult.success?.let { success ->
                        if (success.waitingStatus == null) {
                            fragment.returnToCallScreen()
                        }
                    }
                }
            }


            1 -> {
                val fragment = target as TodayFragment
                val result = value as AppointmentResult?

                result?.let { appointmentResult ->

                    fragment.adapter?.let { adapter ->
                        adapter.items.clear()
                        // Old rows are cleared on every result, so an error or an empty response
                        // leaves an empty list.
                        adapter.notifyDataSetChanged()
                    }

                    appointmentResult.error?.let {
                        fragment.showState(CallStatus.FAILED)
                    }

                    // If both error and appointment are set, FAILED is shown first and then
                    // replaced by DATA when rows exist. Empty data shows neither state.
                    appointmentResult.appointment?.let { appointmentResponse ->
                        if (appointmentResponse.data.isNotEmpty()) {
                            fragment.showState(CallStatus.DATA)

                            fragment.adapter?.addAll(
                                appointmentResponse.data.toAppointmentSerializableList()
                            )
                        }
                    }
                }
            }


            else -> {
                val fragment = target as ZmImmersiveFragmentImplNew
                ZmImmersiveFragmentImplNew.b(fragment, value)

            }
        }
    }
}
