/*
 * Copies each checkbox change into the form state's isChecked flag.
 */
package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel

class SetFlagAction(private val viewModel: HealthCareFormViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.formState.update { copy(isChecked = checked) }
    }
}
