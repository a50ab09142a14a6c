/*
 * Supplies update information from two sources: the Play Core update manager for the store's
 * current release, and the backend version endpoint through VersionDataHandler. The manager
 * defaults to one created from the context, and the constructor parameter lets a different one be
 * passed in.
 */
package app.repository.impl

import android.content.Context
import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health.repo.UpdateRepository
import app.network.VersionApi
import result.Result
import networking.domain.model.VersionInfo
import app.support.ApiExceptionMapper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class UpdateRepositoryImpl(
    context: Context, val api: VersionApi, private val requestHandler: ApiExceptionMapper,
    appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
) : UpdateRepository {

    private val updateManager: AppUpdateManager = appUpdateManager
    override suspend fun getStoreVersion(): Result<AppUpdateInfo> {
        return try {
            // await suspends until the Play task completes, and a failed task throws into the
            // catch below.
            Result.Success(updateManager.appUpdateInfo.await())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as an update error.
            throw e
        } catch (e: Exception) {
            // Store failures are not classified by type; every non-cancellation error becomes
            // Unknown with code 0.
            Result.Error(ApiException(ErrorType.Unknown, e.message, 0))
        }
    }

    /** The minimum and forced-update versions the backend asks for (VersionDataHandler). */
    override suspend fun getVersion(): Result<VersionInfo> =
        VersionDataHandler(requestHandler, this).getVersionData()
}
