/*
 * Selection callback that writes the chosen report into reportState, then sets expandedState to
 * true.
 */
package app.tagging

import androidx.compose.runtime.MutableState
import app.model5.MedicalReport

class ReportSelectHandler( val reportState: MutableState<MedicalReport>, val expandedState: MutableState<Boolean>): (MedicalReport) -> Unit {
    override fun invoke( item: MedicalReport) {
reportState.value = item
expandedState.value = true

    }
}
