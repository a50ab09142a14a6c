package app.ui.screens

import ae.torvevik.pura.ui.screen.update_number.UpdateNumberViewModel
import app.addressdetail.PhoneNumberFormatter
import kotlinx.coroutines.flow.update

/**
 * Synchronizes the phone number and country code in the UI state with the local user data.
 *
 * This suspending function fetches the local user data from the repository, formats the phone
 * number and country code using [PhoneNumberFormatter], and updates the UI state's `phoneNumber`
 * and `phoneNumberCode` properties accordingly. The "+" sign is stripped from the formatted number.
 *
 * The function performs an atomic update of the UI state to ensure thread safety and consistency.
 *
 * ### Behavior:
 * - If local user data is unavailable, empty strings are used for formatting.
 * - The update is retried until it succeeds to prevent race conditions.
 *
 * @receiver The [UpdateNumberViewModel] context.
 */
internal suspend fun UpdateNumberViewModel.syncPhoneNumberFromLocal() {
    // update can run this lambda more than once if another writer changes uiState first, so it
    // must stay free of side effects.
    uiState.update { state ->
        val formattedPhone = PhoneNumberFormatter.formatPhoneNumber(
            context,
            localUserRepository.getLocalUser()?.mobile ?: ""
        ).replace("+", "")

        // The mobile is read again here. A missing local user gives an empty string to both
        // formatters.
        val formattedCode = PhoneNumberFormatter.formatCountryCode(
            context,
            localUserRepository.getLocalUser()?.mobile ?: ""
        )

        state.copy(
            phoneNumber = state.phoneNumber.copy(value = formattedPhone),
            phoneNumberCode = state.phoneNumberCode.copy(value = formattedCode)
        )
    }
}
