package domain.usecase.user

import app.auth.LocalUserRepoHolder
import app.credentials.CredentialsStorageManager
import app.health.repo.AppContext
import app.storage.LocalVCPStorageRepoHolder
import result.Result

class DeleteUserUseCase(
    private val appContext: AppContext,
    private val userRepo: LocalUserRepoHolder,
    private val vcpStorageRepo: LocalVCPStorageRepoHolder,
    private val credentialsStorageManager: CredentialsStorageManager
) {
    suspend operator fun invoke(): Result<Unit> {
        // Local credentials and both repos are cleared whatever deleteAccount returned. Its result
        // is only handed back after that cleanup.
        val result = appContext.deleteAccount()

        credentialsStorageManager.clearCredentialsData()

        userRepo.clear()
        vcpStorageRepo.clear()

        return result
    }
}
