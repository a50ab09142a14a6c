/*
 * Renders a tab row of icon labels above a row of text titles and reports clicks as IconTabEnum
 * values matched by position: tapping icon i passes tabs[i] to onTabClick. Selection comes only
 * from the caller's selectedIndex, and the component holds no state.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Precondition: tabs needs at least as many entries as icons. With the three default tabs, a
 * fourth icon would throw IndexOutOfBoundsException when clicked.
 */
@Composable
fun TabRowWithIcons(
    modifier: Modifier = Modifier,
    titles: ImmutableList<String>,
    icons: ImmutableList<Int>,
    tabs: ImmutableList<IconTabEnum> = persistentListOf(
        IconTabEnum.STEPS,
        IconTabEnum.SLEEP,
        IconTabEnum.CALORIES,
    ),
    color: Color = AppTheme.LocalExtendedColors.current.iconTint,

    selectedIndex : Int,
    onTabClick: (IconTabEnum) -> Unit,
){
    // Titles sit in a separate Row rather than inside the tabs, so they line up under the icons
    // only when both lists have the same length.
    Column {
        // The row's own container is transparent; background and border come from the modifier
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.primary)
                .border(1.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f), RoundedCornerShape(10)),
            containerColor = Color.Transparent,
            indicator = {},
            divider = {},
        ) {
            // With the indicator and divider empty, the selected flag is the only selection state
            // each Label receives. It is true just for the icon whose index equals selectedIndex.
            icons.forEachIndexed { index, i ->
                Label(
                    icon = i,
                    selected = selectedIndex == index,
                    onClick = { onTabClick(tabs[index]) },
                    color = color,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            titles.forEach {
                // weight(1f) gives every title an equal share of the width, so three titles each
                // get a third.
                Text(
                    text = it,
                    modifier = Modifier.wrapContentHeight()
                        .weight(1f)
                        .padding(vertical = 8.dp, horizontal = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
