package app.health.repo

import com.google.android.play.core.appupdate.AppUpdateInfo
import networking.domain.model.VersionInfo
import result.Result

/**
 * The two inputs of the "update required" check (UpdateRequiredUseCase): the minimum version the
 * backend asks for, and the update Google Play offers (UpdateRepositoryImpl).
 */
interface UpdateRepository {
    suspend fun getVersion(): Result<VersionInfo>

    suspend fun getStoreVersion(): Result<AppUpdateInfo>
}
