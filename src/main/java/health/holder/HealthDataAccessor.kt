/*
 * Holds one HealthDataRepository in a public read-only property and adds no behaviour.
 */
package health.holder

import app.health.repo.HealthDataRepository

class HealthDataAccessor(val healthDataRepo: HealthDataRepository)
