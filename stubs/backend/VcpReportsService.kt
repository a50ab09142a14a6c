// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's medical
// reports (`vcp-v2/api/clinical/medical/...`, api2/ClinicalReportApi.kt): the lab and radiology
// reports ordered for a user and the outside reports a user uploads.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Keeps each user's medical reports: those a doctor orders (lab, radiology) and the outside
 * reports the user uploads (type custom, with the file's bytes). Serves the list within the
 * request's date range (yyyy-MM-dd, either end may be empty) and takes uploads, refusing one
 * without a document.
 */
class VcpReportsService(private val accounts: AccountService) {

    /** One report of a user; [file] holds an uploaded report's bytes. */
    class Report(
        val orderId: String,
        val userId: String,
        val type: String,
        val displayName: String,
        val physicianName: String,
        val orderedAt: LocalDateTime,
        val status: String,
        val fileName: String = "",
        val file: ByteArray? = null,
        val readings: List<Reading> = emptyList(),
    )

    /** One reading of a report: what was measured, its value and unit, normal range and meaning. */
    class Reading(val type: String, val value: String, val unit: String, val range: String, val interpretation: String)

    /** An order form e-mailed to a user, of a report type. */
    class Email(val userId: String, val address: String, val type: String)

    private val reports = ArrayList<Report>()
    private val emails = ArrayList<Email>()
    private var nextId = 7000

    private var stub: BackendStub? = null

    fun register(stub: BackendStub) {
        this.stub = stub
        stub.route("GET", "/vcp-v2/api/lab/csv-result") { call -> labResult(call) }
        stub.route("POST", "/vcp-v2/api/clinical/medical/reports") { call -> getReports(call) }
        stub.route("POST", "/vcp-v2/api/clinical/medical/report/upload") { call -> upload(call) }
        stub.route("POST", "/vcp-v2/api/clinical/medical/report/details") { call -> details(call) }
        stub.route("POST", "/vcp-v2/api/clinical/order/email") { call -> email(call) }
    }

    /**
     * Orders a report of [type] ("lab" or "radiology") for the user with this mobile or e-mail, as
     * the doctor's side of the telehealth platform does. Returns its order id.
     */
    fun orderReport(
        phoneOrEmail: String,
        type: String,
        displayName: String,
        orderedAt: LocalDateTime,
        physicianName: String,
        status: String = "Completed",
        readings: List<Reading> = emptyList(),
    ): String = synchronized(this) {
        val user = accounts.find(phoneOrEmail) ?: error("No account for $phoneOrEmail")
        val report = Report("ORD-" + nextId++, user.id, type, displayName, physicianName, orderedAt, status, readings = readings)
        reports += report
        report.orderId
    }

    /** The outside reports this user uploaded, oldest first. */
    fun uploaded(phoneOrEmail: String): List<Report> = synchronized(this) {
        val user = accounts.find(phoneOrEmail) ?: return emptyList()
        reports.filter { it.userId == user.id && it.file != null }
    }

    /** The caller's reports ordered or uploaded within the body's fromDate..toDate, latest first. */
    private fun getReports(call: StubCall): StubReply = synchronized(this) {
        val user = accounts.requireUser(call)
        val start = day(call.string("fromDate"))
        val end = day(call.string("toDate"))
        val mine = reports.filter { report ->
            val date = report.orderedAt.toLocalDate()
            report.userId == user.id && (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))
        }.sortedByDescending { it.orderedAt }
        val limit = call.query["limit"]?.toIntOrNull() ?: mine.size
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        StubReply(buildJsonObject {
            put("results", JsonArray(mine.drop(offset).take(limit).map { json(it) }))
            put("totalItems", mine.size)
        }, null)
    }

    /**
     * Keeps the multipart form's document (part "document") as the caller's custom report, named
     * after the form's orderId when one is given; a form without a document, or an empty one, is
     * refused.
     */
    private fun upload(call: StubCall): StubReply = synchronized(this) {
        val user = accounts.requireUser(call)
        val parts = call.multipart()
        val document = parts.firstOrNull { it.name == "document" && it.fileName != null }
        if (document == null || document.data.isEmpty()) throw StubHttpError(400, "Please choose a document to upload")
        val forOrder = parts.firstOrNull { it.name == "orderId" }?.data?.toString(Charsets.UTF_8).orEmpty()
        val report = Report(
            orderId = "ORD-" + nextId++, userId = user.id, type = "custom",
            displayName = forOrder.ifBlank { document.fileName!! }, physicianName = "",
            orderedAt = LocalDateTime.now(), status = "Completed",
            fileName = document.fileName!!, file = document.data,
        )
        reports += report
        // The file storage serves the kept file under its name.
        stub?.route("GET", "/vcp-v2/api/file-storage/" + report.fileName) { _ ->
            StubReply(bytes = document.data, contentType = "application/pdf")
        }
        StubReply(buildJsonObject {
            put("fileName", report.fileName)
            put("fileType", "application/pdf")
            put("downloadHref", "vcp-v2/api/file-storage/" + report.fileName)
        }, "Document uploaded successfully.")
    }

    /** The order forms e-mailed to this user, oldest first. */
    fun emailsSent(phoneOrEmail: String): List<Email> = synchronized(this) {
        val user = accounts.find(phoneOrEmail) ?: return emptyList()
        emails.filter { it.userId == user.id }
    }

    /**
     * One of the caller's reports (the body's orderId): its order, the patient, and its results
     * once the report has readings (null until then).
     */
    private fun details(call: StubCall): StubReply = synchronized(this) {
        val user = accounts.requireUser(call)
        val report = reports.firstOrNull { it.userId == user.id && it.orderId == call.string("orderId") }
            ?: throw StubHttpError(404, "No such report")
        StubReply(buildJsonObject {
            put("results", buildJsonObject {
                put("order", buildJsonObject {
                    put("orderDate", report.orderedAt.format(DAY_FIRST))
                    put("name", report.displayName)
                    put("category", report.type)
                    put("physician", buildJsonObject { put("name", report.physicianName) })
                })
                put("patient", buildJsonObject {
                    put("nameGiven", user.fullName)
                    put("externalEPI", "EPI-" + user.id.filter { it.isDigit() }.take(9))
                })
                if (report.readings.isNotEmpty()) put("results", buildJsonObject {
                    put("reportName", report.displayName)
                    put("orderStatus", report.status)
                    put("resultDate", report.orderedAt.format(DAY_FIRST))
                    put("reportSignedBy", report.physicianName)
                    put("resultData", JsonArray(report.readings.map { reading ->
                        buildJsonObject {
                            put("resultType", reading.type)
                            put("resultValue", reading.value)
                            put("resultUnit", reading.unit)
                            put("resultRange", reading.range)
                            put("resultInterpretation", reading.interpretation)
                        }
                    }))
                })
                put("files", JsonArray(emptyList()))
                put("isEmailSent", emails.any { it.userId == user.id && it.type == report.type })
            })
        }, null)
    }

    /**
     * The readings of the signed-in user's report of the query's orderId, as CSV (one reading a
     * line); the result screen's download carries the user's headers.
     */
    private fun labResult(call: StubCall): StubReply = synchronized(this) {
        val user = accounts.requireUser(call)
        val report = reports.firstOrNull { it.orderId == call.query["orderId"] && it.userId == user.id }
            ?: throw StubHttpError(404, "No such report")
        val csv = (listOf("test,value,unit,range,interpretation") +
            report.readings.map { listOf(it.type, it.value, it.unit, it.range, it.interpretation).joinToString(",") { v -> "\"" + v.replace("\"", "\"\"") + "\"" } })
            .joinToString("\n", postfix = "\n")
        StubReply(bytes = csv.toByteArray(), contentType = "text/csv")
    }

    /** E-mails the caller the order form of the body's report type, to the account's address. */
    private fun email(call: StubCall): StubReply = synchronized(this) {
        val user = accounts.requireUser(call)
        val type = call.string("type").orEmpty()
        if (type.isBlank()) throw StubHttpError(400, "type is required")
        emails += Email(user.id, user.email, type)
        StubReply(buildJsonObject { }, "The order form was sent to ${user.email}")
    }

    private fun day(text: String?): LocalDate? =
        text?.takeIf { it.isNotBlank() }?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

    private fun json(report: Report) = buildJsonObject {
        put("orderId", report.orderId)
        put("type", report.type)
        put("displayText", report.displayName)
        put("physician", buildJsonObject { put("name", report.physicianName) })
        put("orderDate", report.orderedAt.format(DAY_FIRST))
        put("updatedAt", report.orderedAt.format(MONTH_FIRST))
        put("status", report.status)
        put("fileName", report.fileName)
        put("filePath", if (report.file != null) "vcp-v2/api/file-storage/" + report.fileName else "")
        put("iconUrl", "")
    }

    private companion object {
        val DAY_FIRST: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
        val MONTH_FIRST: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss")
    }
}
