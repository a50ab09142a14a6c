package fitbit.repository

import health.HealthData
import health.util.normalizeHealthItems
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Запускает параллельные запросы к API Fitbit для получения дополнительных [health.HealthData]
 * по данным:
 * - количество времени, проведённое в активном движении;
 * - уровень кислорода SpO2;
 * - пульс;
 * - уровни сна.
 * @param repository репозиторий Fitbit
 * @param startTime первый день периода
 * @param endTime последний день периода
 * @return список объектов [HealthData] с дополнительными показателями здоровья
 */
suspend fun CoroutineScope.getAdditionHealthData(
    repository: FitbitRepository,
    startTime: ZonedDateTime,
    endTime: ZonedDateTime,
): List<HealthData> {
    // No auth model or a blank user id: return empty without sending any request.
    val userId = repository.credentialsRepository.getFitbitAuth()?.uid
    if (userId.isNullOrBlank()) return emptyList()

    val deferreds = listOf(
        async { repository.getActiveMinutes(userId, startTime, endTime) },
        async { repository.getSpo2(userId, startTime, endTime) },
        async { repository.getDistance(userId, startTime, endTime) },
        async { repository.getSleepStages(userId, startTime, endTime) },
    )
    // If any request fails, awaitAll fails and no partial data is returned.
    val result = deferreds.awaitAll().flatten()

    // One entry per date; other fields come from its first entry, items from all entries of that
    // date.
    return result.groupBy { it.date }.map { it.value.first().copy(healthItems = normalizeHealthItems(it.value.flatMap { healthData -> healthData.healthItems }).toMutableList()) }
}
