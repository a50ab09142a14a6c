package pd

/*
 * pd is androidx.compose.runtime under its shrunk name: the types the code names here are the
 * runtime's own classes. The readable names (Applier, NodeApplier, SelectionHolder, NodeUpdater)
 * stand for the same classes as their shrunk twins.
 */

typealias Composer = androidx.compose.runtime.Composer

/** ComposerImpl is internal to the runtime; callers reach it through [Composer]. */
typealias i_2 = androidx.compose.runtime.Composer

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias State<T> = androidx.compose.runtime.State<T>

/** A state read through collectAsState and the like. */
typealias i3_2<T> = androidx.compose.runtime.State<T>

typealias d_2<N> = androidx.compose.runtime.Applier<N>

typealias Applier<N> = androidx.compose.runtime.Applier<N>

typealias NodeApplier<N> = androidx.compose.runtime.Applier<N>

/** The updater that a layout's modifier materializer receives. */
typealias n2_2 = androidx.compose.runtime.SkippableUpdater<Any>

typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater<Any>

typealias NodeUpdater = androidx.compose.runtime.SkippableUpdater<Any>

typealias e1_2 = androidx.compose.runtime.MutableIntState

typealias MutableIntState = androidx.compose.runtime.MutableIntState

typealias SelectionHolder = androidx.compose.runtime.MutableIntState

typealias d1_2 = androidx.compose.runtime.MutableFloatState

typealias i2_2 = androidx.compose.runtime.RememberObserver
