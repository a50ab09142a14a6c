/*
 * UpdateNumberScreen collects the view model's uiState, passes it to the stateless
 * UpdateNumberContent and writes each reported edit back into that state. Edits arrive as code,
 * number and validity, and the next action hands the caller the stored code joined to the stored
 * number. UpdateNumberContent lays out a scrollable column with a nav bar, the phone input held
 * left-to-right, and a button whose enabled flag follows the number's error flag.
 */
package app.ui.screens

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.update_number.UpdateNumberViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.common.NavBar
import app.common.PaddedContent
import app.ui.updatenumber.UpdateNumberState
import kotlinx.coroutines.flow.update

@Composable
fun UpdateNumberScreen(
    viewModel: UpdateNumberViewModel,
    modifier: Modifier = Modifier,
    onNextClick: (String) -> Unit,
    onBackClick: () -> Unit = {}
) {
    val context = LocalContext.current

    // collectAsState recomposes this screen on every uiState emission, so the update calls below
    // come back here as the new state.
    val state by viewModel.uiState.collectAsState()
    // The next action reads uiState.value at click time, not the state captured at composition.
    // For example, code "+1" and number "5550100" produce "+15550100".
    UpdateNumberContent(
        modifier = modifier,
        state = state,
        onValueChange = {
                code, number, isValid ->
            viewModel.uiState.update {
                // The number's isError is the inverse of the reported validity, so a valid entry
                // clears it and enables the button. The code field's isError is set to true on
                // every edit.
                it.copy(phoneNumber = it.phoneNumber.copy(value = number, isError = !isValid),
                    phoneNumberCode = it.phoneNumberCode.copy(value = code, isError = true)
                )
            }
        },
        onNextClick = {
            onNextClick(viewModel.uiState.value.phoneNumberCode.value + viewModel.uiState.value.phoneNumber.value)
        },
        onBackClick = onBackClick
    )
}

@Composable
fun UpdateNumberContent(
    modifier: Modifier = Modifier,
    state: UpdateNumberState = UpdateNumberState(),
    onValueChange: (String, String, Boolean) -> Unit = {_,_,_->},
    onNextClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    var useYourNumber by remember { mutableStateOf("") }
    PaddedContent(modifier) {
        useYourNumber = stringResource(R.string.pura_use_your_number)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {

            NavBar(
                title = stringResource(R.string.pura_update_number),
                onNavBackClick = onBackClick
            )
            Spacer(Modifier.height(16.dp))

            // The input is laid out left-to-right even when the surrounding layout direction is
            // right-to-left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // ToggleContent's result is called at once by the trailing parentheses, so its
                // content composes inside the left-to-right provider.
                ToggleContent(
                    model = state,
                    onItemSelected = onValueChange
                )()
            }
            Spacer(Modifier.weight(1f))

            Spacer(Modifier.height(10.dp))
            // The button is enabled only while phoneNumber.isError is false, which depends on the
            // validity last reported through onValueChange.
            PrimaryButton.drawPrimaryButton(
                text = stringResource(R.string.pura_update_number),
                modifier = Modifier,
                enabled = !state.phoneNumber.isError,
                onClick = onNextClick
            )
            Spacer(Modifier.height(28.dp))

        }
    }
}
