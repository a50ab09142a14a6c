package lists

import app.persistent.PersistentList
import app.persistent.toPersistentList

/** List conversions used by the chart mappers. */
object ListConverters {

    /** [items] as a read-only [PersistentList], as the graph models hold them. */
    @JvmStatic
    fun <T> toFixedList(items: List<T>): PersistentList<T> = items.toPersistentList()
}
