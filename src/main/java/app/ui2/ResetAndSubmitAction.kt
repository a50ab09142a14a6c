/*
 * Clears the form's value and submitting flag, then reports the selected country code and the
 * cleared text through the submit callback.
 */
package app.ui2

class ResetAndSubmitAction(
    val onSubmit: (kotlin.Pair<kotlin.String, kotlin.String>, kotlin.Boolean) -> kotlin.Unit,
    val valueState: androidx.compose.runtime.MutableState<app.form.FormValue>,
    val isSubmitting: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    val formState: androidx.compose.runtime.MutableState<app.countries.CountryItem>
) : kotlin.Function0<kotlin.Unit> {
    /**
     * Order matters: both states are reset before onSubmit runs, so the pair carries the new empty
     * field text and the flag is read after being set to false.
     */
    override operator fun invoke() {
/// Default form value (empty)
            val emptyValue = app.form.FormValue(StateHelpers.sharedInstance?.let{ "" } ?: "")
            /// Reset the value state
            valueState.value = emptyValue
            /// Reset submitting state
            isSubmitting.value = false
            /// Post callback with reset state
onSubmit(kotlin.Pair<kotlin.String, kotlin.String>(StateHelpers.readValue(formState).code, valueState.value.textField.text), StateHelpers.readBoolean(isSubmitting))
    }
}
