/*
 * Gives the onboarding screen the settings repository; holds no state.
 */
package ae.torvevik.pura.ui.screen.onboarding

import androidx.lifecycle.ViewModel
import app.repository.impl.SettingStorageRepoImp

class OnBoardingViewModel(
    val settingsRepo : SettingStorageRepoImp
) : ViewModel()
