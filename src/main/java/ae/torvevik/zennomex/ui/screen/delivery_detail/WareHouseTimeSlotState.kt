package ae.torvevik.zennomex.ui.screen.delivery_detail

import app.model2.WareHouseTimeSlotsResponse
import result.Result

/** The chosen date's delivery time slots, as DeliveryDetailViewModel._warehouseEvents carries them. */
typealias WareHouseTimeSlotState = Result<WareHouseTimeSlotsResponse>
