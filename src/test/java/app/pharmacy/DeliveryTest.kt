package app.pharmacy

import ae.torvevik.pura.ui.activity.MainActivity
import ae.torvevik.zennomex.ui.activity.payment.PaymentWebViewActivity
import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import host.AppTest
import host.openPrescriptions
import host.scrollToPrescription
import host.findWebView
import host.post
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The delivery of an insurance-approved prescription. The user makes the work address primary
 * (the delivery goes to the primary address), opens the prescription's Proceed, picks the second
 * delivery date and its first slot, pays by card on the payment page (driven as in the appointment payment test) and reaches
 * the order-placed summary; a cash order is refused until a delivery time is chosen, then shows
 * its order number.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun paysByCardForTheChosenAddressDateAndSlot() {
        val mobile = "+971517000001"
        signedIn("delivery.card.h70@example.com", mobile)
        backend.pharmacyOrders.moveOrder(mobile, 102, 4)
        openPrescriptions().use { scenario ->
            waitFor("Manage address").performClick()
            waitFor("Office 804, Tower B").performClick()
            waitUntil("the work address is primary") {
                backend.pharmacy.addresses(mobile).first { it["isPrimary"]!!.jsonPrimitive.content == "true" }["id"]!!.jsonPrimitive.content == "2"
            }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

            scrollToPrescription("Proceed")
            waitFor("Proceed").performClick()
            waitFor("Work: Office 804, Tower B", substring = true)
            waitFor("Glucophage 850 mg")
            datesLoaded()
            waitFor("Change").performClick()
            val day = deliveryDays()[1]
            settled(day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()))).performClick()
            settled("09:00 AM - 11:00 AM").performClick()
            waitFor(", 09:00 AM - 11:00 AM", substring = true)
            waitFor("Card").performClick()
            waitFor("Confirm").performSemanticsAction(SemanticsActions.OnClick)

            // The payment page is asked for; its Pay form reaches the success address.
            lateinit var main: MainActivity
            scenario.onActivity { main = it }
            val intent = waitForPaymentPage(main)
            assertEquals(PaymentWebViewActivity::class.java.name, intent.component?.className)
            val successUrl = intent.getStringExtra("successURL")!!
            // The payment is of the total shown (20 + 15 fee), and the page's fail address is handed over.
            val posting = backend.vcpPayments.posting(successUrl.substringAfter("tran_ref="))!!
            assertEquals(35, posting.amount)
            assertEquals(backend.vcpPayments.failUrl(posting), intent.getStringExtra("failURL"))
            val page = Robolectric.buildActivity(PaymentWebViewActivity::class.java, intent).setup().get()
            post(successUrl)
            shadowOf(Looper.getMainLooper()).idle()
            val webView = findWebView(page.window.decorView)!!
            webView.webViewClient.doUpdateVisitedHistory(webView, successUrl, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val result = shadowOf(page)
            assertEquals(Activity.RESULT_OK, result.resultCode)
            shadowOf(main).receiveResult(intent, result.resultCode, result.resultIntent)

            waitFor("Order placed")
            deliveryScreenGone()
            waitFor("AED 35.0")
            waitFor("Card")
            val delivery = backend.pharmacyDelivery.delivery(mobile, 102)!!
            assertEquals(2, delivery.addressId)
            assertEquals(day.toString() + "T09:00:00", delivery.deliveryTime)
            assertEquals(2, delivery.paymentMode)
            assertEquals("7", backend.pharmacy.prescriptions(mobile).first { it["id"]!!.jsonPrimitive.content == "102" }["status"]!!.jsonPrimitive.content)
        }
    }

    @Test
    fun cashOrderNeedsADeliveryTime() {
        val mobile = "+971517000002"
        signedIn("delivery.cash.h70@example.com", mobile)
        backend.pharmacyOrders.moveOrder(mobile, 102, 4)
        openPrescriptions().use {
            scrollToPrescription("Proceed")
            waitFor("Proceed").performClick()
            waitFor("Home: Villa 12, Street 4", substring = true)
            waitFor("Choose a delivery time")
            datesLoaded()
            waitFor("Confirm").performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Choose a delivery date and time")
            assertEquals(null, backend.pharmacyDelivery.delivery(mobile, 102))
            waitFor("OK").performClick()

            waitFor("Change").performClick()
            settled("11:00 AM - 01:00 PM").performClick()
            waitFor("Confirm").performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Order placed")
            deliveryScreenGone()
            waitFor("Cash on delivery")
            val delivery = backend.pharmacyDelivery.delivery(mobile, 102)!!
            waitFor("Order number: " + delivery.orderId)
            assertEquals(1, delivery.addressId)
            assertEquals(deliveryDays()[0].toString() + "T11:00:00", delivery.deliveryTime)
            assertEquals(1, delivery.paymentMode)
            assertEquals("35.0", delivery.totalAmount)
        }
    }

    /** The warehouse's dates have come (Change is enabled by them); a tap before would go unheard. */
    /** The sheet's rows are pressed once it has come up and settled (a press while it moves is lost). */
    private fun settled(text: String) = waitFor(text).also { compose.waitForIdle() }

    private fun datesLoaded() =
        waitUntil("the delivery dates are loaded") { compose.onAllNodes(hasText("Change") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    /** The summary's texts are checked once the delivery screen (which shows them too) has left. */
    private fun deliveryScreenGone() =
        waitUntil("the delivery screen is gone") { compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().isEmpty() }

    /** The warehouse's delivery days as the stand-in offers them: the week after today, but Fridays. */
    private fun deliveryDays(): List<LocalDate> =
        (1L..7L).map { LocalDate.now().plusDays(it) }.filter { it.dayOfWeek != DayOfWeek.FRIDAY }
}
