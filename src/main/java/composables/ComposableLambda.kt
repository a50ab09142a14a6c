package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** The runtime's ComposableLambda, under the name the compiled-form dialog slot holders use. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** The runtime's composableLambdaInstance: a shared slot content held under [key], as the holders build them. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/**
 * The runtime's composableLambda: a slot content remembered in [composer] under [key], as the
 * compiled dialogs build them. A block that is a composable lambda already is that slot (the runtime
 * reads a wrapped one's arity as two).
 */
fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
    block as? ComposableLambda ?: androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
