/*
 * Stores the form's mobile number, as the username, and its password as a UserPassword in the
 * settings repository.
 */
package password.tasks

import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import app.credentials.UserPassword
import app.repository.impl.SettingStorageRepoImp

class StoreLoginUserCredentialTask(
    private val viewModel: PasswordViewModel
) {
    suspend operator fun invoke(){
        // The cast requires settingsRepo to be a SettingStorageRepoImp at runtime.
        with(viewModel){
            (settingsRepo as SettingStorageRepoImp).saveSettings(UserPassword(username = formState.value.mobile, password = formState.value.password.value))

        }
    }
}
