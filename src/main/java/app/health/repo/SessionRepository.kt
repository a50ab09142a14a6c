package app.health.repo

import app.challenge.JoinChallenge
import app.mood.model.MoodRequest
import challenge.notify.GetNotify
import result.Result

/**
 * The mood check-in of the home screen (MoodAssessmentRepoImp): recording the chosen mood, the
 * notice the backend shows with it, and joining the challenge it suggests.
 */
interface SessionRepository {
    suspend fun joinRecommendedChallenge(token: String): Result<JoinChallenge>

    suspend fun createMood(moodTypeId: MoodRequest): Result<Unit>

    /** Fetches the pending mood notice (GetNotify) for the home screen. */
    suspend fun clearSession(): Result<GetNotify>
}
