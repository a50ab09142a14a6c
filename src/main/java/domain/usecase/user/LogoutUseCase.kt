/*
 * Logs out remotely, calls save and submit on the local holders, and returns the logout result
 * unchanged.
 */
package domain.usecase.user

import app.auth.SessionStore as LocalUserRepoHolder
import app.health.repo.AppScope as AppContext
import app.health2.ModelWithMessage
import app.storage.SessionSource as LocalVCPStorageRepoHolder
import network.ProfileResponse
import result.Result

class LogoutUseCase(
    private val appContext: AppContext,
    private val userRepo: LocalUserRepoHolder,
    private val vcpStorageRepo: LocalVCPStorageRepoHolder
) {
    suspend operator fun invoke(): Result<ModelWithMessage<ProfileResponse>> {
        // The result is not inspected, so the local steps run even when logout fails.
        val result = appContext.logOut()
        userRepo.save()
        vcpStorageRepo.submit()
        return result
    }
}
