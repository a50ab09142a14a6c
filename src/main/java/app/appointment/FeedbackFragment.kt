/*
 * Shows a post-call feedback survey for one appointment: it loads the speciality's survey
 * questions through SessionViewModel, builds one input view per question, and on submit collects
 * the answers and sends them back. Callers set appointment and appointmentId before the view is
 * created, because the header and the question fetch read them once in onViewCreated. One state
 * observer handles both the loaded questions and the save reply. A reply whose data.Status is "1"
 * opens an exit dialog whose confirm action finishes the host activity, which must be a
 * JoinCallActivity.
 */
package app.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.appointment3.AppointmentSerializable
import app.questionnaire.model.QuestionType
import app.ui.common.CallStatus
import app.ui.common.CancelCallback
import app.ui.common.loadImage
import app.ui.common.showToast
import app.ui.listeners2.AttachmentCache
import base.BaseFragment
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import databinding.FragmentBinding
import org.json.JSONObject

class FeedbackFragment : BaseFragment() {
    private lateinit var binding: FragmentBinding

    private lateinit var viewModel: SessionViewModel
    var appointmentId: String? = null
    var appointment: AppointmentSerializable? = null
    /**
     * Replaced by each successful load. onClick writes answers into these same objects and sends
     * them, so submitting before any load sends an empty list.
     */
    private var questionGroups = ArrayList<QuestionType>()

    /**
     * Passed to the exit dialog: confirming finishes the whole activity, and cancel does nothing.
     */
    class ExitCallback(val fragment: FeedbackFragment) : CancelCallback {
        override fun onAction() {
            fragment.requireActivity().finish()
        }

