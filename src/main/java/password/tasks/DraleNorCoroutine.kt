package password.tasks

import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import app.prefs.keys.TypedKey
import app.repository.impl.SettingStorageRepoImp

suspend fun draleNorCoroutine(
    model: PasswordViewModel,
    enabled: Boolean
) {
    // the storage manager is only reachable through the concrete repository
    model.settingsRepo as SettingStorageRepoImp
    // The cast above smart-casts settingsRepo here. Any other implementation throws
    // ClassCastException before anything is written.
    model.settingsRepo.storageManager.put(
        TypedKey.IsBiometricEnable,
        enabled
    )
}
