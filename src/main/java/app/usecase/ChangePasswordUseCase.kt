/*
 * Changes the user's password through the remote repository and, only on a success that carries a
 * profile, brings local state in line with it. The profile is stored, the saved credentials are
 * rewritten with the stored username and the new password, and the profile's access and refresh
 * tokens are applied. Failures and empty responses are passed back unchanged, with no local
 * writes.
 */
package app.usecase

import api.request.ChangePasswordRequest
import app.credentials.UserPassword
import app.health.repo.AuthStatusChecker
import app.health.repo.RecordRepository
import app.health.repo.SettingsRepository
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.repository.impl.LocalStorageProvider
import kotlinx.coroutines.flow.first
import networking.domain.model.Token
import result.Result

class ChangePasswordUseCase(
    private val authRepo: RecordRepository,
    private val localRepo: SettingsRepository,
    private val prefsRepo: AuthStatusChecker,
) {

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Result<ModelWithMessage<UserProfile>> {

        val result = authRepo.fetchPrescription(
            ChangePasswordRequest(
                currentPassword = currentPassword,
                newPassword = newPassword,
                confirmPassword = confirmPassword
            )
        )

        // Any non-success result is returned as is, so nothing local changes unless the server
        // accepts the change.
        if (result !is Result.Success) return result

        // A success without data also returns early, because every later step reads fields of the
        // profile.
        val user = result.value.data ?: return result

/* ---------- LOCAL USER ---------- */
        localRepo.updateSettings(user)

        // The cast requires settingsStore to be a LocalStorageProvider; first() then takes only
        // the current stored record, whose username is reused.
        val storageProvider =
            prefsRepo.settingsStore as LocalStorageProvider
        val old = storageProvider.storageManager.getUserData2().first()

        prefsRepo.saveSettings(
            UserPassword(
                username = old.username,
                password = newPassword,
            )
        )

/* ---------- TOKEN ---------- */
        localRepo.applySettings(
            Token(
                accessToken = user.accessToken,
                refreshToken = user.refreshToken
            )
        )

        return result
    }
}
