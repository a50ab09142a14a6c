/*
 * Shows appointments in a vertical RecyclerView and reloads them from TodayViewModel every time
 * the fragment resumes. onCreateView inflates the layout and binds the app bar, loader and
 * recycler view by hand, failing at once if any of them is missing. onViewCreated then creates the
 * view model, the adapter and a LiveData observer, so onResume can rely on all three being ready.
 * Each resume empties the adapter, sets the loading state and starts a fetch. The observer copies
 * a successful result into the adapter, or shows an alert that finishes the activity on error.
 */
package today

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ae.torvevik.pura.R
import app.appointment.AppointmentResult
import app.flow.ViewBindingUtils
import app.ui.common.CallStatus
import common.showAlertDialog
import app.ui.common.showConfirmDialog
import chat.AppointmentAdapter
import com.calmerex.phframework.data.appointment.Appointment
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import appointment.mapping.toAppointmentSerializableList
import app.appointment3.toJsonString
import app.appointment3.AppointmentSerializable
import databinding.FragmentTodayBinding
import databinding.LoaderBinding
import appbar.AppBarBinding
import base.BaseFragment

class TodayFragment : BaseFragment() {

    private lateinit var binding: FragmentTodayBinding
    private lateinit var viewModel: TodayViewModel
    var adapter: AppointmentAdapter? = null
    /**
     * Backing list that starts empty, so the adapter also starts with no rows; each successful
     * result replaces its contents completely.
     */
    private val appointments = arrayListOf<Appointment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintLayout {
        val v = inflater.inflate(R.layout.fragment_today, container, false)

        // Id of the first required view that is missing
        var missingId = R.id.app_bar
        // missingId is set before each lookup, so a null result makes the exception name exactly
        // that view; later views are searched only after the earlier ones are found.
        val id = ViewBindingUtils.findChildViewById(R.id.app_bar, v)
        if (id != null) {

            val appBarBinding = AppBarBinding.bind(id)
            missingId = R.id.loader_today
            val viewById42 = ViewBindingUtils.findChildViewById(R.id.loader_today, v)
            if (viewById42 != null) {

                // The loader is checked and bound here but is not kept in FragmentTodayBinding.
                LoaderBinding.bind(viewById42)
                missingId = R.id.recycler_view_today_appointments
                val viewById43 = ViewBindingUtils.findChildViewById(R.id.recycler_view_today_appointments, v)
                if (viewById43 != null) {

                    // Throws ClassCastException if this id is on a view that is not a
                    // RecyclerView.
                    val recyclerviewTodayAppointment = viewById43 as RecyclerView
                    // The root must be a ConstraintLayout; binding is set before returning so that
                    // onViewCreated can use it.
                    return (v as ConstraintLayout).also {
                        binding = FragmentTodayBinding(it, appBarBinding, recyclerviewTodayAppointment)
                    }
                }
            }

        }
        // Reached when any of the three lookups returns null; getResourceName gives the full
        // resource name of that view.
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(missingId)}")
    }

    companion object {

        const val DEFAULT_INDEX = 0


    }

    override fun onResume() {
        super.onResume()
        // Clears the old rows so they do not show while the new fetch is loading; adapter is null
        // only before onViewCreated.
        adapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
        updateUiState(CallStatus.LOADING)
        // The result comes back through viewModel.appointments, not through this Job; each resume
        // overwrites the stored Job with a new one.
        viewModel.job = viewModel.getTodayAppointment()
    }

    private val listener = object : AppointmentAdapter.AppointmentActionListener {
        override fun onItemClick(appointment: AppointmentSerializable) {
            // Item clicks only show a fixed contact message; the appointment passed in is not
            // used.
            showConfirmDialog(
                requireContext(),
                getString(R.string.contact_call_center_content),
                getString(R.string.ok)
            )
        }

        override fun onCancelClick(appointment: AppointmentSerializable) {
            // The appointment goes to JoinCallActivity as a JSON string under the "Appointment"
            // key, and finishing the host activity removes this screen.
            val callIntent = Intent(requireContext(), JoinCallActivity::class.java)
            callIntent.putExtra("Appointment", appointment.toJsonString())
            startActivity(callIntent)
            requireActivity().finish()
        }

        override fun onRescheduleClick(appointment: AppointmentSerializable) {

        }

        override fun onDetailsClick(appointment: AppointmentSerializable) {

        }
    }
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(TodayViewModel::class.java)
        (binding.appBar.title as AppCompatTextView).text = getString(R.string.appointments)
        binding.appBar.backButton.visibility = View.GONE
        // The cast throws if toAppointmentSerializableList returns a List that is not an
        // ArrayList.
        adapter = AppointmentAdapter(
            requireContext(),
            appointments.toAppointmentSerializableList() as ArrayList<AppointmentSerializable>,
            listener
        )
        binding.recyclerViewTodayAppointments.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewTodayAppointments.adapter = adapter

        // Observe appointments
        viewModel.appointments.observe(viewLifecycleOwner, Observer<AppointmentResult> { appointmentsResponse ->
            appointmentsResponse?.let {
                // A non-null appointment selects success; otherwise error must be non-null, or the
                // !! below throws. For example, the handler's "Poor internet connection" result
                // takes the false branch.
                when (it.appointment != null) {
                    true -> {
                        appointments.clear()
                        // data already contains the header and placeholder rows built by the view
                        // model, not only real appointments.
                        appointments.addAll(it.appointment!!.data)
                        adapter?.updateItems(appointments.toAppointmentSerializableList())

                        updateUiState(CallStatus.SUCCESS)
                    }
                    false -> {
                        // Dismissing the alert finishes the host activity, so the error ends this
                        // screen.
                        showAlertDialog(requireContext(), appointmentsResponse.error!!,
                            onDismiss = {
                                requireActivity().finish()
                            }
                        )
                        updateUiState(CallStatus.ERROR)
                    }
                }
            }
        })

        viewModel.dialogEvents.observe(viewLifecycleOwner, Observer<Any?> {})
    }

}
