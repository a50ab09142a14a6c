package app.health.repo

import app.health2.CardType

/**
 * Takes the device the user picked to link, so the stored linked device follows the choice
 * (DevicesRepoImpl keeps it).
 */
interface EventSink {
    suspend fun submitEvent(c: CardType)
}
