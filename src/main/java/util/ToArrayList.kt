package util

/** A new ArrayList of the list's items (the request maps want a concrete list). */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
