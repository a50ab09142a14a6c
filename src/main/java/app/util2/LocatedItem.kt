package app.util2

/** An item kept in order of its [location], as [AppUtils.binarySearchIndex] searches them. */
interface LocatedItem {

    val location: Int
}
