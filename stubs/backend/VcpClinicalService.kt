// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's clinical
// records (`vcp-v2/api/clinical/...`, api2/SickLeaveApi.kt, api2/ClinicalReportApi.kt): the sick
// leaves doctors issue to a user and the PDF download of a user's clinical reports.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Keeps the sick leaves issued to each user and serves them: the list filtered by the request's
 * date range (yyyy-MM-dd, either end may be empty), and a PDF naming the user's sick leaves in the
 * range asked for.
 */
class VcpClinicalService(private val accounts: AccountService) {

    /** One sick leave, issued to a user by a doctor of a facility. */
    class SickLeave(
        val id: String,
        val userId: String,
        val issuedAt: LocalDateTime,
        val signedAt: LocalDateTime,
        val days: Int,
        val physicianId: String,
        val locationId: String,
        val locationName: String,
        val status: String,
    )

    private val sickLeaves = ArrayList<SickLeave>()
    private var nextId = 5000

    fun register(stub: BackendStub) {
        stub.route("POST", "/vcp-v2/api/clinical/sick-leaves") { call -> getSickLeaves(call) }
        stub.route("GET", "/vcp-v2/api/clinical/medical/report/download") { call -> download(call) }
    }

    /**
     * Issues a sick leave to the user with this mobile or e-mail, as the doctor's side of the
     * telehealth platform does; it is signed an hour after it is issued. Returns its reference id.
     */
    fun issueSickLeave(
        phoneOrEmail: String,
        issuedAt: LocalDateTime,
        days: Int,
        locationName: String,
        physicianId: String = "101",
        status: String = "Approved",
    ): String = synchronized(this) {
        val user = accounts.find(phoneOrEmail) ?: error("No account for $phoneOrEmail")
        val leave = SickLeave(
            id = "SL-" + nextId++, userId = user.id, issuedAt = issuedAt, signedAt = issuedAt.plusHours(1),
            days = days, physicianId = physicianId, locationId = locationName.hashCode().toUInt().toString(),
            locationName = locationName, status = status,
        )
        sickLeaves += leave
        leave.id
    }

    /** The caller's sick leaves issued within the body's fromDate..toDate, latest first. */
    private fun getSickLeaves(call: StubCall): StubReply = synchronized(this) {
        val user = accounts.requireUser(call)
        val mine = inRange(user.id, call.string("fromDate"), call.string("toDate"))
        val limit = call.query["limit"]?.toIntOrNull() ?: mine.size
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        StubReply(buildJsonObject {
            put("results", JsonArray(mine.drop(offset).take(limit).map { json(it) }))
            put("totalItems", mine.size)
        }, null)
    }

    /**
     * The caller's report of the query's type ("sickLeave": the sick leaves issued in
     * fromDate..toDate) as a PDF file.
     */
    private fun download(call: StubCall): StubReply = synchronized(this) {
        val user = accounts.requireUser(call)
        if (call.query["type"] != "sickLeave") throw StubHttpError(404, "No such report")
        val lines = listOf("Sick leaves of ${user.fullName}") +
            inRange(user.id, call.query["fromDate"], call.query["toDate"])
                .map { "${it.id}  ${it.issuedAt.toLocalDate()}  ${it.days} day(s)  ${it.locationName}  ${it.status}" }
        StubReply(bytes = pdf(lines), contentType = "application/pdf")
    }

    private fun inRange(userId: String, from: String?, to: String?): List<SickLeave> {
        val start = day(from)
        val end = day(to)
        return sickLeaves.filter { leave ->
            val date = leave.issuedAt.toLocalDate()
            leave.userId == userId && (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))
        }.sortedByDescending { it.issuedAt }
    }

    private fun day(text: String?): LocalDate? =
        text?.takeIf { it.isNotBlank() }?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

    private fun json(leave: SickLeave) = buildJsonObject {
        put("patientId", patientId(leave.userId))
        put("encounterId", "E-" + leave.id.removePrefix("SL-"))
        put("sickLeaveId", leave.id)
        put("sickLeaveDateTime", leave.issuedAt.format(DATE_TIME))
        put("physicianId", leave.physicianId)
        put("signedDateTime", leave.signedAt.format(DATE_TIME))
        put("educationFileName", leave.id + ".pdf")
        put("DOHStatus", leave.status)
        put("locationId", leave.locationId)
        put("locationName", leave.locationName)
    }

    /** The user's patient number, as the appointments give it (VcpService). */
    private fun patientId(userId: String): String = (userId.filter { it.isDigit() }.take(9).toLongOrNull() ?: 0L).toString()

    /** A one-page PDF with [lines] of text. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line ->
            "BT /F1 12 Tf 50 ${780 - 18 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            val at = out.length
            out.append("${i + 1} 0 obj\n$body\nendobj\n")
            at
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private companion object {
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
    }
}
