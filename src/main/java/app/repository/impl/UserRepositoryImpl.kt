package app.repository.impl

import app.api.HealthApi
import app.api.UserApi
import app.health.repo.AppScope
import app.support.ApiExceptionMapper

/**
 * api stays public because UpdateProfilePictureCall calls it through this repository.
 */
class UserRepositoryImpl(
    val api: UserApi,
    val healthApi: HealthApi,
    val requestHandler: ApiExceptionMapper
): AppScope
