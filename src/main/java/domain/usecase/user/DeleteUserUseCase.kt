/*
 * Deletes the account remotely, then clears credentials and calls save and submit on the local
 * holders, returning the remote result.
 */
package domain.usecase.user

import app.auth.SessionStore as LocalUserRepoHolder
import app.credentials.CredentialsStorageManager
import app.health.repo.AppScope as AppContext
import app.storage.SessionSource as LocalVCPStorageRepoHolder
import result.Result

class DeleteUserUseCase(
    private val appContext: AppContext,
    private val userRepo: LocalUserRepoHolder,
    private val vcpStorageRepo: LocalVCPStorageRepoHolder,
    private val credentialsStorageManager: CredentialsStorageManager
) {
    suspend operator fun invoke(): Result<Unit> {
        // A failed deletion is not checked, so the local steps below still run.
        val result = appContext.deleteAccount()

        credentialsStorageManager.clearCredentialsData()

        userRepo.save()
        vcpStorageRepo.submit()

        return result
    }
}
