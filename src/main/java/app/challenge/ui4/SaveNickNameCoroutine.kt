package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import app.common.PhoneNumberError
import kotlinx.coroutines.flow.update
import profile.update.UpdateProfileRequest
import result.Result

fun ChallengesScreenViewModel.saveNickName(nickName:String) = launch {
    // Both result branches clear this loading flag.
    _dialogState.update { it.copy(isUpdateProfileLoading = true) }
    localUserRepository.getUserProfile()?.let {
        // The request copies every field from the stored profile. Only the trimmed nickname is
        // new, and height and weight are cut to Int.
        UpdateProfileRequest(
            dob = it.dob,
            // 1 for the United Arab Emirates, 2 for any other country
            country   = if(it.country == "United Arab Emirates") 1 else 2,
            full_name = it.fullName,
            nick_name = nickName.trim(),
            gender    = it.gender,
            height    = it.height?.toInt(),
            identification_no = it.identificationNo,
            identification_type = it.identificationType,
            image_url   = it.imageUrl,
            is_feet = it.isHeightFeet,
            is_metric = it.isMetric,
            weight = it.weight?.toInt(),
        )
    }.let {
        // With no stored profile, a default-built request is sent instead.
        settingsRepository.updateNationality(it?: UpdateProfileRequest())
    }.let {result ->
        when(result){
            is Result.Error -> _dialogState.update {
                // On failure the dialog stays open and the nickname field shows the backend error.
                it.copy(
                    isUpdateProfileLoading = false,
                    nickNameTextValue = it.nickNameTextValue.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.BACKEND,
                        backendError = result.exception
                    )
                )
            }
            is Result.Success -> {
                _dialogState.update {
                    it.copy(
                        isUpdateProfileLoading = false,
                        showNickNameDialog = false
                    )
                }
                // Challenges reload only after a successful save and the dialog closing.
                refreshChallenges()
            }
        }
    }
}
