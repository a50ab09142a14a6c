package app.usecase

import api.request.SignUpRequestBelmeTra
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
}
