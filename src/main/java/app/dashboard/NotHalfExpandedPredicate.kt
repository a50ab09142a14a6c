package app.dashboard

import id.SheetPosition

private object NotHalfExpandedPredicate : (SheetPosition) -> Boolean {
    /**
     * Identity comparison: true for every position except the HalfExpanded instance itself.
     */
    override fun invoke(p1: SheetPosition): Boolean = p1 !== SheetPosition.HalfExpanded
}
