package bd

/** The shrunk name of [androidx.compose.foundation.pager.PagerScope]. */
typealias i0_2 = androidx.compose.foundation.pager.PagerScope
