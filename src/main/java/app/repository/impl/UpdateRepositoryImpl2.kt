package app.repository.impl

import app.network.VersionApi
import app.auth.SessionStore
import app.health.repo.UpdateRepository
import app.support.ApiExceptionMapper
import app.support.DateHelper
import app.support.NumberFormatter
import app.support.NumberFormatterImpl

internal class UpdateRepositoryImpl2(
    val api: VersionApi,
    val requestHandler: ApiExceptionMapper,
    responseMapper: NumberFormatterImpl,
    val dateFormatter: DateHelper,
    val localUserRepository: SessionStore
) : UpdateRepository {
    /**
     * Exposed as the NumberFormatter interface rather than the implementation type passed in.
     */
    val responseMapper: NumberFormatter = responseMapper
}
