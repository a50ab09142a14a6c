// Part of the backend stand-in (see BackendStub.kt): stands in for the pharmacy API's order tracking
// (PharmacyApi getOrderTrackingStatus and getLiveTrace): an order's status steps and its courier.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The orders are [PharmacyService]'s prescriptions (the app sends the prescription's id as
 * encounterId); their status (PrescriptionStatus code) is moved on by the other pharmacy files, and
 * the delivery's date, time and address are [PharmacyDeliveryService]'s. The
 * steps of a delivery are the seed's `pharmacyTracking.steps`; the stand-in keeps when it first saw
 * each order at each step, and its courier leaves the seed's pharmacy (`origin`) when the order is
 * out for delivery and rides straight to the delivery address at `courierSpeedKmh`.
 */
class PharmacyTrackingService(
    private val accounts: AccountService,
    private val pharmacy: PharmacyService,
    private val deliveries: PharmacyDeliveryService,
    seed: SeedData,
) {

    private val tracking = seed.section("pharmacyTracking")
    private val steps = tracking.list("steps")
    private val origin = tracking.obj("origin") ?: JsonObject(emptyMap())
    private val speedKmh = (seed.obj("pharmacyTracking")?.get("courierSpeedKmh") as? JsonPrimitive)?.double ?: 30.0

    /** Per user id and prescription id, when each step (statusId) was reached. */
    private val reached = HashMap<Pair<String, Int>, MutableMap<Int, LocalDateTime>>()

    fun register(stub: BackendStub) {
        stub.route("POST", "$ROOT/api/order/get-order-tracking-status", ::status)
        stub.route("POST", "$ROOT/api/order/get-live-trace", ::liveTrace)
    }

    /**
     * OrderTrackingNetworkResponse: the order's number, delivery date and time and destination, and
     * every step, those reached with the time they were.
     */
    private fun status(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val (prescription, times) = order(user.id, call)
        val address = destination(user, prescription)
        val delivery = deliveries.delivery(user.mobile, prescription.text("id").toInt())
        return StubReply(buildJsonObject {
            put("deliveryDetails", buildJsonObject {
                put("orderID", prescription.text("orderId"))
                put("deliveryDate", delivery?.deliveryDate.orEmpty())
                put("deliveryTime", delivery?.deliveryTime.orEmpty())
                put("destination", buildJsonObject {
                    put("latitude", address?.text("latitude").orEmpty())
                    put("longitude", address?.text("longitude").orEmpty())
                })
            })
            put("trackingInfo", JsonArray(steps.map { step ->
                val at = times[step.getValue("statusId").jsonPrimitive.int]
                JsonObject(step + mapOf(
                    "isOccurred" to JsonPrimitive(at != null),
                    "dateTime" to JsonPrimitive(at?.format(STEP_TIME).orEmpty()),
                ))
            }))
        })
    }

    /**
     * LiveTrackingResponse: the order's status, the pharmacy, the destination and, once the order is
     * out for delivery, where the courier is and how far and long it still has to go.
     */
    private fun liveTrace(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val (prescription, times) = order(user.id, call)
        val status = prescription.status()
        val address = destination(user, prescription)
        val from = point(origin["latitude"], origin["longitude"])
        val to = address?.let { point(it["latitude"], it["longitude"]) }
        val courier = when {
            to == null || from == null -> null
            status == DELIVERED -> to
            status == OUT_FOR_DELIVERY -> {
                val left = times[OUT_FOR_DELIVERY] ?: LocalDateTime.now()
                val hours = Duration.between(left, LocalDateTime.now()).toMillis() / 3_600_000.0
                val share = (hours * speedKmh / km(from, to)).coerceIn(0.0, 1.0)
                Pair(from.first + (to.first - from.first) * share, from.second + (to.second - from.second) * share)
            }
            else -> null
        }
        return StubReply(buildJsonObject {
            put("statusCode", status)
            put("trackingInfo", buildJsonObject {
                put("origin", buildJsonObject {
                    listOf("address", "city", "country", "contactName", "contactNo").forEach { put(it, origin.text(it)) }
                    from?.let { put("coordinates", coordinates(it)) }
                })
                if (address != null) put("destination", buildJsonObject {
                    put("address", address.text("googleAddress"))
                    put("city", address.text("cityName"))
                    put("type", address.text("addressType"))
                    to?.let { put("coordinates", coordinates(it)) }
                })
                if (courier != null && to != null) {
                    put("location", coordinates(courier))
                    val remainingKm = km(courier, to)
                    put("distance", buildJsonObject {
                        put("text", String.format(Locale.US, "%.1f km", remainingKm))
                        put("value", (remainingKm * 1000).roundToInt())
                    })
                    val minutes = (remainingKm / speedKmh * 60).roundToInt()
                    put("duration", buildJsonObject {
                        put("text", "$minutes mins")
                        put("value", minutes * 60)
                    })
                }
            })
        })
    }

    /**
     * The caller's order (the prescription of the body's encounterId) and the times of the steps it
     * has reached, noting now for any reached step not seen before. A prescription with no order
     * on its way (not placed, picked up or cancelled) has nothing to track.
     */
    private fun order(userId: String, call: StubCall): Pair<MutableMap<String, JsonElement>, Map<Int, LocalDateTime>> {
        val id = call.requireString("encounterId").toIntOrNull() ?: throw StubHttpError(400, "encounterId must be a whole number")
        val prescription = pharmacy.prescriptionOf(userId, id)
        val at = steps.indexOfFirst { it.getValue("statusId").jsonPrimitive.int == prescription.status() }
        if (at < 0) throw StubHttpError(404, "This prescription has no order to track")
        val times = reached.getOrPut(userId to id) { HashMap() }
        val now = LocalDateTime.now().withNano(0)
        steps.take(at + 1).forEach { times.putIfAbsent(it.getValue("statusId").jsonPrimitive.int, now) }
        return prescription to times
    }

    /**
     * Where the order goes: the address of its placed delivery, else the one it was accepted for
     * delivery to, else the user's primary one.
     */
    private fun destination(user: StubUser, prescription: Map<String, JsonElement>): Map<String, JsonElement>? {
        val id = prescription.text("id").toInt()
        val addresses = pharmacy.addressesOf(user.id)
        val chosen = deliveries.delivery(user.mobile, id)?.addressId ?: pharmacy.deliveryOf(user.id, id)
        return addresses.firstOrNull { it.text("addressIdEntity") == chosen?.toString() }
            ?: addresses.firstOrNull { it.text("isPrimary") == "true" }
    }

    private fun point(latitude: JsonElement?, longitude: JsonElement?): Pair<Double, Double>? {
        val lat = (latitude as? JsonPrimitive)?.content?.toDoubleOrNull() ?: return null
        val lng = (longitude as? JsonPrimitive)?.content?.toDoubleOrNull() ?: return null
        return lat to lng
    }

    private fun coordinates(point: Pair<Double, Double>) = buildJsonObject {
        put("latitude", point.first)
        put("longitude", point.second)
    }

    /** The great-circle distance between two points, in km. */
    private fun km(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dLat = Math.toRadians(b.first - a.first)
        val dLng = Math.toRadians(b.second - a.second)
        val h = sin(dLat / 2).let { it * it } +
            cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLng / 2).let { it * it }
        return 2 * EARTH_KM * asin(sqrt(h))
    }

    private fun Map<String, JsonElement>.text(key: String): String = (this[key] as? JsonPrimitive)?.content.orEmpty()

    private fun Map<String, JsonElement>.status(): Int = text("status").toIntOrNull() ?: 0

    private companion object {
        const val ROOT = "/pharmacy"
        /** PrescriptionStatus OutForDelivery and Delivered. */
        const val OUT_FOR_DELIVERY = 8
        const val DELIVERED = 9
        const val EARTH_KM = 6371.0
        /** How the app reads a step's time (yyyy-MM-dd'T'HH:mm:ss, the device's zone). */
        val STEP_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
