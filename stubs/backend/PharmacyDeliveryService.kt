// Part of the backend stand-in (see BackendStub.kt): stands in for the pharmacy API's delivery and
// payment (PharmacyApi getWareHouseDates, getWareHouseTimeSlots, createPayment, checkPaymentStatus,
// paymentConfirmation): the warehouse's delivery dates and time slots, the card payment (a posting
// of the payment gateway's stand-in, VcpPaymentService) and the placed order.
package backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * An address's warehouse serves its city and delivers on the [DAYS] days after the asked date
 * except Fridays, in [HOURS]-hour slots from [FIRST_HOUR] to [LAST_HOUR] that have not started yet.
 * A card order needs its payment (created for the prescription's encounter) paid on the payment
 * page; a placed order is numbered by [PharmacyOrderService] and its delivery kept here.
 */
class PharmacyDeliveryService(
    private val accounts: AccountService,
    private val pharmacy: PharmacyService,
    private val orders: PharmacyOrderService,
    private val payments: VcpPaymentService,
) {

    /** A placed delivery as the user chose it (PaymentConfirmationNetworkRequest's fields). */
    class Delivery(
        val orderId: String,
        val addressId: Int,
        val warehouseId: String,
        val deliveryDate: String,
        val deliveryTime: String,
        val paymentMode: Int,
        val totalAmount: String,
    )

    /** Per user id and prescription id, the placed delivery. */
    private val deliveries = HashMap<String, HashMap<Int, Delivery>>()

    /** Per user id and prescription id, the payment postings (tran_ref) made for it. */
    private val postings = HashMap<String, HashMap<Int, MutableList<String>>>()

    fun register(stub: BackendStub) {
        stub.route("POST", "$ROOT/api/prescription/get-ware-house-dates", ::dates)
        stub.route("POST", "$ROOT/api/prescription/get-ware-house-time-slots", ::timeSlots)
        stub.route("POST", "$ROOT/api/payment/create-payment", ::createPayment)
        stub.route("POST", "$ROOT/api/payment/check-payment-status", ::checkPaymentStatus)
        stub.route("POST", "$ROOT/api/payment/payment-confirmation", ::confirm)
    }

    /** The delivery the user placed for this prescription, if any (for tests). */
    fun delivery(phoneOrEmail: String, prescriptionId: Int): Delivery? =
        accounts.find(phoneOrEmail)?.let { deliveries[it.id]?.get(prescriptionId) }

    /** GetWareHouseDatesResponse: the address's warehouse and its delivery days after `currentDate`. */
    private fun dates(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val addressId = call.int("addressId") ?: throw StubHttpError(400, "addressId is required")
        val address = pharmacy.addressesOf(user.id).firstOrNull { it["addressIdEntity"]?.text() == addressId.toString() }
            ?: throw StubHttpError(404, "Address not found")
        val from = day(call.requireString("currentDate"))
        val days = (1L..DAYS).map { from.plusDays(it) }.filter { it.dayOfWeek != DayOfWeek.FRIDAY }
        return StubReply(buildJsonObject {
            put("dates", kotlinx.serialization.json.JsonArray(days.map { JsonPrimitive(it.toString() + "T00:00:00.000Z") }))
            put("warehouseId", WAREHOUSE + address["cityId"]?.text().orEmpty())
        })
    }

    /** GetWareHouseTimeSlotsResponse: the warehouse's slots on the day of `currentDate` that have not started. */
    private fun timeSlots(call: StubCall): StubReply {
        accounts.requireUser(call)
        warehouse(call.requireString("warehouseId"))
        val date = day(call.requireString("currentDate"))
        return StubReply(buildJsonObject {
            put("availableSlots", kotlinx.serialization.json.JsonArray(slots(date).map { JsonPrimitive(it) }))
            put("hours", HOURS)
        })
    }

    /**
     * CreatePaymentNetworkResponse: a payment of `amount` AED for the caller's prescription of
     * encounter `encounterId`, with its payment page; paying it marks the prescription paid.
     */
    private fun createPayment(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val encounterId = call.requireString("encounterId")
        val prescription = pharmacy.prescriptionsOf(user.id).firstOrNull { it["encounterId"]?.text() == encounterId }
            ?: throw StubHttpError(404, "Prescription not found")
        val id = prescription["id"]!!.text().toInt()
        val amount = call.double("amount") ?: throw StubHttpError(400, "amount is required")
        if (amount <= 0) throw StubHttpError(400, "Nothing to pay")
        val posting = payments.newPosting(user.id, Math.round(amount).toInt(), "Prescription $id", encounterId) {
            prescription["isPaid"] = JsonPrimitive(true)
        }
        postings.getOrPut(user.id) { HashMap() }.getOrPut(id) { mutableListOf() }.add(posting.tranRef)
        return payments.postingReply(posting)
    }

    /** CheckPaymentStatusNetworkResponse: the state (P, A or D) of the caller's payment `transactionId`. */
    private fun checkPaymentStatus(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val posting = payments.posting(call.requireString("transactionId"))?.takeIf { it.userId == user.id }
            ?: throw StubHttpError(404, "No such transaction")
        return payments.statusReply(posting)
    }

    /**
     * PaymentConfirmationNetworkResponse: places the order of prescription `id` for delivery to one
     * of the caller's addresses in an offered slot; by card (paymentMode 2) only once a payment for
     * it is paid. The order number is returned.
     */
    private fun confirm(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.int("id") ?: throw StubHttpError(400, "id is required")
        val prescription = pharmacy.prescriptionsOf(user.id).firstOrNull { it["id"]?.text() == id.toString() }
            ?: throw StubHttpError(404, "Prescription not found")
        val addressId = call.int("addressId") ?: 0
        if (pharmacy.addressesOf(user.id).none { it["addressIdEntity"]?.text() == addressId.toString() }) {
            throw StubHttpError(404, "Address not found")
        }
        val warehouseId = call.requireString("warehouseId")
        warehouse(warehouseId)
        val date = call.string("deliveryDate").orEmpty()
        val time = call.string("deliveryTime").orEmpty()
        if (date.isBlank() || time.isBlank()) throw StubHttpError(400, "Choose a delivery date and time")
        if (time !in slots(day(date))) throw StubHttpError(409, "This delivery time is no longer available")
        val mode = call.int("paymentMode") ?: 0
        if (mode == CARD) {
            val paid = postings[user.id]?.get(id).orEmpty().any { payments.posting(it)?.state == "A" }
            if (!paid) throw StubHttpError(402, "The payment is not complete")
        }
        val orderId = orders.placeOrder(user.mobile, id)
        deliveries.getOrPut(user.id) { HashMap() }[id] = Delivery(
            orderId, addressId, warehouseId, date, time, mode, call.string("totalAmount").orEmpty(),
        )
        return StubReply(buildJsonObject { put("zennomexOrderNumber", orderId) }, "Order placed")
    }

    /** The slots (yyyy-MM-ddTHH:mm:ss) of [date] that start after now. */
    private fun slots(date: LocalDate): List<String> {
        val now = LocalDateTime.now()
        return (FIRST_HOUR..LAST_HOUR step HOURS.toInt())
            .map { date.atTime(it, 0) }
            .filter { it.isAfter(now) }
            .map { it.format(SLOT) }
    }

    private fun warehouse(id: String) {
        if (!id.startsWith(WAREHOUSE)) throw StubHttpError(404, "Warehouse not found")
    }

    /** The day of an ISO date or date-time (its first ten characters). */
    private fun day(value: String): LocalDate =
        runCatching { LocalDate.parse(value.take(10)) }.getOrElse { throw StubHttpError(400, "Not a date: $value") }

    private fun kotlinx.serialization.json.JsonElement.text(): String = (this as JsonPrimitive).content

    private companion object {
        const val ROOT = "/pharmacy"
        const val WAREHOUSE = "WH-"
        const val DAYS = 7L
        const val HOURS = 2L
        const val FIRST_HOUR = 9
        const val LAST_HOUR = 19
        /** PaymentConfirmationRequest's paymentMode for card (the delivery screen's method id + 1). */
        const val CARD = 2
        val SLOT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
