/*
 * Holds a LocalStore and a SessionSource together as one dependency.
 */
package app.data

import app.data.remote.LocalStore
import app.storage.SessionSource

class FacilityStorageUseCase(
  val repo: LocalStore,
  val vcpStorageRepo: SessionSource
)
