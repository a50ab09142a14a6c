/*
 * Verifies a one-time code sent for a phone-number change and, on success, stores the returned
 * user profile in the settings repository before handing back the same result.
 */
package app.usecase

import api.request.VerifyOTPRequest
import app.auth.SessionStore
import app.health.repo.RecordRepository
import app.health.repo.SettingsRepository
import app.health2.UserProfile
import app.repository.impl.UserRepositoryImpl
import result.Result

internal class VerifyOTPUseCase(private val authRepo: RecordRepository, userRepositoryImpl: UserRepositoryImpl, private val localRepo: SettingsRepository, private val userRepository: SessionStore) {
    private val appScope = userRepositoryImpl

    suspend fun invokeVerifyOTPUpdatePhone(otp: Int, token: String): Result<UserProfile> {
        val result = appScope.verifyOTPUpdatePhone(VerifyOTPRequest(otp, token))
        // On error nothing is stored and the error result is returned as is.
        if (result is Result.Success) {
            localRepo.updateSettings(result.value)
        }
        return result
    }
}
