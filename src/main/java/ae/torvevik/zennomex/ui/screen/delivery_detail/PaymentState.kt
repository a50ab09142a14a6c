package ae.torvevik.zennomex.ui.screen.delivery_detail

import app.model2.CreatePaymentResponse
import result.Result

/** The card payment created for a delivery (its payment page), as DeliveryDetailViewModel.paymentFlow carries it. */
typealias PaymentState = Result<CreatePaymentResponse>
