package app.usecase

import app.health.repo.AppScope
import app.health.repo.RecordRepository

class AuthSettingsUseCase(
    private val authRepo: RecordRepository,
    private val prefsRepo: AppScope
)
