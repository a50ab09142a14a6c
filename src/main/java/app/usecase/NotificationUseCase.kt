package app.usecase

import app.health.repo.AccountRepository

class NotificationUseCase(
    private val notificationRepo: AccountRepository
)
