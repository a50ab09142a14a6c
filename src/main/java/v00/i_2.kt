package v00

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/** The immutable collections' small persistent vector: [v] is the empty list. */
object i_2 {
    @JvmField
    val v: PersistentList<Nothing> = persistentListOf()
}
