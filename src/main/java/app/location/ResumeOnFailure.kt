package app.location

import android.location.Location
import com.google.android.gms.tasks.OnFailureListener
import x00.k_2

internal class ResumeOnFailure(private val continuation: k_2<Location>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Passes the exception's cause, not the exception itself, and that cause can be null.
        continuation.cancel(exception.cause)
    }
}
