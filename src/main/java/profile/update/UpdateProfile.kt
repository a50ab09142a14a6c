package profile.update

/**
 * Most fields default to null, but emirate, gender, identificationType and both unit flags default
 * to 0 or false.
 */
data class UpdateProfile(
    val address: String? = null,
    val country: String? = null,
    val dob: String? = null,
    val emirate: Int? = 0,
    val fullName: String? = null,
    val nickName: String? = null,
    val gender: Int? = 0,
    val height: Int? = null,
    val identificationNo: String? = null,
    val identificationType: Int? = 0,
    val imageName: String? = null,
    val imageUrl: String? = null,
    val isHeightFeet: Boolean? = false,
    val isWeightPound: Boolean? = false,
    val nationality: String? = null,
    val occupation: String? = null,
    val weight: Int? = null,
    /** The age of the stored profile, sent along by the edit-profile form. */
    val age: Int? = null,
    /** The name the edit-profile form shows for the user. */
    val displayName: String? = null
)
