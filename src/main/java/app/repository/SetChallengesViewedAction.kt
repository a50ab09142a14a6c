/*
 * Writes true under the challenges-boarding key into the repository's storage when invoked.
 */
package app.repository

import app.prefs.keys.TypedKey

class SetChallengesViewedAction(private val repository: BoardingRepositoryImpl) {
    suspend operator fun invoke() {
        repository.storage.put(TypedKey.ChallengesBoarding, true)
    }
}
