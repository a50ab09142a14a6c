/*
 * Each method sends one profile change to the remote source and returns that source's result
 * unchanged. Only on a success does it also write the returned profile into the local settings
 * repository, so a failure leaves local state as it was. The image upload first wraps the file as
 * a JPEG multipart part. On success it turns the returned server path into a full URL and sets it
 * as the photo path of the stored session user.
 */
package domain.usecase.user

import app.auth.SessionStore
import app.health.repo.AppScope
import app.health.repo.SettingsRepository
import app.health2.ModelWithMessage
import app.health2.UserProfile
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import profile.update.UpdateGenderRequest
import profile.update.UpdateHeightRequest
import profile.update.UpdateProfile as UpdateProfileRequest
import profile.update.UpdateWeightRequest
import result.Result

class UpdateProfileUseCase(
    private val remoteSource: AppScope,
    private val localRepo: SettingsRepository,
    val localUserRepo: SessionStore
) {
    suspend fun uploadProfileImage(file: File): Result<String> {
        val fileName = file.name.replace('_', '-') // File name with underscores replaced by hyphens

        // Create a RequestBody instance from the file
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())

        // Create a MultipartBody.Part instance using the request body and name
        val multipartFile = MultipartBody.Part.createFormData("profileImage", "$fileName.jpg", requestFile)
        val result = remoteSource.uploadProfileImage(multipartFile)
        if (result is Result.Success) {
            // Only the text after the first "storagefiles/" is kept; substringAfter returns the
            // whole value when that marker is absent. For example, "x/storagefiles/a.jpg" becomes
            // the resolved base plus "a.jpg".
            val profileImage = app.di.BackendUrls.resolve("https://files.example/mobile-api/api/file-storage/") + result.value.substringAfter("storagefiles/")
            // When no session user is stored, the uploaded image is never recorded locally, though
            // the success result is still returned.
            localUserRepo.getUser()?.let { profile ->
                localRepo.updateSettings(profile.copy(photoPath = profileImage))
            }
        }
        return result
    }

    suspend fun updatePersonalInfo(request: UpdateGenderRequest): Result<ModelWithMessage<UserProfile>> {
        val result = remoteSource.updatePersonalInfo(request)
        if (result is Result.Success) {
            val data = result.value.data
            // A success whose payload data is null leaves local settings untouched; the same holds
            // in updateContactInfo and updateEmirate.
            if (data != null) {
                localRepo.updateSettings(data)
            }
        }
        return result
    }

    suspend fun updateContactInfo(request: UpdateHeightRequest): Result<ModelWithMessage<UserProfile>> {
        val result = remoteSource.updateContactInfo(request)
        if (result is Result.Success) {
            val data = result.value.data
            if (data != null) {
                localRepo.updateSettings(data)
            }
        }
        return result
    }

    suspend fun updateNationality(request: UpdateProfileRequest): Result<UserProfile> {
        val result = remoteSource.updateProfile(request)
        if (result is Result.Success) {
            // The match is exact and case-sensitive, so only "AE" or "United Arab Emirates" keep
            // emirate and city; for example, "ae" clears them.
            if (request.country != "AE" && request.country != "United Arab Emirates") {
                // Outside the UAE the emirate-specific fields are cleared
                localRepo.updateSettings(result.value.copy(emirate = "", city = ""))
            } else {
                localRepo.updateSettings(result.value)
            }
        }
        return result
    }

    suspend fun updateEmirate(request: UpdateWeightRequest): Result<ModelWithMessage<UserProfile>> {
        val result = remoteSource.updateEmirates(request)
        if (result is Result.Success) {
            val data = result.value.data
            if (data != null) {
                localRepo.updateSettings(data)
            }
        }
        return result
    }
}
