package app.health.repo

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import result.Result
import state.LoadState

/**
 * Sync of the linked wearable's data (Fitbit, Whoop, Health Connect) to the backend
 * (SyncFitnessRepositoryImpl). statusFlow follows the current run; autoSync skips a run when the
 * last one is recent, forceSync always runs (or joins the running one).
 */
interface SyncRepository {
    val statusFlow: StateFlow<LoadState<*>>

    suspend fun forceSync()

    fun resultStateFlow(): SharedFlow<Result<*>>

    /** Sends the last week's additional records (sleep, heart rate ...) in the background. */
    fun syncAdditionalData()

    suspend fun autoSync()
}
