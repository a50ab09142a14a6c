package xd

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda kept outside any composition (the ComposableSingletons holders): the
 * runtime's composableLambdaInstance, with its arguments in the order the callers pass them.
 */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
