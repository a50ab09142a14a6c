package app.usecase

import app.health.repo.AppScope
import app.health.repo.RecordRepository

class AuthSettingsUseCase(
    val authRepo: RecordRepository,
    private val prefsRepo: AppScope
)
