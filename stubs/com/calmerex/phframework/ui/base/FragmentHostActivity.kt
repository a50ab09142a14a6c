// Stand-in for the base activity of the video-consult SDK (com.calmerex.phframework), which is not
// served (see ../shared/deps.md §2). Its screens host the app's fragments in one container with a
// progress overlay on top; this is that host, with nothing of the SDK's own screens behind it.
package com.calmerex.phframework.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment host: one full-screen container and a progress indicator over it. The SDK's activities
 * extend it and expose the names their callers use.
 */
abstract class FragmentHostActivity : FragmentActivity() {

    /** Id of the container the fragments are put in. */
    open val containerId: Int = View.generateViewId()

    private var progress: ProgressBar? = null

    /** Whether the progress indicator shows now. */
    var isLoading: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val container = FrameLayout(this).apply { id = containerId }
        root.addView(container, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val bar = ProgressBar(this).apply { visibility = View.GONE }
        root.addView(bar, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progress = bar
        setContentView(root)
        bar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Puts [fragment] in the container: on top of the current one when [add], else in its place;
     * the step goes on the back stack when [addToBackStack].
     */
    protected fun show(fragment: Fragment, add: Boolean, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (add) transaction.add(containerId, fragment) else transaction.replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commitAllowingStateLoss()
    }

    /** Shows or hides the progress indicator. */
    protected fun loading(show: Boolean) {
        isLoading = show
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
