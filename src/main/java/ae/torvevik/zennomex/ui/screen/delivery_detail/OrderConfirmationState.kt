package ae.torvevik.zennomex.ui.screen.delivery_detail

import app.model2.PaymentConfirmationResponse
import result.Result

/** The placed order's confirmation (its order number), as DeliveryDetailViewModel.confirmationFlow carries it. */
typealias OrderConfirmationState = Result<PaymentConfirmationResponse>
