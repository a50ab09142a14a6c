/*
 * Draws an Android Drawable as a Compose Painter. Alpha, colour filter and layout direction are
 * copied onto the drawable, and each draw resizes the drawable's bounds to the draw area. While
 * the painter is remembered, a DrawableCallback is installed so the drawable's self-invalidations
 * reach invalidationCount and intrinsicSize. Forgetting or abandoning the painter removes the
 * callback and stops any animation.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import ge.f_2
import je.e_2
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

/**
 * Internal wrapper to render a [Drawable] via a draw scope.
 */
internal class DrawablePainter(
  internal val drawable: Drawable
) : Painter(), RememberObserver {
  internal val invalidationCount = pe.c_2.u(0)
  internal val intrinsicSize = pe.c_2.u(f_2(getIntrinsicSize(drawable)))
  private val callback = lazy { DrawableCallback(this) }

  init {
    // Start from the drawable's intrinsic bounds when it has an intrinsic size.
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }

  override fun a(alpha: Float): Boolean {
    // Maps alpha from the 0..1 range to 0..255 and clamps anything outside it, e.g. 0.5 gives
    // 127.5, which rounds to 128.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override fun e(colorFilter: Canvas?): Boolean {
    drawable.colorFilter = colorFilter?.a
    return true
  }

  override fun f(layoutDirection: LayoutDirection) {
    drawable.setLayoutDirection(
      when (layoutDirection.ordinal) {
        // Ordinal 0 maps to LTR and 1 maps to RTL; any other ordinal throws.
        0 -> android.util.LayoutDirection.LTR
        1 -> android.util.LayoutDirection.RTL
        else -> throw NoWhenBranchMatchedException()
      }
    )
  }

  override fun h(): Long = (intrinsicSize.value as f_2).a

  override fun e_2.i() {
    val canvas = this.n0().a()
    // Read the invalidation count so that this draw is redone when the drawable
    // invalidates itself
    (invalidationCount.value as Number).toInt()

    // Update the Drawable's bounds
    drawable.setBounds(0, 0, f_2.d(this.b()).roundToInt(), f_2.b(this.b()).roundToInt())
    // Bounds are rounded from the draw size, e.g. 100.4 x 50.6 gives (0, 0, 100, 51); the finally
    // block makes n run even if draw throws.
    try {
      canvas.r()
      drawable.draw(he.c_2.a(canvas))
    } finally {
      canvas.n()
    }
  }

  override fun onRemembered() {
    // The callback is lazy, so the same DrawableCallback is reused across remember cycles.
    callback.value
      .let {
        drawable.callback = it
        drawable.setVisible(true, true)
      }
    (drawable as? Animatable)?.start()
  }

  override fun onForgotten() {
    (drawable as? Animatable)?.stop()
    drawable.setVisible(false, false)
    // With no callback, later invalidations and scheduling requests from the drawable no longer
    // reach this painter.
    drawable.callback = null
  }

  override fun onAbandoned() = onForgotten()
}
