package app.form

import id.d5_2

/**
 * True for every d5_2 value except HalfExpanded, including any added later.
 */
object IsNotHalfExpanded : Function1<d5_2, Boolean> {
    override fun invoke(value: d5_2): Boolean {
        return value != d5_2.HalfExpanded
    }
}
