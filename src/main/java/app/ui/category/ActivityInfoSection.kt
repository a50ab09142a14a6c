/*
 * Renders one activity summary row: a thin coloured bar keyed to the activity type, beside a
 * column with the activity title and an achieved-versus-goal label. Both the colour and the title
 * come from the same activityInfo.type through the mapping functions.
 */
package app.ui.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mapping.activityColor
import app.mapping.activityTitle
import summary.model.ActivityInfo as ActivityInfoModel

@Composable
fun ActivityInfo(
    modifier: Modifier = Modifier,
    activityInfo: ActivityInfoModel
) {
    // Intrinsic height lets the colour bar stretch to the height of the text column.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar has no content of its own. Its height comes from fillMaxHeight inside the Row's
        // intrinsic minimum height, so it matches the two text lines.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(7.dp)
                .background(activityColor(activityInfo.type), MaterialTheme.shapes.medium)
        )
        Column {
            Text(activityTitle(activityInfo.type), fontSize = 18.sp)
            // The model's values pass through unchanged: achieved and goal as raw values,
            // achievedFormatted and goalFormatted as titles, and the activity type as the unit.
            AchievedProgressLabel(
                currentValue = activityInfo.achieved,
                unit = activityInfo.type,
                unitTitle = activityInfo.achievedFormatted,
                otherUnitTitle = activityInfo.goalFormatted,
                otherValue = activityInfo.goal,
                textSize = 20.sp,
                textWeight = FontWeight.Bold
            )
        }
    }
}
