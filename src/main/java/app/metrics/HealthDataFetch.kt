/*
 * Loads five groups of metrics for one fixed start–end window at the same time and merges them
 * into one HealthData per date. Each merged entry keeps the first entry's fields, with the items
 * of all entries for that date run through normalizeHealthItems.
 */
package app.metrics

import challenge.ChallengeType
import health.HealthData
import health.util.normalizeHealthItems
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class HealthDataFetch(
    private val repository: WhoopRepository,
    private val start: ZonedDateTime,
    private val end: ZonedDateTime,
) {

    suspend operator fun invoke(scope: CoroutineScope): List<HealthData> {
        // The loads run as children of the caller's scope, and awaitAll rethrows the first
        // failure, so no partial list is returned.
        val requests = listOf(
            scope.async { repository.loadDurationMetrics(start, end) },
            scope.async { repository.loadRateMetrics(start, end) },
            scope.async { repository.loadSegmentMetrics(start, end) },
            scope.async { repository.loadIntensityMetrics(start, end) },
            scope.async { repository.loadLevelMetrics(start, end, ChallengeType.CALORIES) },
        ).awaitAll()

        val allHealthData = requests.flatten()
        // Entries with the same date are merged into the first one, combining their items
        val grouped = allHealthData.groupBy { it.date }
        // groupBy keeps keys in first-seen order, so if the duration loads give D1 and D2 and the
        // rate loads give D2 and D3, the result is D1, D2, D3, with D2 built from the duration
        // entry.
        return grouped.map { entry ->
            val first = entry.value[0]
            val mergedItems = normalizeHealthItems(entry.value
                .flatMap { datum -> datum.healthItems })

            first.copy(healthItems = mergedItems.toMutableList()) }
    }
}
