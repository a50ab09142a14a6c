/*
 * Requests an OTP through the api exposed by UserRepositoryImpl, running on the mapper's
 * dispatcher. Only the userName of the CreateOTPRequest is forwarded into CreateOtpNetworkRequest.
 * The response is converted with toPlacement into the MessageModel returned as Result.Success.
 * Failures follow the same classification into ApiException as the other handlers, with
 * cancellation rethrown.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import api.request.CreateOTPRequest
import app.health2.MessageModel
import app.support.ApiExceptionMapper
import app.utils2.toPlacement
import auth.request.CreateOtpNetworkRequest
import ae.torvevik.core.exception.ErrorType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException

class UpdateMobileOtpHandler(
    private val requestHandler: ApiExceptionMapper,
    private val userApiHolder: UserRepositoryImpl,
    private val mobileOtpInput: CreateOTPRequest
) {
    /**
     * Unlike the verify handler, this is declared without operator, so it is called as invoke() by
     * name.
     */
    suspend fun invoke() : Result<MessageModel> {
            return withContext(requestHandler.dispatcher) {
                try {
                    Result.Success(
                        userApiHolder.api.createOtp(CreateOtpNetworkRequest(mobileOtpInput.userName))
                            .toPlacement()
                    )
                } catch (e: CancellationException) {
                    // Rethrown before the general catch, which would otherwise swallow
                    // cancellation as ErrorType.Unknown.
                    throw e
                } catch (e: Exception) {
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
