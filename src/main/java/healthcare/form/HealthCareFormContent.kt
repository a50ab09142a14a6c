/*
 * Builds the personal details form by passing the current state snapshot and a set of handler
 * objects to PersonalDetailsFields. Each handler wraps the view model, and some also wrap the
 * sheet state, error state or coroutine scope, so UI events reach the view model through them. New
 * handler instances are created each time this composable runs.
 */
package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import healthcare.state.HealthCareEvent
import healthcare.state.HealthCareState
import kotlinx.coroutines.CoroutineScope

@Composable
fun HealthCareFormContent(
    viewModel: HealthCareFormViewModel,
    pagerState: ModalBottomSheetState,
    errorState: MutableState<HealthCareEvent?>,
    formState: State<HealthCareState>,
    onCancel: () -> Unit,
    onContinue: () -> Unit,
    onSubmitted: (String) -> Unit,
    onFieldChanged: (String) -> Unit,
    scope: CoroutineScope,
) {
    val personalState = formState.value

    PersonalDetailsFields(
        onMaritalStatusClick = MaritalStatusLoader(
            viewModel, pagerState, errorState, scope
        ),
        onAddressChange = ValueChangeHandler(viewModel),
        onInsuranceClick = OpenDialogAction(
            scope, formState, viewModel, pagerState, errorState
        ),
        onBackClick = onCancel,
        onNextClick = ValidateAndSubmitAction(viewModel, onFieldChanged, formState),
        onSehaChange = onSubmitted,
        onTermsClick = onContinue,
        onAgreeChange = SetFlagAction(viewModel),
        state = personalState
    )
}
