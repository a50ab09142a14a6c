package app.location

import android.location.Location
import com.google.android.gms.tasks.OnCanceledListener
import x00.k_2

internal class ResumeOnCancel(private val continuation: k_2<Location>) : OnCanceledListener {
    override fun onCanceled() {
        // Cancellation passes null through the same call used on failure.
        continuation.cancel(null)
    }
}
