/*
 * Draws an animated ring chart in which each map value becomes an arc whose sweep is its share of
 * 360 degrees, coloured by cycling through a list. On first composition the whole canvas spins
 * from 0 to 990 degrees. PieChart only wraps PieChartDraw in a Box that carries the caller's
 * modifier.
 */
package app.common

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors as LocalAppColorScheme

/**
 * The default colours are five theme colours read from LocalAppColors at the call site, and the
 * Box applies the caller's modifier.
 */
@Composable
fun PieChart(
    modifier: Modifier = Modifier,
    data: Map<String, Int>,
    strokeWidth: Dp = 35.dp,
    durationMillis: Int = 1000,
    colors: List<Color> = listOf(
        LocalAppColorScheme.current.primary,
        LocalAppColorScheme.current.secondary,
        LocalAppColorScheme.current.tertiary,
        LocalAppColorScheme.current.accent,
        LocalAppColorScheme.current.highlight,
    )
    ) {
    Box( modifier = modifier ) {
            PieChartDraw(
                data = data,
                strokeWidth = strokeWidth,
                durationMillis = durationMillis,
                colors = colors
            )
        }


}
@Composable
fun PieChartDraw(
    data: Map<String, Int>,
    strokeWidth: Dp,
    durationMillis: Int,
    colors: List<Color>
) {
    // An empty map gives a total of 0 and no arcs are drawn.
    val total = data.values.sum()

    // For example, {a=1, b=3} gives a total of 4 and sweeps of 90f and 270f.
    val pieChartData: List<Float> = data.values.map { 360f * it / total }
    val shouldAnimate = remember { mutableStateOf(false) }

    // 990 degrees is two and three-quarter turns, so the rest angle is 270 clockwise and the first
    // arc, which drawArc starts at 3 o'clock, ends up starting at 12 o'clock.
    val progress by animateFloatAsState(
        targetValue = if (shouldAnimate.value) 990f else 0f,
        animationSpec = tween(durationMillis, easing = FastOutSlowInEasing), label = ""
    )

    // Runs once on entering composition and flips the target, so the spin plays from 0 to 990.
    LaunchedEffect(true) {
        shouldAnimate.value = true
    }

    // Running start angle, advanced by each sweep so the arcs sit end to end.
    var startAngle = 0f

    // The rotation turns the finished drawing as a whole, so the arc angles never change.
    Canvas(modifier = Modifier.aspectRatio(1f).fillMaxSize(
        ).rotate(progress),
        onDraw = {
            pieChartData.forEachIndexed { index, value ->
                drawArc(
                    color = colors.get(index % colors.size),
                    startAngle = startAngle,
                    sweepAngle = value,
                    useCenter = false,
                    size = Size((size.width - strokeWidth.toPx()), (size .height - strokeWidth.toPx())),
                    topLeft = Offset(strokeWidth.toPx()/2, strokeWidth.toPx()/2),
                    style = Stroke(strokeWidth.toPx(), cap = StrokeCap.Butt)
                )
                startAngle += value
            }
        })
}
