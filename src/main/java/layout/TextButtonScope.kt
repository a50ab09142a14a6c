package layout

/** The scope of a text button's content (a Row), under the name the compiled-form labels use. */
typealias TextButtonScope = androidx.compose.foundation.layout.RowScope
