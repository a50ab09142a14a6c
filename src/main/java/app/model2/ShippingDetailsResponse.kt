/*
 * Holds a shipping recipient's name, email, phone and address parts from street to country.
 */
package app.model2

data class ShippingDetailsResponse(
    val city: String,
    val country: String,
    val email: String,
    val name: String,
    val phone: String,
    val state: String,
    val street: String
)
