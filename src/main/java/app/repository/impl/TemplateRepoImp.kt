package app.repository.impl

import app.health.repo.TemplateRepository
import app.support.ApiExceptionMapper
import app.network.api.TemplateApi

/**
 * Exposes service publicly because handlers such as GetTermsAndConditionsHandler call it directly.
 */
class TemplateRepoImp(
    val service: TemplateApi,
    val requestHandler: ApiExceptionMapper
) : TemplateRepository
