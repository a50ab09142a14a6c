package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The goal-completion metric tabs: one icon and label per entry of [categories] (with the same
 * place in [iconsList] and [categoryList]); the tab at [selectedIndex] is drawn in [activeColor]
 * and a tap reports its category.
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
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        categories.forEachIndexed { index, label ->
            val tint = if (index == selectedIndex) activeColor else AppTheme.colors.inactive
            Column(
                modifier = Modifier.weight(1f).clickable { onIndexSelected(categoryList[index]) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(painter = painterResource(iconsList[index]), contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
                Text(text = label, color = tint, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
