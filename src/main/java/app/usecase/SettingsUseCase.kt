/*
 * Exposes a TemplateRepoImp, imported as TemplateRemoteRepo, as settingsRepo, adding no logic.
 */
package app.usecase

import app.repository.impl.TemplateRepoImp as TemplateRemoteRepo

class SettingsUseCase(
    val settingsRepo: TemplateRemoteRepo
)
