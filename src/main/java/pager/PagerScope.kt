package pager

/** The pager's page scope under the name the page renderers import. */
typealias PagerScope = androidx.compose.foundation.pager.PagerScope
