/*
 * Turns the two group-joining calls of JoinGroupApi into Result values. joinGroup sends a group
 * code and an email and gets back a success flag and an otpId. verifyOtpJoinGroup sends an otpId
 * with an otp and gets back whether it was verified and the group name. Both methods run their
 * call inside the coroutine context held by requestHandler.dependency and share one error mapping:
 * cancellation is rethrown, and every other exception becomes Result.Error carrying an
 * ApiException.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.network.api.JoinGroupApi
import app.challenge2.JoinGroupNetworkRequest
import app.challenge2.VerifyOtpJoinGroupNetworkRequest
import app.health.repo.MeasurementRepository
import app.model3.JoinGroup
import app.model3.JoinGroupOtp
import app.model3.JoinGroupRequest
import app.model3.VerifyOtpJoinGroupRequest
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException

/**
 * Holds no state besides its two constructor dependencies, which both methods share.
 */
class JoinGroupRepoImp(private val joinGroupApi: JoinGroupApi, private val requestHandler: ApiExceptionMapper) :
    MeasurementRepository {
    override suspend fun joinGroup(request: JoinGroupRequest): Result<JoinGroup> =
        withContext(requestHandler.dependency) {
            // Each branch yields the lambda's result: success returns early with
            // return@withContext, and in the catch the when expression is the lambda's last value.
            try {
                val response = joinGroupApi.joinGroup(
                    joinGroupRequest = JoinGroupNetworkRequest(
                        groupCode = request.groupCode,
                        emailId = request.emailId,
                    )
                )

                // If response.data is null, the !! throws NullPointerException, which the catch
                // below maps to ErrorType.Unknown; the second read of response.data relies on the
                // smart cast after !!.
                return@withContext Result.Success(
                    value = JoinGroup(
                        success = response.data!!.success,
                        otpId = response.data.otpId,
                    ),
                )

            } catch (ex: Exception) {
                // CancellationException is rethrown so coroutine cancellation keeps propagating
                // instead of being reported as an error. HttpException is converted by
                // requestHandler. CertPathValidatorException shares the UnknownHost type, and
                // anything unmatched, such as that NullPointerException, falls to Unknown with the
                // exception's message.
                when (ex) {
                    is CancellationException -> throw ex
                    is SerializationException -> Result.Error(
                        ApiException(
                            errorType = ErrorType.SerializationError,
                            message = ex.message,
                        )
                    )

                    is HttpException -> Result.Error(
                        requestHandler.toApiException(ex)
                    )

                    is UnknownHostException,
                    is CertPathValidatorException -> Result.Error(
                        ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = ex.message,
                        )
                    )

                    is SocketTimeoutException -> Result.Error(
                        ApiException(
                            errorType = ErrorType.Timeout,
                            message = ex.message,
                        )
                    )

                    else -> Result.Error(
                        ApiException(
                            errorType = ErrorType.Unknown,
                            message = ex.message,
                        )
                    )
                }
            }
        }

    /**
     * Same flow and error mapping as joinGroup, applied to the otp check.
     */
    override suspend fun verifyOtpJoinGroup(request: VerifyOtpJoinGroupRequest): Result<JoinGroupOtp> =
        withContext(requestHandler.dependency) {
            try {
                val response = joinGroupApi.verifyOtpJoinGroup(
                    joinGroupRequest = VerifyOtpJoinGroupNetworkRequest(
                        otpId = request.otpId,
                        otp = request.otp
                    )
                )

                // A null data field again ends as ErrorType.Unknown through the !! below.
                return@withContext Result.Success(
                    value = JoinGroupOtp(
                        isOTPVerified = response.data!!.isOTPVerified,
                        groupName = response.data.groupName,
                    ),
                )

            } catch (ex: Exception) {
                when (ex) {
                    is CancellationException -> throw ex
                    is SerializationException -> Result.Error(
                        ApiException(
                            errorType = ErrorType.SerializationError,
                            message = ex.message,
                        )
                    )

                    is HttpException -> Result.Error(
                        requestHandler.toApiException(ex)
                    )

                    is UnknownHostException,
                    is CertPathValidatorException -> Result.Error(
                        ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = ex.message,
                        )
                    )

                    is SocketTimeoutException -> Result.Error(
                        ApiException(
                            errorType = ErrorType.Timeout,
                            message = ex.message,
                        )
                    )

                    else -> Result.Error(
                        ApiException(
                            errorType = ErrorType.Unknown,
                            message = ex.message,
                        )
                    )
                }
            }
        }


}
