/*
 * Builds a horizontal progress bar in Compose. A Column may hold a percentage label, whose custom
 * layout positions it through PercentPlacement, and then a Box that stacks two drawIndicator
 * calls. drawIndicator reads the layout direction and passes the sized modifier and a remembered
 * LineCapDrawer to q_2.a. The full track is drawn first at fraction 1f, and the filled part is
 * drawn on top of it in the main color.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import he.v_2
import id.c9_2
import id.h1_2
import id.z8_2
import tc.q_2
import ue.f0_2
import xz.z_2

@Composable
fun drawIndicator(
    modifier: Modifier = Modifier,
    diameter: Float = 12f,
    color: Long,
    fraction: Float,
) {
    // The right-to-left flag goes to LineCapDrawer, so the drawing can depend on the current
    // layout direction.
    val rtl = q1_2.k_4.current == LayoutDirection.Rtl
    val paint = g_2.h(modifier, diameter)
    // The drawer is kept across recompositions and rebuilt only when the fraction, diameter,
    // direction or color changes.
    val lcp = remember(fraction, diameter, rtl, color) {
        LineCapDrawer(fraction, diameter, rtl, color)
    }
    q_2.a(paint, lcp)
}

@Composable
fun LinearProgressBar(
    modifier: Modifier = Modifier,
    fraction: Float,
    showLabel: Boolean = false,
    height: Float = 12f,
    color: Long = h1_2.a_5.current.g(),
    trackColor: Long = v_2.b(h1_2.a_5.current.g(), 0.4f),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The label text truncates toward zero, so a fraction of 0.456 shows "45%".
        if (showLabel) {
            // The measure policy is remembered per fraction, so a new fraction yields a new
            // PercentPlacement for the label.
            Layout(
                content = {
                    z8_2.b(
                        text = "${(fraction * 100).toInt()}%",
                        style = TextStyle.a(0, 0, 16777213, 0L, gg.a_2.r(12), 0L, 0L, 0L, null, c9_2.b.current.c, null, null, null, null))
                },
                measurePolicy = remember(fraction) {
                    // Full available width, label height; the label follows the fraction point
                    object : MeasurePolicy {
                        override fun measure_3p2s80s(scope: f0_2, measurables: List<Measurable>, constraints: Long): MeasureResult {
                            // Only the first measurable is measured, because the content emits a
                            // single text element.
                            val placeable = measurables[0].g0(constraints)
                            // The layout width comes from h(constraints) and the height from the
                            // label's v. PercentPlacement then moves the label horizontally within
                            // that width.
                            return scope.N0(
                                rf.a_2.h(constraints),
                                placeable.v,
                                z_2.u,
                                PercentPlacement(fraction, constraints, placeable))
                        }
                    }
                },
            )
        }
        // Children are drawn in order, so the track comes first and the filled indicator is
        // painted over it.
        Box(contentAlignment = Alignment.CenterStart) {
            drawIndicator(
                g_2.g(Modifier),
                height,
                trackColor,
                1f)
            // When the fraction is zero, the filled indicator is skipped and only the track shows.
            if (fraction != 0f) drawIndicator(g_2.g(Modifier), height, color, fraction)
        }
    }
}
