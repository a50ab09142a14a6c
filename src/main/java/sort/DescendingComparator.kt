/*
 * Orders values largest first, mirroring AscendingComparator.
 */
package sort

class DescendingComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        // The arguments are swapped here: compare(1, 2) becomes 2.compareTo(1), which is positive,
        // so 2 sorts before 1.
        return b.compareTo(a)
    }

    /**
     * Hands back the shared ascending singleton.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return AscendingComparator.ASCENDING
    }

    companion object {
        val DESCENDING = DescendingComparator()
    }
}
