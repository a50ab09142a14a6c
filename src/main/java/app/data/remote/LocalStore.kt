/*
 * Groups suspend calls for medical reports: loading a page filtered by a request, sending a report
 * by email, saving a file under a report name, and loading one report's detail. Each call returns
 * a Result.
 */
package app.data.remote

import app.health2.MessageModel
import app.model5.MedicalReport
import app.model5.MedicalReportDetail
import app.model5.MedicalReportDetailRequest
import app.model5.MedicalReportSentEmailRequest
import app.model5.MedicalReportsRequest
import app.persistent.PersistentList
import java.io.File
import result.Result

interface LocalStore {
    suspend fun loadItems(
        page: Int,
        pageSize: Int,
        request: MedicalReportsRequest,
    ): Result<PersistentList<MedicalReport>>

    suspend fun saveItem(
        item: MedicalReportSentEmailRequest,
    ): Result<MessageModel>

    suspend fun saveFile(
        file: File,
        reportFileName: String,
    ): Result<MessageModel>

    suspend fun loadStatus(
        request: MedicalReportDetailRequest,
    ): Result<MedicalReportDetail>
}
