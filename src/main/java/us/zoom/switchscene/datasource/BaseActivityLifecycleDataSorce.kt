/*
 * Base lifecycle observer that holds a nullable FragmentActivity for subclasses to read; every
 * callback does nothing except onDestroy, which drops that reference.
 */
package us.zoom.switchscene.datasource

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class BaseActivityLifecycleDataSorce(
    protected var activity: FragmentActivity?
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the reference lets the destroyed activity be collected, so subclasses must
        // treat activity as possibly null after this point.
        activity = null
    }
}
