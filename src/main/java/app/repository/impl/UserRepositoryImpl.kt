/*
 * Implements AppScope by delegating each user operation to a separate call object or function,
 * handing it requestHandler and this repository. The repository keeps no state between calls. It
 * is passed along so that helpers can reach its public fields, as UpdateProfilePictureCall does
 * with api, so those fields must stay accessible.
 */
package app.repository.impl

import api.request.VerifyOTPRequest
import app.network.api.HealthDataApi
import app.network.api.UserApi
import app.health.repo.AppScope
import app.support.ApiExceptionMapper
import health.HealthData
import okhttp3.MultipartBody
import profile.update.UpdateGenderRequest
import profile.update.UpdateHeightRequest
import profile.update.UpdateWeightRequest
import profile.update.UpdateProfile as UpdateProfileRequest

class UserRepositoryImpl(
    val api: UserApi,
    val healthApi: HealthDataApi,
    val requestHandler: ApiExceptionMapper
): AppScope {
    /** The request handler, under the name the OTP steps read it by. */
    val networkHandler: ApiExceptionMapper get() = requestHandler

    override suspend fun getPersonalInfo() = getUserData(requestHandler, this)

    /**
     * A new UpdateProfilePictureCall is built for each upload and invoked at once through its
     * invoke operator.
     */
    override suspend fun uploadProfileImage(profilePicturePart: MultipartBody.Part) =
        UpdateProfilePictureCall(requestHandler, this)(profilePicturePart)

    override suspend fun updateProfile(request: UpdateProfileRequest) =
        updateProfileContinuation1(requestHandler, this, request)

    override suspend fun updatePersonalInfo(request: UpdateGenderRequest) =
        updateProfileContinuation2(requestHandler, this, request)

    override suspend fun updateContactInfo(request: UpdateHeightRequest) =
        updateProfileContinuation3(requestHandler, this, request)

    override suspend fun updateEmirates(request: UpdateWeightRequest) =
        UpdateProfileHandler(requestHandler, this, request).execute()

    override suspend fun verifyOTPUpdatePhone(request: VerifyOTPRequest) =
        UpdateMobileVerifyOtpHandler(requestHandler, this, request)()

    /**
     * Fitness data and additional data take the same HealthData list type but go to different sync
     * handlers.
     */
    override suspend fun saveFitnessData(userDataList: List<HealthData>) =
        UserDataSyncCoroutine(requestHandler, this, userDataList)()

    override suspend fun saveAdditionalData(userDataList: List<HealthData>) =
        UserDataAdditionSyncCoroutine(requestHandler, this, userDataList)()

    override suspend fun logOut() = logout(requestHandler, this)

    /**
     * The two-argument call does not recurse: the member takes no parameters, so the call resolves
     * to a deleteAccount function outside the class.
     */
    override suspend fun deleteAccount() = deleteAccount(requestHandler, this)
}
