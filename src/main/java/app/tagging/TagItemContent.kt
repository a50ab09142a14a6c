package app.tagging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model5.MedicalReport
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders one row of the report list: the report at the given index
 * of [items], marked as selected when it equals the value of [selectedTag].
 */
class TagItemContent(
    private val items: ImmutableList<MedicalReport>,
    private val selectedTag: MutableState<MedicalReport>,
    private val selectionState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Uses equality, not identity, so equal duplicate reports all show as selected.
        val selected = selectedTag.value == item
        showReport(
            medicalReport = item,
            showDivider = selected,
            onClick = remember {
                // Remembered without keys, so each row builds its handler once and keeps the state
                // holders it first received.
                ReportSelectHandler(
                    selectedTag,
                    selectionState
                )
            }
        )
    }
}
