/*
 * JoinGroupScreen observes the view model's uiStateFlow as Compose state. While loading, it shows
 * a centered progress indicator; otherwise it shows an optional error dialog over the form. Field
 * edits write into the shared uiStateFlow and clear that field's error flag. Submit validates the
 * email and group code, flags every field that fails, and launches joinGroup in the view model's
 * scope only when both pass. Join results from eventFlow go to JoinGroupEventCollector, which
 * either raises the error dialog or passes the group id, code and email to onJoin.
 * JoinGroupContent only renders the given state and reports input through callbacks that default
 * to no-op objects.
 */
package app.joingroup

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.join_group.JoinGroupScreenViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import buttons.AppButton
import common.ContentContainer
import common.ValidationError
import dialogs.LongtermShareErrorDialog
import app.joingroup.state.JoinGroupState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.search.TextField as AppTextField

/**
 * Connects [JoinGroupContent] to the [JoinGroupScreenViewModel].
 * JoinGroupContent is a pure composable; the state handling
 * is done here.
 */
@Composable
public fun JoinGroupScreen(
    viewModel: JoinGroupScreenViewModel,
    onJoin: (groupId: String, groupCode: String, email: String) -> Unit,
) {
    // Collect state from StateFlow
    val uiState by viewModel.uiStateFlow.asStateFlow().collectAsState()

    // Handle one-time events
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection starts when the screen enters composition and is
        // cancelled when it leaves. It is not restarted when viewModel or onJoin change, so the
        // collector keeps the instances from its first launch.
        viewModel.eventFlow.collect(JoinGroupEventCollector(viewModel, onJoin))
    }

    // Show loading indicator
    if (uiState.isLoading) {
        // While isLoading is true, the form and any error dialog are not composed, so nothing can
        // be edited or submitted.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        // Show error dialog
        if (uiState.isShowError) {
            // The dialog stays until it is dismissed, which clears isShowError. The form is still
            // composed behind it.
            LongtermShareErrorDialog(
                message = uiState.errorMessage,
                onDismiss = { viewModel.uiStateFlow.update { it.copy(isShowError = false) } },
            )
        }

        // Show main content
        JoinGroupContent(
            state = uiState,
            onEmailChange = { email ->
                viewModel.uiStateFlow.update { currentState ->
                    currentState.copy(
                        email = currentState.email.copy(
                            value = email,
                            isError = false,
                        ),
                    )
                }
            },
            onGroupCodeChange = { groupCode ->
                viewModel.uiStateFlow.update { currentState ->
                    currentState.copy(
                        groupCode = currentState.groupCode.copy(
                            value = groupCode,
                            isError = false,
                        ),
                    )
                }
            },
            onSubmit = {
                val groupCode = uiState.groupCode.text
                val emailId = uiState.email.text
                val stateFlow = viewModel.uiStateFlow
                var isValid = true
                if (!viewModel.emailValidator.isValid(stateFlow.value.email.text)) {
                    // The checks read the latest stateFlow.value. The groupCode and emailId passed
                    // to joinGroup come from the uiState captured when this lambda was created.
                    stateFlow.update {
                        // Setting isError makes the animated message appear under the field. The
                        // next email edit clears it again through onEmailChange.
                        it.copy(email = it.email.copy(isError = true, invalidMessage = ValidationError.INVALID_GROUP_EMAIL))
                    }
                    // There is no early return, so an invalid email and an empty code are both
                    // flagged in a single submit.
                    isValid = false
                }
                if (stateFlow.value.groupCode.text.isEmpty()) {
                    // Only emptiness is checked here. The button is enabled only when the code has
                    // exactly six characters.
                    stateFlow.update {
                        it.copy(groupCode = it.groupCode.copy(isError = true, invalidMessage = ValidationError.INVALID_GROUP_CODE))
                    }
                    isValid = false
                }
                if (isValid) {
                    // The call runs in viewModelScope, so it is not tied to this composable's
                    // lifetime. Nothing here reads a result back from it.
                    viewModel.viewModelScope.launch {
                        viewModel.joinGroup(groupCode, emailId)
                    }
                }
            },
        )
    }
}

/**
 * Form for joining a group with an email and a six-character group code.
 */
@Composable
public fun JoinGroupContent(
    state: JoinGroupState = JoinGroupState(),
    onEmailChange: (String) -> Unit = NoOpStringConsumer,
    onGroupCodeChange: (String) -> Unit = NoOpStringConsumerTwo,
    onSubmit: () -> Unit = NoOpAction,
) {
    ContentContainer {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 30.dp, bottom = 20.dp),
        ) {
            // The title and description share the displaySmall style, with font sizes overridden
            // to 16sp and 12sp.
            Text(
                text = stringResource(R.string.pura_join_group),
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 16.sp),
            )
            Spacer(modifier = Modifier.height(26.dp))
            Text(
                text = stringResource(R.string.pura_join_group_desc),
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 12.sp),
            )
            Spacer(modifier = Modifier.height(50.dp))
            // The email field's text and error flag both come from state.email. Each change goes
            // to onEmailChange, which in JoinGroupScreen also resets isError.
            AppTextField(
                modifier = Modifier,
                value = state.email.text,
                onValueChange = onEmailChange,
                singleLine = true,
                isError = state.email.isError,
                label = JoinGroupComposables.workEmailTitleLambda,
                placeholder = { Text(text = stringResource(R.string.pura_email_hint)) },
                leadingIcon = JoinGroupComposables.workEmailIconLambda,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            // The message is shown only while state.email.isError is true, and EmailErrorContent
            // reads its text from the same state.
            AnimatedVisibility(visible = state.email.isError) {
                EmailErrorContent(state)
            }
            Spacer(modifier = Modifier.height(30.dp))
            // The group code field mirrors the email field, with maxLength set to 6 and a number
            // keyboard requested.
            AppTextField(
                modifier = Modifier,
                value = state.groupCode.text,
                onValueChange = onGroupCodeChange,
                singleLine = true,
                isError = state.groupCode.isError,
                maxLength = 6,
                label = JoinGroupComposables.groupCodeTitleLambda,
                placeholder = { Text(text = stringResource(R.string.pura_group_code_hint)) },
                leadingIcon = JoinGroupComposables.groupCodeIconLambda,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            AnimatedVisibility(visible = state.groupCode.isError) {
                GroupCodeErrorContent(state)
            }
            // This weighted spacer takes the remaining column height, which pushes the button to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The button is enabled once a full code and an email are entered
            val isEnabled = state.groupCode.text.length == 6 && state.email.text.isNotEmpty()
            Box(modifier = Modifier.padding(vertical = 10.dp)) {
                // Because the wrapper is remembered with onSubmit as its key, the same
                // ClickActionWrapper is reused while onSubmit stays equal. A new one is created
                // whenever onSubmit changes.
                val onClick = remember(onSubmit) { ClickActionWrapper(onSubmit) }
                // With an email entered, a code of "12345" leaves the button disabled and "123456"
                // enables it. An empty email keeps it disabled whatever the code is.
                AppButton(
                    text = stringResource(R.string.pura_join_group),
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    enabled = isEnabled,
                )
            }
        }
    }
}
