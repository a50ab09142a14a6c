/*
 * Loads four metric groups for the same time span in parallel and merges them into one health
 * entry per date.
 */
package app.metrics

import health.HealthData
import java.time.ZonedDateTime
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import challenge.ChallengeType
import health.util.normalizeHealthItems

suspend fun WhoopRepository.getAdditionHealthData(
    start: ZonedDateTime,
    end: ZonedDateTime,
): List<HealthData> {
    // coroutineScope waits for all four async loads; if one fails, the others are cancelled and
    // the failure propagates.
    return coroutineScope {
        // groupBy keeps dates in order of first appearance in the flattened list, so the output
        // follows that order.
        listOf(
            async { loadCountMetrics(start, end) },
            async { loadRateMetrics(start, end) },
            async { loadRangeMetrics(start, end) },
            async { loadLevelMetrics(start, end, ChallengeType.ACTIVE_CALORIES) },
        )
            .awaitAll()
            .flatten()
            .groupBy { it.date }
            // one entry per date: the first entry carries the merged items of all entries of that date
            .map { (_, value) ->
                value[0].copy(
                    healthItems = normalizeHealthItems(value.flatMap { it.healthItems }).toMutableList()
                )
            }
    }
}
