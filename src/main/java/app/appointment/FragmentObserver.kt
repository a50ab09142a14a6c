/*
 * Routes observer updates to one of several fragments, choosing the handling by the integer type
 * fixed at construction. Type 0 drives the feedback screen: it takes a QuestionsResult, calls
 * showLoading(false) on the host JoinCallActivity, reports errors, rebuilds the question views
 * from the response and confirms a saved survey. Other types cast the fragment and the value to
 * their expected classes and pass them to handlers on those fragments. Each branch casts without
 * checking, so type and fragment must match or a ClassCastException is thrown.
 */
package app.appointment

import ae.torvevik.pura.R
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.result.QuestionsResult
import app.ui.common.CallStatus
import app.ui.common.showConfirmDialog
import app.ui.listeners2.AttachmentCache
import app.ui.state.updateViewState
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import com.belrozo.videobox.fragment.IntergreatedPhoneFragment
import us.zoom.proguard.pp_2
import us.zoom.proguard.qd1
import us.zoom.proguard.ua1
import us.zoom.proguard.za3
import us.zoom.zimmsg.contacts.ShowMyQrCodeFragment
import us.zoom.zmsg.fragment.MMChatInputFragment

/**
 * type is read on every change and must agree with the concrete class of fragment.
 */
class FragmentObserver(val type: Int, val fragment: Fragment) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 needs a FeedbackFragment and a QuestionsResult or null; a null value
                // skips all handling, including the loading reset.
                val feedbackFragment = fragment as FeedbackFragment
                val data = value as QuestionsResult?
                if (data != null) {

                    (feedbackFragment.requireActivity() as JoinCallActivity).showLoading(false)
                    // error, success and saveSurveySuccess are checked independently, so a result
                    // carrying several runs each block in this order; an error shows a cancellable
                    // dialog with the raw message and then marks the view FAILED.
                    data.error?.let { error ->
                        AlertDialog.Builder(feedbackFragment.requireContext())
                            .setTitle("Title")
                            .setMessage(error)
                            .setCancelable(true)
                            .setPositiveButton(
                                "Ok",
                                DialogClickListener(0)
                            )
                            .create()
                            .show()
                        updateViewState(feedbackFragment, CallStatus.FAILED, null, 6)
                    }
                    data.success?.let { successResponse ->
                        updateViewState(feedbackFragment, CallStatus.DATA, null, 6)
                        val linearLayout = feedbackFragment.binding.questionsLayout as LinearLayout
                        // Old question views are cleared first, so a repeated success emission
                        // rebuilds the list instead of appending a second copy.
                        linearLayout.removeAllViews()
                        // Stores a mutable copy of the groups on the fragment, while the loop
                        // below walks the response's own list.
                        feedbackFragment.questionGroups = successResponse.data.questionType.toMutableList()
                        for (questionGroup in successResponse.data.questionType) {
                            for (question in questionGroup.questions) {
                                val context = feedbackFragment.requireContext()

                                // The builder is picked by the enum constant's declaration
                                // position, so reordering that enum changes which view is built;
                                // ordinals 2, 8, 9 and anything above 10 go to the else branch.
                                val questionView: View = when (question.inputType.ordinal) {
                                    0 -> {
                                        AttachmentCache.createTitleView(context, question, 0, 12, false, false, 1012)
                                    }

                                    1 -> {
                                        // Ordinal 1 stacks a title and an answer field in a
                                        // full-width vertical container; the title is flagged
                                        // required only when is_required is exactly "yes".
                                        LinearLayout(context).apply {
                                            orientation = LinearLayout.VERTICAL
                                            layoutParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )

                                            addView(
                                                AttachmentCache.createTitleView(
                                                    context,
                                                    question,
                                                    R.style.style_title_white_18,
                                                    12,
                                                    true,
                                                    question.is_required == "yes",
                                                    368
                                                )
                                            )
                                            addView(AttachmentCache.createAnswerView(context, question))
                                        }
                                    }

                                    3 -> {
                                        AttachmentCache.createNoteView(context, question, null)
                                    }

                                    4 -> {
                                        AttachmentCache.createOptionsView(R.style.style_title_white_18, R.color.white, R.color.light_green, context, question, true)
                                    }

                                    5 -> {
                                        AttachmentCache.createCheckboxView(context, question, R.color.light_green, 4)
                                    }

                                    6 -> {
                                        AttachmentCache.createDropdownView(context, question)
                                    }

                                    7 -> {
                                        AttachmentCache.createPickerView(context, question, feedbackFragment.childFragmentManager)
                                    }

                                    10 -> {
                                        AttachmentCache.createRatingView(R.style.style_title_white_18, R.color.light_green, R.color.bg_light_gray, context, question, true)
                                    }

                                    else -> {
                                        // Unhandled input types still add an empty View, so each
                                        // question adds exactly one child to questionsLayout.
                                        View(context)
                                    }
                                }
                                (feedbackFragment.binding.questionsLayout as LinearLayout).addView(questionView)
                            }
                        }
                    }
                    // A saved survey shows a confirmation dialog whose callback is an ExitCallback
                    // bound to this fragment.
                    data.saveSurveySuccess?.let {
                        showConfirmDialog(
                            feedbackFragment.requireContext(),
                            feedbackFragment.getString(R.string.feedback_submitted_successfully),
                            feedbackFragment.getString(R.string.ok),
                            R.drawable.ic_tick_green,
                            FeedbackFragment.ExitCallback(feedbackFragment),
                            20
                        )
                    }
                }
            }

            1 -> {
                // This branch and those below only cast and delegate; a null value passes the
                // nullable cast unchanged, while a wrong fragment class throws.
                IntergreatedPhoneFragment.e((fragment as IntergreatedPhoneFragment), (value as pp_2?))
            }

            2 -> {
                ua1.d((fragment as ua1), (value as Boolean?))
            }

            3 -> {
                // The assignment compiles only because za3 is a subtype of MMChatInputFragment, so
                // a is called through that type.
                val chatInputFragment: MMChatInputFragment = fragment as za3
                chatInputFragment.a(value as qd1?)
            }

            else -> {
                // Every type other than 0 to 3 lands here, so an unknown type paired with any
                // other fragment class throws ClassCastException.
                ShowMyQrCodeFragment.c((fragment as ShowMyQrCodeFragment), (value as String?))
            }
        }
    }
}
