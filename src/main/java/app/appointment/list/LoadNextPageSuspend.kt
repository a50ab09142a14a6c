/*
 * Suspending action that builds a new SpecialityPaginatedDataSource from the view model's
 * repository and page size on each call, then calls load(Unit) on its rate limiter.
 */
package app.appointment.list

import ae.torvevik.vcp.ui.screen.select_specialization.SelectSpecializationViewModel
import app.data.SpecialityPaginatedDataSource
import kotlinx.coroutines.CoroutineScope

class LoadNextPageSuspend(
    val model: SelectSpecializationViewModel
) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            SpecialityPaginatedDataSource(
                repo = model.specialityRepo,
                pageSize = model.pageSize
            ).rateLimiter.load(Unit)
        }

}
