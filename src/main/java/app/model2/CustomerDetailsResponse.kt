/*
 * Groups a customer's contact and address strings, all of them required and non-null.
 */
package app.model2

data class CustomerDetailsResponse(
    val city: String,
    val country: String,
    val email: String,
    val ip: String,
    val name: String,
    val phone: String,
    val state: String,
    val street: String
)
