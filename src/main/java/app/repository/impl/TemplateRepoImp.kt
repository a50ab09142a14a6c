/*
 * Implements TemplateRepository by running GetTermsAndConditionsHandler with its own service and
 * error mapper, then converting the Result into a LoadState.
 */
package app.repository.impl

import app.health.repo.TemplateRepository
import app.support.ApiExceptionMapper
import app.network.api.TemplateApi

class TemplateRepoImp(
    val service: TemplateApi,
    val requestHandler: ApiExceptionMapper
) : TemplateRepository {
    /**
     * A null terms body becomes an empty string in Success, and an Error passes its exception into
     * Failure.
     */
    override suspend fun loadTermsContent(): state.LoadState<String> =
        when (val result = GetTermsAndConditionsHandler(requestHandler, this).execute()) {
            is result.Result.Success -> state.LoadState.Success(result.value.data.orEmpty())
            is result.Result.Error -> state.LoadState.Failure(result.exception)
        }
}
