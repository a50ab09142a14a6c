/*
 * Finds the four views of the feedback layout by ID in a fixed order (the button, the questions
 * container, the picture and the name) and builds the binding only when all are found. Inflate
 * ends in the same bind, so a layout missing any of them fails at inflation.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of fragment_feedback.xml (the doctor, the survey questions and the submit button),
 * written by hand as the generated one would be.
 */
class FragmentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnSubmit: MaterialButton,
    @JvmField val containerFeedbackQuestions: LinearLayout,
    @JvmField val ivProfile: AppCompatImageView,
    @JvmField val tvDrName: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBinding {
            // Inflating against the parent without attaching returns the inflated view rather than
            // the parent, with layout params taken from the parent. It is attached afterwards only
            // if asked and a parent exists.
            val root = inflater.inflate(R.layout.fragment_feedback, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentBinding {
            // id is reassigned before each lookup, so when a view is missing the nested checks
            // fall through with id still naming it. For example, if btn_submit is found but
            // container_feedback_questions is not, the message names container_feedback_questions.
            var id = R.id.btn_submit
            val btnSubmit = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
            if (btnSubmit != null) {
                id = R.id.container_feedback_questions
                val containerFeedbackQuestions = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                if (containerFeedbackQuestions != null) {
                    id = R.id.iv_profile
                    val ivProfile = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
                    if (ivProfile != null) {
                        id = R.id.tv_dr_name
                        val tvDrName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                        if (tvDrName != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // root throws ClassCastException here.
                            return FragmentBinding(rootView as ConstraintLayout, btnSubmit, containerFeedbackQuestions, ivProfile, tvDrName)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
