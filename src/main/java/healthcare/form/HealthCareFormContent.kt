package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import androidx.compose.runtime.Composable
import healthcare.state.HealthCareEvent
import healthcare.state.HealthCareState
import id.c5_2
import pd.MutableState
import pd.State
import x00.CoroutineScope

@Composable
fun HealthCareFormContent(
    viewModel: HealthCareFormViewModel,
    pagerState: c5_2,
    errorState: MutableState<HealthCareEvent>,
    formState: State<HealthCareState>,
    onCancel: () -> Unit,
    onContinue: () -> Unit,
    onSubmitted: (String) -> Unit,
    onFieldChanged: (String) -> Unit,
    scope: CoroutineScope,
) {
    // Read once per composition and passed down as personalDetailsState.
    val personalState = HealthCareFormScreens.readState(formState)

    // New action objects are built on every recomposition; each keeps only the references passed
    // to it.
    HealthCareFormScreens.PersonalDetailsFields(
        onMaritalStatusDropdownExpanded = MaritalStatusLoader(
            viewModel, pagerState, errorState, scope
        ),
        onMaritalStatusChanged = ValueChangeHandler(viewModel),
        onAddressChanged = OpenDialogAction(
            scope, formState, viewModel, pagerState, errorState
        ),
        navigateBack = onCancel,
        onSubmitClick = ValidateAndSubmitAction(viewModel, onFieldChanged, formState),
        pd = onSubmitted,
        scopeBlock = onContinue,
        onDialogueTriggered = SetFlagAction(viewModel),
        personalDetailsState = personalState
    )
}
