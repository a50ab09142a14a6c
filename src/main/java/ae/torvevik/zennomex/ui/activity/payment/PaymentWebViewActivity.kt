/*
 * Hosts a payment page in a full-screen WebView and reports its outcome to the activity that
 * started it. onCreate copies four URLs from the intent extras into public fields and then sets
 * Compose content. PaymentWebViewClient compares each visited URL with those fields and calls
 * sendResultBack, which returns a status and message as the activity result and finishes. Back
 * presses show a "Payment Cancel" dialog rather than running the default back handling.
 */
package ae.torvevik.zennomex.ui.activity.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.payment.status.PaymentStatus
import app.ui.theme.AppTheme
import dialogs.AlertBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paymentui.NegativeClickListener
import paymentui.PaymentActivityBase
import paymentui.PositiveClickListener

class PaymentWebViewActivity : PaymentActivityBase() {
    private val viewModel: PaymentWebViewModel by viewModels()

    var paymentUrl: String? = ""
    var successUrl: String? = ""
    var checkStatusUrl: String? = ""
    var failUrl: String? = ""

    @SuppressLint("SourceLockedOrientationActivity", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing paymentURL extra leaves paymentUrl null, and then PaymentWebViewContent shows
        // no WebView.
        paymentUrl = intent.getStringExtra("paymentURL")
        failUrl = intent.getStringExtra("failURL")
        successUrl = intent.getStringExtra("successURL")
        checkStatusUrl = intent.getStringExtra("checkStatusURL")

        setContent {
            AppTheme {
                PaymentWebViewContent(this@PaymentWebViewActivity)
            }
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun sendResultBack(status: PaymentStatus, message: String) {
        val mainScope = CoroutineScope(Dispatchers.Main.immediate)
        mainScope.launch {
            // After a 500 ms pause the result always carries RESULT_OK, with the status's enum
            // name under "STATUS" and message under "MESSAGE_CONTRACT", so callers must read
            // STATUS for the outcome.
            delay(500)
            val resultIntent = Intent()
            resultIntent.putExtra("MESSAGE_CONTRACT", message)
            resultIntent.putExtra("STATUS", status.name)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val builder = AlertBuilder(this).setTitle("Payment Cancel")
        builder.setMessage("Your Payment will be cancel")
        builder.setNegativeListener(NegativeClickListener(0))
        builder.setPositiveListener(PositiveClickListener(this, 0))
        builder.create().show()
    }
}
