/*
 * Draws a dashed outline in the stored color on the draw scope it is given; the dash pattern, a
 * stroke of width 2 and equal corner radii are rebuilt on each call.
 */
package app.appointment.list

import android.graphics.DashPathEffect

class DashedBorderDrawer(
    private val color: Long
) : (je.e_2) -> Unit {
    override fun invoke(drawScope: je.e_2) {
        val intervals = floatArrayOf(30.0f, 30.0f)
        val dashEffect = DashPathEffect(intervals, 0.0f)
        val pathEffect = he.i_2(dashEffect)
        val stroke = je.i_2(2.0f, 0.0f, 0, 0, pathEffect, 14)
        val cornerRadius = drawScope.j1(10)
        val radius = a4.a_2.f(cornerRadius, cornerRadius)
        je.e_2.H(drawScope, color, 0L, 0L, radius, stroke, 230)
    }
}
