package repository

/** The biometric use case's name for the settings store contract that SettingStorageRepoImp implements. */
typealias SettingStorageRepository = app.health.repo.AuthStatusChecker
