/*
 * Implements RecordRepository for sign-up, password and one-time-code calls over UserApi. Short
 * calls are written inline in errorMapper.handle blocks that turn the response into a domain
 * value. Longer ones go to continuation objects, which get the same errorMapper plus either the
 * service or this repository itself. Every method returns a Result, so callers check for Success
 * or Error rather than catching exceptions.
 */
package app.repository.impl

import api.request.ChangePasswordRequest
import api.request.CreateOTPRequest
import app.auth.response2.CreateOtpResponse
import auth.request.CreateOtpNetworkRequest
import api.request.SetPasswordEmailRequest
import api.request.SetPasswordRequest
import api.request.SignUpRequest
import api.request.SignUpRequestBelmeTra
import app.health.repo.RecordRepository
import app.common.Country
import app.common.Emirate
import app.health2.ModelWithMessage
import app.health2.UserMain
import app.health2.UserProfile
import app.mapper.toWrapper
import app.network.api.UserApi
import app.request.toBelmeTraRequest
import app.request.toRequest
import app.support.ApiExceptionMapper
import result.Result

/**
 * The auth repository over UserApi. Each call is handed to its request handler, which maps
 * failures (except cancellation) to Result.Error through [errorMapper].
 */
class AuthRepoImp(
    val apiService: UserApi,
    private val errorMapper: ApiExceptionMapper,
) : RecordRepository {
    /**
     * Passes the repository itself, not only the api, to the sign-up continuation.
     */
    override suspend fun deleteReport(request: SignUpRequestBelmeTra): Result<UserMain> =
        signUpBelmeTraContinuation(errorMapper, this, request)

    override suspend fun signUp(request: SignUpRequest): Result<UserMain> =
        errorMapper.handle {
            // A set belmeTraId sends the request through the BelmeTra endpoint with its own
            // request shape. Both replies are mapped the same way by toWrapper.
            val response = if (request.belmeTraId == null) {
                apiService.signUp(request.toRequest())
            } else {
                apiService.signUpBelmeTra(request.toBelmeTraRequest())
            }
            response.data.toWrapper()
        }

    /**
     * Builds the same set-password continuation as setPassword with the same arguments, so both
     * give the same result for a given request.
     */
    override suspend fun fetchAllReports(request: SetPasswordRequest): Result<ModelWithMessage<UserProfile>> =
        SetPasswordContinuation(errorMapper, apiService, request)()

    override suspend fun fetchPrescription(request: ChangePasswordRequest): Result<ModelWithMessage<UserProfile>> =
        AuthChangePasswordHandler(errorMapper, this, request)()

    override suspend fun setPassword(request: SetPasswordRequest): Result<ModelWithMessage<UserProfile>> =
        SetPasswordContinuation(errorMapper, apiService, request)()

    override suspend fun setPasswordForEmail(request: SetPasswordEmailRequest): Result<ModelWithMessage<UserProfile>> =
        SetPasswordForEmailContinuation(errorMapper, apiService, request)()

    /** An accepted request means the code went out. */
    override suspend fun createOtp(request: CreateOTPRequest): Result<CreateOtpResponse> =
        errorMapper.handle {
            // The reply body is dropped. Reaching the next line means the call did not throw, and
            // any failure becomes Result.Error before isOTPSent is set.
            apiService.createOtp(CreateOtpNetworkRequest(request.userName))
            CreateOtpResponse(isOTPSent = true)
        }

    override suspend fun createOtpEmail(request: CreateOTPRequest): Result<CreateOtpResponse> =
        errorMapper.handle {
            // Same pattern as createOtp, on the e-mail endpoint with the same user name field.
            apiService.createOtpEmail(CreateOtpNetworkRequest(request.userName))
            CreateOtpResponse(isOTPSent = true)
        }

    /**
     * The list may be null, and data and message are passed on as they arrive.
     */
    override suspend fun getCountries(): Result<ModelWithMessage<List<Country>?>> =
        errorMapper.handle { apiService.getCountries().let { ModelWithMessage(it.data, it.message) } }

    override suspend fun getEmirates(): Result<ModelWithMessage<List<Emirate>?>> =
        errorMapper.handle { apiService.getEmirates().let { ModelWithMessage(it.data, it.message) } }
}
