/*
 * Maps an index to the mapper's result for the item at that index.
 */
package sickleave

import app.model5.SickLeave

internal class ItemAtIndexMapper(
    private val items: List<SickLeave>,
    private val mapper: (SickLeave) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int) = mapper(items[index])
}
