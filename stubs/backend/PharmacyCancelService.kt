// Part of the backend stand-in (see BackendStub.kt): stands in for the pharmacy API's order
// cancellation (PharmacyApi getCancelOrderReasons, sendCancelOrderReason): the user cancels a
// prescription's order with a reason, and the order stays cancelled.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The reasons to cancel come from the seed's `pharmacyCancelOrderReasons`; the prescriptions are
 * [PharmacyService]'s. Why each order was cancelled is kept per user and prescription id.
 */
class PharmacyCancelService(
    private val accounts: AccountService,
    private val pharmacy: PharmacyService,
    seed: SeedData,
) {

    private val reasons = seed.list("pharmacyCancelOrderReasons")

    /** Per user id, per cancelled prescription id, why (CancelOrderReasonNetworkRequest: reasonId, customReason). */
    private val cancellations = HashMap<String, HashMap<Int, JsonObject>>()

    fun register(stub: BackendStub) {
        stub.route("GET", "$ROOT/api/order/get-cancel-order-reasons", ::cancelOrderReasons)
        stub.route("POST", "$ROOT/api/order/send-cancel-order-reason", ::cancelOrder)
    }

    /**
     * The pharmacy's side moves a prescription's order on, as its staff would (e.g. the insurance
     * approved it: status 4); for tests that need an order in that state.
     */
    fun moveOrder(phoneOrEmail: String, prescriptionId: Int, status: Int) {
        pharmacy.prescriptionOf(userId(phoneOrEmail), prescriptionId)["status"] = JsonPrimitive(status)
    }

    /** Why the user cancelled this prescription's order (reasonId, customReason), if they did. */
    fun cancelReason(phoneOrEmail: String, prescriptionId: Int): JsonObject? =
        cancellations[userId(phoneOrEmail)]?.get(prescriptionId)

    private fun userId(phoneOrEmail: String): String =
        (accounts.user(phoneOrEmail)?.get("id") as? JsonPrimitive)?.content
            ?: throw IllegalArgumentException("No account for $phoneOrEmail")

    /** The seed's reasons to cancel an order (CancelOrderReasonsNetworkResponse). */
    private fun cancelOrderReasons(call: StubCall): StubReply {
        accounts.requireUser(call)
        return StubReply(JsonArray(reasons))
    }

    /**
     * Cancels the prescription's (id) order: a listed reason (reasonId) or one of the user's own
     * (customReason) is kept with it, and it is cancelled (no longer among the active ones).
     */
    private fun cancelOrder(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val prescription = pharmacy.prescriptionOf(user.id, call.int("id"))
        val reasonId = call.int("reasonId") ?: 0
        val customReason = call.string("customReason").orEmpty()
        if (reasons.none { (it["id"] as? JsonPrimitive)?.content == reasonId.toString() } && customReason.isBlank()) {
            throw StubHttpError(400, "Choose a reason")
        }
        prescription["status"] = JsonPrimitive(CANCELLED)
        cancellations.getOrPut(user.id) { HashMap() }[(prescription["id"] as JsonPrimitive).content.toInt()] =
            buildJsonObject {
                put("reasonId", reasonId)
                put("customReason", customReason)
            }
        return StubReply(message = "Your order has been cancelled")
    }

    private companion object {
        const val ROOT = "/pharmacy"
        /** PrescriptionStatus Cancelled. */
        const val CANCELLED = 11
    }
}
