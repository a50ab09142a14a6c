package app.telehealth

import ae.torvevik.pura.ui.activity.MainActivity
import ae.torvevik.zennomex.ui.activity.payment.PaymentWebViewActivity
import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.navigation.AppRoute
import host.AppTest
import host.bookTeleconsultation
import host.findWebView
import host.getPage
import host.post
import host.mainNavController
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying for a telehealth appointment. The payment screen shows the fee; Pay opens the web
 * payment page (PaymentWebViewActivity), whose Cancel would close it as failed; the page is completed (its Pay form reaches the success
 * address, which the WebView reports to the activity's WebViewClient); the screen then checks the
 * payment with the stand-in and shows it successful, and the stand-in has the appointment paid;
 * then its check-in opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentPaymentTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun paysAppointmentOnThePaymentPage() {
        signedIn("vcp.pay.h42@example.com", "+971514200001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val appointmentId = bookTeleconsultation().second
        val main = launchMain()
        waitFor("Steps")
        // The validation step that leads here is not built yet: the payment route is opened
        // as it would, for a full payment.
        main.onActivity { activity ->
            activity.mainNavController().navigate(AppRoute.VcpGraph.route)
            activity.mainNavController().navigate("payment-confirmation?screen_id=0&appointment_id=$appointmentId&payment_type=2")
        }
        waitFor("AED 150.00")
        // The pay button lies below the fold of the test screen: it is pressed through its click
        // action rather than at its (off-screen) position.
        waitFor("Pay").performSemanticsAction(SemanticsActions.OnClick)

        // The payment page's activity is asked for with the addresses of the stand-in's posting.
        lateinit var mainActivity: MainActivity
        main.onActivity { mainActivity = it }
        // A page that closes with no result (no status) leaves the screen to pay again.
        shadowOf(mainActivity).receiveResult(waitForPaymentPage(mainActivity), Activity.RESULT_CANCELED, null)
        waitFor("Pay").performSemanticsAction(SemanticsActions.OnClick)
        val intent = waitForPaymentPage(mainActivity)
        assertEquals(PaymentWebViewActivity::class.java.name, intent.component?.className)
        val pageUrl = intent.getStringExtra("paymentURL")!!
        val successUrl = intent.getStringExtra("successURL")!!
        assertTrue(getPage(pageUrl).contains("Pay 150 AED"))

        // The page's Cancel leads to the fail address the activity was handed: it closes as failed.
        val failUrl = intent.getStringExtra("failURL")!!
        assertTrue(getPage(pageUrl).contains("<a href=\"$failUrl\">Cancel</a>"))
        val cancelled = Robolectric.buildActivity(PaymentWebViewActivity::class.java, intent).setup().get()
        findWebView(cancelled.window.decorView)!!.let { it.webViewClient.doUpdateVisitedHistory(it, failUrl, false) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(cancelled.isFinishing)
        assertEquals("FAIL", shadowOf(cancelled).resultIntent.getStringExtra("STATUS"))

        // The page's Pay form is sent to the success address; the WebView then reports that
        // address to the activity's client.
        val page = Robolectric.buildActivity(PaymentWebViewActivity::class.java, intent).setup().get()
        post(successUrl)
        shadowOf(Looper.getMainLooper()).idle()
        val webView = findWebView(page.window.decorView)!!
        webView.webViewClient.doUpdateVisitedHistory(webView, successUrl, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(page.isFinishing)
        val result = shadowOf(page)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        shadowOf(mainActivity).receiveResult(intent, result.resultCode, result.resultIntent)
        waitFor("Payment successful")
        val user = backend.accounts.find("vcp.pay.h42@example.com")!!
        assertEquals("Paid", backend.vcp.appointment(user.id, appointmentId)!!.paymentStatus)
        // Paid, the appointment's check-in opens.
        waitFor("OK").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("I acknowledge and consent to proceed with my online consultation")
    }
}
