/*
 * Shows a screen for choosing which wearable to connect, with Fitbit and Whoop cards, a
 * transparent Garmin card and an optional Skip button. DeviceConfigScreen reads the view model's
 * UI state, writes the source tab into it and passes state and callbacks to the stateless
 * DeviceConfigContent. A card tap goes through onSelect, which compares the tapped CardType with a
 * known device to ask the view model for save success or error, then stores the tapped event as
 * sdkToBeConnected. When the view model raises nextToDeviceConfiguration, the screen passes that
 * event's label to onValueChange and lowers the flag again.
 */
package app.connect.ui

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.addressdetail.ComposeHelpers
import app.buttons.OutlinedTextButton
import app.challenge.award.ChangingDeviceDialog
import app.common.NavBar
import app.common.PaddedContent
import app.flow.ViewBindingUtils
import app.health2.CardType
import app.ui.widgets.ClickableCard
import com.onesignal.o0_2
import deviceconfig.DeviceConfigUIState
import hs.StringResources
import id.AppColorSchemeLocal
import id.AppText
import id.AppTypographyLocal
import kotlinx.coroutines.flow.update
import pe.MedicationMapper

/**
 * Stateful wrapper: the view model is the single source of state here, and all writes go through
 * mutableUiState.update.
 */
@Composable
fun DeviceConfigScreen(
    modifier: Modifier = Modifier, sourceDeviceNav: ChallengeTab = ChallengeTab.Other,
    onValueChange: (String) -> Unit = {},
    onBack: () -> (Unit) = {},
    onSkip: () -> (Unit) = {},
    viewModel: DeviceConfigViewModel,
) {
    // Delegated read, so each new emission of uiState recomposes this function and re-keys the
    // effect below.
    val uiState by viewModel.uiState.collectAsState()

    // This sits in the composition body, not in an effect, so every recomposition writes the
    // argument into sourceNav before any onSelect call reads it.
    viewModel.mutableUiState.update { state ->
        state.copy(sourceNav = sourceDeviceNav)
    }

    // Hand the chosen device on once the flag is raised, then clear the flag
    LaunchedEffect(uiState.nextToDeviceConfiguration) {
        // The effect restarts whenever the flag changes, including back to false, so this check
        // keeps the reset pass from forwarding a second time.
        if (uiState.nextToDeviceConfiguration) {
            // Passes the label of the event that onSelect stored most recently, not the card type.
            onValueChange(uiState.sdkToBeConnected.label)
            // Lowering the flag lets a later true value change the key and launch the effect
            // again.
            viewModel.mutableUiState.update {
                it.copy(
                    nextToDeviceConfiguration = false
                )
            }
        }
    }
    // The lambdas forward to the caller's callbacks unchanged.
    DeviceConfigContent(modifier,
        onValueChange = { label -> onValueChange(label) },
        onBack = { onBack() },
        onSkip = { onSkip() },
        uiState = uiState,
        onDismiss = {
            viewModel.mutableUiState.update {
                it.copy(
                    showChangeDeviceDialog = false
                )
            }
        },
        onSelect = { type, device ->
            if (viewModel.mutableUiState.value.sourceNav == ChallengeTab.Settings &&
                viewModel.mutableUiState.value.connectedDevice != null
            ) {
                // From Settings with a connected device, picking a different card counts as a
                // change. With connectedDevice FITBIT, tapping Whoop calls showSaveSuccess and
                // tapping Fitbit calls showSaveError.
                if (device != viewModel.mutableUiState.value.connectedDevice) {
                    // Save Success
                    viewModel.showSaveSuccess()
                } else
                // Same device error
                    viewModel.showSaveError()
            } else if (viewModel.mutableUiState.value.lastConnectedDevice != null) {
                // Otherwise the last connected device is compared in the same way, and if neither
                // device is known, the tap always ends in showSaveError.
                if (device != viewModel.mutableUiState.value.lastConnectedDevice) {
                    // Save Success
                    viewModel.showSaveSuccess()
                } else
                // Same device error
                    viewModel.showSaveError()
            } else
                viewModel.showSaveError()
            viewModel.mutableUiState.update {
                // This runs after the feedback call in every branch, so sdkToBeConnected always
                // holds the tapped card's event, even after an error.
                it.copy(
                    sdkToBeConnected = type,
                )
            }

        })

}

/**
 * Stateless body: it only reads uiState and reports taps through callbacks, so the defaults let it
 * render without a view model.
 */
