/*
 * Exposes the AccountRepository it is built with as notificationRepo, adding no logic.
 */
package app.usecase

import app.health.repo.AccountRepository

class NotificationUseCase(
    val notificationRepo: AccountRepository
)
