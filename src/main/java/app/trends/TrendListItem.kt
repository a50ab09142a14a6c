/*
 * Renders one row of a lazy list of blood markers as the marker's name in a semibold heading above
 * a divider, with the whole row clickable. The click handler comes from TrendSheetSelectLambda,
 * built from the selection callback, this row's marker, the scope and the sheet state.
 */
package app.trends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.persistent.PersistentList
import quatelio.BloodMarker
import id.AppColorsLocal
import id.AppTypographyLocal
import id.Divider
import id.Text
import kotlinx.coroutines.CoroutineScope

class TrendListItem(
    private val pages: List<BloodMarker>,
    private val onPageSelected: (BloodMarker) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    /**
     * As a LazyItemScope extension, it can only be called from within a lazy list item's content.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list and must lie within pages, otherwise the lookup
        // throws.
        val page = pages[index]
        Column(
            modifier = Modifier.fillMaxWidth().clickable(onClick = app.cybevel.TrendSheetSelectLambda(onPageSelected, page, scope, sheetState))
        ) {
            Text(
                text = page.name,
                style = AppTypographyLocal.current.heading.copy(
                    color = AppColorsLocal.current.primaryText,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The 13 dp vertical padding separates this row's text from the next row, and the zero
            // horizontal padding adds no inset.
            Divider(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 13.dp),
                color = AppColorsLocal.current.divider
            )
        }
    }
}
