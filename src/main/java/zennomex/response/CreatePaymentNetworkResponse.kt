/*
 * Describes the reply to a payment-creation call for kotlinx.serialization, mapping snake_case
 * JSON keys to camelCase properties through @SerialName, while merchantId, profileId, serviceId
 * and trace use their own names as keys. Every property has a default, so a missing key decodes to
 * an empty string, zero or an empty nested object instead of failing.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.CreatePaymentNetworkResponse")
data class CreatePaymentNetworkResponse(
    val callback: String = "",
    @SerialName("cart_amount")
    val cartAmount: String = "",
    @SerialName("cart_currency")
    val cartCurrency: String = "",
    @SerialName("cart_description")
    val cartDescription: String = "",
    @SerialName("cart_id")
    val cartId: String = "",
    @SerialName("customer_details")
    val customerDetailsNetworkResponse: CustomerDetailsNetworkResponse = CustomerDetailsNetworkResponse(),
    val merchantId: Int = 0,
    val profileId: Int = 0,
    @SerialName("redirect_url")
    val redirectUrl: String = "",
    @SerialName("return")
    val returnX: String = "",
    val serviceId: Int = 0,
    @SerialName("shipping_details")
    val shippingDetailsNetworkResponse: ShippingDetailsNetworkResponse = ShippingDetailsNetworkResponse(),
    val trace: String = "",
    @SerialName("tran_currency")
    val tranCurrency: String = "",
    @SerialName("tran_ref")
    val tranRef: String = "",
    @SerialName("tran_total")
    val tranTotal: String = "",
    @SerialName("tran_type")
    val tranType: String = ""
)
