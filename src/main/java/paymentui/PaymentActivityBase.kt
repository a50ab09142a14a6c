package paymentui

import androidx.activity.ComponentActivity

/**
 * The base of the payment page's activity (PaymentWebViewActivity): a ComponentActivity, so it
 * shows Compose content, gets its ViewModel by viewModels() and hands a result back.
 */
open class PaymentActivityBase : ComponentActivity()
