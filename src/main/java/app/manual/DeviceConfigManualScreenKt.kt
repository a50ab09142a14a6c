/*
 * DeviceConfigManualScreen connects a DeviceConfigViewModel to the stateless
 * ProviderSelectionContent. It turns view-model events into toasts through ConfigResultCollector
 * and reads savingState. When a provider is chosen, it launches ConfigureFitDeviceCoroutine.
 * ProviderSelectionContent compares deviceType with ConfigureEvent labels to pick a heading and
 * body. Only the Fitbit and Whoop labels get body content and an Allow button, and that button
 * passes the matching CardType back up. Once isSaving becomes true, the body is dropped and onDone
 * is triggered instead.
 */
package app.manual

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.buttons.FilledButton
import app.common.NavBar
import app.common.ScreenContainer
import app.connect.ui.ConfigureEvent
import app.connect.ui.ConfigureFitDeviceCoroutine
import app.health2.CardType
import kotlinx.coroutines.launch

/**
 * deviceType is passed through unchanged, and the screen keeps no state of its own apart from what
 * it reads from the view model.
 */
@Composable
fun DeviceConfigManualScreen(
    modifier: Modifier = Modifier,
    onDone: () -> Unit = NoOpAction,
    onBack: () -> Unit = NoOpCallback,
    deviceType: String,
    viewModel: DeviceConfigViewModel
) {

    val context = LocalContext.current
    // Keying on the events flow restarts collection if a different flow instance appears.
    // Collection is cancelled when the screen leaves composition, because collect suspends until
    // then.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect(ConfigResultCollector(context))
    }

    // Each savingState emission recomposes the screen with the new value, and that value decides
    // whether the body or the onDone effect is shown.
    val isSaving by viewModel.savingState.collectAsState()

    ProviderSelectionContent(
        modifier = modifier,
        onDone = onDone,
        onBack = onBack,
        deviceType = deviceType,
        isSaving = isSaving,
        onProviderSelected = { type ->
            viewModel.viewModelScope.launch {
                app.connect.ui.ConfigureFitDeviceCoroutine(viewModel, type)
            }
        }
    )

}

/**
 * With every argument left at its default, deviceType is the Fitbit label, so the Fitbit heading,
 * content and button are shown and every callback does nothing.
 */
@Composable
fun ProviderSelectionContent(
    modifier: Modifier = Modifier,
    onDone: () -> Unit = EmptyAction,
    onProviderSelected: (CardType) -> Unit = EmptyProviderCallback,
    onBack: () -> Unit = EmptyAction2,
    deviceType: String = ConfigureEvent.ConfigureFitbit.label,
    isSaving: Boolean = false,
) {
    // The saved value starts as an empty string and is overwritten during composition by the when
    // below. If deviceType matches none of the three labels, the value is never set, so the
    // heading stays at its saved value, which is blank on first show.
    var deviceName by rememberSaveable(init = EmptyStringState)

    ScreenContainer(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            NavBar(onNavBackClick = onBack)

            // The Google Fit label only sets a heading, because the body branch below has no case
            // for it, so that screen shows a title and no button.
            when {
                deviceType == ConfigureEvent.ConfigureFitbit.label -> deviceName =
                    stringResource(id = R.string.pura_fitbit)

                deviceType == ConfigureEvent.ConfigureGoogleFit.label -> deviceName =
                    stringResource(id = R.string.pura_google_fit)

                deviceType == ConfigureEvent.ConfigureWhoop.label -> deviceName =
                    stringResource(id = R.string.pura_whoop)
            }
            Text(text = deviceName, style = MaterialTheme.typography.displaySmall)

            Spacer(modifier = Modifier.height(50.dp))

            // While saving, neither content nor button is drawn. onDone runs once each
            // time isSaving turns true.
            if (isSaving) {
                LaunchedEffect(Unit) {
                    onDone()
                }
            } else {
                if (deviceType == ConfigureEvent.ConfigureFitbit.label) {
                    FitbitManualContent.render()

                    Spacer(modifier = Modifier.weight(1f))

                    FilledButton.drawFilledButton(
                        text = stringResource(R.string.pura_allow),
                        onClick = remember(onProviderSelected) { SelectFitbitAction(onProviderSelected) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp)
                    )
                } else if (deviceType == ConfigureEvent.ConfigureWhoop.label) {
                    WhoopManualContent.render()

                    Spacer(modifier = Modifier.weight(1f))

                    FilledButton.drawFilledButton(
                        text = stringResource(R.string.pura_allow),
                        onClick = remember(onProviderSelected) { SelectWhoopAction(onProviderSelected) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp)
                    )
                }
            }
        }
    }
}
