package app.analytics

import androidx.compose.animation.ExitTransition
import rc.g0_2
import rc.o_2

/**
 * Function object returned by [EndpointSpec.floatParam] and [EndpointSpec.floatOptional].
 */
object FloatParamBuilder : (o_2) -> ExitTransition? {

    /**
     * Ignores the receiver; the result comes only from g0_2.b().
     */
    override operator fun invoke(receiver: o_2): ExitTransition? = g0_2.b()
}
