/*
 * Serializable emirate with English and Arabic names and an error state that defaults to none.
 */
package app.common

import kotlinx.serialization.Serializable

@Serializable
data class Emirates (
    val id: Int = 0,
    val name: String = "",
    val arName: String = "",
    val isError: Boolean = false,
    val invalidMessage: PhoneNumberError = PhoneNumberError.NONE
)
