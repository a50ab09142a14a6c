/*
 * Declares suspend calls that fetch patient insurance details, upload a file together with a
 * patient creation request, and download a patient; each returns a Result.
 */
package app.data.remote

import app.health2.MessageModel
import app.model.Patient
import app.model4.CreatePatientInsuranceDetails
import app.model5.CreatePatientRequest
import app.persistent.PersistentList
import java.io.File
import result.Result

interface FileSource {
    suspend fun fetchFiles(): Result<PersistentList<CreatePatientInsuranceDetails>>

    suspend fun uploadFile(
        file: File,
        request: CreatePatientRequest,
    ): Result<Patient>

    /**
     * Takes no arguments, so the implementation alone decides which patient it returns.
     */
    suspend fun downloadFile(

    ): Result<Patient>
}
