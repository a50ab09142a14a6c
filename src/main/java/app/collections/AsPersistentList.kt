package app.collections

import app.persistent.PersistentList
import app.persistent.toPersistentList

/** The items as a [PersistentList], under the name the FAQ repository imports; see [toPersistentList]. */
fun <T> Iterable<T>.asPersistentList(): PersistentList<T> = toPersistentList()
