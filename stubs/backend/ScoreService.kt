// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's Pure Score
// and blood-work reports (HealthDataApi: get-mine-no, upload-cybe-vel-report,
// get-cybe-vel-report-history, get-record-count, which deletes a report, get-trends-list and
// get-trends-graph-data, each marker's readings over the approved reports) and the file storage
// that serves a report's PDF to its owner (files.example/mobile-api/api/file-storage/<document>).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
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
        stub.route("GET", "/api/health-data/get-trends-list", ::trendsList)
        stub.route("GET", "/api/health-data/get-trends-graph-data", ::trendsGraph)
        stub.route("GET", "/mobile-api/api/file-storage/*", ::file)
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
        val part = call.multipart().firstOrNull { it.name == "userDocument" }
            ?: throw StubHttpError(400, "userDocument is required")
        val report = Report(UUID.randomUUID().toString(), user.id, part.fileName ?: "report.pdf", part.data, Instant.now(), readMarkers(part.data))
        reports += report
        return StubReply(documentJson(report), "Report uploaded")
    }

    private fun history(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        return StubReply(JsonArray(reportsOf(user.id).map { report ->
            buildJsonObject {
                put("id", report.id)
                put("document", report.fileName)
                // 1 approved, 2 pending (0 would be rejected).
                put("status", if (report.markers.isEmpty()) 2 else 1)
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

    /** The seed's markers that have a reading in one of the user's reports. */
    private fun trendsList(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val measured = reportsOf(user.id).flatMap { it.markers.keys }.toSet()
        return StubReply(JsonArray(seed.list("bloodMarkers").filter { it["id"]!!.jsonPrimitive.content in measured }.map { marker ->
            buildJsonObject {
                put("name", marker["name"]!!.jsonPrimitive.content)
                put("id", marker["id"]!!.jsonPrimitive.content)
                put("unit", marker["unit"]!!.jsonPrimitive.content)
            }
        }))
    }

    /**
     * One marker's trend: its normal range and latest reading, then each reading (oldest first)
     * with the seed's tip for a low, normal or high value.
     */
    private fun trendsGraph(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.query["id"] ?: throw StubHttpError(400, "id is required")
        val marker = seed.find("bloodMarkers", "id", id) ?: throw StubHttpError(404, "No such marker")
        val unit = marker["unit"]!!.jsonPrimitive.content
        val low = marker["low"]!!.jsonPrimitive.double
        val high = marker["high"]!!.jsonPrimitive.double
        val tips = marker["tips"] as? JsonObject
        val readings = reportsOf(user.id).mapNotNull { report -> report.markers[id]?.let { report.createdAt to it } }
        val latest = readings.lastOrNull()
        return StubReply(buildJsonObject {
            put("summery", JsonArray(listOfNotNull(
                buildJsonObject {
                    put("name", "Normal range")
                    put("value", "${number(low)} - ${number(high)} $unit")
                    put("date", isoDate(latest?.first ?: Instant.now()))
                },
                latest?.let { (at, value) ->
                    buildJsonObject {
                        put("name", "Latest")
                        put("value", "${number(value)} $unit")
                        put("date", isoDate(at))
                    }
                },
            )))
            put("graphData", JsonArray(readings.map { (at, value) ->
                val range = if (value < low) "low" else if (value > high) "high" else "normal"
                buildJsonObject {
                    put("key", isoDate(at))
                    put("data", buildJsonObject {
                        put("bloodmarkerValue", value)
                        put("lifeStyleTip", tips?.get(range)?.jsonPrimitive?.content.orEmpty())
                    })
                }
            }))
        })
    }

    private fun number(value: Double): String = if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()

    /** The servers' date form, which the app parses: 2025-01-31T08:00:00.000Z. */
    private fun isoDate(at: Instant): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(at)

    /** A report's PDF, by the document name the history and the upload give, for its owner only. */
    private fun file(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val document = call.path.substringAfterLast('/')
        val report = reportsOf(user.id).lastOrNull { it.fileName == document } ?: throw StubHttpError(404, "No such file")
        return StubReply(bytes = report.bytes, contentType = "application/pdf")
    }

    private fun documentJson(report: Report): JsonObject = buildJsonObject {
        put("id", report.id)
        put("documentTypeId", "2")
        put("documentLink", report.fileName)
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
}
