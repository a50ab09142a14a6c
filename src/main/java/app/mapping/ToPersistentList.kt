package app.mapping

import app.persistent.PersistentList
import app.persistent.asPersistentList

/** The mapped items as the [PersistentList] the telehealth repositories return. */
fun <T> Iterable<T>.toPersistentList(): PersistentList<T> = asPersistentList()
