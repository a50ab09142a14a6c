/*
 * Launches the payment web view with the URLs as intent extras and turns the returned intent into
 * a ContractResult.
 */
package app.payment.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ae.torvevik.zennomex.ui.activity.payment.PaymentWebViewActivity
import app.payment.status.PaymentStatus

class PaymentWebViewContract : ActivityResultContract<PaymentUrls, ContractResult>() {

    override fun createIntent(context: Context, input: PaymentUrls): Intent {
        return Intent(context, PaymentWebViewActivity::class.java).apply {
            // A null URL is put as a null extra rather than left out.
            putExtra("paymentURL", input.paymentUrl)
            putExtra("successURL", input.successUrl)
            putExtra("failURL", input.failUrl)
            putExtra("checkStatusURL", input.checkStatusUrl)
        }
    }

    /**
     * resultCode is ignored; a missing intent or a STATUS matching no PaymentStatus value falls
     * back to FAIL, and a missing message becomes an empty string.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ContractResult {

        val message = intent?.getStringExtra("MESSAGE_CONTRACT")

        val status = intent?.getStringExtra("STATUS")
        val result: PaymentStatus =
            PaymentStatus.values().firstOrNull {
                it.value == status
            } ?: PaymentStatus.FAIL

        return ContractResult(result, message ?: "")

    }

}
