package app.dialog

import animation.AnimatedContentTransitionScope
import animation.DefaultInitialOffset
import animation.NoExitTransition
import animation.combineTransitions
import app.function.Function1
import kotlin.jvm.internal.Lambda
import motion.tween

/**
 * New content fades in over a 500 ms tween with no delay. There is no exit transition, so outgoing
 * content gets no animation.
 */
object FadeTransition : Lambda<Any>(1), Function1<AnimatedContentTransitionScope, Any> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope): Any {
        return combineTransitions(
            animatedContentTransitionScope.enterTransition(tween(500, 0, null, 6), DefaultInitialOffset),
            NoExitTransition
        )
    }
}
