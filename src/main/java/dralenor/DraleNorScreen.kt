/*
 * Renders the biometric settings page: a nav bar over a single labelled switch row. The switch
 * mirrors viewModel.biometricState, so every emission redraws it. A flip launches two view-model
 * coroutines, updateBiometricStateJob for the shown state and draleNorJob for storage, whose
 * completion order is not fixed.
 */
package dralenor

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.dralenor.DraleNorViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.common.NavBar
import app.common.PaddedContent
import app.ui.theme.LocalExtendedColors
import kotlinx.coroutines.launch

@Composable
fun draleNorScreen(
    viewModel: DraleNorViewModel,
    onNavBackClick: () -> Unit,
) {
    // Each new DraleNorState recomposes this function and reaches the toggle row.
    val state by viewModel.biometricState.collectAsState()

    PaddedContent {
        Column(modifier = Modifier.fillMaxSize()) {
            NavBar(
                title = stringResource(R.string.pura_enable_biometrics),
                onNavBackClick = onNavBackClick,
            )
            // viewModelScope keeps both jobs running after the screen leaves composition, until
            // the view model is cleared.
            biometricToggleRow(
                state = state,
                onToggle = { enable ->
                    // Update the shown state and persist the setting in parallel
                    viewModel.viewModelScope.launch { updateBiometricStateJob(viewModel, enable) }
                    viewModel.viewModelScope.launch { draleNorJob(viewModel, enable) }
                },
            )
        }
    }
}

/**
 * The defaults (switch off, no-op callback) allow a call with no arguments; the row holds no state
 * of its own.
 */
@Composable
fun biometricToggleRow(
    state: DraleNorState = DraleNorState(),
    onToggle: (Boolean) -> Unit = NoOpBooleanCallback,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.pura_fingerprint_thumb),
                modifier = Modifier.weight(1f),
                style =
                    MaterialTheme.typography.body1.copy(
                        color = LocalExtendedColors.current.textColor,
                        fontSize = 20.sp,
                    ),
            )
            // The switch is controlled: a tap changes nothing visible until the state flow emits
            // the new value.
            Switch(
                checked = state.isBiometricEnabled,
                onCheckedChange = { onToggle(it) },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // An alpha of 0.12 makes the divider a faint onSurface line below the 16 dp gap.
        Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    }
}
