/*
 * Persists the switch value under TypedKey.IsBiometricEnable through the repository's
 * storageManager; biometricsRepo must be a SettingStorageRepoImp or the cast throws.
 */
package dralenor

import ae.torvevik.pura.ui.screen.dralenor.DraleNorViewModel
import app.prefs.keys.TypedKey
import app.repository.impl.SettingStorageRepoImp

suspend fun draleNorJob(
    viewModel: DraleNorViewModel,
    enable: Boolean,
) {
    val repo = viewModel.biometricsRepo as SettingStorageRepoImp
    repo.storageManager.put(TypedKey.IsBiometricEnable, enable)
}
