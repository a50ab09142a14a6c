/*
 * Sets a new password for a mobile number and token through the remote repository. Only on a
 * success that carries a profile does it apply that profile's access and refresh tokens and then
 * store the profile locally. Failures and successes without data come back unchanged, with no
 * local writes.
 */
package app.usecase

import api.request.SetPasswordRequest
import app.health.repo.RecordRepository
import app.health.repo.SettingsRepository
import app.health2.ModelWithMessage
import app.health2.UserProfile
import networking.domain.model.Token
import result.Result

class SetPasswordUseCase(
    val authRepo: RecordRepository,
    private val localRepo: SettingsRepository
) {
    suspend fun invokeSetPassword(
        mobile: String,
        token: String,
        newPassword: String,
        confirmPassword: String
    ): Result<ModelWithMessage<UserProfile>> {

        val result = authRepo.fetchAllReports(
            SetPasswordRequest(
                mobile = mobile,
                token = token,
                newPassword = newPassword,
                confirmPassword = confirmPassword
            )
        )

        if (result !is Result.Success) return result

        // A null profile ends the call here, leaving tokens and stored user untouched.
        val user = result.value.data ?: return result

        // Apply token + store user
        localRepo.applySettings(
            Token(
                accessToken = user.accessToken,
                refreshToken = user.refreshToken
            )
        )
        localRepo.updateSettings(user)

        return result
    }
}
