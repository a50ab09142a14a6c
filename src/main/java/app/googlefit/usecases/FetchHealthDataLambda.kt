/*
 * Reads three Google Fit sources at the same time in the caller's scope and merges the results
 * into one HealthData per date.
 */
package app.googlefit.usecases

import android.content.Context
import health.HealthData
import health.util.normalizeHealthItems
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchHealthData(
    context: Context,
    startTime: ZonedDateTime,
    endTime: ZonedDateTime
): List<HealthData> {
    val stepDeffered = async {
        GoogleFitReader.readStepBuckets(context, startTime, endTime)
    }
    val cal = async {
        GoogleFitReader.readStepsDaily(context, startTime, endTime)
    }
    val sleep = async {
        GoogleFitReader.readStepSessions(context, startTime, endTime)
    }
    // One entry per date, holding the items of all sources for that date.
    val healthdatas = listOf(
        stepDeffered.await(),
        cal.await(),
        sleep.await()
    ).flatten()
        .groupBy { it.date }
        .mapValues { (date, healthItemsList) ->
            val healthItems = healthItemsList.flatMap { it.healthItems }
            // The first record for a date supplies every field except healthItems. groupBy keeps
            // the order in which dates first appear, so step buckets lead.
            val firstItem = healthItemsList[0]
            firstItem.copy(healthItems = normalizeHealthItems(healthItems).toMutableList())
        }.values.toList()
    return healthdatas
}