        override fun cancel() {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ConstraintLayout {
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so its state lives as long as the fragment rather than the
        // activity.
        viewModel = ViewModelProvider(this)[SessionViewModel::class.java]

        appointment?.let {
            binding.tvDrName.text = it.doctorUser?.name
            binding.ivProfile.loadImage(it.doctorUser?.profile_picture)
        }
        appointment?.let {
            // Questions are requested only when the appointment has a speciality_id. Otherwise no
            // fetch starts and the status is never set to LOADING here.
            it.consultData?.speciality_id?.let { it1 ->
                setStatus(CallStatus.LOADING)
                viewModel.fetchQuestions(it1)
            }
        }
        // Every emission sets the status first. A single result may carry questions, a save reply,
        // or both, and each is handled on its own.
        viewModel.state.observe(viewLifecycleOwner) { result ->
            setStatus(result.status)
            result.success?.let {
                questionGroups = it.questionTitles
                // Clearing first stops a repeated success from adding a second copy of every
                // question view.
                binding.containerFeedbackQuestions.removeAllViews()
                for (group in it.questionTitles) {
                    for (question in group.questions) {
                        // onClick later finds each answer view by question.id in
                        // AttachmentCache.questionViews, so a view drawn here is read only if it
                        // is stored there.
                        val questionView = when (question.getInputType()) {
                            AttachmentCache.InputType.INPUT_TEXT -> question.renderInputText(requireActivity()) // Input Field
                            AttachmentCache.InputType.INPUT_OPTION_OPTION -> question.renderSpinner(requireActivity()) // 🔘 Spinner
                            AttachmentCache.InputType.INPUT_RADIO_BUTTON -> question.renderRadioButton(requireActivity()) // ⚫ Radio Button
                            AttachmentCache.InputType.INPUT_CHECKBOX -> question.renderCheckbox(requireActivity()) // ☑️ Checkbox
                            AttachmentCache.InputType.INPUT_STAR_RATING -> question.renderStarRating(requireActivity()) // ⭐ Star Rating
                            else -> TextView(requireActivity()).apply { text = "Invalid Input Type" } // ❌ Invalid
                        }
                        binding.containerFeedbackQuestions.addView(questionView)
                    }
                }
            }
            if (result.saveSurveySuccess != null) {
                // The reply string must parse as a JSON object holding a "data" object with a
                // string "Status". A missing key makes org.json throw JSONException.
                val jsonObj = JSONObject(result.saveSurveySuccess)
                val jsonObject = jsonObj.getJSONObject("data")
                val status = jsonObject.getString("Status")
                // Only Status "1" counts as saved. Any other value shows a toast, and the exit
                // dialog is not shown.
                if (status == "1") {
                    (requireActivity() as JoinCallActivity).setLoading(false)
                    val cancelAppointment = CancelAppointmentDialog(
                        InAppEvents.EXIT,
                        appointmentId,
                        ExitCallback(this@FeedbackFragment),
                    )
                    cancelAppointment.show(requireActivity().supportFragmentManager, "exit")
                } else {
                    showToast(requireContext(), "Something went wrong", false)
                }
            }
        }
        binding.btnSubmit.setOnClickListener(ClickListener(this, 0))
    }

    /**
     * Reads the answers from the rendered question views, checks the required text fields
     * and sends the survey when all of them are filled.
     */
    fun onClick() {
        for (group in this.questionGroups) {
            for (question in group.questions) {
                when (question.getInputType()) {
                    AttachmentCache.InputType.INPUT_OPTION_OPTION -> { // 🔘 Spinner Input
                        val spinner = AttachmentCache.questionViews.spinners[question.id]
                        // The spinner for question.id must exist and hold a String selection, or
                        // this cast fails.
                        val selectedItem = spinner?.selectedItem as String
                        question.answer = selectedItem
                    }

                    AttachmentCache.InputType.INPUT_CHECKBOX -> {
                        val checkboxView = AttachmentCache.questionViews.checkBoxes[question.id]
                        // The answer is rebuilt as the comma-joined tags of the checked boxes in
                        // list order. For example, checked tags "2" and "5" give "2,5", and no
                        // checked boxes leave "".
                        question.answer = ""
                        checkboxView?.forEach{
                            if (it.isChecked){
                                if(question.answer.isEmpty()){
                                    question.answer = it.tag.toString()
                                }else{
                                    question.answer = question.answer + "," + it.tag
                                }
                            }
                        }
                    }

                    AttachmentCache.InputType.INPUT_RADIO_BUTTON -> {
                        val radioGroup = AttachmentCache.questionViews.radioGroups[question.id]
                        if (radioGroup != null) {
                            // Every child must be a RadioButton for the cast. If several report
                            // checked, the last one's tag wins. With none checked, the answer
                            // keeps its previous value.
                            for (i in 0 until radioGroup.childCount) {
                                val radioButton = radioGroup.getChildAt(i) as RadioButton
                                if (radioButton.isChecked) {
                                    question.answer = radioButton.tag.toString()
                                }
                            }
                        }
                    }

                    AttachmentCache.InputType.INPUT_STAR_RATING -> {
                        val ratingBar = AttachmentCache.questionViews.ratingBars[question.id]
                        // The rating is truncated to a whole number, so 3.5 becomes "3". With no
                        // rating bar stored, the null Int becomes the string "null".
                        question.answer = ratingBar?.rating?.toInt().toString()
                    }

                    AttachmentCache.InputType.INPUT_TEXT -> {
                        val textInputLayout =
                            AttachmentCache.questionViews.textInputs[question.id]
                        // A field is required only when is_required returns exactly "true". An
                        // empty required field is marked with an error and flagged isEmpty for the
                        // check below.
                        if (textInputLayout?.editText?.text.toString().isEmpty() && question.is_required == "true") {
                            textInputLayout?.error = "This field is required"
                            question.isEmpty=true
                        } else {
                            question.isEmpty=false
                            question.answer = textInputLayout?.editText?.text.toString()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // This is the same list object as questionGroups, now holding the collected answers. It is
        // set to null below to block sending.
        var list : ArrayList<QuestionType> ?= this.questionGroups
        for(question in this@FeedbackFragment.questionGroups){
            // Only required text questions flagged isEmpty in the pass above count. The loop stops
            // at the first group that has one, so only one toast is shown.
            val isEmpty = question.questions.any {
                it.getInputType() == AttachmentCache.InputType.INPUT_TEXT && (it.is_required == "true" && it.isEmpty)
            }
            if(isEmpty){
                showToast(requireContext(), "Please fill all the required fields", false)
                list = null
                break
            }
        }
        if(list!=null){
            // The request nests CallDetail holding id and survey, and survey holding questionType
            // with the groups. A null appointmentId is sent as the string "null".
            val questionHolder = HashMap<String,Any>()
            questionHolder["questionType"] = list
            val surveyMap = HashMap<String, Any>()
            surveyMap["id"] = appointmentId.toString()
            surveyMap["survey"] = questionHolder
            val callDetailHolder = HashMap<String, Any>()
            callDetailHolder["CallDetail"] = surveyMap
            (requireActivity() as JoinCallActivity).setLoading(true)
            viewModel.saveFeedback(callDetailHolder)
        }
    }
}
