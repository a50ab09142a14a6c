package app.collections

import app.persistent.PersistentList
import app.persistent.toPersistentList

/** The items as a [PersistentList], under the name the storage mappings import; see [toPersistentList]. */
fun <T> Iterable<T>.toImmutable(): PersistentList<T> = toPersistentList()
