package app.tagging

import androidx.compose.foundation.lazy.LazyListScope
import app.model5.MedicalReport
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.MutableState

/**
 * Content of the report [LazyColumn][androidx.compose.foundation.lazy.LazyColumn].
 * It adds one item per report, without keys, with a content-type resolver
 * and [TagItemContent] rendering each row.
 */
class TagListBuilder(
    private val items: ImmutableList<MedicalReport>,
    private val selectedTag: MutableState<MedicalReport>,
    private val selectionState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // One renderer is shared by all rows and reads reports by index.
        val itemContent = TagItemContent(items, selectedTag, selectionState)
        // With a null key, rows are identified by position, so inserting or reordering reports
        // moves remembered row state.
        scope.items(
            items.size,
            null,
            IndexedItemMapper(items, EmptyKeyLambda)
        ) { index -> itemContent(this, index) }
    }
}
