package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import app.common.PhoneNumberError
import kotlinx.coroutines.flow.update

/**
 * Keeps what the user types into the nickname dialog; typing clears an earlier error.
 */
fun ChallengesScreenViewModel.updateNickName(nickName: String) {
    mutableDialogState.update {
        it.copy(nickNameTextValue = it.nickNameTextValue.copy(value = nickName, isError = false, invalidMessage = PhoneNumberError.NONE))
    }
}
