package app.health.repo

import api.request.ChallengeDetailsRequest
import app.challenge.ActiveChallengeData
import app.challenge.CompletedChallenge
import app.challenge.JoinChallenge
import app.challenge.RecommendedChallenge
import app.persistent.PersistentList
import challenge.ChallengeDetail
import result.Result

/**
 * The challenges the user takes part in, is offered and can join (ChallengesRepoImp serves them
 * from the backend). The challenge screens and ChallengesUseCase read through it.
 */
interface ProfileRepository {
    suspend fun activeChallenge(): Result<ActiveChallengeData>

    /** Forgets whatever the repository cached, so the next read goes to the backend. */
    suspend fun clearCache()

    suspend fun recommendedChallenge(): Result<PersistentList<RecommendedChallenge>>

    suspend fun getChallengeDetails(request: ChallengeDetailsRequest): Result<ChallengeDetail>

    suspend fun joinRecommendedChallenge(challengeId: String): Result<JoinChallenge>

    /** The challenges the user finished (the backend's challenge history). */
    suspend fun getCompletedChallenges(): Result<PersistentList<CompletedChallenge>>
}
