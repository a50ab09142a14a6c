/*
 * Reads the item at the requested index from the list, then always returns null.
 */
package app.ui.widgets

import app.persistent.PersistentList

class ListItemGetter(
        val items : PersistentList<String>
    ): (Int) -> Any? {
        override fun invoke(index: Int): Any? {

            items.get(index)
            return null
        }
    }
