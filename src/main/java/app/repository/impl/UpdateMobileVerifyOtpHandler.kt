/*
 * Verifies an OTP through UserRepositoryImpl's api on the mapper's dispatcher and returns the
 * resulting user profile as a Result. The VerifyOTPRequest is copied into a
 * VerifyOtpNetworkRequest, and the response data is mapped with toModel into a UserProfile. Any
 * Exception other than cancellation is classified into an ApiException and returned as
 * Result.Error. Because invoke is an operator, an instance can be called directly as handler().
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import api.request.VerifyOTPRequest
import app.health2.UserProfile
import app.mapper.toModel
import app.support.ApiExceptionMapper
import auth.request.VerifyOtpNetworkRequest
import ae.torvevik.core.exception.ErrorType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException

class UpdateMobileVerifyOtpHandler(
    private val requestHandler: ApiExceptionMapper,
    private val userApiHolder: UserRepositoryImpl,
    private val mobileVerifyOtpInput: VerifyOTPRequest
) {
    suspend operator fun invoke(): Result<UserProfile> {
            return withContext(requestHandler.dispatcher) {
                try {
                    // userName travels in the mobile field, matching how the create handler sends
                    // userName, and the otp is passed as is.
                    val networkRequest = VerifyOtpNetworkRequest(
                        mobile = mobileVerifyOtpInput.userName,
                        otp = mobileVerifyOtpInput.otp
                    )
                    Result.Success(
                        userApiHolder.api.verifyOtp(networkRequest)
                            .data.toModel()
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // SerializationException covers failures to encode the request or decode the
                    // response body. HttpException is converted by ApiExceptionMapper rather than
                    // built here.
                    val error = when (e) {
                        is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                        is HttpException -> requestHandler.toApiException(e)
                        is UnknownHostException, is CertPathValidatorException ->
                            ApiException(ErrorType.UnknownHost, e.message, 0)
                        is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                        else -> ApiException(ErrorType.Unknown, e.message, 0)
                    }
                    Result.Error(error)
                }
            }
    }
}
