package app.usecase

import app.health.repo.AppScope
import app.health.repo.RecordRepository

class AuthSettingsUseCase(
    val authRepo: RecordRepository,
    private val prefsRepo: AppScope
) {
    /** The user repository, as the number update's code step reaches its API. */
    val remoteDataSource: AppScope get() = prefsRepo
}
