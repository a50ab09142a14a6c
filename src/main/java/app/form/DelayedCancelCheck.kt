package app.form

import id.c5_2

/**
 * Same body as delayedRepositoryCheck: forwards to repository.d() only.
 */
suspend fun delayedCancelCheck(
    repository: c5_2
) {
    repository.d()
}
