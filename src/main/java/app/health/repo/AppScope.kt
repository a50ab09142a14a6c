package app.health.repo

import api.request.VerifyOTPRequest
import app.health2.ModelWithMessage
import app.health2.UserProfile
import health.HealthData
import network.ProfileResponse
import okhttp3.MultipartBody
import profile.update.UpdateGenderRequest
import profile.update.UpdateHeightRequest
import profile.update.UpdateWeightRequest
import result.Result
import profile.update.UpdateProfile as UpdateProfileRequest

/**
 * The signed-in user's account on the server (UserRepositoryImpl, over UserApi): the profile and
 * its updates, the new phone number's one-time code, the wearable records sent for sync, log-out
 * and account deletion. Each call hands back its failure as Result.Error.
 */
interface AppScope {
    suspend fun getPersonalInfo(): Result<ModelWithMessage<UserProfile>>

    /** Uploads the picture; the success value is the stored file's path on the server. */
    suspend fun uploadProfileImage(profilePicturePart: MultipartBody.Part): Result<String>

    suspend fun updateProfile(request: UpdateProfileRequest): Result<UserProfile>

    suspend fun updatePersonalInfo(request: UpdateGenderRequest): Result<ModelWithMessage<UserProfile>>

    suspend fun updateContactInfo(request: UpdateHeightRequest): Result<ModelWithMessage<UserProfile>>

    suspend fun updateEmirates(request: UpdateWeightRequest): Result<ModelWithMessage<UserProfile>>

    suspend fun verifyOTPUpdatePhone(request: VerifyOTPRequest): Result<UserProfile>

    /** Sends the week's basic records (steps, calories, sleep). */
    suspend fun saveFitnessData(userDataList: List<HealthData>): Result<Unit>

    /** Sends the week's additional records (active minutes, SpO2, heart rate, sleep levels). */
    suspend fun saveAdditionalData(userDataList: List<HealthData>): Result<Unit>

    suspend fun logOut(): Result<ModelWithMessage<ProfileResponse>>

    suspend fun deleteAccount(): Result<Unit>
}
