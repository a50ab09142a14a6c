/*
 * Renders the bottom-sheet body for whichever event the shared state holds, passing that event's
 * list and callback to the matching field.
 */
package healthcare.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.profile.forms.showInsuranceField
import app.profile.forms.showMaritalStatusField
import healthcare.state.HealthCareEvent

@Composable
fun StateDialogContent(state: MutableState<HealthCareEvent?>) {
    // A null state, as left by the clear coroutines, renders nothing; a value that matches neither
    // branch also draws nothing.
    state.value?.let {
        when (it) {
            is HealthCareEvent.MaritalStatusEvent -> {
                showMaritalStatusField(
                    onValueChange = it.onMaritalStatusChange,
                    maritalStatus = it.maritalStatusList
                )
            }

            is HealthCareEvent.InsuranceDetailsEvent -> {
                showInsuranceField(
                    insurance = it.insuranceDetails,
                    onValueChange = it.onLanguageSelected
                )
            }
        }
    }
}
