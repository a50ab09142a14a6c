package app.usecase

import app.repository.impl.TemplateRemoteRepo

class SettingsUseCase(
    private val settingsRepo: TemplateRemoteRepo
)
