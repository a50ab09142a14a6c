/*
 * Callback for the address field that writes each typed value into the form state and clears its
 * error flag.
 */
package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import kotlinx.coroutines.flow.update

class ValueChangeHandler(
    private val viewModel: HealthCareFormViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Runs on every change, so the error flag drops as soon as the user edits.
        viewModel.formState.update {
            it.copy(
                address = it.address.copy(
                    value = value,
                    isError = false
                )
            )
        }
    }

}
