/*
 * Function object that, given a gender, starts a coroutine in the view model's scope to send that
 * gender's id through profileRepository. It reports progress and the outcome through
 * measurementsState, and sets savingState to true only when the update succeeds.
 */
package melmevex

import profile.update.GenderType
import profile.update.UpdateGenderRequest
import ae.torvevik.pura.ui.screen.profile.edit.measurements.MelmeVexViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import result.Result
import state.LoadState

class GenderSelectionReference(
    private val model: MelmeVexViewModel
) : (GenderType) -> Unit {

    override fun invoke(gender: GenderType) {
        model.viewModelScope.launch {
            // Published before the request so observers see Loading while the suspending
            // repository call runs.
            model.measurementsState.value = LoadState.Loading

            val request = UpdateGenderRequest(
                gender = gender.id
            )

            when (val result = model.profileRepository.updatePersonalInfo(request)) {
                is Result.Success -> {
                    model.measurementsState.value = LoadState.Success(
                        result.value.data
                    )
                    model.savingState.value = true
                }

                is Result.Error -> {
                    // An error becomes Failure carrying the exception, and savingState is left
                    // unchanged.
                    model.measurementsState.value = LoadState
                        .Failure(result.exception)
                }
            }
        }
    }
}
