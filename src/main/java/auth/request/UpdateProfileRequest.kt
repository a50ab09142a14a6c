/*
 * Holds a profile update as a kotlinx-serializable value whose fields are all nullable with
 * defaults, so a caller sets only the fields it changes.
 */
package auth.request

import kotlinx.serialization.Serializable

/**
 * emirate and gender default to 0 and the two unit flags to false, rather than null.
 */
@Serializable
data class UpdateProfileRequest(
    val address: String? = null,
    val country: String? = null,
    val dob: String? = null,
    val emirate: Int? = 0,
    val fullName: String? = null,
    val nickName: String? = null,
    val gender: Int? = 0,
    val height: Int? = null,
    val identificationNo: String? = null,
    val identificationType: Int? = null,
    val imageName: String? = null,
    val imageUrl: String? = null,
    val isHeightFeet: Boolean? = false,
    val isWeightPound: Boolean? = false,
    val nationality: String? = null,
    val occupation: String? = null,
    val weight: Int? = null
)
