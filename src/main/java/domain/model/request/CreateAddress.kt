/*
 * Address data for creation, with latitude and longitude held as strings; only zipCode and
 * addressId may be omitted.
 */
package domain.model.request

data class CreateAddress(
    val addressLineOne: String,
    val addressLineTwo: String,
    val addressType: String,
    val city: String,
    val googleLocation: String,
    val isPrimary: Boolean,
    val latitude: String,
    val longitude: String,
    val zipCode: String = "",
    val addressId: String = "",
    val isCustomType: Boolean
)
