/*
 * Sign-up payload matching SignUpNetworkRequest, plus a required integer gender.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializes email as userName and number as mobile; dob and uuidBelmeTraToken default to null.
 */
@Serializable
data class SignUpNetworkRequestBelmeTra(
    @SerialName("userName") val email: String,
    val fullName: String,
    @SerialName("mobile") val number: String,
    val identificationNo: String,
    val identificationType: Int,
    val emirate: Int,
    val nationality: String,
    val country: String,
    val gender: Int,
    val dob: String? = null,
    val uuidBelmeTraToken: String? = null
)
