/*
 * Backs the weight screen: init copies the stored user's weight into uiState, weightOptions fixes
 * the values offered, and updateWeight hands this view model to the shared update call in the
 * view-model scope.
 */
package ae.torvevik.pura.ui.screen.weight

import androidx.lifecycle.ViewModel
import app.util2.AppUtils
import app.weight.WeightState
import domain.usecase.user.UpdateProfileUseCase
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WeightViewModel(
    internal val healthRepository: UpdateProfileUseCase
) : ViewModel() {
    internal val weightChannel = kotlinx.coroutines.channels.Channel<result.Result<app.health2.ModelWithMessage<app.health2.UserProfile>>>()
    val weightFlow = weightChannel.receiveAsFlow()
    // Selectable weights from 30 to 150 in steps of 0.5
    val weightOptions = MutableStateFlow(
        buildList {
            // Both 30 and 0.5 are exact in binary floating point, so the sum reaches exactly 150
            // and the list holds 241 values: (150 - 30) / 0.5 + 1.
            var weight = 30.0f
            while (weight <= 150.0f) {
                add(weight)
                weight += 0.5f
            }
        }.toPersistentList()
    ).asStateFlow()

    val uiState = MutableStateFlow(WeightState())
    init {
        AppUtils.getViewModelScope(this).launch {
            val userProfile =
                healthRepository.localUserRepo.getUser()
            // With no stored user, uiState keeps its default weight; a stored user without
            // weightKg gets 0.
            userProfile?.let {
                uiState.update { currentState ->
                    currentState.copy(weight = it.weightKg?.toFloat() ?: 0.0f)
                }
            }
        }
    }

    /** Sends the weight in the state to the server; the response arrives on weightFlow. */
    fun updateWeight() {
        AppUtils.getViewModelScope(this).launch { app.ui.weight.updateWeight(this@WeightViewModel) }
    }
}
