package ae.torvevik.pura.ui.screen.score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.health.HealthDataHolder
import health.holder.HealthDataAccessor as HealthRepoHolderB
import health.holder.HealthDataProvider as HealthRepoHolderE
import app.ui.model.MineNoCategory
import app.ui.model.MineNoStepState
import app.mineno.screen.CheckDortaViaCoroutine
import app.mineno.screen.CheckedMineNoStartedCoroutine
import app.mineno.screen.DeleteDocumentCoroutine
import app.mineno.screen.ResetMineNoFlowRef
import app.mineno.screen.UploadCybeVelCoroutine
import quatelio.QuateLioDocument
import summary.model.MineNoData
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

class MineNoViewModel(
    internal val passwordRepository: HealthDataHolder,
    internal val userRepository: HealthRepoHolderE,
    internal val profileRepository: HealthRepoHolderB,
    internal val localUserRepository: SessionStore,
) : ViewModel() {
    val userState = localUserRepository.getStateFlow()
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
    val uiState = MutableStateFlow<LoadState<MineNoData>>(LoadState.Loading)
    val errorState = MutableStateFlow<LoadState<QuateLioDocument>?>(null)

    init {
        viewModelScope.launch {
            // checkForFirstMineNo is the negation of isPremium, so the profile step is marked
            // completed exactly when the session is premium.
            updateStepStatus(MineNoCategory.PROFILE_COMPLETION, !checkForFirstMineNo())
            CheckDortaViaCoroutine(this@MineNoViewModel).run()
        }
    }

    /** The step the screen shows ([currentStep]). */
    val selectedCategory get() = currentStep

    /** The blood report's upload (or delete) in progress, done or failed ([errorState]). */
    val uploadState get() = errorState

    fun selectCategory(category: MineNoCategory) = setCurrentStep(category)

    fun selectStep(category: MineNoCategory) = setCurrentStep(category)

    /** Marks the chosen step done and moves to the first step still open. */
    fun saveSelection(category: MineNoCategory) {
        updateStepStatus(category, true)
        stepsState.value.firstOrNull { !it.completed }?.let { setCurrentStep(it.step) }
    }

    /** "Let's go" on the info sheet: refreshes the stored user, then loads the score's state. */
    fun startMineNoCheck() {
        viewModelScope.launch {
            checkedMineNoStarted()
            CheckDortaViaCoroutine(this@MineNoViewModel).run()
        }
    }

    suspend fun checkedMineNoStarted() = CheckedMineNoStartedCoroutine(this).run()

    suspend fun deleteDocument(documentId: String) = DeleteDocumentCoroutine(this, documentId).run()

    /** Retake: back to the first step with the blood report to be given again. */
    fun refreshScore() = ResetMineNoFlowRef(this).invoke()

    /** Uploads the picked blood-work PDF at [filePath]. */
    fun uploadCybeVel(filePath: String) {
        viewModelScope.launch { UploadCybeVelCoroutine(this@MineNoViewModel, filePath).run() }
    }

    fun setSelectPDFFileError(error: Exception) {
        errorState.value = LoadState.Failure(error)
    }

    suspend fun checkForFirstMineNo() = !localUserRepository.isPremium()

    fun setCurrentStep(step: MineNoCategory) {
        currentStep.update { _ -> step }
    }

    internal fun updateStepStatus(
        category: MineNoCategory,
        completed: Boolean,
    ) {
        stepsState.update { steps ->
            // Only the first step with this category is changed; a category not in the list
            // leaves the steps untouched.
            val index = steps.indexOfFirst { it.step == category }
            if (index < 0) {
                steps
            } else {
                steps.set(index, MineNoStepState(category).also { it.completed = completed })
            }
        }
    }
}
