package composables

import androidx.compose.runtime.internal.composableLambdaInstance

/** The runtime's ComposableLambda, under the name the compiled-form dialog slot holders use. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** The runtime's composableLambdaInstance: a shared slot content held under [key], as the holders build them. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
