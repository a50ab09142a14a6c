package runtime

/*
 * runtime is a flat look-alike of androidx.compose.runtime: the types the code names here are the
 * runtime's own classes.
 */

typealias Composer = androidx.compose.runtime.Composer

/** ComposerImpl is internal to the runtime; startRestartGroup hands it out as a [Composer]. */
typealias ComposerImpl = androidx.compose.runtime.Composer

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias Applier<N> = androidx.compose.runtime.Applier<N>

typealias ScopeUpdateScope = androidx.compose.runtime.ScopeUpdateScope

typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater<Any>
