/*
 * Fetches health-marker trends, goal-completion data and lab report history from HealthDataApi,
 * turns the responses into domain models, and uploads PDF reports as multipart requests. Every
 * method switches to the coroutine context in requestHandler.dependency and runs its API call
 * inside requestHandler.handle, which produces the Result returned to callers. Dates are sent as
 * strings formatted by dateFormatter. Response lists are mapped through FlowHelper or the mapping
 * extensions and wrapped with asPersistentList. No state is kept between calls beyond the injected
 * collaborators.
 */
package app.repository.impl

import app.network.api.HealthDataApi
import quatelio.BloodMarker
import app.quatelio.BloodMarkerGraphData
import quatelio.QuateLioDocument
import quatelio.QuateLioHistory
import app.flow.FlowHelper
import app.goal.DurationType
import app.goal.GoalCompletionGraph
import app.health.repo.HealthDataRepository
import app.persistent.PersistentList
import app.persistent.asPersistentList
import app.support.ApiExceptionMapper
import app.support.DateHelper
import app.support.NumberFormatter
import app.util.mapStatusToModel
import app.util.mapUploadToModel
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import result.Result
import summary.model.GoalCompletionDetails
import summary.model.MineNoData
import java.io.File
import java.time.ZonedDateTime

class HealthDataRepoImpl(
    private val api: HealthDataApi,
    private val requestHandler: ApiExceptionMapper,
    private val converter: NumberFormatter,
    private val dateFormatter: DateHelper,
) : HealthDataRepository {

    override suspend fun getTrendsGraphData(id: String): Result<BloodMarkerGraphData> = withContext(requestHandler.dependency) {
        requestHandler.handle {
            val response = api.getTrendsGraphData(id)
            FlowHelper.toSummaryChart(response.data, dateFormatter)
        }
    }

    override suspend fun getMineNo(): Result<MineNoData> = withContext(requestHandler.dependency) {
        requestHandler.handle {
            val response = api.getMineNo()
            response.data.toMineNoData()
        }
    }

    override suspend fun getTrendsList(): Result<PersistentList<BloodMarker>> = withContext(requestHandler.dependency) {
        requestHandler.handle {
            val response = api.getTrendsList()
            // Each API entry becomes a BloodMarker built from its name, id and unit, in response
            // order.
            response.data.map { BloodMarker(it.name, it.id, it.unit) }.asPersistentList()
        }
    }

    override suspend fun deleteQuateLio(id: String): Result<Int> = withContext(requestHandler.dependency) {
        requestHandler.handle {
            val response = api.getRecordCount(id)
            response.data
        }
    }

    override suspend fun getDateRangeGoalCompletionDetails(time: ZonedDateTime?): Result<PersistentList<GoalCompletionDetails>> = withContext(requestHandler.dependency) {
        requestHandler.handle {

            // With a null time both bounds fall back to now, so the range covers the current
            // moment only.
            val start = dateFormatter.formatZonedDateTime(time ?: ZonedDateTime.now())
            // A given time spans one month less a day; for example, 15 March gives an end of 14
            // April.
            val end = dateFormatter.formatZonedDateTime(time?.plusMonths(1)?.minusDays(1) ?: ZonedDateTime.now())

            val response = api.getGoalCompletionDetails(start, end)
            // Each response entry becomes one GoalCompletionDetails, in response order.
            response.data.map { FlowHelper.toMetricsChart(it, converter) }.asPersistentList()
        }
    }

    override suspend fun uploadCybeVelReport(file: File): Result<QuateLioDocument> {

        // The request body and multipart part are built before the context switch, outside
        // requestHandler.handle.
        val requestFile = file.asRequestBody("application/pdf".toMediaTypeOrNull())

        // Underscores become hyphens and ".pdf" is appended, so "lab_report" is sent as
        // "lab-report.pdf".
        val pdfFileName = file.name.replace('_', '-') + ".pdf"

        val image = MultipartBody.Part.createFormData(
            name = "userDocument",
            filename = pdfFileName,
            body = requestFile,
        )

        // The lab type travels as a separate plain form-text part next to the file part.
        val labType = "2".toRequestBody(MultipartBody.FORM)

        return withContext(requestHandler.dependency) {
            requestHandler.handle {
                val response = api.uploadCybeVelReport(image, labType)
                response.data.mapUploadToModel(dateFormatter)
            }
        }
    }

    override suspend fun getOneDayGoalCompletionDetails(time: ZonedDateTime?): Result<GoalCompletionDetails> = withContext(requestHandler.dependency) {
        requestHandler.handle {

            val date = dateFormatter.formatZonedDateTime(time ?: ZonedDateTime.now())
            // Passing the same date as start and end limits the query to a single day.
            val response = api.getGoalCompletionDetails(date, date)
             // single() throws on an empty list or on more than one entry; the throw happens
             // inside requestHandler.handle.
             response.data.map { FlowHelper.toMetricsChart(it, converter) }.single()
        }
    }

    override suspend fun getOneShotGoalCompletionGraphDetails(
        duration: DurationType,
        time: ZonedDateTime,
        time1: ZonedDateTime
    ): Result<GoalCompletionGraph> = withContext(requestHandler.dependency) {
        requestHandler.handle {

            val start = dateFormatter.formatZonedDateTime(time)
            // time marks the start and time1 the end of the requested range.
            val end = dateFormatter.formatZonedDateTime(time1)

            //DurationType.DAY is requested as "weekly"
            val response = api.getGoalCompletionGraph(start, end, if (duration == DurationType.DAY) "weekly" else duration.apiValue)
            // The chart builder receives the original duration, so a DAY chart is still built as
            // DAY even though its data was requested as "weekly".
            FlowHelper.buildDurationChart(response.data, duration, dateFormatter)
        }
    }

    override suspend fun getCybeVelReportHistory(): Result<PersistentList<QuateLioHistory>> = withContext(requestHandler.dependency) {
        requestHandler.handle {

            val response = api.getCybeVelReportHistory()
            // Each history entry is converted by mapStatusToModel using the same dateFormatter.
            response.data.map { it.mapStatusToModel(dateFormatter) }.asPersistentList()
        }
    }
}
