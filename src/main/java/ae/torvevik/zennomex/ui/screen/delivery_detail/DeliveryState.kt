package ae.torvevik.zennomex.ui.screen.delivery_detail

import app.model2.PrescriptionMain
import result.Result

/** A delivery's prescription detail as the pharmacy returns it (DeliveryDetailViewModel.deliveryEvents). */
typealias DeliveryState = Result<PrescriptionMain>
