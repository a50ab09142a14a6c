/*
 * Holds the result of creating a payment: cart amount, currency and id, transaction reference,
 * type and total, a redirect URL, and nested customer and shipping details.
 */
package app.model2

/**
 * Every field is non-null, and amounts and totals are kept as strings, not numbers.
 */
data class CreatePaymentResponse(
    val callback: String,
    val cartAmount: String,
    val cartCurrency: String,
    val cartDescription: String,
    val cartId: String,
    val customerDetailsResponse: CustomerDetailsResponse,
    val merchantId: Int,
    val profileId: Int,
    val redirectUrl: String,
    val returnX: String,
    val serviceId: Int,
    val shippingDetailsResponse: ShippingDetailsResponse,
    val trace: String,
    val tranCurrency: String,
    val tranRef: String,
    val tranTotal: String,
    val tranType: String
)
