// Part of the backend stand-in (see BackendStub.kt): stands in for the payment gateway the telehealth
// API hands payments to (`vcp-v2/api/payment/posting`, `.../get-posting`) and its web payment page,
// whose success / fail / check-status addresses the app's PaymentWebViewActivity watches.
package backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Keeps every posting (a payment started by the app) with its state. The payment page of a posting
 * offers Pay, a form sent to the posting's success address, and Cancel, a link to its fail address;
 * reaching the success address marks the posting paid (and runs what paying it settles, e.g. the
 * appointment's payment status), the fail address marks it failed. get-posting tells the state.
 */
class VcpPaymentService(private val accounts: AccountService, private val vcp: VcpService) {

    /** One payment: its reference, amount, what it pays for, and its state (P, A or D). */
    class Posting(
        val tranRef: String,
        val userId: String,
        val amount: Int,
        val description: String,
        val cartId: String,
        private val onPaid: () -> Unit,
    ) {
        /** "P" pending, "A" authorised (paid), "D" declined (failed or cancelled). */
        var state: String = "P"
            private set

        var settledAt: LocalDateTime? = null
            private set

        fun pay() {
            if (state != "P") return
            state = "A"
            settledAt = LocalDateTime.now()
            onPaid()
        }

        fun fail() {
            if (state != "P") return
            state = "D"
            settledAt = LocalDateTime.now()
        }
    }

    private val postings = LinkedHashMap<String, Posting>()
    private var nextRef = 1
    private lateinit var stub: BackendStub

    fun register(stub: BackendStub) {
        this.stub = stub
        stub.route("POST", "/vcp-v2/api/payment/posting") { call -> posting(call) }
        stub.route("POST", "/vcp-v2/api/payment/get-posting") { call -> getPosting(call) }
        stub.route("GET", PAGE) { call -> page(call) }
        stub.route("GET", SUCCESS) { call -> settle(call, true) }
        stub.route("POST", SUCCESS) { call -> settle(call, true) }
        stub.route("GET", FAIL) { call -> settle(call, false) }
        stub.route("GET", CHECK) { call -> checkPage(call) }
    }

    /** The posting with this reference, if any. */
    fun posting(tranRef: String): Posting? = postings[tranRef]

    /**
     * Starts a payment of [amount] AED by the user with [userId] for [description]; [onPaid] runs
     * once the payment page is completed.
     */
    fun newPosting(userId: String, amount: Int, description: String, cartId: String, onPaid: () -> Unit): Posting {
        val ref = "TST%08d".format(nextRef++)
        return Posting(ref, userId, amount, description, cartId, onPaid).also { postings[ref] = it }
    }

    /** The payment page's address for [posting]. */
    fun pageUrl(posting: Posting): String = address(PAGE, posting)

    /** The address the page reaches when [posting] is paid. */
    fun successUrl(posting: Posting): String = address(SUCCESS, posting)

    /** The address the page reaches when [posting] is cancelled. */
    fun failUrl(posting: Posting): String = address(FAIL, posting)

    /** The address the page reaches when the gateway can't tell the outcome yet. */
    fun checkStatusUrl(posting: Posting): String = address(CHECK, posting)

    /** A payment for the body's appointment of the caller, for its consultation fee. */
    private fun posting(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val id = call.string("appointmentId")?.trim()?.toLongOrNull() ?: throw StubHttpError(400, "appointmentId is required")
        val appointment = vcp.appointment(user.id, id) ?: throw StubHttpError(404, "No such appointment")
        if (appointment.paymentStatus == "Paid") throw StubHttpError(409, "This appointment is already paid")
        val fee = (appointment.physician["consultationFee"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0
        val posting = newPosting(user.id, fee, "Consultation $id", id.toString()) { appointment.paymentStatus = "Paid" }
        return postingReply(posting)
    }

    /** The state of the body's transaction, for its owner. */
    private fun getPosting(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val posting = postings[call.requireString("transactionId")]?.takeIf { it.userId == user.id }
            ?: throw StubHttpError(404, "No such transaction")
        return statusReply(posting)
    }

    /** The gateway's answer to a new payment: [posting] with its page, success (return) and fail (callback) addresses. */
    fun postingReply(posting: Posting): StubReply {
        return StubReply(buildJsonObject {
            put("tran_ref", posting.tranRef)
            put("tran_type", "Sale")
            put("cart_id", posting.cartId)
            put("cart_description", posting.description)
            put("cart_currency", "AED")
            put("cart_amount", posting.amount.toString())
            put("tran_currency", "AED")
            put("tran_total", posting.amount.toString())
            put("callback", failUrl(posting))
            put("return", successUrl(posting))
            put("redirect_url", pageUrl(posting))
            put("serviceId", 1)
            put("profileId", 1)
            put("merchantId", 1)
            put("trace", posting.tranRef)
        }, "Payment created")
    }

    /** The gateway's answer to a status check: [posting]'s state (P, A or D) and when it was settled. */
    fun statusReply(posting: Posting): StubReply {
        val text = when (posting.state) { "A" -> "Authorised"; "D" -> "Declined"; else -> "Pending" }
        return StubReply(buildJsonObject {
            put("message", text)
            put("requestLogId", posting.tranRef)
            put("response_code", posting.state)
            put("response_message", text)
            put("response_status", posting.state)
            put("transaction_time", posting.settledAt?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).orEmpty())
            put("payment_result", buildJsonObject { put("response_status", posting.state) })
        }, text)
    }

    /** The payment page: the amount, Pay (a form to the success address) and Cancel. */
    private fun page(call: StubCall): StubReply {
        val posting = postingOf(call)
        val body = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>Payment</title></head>
            <body>
            <h1>Pay ${posting.amount} AED</h1>
            <p>${posting.description}</p>
            <form method="post" action="${successUrl(posting)}"><button type="submit">Pay</button></form>
            <p><a href="${failUrl(posting)}">Cancel</a></p>
            </body></html>
        """.trimIndent()
        return html(body)
    }

    /** The success or fail address: settles the posting and says so. */
    private fun settle(call: StubCall, paid: Boolean): StubReply {
        val posting = postingOf(call)
        if (paid) posting.pay() else posting.fail()
        return html("<!DOCTYPE html><html><body><p>${if (posting.state == "A") "Payment complete" else "Payment not completed"}</p></body></html>")
    }

    /** The check-status address: tells the posting's state, leaving it as it is. */
    private fun checkPage(call: StubCall): StubReply =
        html("<!DOCTYPE html><html><body><p>Payment state: ${postingOf(call).state}</p></body></html>")

    private fun postingOf(call: StubCall): Posting =
        postings[call.query["tran_ref"].orEmpty()] ?: throw StubHttpError(404, "No such payment")

    private fun address(path: String, posting: Posting): String =
        stub.baseUrl + path.removePrefix("/") + "?tran_ref=" + posting.tranRef

    private fun html(body: String) = StubReply(body = body, contentType = "text/html; charset=utf-8")

    private companion object {
        const val PAGE = "/payment/page"
        const val SUCCESS = "/payment/success"
        const val FAIL = "/payment/fail"
        const val CHECK = "/payment/check-status"
    }
}
