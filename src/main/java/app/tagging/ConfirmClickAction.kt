package app.tagging

import androidx.compose.runtime.MutableState
import app.model5.MedicalReport

/**
 * Zero-argument lambda bridging the parent screen's confirm
 * callback. On invocation it forwards the current value of
 * [selectedTag] to [onConfirm].
 */
class ConfirmClickAction(
    private val onConfirm: (MedicalReport) -> Unit,
    private val selectedTag: MutableState<MedicalReport>
) : () -> Unit {

    override fun invoke() {
        // Reads the state at click time, so the latest selection is confirmed.
        onConfirm(selectedTag.value)
    }
}
