/*
 * Observes LiveData values and reacts differently according to the `kind` given at construction,
 * casting `target` and `value` to the types that branch expects. Kind 0 drives the pre-call flow
 * of a join-call screen: it builds a request from the loaded questions, saves it, and once the
 * save succeeds opens the payment, waiting-room or consent screen. Kind 1 fills an appointment
 * list or adds a one-line message row. Kind 2 and every other kind pass the value on to a helper.
 */
package app.appointments

import androidx.lifecycle.Observer
import com.calmerex.phframework.data.appointment.Appointment
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import com.belrozo.videobox.IMActivity
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveFragmentImplNew
import app.result.QuestionsResult
import app.appointment.AppointmentResult
import app.ui.common.showToast
import app.payment.PaymentFragment
import consultation.calldetail.HosSpecialityData
import convert.toMap
import selsaro.SelsaRoFragment
import today.TodayFragment
import waitingroom.WaitingRoomFragment
import appointment.mapping.toAppointmentSerializable
import appointment.mapping.toAppointmentSerializableList
import config.AppConfig
import util.toArrayList
import us.zoom.proguard.ak0

/**
 * `kind` is fixed per instance, so one observer always takes the same branch of onChanged.
 */
class LiveDataObserver(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // A QuestionsResult may have several fields set at once; each non-null one is handled
            // in turn, in this order: error, success, save error, save success.
            0 -> {
                val fragment = target as JoinCallActivity
                val resource = value as QuestionsResult?
                with(fragment) {
                    // Get PreCall questions
                    resource?.let {
                        // Error
                        it.error?.let { error ->
                            showProgress(false)
                            showToast(this, error, false)
                        }
                        // Success
                        it.success?.let { success ->
                            var questionType = success.data.questionType
                            // The question list is converted to an ArrayList before it is placed
                            // in the request map.
                            questionType = questionType.toArrayList()
                            val precall = HashMap<String, Any?>()
                            precall["questionType"] = questionType
                            // Consultation details
                            val map = HashMap<String, Any?>().apply {
                                // Calling toString on a missing nullable value gives the text
                                // "null", so a missing appointment or consult field is sent as
                                // that string and not left out.
                                put("to_user_id", appointmentData?.consultData?.doctor_id.toString())
                                put("patient_user_id", appointmentData?.consultData?.patient_id.toString())
                                put("patient_profile_id", appointmentData?.consultData?.patient_profile_id.toString())
                                put("hos_speciality_data", HosSpecialityData(
                                    appointmentData?.speciality?.speciality_id.toString(), appointmentData?.speciality?.name.toString()).toMap())
                                put("pre_call", precall)
                            }
                            // The request nests the consultation map under "CallDetail" and puts
                            // the consult id beside it as "meetings_id".
                            val meetingMap = HashMap<String, Any?>().apply {
                                put("CallDetail", map)
                                put("meetings_id", appointmentData?.consultData?.id.toString())
                            }
                            viewModel.savePreCallQuestions(meetingMap as HashMap<String, Any>)
                        }
                        // Pre call error
                        it.savePreCallError?.let { error ->
                            showProgress(false)
                            showToast(this, error, false)
                        }
                        // Pre call save success
                        it.savePreCallSuccess?.let { success ->
                            showProgress(false)
                            // Only the first saved call detail is used; an empty list hides the
                            // progress indicator but opens no screen.
                            val callDetail = success.callDetailData.callDetailList.firstOrNull()
                            // Move call to the corresponding screen
                            if (callDetail != null) {
                                // Routing: without consent the consent screen opens. With consent,
                                // payment_status 1 opens the waiting room, and 0 opens payment
                                // unless skipPayment sends it straight to the waiting room. Any
                                // other status, or null, opens nothing.
                                if (AppConfig.consentAccepted) {
                                    when(appointmentData?.consultData?.payment_status) {
                                        0 -> {
                                            if (AppConfig.skipPayment) {
                                                openFragment(this, waitingroom.WaitingRoomFragment().apply {
                                                    consultation = appointmentData
                                                    meetingId = callDetail.id
                                                })
                                            }
                                            else {
                                                openFragment(this, PaymentFragment().apply {
                                                    consultInfo = appointmentData
                                                    consultId = callDetail.id
                                                })
                                            }
                                        }
                                        1 -> openFragment(this, waitingroom.WaitingRoomFragment().apply {
                                            consultation = appointmentData
                                            meetingId = callDetail.id
                                        })
                                    }
                                }
                                else {
                                    openFragment(this, SelsaRoFragment().apply {
                                        appointment = appointmentData
                                        callDetailId = callDetail.id
                                    })
                                }
                            }
                        }

                    }
                }
            }
            // Kind 1 appends to the existing adapter rows and never clears them, so each new value
            // adds to what is already shown.
            1 -> {
                val fragment = target as TodayFragment
                val resource = value as AppointmentResult?

                with(fragment) {
                    resource?.let {
                        // If error, add a `Failed to load` message item
                        resource.error?.let {
                            // The actual error text is dropped and a fixed message row is shown in
                            // its place.
                            val error = "Failed to load"
                            adapter?.apply {
                                items.add(Appointment(noResultsMsg = error).toAppointmentSerializable())
                                // The row was just appended, so its index is size minus one; for
                                // example, with 3 rows before, the new row sits at index 3 and
                                // size becomes 4.
                                notifyItemInserted(items.size - 1)
                            }
                        }
                        // If success, load the available appointments, or
                        // add the response message when there are none
                        resource.appointment?.let {
                            // No data found.
                            if (it.data.isEmpty()) {
                                // An empty but successful response shows the server's own message
                                // as a single row.
                                val error = it.msg
                                adapter?.apply {
                                    items.add(Appointment(noResultsMsg = error).toAppointmentSerializable())
                                    notifyItemInserted(items.size - 1)
                                }
                            }
                            else { // Has data list
                                // If the fragment has no adapter yet, the loaded appointments are
                                // quietly dropped.
                                adapter?.addAll(it.data.toAppointmentSerializableList())
                            }
                        }
                    }
                }
            }
            // Kind 2 passes the value to IMActivity.v, with a null value allowed by the cast.
            2 -> IMActivity.v(target as IMActivity, value as ak0?)
            else -> ZmImmersiveFragmentImplNew.e(target as ZmImmersiveFragmentImplNew, value)
        }
    }

}
