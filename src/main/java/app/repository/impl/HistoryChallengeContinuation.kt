package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import mapper.toItem
import app.support.ApiExceptionMapper
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

/**
 * Fetch history of completed challenges.
 *
 * Maps responses to domain models and normalizes exceptions via [ApiExceptionMapper].
 *
 * @return [Result.Success] with list of challenge history items, or [Result.Error] on failure.
 *
 */
suspend fun historyChallenge(errorMapper: ApiExceptionMapper, repo: ChallengesRepoImp): Result<List<ChallengeHistoryItems>> {
    return try {
        val response = repo.api.historyChallenge()
        // An empty data list yields Success with an empty list. A failure in toItem also lands in
        // the catch below as an Unknown error.
        val items = response.data.map {
            toItem(it, repo.dateFormatter, repo.mapper)
        }
        Result.Success(items)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A certificate path failure is reported as UnknownHost, the same as a DNS failure.
        val error = when (e) {
            is HttpException -> errorMapper.toApiException(e)
            is SerializationException -> ApiException(ErrorType.SerializationError, e.message)
            is UnknownHostException, is CertPathValidatorException -> ApiException(
                ErrorType.UnknownHost,
                e.message
            )

            is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message)
            else -> ApiException(ErrorType.Unknown, e.message)
        }
        Result.Error(error)
    }
}
