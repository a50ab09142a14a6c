/*
 * Serializable country record with names in two languages, dial and ISO codes, and an error state.
 */
package app.common

import kotlinx.serialization.Serializable

@Serializable
data class Country (
    val id: String = "",
    val countryName: String = "",
    val nameArabic: String = "",
    val countryDialCode: String = "",
    val countryISOCode: String = "",
    val isError: Boolean = false,
    val invalidMessage: PhoneNumberError = PhoneNumberError.NONE
) {
    companion object {
        /**
         * Returns a copy flagged with the given error; the input country itself stays unchanged.
         */
        fun withError(country: Country, invalidMessage: PhoneNumberError): Country {
            return country.copy(isError = true, invalidMessage = invalidMessage)
        }
    }
}
