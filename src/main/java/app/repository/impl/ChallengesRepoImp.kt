/*
 * Loads challenge data from ChallengesApi and turns each response into a Result. Every call
 * switches to requestHandler.dependency. The response DTO is then converted by the toSummary,
 * toLite or toDetail mappers, using dateFormatter and responseMapper. Cancellation is rethrown,
 * and any other exception becomes Result.Error through the shared toError classifier. clearCache
 * and getCompletedChallenges do not call the API directly: each builds a new
 * HistoryChallengeContinuation from requestHandler and this repository and invokes it.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.network.api.ChallengesApi
import app.challenge.ActiveChallengeData
import app.challenge.JoinChallenge
import app.challenge.RecommendedChallenge
import app.challenge.model.JoinChallengeRequest
import app.challenge.model.LeaderBoardRequest
import api.request.ChallengeDetailsRequest
import app.health.repo.ProfileRepository
import app.mapper.toDetail
import app.mapper.toLite
import app.mapper.toSummary
import app.mapping.AppMappers
import app.persistent.PersistentList
import app.support.ApiExceptionMapper
import app.support.DateHelper
import app.support.NumberFormatter
import app.support.NumberFormatterImpl
import challenge.ChallengeDetail
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

internal class ChallengesRepoImp(
    val api: ChallengesApi,
    val requestHandler: ApiExceptionMapper,
    val dateFormatter: DateHelper,
    responseMapper: NumberFormatterImpl
) : ProfileRepository {

    /**
     * Stored under the NumberFormatter interface, so the mappers only see the interface even
     * though the constructor requires the concrete NumberFormatterImpl.
     */
    private val responseMapper: NumberFormatter = responseMapper

    /**
     * Fetches the current challenge and maps its payload with toSummary, which receives both
     * formatters.
     */
    override suspend fun activeChallenge(): Result<ActiveChallengeData> = withContext(requestHandler.dependency) {
        var activeChallengeData: ActiveChallengeData? = null
        try {
            val data = api.activeChallenge()
            activeChallengeData = data.data.toSummary(dateFormatter, responseMapper)
            return@withContext Result.Success(activeChallengeData)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being reported
            // as an Unknown error by the generic catch below.
            throw e
        } catch (e: Exception) {
            return@withContext Result.Error(e.toError())
        }
    }

    override suspend fun clearCache() {
        withContext(requestHandler.dependency) {
            // A new continuation is created on every call; it gets this repository so it can reach
            // the API and formatters.
            HistoryChallengeContinuation(requestHandler, this@ChallengesRepoImp).invoke()
        }
    }

    override suspend fun getCompletedChallenges() = withContext(requestHandler.dependency) {
        HistoryChallengeContinuation(requestHandler, this@ChallengesRepoImp).invoke()
    }

    override suspend fun recommendedChallenge(): Result<PersistentList<RecommendedChallenge>> = withContext(requestHandler.dependency) {
        try {
            // Each item is mapped with toLite, and the result is converted with
            // AppMappers.asPersistentList. An empty data list maps to an empty list before that
            // conversion.
            val recommendedChallengeList = api.recommendedChallenge().data.map { note ->
                note.toLite(responseMapper)
            }.let(AppMappers::asPersistentList)
            Result.Success(recommendedChallengeList)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e.toError())
        }
    }

    override suspend fun getChallengeDetails(request: ChallengeDetailsRequest): Result<ChallengeDetail> =
        withContext(requestHandler.dependency) {
            try {
                // The details endpoint takes a LeaderBoardRequest body, so challengeId,
                // challengeCycle and target are copied across unchanged.
                val detailsRequest = LeaderBoardRequest(
                    challengeId = request.challengeId,
                    challengeCycle = request.challengeCycle,
                    target = request.target
                )
                val data = api.challengeDetails(detailsRequest)
                Result.Success(data.data.toDetail(dateFormatter, responseMapper))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e.toError())
            }
        }

    override suspend fun joinRecommendedChallenge(challengeId: String): Result<JoinChallenge> = withContext(requestHandler.dependency) {
        try {
            val response = api.joinChallenge(
                JoinChallengeRequest(
                    challengeId = challengeId
                )
            ).data.let {
                // A null hasJoined from the server is reported as false, so callers always get a
                // non-null flag.
                JoinChallenge(
                    id = it.id,
                    hasJoined = it.hasJoined ?: false
                )
            }
            Result.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e.toError())
        }
    }

    /**
     * The when branches are checked top to bottom. Only HttpException is handed to requestHandler,
     * which builds its own ApiException. The other cases are built here with code 0 and the
     * exception's message: for example, a CertPathValidatorException is classed as UnknownHost,
     * just like a DNS failure.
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
