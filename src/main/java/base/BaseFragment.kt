package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ae.torvevik.pura.R
import app.ui.common.CallStatus

/**
 * Base of the video-visit fragments. A screen builds its view in one two-argument hook (the
 * screens name it onCreateView, createView, createContentView or inflateLayout; each hands on to
 * the next, so a screen overrides the one it names) and shows the state of its request through
 * the loader it includes (progress_bar and tv_message of loader.xml).
 */
abstract class BaseFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View = createView(inflater, container)

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View = createContentView(inflater, container)

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View = inflateLayout(inflater, container)

    open fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View =
        throw IllegalStateException("${javaClass.simpleName} builds no view")

    /**
     * Shows [status] on the screen's loader: the spinner while LOADING, the message when there is
     * no result or the call failed, neither once data is shown.
     */
    open fun showStatus(status: CallStatus) {
        val root = view ?: return
        root.findViewById<View>(R.id.progress_bar)?.visibility =
            if (status == CallStatus.LOADING) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.tv_message)?.visibility = when (status) {
            CallStatus.NO_RESULT, CallStatus.FAILED, CallStatus.ERROR -> View.VISIBLE
            else -> View.GONE
        }
    }

    /** [showStatus] under the name the feedback screen calls. */
    fun setStatus(status: CallStatus) = showStatus(status)

    /** [showStatus] under the name the video call and chat history screens call. */
    fun showState(status: CallStatus) = showStatus(status)

    /** [showStatus] under the name the today screen calls. */
    fun updateUiState(status: CallStatus) = showStatus(status)

    /** Leaves this screen, back to the one under it. */
    fun closeFragment() {
        parentFragmentManager.popBackStack()
    }
}
