@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.util2

/*
 * Compose foundation's lazy-layout beyond-bounds classes under the shrunk names CommonUtils gives
 * them (the library keeps them internal).
 */

/** The lazy layout's beyond-bounds state: item count and first/last placed index. */
typealias q_2 = androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState

/** The intervals of items the lazy layout keeps composed beyond its bounds. */
typealias o_2 = androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo

/** The modifier local that provides the lazy layout's BeyondBoundsLayout. */
typealias p_2 = androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal
