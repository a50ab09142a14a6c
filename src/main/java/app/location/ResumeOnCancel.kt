/*
 * Ends the waiting coroutine as cancelled, with no cause, when the task it listens to reports a
 * cancel.
 */
package app.location

import android.location.Location
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class ResumeOnCancel(private val continuation: CancellableContinuation<Location>) : OnCanceledListener {
    override fun onCanceled() {
        continuation.cancel(null)
    }
}
