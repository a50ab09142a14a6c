/*
 * Bundles the remote appointment source with two storage dependencies; the history paging source
 * reads only appointmentsRepo.
 */
package app.data

import app.data.remote.RemoteDataSource
import app.data.remote.SyncCallbacks
import app.storage.SessionSource

class AppointmentUseCases(
  val appointmentsRepo: RemoteDataSource,
  val vcpUpdateStorageRepo: SyncCallbacks,
  val vcpStorageRepo: SessionSource
)
