/*
 * Shows one visit's history screen and loads its form data. createView requires the app bar and
 * seven text containers. onViewCreated gets the view model, wires each container to a click
 * listener and observes the result, and onStart starts the fetch through the view model's
 * ApiService. The fetch posts a CheckFormResult that holds either the body or an error message,
 * and the observer receives it. visitId, patientId, doctorId and callRecord are public fields that
 * the click listeners read at click time.
 */
package app.visithistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import ae.torvevik.pura.R

import app.appointment.ClickListener
import app.result.ViewClickListener
import app.ui.clicks.ViewClickDispatcher
import app.ui.listeners.ClickRouter

import app.callform.CheckForm

import com.calmerex.phframework.ui.history.HistoryAppointmentActivity

import databinding.VisitHistoryBinding

import textio.StringResources

import util.ResponseErrorFormatter

import base.BaseFragment

import commonui.AppBarBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class VisitHistoryFragment : BaseFragment() {
    lateinit var binding: VisitHistoryBinding
    /**
     * Assigned in onViewCreated. onStart reads it and relies on the fragment lifecycle running
     * onViewCreated before onStart.
     */
    lateinit var viewModel: VisitHistoryViewModel

    var visitId: String? = null
    var patientId: String? = null
    var doctorId: String? = null
    var callRecord: CheckForm? = null
    /**
     * Set in onCreate and cleared at the end of onStart, so the fetch runs on the first start
     * after each creation, not on every return to the foreground.
     */
    var needsLoad = false

    /**
     * Each id is checked for a non-null result in nesting order, and missingId is updated just
     * before each check. The first null result leaves the chain, and the throw names that id. For
     * example, a layout without container_chat stops at d and reports its resource name.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        val root = inflater.inflate(R.layout.fragment_visit_history, container, false)
        val a = R.id.app_bar; val b = R.id.container_absence_form; val c = R.id.container_call_info; val d = R.id.container_chat; val e = R.id.container_lab_form; val f = R.id.container_prescription_report; val g = R.id.container_speciality_referral; val h = R.id.tv_consultation_summary
        // Id of the view currently being looked up, reported if it is missing
        var missingId = a
        a10.n_2.n(a, root)?.let { appBar ->
            val appBarBinding = AppBarBinding.bind(appBar)
            missingId = b
            (a10.n_2.n(b, root) as AppCompatTextView?)?.let { v1 ->
                missingId = c
                (a10.n_2.n(c, root) as AppCompatTextView?)?.let { v2 ->
                    missingId = d
                    (a10.n_2.n(d, root) as AppCompatTextView?)?.let { v3 ->
                        missingId = e
                        (a10.n_2.n(e, root) as AppCompatTextView?)?.let { v4 ->
                            missingId = f
                            (a10.n_2.n(f, root) as AppCompatTextView?)?.let { v5 ->
                                missingId = g
                                (a10.n_2.n(g, root) as AppCompatTextView?)?.let { v6 ->
                                    missingId = h
                                    (a10.n_2.n(h, root) as AppCompatTextView?)?.let {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws.
                                        val layout = root as ConstraintLayout
                                        binding = VisitHistoryBinding(layout, appBarBinding, v1, v2, v3, v4, v5, v6)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needsLoad = true
    }

    override fun onStart() {
        super.onStart()
        // With no visitId nothing is fetched, and needsLoad is still cleared below, so a later
        // start does not retry.
        if (needsLoad) {
            val id = visitId
            if (id != null) {
                (activity as HistoryAppointmentActivity).setLoading(true)
                // The job is kept in the view model so that onCleared can cancel it. Exceptions
                // thrown inside go to errorHandler, which posts a generic connection error.
                viewModel.job = CoroutineScope(Dispatchers.IO + viewModel.errorHandler).launch {
                    val response = viewModel.repository.getVideoView(id)
                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful) {
                            // A successful response with a null body posts nothing.
                            response.body()?.let { viewModel.mutableResult.postValue(CheckFormResult(it)) }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // Expects an error body shaped like
                                    // {"data":{"ResponseMsg":"Not found"}}, which posts the error
                                    // "Not found". Unparsable text or a missing key falls to the
                                    // catch, which posts a message formatted from the response
                                    // with an "Error: " prefix.
                                    val json = JSONObject(StringResources.readStream(response.errorBody()!!.charStream()))
                                    val message = json.getJSONObject("data").getString("ResponseMsg")
                                    println(message)
                                    viewModel.mutableResult.postValue(CheckFormResult(error = message))
                                } catch (e: Exception) {
                                    viewModel.mutableResult.postValue(CheckFormResult(error = ResponseErrorFormatter.format(response, StringBuilder("Error: "))))
                                }
                            } else {
                                viewModel.mutableResult.postValue(CheckFormResult(error = ResponseErrorFormatter.format(response, StringBuilder("Error: "))))
                            }
                        }
                    }
                }
            }
        }
        needsLoad = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance is returned for as long as the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this).get(VisitHistoryViewModel::class.java)
        binding.appBar.title.text = getString(R.string.visit_history)
        binding.appBar.backButton.setOnClickListener(ActionClickListener(this, 0))
        // Observation is tied to the fragment view's lifecycle.
        viewModel.result.observe(viewLifecycleOwner, ActionObserver(this, 0))
        binding.callInfo.setOnClickListener(ViewClickDispatcher(this, 1))
        binding.prescriptionReport.setOnClickListener(ClickRouter(this, 2))
        binding.specialityReferral.setOnClickListener(ClickListener(this, 1))
        binding.absenceForm.setOnClickListener(ActionClickListener2(this, 0))
        binding.labForm.setOnClickListener(ViewClickListener(this, 1))
        binding.chat.setOnClickListener(SecondaryClickListener(this, 0))
    }
}
