/*
 * Submits a terms-acceptance request and returns the resulting TermsAndConditions as a Result. The
 * domain TermsRequest is converted with toNetworkRequest and sent through acceptTeleTerms on the
 * mapper's dispatcher. The payload is cast to TermsAndConditionsMainResponse and mapped back with
 * toModel. Failures other than cancellation are classified into an ApiException and returned as
 * Result.Error.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.model4.TermsAndConditions
import model.TermsRequest
import mapper.toNetworkRequest
import mapper.toModel
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import result.Result
import retrofit2.HttpException
import api2.TeleTermsApi
import terms.TermsAndConditionsMainResponse
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import app.data.remote.ItemSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class TermsAndConditionsRepoImpl(
    private val service: TeleTermsApi,
    private val requestHandler: ApiExceptionMapper
) : ItemSource {

    override suspend fun fetchItem(param: TermsRequest): Result<TermsAndConditions> =
        withContext(requestHandler.dispatcher) {
            try {
                val response = service.acceptTeleTerms(param.toNetworkRequest())
                // Unlike the speciality page, no server message is kept; only the mapped model is
                // returned.
                val data = (response.data as TermsAndConditionsMainResponse).toModel()
                Result.Success(data)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // HttpException is handed to the mapper. Unresolved hosts and certificate path
                // failures both map to UnknownHost, and unmatched exceptions, such as a failed
                // cast, map to Unknown.
                val ex = when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> requestHandler.toApiException(e)
                    is UnknownHostException, is CertPathValidatorException ->
                        ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }
                Result.Error(ex)
            }
        }

}
