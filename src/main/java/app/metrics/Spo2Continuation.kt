/*
 * Returns SpO2 HealthData from the repository, passing null for both arguments.
 */
package app.metrics

import health.HealthData

class Spo2Continuation(
    private val repository: WhoopRepository
) {

    suspend fun resume(): List<HealthData> {
        return repository.getSpo2(null, null)
    }
}
