package app.health2

/**
 * The answer to a UAE Pass sign-in: which accounts already exist for the person, the user when
 * one is found, and the UAE Pass data for a new sign-up.
 */
data class UserMain(
    val eidExits: Boolean = false,
    val puraEmailExist: Boolean = false,
    val puraMobileExist: Boolean = false,
    val belmeTraEmailExist: Boolean = false,
    val belmeTraMobileExist: Boolean = false,
    val belmeTraToken: String = "",
    val userData: UserProfile? = null,
    val belmeTraUserData: BelmeTraUserData? = null
)
