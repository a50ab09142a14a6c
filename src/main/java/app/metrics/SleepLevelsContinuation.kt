/*
 * Returns sleep-level HealthData from the repository, passing null for both getSleepLevels
 * arguments.
 */
package app.metrics

import health.HealthData

class SleepLevelsContinuation(
    private val repository: WhoopRepository
) {

    suspend fun resume(): List<HealthData> {
        return repository.getSleepLevels(null, null)
    }
}
