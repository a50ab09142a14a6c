package app.collections.persistent

import app.persistent.PersistentList

/** The shrunk holder of the persistent vector's empty list: [v] is [PersistentVectorList.EMPTY]. */
object i_2 {
    @JvmField
    val v: PersistentList<Nothing> = PersistentVectorList.EMPTY
}
