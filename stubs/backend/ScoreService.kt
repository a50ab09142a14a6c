// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's Pure Score
// and blood-work reports (HealthDataApi: get-mine-no, upload-cybe-vel-report,
// get-cybe-vel-report-history, get-record-count, which deletes a report).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.UUID

/**
 * Keeps each user's uploaded blood-work PDFs and works out the Pure Score from them and the
 * profile. A report's markers are read from the PDF's text ("Glucose 95 mg/dL"), by the names in
 * the seed's `bloodMarkers`; a report with markers is approved, one without stays pending.
 * The score, in years: the seed's `pureScorePotentialYears` is the potential; the current one
 * loses a year per BMI point outside 18.5-25 and two per marker of the latest approved report
 * outside its range.
 */
class ScoreService(private val accounts: AccountService, private val seed: SeedData) {

    /** One uploaded report: the PDF and the markers read from it (marker id to value). */
    class Report(val id: String, val userId: String, val fileName: String, val bytes: ByteArray,
                 val createdAt: Instant, val markers: Map<String, Double>)

    private val reports = mutableListOf<Report>()

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/health-data/get-mine-no", ::getMineNo)
        stub.route("POST", "/api/health-data/upload-cybe-vel-report", ::upload)
        stub.route("GET", "/api/health-data/get-cybe-vel-report-history", ::history)
        stub.route("GET", "/api/health-data/get-record-count", ::delete)
    }

    /** The reports kept for [userId], oldest first. */
    fun reportsOf(userId: String): List<Report> = reports.filter { it.userId == userId }

    private fun getMineNo(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val profileCompleted = user.gender > 0 && user.dob != null && user.heightCm != null && user.weightKg != null
        val own = reportsOf(user.id)
        val approved = own.lastOrNull { it.markers.isNotEmpty() }
        val potential = seed.text("pureScorePotentialYears", null)?.toDouble() ?: 85.0
        var current = potential
        user.bmi()?.let { bmi -> current -= if (bmi < 18.5) 18.5 - bmi else if (bmi > 25.0) bmi - 25.0 else 0.0 }
        approved?.markers?.forEach { (id, value) ->
            val marker = seed.find("bloodMarkers", "id", id) ?: return@forEach
            val low = marker["low"]!!.jsonPrimitive.double
            val high = marker["high"]!!.jsonPrimitive.double
            if (value < low || value > high) current -= 2.0
        }
        return StubReply(buildJsonObject {
            put("profileCompleted", profileCompleted)
            put("cybevelUploaded", own.isNotEmpty())
            put("cybeVelApproved", approved != null)
            put("dortaViaDetails", buildJsonObject {
                put("hsDortaVia", current.coerceAtLeast(0.0))
                put("potentialHs", potential)
            })
        })
    }

    private fun upload(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val contentType = call.headers("Content-Type").firstOrNull().orEmpty()
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) throw StubHttpError(400, "A multipart body is required")
        val part = multipartParts(call.rawBody, boundary).firstOrNull { it.first.contains("name=\"userDocument\"") }
            ?: throw StubHttpError(400, "userDocument is required")
        val fileName = Regex("filename=\"([^\"]*)\"").find(part.first)?.groupValues?.get(1) ?: "report.pdf"
        val report = Report(UUID.randomUUID().toString(), user.id, fileName, part.second, Instant.now(), readMarkers(part.second))
        reports += report
        return StubReply(documentJson(report), "Report uploaded")
    }

    private fun history(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        return StubReply(JsonArray(reportsOf(user.id).map { report ->
            buildJsonObject {
                put("id", report.id)
                put("document", report.id + ".pdf")
                put("status", if (report.markers.isEmpty()) 0 else 1)
                put("size", report.bytes.size.toLong())
                put("createdAt", report.createdAt.toString())
                put("isMarker", report.markers.isNotEmpty())
                put("isDiscard", false)
            }
        }))
    }

    private fun delete(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.query["id"] ?: throw StubHttpError(400, "id is required")
        if (!reports.removeIf { it.id == id && it.userId == user.id }) throw StubHttpError(404, "No such report")
        return StubReply(JsonPrimitive(reportsOf(user.id).size))
    }

    private fun documentJson(report: Report): JsonObject = buildJsonObject {
        put("id", report.id)
        put("documentTypeId", "2")
        put("documentLink", report.id + ".pdf")
        put("status", if (report.markers.isEmpty()) "pending" else "approved")
        put("createdAt", report.createdAt.toString())
        put("isMarker", report.markers.isNotEmpty())
        put("isDiscard", false)
    }

    /** The seed's markers found in the PDF's text strings, each with the number after its name. */
    private fun readMarkers(pdf: ByteArray): Map<String, Double> {
        val text = Regex("\\((.*?)\\)\\s*Tj").findAll(String(pdf, Charsets.ISO_8859_1)).joinToString("\n") { it.groupValues[1] }
        return seed.list("bloodMarkers").mapNotNull { marker ->
            val name = marker["name"]!!.jsonPrimitive.content
            val value = Regex(Regex.escape(name) + "\\s*:?\\s*([0-9]+(?:\\.[0-9]+)?)", RegexOption.IGNORE_CASE)
                .find(text)?.groupValues?.get(1)?.toDouble() ?: return@mapNotNull null
            marker["id"]!!.jsonPrimitive.content to value
        }.toMap()
    }

    /** The parts of a multipart body: each part's header text and its bytes. */
    private fun multipartParts(body: ByteArray, boundary: String): List<Pair<String, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { raw ->
            val headers = raw.substringBefore("\r\n\r\n")
            val content = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            headers to content.toByteArray(Charsets.ISO_8859_1)
        }
    }
}
