package app.repository.impl

import app.network.api.HealthDataApi
import app.network.api.UserApi
import app.health.repo.AppScope
import app.support.ApiExceptionMapper

/**
 * api stays public because UpdateProfilePictureCall calls it through this repository.
 */
class UserRepositoryImpl(
    val api: UserApi,
    val healthApi: HealthDataApi,
    val requestHandler: ApiExceptionMapper
): AppScope
