package rc

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Shrunk host of androidx.compose.animation.EnterExitTransitionKt: c is fadeIn(), b is fadeOut(). */
object g0_2 {
    @JvmStatic
    fun c(): EnterTransition = fadeIn()

    @JvmStatic
    fun b(): ExitTransition = fadeOut()
}
