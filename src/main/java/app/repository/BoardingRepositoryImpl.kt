package app.repository

import app.auth.DependencyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.StorageManager

class BoardingRepositoryImpl(
    applicationScope: CoroutineScope,
    storage: StorageManager
) : DependencyProvider {
    private val applicationScope: CoroutineScope = applicationScope
    val storage: StorageManager = storage

    /**
     * Marks the challenges boarding as seen. Runs on the application scope, so callers without a
     * coroutine (an authorization callback) can call it and it outlives their screen.
     */
    fun setChallengesViewedAction() {
        applicationScope.launch { SetChallengesViewedAction(this@BoardingRepositoryImpl)() }
    }
}
