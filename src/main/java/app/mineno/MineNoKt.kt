/*
 * Draws a circular score badge: a decorative image spinning endlessly behind two gauges of the
 * same size, with a score or a prompt text in the center. MineNoData decides everything shown.
 * Once isAllCompleted is true, the gauges use its potential and current health-span values and the
 * text shows the current one. Otherwise the gauges show fixed values and the text shows one of two
 * prompt strings. All layers share one centered Box, so later children draw over earlier ones.
 */
package app.mineno

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import app.ui.progress.progressIndicator
import summary.model.MineNoData
import ae.torvevik.pura.R

@Composable
fun MineNo(
    modifier: Modifier = Modifier,
    mineNoData: MineNoData,
    size: Dp = 130.dp,
    strokeWidth: Dp = 10.dp,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "Rotate")
    // The angle goes from 360 to 0 degrees over 2000 ms with linear easing, so the image turns one
    // full counter-clockwise circle every two seconds at constant speed. Each restart jumps back
    // to 360, which looks the same as 0, so the turn shows no visible jump.
    val angle by infiniteTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
        ),
        label = "Angle"
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.pura_pure_score_effect),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .rotate(angle)
        )

        // The gauges are 80% of the badge size, for example 104dp for the default 130dp, so the
        // rotating image extends past them on every side.
        val gaugeSize = size * 0.80f

        // Placeholder progress values until the score is complete
        val potentialSpan = if (mineNoData.isAllCompleted()) {
            mineNoData.potentialHealthSpan.toFloat() to AppTheme.colors.primary
        } else {
            88f to AppTheme.colors.primary
        }

        val currentSpan = if (mineNoData.isAllCompleted()) {
            mineNoData.currentHealthSpan.toFloat() to AppTheme.colors.secondary
        } else {
            75f to AppTheme.colors.secondary
        }

        // Values are on a 0 to 100 scale and are divided by 100 before being passed on, so the
        // placeholder 88 becomes 0.88. The potential gauge is added first, so the current gauge,
        // added second at the same size, is drawn over it.
        progressIndicator(
            modifier = Modifier.size(gaugeSize),
            diameter = potentialSpan.first / 100f,
            color = potentialSpan.second,
            strokeWidth = strokeWidth,
        )
        progressIndicator(
            modifier = Modifier.size(gaugeSize),
            diameter = currentSpan.first / 100f,
            color = currentSpan.second,
            strokeWidth = strokeWidth
        )

        // The cases are checked in order. A finished score shows currentHealthSpan formatted as an
        // integer. A complete profile with CybeVel uploaded but not yet approved gets the
        // calculating message. Any other state gets the prompt to calculate.
        val textOfScore = if (mineNoData.isAllCompleted()) {
            "%d".format(mineNoData.currentHealthSpan)
        } else if (
            mineNoData.isProfileCompleted &&
            mineNoData.isCybeVelUploaded &&
            !mineNoData.isCybeVelApproved
        ) {
            stringResource(R.string.pura_calculating_pure_score)
        } else {
            stringResource(R.string.pura_calculate_pure_score)
        }

        // The 32sp size is used only for the numeric score; both prompt strings use 12sp.
        val scoreTextStyle = if (mineNoData.isAllCompleted()) {
            MaterialTheme.typography.displaySmall.copy(fontSize = 32.sp)
        } else {
            MaterialTheme.typography.displaySmall.copy(fontSize = 12.sp)
        }

        Text(
            modifier = Modifier.padding(top = 3.dp),
            text = textOfScore,
            style = scoreTextStyle,
            textAlign = TextAlign.Center,
        )
    }
}
