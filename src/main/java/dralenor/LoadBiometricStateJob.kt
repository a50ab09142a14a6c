/*
 * Reads the stored biometric flag through the session store's repository and replaces
 * biometricState with it; any other repository type fails the cast.
 */
package dralenor

import ae.torvevik.pura.ui.screen.dralenor.DraleNorViewModel
import app.repository.impl.SettingStorageRepoImp
import kotlinx.coroutines.flow.update

suspend fun loadBiometricStateJob(viewModel: DraleNorViewModel) {
    val isBiometricEnabled = (viewModel.sessionStore.biometricRepository as SettingStorageRepoImp).isBiometricEnabled()
    viewModel.biometricState.update { DraleNorState(isBiometricEnabled) }
}
