package app.trends

import id.SheetValue

object NotHalfExpandedPredicate : (SheetValue) -> Boolean {

    /**
     * True for every sheet value except HalfExpanded, Hidden included.
     */
    override fun invoke(it: SheetValue): Boolean = it != SheetValue.HalfExpanded
}
