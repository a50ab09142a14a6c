/*
 * Downloads the patient file and passes a successful value marked requiresStorage to the sync
 * callback. The download result is returned unchanged.
 */
package app.data

import app.data.remote.FileSource
import app.data.remote.SyncCallbacks
import result.Result

class GetPatientUseCase(
    val patientRepo: FileSource, val vcpStorageRepo: SyncCallbacks
) {
    suspend operator fun invoke() = patientRepo.downloadFile()
        .also {
        if(it is Result.Success && it.value.requiresStorage){
            vcpStorageRepo.onSyncResult(it.value)
        }
    }
}
