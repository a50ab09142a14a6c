package app.signin

import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import app.repository.impl.SettingStorageRepoImp
import kotlinx.coroutines.flow.update

/**
 * After a successful biometric prompt, signs in with the credentials saved when biometrics were
 * turned on: an e-mail user name goes to e-mail sign-in, anything else to mobile sign-in. The result
 * goes out on the phone channel, as the password sign-ins send theirs.
 */
class BiometricSignInCoroutine(
    private val viewModel: SignInViewModel
) {
    suspend fun run() {
        viewModel.uiState.update { it.copy(isLoading = true) }
        val credentials = (viewModel.loginRepository.biometricRepository as SettingStorageRepoImp)
            .settingsStore.storageManager.getUserData()
        val result = if (credentials.username.contains("@")) {
            viewModel.authRepository.signInWithEmail(credentials.username, credentials.password)
        } else {
            viewModel.authRepository.signInWithPhone(credentials.username, credentials.password)
        }
        viewModel._phoneState.send(result)
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
