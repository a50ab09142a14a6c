/*
 * Draws a progress track with a round thumb icon on top of it and a "start | end" label
 * underneath. The track and the label write their measured pixel sizes into remembered state. The
 * next composition uses those sizes to place the thumb and the label horizontally at the given
 * fraction. Both positions are clamped so that neither runs past the ends of the track.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.ui.theme.LocalExtendedColors
import app.util.pxToDp

/**
 * The fraction value sets both the indicator fill and the horizontal positions, and the clamps
 * keep the thumb and label inside the track.
 */
@Composable
fun RangeSelector(
    modifier: Modifier = Modifier,
    fraction: Float, // 0f → 1f
    startIndex: Int = 0,
    endIndex: Int = 0,
    activeColor: Color = Color(0xFFFFED48),
    inactiveColor: Color = LocalExtendedColors.current.trackInactive,
    iconRes: Int = R.drawable.pura_ic_streak_progress_indicatror
) {
    // Both sizes start at zero and are filled only after the first layout pass, so the first frame
    // places the thumb and label as if the track had no width.
    var trackSize by remember { mutableStateOf(IntSize.Zero) }
    // With a 300dp track, a 60dp label and fraction 0.5, the label starts at 150-30=120dp. Before
    // the track is measured, the upper bound is the label width minus itself, which is 0dp, so the
    // label stays at the left edge.
    var labelSize by remember { mutableStateOf(IntSize.Zero) }

    // Centers the label under the current progress, kept inside the track
    val labelOffset = (trackSize.width.pxToDp() * fraction - labelSize.width.pxToDp() / 2)
        .coerceIn(
            0.dp,
            (if (trackSize.width.pxToDp() == 0.dp) labelSize else trackSize).width.pxToDp() - labelSize.width.pxToDp()
        )
    Column {

        // TRACK
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // onGloballyPositioned stores the measured track size, which triggers recomposition so
            // the thumb and label use the real width.
            LinearProgressIndicator(
                progress = fraction,
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth()
                    .onGloballyPositioned { trackSize = it.size },
                color = activeColor,
                trackColor = inactiveColor,
                strokeCap = StrokeCap.Round
            )
            // The thumb is placed after the indicator inside the same centered Box, so it draws on
            // top of the track and receives the track width in dp.
            RangeSelectorThumb(
                fraction = fraction,
                width = trackSize.width.pxToDp(),
                iconRes = iconRes
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

// CENTER TEXT
        Box(modifier = Modifier.fillMaxWidth()) {
            // Each bound is formatted through the same string resource and joined with a bar. The
            // label's measured width feeds back into labelOffset.
            Text(
                text = "${stringResource(R.string.coreui_int_format, startIndex)} | ${stringResource(R.string.coreui_int_format, endIndex)}",
                modifier = Modifier
                    .offset(x = labelOffset)
                    .onGloballyPositioned { labelSize = it.size },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = LocalExtendedColors.current.textPrimary,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

/**
 * Positions a 24dp circular icon so its center lines up with the fraction of the given width.
 */
@Composable
fun RangeSelectorThumb(fraction: Float, width: Dp, iconRes: Int) {
    val iconSize = 24.dp
    // Subtracting 12dp, half the icon, centers the icon on the progress point. With width 200dp
    // and fraction 0.05, the raw value 10-12=-2dp clamps to 0. A zero width falls back to 24dp, so
    // the upper bound becomes 0dp instead of negative.
    val thumbOffset = (width * fraction - 12.dp)
        .coerceIn(0.dp, (if (width == 0.dp) 24.dp else width) - iconSize)
    // Because width is applied before fillMaxWidth, the box takes the passed track width.
    Box(
        Modifier
            .width(width)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .clip(CircleShape)
                .border(1.dp, Color(0xFFFFED48), CircleShape)
                .background(LocalExtendedColors.current.thumbBackground),
            contentAlignment = Alignment.Center
        ) {
            // Padding comes after size, so the image is inset 4dp on each side within the 24dp
            // circle.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .clip(CircleShape)
                    .padding(4.dp),
                tint = Color(0xFFFFED48)
            )
        }
    }
}
