package api.request

/** The sign-up form sent with the BelmeTra (UAE Pass) registration token. */
data class SignUpRequestBelmeTra(
    val heightCm: Int,
    val weightKg: Int,
    val iqama: Int,
    val fullName: String,
    val emailAddress: String,
    val dob: String,
    val nationality: String,
    val countryCode: String,
    val mobile: String,
    val time: String,
    val registrationToken: String,
)
