/*
 * Binds the call-information layout: the included top bar and five text fields are looked up by ID
 * in a fixed order, and the binding exists only when all six are found. Both inflate overloads
 * finish in bind, so a layout lacking any of them fails at inflation rather than later, when a
 * field is read.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import commonui.AppBarBinding

/**
 * View binding of fragment_call_information.xml (top bar and the call's from, to, start, end and
 * duration), written by hand as the generated one would be.
 */
class InsuranceDetails(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: AppBarBinding,
    @JvmField val inputCallDuration: AppCompatTextView,
    @JvmField val inputCallFrom: AppCompatTextView,
    @JvmField val inputCallTo: AppCompatTextView,
    @JvmField val inputEndTime: AppCompatTextView,
    @JvmField val inputStartTime: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InsuranceDetails = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InsuranceDetails {
            // Passing the parent with attach false gives back the inflated root with the parent's
            // layout params. It is added to the parent afterwards only when asked and the parent
            // is not null.
            val root = inflater.inflate(R.layout.fragment_call_information, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): InsuranceDetails {
            // The lookups nest, so the first null stops the chain; id always holds the ID of the
            // latest lookup, which is the missing one when the chain stops.
            var id = R.id.app_bar
            val appBar = ViewBindings.findChildViewById<View>(rootView, id)
            if (appBar != null) {
                id = R.id.input_call_duration
                val inputCallDuration = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (inputCallDuration != null) {
                    id = R.id.input_call_from
                    val inputCallFrom = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                    if (inputCallFrom != null) {
                        id = R.id.input_call_to
                        val inputCallTo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                        if (inputCallTo != null) {
                            id = R.id.input_end_time
                            val inputEndTime = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                            if (inputEndTime != null) {
                                id = R.id.input_start_time
                                val inputStartTime = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                                if (inputStartTime != null) {
                                    // The root must be a ConstraintLayout or the cast throws. The
                                    // app bar view found above is bound through AppBarBinding
                                    // before the binding is built.
                                    return InsuranceDetails(rootView as ConstraintLayout, AppBarBinding.bind(appBar),
                                        inputCallDuration, inputCallFrom, inputCallTo, inputEndTime, inputStartTime)
                                }
                            }
                        }
                    }
                }
            }
            // For example, with the app bar and duration present but input_call_from missing, the
            // message names input_call_from.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
