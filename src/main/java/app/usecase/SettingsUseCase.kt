package app.usecase

import app.repository.impl.TemplateRepoImp as TemplateRemoteRepo

class SettingsUseCase(
    private val settingsRepo: TemplateRemoteRepo
)
