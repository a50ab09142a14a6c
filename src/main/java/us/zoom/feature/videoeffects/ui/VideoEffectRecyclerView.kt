package us.zoom.feature.videoeffects.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.atan2

class VideoEffectRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {
    
    private var lastX = 0f
    private var lastY = 0f
    
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Initial down
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_CANCEL -> {
                    // touch canceled
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_UP -> {
                    // touch ended
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // touch moved
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY
                    // abs folds atan2's range into 0..π, so moves to the left and to the right
                    // both lie near 0 or π, and vertical moves lie near π/2.
                    val angle = abs(atan2(deltaY.toDouble(), deltaX.toDouble()))

                    // Updating on every move measures each step's own direction, not the direction
                    // from the down point.
                    lastX = event.x
                    lastY = event.y
                    
                    // Near-vertical steps keep the parent from intercepting until up or cancel
                    // clears the flag. super still decides whether this view intercepts.
                    if (angle < MIN_ANGLE || angle > MAX_ANGLE) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    companion object {
        // Moves whose angle to the horizontal axis is below this let the parent
        // intercept the touch. (Approx: 15 deg in radians).
        const val MIN_ANGLE = Math.PI / 12
        // Moves whose angle to the horizontal axis is above this let the parent
        // intercept the touch. (Approx: 165 deg in radians)
        const val MAX_ANGLE = 2.8797932657906435
    }
}
