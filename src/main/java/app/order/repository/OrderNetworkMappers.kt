package app.order.repository

import ae.torvevik.networking.data.model.zennomex.request.SelfPickupReasonNetworkRequest
import app.coroutine.state.MiscUtils.toItemModels
import app.model2.AddressTypeItem
import app.model2.CancelOrderReasons
import app.model2.OrderTracking
import app.model2.OrderTrackingDeliveryDetails
import app.model2.OrderTrackingDestination
import app.model2.OrderTrackingInfo
import domain.model.request.AcceptMedicationRequest
import domain.model.request.SelfPickupReasonRequest
import zennomex.request.AcceptMedicationNetworkRequest
import zennomex.response.AddressTypeItemResponse
import zennomex.response.CancelOrderReasonsNetworkResponse
import zennomex.response.OrderTrackingNetworkResponse

/*
 * Maps between the order domain models and the pharmacy API bodies used by [OrderRepositoryImp].
 * Null network fields become "", 0 or false, so the domain models never hold nulls.
 */

/** The accept-medication body carries the same fields as the domain request. */
fun AcceptMedicationRequest.toInsets(): AcceptMedicationNetworkRequest =
    AcceptMedicationNetworkRequest(id, isAccepted, taskId, patientId, addressId)

/** The self-pickup body carries the same fields as the domain request. */
fun SelfPickupReasonRequest.toSelfPickupRequest(): SelfPickupReasonNetworkRequest =
    SelfPickupReasonNetworkRequest(customReason, id, patientId, reasonId, taskId)

/** Only the English text is kept; the Arabic text is not part of the model. */
fun CancelOrderReasonsNetworkResponse.toCancelOrderReasons(): CancelOrderReasons =
    CancelOrderReasons(createdAt, id, textEng)

/** Delivery details and each tracking step, in the order the server sent them. */
fun OrderTrackingNetworkResponse.toOrderTracking(): OrderTracking {
    val details = orderDeliveryDetailsNetworkResponse
    val destination = details.orderDestinationNetworkResponse
    return OrderTracking(
        deliveryDetails = OrderTrackingDeliveryDetails(
            orderID = details.orderID ?: "",
            deliveryDate = details.deliveryDate ?: "",
            deliveryTime = details.deliveryTime ?: "",
            destination = OrderTrackingDestination(destination.latitude ?: "", destination.longitude ?: "")
        ),
        trackingInfo = orderTrackingInfoNetworkResponse.map {
            OrderTrackingInfo(
                code = it.code ?: "",
                dateTime = it.dateTime ?: "",
                isOccurred = it.isOccurred ?: false,
                status = it.status ?: "",
                statusId = it.statusId ?: 0
            )
        }
    )
}

/** One address type, mapped the same way as a whole list by MiscUtils.toItemModels. */
fun AddressTypeItemResponse.toAddressModel(): AddressTypeItem = listOf(this).toItemModels().first()
