package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.widgets.TabRowWithIcons
import kotlinx.collections.immutable.ImmutableList

/**
 * The goal-completion metric tabs, drawn by [TabRowWithIcons]: one icon and label per entry of
 * [categories] (with the same place in [iconsList] and [categoryList]); the tab at [selectedIndex]
 * is drawn in [activeColor] and a tap reports its category.
 */
@Composable
fun SampleGoalCompletion(
    categories: ImmutableList<String>,
    activeColor: Color,
    iconsList: ImmutableList<Int>,
    selectedIndex: Int,
    categoryList: ImmutableList<IconTabEnum>,
    onIndexSelected: (IconTabEnum) -> Unit,
    modifier: Modifier = Modifier,
) {
    TabRowWithIcons(
        modifier = modifier,
        titles = categories,
        icons = iconsList,
        tabs = categoryList,
        color = activeColor,
        selectedIndex = selectedIndex,
        onTabClick = onIndexSelected,
    )
}
