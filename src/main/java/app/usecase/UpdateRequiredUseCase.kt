package app.usecase

import app.health.repo.UpdateRepository
import app.model3.UpdateInfo
import result.Result

class UpdateRequiredUseCase(private val repository: UpdateRepository) {
    /**
     * Function responsible to verify whether any update required or not
     *
     * @return the update info, or the first error of the version and store lookups
     */
    suspend operator fun invoke(): Result<UpdateInfo?> {
        // The local version is compared to the server minimum. A minimum of 37 gives needToUpdate
        // true; 36 does not.
        val llVer = 36
        // Both lookups always run, one after the other, even when the first fails.
        val versionDataResult = repository.getVersion()
        val storeInfoResult = repository.getStoreVersion()

        if (versionDataResult is Result.Success && storeInfoResult is Result.Success) {
            return Result.Success(
                UpdateInfo(
                    updateAvailable = llVer < versionDataResult.value.minimumVersion,
                    forceUpdateRequired = versionDataResult.value.isForceUpdate,
                    appUpdateInfo = storeInfoResult.value
                )
            )
        } else if (versionDataResult is Result.Error) {
            return versionDataResult
        } else if (storeInfoResult is Result.Error) {
            return storeInfoResult
        } else {
            throw RuntimeException("Shouldn't reach!")
        }
    }
}
