/*
 * Supplies an AnimatedContent transition for String-keyed content: the new content slides in
 * toward the left over 500 milliseconds while the old content disappears at once with no exit
 * animation.
 */
package app.dialog

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

object AnimatedContentTransform : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform =
        scope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(500)
        ).togetherWith(ExitTransition.None)
}
