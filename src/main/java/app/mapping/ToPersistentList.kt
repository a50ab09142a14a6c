package app.mapping

import app.persistent.ListPersistentList
import app.persistent.PersistentList

/** The mapped items as the [PersistentList] the telehealth repositories return. */
fun <T> Iterable<T>.toPersistentList(): PersistentList<T> =
    this as? PersistentList<T> ?: ListPersistentList(this)
