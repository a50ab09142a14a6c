/*
 * Fetches the patient's consultations from the API service on the IO dispatcher, sorts them into a
 * today section and an upcoming section, and publishes either the combined list or an error
 * message through the appointments LiveData. Each getTodayAppointment call launches its coroutine
 * in a new scope that is parented to one shared SupervisorJob. Because of that, a failing fetch
 * leaves other fetches running, and onCleared can cancel all of them together. Exceptions that
 * escape the coroutine reach ExceptionHandler, which posts a fixed error message. Every result is
 * sent with postValue, which works from any thread.
 */
package today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import app.appointment.AppointmentResult
import app.ui.common.AppointmentType
import com.calmerex.phframework.data.appointment.Appointment
import com.calmerex.phframework.data.appointment.AppointmentResponse
import util.ResponseErrorFormatter
import config.AppConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

class TodayViewModel : ViewModel() {
   /**
    * One handler instance is shared by every launched fetch.
    */
   private val exceptionHandler = ExceptionHandler()
    var job: Job? = null
    /**
     * A SupervisorJob is not cancelled when one of its children fails, so a crashed fetch does not
     * stop later fetches.
     */
    private val parentJob = SupervisorJob()
    private val repository = ApiClient.apiService

    private val appointmentsResult = MutableLiveData<AppointmentResult>()
    /**
     * The same object as appointmentsResult, exposed under the name the fragment observes.
     */
    val appointments: MutableLiveData<AppointmentResult> = appointmentsResult

    val dialogEvents = MutableLiveData<Any?>()

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Receives exceptions that escape the launched coroutine, such as a failing network call
        // or a failure in the Main block. It posts an error so that the fragment takes its alert
        // branch.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Handle exceptions here
            println("API Error: ${exception.message}")
            // Show alert with error message
            appointmentsResult.postValue(AppointmentResult(error = "Poor internet connection"))

        }
    }

    fun getTodayAppointment(): Job {
        // The scope is created per call; its job is a child of parentJob, which onCleared cancels.
        return CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            // The map accepts null values, so patient_id is sent even when AppConfig.userId is
            // null.
            val queryParams = HashMap<String, Any?>()
            queryParams["patient_id"] = AppConfig.userId
            queryParams["today"] = "yes"
            val response = repository.getConsultationList(queryParams)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful response with a null body posts nothing, so the fragment stays
                    // in its loading state.
                    response.body()?.let {
                        val grouped = it.data.groupBy { item -> item.consultData?.date.toString()}

                        val todaysAppointments = java.util.ArrayList<Appointment>()
                        val upComingAppointments = java.util.ArrayList<Appointment>()

                        // An item is marked TODAY only when its consultData date equals today's
                        // date formatted as dd-MM-yyyy. Every other item is marked UPCOMING,
                        // including items whose consultData is null.
                        it.data.forEach {
                            val date = it.consultData?.date
                            val currentDate = Date()
                            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                            sdf.timeZone = TimeZone.getTimeZone("")
                            var output = ""
                            try {
                                output = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                                    currentDate
                                )
                            } catch (pe: ParseException) {
                                println("DateFormat Exception: ${pe.message}")
                            }

                            // Each Appointment from the body is changed in place before it is
                            // added to its section.
                            if (date == output) {
                                it.appointmentType = AppointmentType.TODAY
                                todaysAppointments.add(it)
                            } else {
                                it.appointmentType = AppointmentType.UPCOMING
                                upComingAppointments.add(it)
                            }
                        }

                        // The list always has at least four rows: the "Today" header, today items
                        // or a placeholder, the "Upcoming" header, then upcoming items or a
                        // placeholder. For example, 2 today items and 0 upcoming items give
                        // header, 2 items, header and placeholder, which is 5 rows.
                        val appointmentList = arrayListOf<Appointment>()
                        appointmentList.add(
                            Appointment(
                                mainHeader = "Today"
                            )
                        )
                        if (todaysAppointments.isNullOrEmpty()) {
                            appointmentList.add(
                                Appointment(
                                    noResultsMsg = "You have no appointments today"
                                )
                            )
                        } else {
                            appointmentList.addAll(todaysAppointments)
                        }
                        appointmentList.add(
                            Appointment(
                                mainHeader = "Upcoming"
                            )
                        )
                        if (upComingAppointments.isEmpty()) {
                            appointmentList.add(
                                Appointment(
                                    noResultsMsg = "You have no upcoming appointments"
                                )
                            )
                        } else {
                            appointmentList.addAll(upComingAppointments)
                        }
                        // The count is appointmentList.size, so it includes the header and
                        // placeholder rows; success is copied from the server body.
                        val newResult = AppointmentResponse(
                            appointmentList.size,
                            appointmentList,
                            "You have no appointments",
                            success = it.success
                        )
                        appointmentsResult.postValue(AppointmentResult(appointment = newResult))
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // Expects a JSON error body with data.ResponseMsg. Any parse failure or
                        // missing key goes to the catch block, which falls back to
                        // ResponseErrorFormatter.
                        val errorResponse = JSONObject(response.errorBody()!!.charStream().readText()).getJSONObject("data").getString("ResponseMsg")
                        println(errorResponse)
                        appointmentsResult.postValue(AppointmentResult(error = errorResponse))
                    } catch (e: Exception) {
                        val errorResponse =
                            ResponseErrorFormatter.formatError(response, StringBuilder("Error: "))
                        appointmentsResult.postValue(AppointmentResult(error = errorResponse))
                    }

                } else {
                    // With no error body, the message comes only from ResponseErrorFormatter with
                    // an "Error: " prefix.
                    val errorResponse = ResponseErrorFormatter.formatError(response, StringBuilder("Error: "))
                    appointmentsResult.postValue(AppointmentResult(error = errorResponse))
                }
            }
        }
    }



    /**
     * Runs once, when the fragment that owns this view model is finally destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancels every fetch still running, not only the one the fragment stored last.
        parentJob.cancel()
    }
}
