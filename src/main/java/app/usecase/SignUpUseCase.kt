package app.usecase

import ae.torvevik.pura.ui.screen.signup.SignUpOutcome
import ae.torvevik.pura.ui.screen.signup.UiError
import api.request.SignUpRequest
import api.request.SignUpRequestBelmeTra
import app.navigation2.Screen
import app.health.repo.RecordRepository
import app.health.repo.SettingsRepository
import app.health2.UserMain
import networking.domain.model.Token
import result.Result

class SignUpUseCase(private val authRepo: RecordRepository, private val localRepo: SettingsRepository) {
    suspend operator fun invoke(
        fullName: String,
        emailAddress: String,
        dob: String,
        nationality: String,
        heightCm: Int,
        weightKg: Int,
        iqama: Int,
        countryCode: String,
        mobile: String,
        time: String,
        registrationToken: String
    ): Result<UserMain> {
        val signUpRequestBelmeTra = SignUpRequestBelmeTra(
            heightCm,
            weightKg,
            iqama,
            fullName,
            emailAddress,
            dob,
            nationality,
            countryCode,
            mobile,
            time,
            registrationToken
        )
        // The repository call is named deleteReport, but it is the one given the sign-up request.
        // Its result is returned unchanged.
        val result = authRepo.deleteReport(signUpRequestBelmeTra)
        if (result is Result.Success) {
            // When userData is null, nothing is stored locally, but the Success is still returned.
            result.value.userData?.let {
                localRepo.updateSettings(it)
                // The user data is stored before the token built from its access and refresh
                // values.
                val token = Token(it.accessToken, it.refreshToken)
                localRepo.applySettings(token)
            }
        }
        return result
    }

    /**
     * Signs up with the app's own account. The new account is verified by a one-time code to its
     * mobile next; the new user and its tokens are stored now, so the code step's number change
     * runs in the user's session and a restart resumes at the code step.
     */
    suspend fun signUp(request: SignUpRequest): Screen.SignUp.SignUpStatus =
        when (val result = authRepo.signUp(request)) {
            is Result.Success -> {
                result.value.userData?.let {
                    localRepo.updateSettings(it)
                    localRepo.applySettings(Token(it.accessToken, it.refreshToken))
                }
                SignUpOutcome.Success(request.phoneNumber)
            }
            is Result.Error -> SignUpOutcome.Failure(result.exception.message)
        }

    /**
     * Signs up with the UAE Pass data. The pass has verified the user, so the new user and its
     * tokens are stored as after a sign-in.
     */
    suspend fun signUp(
        email: String,
        fullName: String,
        phoneNumber: String,
        identificationValue: String,
        identificationTypeId: Int,
        melbeVo: Int,
        genderId: Int,
        nationality: String,
        country: String,
        dob: String?,
        belmeTraId: String
    ): UiError {
        val request = SignUpRequest(
            email, fullName, phoneNumber, identificationValue, identificationTypeId, melbeVo,
            nationality, country, dob, genderId, belmeTraId
        )
        return when (val result = authRepo.signUp(request)) {
            is Result.Success -> {
                result.value.userData?.let {
                    localRepo.updateSettings(it)
                    localRepo.applySettings(Token(it.accessToken, it.refreshToken))
                }
                SignUpOutcome.Success(phoneNumber)
            }
            is Result.Error -> SignUpOutcome.Failure(result.exception.message)
        }
    }
}
