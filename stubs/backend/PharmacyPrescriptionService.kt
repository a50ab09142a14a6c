// Part of the backend stand-in (see BackendStub.kt): stands in for the pharmacy API's change of a
// prescription's medications (PharmacyApi updateMedication): the user removes medications or
// changes their quantities on the prescription's detail, and it goes to the insurance again.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The prescriptions are [PharmacyService]'s; a change is kept in them. */
class PharmacyPrescriptionService(
    private val accounts: AccountService,
    private val pharmacy: PharmacyService,
) {

    fun register(stub: BackendStub) {
        stub.route("POST", "$ROOT/api/order/update-medication", ::updateMedication)
    }

    /**
     * UpdateMedicationNetworkRequest: the prescription (its id as encounterId, as the app sends it)
     * keeps each listed medication's new quantity and whether it is removed, its subTotal is the kept
     * medications' copays, it is marked changed, and its insurance update is in progress. A
     * medication the prescription doesn't have is refused.
     */
    private fun updateMedication(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val prescription = pharmacy.prescriptionOf(user.id, call.int("encounterId"))
        val changes = (call.body as? JsonObject)?.get("medications") as? JsonArray
            ?: throw StubHttpError(400, "medications are required")
        val medications = (prescription["medications"] as? JsonArray).orEmpty().map { it.jsonObject.toMutableMap() }
        for (change in changes.map { it.jsonObject }) {
            val id = change["medicationRequestId"]?.jsonPrimitive?.content
            val medication = medications.firstOrNull { it["medicationRequestId"]?.jsonPrimitive?.content == id }
                ?: throw StubHttpError(404, "Medication $id not found")
            // A field at its default (0, false) is left out of the body.
            val quantity = change["newQuantity"]?.jsonPrimitive?.intOrNull ?: 0
            if (quantity < 0) throw StubHttpError(400, "newQuantity can't be negative")
            medication["quantity"] = JsonPrimitive(quantity)
            medication["isRemoved"] = JsonPrimitive(change["isRemoved"]?.jsonPrimitive?.booleanOrNull ?: false)
        }
        prescription["medications"] = JsonArray(medications.map { JsonObject(it) })
        prescription["subTotal"] = JsonPrimitive(medications.filter { it["isRemoved"]?.jsonPrimitive?.booleanOrNull != true }
            .sumOf { it["copay"]?.jsonPrimitive?.doubleOrNull ?: 0.0 })
        prescription["isChanged"] = JsonPrimitive(true)
        prescription["status"] = JsonPrimitive(INSURANCE_UPDATE_IN_PROGRESS)
        return StubReply(message = "Sent for insurance approval")
    }

    private companion object {
        const val ROOT = "/pharmacy"
        /** PrescriptionStatus InsuranceUpdateInProgress. */
        const val INSURANCE_UPDATE_IN_PROGRESS = 15
    }
}
