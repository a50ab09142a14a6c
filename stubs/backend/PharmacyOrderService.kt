// Part of the backend stand-in (see BackendStub.kt): stands in for the pharmacy API's order history
// (PharmacyApi getPrescriptionHistory): the user's finished orders, filtered by status and dates.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The prescriptions are [PharmacyService]'s; an order is in the history once it is delivered,
 * cancelled or rejected.
 */
class PharmacyOrderService(
    private val accounts: AccountService,
    private val pharmacy: PharmacyService,
) {

    /** How many orders were placed; numbers the next one. */
    private var orders = 1000

    fun register(stub: BackendStub) {
        stub.route("POST", "$ROOT/api/prescription/get-prescription-history", ::history)
    }

    /**
     * The pharmacy's side moves a prescription's order on (PrescriptionStatus code), as its staff or
     * courier would; for tests that need an order in that state.
     */
    fun moveOrder(phoneOrEmail: String, prescriptionId: Int, status: Int) {
        pharmacy.prescriptionOf(userId(phoneOrEmail), prescriptionId)["status"] = JsonPrimitive(status)
    }

    /**
     * Places the prescription's order as the delivery and payment would: it is in progress and
     * gets the next order number, which is returned.
     */
    fun placeOrder(phoneOrEmail: String, prescriptionId: Int): String {
        val prescription = pharmacy.prescriptionOf(userId(phoneOrEmail), prescriptionId)
        val orderId = "ORD-" + (++orders)
        prescription["status"] = JsonPrimitive(IN_PROGRESS)
        prescription["orderId"] = JsonPrimitive(orderId)
        return orderId
    }

    private fun userId(phoneOrEmail: String): String =
        (accounts.user(phoneOrEmail)?.get("id") as? JsonPrimitive)?.content
            ?: throw IllegalArgumentException("No account for $phoneOrEmail")

    /**
     * PrescriptionHistoryNetworkResponse: the finished orders whose status is among `status` (all
     * when empty) and whose date (the refill date's day) lies from `startDate` to `endDate`
     * (yyyy-MM-dd or, as the filter sheet shows them, dd-MM-yyyy; either may be empty); `statusList` offers the statuses to filter by.
     */
    private fun history(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val filter = (call.body as? JsonObject)?.get("filterParams")?.jsonObject
        val statuses = filter?.get("status")?.jsonArray?.map { it.jsonPrimitive.content.toInt() }.orEmpty()
        val start = day(filter?.get("startDate")?.jsonPrimitive?.content.orEmpty())
        val end = day(filter?.get("endDate")?.jsonPrimitive?.content.orEmpty())
        val orders = pharmacy.prescriptionsOf(user.id)
            .filter { it.status() in HISTORY.keys }
            .filter { statuses.isEmpty() || it.status() in statuses }
            .filter { val day = it.day(); (start.isEmpty() || day >= start) && (end.isEmpty() || day <= end) }
            .map { order ->
                JsonObject(order + mapOf(
                    "statusCode" to JsonPrimitive(order.status()),
                    "status" to JsonPrimitive(HISTORY[order.status()]),
                    "prescriptionDate" to (order["prescriptionDate"] ?: order["refillDate"] ?: JsonPrimitive("")),
                ))
            }
        return StubReply(buildJsonObject {
            put("filterParams", buildJsonObject {
                put("statusList", JsonArray(HISTORY.map { (id, name) ->
                    buildJsonObject { put("id", id); put("name", name); put("isChecked", id in statuses) }
                }))
            })
            put("orders", JsonArray(orders))
        })
    }

    /** A filter date as yyyy-MM-dd (the sheet sends dd-MM-yyyy). */
    private fun day(date: String): String =
        Regex("(\\d{2})-(\\d{2})-(\\d{4})").matchEntire(date)?.destructured?.let { (d, m, y) -> "$y-$m-$d" } ?: date

    private fun Map<String, JsonElement>.status(): Int = (this["status"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0

    private fun Map<String, JsonElement>.day(): String =
        ((this["prescriptionDate"] ?: this["refillDate"]) as? JsonPrimitive)?.content.orEmpty().take(10)

    private companion object {
        const val ROOT = "/pharmacy"
        /** PrescriptionStatus InProgress: a placed order. */
        const val IN_PROGRESS = 7
        /** The finished PrescriptionStatus codes, with the names the filter shows. */
        val HISTORY = linkedMapOf(9 to "Delivered", 11 to "Cancelled", 2 to "Rejected")
    }
}
