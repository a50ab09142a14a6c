package app.tagging

import app.model5.MedicalReport
import kotlinx.collections.immutable.ImmutableList

/**
 * Content-type resolver for the report list. The ([kotlin.jvm.functions.Function1.invoke])
 * method looks up the item at the given index in [items] and returns what
 * [itemContent] gives for that item.
 */
class IndexedItemMapper(
    private val items: ImmutableList<MedicalReport>,
    private val itemContent: (MedicalReport) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside items throws; TagListBuilder only passes indices below items.size.
        val item = items[index]
        return itemContent(item)
    }
}
