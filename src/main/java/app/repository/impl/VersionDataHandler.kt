/*
 * Fetches version data through the api property of the given UpdateRepositoryImpl, on
 * requestHandler.dependency. On success, it converts the payload to VersionInfo and wraps it in
 * Result.Success. Cancellation is rethrown. Any other exception is classified into an ApiException
 * by the same rules the challenges repository uses.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.support.ApiExceptionMapper
import app.util.CommonUtils
import networking.domain.model.VersionInfo
import result.Result
import retrofit2.HttpException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

/**
 * Loads the version data and maps failures to [ApiException].
 */
internal class VersionDataHandler(
    private val requestHandler: ApiExceptionMapper,
    private val repository: UpdateRepositoryImpl
) {
    suspend fun getVersionData(): Result<VersionInfo> = withContext(requestHandler.dependency) {
        try {
            val data = repository.api.getVersion().data
            // with(CommonUtils) puts the toVersionInfo extension in scope for the raw payload.
            val response = with(CommonUtils) { data.toVersionInfo() }
            return@withContext Result.Success(response)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled caller's coroutine actually stops instead of receiving a
            // Result.Error.
            throw e
        } catch (e: Exception) {
            return@withContext Result.Error(e.toError())
        }
    }

    /**
     * HttpException goes to requestHandler. Serialization, host or certificate, and timeout
     * failures get their own ErrorType with code 0, and anything else is Unknown.
     */
    private fun Exception.toError(): ApiException {
        return when (this) {
            is SerializationException -> ApiException(ErrorType.SerializationError, message, 0)
            is HttpException -> requestHandler.toApiException(this)
            is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, message, 0)
            is SocketTimeoutException -> ApiException(ErrorType.Timeout, message, 0)
            else -> ApiException(ErrorType.Unknown, message, 0)
        }
    }
}
