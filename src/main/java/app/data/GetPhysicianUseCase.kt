/*
 * Holds the SyncSource used as the physician repository and adds no logic.
 */
package app.data

import app.data.remote.SyncSource

class GetPhysicianUseCase(
  val physicianRepo: SyncSource
)
