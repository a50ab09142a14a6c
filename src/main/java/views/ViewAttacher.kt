package views

import android.view.View

/** Something drawn into a view: attached to its surface view, and released when done. */
interface ViewAttacher {
    fun attachView(surface: View?)

    fun release()
}
