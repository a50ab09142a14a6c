/*
 * Sends mood and challenge requests through MoodAssessmentApi and turns each outcome into a
 * Result. Both direct calls run inside withContext(requestHandler.dependency), so the network work
 * leaves the caller's context. They share one catch ladder that rethrows cancellation and maps
 * every other exception to an ApiException. clearSession hands off to MoodAssessmentNotifyCall on
 * the same context.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.challenge.JoinChallenge
import app.challenge.model.JoinChallengeRequest
import app.challenge.model.JoinChallengeResponse
import app.challenge2.CreateMoodNetworkRequest
import app.health.repo.SessionRepository
import app.mood.model.MoodRequest
import app.support.ApiExceptionMapper
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import app.network.api.MoodAssessmentApi
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class MoodAssessmentRepoImp(
    val service: MoodAssessmentApi,
    val requestHandler: ApiExceptionMapper
) : SessionRepository {

    override suspend fun joinRecommendedChallenge(token: String): Result<JoinChallenge> = withContext(
        requestHandler.dependency
    ) {
        try {
            val response = service.joinChallenge(JoinChallengeRequest(token))
            // If data is not a JoinChallengeResponse, the cast throws ClassCastException, which
            // the Exception branch reports as ErrorType.Unknown.
            val challengeData = response.data as JoinChallengeResponse
            // The JoinChallenge gets the response id and a hasJoined flag in which null counts as
            // not joined: true gives true, while false or null give false.
            Result.Success(
                JoinChallenge(
                    id = challengeData.id,
                    hasJoined = challengeData.hasJoined == true
                )
            )
        } catch (err: CancellationException) {
            // Cancellation must be rethrown, or the Exception branch below would catch it and turn
            // a cancelled coroutine into a Result.Error.
            throw err
        } catch (err: Exception) {
            // HTTP errors go to requestHandler for mapping, and certificate-path failures are
            // grouped with unknown hosts. Every ApiException built here carries code 0.
            Result.Error(
                when (err) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, err.message, 0)
                    is HttpException -> requestHandler.toApiException(err)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, err.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, err.message, 0)
                    else -> ApiException(ErrorType.Unknown, err.message, 0)
                }
            )
        }
    }

    override suspend fun createMood(moodTypeId: MoodRequest): Result<Unit> = withContext(
        requestHandler.dependency
    ) {
        try {
            val response = service.createMood(
                CreateMoodNetworkRequest(
                    moodTypeId.moodTypeId
                )
            )
            Result.Success(response.data)
            // The call yields Result.Success(Unit) whatever the response data holds, so callers
            // get no payload.
            return@withContext Result.Success(Unit)
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            Result.Error(
               when (err) {
                   is SerializationException -> ApiException(ErrorType.SerializationError, err.message, 0)
                   is HttpException -> requestHandler.toApiException(err)
                   is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, err.message, 0)
                   is SocketTimeoutException -> ApiException(ErrorType.Timeout, err.message, 0)
                   else -> ApiException(ErrorType.Unknown, err.message, 0)
               }
           )
       }
    }

    /**
     * Builds MoodAssessmentNotifyCall with the mapper and this repository, then invokes it inside
     * the same context as the other calls.
     */
    override suspend fun clearSession()= withContext(requestHandler.dependency) { MoodAssessmentNotifyCall(requestHandler, this@MoodAssessmentRepoImp)() }
}
