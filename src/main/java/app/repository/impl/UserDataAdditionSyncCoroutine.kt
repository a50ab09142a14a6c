/*
 * Sends added health data to the server. Each HealthData entry is reduced with pickLowestPerGroup,
 * the results go out together in one SyncDataRequest, and the outcome becomes a Result. Success
 * carries Unit, and any failure except cancellation is turned into an ApiException inside
 * Result.Error. It runs in the caller's coroutine context.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import app.mapper.pickLowestPerGroup
import health.HealthData
import networking.model.sync.SyncDataRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

class UserDataAdditionSyncCoroutine(private val requestHandler: ApiExceptionMapper,private val userService: UserRepositoryImpl, private val userDataList: List<HealthData>){
    suspend operator fun invoke(): Result<Unit>{
        return try {
            // The reduced list keeps the input's order and size, and an empty input still sends a
            // request with an empty list.
            val lowestRankedList = userDataList.map { it.pickLowestPerGroup()  }
            userService.api.syncUserDataAddition(SyncDataRequest(lowestRankedList))
            Result.Success(Unit)
        } catch (ex: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of becoming Result.Error.
            throw ex
        } catch (ex: Exception) {
            // Non-HTTP failures get code 0 and the exception's message, which may be null.
            val apiException = when (ex) {
                is SerializationException -> ApiException(ErrorType.SerializationError, ex.message, 0)
                is HttpException -> requestHandler.toApiException(ex)
                is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, ex.message, 0)
                is SocketTimeoutException -> ApiException(ErrorType.Timeout, ex.message, 0)
                else -> ApiException(ErrorType.Unknown, ex.message, 0)
            }
            Result.Error(apiException)
        }
    }

}
