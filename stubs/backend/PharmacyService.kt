// Part of the backend stand-in (see BackendStub.kt): stands in for the pharmacy API
// (https://api.pharmacy.example/, PharmacyApi and AddressApi; BackendUrls sends it under
// `pharmacy/`): each user's prescriptions with their medications and delivery addresses.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Every user starts with the seed's `pharmacy.prescriptions` and `pharmacy.addresses` (copied on
 * the first call); what the user accepts, e-mails, makes primary or deletes is kept per user.
 */
class PharmacyService(private val accounts: AccountService, seed: SeedData) {

    private val pharmacy = seed.section("pharmacy")

    /** One user's pharmacy data: prescriptions (PrescriptionNetworkResponse shape) and addresses (AddressNetworkResponse shape). */
    private class Store(
        val prescriptions: MutableList<MutableMap<String, JsonElement>>,
        val addresses: MutableList<MutableMap<String, JsonElement>>,
    ) {
        /** Per accepted prescription id, the id (addressIdEntity) of the address it goes to. */
        val deliveries = HashMap<Int, Int>()

        /** Per prescription id the user picks up themselves, why (SelfPickupReasonNetworkRequest: reasonId, customReason). */
        val pickups = HashMap<Int, JsonObject>()
    }

    private val stores = HashMap<String, Store>()

    fun register(stub: BackendStub) {
        stub.route("POST", "$ROOT/api/auth/vcp-login", ::vcpLogin)
        stub.route("POST", "$ROOT/api/prescription/get-dashboard-data", ::dashboard)
        stub.route("POST", "$ROOT/api/order/accept-medication", ::accept)
        stub.route("POST", "$ROOT/api/order/send-prescription", ::send)
        stub.route("GET", "$ROOT/api/order/get-self-pick-up-reasons", ::selfPickUpReasons)
        stub.route("POST", "$ROOT/api/order/send-self-pick-up-reason", ::selfPickUp)
        stub.route("GET", "$ROOT/api/address/get-addresses", ::addresses)
        stub.route("POST", "$ROOT/api/address/make-address-primary", ::makePrimary)
        stub.route("POST", "$ROOT/api/address/delete-address", ::deleteAddress)
    }

    /** The user's prescriptions as the stand-in keeps them (for tests: what was accepted or sent). */
    fun prescriptions(phoneOrEmail: String): List<JsonObject> =
        userId(phoneOrEmail)?.let { id -> store(id).prescriptions.map { JsonObject(it) } }.orEmpty()

    /** The address (addressIdEntity) the user accepted this prescription's delivery to, if any. */
    fun deliveryAddress(phoneOrEmail: String, prescriptionId: Int): Int? =
        userId(phoneOrEmail)?.let { id -> store(id).deliveries[prescriptionId] }

    /** Why the user picks this prescription up themselves (reasonId, customReason), if they chose to. */
    fun pickupReason(phoneOrEmail: String, prescriptionId: Int): JsonObject? =
        userId(phoneOrEmail)?.let { id -> store(id).pickups[prescriptionId] }

    /** The user's addresses as the stand-in keeps them. */
    fun addresses(phoneOrEmail: String): List<JsonObject> =
        userId(phoneOrEmail)?.let { id -> store(id).addresses.map { JsonObject(it) } }.orEmpty()

    /** A user's (by account id) prescription by its id, for the pharmacy's other stand-in files. */
    internal fun prescriptionOf(userId: String, id: Int?): MutableMap<String, JsonElement> = prescription(store(userId), id)

    /** All of a user's (by account id) prescriptions, for the pharmacy's other stand-in files. */
    internal fun prescriptionsOf(userId: String): MutableList<MutableMap<String, JsonElement>> = store(userId).prescriptions

    /** All of a user's (by account id) addresses, for the pharmacy's other stand-in files (adding one). */
    internal fun addressesOf(userId: String): MutableList<MutableMap<String, JsonElement>> = store(userId).addresses

    /** The address (addressIdEntity) a user's (by account id) prescription was accepted for delivery to, if any, for the pharmacy's other stand-in files. */
    internal fun deliveryOf(userId: String, prescriptionId: Int): Int? = store(userId).deliveries[prescriptionId]

    private fun userId(phoneOrEmail: String): String? =
        (accounts.user(phoneOrEmail)?.get("id") as? JsonPrimitive)?.content

    private fun store(userId: String): Store = stores.getOrPut(userId) {
        Store(
            pharmacy.list("prescriptions").map { it.toMutableMap() }.toMutableList(),
            pharmacy.list("addresses").map { it.toMutableMap() }.toMutableList(),
        )
    }

    /**
     * The telehealth home's way in (ZennomexVCPLoginNetworkRequest): the signed-in user (the bearer)
     * hands over the session's tokens; the pharmacy then serves that user.
     */
    private fun vcpLogin(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        call.requireString("accessToken")
        store(user.id)
        return StubReply(message = "Signed in to the pharmacy")
    }