@Composable
fun DeviceConfigContent(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    onBack: () -> (Unit) = {},
    onSkip: () -> (Unit) = {},
    uiState: DeviceConfigUIState = DeviceConfigUIState(),
    onDismiss: () -> Unit = {},
    onSelect: (ConfigureEvent, CardType) -> Unit = { _, _ -> },
) {
    PaddedContent(
        modifier = modifier,
    ) {
        val scrollState = rememberScrollState()
        // The scroll state is remembered, so the scroll position survives recomposition.
        Column(modifier = g_2.c.verticalScroll(scrollState)) {
            NavBar(
                onNavBackClick = onBack
            )

            AppText(
                StringResources.stringResource(id = R.string.pura_connect_your_device),
                style = AppTypographyLocal.typography.current.titleStyle
            )

            // The extra note is shown only when the screen was reached from the Challenges tab.
            if (uiState.sourceNav == ChallengeTab.Challenges) {
                AppText(
                    ComposeHelpers.spacedText(
                        spacer = Modifier,
                        height = 8f,
                        textResId = R.string.pura_connect_device_for_challenges_note
                    ),
                    fontSize = 12.sp,
                    style = AppTypographyLocal.typography.current.noteStyle,
                )
            }

            androidx.compose.foundation.layout.Spacer(
                modifier = g_2.h(
                    Modifier, 50f
                )
            )
            // The highlight flags are local to this composable, not part of uiState, so they start
            // false again whenever it re-enters composition. Each click sets one flag true and the
            // other two false.
            val isFitbitSelected = remember { MedicationMapper.stateOf(false) }
            val isGarminSelected = remember { MedicationMapper.stateOf(false) }
            val isWhoopSelected = remember { MedicationMapper.stateOf(false) }

            // The selected card colour is used only while this card's flag is set, and the same
            // rule applies to the next two backgrounds.
            val cardFitbitBackground = if (isFitbitSelected.value) {
                AppColorSchemeLocal.colors.current.selectedCardColor()
            } else {
                AppColorSchemeLocal.colors.current.cardColor()
            }

            val cardGarminBackground = if (isGarminSelected.value) {
                AppColorSchemeLocal.colors.current.selectedCardColor()
            } else {
                AppColorSchemeLocal.colors.current.cardColor()
            }

            val cardWhoopBackground = if (isWhoopSelected.value) {
                AppColorSchemeLocal.colors.current.selectedCardColor()
            } else {
                AppColorSchemeLocal.colors.current.cardColor()
            }
            ClickableCard(
                modifier = g_2.g(Modifier),
                onClick = {
                    isFitbitSelected.value = true
                    isGarminSelected.value = false
                    isWhoopSelected.value = false
                    onSelect(ConfigureEvent.ConfigureFitbit, CardType.FITBIT)
                },
                backgroundColor = cardFitbitBackground,
            ) {

                FitbitCardContent(uiState = uiState)
            }

            androidx.compose.foundation.layout.Spacer(
                modifier = g_2.j(
                    Modifier, 20f
                )
            )
            // Confirming the dialog forwards sdkToBeConnected's label directly, without the
            // nextToDeviceConfiguration flag. Dismissing it routes to onDismiss, which clears
            // showChangeDeviceDialog.
            if (uiState.showChangeDeviceDialog) {
                ChangingDeviceDialog(
                    modifier = modifier,
                    onDismiss = { onDismiss() }, onConfirm = {
                    onValueChange(uiState.sdkToBeConnected.label)
                })
            }
            // Same pattern as the Fitbit card, but it reports ConfigureWhoop with CardType.WHOOP.
            ClickableCard(
                modifier = g_2.g(Modifier),
                onClick = {
                    isGarminSelected.value = false
                    isFitbitSelected.value = false
                    isWhoopSelected.value = true
                    onSelect(ConfigureEvent.ConfigureWhoop, CardType.WHOOP)
                },
                backgroundColor = cardWhoopBackground,
            ) {

                WhoopDeviceContent(state = uiState)
            }

            androidx.compose.foundation.layout.Spacer(
                modifier = g_2.j(
                    Modifier, 20f
                )
            )

            // This card is drawn with alpha 0 and empty content. Its click calls onValueChange
            // with the Garmin label directly, bypassing onSelect and the view model.
            ClickableCard(
                modifier = g_2.g(Modifier).alpha(0f), onClick = {
                    isGarminSelected.value = true
                    isFitbitSelected.value = false
                    isWhoopSelected.value = false
                    onValueChange(ConfigureEvent.ConfigureGarmin.label)
                }, backgroundColor = cardGarminBackground, content = {})

            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.weight(1f)
            )
            // Skip is offered on every entry except from Challenges.
            if (uiState.sourceNav != ChallengeTab.Challenges) {
                Box(modifier = Modifier.padding(vertical = 10.dp)) {
                    OutlinedTextButton.drawOutlinedButton(
                        text = StringResources.stringResource(R.string.pura_skip),
                        onClick = { onSkip() }, modifier = g_2.g(Modifier).align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}
