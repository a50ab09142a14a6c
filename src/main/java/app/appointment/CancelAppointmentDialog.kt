package app.appointment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ae.torvevik.pura.R
import app.ui.common.CancelCallback

/**
 * Asks the user to confirm leaving (or cancelling) the appointment [appointmentId] for [event];
 * the callback hears the confirming or the cancelling choice.
 */
class CancelAppointmentDialog(
    private val event: InAppEvents,
    private val appointmentId: String?,
    private val callback: CancelCallback,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(
                when (event) {
                    InAppEvents.EXIT -> "Thank you for your feedback"
                }
            )
            .setPositiveButton(R.string.ok) { _, _ -> callback.onAction() }
            .setOnCancelListener { callback.cancel() }
            .create()
}
