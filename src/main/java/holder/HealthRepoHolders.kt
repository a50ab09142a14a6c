package holder

import health.holder.HealthDataHolder

/*
 * The blood-work ViewModel's repository holders: each only carries the health data repository
 * (healthDataRepo), as the holders in health.holder do, so they are that holder under the names the
 * ViewModel uses.
 */

/** Reads the blood marker list (trends). */
typealias BloodWorkRepoHolder = HealthDataHolder

/** Reads a marker's readings over time (its trend graph). */
typealias HistoryRepoHolder = HealthDataHolder

/** Uploads a report. */
typealias ResultsRepoHolder = HealthDataHolder

/** Reads the uploaded reports' history. */
typealias HistoryServiceHolder = HealthDataHolder

/** Deletes reports. */
typealias ProfileRepoHolder = HealthDataHolder
