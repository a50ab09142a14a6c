/*
 * Places the progress label along the bar. When invoked with a placement scope, it computes an x
 * offset from the fraction, the constraints and the placeable's u, and places the placeable at
 * that x with y 0.
 */
package app.ui.progress

import androidx.compose.ui.layout.Placeable
import com.onesignal.o0_2
import app.function.l_2
import kotlin.jvm.internal.Lambda
import p00.m_2
import wz.v_2

class PercentPlacement(
    private val fraction: Float,
    private val constraints: Long,
    private val placeable: Placeable,
) : Lambda<v_2>(1), l_2<Placeable.a_2, v_2> {
    override operator fun invoke(place: Placeable.a_2): v_2 {
        // Centre the placeable on the fraction point, kept inside the available width
        val targetX = rf.a_2.h(constraints) * fraction - placeable.u / 2
        val x = m_2.N(targetX.toInt(), 0, rf.a_2.h(constraints) - placeable.u)
        Placeable.a_2.h(place, placeable, o0_2.b(x, 0))
        return v_2
    }
}
