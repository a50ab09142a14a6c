package app.form

import id.c5_2

/**
 * Forwards to repository.show() only and adds no delay of its own.
 */
suspend fun delayedRepositoryCheck(
    repository: c5_2
) {
    repository.show()
}
