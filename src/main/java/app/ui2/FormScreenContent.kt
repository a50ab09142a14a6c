/*
 * Renders the form's country picker as a composable function object, passing it the country read
 * from formState and a submit handler built from the controller, callback and shared states.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.AppColorSchemeLocal

class FormScreenContent(
    val isExpanded: Boolean,
    val isVisible: Boolean,
    val config: app.config.PickerConfig,
    val isCompact: Boolean,
    val formState: androidx.compose.runtime.MutableState<app.countries.CountryItem>,
    val inputController: app.countries.InputController,
    val onSubmit: (kotlin.Pair<kotlin.String, kotlin.String>, kotlin.Boolean) -> Unit,
    val valueState: androidx.compose.runtime.MutableState<app.form.FormValue>,
    val isSubmitting: androidx.compose.runtime.MutableState<kotlin.Boolean>
) : (Composer?, Int) -> kotlin.Unit {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
// The submit handler holds the same state instances as this screen, and the picker is tinted with
// the current scheme's primary color.
CountryPicker(StateHelpers.readValue(formState), FormSubmitLambda(inputController, onSubmit, formState, valueState, isSubmitting), isExpanded, isVisible, config, AppColorSchemeLocal.current.primary(), isCompact)
    }
}
