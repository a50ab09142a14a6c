package app.repository2

import ae.torvevik.core.exception.ApiException
import app.health2.MessageModel
import app.model5.ZennomexVCPLoginRequest
import authmapper.toNetworkRequest
import app.utils2.toPlacement as toDomain
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import result.Result
import app.order.api.PharmacyApi
import retrofit2.HttpException
import api2.VcpAuthApi
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import app.data.remote.StatusSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class VCPAuthRepoImp(
    private val service: VcpAuthApi,
    private val requestHandler: ApiExceptionMapper,
    private val dataSource : PharmacyApi
) : StatusSource {

    override suspend fun fetchStatus(param: ZennomexVCPLoginRequest): Result<MessageModel> =
        withContext(requestHandler.dependency) {
            try {
                val networkRequest = param.toNetworkRequest()
                val response =dataSource.vcpLogin(networkRequest)
                // The whole response object is mapped, with no cast of a data field as in the
                // other sources.
                Result.Success(response.toDomain())
            } catch (e: CancellationException) {
                // Rethrown so that cancellation reaches the caller instead of being reported as a
                // failed login.
                throw e
            } catch (e: Exception) {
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
