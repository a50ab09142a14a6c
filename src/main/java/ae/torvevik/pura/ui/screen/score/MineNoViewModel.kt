package ae.torvevik.pura.ui.screen.score

import app.flow.k0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.health.HealthDataHolder
import app.health.holder.HealthRepoHolderB
import app.health.holder.HealthRepoHolderE
import app.ui.model.MineNoCategory
import app.ui.model.MineNoStepState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

class MineNoViewModel(
    private val passwordRepository: HealthDataHolder,
    private val userRepository: HealthRepoHolderE,
    private val profileRepository: HealthRepoHolderB,
    private val localUserRepository: SessionStore,
) : ViewModel() {
    private val userState = k0_2(localUserRepository.getStateFlow())
    val loading = MutableStateFlow(false)
    val steps =
        persistentListOf(
            MineNoStepState(
                MineNoCategory.PROFILE_COMPLETION,
            ),
            MineNoStepState(MineNoCategory.BLOOD_REPORT),
        )

    /**
     * replay = 1 hands the latest event to a collector that subscribes late; DROP_OLDEST keeps
     * emits from suspending, replacing the unread event instead.
     */
    val events = MutableSharedFlow<MineNoEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val currentStep = MutableStateFlow<MineNoCategory?>(null)
    val stepsState = MutableStateFlow(steps)
    val uiState = MutableStateFlow<LoadState>(LoadState.Loading)
    val errorState = MutableStateFlow<Exception?>(null)

    init {
        viewModelScope.launch {
            // checkForFirstMineNo is the negation of isPremium, so the profile step is marked
            // completed exactly when the session is premium.
            updateStepStatus(MineNoCategory.PROFILE_COMPLETION, !checkForFirstMineNo())
        }
    }

    suspend fun checkForFirstMineNo() = !localUserRepository.isPremium()

    fun setCurrentStep(step: MineNoCategory) {
        currentStep.update { _ -> step }
    }

    private fun updateStepStatus(
        category: MineNoCategory,
        completed: Boolean,
    ) {
        stepsState.update { steps ->
            steps.apply {
                // Only the first step with this category is changed; a category not in the list
                // leaves the steps untouched.
                find { it.step == category }?.completed = completed
            }
        }
    }
}
