package domain.usecase.user

import app.health.repo.AppScope as AppContext
import app.health.repo.SettingsRepository as LocalSettingsRepository
import app.health2.ModelWithMessage
import app.health2.UserProfile
import result.Result

class GetRemoteUserDataUseCase(
    private val appContext: AppContext,
    private val localRepo: LocalSettingsRepository
) {
    suspend operator fun invoke(): Result<ModelWithMessage<UserProfile>> {
        val result = appContext.getPersonalInfo()
        when (result) {
            is Result.Success<*> -> {
                // A success with null data is returned as it is, and nothing is stored.
                var data = (result.value as ModelWithMessage<UserProfile>).data ?: return result
                // Outside the UAE the location fields are reset before the profile is stored
                if ((data.countryCode != "AE" && data.countryName != "United Arab Emirates")) {
                    // Either the code or the full country name counts as inside. Any other
                    // country, null included, clears emirate, city, area and melbeVo.
                    data = data.copy(emirate = "", city = "", area = "")
                    localRepo.updateSettings(data)
                } else {
                    localRepo.updateSettings(data)
                }
            }

            // If not a success, return it
            else -> return result
        }

        return result
    }
}
