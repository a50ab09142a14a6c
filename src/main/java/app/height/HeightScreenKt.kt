/*
 * Shows a height-entry screen with a spinner while the view model's state is loading, and
 * otherwise a form. In the form, each value picked on the vertical selector is written straight
 * into the view model's mutable height state, which flows back as the centimetre and
 * feet-and-inches readings. The button calls updateHeight in both modes, and the outcome arrives
 * later on heightEventsFlow. A MeasureResultCollector handles that outcome with a toast, then
 * navigates back or reports completion.
 */
package app.height

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.height.HeightViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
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
import app.buttons.FilledButton
import app.common.NavBar
import app.common.ScreenContainer
import kotlinx.coroutines.flow.update
import util.AddressParser
import kotlinx.collections.immutable.toImmutableList
import app.ui.widgets.VerticalRangeSelector

@Composable
fun HeightScreen(
    viewModel: HeightViewModel,
    modifier: Modifier = Modifier,
    isSaveMode: Boolean = false,
    initialHeight: Float = 0f,
    onCompleted: (Boolean) -> Unit = {},
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // The State object itself is kept, not just its value, so the collector can read the latest
    // height state when a result arrives.
    val heightState = viewModel.heightState.collectAsState()
    val state by heightState

    if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        // Both onNext and onSave go to updateHeight, so the modes differ only in the button label
        // and in what MeasureResultCollector does afterwards. sliderValue comes from
        // initialHeight, not state.height, so the caller fixes the selector's starting position
        // while the readings follow the state.
        HeightFormContent(
            modifier = modifier,
            isSaveMode=isSaveMode,
            onNext = viewModel::updateHeight,
            onSave = viewModel::updateHeight,
            onBack = onBack,
            onValueChange = { height ->
                viewModel._heightState.update { currentState ->
                    currentState.copy(height = height)
                }
            },
            sliderValue = initialHeight.toInt(),
            height = state.height
        )
    }

    // Event handling
    LaunchedEffect(Unit) {
        // Keyed on Unit, collection starts once when HeightScreen enters composition and is
        // cancelled when it leaves, so recompositions do not start extra collectors.
        viewModel.heightEventsFlow.collect(
            MeasureResultCollector(context,isSaveMode,onBack,onCompleted,heightState)
        )
    }
}

/**
 * Draws only from the values and callbacks it is passed. height feeds the text readings,
 * sliderValue positions the selector, and selector changes go out through onValueChange.
 */
@Composable
fun HeightFormContent(
    modifier: Modifier = Modifier,
    isSaveMode: Boolean = false,
    onNext: () -> Unit = {},
    onSave: () -> Unit = {},
    onBack: () -> Unit = {},
    onValueChange: (Int) -> Unit = { },
    sliderValue: Int = 0,
    height: Int = 0,
) {

    ScreenContainer(modifier = modifier) {
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
        ) {
            NavBar(title = stringResource(R.string.pura_height_title), onNavBackClick = onBack);
            Spacer(Modifier.Companion.height(8.dp))
            Text(
                text = stringResource(R.string.pura_weight_body),
                color = MaterialTheme.colorScheme.inverseSurface,
                fontSize = 20.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.Companion.height(28.dp))
            // weight(1f) gives this row all column height left after the fixed items, and the
            // selector fills that height.
            Row(
                modifier = Modifier.Companion
                    .weight(1f)
            ) {
                // The centimetre height is split into the two numbers substituted, feet first,
                // into the ft/in string below.
                val (feet, inches) = AddressParser.toFeetAndInches(height)
                // A fixed 150 by 250 dp box with bottom-centre alignment keeps the readings near
                // the bottom of the row.
                Box(
                    modifier = Modifier.Companion.width(150.dp).height(250.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column {
                        Text(
                            text = stringResource(R.string.pura_height_cm, height),
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 36.sp
                            )
                        )
                        Text(
                            text = stringResource(R.string.pura_height_ft_in).format(feet, inches),
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = 24.sp)
                        )
                    }
                }

                // The weighted spacer pushes the selector to the row's right edge.
                Spacer(Modifier.Companion.weight(1f))

                // There are 111 whole values from 220 down to 110, so the first item is 220 and
                // the last is 110.
                VerticalRangeSelector(
                    modifier = Modifier.Companion.fillMaxHeight(),
                    data = (220 downTo 110).toList().toImmutableList(),
                    value = sliderValue,
                    onSelectedValueChange = onValueChange
                )
            }

            Spacer(Modifier.Companion.height(28.dp))

            FilledButton.drawFilledButton(
                text = stringResource(if (isSaveMode) R.string.pura_save else R.string.pura_next),
                onClick = if (isSaveMode) onSave else onNext,
                modifier = Modifier.Companion.fillMaxWidth()
            )

            Spacer(Modifier.Companion.height(28.dp))
        }
    }
}
