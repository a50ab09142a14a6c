/*
 * Reads about the last week of records for the current profile, stores them through dataSource and
 * publishes the outcome as a LoadState on statusFlow and a Result on resultFlow. The first sync
 * starts from init on applicationScope. forceSync reuses a running job or starts a new one, then
 * waits for it. autoSync skips the sync while the stored last sync time is at most ten minutes
 * old. syncAdditionalData runs its own job and stores additional records only on success, and
 * publishes nothing.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import android.content.Context
import app.auth.ProfileSource
import ae.torvevik.core.exception.ErrorType
import records.RecordDataSource
import records.RecordRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs.keys.TypedKey
import app.health.repo.AppScope
import app.health.repo.SyncRepository
import result.Result
import retrofit2.HttpException
import state.LoadState
import storage.StorageManager
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

class SyncFitnessRepositoryImpl(
    private val context: Context,
    dataSource: AppScope,
    private val devicesRepo: ProfileSource,
    private val stepsRepository: RecordDataSource,
    private val userDataAdditionSyncRepository: RecordRepository,
    private val storageManager: StorageManager,
    private val applicationScope: CoroutineScope
) : SyncRepository {
    private val dataSource: AppScope = dataSource
    private val _status = MutableStateFlow<LoadState<*>>(LoadState.Loading)
    override val statusFlow = _status.asStateFlow()
    /**
     * With no replay, results emitted while nobody collects are lost; the one extra slot keeps
     * emit from suspending on a slow collector.
     */
    private val _resultFlow = MutableSharedFlow<Result<*>>(extraBufferCapacity = 1)
    private val resultFlow = _resultFlow.asSharedFlow()
    /**
     * Holds the main sync job, which forceSync and autoSync join.
     */
    private var _job: Job? = null
    private var _additionSyncjob: Job? = null

    init {
        _job = applicationScope.launch {
            UserInfoFetchAndSync()
        }
    }

    private suspend fun UserInfoFetchAndSync() {
        // Without a profile it returns without touching status or emitting, so status keeps its
        // previous value, initially Loading.
        val userCard = devicesRepo.fetchProfile() ?: return
        _status.value = LoadState.Loading
        val result = try {
            // Starts at midnight six days back, for example from day 4 at 00:00 up to now on day
            // 10. Nanoseconds are left as they are.
            val from = ZonedDateTime.now().minusDays(6).withHour(0).withMinute(0).withSecond(0)
            val to = ZonedDateTime.now()
            Result.Success(stepsRepository.readRecords(context, userCard, from, to))
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            // A 401 maps to Unauthorized; any other HTTP code maps to Unknown.
            val errorType = if (e.code() == 401) ErrorType.Unauthorized else ErrorType.Unknown
            Result.Error(ApiException(errorType, e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(ApiException(ErrorType.SerializationError, e.message, 0))
        }

        when (result) {
            is Result.Error -> {
                _status.value = LoadState.Failure(result.exception)
                _resultFlow.emit(result)
            }

            is Result.Success -> {
                // Storing returns its own Result, which decides the final status and is the value
                // emitted.
                val data = dataSource.saveFitnessData(result.value)
                _status.value = when (data) {
                    is Result.Error -> {
                        LoadState.Failure(data.exception)
                    }

                    is Result.Success<*> -> {
                        LoadState.Success(Unit)
                    }
                }
                _resultFlow.emit(data)
            }
        }
    }

    override suspend fun forceSync() {
        // An active job is joined, not restarted, so concurrent callers share one sync.
        if (_job?.isActive != true) {
            _job?.cancel()
            _job = applicationScope.launch { UserInfoFetchAndSync() }
        }
        _job?.join()
    }

    override fun resultStateFlow(): SharedFlow<Result<*>> = resultFlow

    override fun syncAdditionalData() {
        // While a job is active, further calls are ignored, including during its one-second delay.
        if (_additionSyncjob?.isActive == true) return
        _additionSyncjob?.cancel()
        _additionSyncjob = applicationScope.launch {
            delay(1000)
            val userProfileCard = devicesRepo.fetchProfile()
            val result = try {
                if (userProfileCard == null) {
                    // A missing profile counts as success, so an empty list gets saved.
                    Result.Success(emptyList())
                } else {
                    val from = ZonedDateTime.now().minusDays(6).withHour(0).withMinute(0).withSecond(0)
                    val to = ZonedDateTime.now()
                    Result.Success(userDataAdditionSyncRepository.readRecords(userProfileCard, from, to))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                e.printStackTrace()
                val errorType = if (e.code() == 401) ErrorType.Unauthorized else ErrorType.Unknown
                Result.Error(ApiException(errorType, e.message))
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(ApiException(ErrorType.SerializationError, e.message, 0))
            }

            // Errors are dropped here and are never emitted or reflected in status.
            if (result is Result.Success) {
                dataSource.saveAdditionalData(result.value)
            }
        }
    }

    override suspend fun autoSync() {
        val lastSync =
            (storageManager.get(TypedKey.LastFitnessSyncTime) as Long?)
                ?: 0L
        // When a sync is already active, it waits for that sync and returns without checking the
        // time.
        if (_job?.isActive == true) {
            _job?.join()
            return
        }
        // Skip when the last sync was at most ten minutes ago
        if (System.currentTimeMillis() - lastSync <= 600_000) return
        // Reached only past 600_000 ms; for example, 700_000 ms since the last sync starts a new
        // job here.
        forceSync()
    }

}
