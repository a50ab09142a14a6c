package api.request

/**
 * The sign-up form as the sign-up screen sends it. A UAE Pass sign-up also carries the pass's
 * gender and token ([belmeTraId]); a sign-up with the app's own account leaves them null.
 */
data class SignUpRequest(
    val email: String,
    val fullName: String,
    val phoneNumber: String,
    val identificationValue: String,
    val identificationTypeId: Int,
    val melbeVo: Int,
    val nationality: String,
    val country: String,
    val dob: String?,
    val genderId: Int? = null,
    val belmeTraId: String? = null
)
