package app.ui.compose

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.PersistentList

/** The report result screen's tabs ([tabs] by title); tapping one hands its index to [onTabSelected]. */
@Composable
fun ReportTabs(
    tabs: PersistentList<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    TabRow(selectedTabIndex = selectedTabIndex) {
        tabs.forEachIndexed { index, title ->
            Tab(selected = index == selectedTabIndex, onClick = { onTabSelected(index) }, text = { Text(title) })
        }
    }
}
