/*
 * Renders a weight-entry step where the user picks a kilogram value from a list, sees it also in
 * pounds, and submits it through WeightViewModel. WeightScreen reads the uiState and weightOptions
 * flows, shows a spinner while loading, and otherwise passes plain values and callbacks to the
 * stateless WeightContent. Picker changes write the weight straight back into uiState, and the
 * button asks the view model to store it. Save results come back on weightFlow, which the screen
 * listens to for toasts and navigation.
 */
package app.ui.weight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.widget.Toast
import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.weight.WeightViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.update
import result.Result
import app.buttons.FilledButton
import app.common.NavBar
import app.common.PaddedContent
import app.theme.AppColorSchemeLocal
import app.theme.AppTypographyLocal

/**
 * Connects the view model to WeightContent. isSaveMode picks the button label and which callback
 * runs after a successful save, and pickerHeight is passed on unchanged as the picker's item
 * height.
 */
@Composable
fun WeightScreen(
    viewModel: WeightViewModel,
    modifier: Modifier = Modifier,
    isSaveMode: Boolean = false,
    pickerHeight: Float = 0F,
    onSave: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val itemHeight = pickerHeight
    // The picker's choices come from the view model, so they can change without WeightContent
    // holding any state of its own.
    val okUnitOptions by viewModel.weightOptions.collectAsState()
    // While loading, only the spinner is shown. The result listener below still starts, because it
    // sits outside this branch.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        WeightContent(
            modifier = modifier,
            onNextClick = viewModel::updateWeight,
            onSaveClick = viewModel::updateWeight,
            onBack = onNext,
            onWeightChange = { weight -> viewModel.uiState.update { it.copy(weight = weight) } },
            weightOptions = okUnitOptions,
            isSaveMode = isSaveMode,
            weight = uiState.weight,
            pickerHeight = itemHeight
        )
    }
    // With a constant key, the collector starts once when the screen enters composition and is not
    // restarted on recomposition. The context and isSaveMode it uses are the ones from that first
    // run.
    LaunchedEffect(key1 = true) {
        viewModel.weightFlow.collect { result ->
            when (result) {
                is Result.Success -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.pura_measurement_updated_success),
                        Toast.LENGTH_LONG
                    ).show()
                    if (isSaveMode) onNext() else onSave()
                }

                is Result.Error -> {
                    // The toast shows the exception's own message, so its wording comes from
                    // whatever failed.
                    Toast.makeText(
                        context,
                        result.exception.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> Unit
            }
        }
    }
}

/**
 * Stateless layout driven entirely by its parameters. The weight text, the pound text and the
 * button all come from weight, isSaveMode and the callbacks passed in.
 */
@Composable
fun WeightContent(
    modifier: Modifier = Modifier,
    onNextClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    onBack: () -> Unit = {},
    onWeightChange: (Float) -> Unit = {},
    weightOptions: PersistentList<Float>,
    isSaveMode: Boolean = false,
    weight: Float = 0F,
    pickerHeight: Float = 0F
) {
    PaddedContent(modifier = modifier) {
        // The column scrolls, so the tall fixed spacers still fit on short screens.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            NavBar(
                title = stringResource(R.string.pura_weight_title),
                onNavBackClick = onBack
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.pura_weight_body),
                color = AppColorSchemeLocal.current.bodyColor(),
                fontSize = 20.sp,
                style = AppTypographyLocal.current.baseStyle
            )
            Spacer(modifier = Modifier.height(120.dp))
            Box(contentAlignment = Alignment.Center) {
                // The pura_kg resource formats the raw Float weight.
                Text(
                    text = stringResource(R.string.pura_kg, weight),
                    color = AppColorSchemeLocal.current.valueColor(),
                    fontSize = 36.sp,
                    style = AppTypographyLocal.current.baseStyle
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // toInt cuts off the fraction rather than rounding. For example, 70 kg times
            // 2.2046226218 is 154.32, which shows as 154.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // kilograms to pounds
                Text(
                    text = stringResource(R.string.pura_lbs, (weight * 2.2046226218).toInt()),
                    fontSize = 24.sp,
                    style = AppTypographyLocal.current.baseStyle
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Picker reports each chosen value through onWeightChange, and that value comes back
            // in as weight to update both texts above.
            Picker(
                items = weightOptions,
                onValueChange = onWeightChange,
                itemHeight = pickerHeight
            )
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(28.dp))
            // In save mode the button is labelled Save and calls onSaveClick. Otherwise it is
            // labelled Next and calls onNextClick.
            FilledButton.drawFilledButton(
                text = if (isSaveMode) stringResource(R.string.pura_save) else stringResource(R.string.pura_next),
                onClick = if (isSaveMode) onSaveClick else onNextClick,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}
