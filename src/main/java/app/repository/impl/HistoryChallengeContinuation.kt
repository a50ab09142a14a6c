package app.repository.impl

import app.challenge.CompletedChallenge
import app.mapper.toItem
import app.persistent.PersistentList
import app.persistent.asPersistentList
import app.support.ApiExceptionMapper
import app.support.NumberFormatterImpl
import result.Result

/**
 * Loads the challenges the user has finished (the backend's challenge history) for
 * ChallengesRepoImp, mapped as the completed-challenges screen shows them. Failures come back as
 * Result.Error through the request handler.
 */
internal class HistoryChallengeContinuation(
    private val requestHandler: ApiExceptionMapper,
    private val repository: ChallengesRepoImp,
) {
    suspend operator fun invoke(): Result<PersistentList<CompletedChallenge>> =
        requestHandler.handle {
            val numberFormatter = NumberFormatterImpl()
            repository.api.historyChallenge().data
                .map { it.toItem(repository.dateFormatter, numberFormatter) }
                .asPersistentList()
        }
}
