package app.usecase.validation

import app.auth.ProfileSource
import app.auth.SessionStore
import app.health.repo.AuthStatusChecker
import app.navigation2.Screen

/**
 * ═══════════════════════════════════════════════════════════════════════
 * ValidateSignUpFlowUseCase — Determines the screen to route the user to
 * ═══════════════════════════════════════════════════════════════════════
 *
 * ROUTING LOGIC:
 * ──────────────
 * 1. Has user EVER visited onboarding?
 *    NO → OnBoarding screen
 *    YES → continue
 *
 * 2. No user profile in storage?
 *    YES → SignIn screen
 *    NO → continue
 *
 * 3. None of the profile's password/verification flags set?
 *    YES → Verify account screen
 *    NO → continue
 *
 * 4. Gender, weight or height missing?
 *    YES → the matching question screen
 *    NO → continue
 *
 * 5. Phone, phone country or registration number missing?
 *    YES → ProfileEdit screen
 *    NO → continue
 *
 * 6. No profile returned by the devices repository?
 *    YES → DeviceConfig screen
 *    NO → null
 *
 * @property userRepository Provides access to the stored user profile
 * @property passwordStatusChecker Checks whether onboarding was visited
 * @property devicesRepo Fetches the profile from the server
 */
class ValidateSignUpFlowUseCase(
    val userRepository: SessionStore,
    private val passwordStatusChecker: AuthStatusChecker,
    private val devicesRepo: ProfileSource
) {

    /**
     * Determines which screen the user should see on app launch.
     *
     * @return Screen to navigate to, or null if no navigation needed
     */
    suspend operator fun invoke(): Screen? {

        // Step 1: Retrieve locally stored user profile
        val userProfile = userRepository.getUser()

        // CHECK 1: Has the user ever visited onboarding?
        if (!passwordStatusChecker.isVisitedOnBoarding()) {
            // Checked before the stored profile, so an unvisited onboarding wins even when a user
            // is stored.
            return Screen.OnBoarding
        }

        // CHECK 2: Is there a logged-in user?
        if (userProfile == null) {
            return Screen.SignIn
        }

        // CHECK 3: If none of these flags is set, user needs to verify their account first
        val hasPasswordOnServer = userProfile.isAppPass
        val hasPasswordLocally = userProfile.isPass
        val isVerified = userProfile.isVerified

        // Any one of the three flags is enough to skip verification.
        if (!hasPasswordOnServer && !hasPasswordLocally && !isVerified) {
            return Screen.VerifyAccount
        }

        // CHECK 4: Check onboarding data (Gender, Weight, Height); null or zero counts as missing
        val gender = userProfile.gender.toIntOrNull()
        // Gender, weight and height are checked in that order, so only the first missing value's
        // screen is returned.
        if (gender == null || gender == 0) {
            return Screen.Gender
        }

        val weight = userProfile.weightKg
        if (weight == null || weight == 0.0) {
            return Screen.Weight
        }

        val height = userProfile.heightCm
        if (height == null || height == 0.0) {
            return Screen.Height
        }

        // CHECK 5: Check profile info (Phone, Phone country, Registration number)
        // If missing, go to Profile Edit
        if (userProfile.mobile.isBlank() ||
            userProfile.phoneCountry.isBlank()
        ) {
            // isBlank treats whitespace-only values as missing too.
            return Screen.ProfileEdit
        }

        val regNo = userProfile.registrationNo
        // Reached only when phone and country are present. A null or blank number also routes to
        // ProfileEdit.
        if (regNo == null || regNo.isBlank()) {
            return Screen.ProfileEdit
        }

        // CHECK 6: Does the server return a profile?
        val devicesResponse = devicesRepo.fetchProfile()
        // This fetch runs only after every local check passes. A null result sends the user to
        // device setup.
        if (devicesResponse == null) {
            return Screen.DeviceConfig
        }

        // No navigation needed
        return null
    }

    /** [invoke] under the name the sign-up step calls it by. */
    suspend fun resolve(): Screen? = invoke()
}
