package app.analytics

import androidx.compose.animation.EnterTransition
import rc.g0_2
import rc.o_2

/**
 * Function object returned by [EndpointSpec.intParam] and [EndpointSpec.intOptional].
 */
object IntParamBuilder : (o_2) -> EnterTransition? {

    /**
     * Ignores the receiver; the result comes only from g0_2.c().
     */
    override operator fun invoke(receiver: o_2): EnterTransition? = g0_2.c()
}
