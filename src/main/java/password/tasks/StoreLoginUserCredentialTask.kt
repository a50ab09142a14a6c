package password.tasks

import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import app.credentials.UserPassword
import app.repository.impl.SettingStorageRepoImp

class StoreLoginUserCredentialTask(
    private val viewModel: PasswordViewModel
) {
    suspend operator fun invoke(){
        with(viewModel){
            (settingsRepo as SettingStorageRepoImp).saveSettings(UserPassword(loginUserName = formState.value.mobile, userPassword = formState.value.password.value))

        }
    }
}
