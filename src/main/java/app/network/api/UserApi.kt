package app.network.api

import api.request.CreateOTPRequest
import app.auth.response.OtpVerifyData
import app.auth.response.UserMainResponse
import app.challenge2.GeneralResponseModel
import app.common.Country
import app.common.Emirates
import app.challenge2.UploadImageResponse
import auth.request.ChangePasswordNetworkRequest
import auth.request.CreateOtpNetworkRequest
import auth.request.SetPasswordForEmailNetworkRequest
import auth.request.SetPasswordNetworkRequest
import auth.request.SignInEmailNetworkResponse
import auth.request.SignInEmailNetworkUaeTokeRequest
import auth.request.SignInNetworkRequest
import auth.request.SignInNetworkUaeTokeRequest
import auth.request.SignUpNetworkRequest
import auth.request.SignUpNetworkRequestBelmeTra
import auth.request.UpdateGenderNetworkRequest
import auth.request.UpdateHeightNetworkRequest
import auth.request.UpdateProfileRequest
import auth.request.UpdateWeightNetworkRequest
import auth.request.VerifyBelmeTraCodeNetworkRequest
import auth.request.VerifyOtpEmailNetworkRequest
import auth.request.VerifyOtpNetworkRequest
import auth.request.SignInBelmeTraOtpNetworkRequest
import kotlinx.serialization.json.JsonElement
import network.ProfileResponse
import networking.model.sync.SyncDataRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The user's account on the main backend: sign-in and password calls, one-time codes, the profile
 * and the health-data sync. Every call is a suspend function that returns the body, so a non-2xx
 * status is thrown as an HttpException for the repositories to map.
 */
interface UserApi {

    @POST("api/user/sign-in")
    suspend fun signIn(@Body request: SignInNetworkRequest): GeneralResponseModel<OtpVerifyData>

    @POST("api/user/sign-in-with-email")
    suspend fun signInWithEmail(@Body request: SignInEmailNetworkResponse): GeneralResponseModel<OtpVerifyData>

    @POST("api/user/sign-in-with-belme-tra")
    suspend fun signInWithBelmeTra(@Body request: SignInNetworkUaeTokeRequest): GeneralResponseModel<UserMainResponse>

    /** The account found for the UAE Pass person, after its one-time code was verified (SignInJob). */
    @POST("api/user/sign-in-belme-tra-otp")
    suspend fun signInWithBelmeTraOtp(@Body request: SignInBelmeTraOtpNetworkRequest): GeneralResponseModel<UserMainResponse>

    @POST("api/user/sign-in-belme-tra-email-credentials")
    suspend fun signInBelmeTraEmailCredentials(
        @Body request: SignInEmailNetworkUaeTokeRequest
    ): GeneralResponseModel<UserMainResponse>

    @POST("api/user/sign-up")
    suspend fun signUp(@Body request: SignUpNetworkRequest): GeneralResponseModel<UserMainResponse>

    @POST("api/user/sign-up-belme-tra")
    suspend fun signUpBelmeTra(@Body request: SignUpNetworkRequestBelmeTra): GeneralResponseModel<UserMainResponse>

    @POST("api/user/set-password")
    suspend fun setPassword(@Body request: SetPasswordNetworkRequest): GeneralResponseModel<OtpVerifyData>

    @POST("api/user/change-password")
    suspend fun changePassword(@Body request: ChangePasswordNetworkRequest): GeneralResponseModel<OtpVerifyData>

    @POST("api/user/create-otp")
    suspend fun createOtp(@Body request: CreateOtpNetworkRequest): GeneralResponseModel<JsonElement?>

    @POST("api/user/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpNetworkRequest): GeneralResponseModel<OtpVerifyData>

    /** A one-time code sent to the new number of a signed-in user; the same endpoint as [createOtp]. */
    @POST("api/user/create-otp")
    suspend fun createOtpUpdateNumber(@Body request: CreateOTPRequest): GeneralResponseModel<JsonElement?>

    /** A one-time code sent to an e-mail address; the same endpoint as [createOtp]. */
    @POST("api/user/create-otp")
    suspend fun createOtpEmail(@Body request: CreateOtpNetworkRequest): GeneralResponseModel<JsonElement?>

    /** Checks a code sent to an e-mail address, which the request names as userName. */
    @POST("api/user/verify-otp-email")
    suspend fun verifyOtpEmail(@Body request: VerifyOtpEmailNetworkRequest): GeneralResponseModel<OtpVerifyData>

    /** First password or a reset for an account found by e-mail; the same endpoint as [setPassword]. */
    @POST("api/user/set-password")
    suspend fun setPasswordForEmail(@Body request: SetPasswordForEmailNetworkRequest): GeneralResponseModel<OtpVerifyData>

    /** Swaps the code UAE Pass returned for the UAE Pass person and a belmeTraToken. */
    @POST("api/user/verify-belme-tra-code")
    suspend fun verifyBelmeTraCode(@Body request: VerifyBelmeTraCodeNetworkRequest): GeneralResponseModel<UserMainResponse>

    @GET("api/user/get-user-data")
    suspend fun getUserData(): GeneralResponseModel<OtpVerifyData>

    /** The countries the profile forms offer. */
    @GET("api/lookup/get-countries")
    suspend fun getCountries(): GeneralResponseModel<List<Country>?>

    /** The emirates the profile forms offer. */
    @GET("api/lookup/get-emirates")
    suspend fun getEmirates(): GeneralResponseModel<List<Emirates>?>

    @POST("api/user/update-profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): GeneralResponseModel<OtpVerifyData?>

    @POST("api/user/update-gender")
    suspend fun updateGender(@Body request: UpdateGenderNetworkRequest): GeneralResponseModel<OtpVerifyData?>

    @POST("api/user/update-height")
    suspend fun updateHeight(@Body request: UpdateHeightNetworkRequest): GeneralResponseModel<OtpVerifyData?>

    @POST("api/user/update-weight")
    suspend fun updateWeight(@Body request: UpdateWeightNetworkRequest): GeneralResponseModel<OtpVerifyData>

    /**
     * The part carries its own form name and file name; the data is an UploadImageResponse.
     */
    @Multipart
    @POST("api/user/upload-profile-picture")
    suspend fun uploadProfilePicture(@Part file: MultipartBody.Part): GeneralResponseModel<UploadImageResponse>

    @POST("api/user/sync-user-data")
    suspend fun syncUserData(@Body request: SyncDataRequest): GeneralResponseModel<JsonElement?>

    @POST("api/user/sync-user-data-addition")
    suspend fun syncUserDataAddition(@Body request: SyncDataRequest): GeneralResponseModel<JsonElement?>

    @POST("api/user/logout")
    suspend fun logout(): GeneralResponseModel<ProfileResponse>

    @DELETE("api/user/delete-account")
    suspend fun deleteAccount(): GeneralResponseModel<JsonElement?>
}
