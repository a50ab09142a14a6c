/*
 * Renders an activity summary card inside a clickable SurfaceContainer by branching on a
 * LoadState. Success shows ActivityInfoItem with 16dp padding, failure shows errorMessage applied
 * to the exception, and loading shows a spinner. ActivityInfoItem stacks three parts from one
 * WidgetActivityInfo: a HeaderCard ring with a percentage label, a metric title, and an
 * AchievedProgressLabel.
 */
package activityinfo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.StyledText
import challenge.ChallengeType
import app.domain.stats.WidgetActivityInfo
import app.mapping.AppMappers
import app.ui.widgets.SurfaceContainer
import androidx.activity.l0_2.n as errorMessage
import ae.torvevik.pura.R
import app.ui.category.AchievedProgressLabel
import app.ui.widgets.HeaderCard
import kotlin.math.roundToInt
import state.LoadState

@Composable
fun ActivityInfoContent(
    modifier: Modifier = Modifier,
    activityInfoState: LoadState<WidgetActivityInfo>,
    onClick: () -> Unit = {}
) {
    // onClick goes to the container, so the card is clickable in the success, failure and loading
    // states alike.
    SurfaceContainer(modifier = modifier, onClick = onClick) {
        when (activityInfoState) {
            is LoadState.Success -> ActivityInfoItem(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                activityInfo = activityInfoState.data
            )

            is LoadState.Failure -> {
                // The Box gives the scope that Modifier.align needs to center its child.
                Box {
                    StyledText(
                        modifier = Modifier.align(Alignment.Center),
                        text = errorMessage(activityInfoState.exception)
                    )
                }
            }

            LoadState.Loading -> {
                Box {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/**
 * Draws the loaded data; strokeWidth is passed to HeaderCard as a rounded Int.
 */
@Composable
fun ActivityInfoItem(
    modifier: Modifier = Modifier,
    activityInfo: WidgetActivityInfo,
    strokeWidth: Float = 8f
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        HeaderCard(
            Modifier.size(68.dp),
            activityInfo.progress,
            String.format("%d%%", (activityInfo.progress * 100).roundToInt()),
            strokeWidth.roundToInt(),
            AppMappers.metricColor(activityInfo.type),
            MaterialTheme.typography.displaySmall.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(Modifier.height(10.dp))
        // CALORIES takes its title from a string resource, and every other type gets its title
        // from AppMappers.metricTitle.
        Text(
            text = if (activityInfo.type == ChallengeType.CALORIES) stringResource(R.string.pura_calories_burned) else AppMappers.metricTitle(
                activityInfo.type
            ),
        )
        Spacer(Modifier.height(8.dp))
        // The achieved value is passed as the label's progress, together with the preformatted
        // achieved and goal strings.
        AchievedProgressLabel(
            progress = activityInfo.achieved,
            achievedFormatted = activityInfo.achievedFormatted,
            goal = activityInfo.goal,
            goalFormatted = activityInfo.goalFormatted,
            type = activityInfo.type
        )
    }
}
