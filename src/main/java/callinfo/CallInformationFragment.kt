/*
 * Shows the details of one call as text fields, with a back button that closes the fragment. The
 * caller sets the five string fields. They are copied into the views once, in onViewCreated, so
 * they must be assigned before the view is created.
 */
package callinfo

import ae.torvevik.pura.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import databinding.InsuranceDetails
import app.viewmodel.ResultViewModel

class CallInformationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws because it is lateinit.
     */
    lateinit var binding: InsuranceDetails
    var callFrom: String = ""
    var callTo: String = ""
    var endTime: String = ""
    var startTime: String = ""
    var callDuration: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ConstraintLayout {
        binding = InsuranceDetails.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is obtained here but not used further
        val viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)

        (binding.appBar.title as AppCompatTextView).text = getString(R.string.call_information)
        binding.appBar.backButton.setOnClickListener {
            closeFragment() }

        // These values are empty if the caller set nothing, and later changes to the fields are
        // not shown.
        binding.inputCallFrom.text = callFrom
        binding.inputCallTo.text = callTo
        binding.inputEndTime.text = endTime
        binding.inputStartTime.text = startTime
        binding.inputCallDuration.text = callDuration

    }
}
