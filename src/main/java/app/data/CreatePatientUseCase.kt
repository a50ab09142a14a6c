/*
 * Uploads a file with its patient request. A successful value with requiresStorage set also goes
 * to the sync callback, and the upload result is returned unchanged.
 */
package app.data

import app.data.remote.FileSource
import app.data.remote.SyncCallbacks
import app.model5.CreatePatientRequest
import java.io.File
import result.Result

class CreatePatientUseCase(
    val patientRepo: FileSource, val vcpStorageRepo: SyncCallbacks
) {
    suspend operator fun invoke(file: File, request: CreatePatientRequest) = patientRepo.uploadFile(file,request)
        .also {
        if(it is Result.Success && it.value.requiresStorage){
            vcpStorageRepo.onSyncResult(it.value)
        }
    }
}
