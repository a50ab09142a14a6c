package app.health.repo

import api.request.ChangePasswordRequest
import api.request.CreateOTPRequest
import app.auth.response2.CreateOtpResponse
import api.request.SetPasswordEmailRequest
import api.request.SetPasswordRequest
import api.request.SignUpRequest
import api.request.SignUpRequestBelmeTra
import app.common.Country
import app.common.Emirate
import app.health2.ModelWithMessage
import app.health2.UserMain
import app.health2.UserProfile
import result.Result

/**
 * The account (auth) repository: sign-up, set-password and change-password against the user
 * backend. The member names are the ones its callers use (SignUpUseCase, SetPasswordUseCase,
 * ChangePasswordUseCase); AuthRepoImp carries them out through the request handlers.
 */
interface RecordRepository {
    /** Signs up with the BelmeTra (UAE Pass) data. */
    suspend fun deleteReport(request: SignUpRequestBelmeTra): Result<UserMain>

    /**
     * Signs up from the sign-up form: with the app's own account, or with the UAE Pass data when
     * the request carries the pass's token.
     */
    suspend fun signUp(request: SignUpRequest): Result<UserMain>

    /** Sets the password after the OTP check. */
    suspend fun fetchAllReports(request: SetPasswordRequest): Result<ModelWithMessage<UserProfile>>

    /** Changes the password of the signed-in user. */
    suspend fun fetchPrescription(request: ChangePasswordRequest): Result<ModelWithMessage<UserProfile>>

    /** Sets (or resets) the password of the account found by mobile. */
    suspend fun setPassword(request: SetPasswordRequest): Result<ModelWithMessage<UserProfile>>

    /** Sets (or resets) the password of the account found by e-mail. */
    suspend fun setPasswordForEmail(request: SetPasswordEmailRequest): Result<ModelWithMessage<UserProfile>>

    /** Sends a one-time code by SMS to the request's user name (the forgot-password step). */
    suspend fun createOtp(request: CreateOTPRequest): Result<CreateOtpResponse>

    /** Sends a one-time code by e-mail to the request's user name. */
    suspend fun createOtpEmail(request: CreateOTPRequest): Result<CreateOtpResponse>

    /** The countries the profile forms offer, with their dial and ISO codes. */
    suspend fun getCountries(): Result<ModelWithMessage<List<Country>?>>

    /** The emirates the profile forms offer. */
    suspend fun getEmirates(): Result<ModelWithMessage<List<Emirate>?>>
}
