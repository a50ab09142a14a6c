/*
 * Draws a rounded, bordered tab strip with one TextTab per item. The caller owns the selection: it
 * passes selectedIndex in and updates it from onTabSelect. Material's indicator and divider are
 * replaced with lambdas that draw nothing, so the selected look comes only from TextTab.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.persistent.PersistentList
import app.collections.persistent.PersistentVectorList
import id.AppColorSchemeLocal

@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    tabModifier: Modifier = Modifier,
    items: PersistentList<String> = PersistentVectorList.EMPTY,
    selectedIndex: Int = 0,
    onTabSelect: (Int) -> Unit = {}
) {

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, AppColorSchemeLocal.current.selectedBackground)
    ) {
        // Each tab reports its own index on click. Here enabled means selected, so with items [A,
        // B] and selectedIndex 1 only B is highlighted, yet every tab stays clickable.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = tabModifier,
            containerColor = AppColorSchemeLocal.current.tabContainer,
            tabs = {
                items.forEachIndexed { index, item ->
                    TextTab(
                        item,
                        onClick = { onTabSelect(index) },
                        enabled = selectedIndex == index
                    )
                }
            },
            indicator = listPanelLambda,
            divider = previewLambda
        )
    }
}
