/*
 * Returns recovery-score HealthData from the repository, passing null for both getRecoveryScore
 * arguments.
 */
package app.metrics

import health.HealthData

class RecoveryScoreContinuation(
    private val repository: WhoopRepository
) {

    suspend fun resume(): List<HealthData> {
        return repository.getRecoveryScore(null, null)
    }
}