    /**
     * PrescriptionMainNetworkResponse: encounter id 0 lists the active prescriptions (not delivered,
     * cancelled or rejected); another id, that one prescription (by its encounter id or its id).
     */
    private fun dashboard(call: StubCall): StubReply {
        val store = store(accounts.requireUser(call).id)
        val encounterId = call.int("encounterId") ?: 0
        val result = if (encounterId == 0) {
            store.prescriptions.filter { (it["status"] as? JsonPrimitive)?.content?.toIntOrNull() !in CLOSED }
        } else {
            // The delivery screen asks by the prescription's id (as the e-mail does).
            store.prescriptions.filter { it.string("encounterId") == encounterId.toString() || it.string("id") == encounterId.toString() }
        }
        val primary = store.addresses.firstOrNull { it.string("isPrimary") == "true" }
        return StubReply(buildJsonObject {
            put("profilePercentage", 100)
            put("newNotifications", false)
            put("isAddressAdded", store.addresses.isNotEmpty())
            put("callCenterNum", pharmacy.text("callCenterNum", null))
            put("whatsappNum", pharmacy.text("whatsappNum", null))
            put("result", JsonArray(result.map { JsonObject(it) }))
            put("address", primary?.let { JsonObject(it) } ?: JsonNull)
        })
    }

    /** Accepts the prescription for delivery to one of the user's addresses: its order is in progress. */
    private fun accept(call: StubCall): StubReply {
        val store = store(accounts.requireUser(call).id)
        val prescription = prescription(store, call.int("id"))
        val addressId = call.int("addressId") ?: throw StubHttpError(400, "addressId is required")
        if (store.addresses.none { it.string("addressIdEntity") == addressId.toString() }) {
            throw StubHttpError(404, "Address not found")
        }
        val accepted = call.boolean("isAccepted") ?: true
        prescription["status"] = JsonPrimitive(if (accepted) IN_PROGRESS else CANCELLED)
        if (accepted) store.deliveries[prescription.string("id")!!.toInt()] = addressId
        return StubReply(buildJsonObject { put("prescriptionsUpdated", 1) }, "Medication accepted")
    }

    /** Sends the prescription to the user by e-mail (the app sends the prescription's id as encounterId). */
    private fun send(call: StubCall): StubReply {
        val store = store(accounts.requireUser(call).id)
        val prescription = prescription(store, call.int("encounterId"))
        prescription["isPrescriptionSent"] = JsonPrimitive(true)
        return StubReply(message = "Prescription sent to your e-mail")
    }

    /** The seed's reasons to pick a prescription up instead of having it delivered (SelfPickupReasonsNetworkResponse). */
    private fun selfPickUpReasons(call: StubCall): StubReply {
        accounts.requireUser(call)
        return StubReply(JsonArray(pharmacy.list("selfPickupReasons")))
    }

    /**
     * The user picks the prescription (id) up at the pharmacy instead: a listed reason (reasonId) or
     * one of their own (customReason) is kept with it, and it is ready for pickup.
     */
    private fun selfPickUp(call: StubCall): StubReply {
        val store = store(accounts.requireUser(call).id)
        val prescription = prescription(store, call.int("id"))
        val reasonId = call.int("reasonId") ?: 0
        val customReason = call.string("customReason").orEmpty()
        if (pharmacy.list("selfPickupReasons").none { it.string("id") == reasonId.toString() } && customReason.isBlank()) {
            throw StubHttpError(400, "Choose a reason")
        }
        prescription["status"] = JsonPrimitive(READY_FOR_PICKUP)
        store.pickups[prescription.string("id")!!.toInt()] = buildJsonObject {
            put("reasonId", reasonId)
            put("customReason", customReason)
        }
        return StubReply(message = "Your medication will be ready for pickup")
    }

    private fun addresses(call: StubCall): StubReply {
        val store = store(accounts.requireUser(call).id)
        return StubReply(JsonArray(store.addresses.map { JsonObject(it) }))
    }

    /** Makes one address primary (and every other one not), or takes the mark off it. */
    private fun makePrimary(call: StubCall): StubReply {
        val store = store(accounts.requireUser(call).id)
        val address = address(store, call.requireString("addressId"))
        val primary = call.boolean("isPrimary") ?: true
        if (primary) store.addresses.forEach { it["isPrimary"] = JsonPrimitive(false) }
        address["isPrimary"] = JsonPrimitive(primary)
        return StubReply(message = "Address updated")
    }

    private fun deleteAddress(call: StubCall): StubReply {
        val store = store(accounts.requireUser(call).id)
        store.addresses.remove(address(store, call.requireString("addressId")))
        return StubReply(message = "Address deleted")
    }

    private fun prescription(store: Store, id: Int?): MutableMap<String, JsonElement> {
        id ?: throw StubHttpError(400, "id is required")
        return store.prescriptions.firstOrNull { it.string("id") == id.toString() }
            ?: throw StubHttpError(404, "Prescription not found")
    }

    /** The address by its addressIdEntity (the id the app sends back). */
    private fun address(store: Store, id: String): MutableMap<String, JsonElement> =
        store.addresses.firstOrNull { it.string("addressIdEntity") == id || it.string("addressId") == id }
            ?: throw StubHttpError(404, "Address not found")

    private fun Map<String, JsonElement>.string(key: String): String? = (this[key] as? JsonPrimitive)?.content

    private companion object {
        const val ROOT = "/pharmacy"
        /** PrescriptionStatus codes: InProgress, Delivered, Cancelled, Rejected. */
        const val IN_PROGRESS = 7
        /** PrescriptionStatus ReadyForPickup. */
        const val READY_FOR_PICKUP = 1
        const val CANCELLED = 11
        val CLOSED = setOf(2, 9, 11)
    }
}
