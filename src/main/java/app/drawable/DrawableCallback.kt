/*
 * Drawable.Callback that reports a drawable's self-invalidation to its DrawablePainter by bumping
 * invalidationCount and recomputing intrinsicSize, and posts or cancels the drawable's scheduled
 * runnables on the main-thread Handler.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import ge.f_2

internal class DrawableCallback(val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        owner.invalidationCount.value = (owner.invalidationCount.value as Number).toInt() + 1
        owner.intrinsicSize.value = f_2(getIntrinsicSize(owner.drawable))
    }

        /**
         * The `when` value is in uptime milliseconds, the same clock that Handler.postAtTime uses,
         * so it is passed through unchanged.
         */
        override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        (DrawableUtils.mainHandler.value as Handler).postAtTime(what, `when`)
    }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            (DrawableUtils.mainHandler.value as Handler).removeCallbacks(what)
        }
    }
