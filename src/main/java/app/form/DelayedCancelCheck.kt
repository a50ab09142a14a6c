package app.form

import id.c5_2

/**
 * Same body as delayedRepositoryCheck: forwards to repository.show() only.
 */
suspend fun delayedCancelCheck(
    repository: c5_2
) {
    repository.show()
}
