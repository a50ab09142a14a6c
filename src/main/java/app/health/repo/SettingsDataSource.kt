package app.health.repo

/**
 * Where the saved sign-in credentials live (LocalStorageProvider over CredentialsStorageManager).
 * SettingStorageRepoImp reaches the storage manager of the implementation directly, so this type
 * declares no members.
 */
interface SettingsDataSource
