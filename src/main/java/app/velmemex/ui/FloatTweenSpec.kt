/*
 * Gives every Boolean transition segment, in either direction, the same 256 millisecond tween for
 * its Float animations; the segment argument is not read.
 */
package app.velmemex.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object FloatTweenSpec : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(
        segment: Transition.Segment<Boolean>,
    ): FiniteAnimationSpec<Float> {
        return tween(256)
    }
}
