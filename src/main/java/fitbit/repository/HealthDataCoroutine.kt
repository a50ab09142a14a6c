package fitbit.repository

import health.HealthData
import health.util.normalizeHealthItems
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Запускает параллельные запросы к API Fitbit для получения базовых [health.HealthData]
 * по данным:
 * - количество шагов;
 * - количество сожжённых калорий;
 * - сон.
 *
 * @param repository репозиторий Fitbit
 * @param startTime первый день периода
 * @param endTime последний день периода
 * @return список объектов [HealthData] с базовыми показателями здоровья
 */
suspend fun CoroutineScope.getHealthData(
    repository: FitbitRepository,
    startTime: ZonedDateTime,
    endTime: ZonedDateTime,
): List<HealthData> {
    // Without a non-blank user id no request is made.
    val userId = repository.credentialsRepository.getFitbitAuth()?.uid
    if (userId.isNullOrBlank()) return emptyList()

    val deferreds = listOf(
        async { repository.getSteps(userId, startTime, endTime) },
        async { repository.getCalories(userId, startTime, endTime) },
        async { repository.getSleepHours(userId, startTime, endTime) },
    )
    // One failed request fails the whole call through awaitAll.
    val result = deferreds.awaitAll().flatten()

    // E.g. steps and sleep both dated D merge into one entry for D holding both item lists,
    // normalized.
    return result.groupBy { it.date }.map { it.value.first().copy(healthItems = normalizeHealthItems(it.value.flatMap { healthData -> healthData.healthItems }).toMutableList()) }
}
