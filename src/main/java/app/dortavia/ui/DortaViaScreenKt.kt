/*
 * Renders a screen for a MineNoData result that loads asynchronously, with a navigation bar above
 * content chosen by the LoadState. DortaViaScreen owns the Column. DortaViaContent is a
 * ColumnScope extension that fills it with a centered spinner while loading, or the exception
 * message on failure. On success it shows a message, a gauge, two year labels and a retake button.
 * Callbacks pass straight through, and the screen keeps no state of its own.
 */
package app.dortavia.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton.drawFilledButton
import app.common.NavBar
import app.common.PaddedContent
import app.common.StyledText
import app.mineno.MineNo
import app.mineno.YearsLabel
import app.ui.theme.LocalExtendedColors
import id.c9_2
import state.LoadState
import summary.model.MineNoData

/**
 * This is a stateless entry point, so recomposing with a new dortaViaState is what switches the
 * displayed branch.
 */
@Composable
fun DortaViaScreen(
    dortaViaState: LoadState<MineNoData>,
    onNavBackClick: () -> Unit,
    onRetakeClick: () -> Unit,
) {
    PaddedContent {
        Column(modifier = g_2.c) {
            // The title style copies body1 from c9_2.b.current and replaces only its color with
            // the extended titleTextColor.
            NavBar(title = stringResource(R.string.pura_pure_score_calculated), style = c9_2.b.current.body1.copy(color = LocalExtendedColors.current.titleTextColor), onNavBackClick = onNavBackClick)

            // DortaViaContent extends ColumnScope, so it must be called inside this Column for
            // its weight modifiers to take effect.
            DortaViaContent(dortaViaState = dortaViaState, onRetakeClick = onRetakeClick)
        }
    }
}

@Composable
fun ColumnScope.DortaViaContent(
    dortaViaState: LoadState<MineNoData>,
    onRetakeClick: () -> Unit,
) {
    // Any LoadState other than Loading, Failure or Success falls to the else branch and renders
    // nothing below the nav bar.
    when(dortaViaState){
        LoadState.Loading -> {
            // Modifier.weight is only available inside ColumnScope, which is why DortaViaContent
            // is declared as a ColumnScope extension.
            Box(
                modifier = g_2.g(Modifier.weight(1f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
        is LoadState.Failure -> {
            Box(
                modifier = g_2.g(Modifier.weight(1f)),
                contentAlignment = Alignment.Center
            ) {
                // A failure whose exception has no message shows an empty string instead.
                StyledText(text = dortaViaState.exception.message ?: "")
            }
        }
        is LoadState.Success -> {
            Text(text = stringResource(R.string.pura_pure_score_home_message))

            // The gauge is centered inside this weighted box, between the message text and the
            // label row.
            Box(modifier = g_2.g(Modifier.weight(1f))) {
                MineNo(
                    modifier = Modifier.align(Alignment.Center),
                    mineNoData = dortaViaState.data,
                    size = 194.dp,
                    strokeWidth = 20.dp,
                )
            }

            // SpaceBetween pushes the current-score label to the start edge and the
            // potential-score label to the end edge.
            Row(
                modifier = g_2.g(Modifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both labels read from the same Success data, so current and potential values
                // always come from one load.
                YearsLabel(
                    years = dortaViaState.data.currentHealthSpan,
                    text = stringResource(R.string.pura_current_pure_score),
                    color = LocalExtendedColors.current.currentScoreColor
                )

                YearsLabel(
                    years = dortaViaState.data.potentialHealthSpan,
                    text = stringResource(R.string.pura_potential_pure_score),
                    color = LocalExtendedColors.current.potentialScoreColor
                )
            }

            Spacer(modifier = Modifier.height(26.dp))

            // Retake only invokes onRetakeClick, so any reload must come from the caller supplying
            // a new dortaViaState.
            drawFilledButton(
                text = stringResource(R.string.pura_retake),
                modifier = Modifier,
                onClick = onRetakeClick
            )
        }
        else -> { /* no-op */ }
    }
}
