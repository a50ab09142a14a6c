package app.mapper

import app.challenge.ChallengeWithGraph
import app.goal.DurationType
import app.health2.GraphItem
import app.support.DateHelper
import app.support.NumberFormatter
import kotlinx.collections.immutable.toPersistentList
import widget.WidgetChallengeResponse

/** Maps the home challenge widget's response (the ongoing challenge and its daily counts). */
object WidgetChallengeMapper {

    /** The challenge as [toEntry] maps it, with one graph point per day labelled by its day of month. */
    fun toChallengeModel(
        response: WidgetChallengeResponse,
        dateFormatter: DateHelper,
        responseMapper: NumberFormatter
    ): ChallengeWithGraph = ChallengeWithGraph(
        onGoingChallenge = response.challenge.toEntry(dateFormatter, responseMapper),
        durationType = DurationType.DAY,
        graph = response.graphItems.map {
            GraphItem(value = it.count, date = it.date, label = dateFormatter.getDayOfMonth(it.date))
        }.toPersistentList()
    )
}
