/*
 * Saves a new nickname by sending a profile update that copies the stored user's other fields. The
 * dialog state drives the flow: the loading flag is raised first. Then the request goes through
 * settingsRepository.updateNationality. The outcome either marks the nickname field as failed or
 * closes the dialog and refreshes challenges.
 */
package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import app.common.PhoneNumberError
import kotlinx.coroutines.flow.update
import profile.update.UpdateProfile as UpdateProfileRequest
import result.Result

suspend fun ChallengesScreenViewModel.saveNickName(nickName:String) {
    // Both result branches clear this flag again, so it stays raised only while the suspending
    // calls below run.
    mutableDialogState.update { it.copy(isUpdateProfileLoading = true) }
    localUserRepo.getUser()?.let {
        // Gender is parsed with toIntOrNull, so a non-numeric gender is sent as null. Height and
        // weight go through toInt, which drops any fraction (for example 172.9 becomes 172).
        UpdateProfileRequest(
            dob = it.dob,
            // The stored country name, so the update keeps the emirate and city of a UAE profile
            country   = it.countryName,
            fullName = it.name,
            nickName = nickName.trim(),
            gender    = it.gender.toIntOrNull(),
            height    = it.heightCm?.toInt(),
            identificationNo = it.identificationNo,
            imageUrl   = it.photoPath,
            weight = it.weightKg?.toInt(),
        )
    }.let {
        // With no stored profile, a default-built request carrying the trimmed nickname is sent instead.
        settingsRepository.updateNationality(it?: UpdateProfileRequest(nickName = nickName.trim()))
    }.let {result ->
        when(result){
            is Result.Error -> mutableDialogState.update {
                // On error the dialog stays open. The nickname field is flagged with
                // PhoneNumberError.BACKEND and keeps the exception.
                it.copy(
                    isUpdateProfileLoading = false,
                    nickNameTextValue = it.nickNameTextValue.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.BACKEND,
                        exception = result.exception
                    )
                )
            }
            is Result.Success -> {
                // Success clears loading and hides the nickname dialog in one update.
                mutableDialogState.update {
                    it.copy(
                        isUpdateProfileLoading = false,
                        showNickNameDialog = false
                    )
                }
                // Challenges are refreshed only on success, after the dialog state is updated.
                refreshChallenges()
            }
        }
    }
}
