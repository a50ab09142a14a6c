/*
 * Implements UpdateRepository entirely by class delegation to the injected updates instance. The
 * API, exception mapper, formatters and session store are only exposed as properties.
 */
package app.repository.impl

import app.network.api.HealthDataApi
import app.auth.SessionStore
import app.health.repo.UpdateRepository
import app.support.ApiExceptionMapper
import app.support.DateHelper
import app.support.NumberFormatter
import app.support.NumberFormatterImpl

class UpdateRepositoryImpl2(
    val api: HealthDataApi,
    val requestHandler: ApiExceptionMapper,
    responseMapper: NumberFormatterImpl,
    val dateFormatter: DateHelper,
    val localUserRepository: SessionStore,
    updates: UpdateRepository
) : UpdateRepository by updates {
    /**
     * Exposes the NumberFormatterImpl argument under its NumberFormatter interface type.
     */
    val responseMapper: NumberFormatter = responseMapper
}
