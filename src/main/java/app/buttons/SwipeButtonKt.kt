/*
 * Renders a horizontal track with a draggable thumb that acts as a swipe-to-confirm button. A
 * swipeable state with two anchors, 0 at the start and 1 at the far end, drives three things: the
 * thumb's offset, the fading of the label, and the crossfade from arrow to completion icon. The
 * track width is read from layout constraints and fed back into the anchor distance, and onSwipe
 * runs when the state settles on anchor 1.
 */
package app.buttons

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import id.o3_2
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeButton(
    modifier: Modifier = Modifier,
    thumbSize: Dp = 52.dp,
    text: String,
    shape: Shape = MaterialTheme.shapes.small,
    containerColor: Color = MaterialTheme.colors.onSurface,
    contentColor: Color = MaterialTheme.colors.primaryVariant,
    onSwipe: () -> Unit = {},
    iconContent: @Composable () -> Unit = {},
    arrowIcon: @Composable () -> Unit = {}
) {

    val density = LocalDensity.current

    var thumbOffset by remember { mutableStateOf(3 * thumbSize) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    val swipeState = rememberSwipeableState(initialValue = 0)

    // Sets the travel distance in pixels so the thumb stops flush with the far edge. For example,
    // a 300dp track with a 52dp thumb gives 248dp of travel.
    val swipeRange = with(density) { thumbOffset.toPx() - thumbSize.toPx() }
    // Anchor 1 is the completed position; in RTL the track is mirrored
    val anchors = if (isRtl) {
        mapOf(swipeRange to 0, 0f to 1)
    } else {
        mapOf(0f to 0, swipeRange to 1)
    }

    val direction = remember {
        derivedStateOf {
            // Returns progress toward the end anchor, or 0 while moving back to the start. At a
            // fraction of 0.4 the label's alpha becomes 0.6.
            if (swipeState.progress.to == 1) swipeState.progress.fraction else 0f
        }
    }

    val isComplete = remember {
        derivedStateOf {
            // Flips the thumb icon once the drag is more than 70% of the way toward anchor 1,
            // before the swipe has settled.
            swipeState.progress.to == 1 && swipeState.progress.fraction > 0.7f
        }
    }

    LaunchedEffect(swipeState) {
        // Because of distinctUntilChanged, onSwipe runs once per arrival at anchor 1. It runs
        // again only if the value goes back to 0 and then returns to 1.
        snapshotFlow { swipeState.currentValue }
            .distinctUntilChanged()
            .collect { if (it == 1) onSwipe() }
    }

    // The gesture sits on the whole track, not just the thumb, so a drag that starts anywhere on
    // the track moves the thumb.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .swipeable(
                state = swipeState,
                anchors = anchors,
                thresholds = { _, _ -> o3_2() },
                orientation = Orientation.Horizontal
            )
            .background(
                containerColor,
                shape
            )
    ) {
        // Writing maxWidth here updates thumbOffset, which recomputes swipeRange and the anchors
        // to match the measured width.
        thumbOffset = maxWidth

        Text(
            text = text,
            color = MaterialTheme.colors.onError,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 14.dp)
                .alpha(1 - direction.value),
            style = MaterialTheme.typography.h5.copy(
                color = g0.d_2.a_5.current.a,
                fontSize = 18.sp
            )
        )

        Box(
            modifier = Modifier
                .offset {
                    IntOffset(
                        if (isRtl) {
                            // In RTL the raw offset runs from swipeRange at anchor 0 down to 0 at
                            // anchor 1. Subtracting it from swipeRange maps anchor 0 to x = 0 and
                            // anchor 1 to x = swipeRange, the same values as in LTR.
                            swipeRange.roundToInt() - swipeState.offset.value.roundToInt()
                        } else {
                            swipeState.offset.value.roundToInt()
                        },
                        0
                    )
                }
                .size(thumbSize)
                .shadow(2.dp, shape, clip = false)
                .background(contentColor, shape),
            contentAlignment = Alignment.Center
        ) {
            // Shows iconContent while isComplete is true and arrowIcon otherwise, animating
            // between the two whenever the 70% threshold is crossed.
            Crossfade(targetState = isComplete.value, label = "") { complete ->
                if (complete) {
                    iconContent()
                } else arrowIcon()
            }
        }
    }
}
