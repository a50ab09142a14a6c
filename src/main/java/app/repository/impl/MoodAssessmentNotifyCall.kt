package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.challenge2.GetNotifyResponse
import app.mapper.toDomain
import app.support.ApiExceptionMapper
import challenge.notify.GetNotify
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

internal class MoodAssessmentNotifyCall(private val requestHandler: ApiExceptionMapper, private val moodAssessmentRepository: MoodAssessmentRepoImp) {
    suspend operator fun invoke(): Result<GetNotify> {
        return try {
            // Execute the API call; its GeneralResponseModel carries the notify data
            val response = moodAssessmentRepository.service.getNotify()
            // If data is null or of another type, this cast throws, and the catch-all below
            // reports it as ErrorType.Unknown.
            val notifyData = response.data as GetNotifyResponse
            val mappedData = notifyData.toDomain()
            // Return the mapped domain model (GetNotify)
            Result.Success(mappedData)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating; this clause must stay before
            // the Exception catch, which would otherwise swallow it.
            throw e
        }catch (e: Exception) {
            val apiException = when (e) {
                is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                is HttpException -> requestHandler.toApiException(e)
                is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                else -> ApiException(ErrorType.Unknown, e.message, 0)
            }
            Result.Error(apiException)
        }
    }
}
