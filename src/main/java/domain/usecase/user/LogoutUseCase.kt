package domain.usecase.user

import app.auth.LocalUserRepoHolder
import app.health.repo.AppContext
import app.health2.ModelWithMessage
import app.storage.LocalVCPStorageRepoHolder
import result.Result

class LogoutUseCase(
    private val appContext: AppContext,
    private val userRepo: LocalUserRepoHolder,
    private val vcpStorageRepo: LocalVCPStorageRepoHolder
) {
    suspend operator fun invoke(): Result<ModelWithMessage<Boolean>> {
        val result = appContext.logOut()
        // Local user and storage data are cleared even when logOut failed. The server result is
        // still returned.
        userRepo.clear()
        vcpStorageRepo.clear()
        return result
    }
}
