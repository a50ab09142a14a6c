/*
 * Describes how content keyed by a string is swapped. The incoming content fades in over 500
 * milliseconds with no delay, while the outgoing content has no exit animation of its own.
 */
package app.dialog

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.togetherWith

object FadeTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<String>): ContentTransform =
        fadeIn(tween(500, 0)) togetherWith ExitTransition.None
}
