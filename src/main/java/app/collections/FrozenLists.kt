package app.collections

import app.persistent.PersistentList
import app.persistent.toPersistentList

/** Turns mapped lists into the read-only [PersistentList]s the models hold. */
object FrozenLists {

    @JvmStatic
    fun <T> freeze(items: Iterable<T>): PersistentList<T> = items.toPersistentList()
}
