/*
 * Renders an activity widget preview chosen by the connected device: a WHOOP device shows strain,
 * and any other value shows calories. Both branches give ActivityInfoContent an already-loaded
 * state and add a caption.
 */
package app.home.cards

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import activityinfo.ui.ActivityInfoContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.health2.CardType
import state.LoadState as DataState
import app.domain.stats.WidgetType
import app.widgets.state.AddWidgetUIState
import app.widgets.state.WidgetsState
import id.LocalTypography
import id.Text

@Composable
fun StrainOrCaloriesItem(
    settings: AddWidgetUIState,
    data: WidgetsState,
    onSelect: (WidgetType) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A null deviceConnected would also fall to the calories branch, though AddWidgetSection
        // only calls this when it is non-null.
        when (settings.deviceConnected) {
            // Strain uses the ClickHandler and calories the TapHandler, but both send
            // WidgetType.HEALTH_CALORIES, so the selected type does not depend on the device.
            CardType.WHOOP -> {
                ActivityInfoContent(
                    activityInfoState = DataState.Success(data.strain),
                    onClick = remember(onSelect) { HealthCaloriesOrStrainClickHandler(onSelect) }
                )

                Spacer(modifier = Modifier.Companion.height(8.dp))

                Text(
                    text = stringResource(id = R.string.pura_strain),
                    style = LocalTypography.current.c,
                    fontSize = 16.sp
                )
            }

            else -> {
                // Default to Calories.
                ActivityInfoContent(
                    activityInfoState = DataState.Success(data.calories),
                    onClick = remember(onSelect) { HealthCaloriesOrStrainTapHandler(onSelect) }
                )

                Spacer(modifier = Modifier.Companion.height(8.dp))

                Text(
                    text = stringResource(id = R.string.pura_calories),
                    style = LocalTypography.current.c,
                    fontSize = 16.sp
                )
            }
        }
    }
}
