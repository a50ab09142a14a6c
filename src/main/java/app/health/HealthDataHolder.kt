/*
 * Keeps a HealthDataRepository given at construction as a read-only property.
 */
package app.health

import app.health.repo.HealthDataRepository

class HealthDataHolder(
    val healthDataRepo: HealthDataRepository
)
