package app.grid

/** The lazy grid's span scope under the name the home's size mappers take it by. */
typealias GridSpanScope = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
