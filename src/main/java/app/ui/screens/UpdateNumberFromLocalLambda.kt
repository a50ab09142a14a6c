package app.ui.screens

import ae.torvevik.pura.ui.screen.update_number.UpdateNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Fills the update-number form with the number the stored user has now, without the dialing code
 * the form already shows. With no stored user the field stays empty.
 */
class UpdateNumberFromLocalLambda(
    private val viewModel: UpdateNumberViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = viewModel.localUserRepository.getUser() ?: return
        viewModel.uiState.update {
            it.copy(phoneNumber = it.phoneNumber.copy(value = user.mobile.removePrefix(it.phoneNumberCode.value)))
        }
    }
}
