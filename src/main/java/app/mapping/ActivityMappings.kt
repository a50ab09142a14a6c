package app.mapping

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import challenge.ChallengeType

/** A metric's colour on the category's activity rows: the one its activity card has ([AppMappers.metricColor]). */
@Composable
fun activityColor(type: ChallengeType): Color = AppMappers.metricColor(type)

/** A metric's title on the category's activity rows: the one its activity card has ([AppMappers.metricTitle]). */
@Composable
fun activityTitle(type: ChallengeType): String = AppMappers.metricTitle(type)
