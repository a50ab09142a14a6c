package app.util

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/** The mapped items as the immutable list the UI models hold. */
fun <T> Iterable<T>.asPersistentList(): PersistentList<T> = toPersistentList()
