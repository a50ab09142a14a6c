@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.onesignal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import app.model.PaymentStatus
import app.model2.CheckPaymentStatusResponse
import app.model2.CreatePaymentResponse
import app.model2.CustomerDetailsResponse
import app.model2.ShippingDetailsResponse
import domain.model.request.PaymentConfirmationRequest
import zennomex.request.PaymentConfirmationNetworkRequest
import zennomex.response.CheckPaymentStatusNetworkResponse
import zennomex.response.CreatePaymentNetworkResponse
import zennomex.response.GetWareHouseDatesResponse
import zennomex.response.GetWareHouseTimeSlotsResponse
import app.model2.WareHouseDates
import app.model2.WareHouseTimeSlotsResponse
import app.persistent.toPersistentList
import app.ui.common.reformatDate
import zennomex.response.MedicationNetworkResponse
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.internal.REUSABLE_CLAIMED

/**
 * The shrunk host of unrelated library statics that the app's shrinker merged under com.onesignal:
 * each member hands on to the library function it stands for.
 */
object o0_2 {

    /** The English ordinal suffix of [n] ("st", "nd", "rd", "th"), as ranks and day numbers show it. */
    @JvmStatic
    fun K(n: Int): String = when {
        n % 100 in 11..13 -> "th"
        n % 10 == 1 -> "st"
        n % 10 == 2 -> "nd"
        n % 10 == 3 -> "rd"
        else -> "th"
    }

    /** The OneSignal SDK's entry point. */
    @JvmStatic
    fun B(): OneSignal = OneSignal

    /** ApiExceptionUtil.fromStatus: the failure that [status] reports, as an [ApiException]. */
    @JvmStatic
    fun A(status: Status): ApiException = ApiExceptionUtil.fromStatus(status)

    /** A form date as the profile API takes it: "23-04-1990" becomes "1990-04-23", "" if unparseable. */
    @JvmStatic
    fun L(date: String): String = date.reformatDate("dd-MM-yyyy", "yyyy-MM-dd")

    /** GridItemSpan(spanCount) in its packed form, which is the span itself. */
    @JvmStatic
    fun a(spanCount: Int): Long = spanCount.toLong()
    /** TextRange(start, end) in its packed form: start in the high 32 bits, end in the low 32. */
    @JvmStatic
    fun d(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    /**
     * The payment-status reply as the app model; the gateway's result code "A" (authorised) is
     * [PaymentStatus.PAID], any other code still [PaymentStatus.PENDING].
     */
    @JvmStatic
    fun U(response: CheckPaymentStatusNetworkResponse): CheckPaymentStatusResponse = CheckPaymentStatusResponse(
        message = response.message,
        requestLogId = response.requestLogId,
        responseCode = response.responseCode,
        responseMessage = response.responseMessage,
        responseStatus = response.responseStatus,
        transactionTime = response.transactionTime,
        paymentStatus = if (response.paymentResult.responseStatus == "A") PaymentStatus.PAID else PaymentStatus.PENDING
    )

    /** The payment-confirmation body: the request's fields, each medication as its network form. */
    @JvmStatic
    fun a0(request: PaymentConfirmationRequest): PaymentConfirmationNetworkRequest = PaymentConfirmationNetworkRequest(
        addressId = request.addressId,
        warehouseId = request.warehouseId,
        deliveryDate = request.deliveryDate,
        deliveryFee = request.deliveryFee,
        deliveryTime = request.deliveryTime,
        id = request.id,
        isConfirmed = request.isConfirmed,
        medications = request.medications.map {
            MedicationNetworkResponse(
                brandName = it.brandName,
                copay = it.copay,
                drugDescription = it.drugDescription,
                insuranceStatus = it.insuranceStatus,
                insuranceStatusId = it.insuranceStatusId,
                medicationRequestId = it.medicationRequestId,
                medicineImage = it.medicineImage,
                quantity = it.selectedQty,
                removedBy = it.removedBy,
                rejectionReason = it.rejectionReason,
                isRemoved = it.isRemoved
            )
        },
        patientId = request.patientId,
        paymentMode = request.paymentMode,
        taskId = request.taskId,
        totalAmount = request.totalAmount
    )

    /** The create-payment reply as the app model, customer and shipping details included. */
    @JvmStatic
    fun X(response: CreatePaymentNetworkResponse): CreatePaymentResponse = with(response) {
        CreatePaymentResponse(
            callback, cartAmount, cartCurrency, cartDescription, cartId,
            with(customerDetailsNetworkResponse) { CustomerDetailsResponse(city, country, email, ip, name, phone, state, street) },
            merchantId, profileId, redirectUrl, returnX, serviceId,
            with(shippingDetailsNetworkResponse) { ShippingDetailsResponse(city, country, email, name, phone, state, street) },
            trace, tranCurrency, tranRef, tranTotal, tranType
        )
    }

    /** The warehouse's delivery dates as the app model. */
    @JvmStatic
    fun Y(response: GetWareHouseDatesResponse): WareHouseDates =
        WareHouseDates(dates = response.dates.toPersistentList(), warehouseId = response.warehouseId)

    /** The warehouse's free time slots on a date as the app model. */
    @JvmStatic
    fun Z(response: GetWareHouseTimeSlotsResponse): WareHouseTimeSlotsResponse =
        WareHouseTimeSlotsResponse(availableSlots = response.availableSlots.toPersistentList(), hours = response.hours)

    /** kotlinx.coroutines' REUSABLE_CLAIMED: the marker of a reusable continuation that is handed out. */
    @JvmField
    val v: Any = REUSABLE_CLAIMED

    /** kotlin.io's InputStream.copyTo: copies all of [input] to [output], [bufferSize] bytes at a time. */
    @JvmStatic
    fun u(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)
}
