package app.location

import android.location.Location
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException

internal class ResumeOnFailure(private val continuation: CancellableContinuation<Location>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Cancels with the exception itself as the cause, so the caller can tell a failure from a
        // plain cancel while the call still ends as cancelled.
        continuation.cancel(CancellationException(exception.message, exception))
    }
}
