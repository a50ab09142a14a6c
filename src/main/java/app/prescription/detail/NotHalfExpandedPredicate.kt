package app.prescription.detail

import id.d5_2

object NotHalfExpandedPredicate : (d5_2) -> Boolean {
    /**
     * True for every sheet value except HalfExpanded.
     */
    override fun invoke(sheetValue: d5_2) =
        sheetValue != d5_2.HalfExpanded
}
