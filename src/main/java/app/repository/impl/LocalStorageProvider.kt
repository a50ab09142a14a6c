/*
 * Exposes a CredentialsStorageManager as a SettingsDataSource without adding behavior of its own.
 */
package app.repository.impl

import app.credentials.CredentialsStorageManager
import app.health.repo.SettingsDataSource

class LocalStorageProvider(val storageManager: CredentialsStorageManager) : SettingsDataSource
