/*
 * Orders values by their own compareTo, smallest first.
 */
package sort

class AscendingComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    /**
     * Returns the shared descending singleton rather than a wrapper, so reversing twice gives
     * ASCENDING again.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return DescendingComparator.DESCENDING
    }

    companion object {
        val ASCENDING = AscendingComparator()
    }
}
