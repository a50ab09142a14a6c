/*
 * Keeps the home screen's state in flows: a notification summary, a list of widgets that each hold
 * their own load state, the mood sheet and alert flags, and a load state that the signed-in user
 * overrides. At construction it starts coroutines that load the summary, load any widget whose
 * state is still null whenever the list changes, refresh on each non-null user, and hand the
 * widget, sync and device flows to helpers in app.home. refresh reloads the summary and starts the
 * full load only when none is running. WidgetLoader picks a fetch for each widget subtype, runs it
 * in the handler's dependency context and writes the result back through updateWidgetState.
 * Helpers reach the mutable flows through the internal getters.
 */
package ae.torvevik.pura.ui.screen.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import phoneformat.PhoneFormatter.formatInternational as formatPhone
import phoneformat.PhoneFormatter.formatLocal as formatPhoneOrEmpty
import app.auth.ProfileSource
import app.auth.SessionStore
import app.health.repo.HealthDataRepository
import app.health.repo.SessionRepository
import app.health.repo.SyncRepository
import app.health.repo.UpdateRepository
import app.health2.CardType
import app.repository.impl.UpdateRepositoryImpl2
import app.home.state.HomeScreenState
import app.home.state.WidgetState
import app.domain.stats.Widget
import app.repository.impl.ActivityInfoContinuation
import app.repository.impl.GetChallengesHandler
import app.repository.impl.GetFitCoinsHandler
import app.repository.impl.GetLeaderboardsHandler
import app.repository.impl.WidgetLocalRepositoryImpl
import app.repository.impl.widgetMonthlyOverviewContinuation
import app.repository.impl.addDefaultWidgets
import app.home.ViewModelStateCollector
import app.home.HomeViewModelCollector
import app.home.loadAllData
import app.home.selectMood
import app.home.GetConnectedDeviceLambda
import app.home.HomeViewModelInitCoroutine
import app.home.LastConnectedDeviceLoader
import app.model.Appointment2
import app.repository.impl.WidgetUpdateRepo
import app.storage.Processor
import app.storage.SessionSource
import d10.combinePhone as buildPhoneNumber
import challenge.notify.GetNotify
import health.holder.HealthDataHolder
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import challenge.ChallengeType
import result.Result
import state.LoadState
import summary.model.GoalCompletionDetails
import summary.model.MineNoData
import java.util.Calendar

/**
 * The internal parameters are visible across the module, so the helpers that receive this view
 * model can call them directly.
 */
class HomeViewModel(
    private val appContext: Context,
    internal val syncFitnessRepository: SyncRepository,
    internal val localUserRepository: SessionStore,
    internal val moodAssessmentRepo: SessionRepository,
    internal val devicesRepo: ProfileSource,
    private val ongoingAppointments: Processor,
    private val vcpStorageRepo: SessionSource,
    internal val stepsRepo: WidgetLocalRepositoryImpl,
    internal val heartRateRepo: WidgetUpdateRepo,
    private val widgetDataRepo: UpdateRepository,
    private val healthDataRepo: HealthDataRepository,
    private val sessionRepo: HealthDataHolder,
    internal val userRepository: SessionStore,
) : ViewModel() {

    /**
     * Starts from a default GetNotify and changes only when loadSummary succeeds or a dismiss call
     * clears one of its parts.
     */
    private val _summary = MutableStateFlow(GetNotify())
    val summary: StateFlow<GetNotify> = _summary.asStateFlow()

    private var refreshJob: Job? = null

    /**
     * Channel() with no capacity is a rendezvous channel: a send suspends until a collector takes
     * the value, and receiveAsFlow hands each value to just one collector. refreshChannel below
     * behaves the same way.
     */
    private val moodShareFlow = Channel<Unit?>()
    val summaryFlow: Flow<Unit?> = moodShareFlow.receiveAsFlow()

    private val _widgets = MutableStateFlow(HomeScreenState())
    private val _state = MutableStateFlow<LoadState<*>>(LoadState.Loading)
    private val _alertState = MutableStateFlow(false)
    val alert: StateFlow<Boolean> = _alertState.asStateFlow()
    private val _sheetState = MutableStateFlow(false)
    val sheet: StateFlow<Boolean> = _sheetState.asStateFlow()
    private val refreshChannel = Channel<Boolean>()
    val refreshFlow: Flow<Boolean> = refreshChannel.receiveAsFlow()

    private val _selectedMetricId = MutableStateFlow<String?>(null)
    val selectedMetricId: StateFlow<String?> = _selectedMetricId.asStateFlow()

    /**
     * The widget list is combined but not read, so it only causes re-emissions. A non-null user
     * gives Success(user), and otherwise _state passes through. WhileSubscribed(5000) keeps the
     * upstream alive for five seconds after the last subscriber leaves.
     */
    val state: StateFlow<LoadState<*>> = combine(
        _widgets,
        _state,
        localUserRepository.getStateFlow()
    ) { widgets, state, user ->
        user?.let { LoadState.Success(user) } ?: state
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoadState.Loading)

    init {
        viewModelScope.launch {
            loadSummary()
        }

        // Loads the widgets that have no state yet
        viewModelScope.launch {
            // collectLatest cancels the previous block when a new list arrives. That cancels only
            // the awaitAll, because the loads are started with viewModelScope.async and keep
            // running. Each finished load updates _widgets, which emits again.
            _widgets.collectLatest { current ->
                if (current.widgets.any { it.state == null }) {
                    loadWidgetsData(false)
                }
            }
        }

        viewModelScope.launch {
            // Every non-null user emission calls refresh, including emissions of the same user
            // again, so refresh's own guard decides whether the full load restarts.
            localUserRepository.getStateFlow().collectLatest { user ->
                if (user != null) {
                    refresh()
                }
            }
        }

        viewModelScope.launch {
            // The widget list stored by stepsRepo is handed to ViewModelStateCollector for each
            // emission.
            stepsRepo.observeWidgets().collect(ViewModelStateCollector(this@HomeViewModel))
        }

        viewModelScope.launch {
            addDefaultWidgets(heartRateRepo)
        }

        // Each finished wearable sync refreshes the home.
        viewModelScope.launch {
            HomeViewModelInitCoroutine(this@HomeViewModel).run(this)
        }

        // The widgets' metrics follow the connected device (else the last one connected).
        viewModelScope.launch {
            LastConnectedDeviceLoader(this@HomeViewModel)()
            // The two loaders run in sequence in one coroutine, so the second starts only after
            // the first returns.
            GetConnectedDeviceLambda(this@HomeViewModel)()
        }
    }

    /**
     * On Error the previous summary is kept, so a failed reload never blanks the notifications.
     */
    internal suspend fun loadSummary() {
        val result = moodAssessmentRepo.clearSession()
        if (result is Result.Success<GetNotify>) {
            _summary.value = result.value
        }
    }

    internal suspend fun loadUserProfile(): GoalCompletionDetails? {
        val result = sessionRepo.healthDataRepo.getOneDayGoalCompletionDetails(null)
        // Gives null for an Error or a null value. A Success that holds another type throws
        // ClassCastException at the cast.
        return (result as? Result.Success<*>)?.value as GoalCompletionDetails?
    }

    internal suspend fun loadHealthSummary(): MineNoData? {
        val result = healthDataRepo.getMineNo()
        return (result as? Result.Success<*>)?.value as MineNoData?
    }

    internal suspend fun loadOngoingAppointment(): PersistentList<Appointment2>? {
        // When the session is inactive, the processor is not called and the caller gets null
        // rather than an empty list.
        if(vcpStorageRepo.isActive()){
            val result = ongoingAppointments.handle()
            // The repository's list is its own PersistentList (app.persistent); the home state keeps
            // it as kotlinx's.
            @Suppress("UNCHECKED_CAST")
            return ((result as? Result.Success<*>)?.value as List<Appointment2>?)?.toPersistentList()
        } else {
            return null
        }
    }

    fun refresh() {
        // This launch is not tracked, so repeated calls can reload the summary concurrently.
        viewModelScope.launch { loadSummary() }
        // The summary reloads on every call, but the full load (loadAllData: goal completion, score,
        // upcoming appointments, then a forced widget reload) starts only when none is still running.
        if (refreshJob?.isActive != true) {
            refreshJob = viewModelScope.launch { loadAllData(this@HomeViewModel) }
        }
    }

    private fun updateWidgetState(widget: WidgetState<*>, result: Result<Any?>) {
        // update retries its lambda if another writer changed the value in the meantime, so
        // concurrent widget loads do not overwrite each other's results. Only the item with the
        // same widget id is rebuilt, keeping its subtype. If no id matches, the list is left as it
        // was.
        _widgets.update { current ->
            val newState = when (result) {
                is Result.Error -> LoadState.Failure(result.exception)
                is Result.Success -> LoadState.Success(result.value)
            } as LoadState<Nothing>
            current.copy(widgets = current.widgets.map { item ->
                if (item.widget.id == widget.widget.id) when (widget) {
                    is WidgetState.ScoreWidgetState -> WidgetState.ScoreWidgetState(widget.widget, newState)
                    is WidgetState.CardWidgetState -> WidgetState.CardWidgetState(widget.widget, newState)
                    is WidgetState.DataWidgetState -> WidgetState.DataWidgetState(widget.widget, newState)
                    is WidgetState.NestedListWidgetState -> WidgetState.NestedListWidgetState(widget.widget, newState)
                    is WidgetState.ListWidgetState -> WidgetState.ListWidgetState(widget.widget, newState)
                } else item
            }.toPersistentList())
        }
    }

    fun resetSummary() {
        _summary.update { current ->
            current.copy(nextContinuousChallengeJoinNotification = persistentListOf())
        }
    }

    suspend fun loadWidgetsData(force: Boolean) {
        // With force set, every widget reloads. Otherwise only widgets whose state is still null
        // reload. An empty selection makes awaitAll return at once. awaitAll rethrows the first
        // failure from any load.
        val updates = _widgets.value.widgets.asSequence()
            .filter { force || it.state == null }
            .map { viewModelScope.async { WidgetLoader(it, this@HomeViewModel).load() } }
            .toList()
        updates.awaitAll()
    }

    suspend fun phoneNumber(): String {
        // Both reads take the same mobile field: one is formatted internationally and the other
        // locally, then the two are joined. With no user, both start from an empty string.
        val phone1 = localUserRepository.getUser()?.mobile.orEmpty()
        val formattedPhone1 = formatPhone(appContext, phone1)
        val phone2 = localUserRepository.getUser()?.mobile.orEmpty()
        val formattedPhone2 = formatPhoneOrEmpty(appContext, phone2)
        return buildPhoneNumber(formattedPhone1, formattedPhone2)
    }

    /** The widget list and load state as the app/home callbacks (ViewModelStateCollector) update them. */
    internal val widgetsState: MutableStateFlow<HomeScreenState> get() = _widgets
    internal val loadingState: MutableStateFlow<LoadState<*>> get() = _state
    internal val sheetState: MutableStateFlow<Boolean> get() = _sheetState
    internal val alertState: MutableStateFlow<Boolean> get() = _alertState

    /** The widget picked for removal (RemoveWidgetDialogRef, ConfirmRemoveWidgetRef, DismissRemoveDialogRef); null when none. */
    internal val selectedState = MutableStateFlow<Widget?>(null)
    val selected: StateFlow<Widget?> = selectedState.asStateFlow()

    internal suspend fun refreshWidgets(force: Boolean) = loadWidgetsData(force)

    /** The home screen's state: the widgets with the signed-in user, else the private load state. */
    val combinedState: StateFlow<LoadState<HomeScreenState>> = combine(
        _widgets,
        _state,
        localUserRepository.getStateFlow()
    ) { widgets, state, user ->
        user?.let { LoadState.Success(widgets.copy(userData = user)) } ?: (state as? LoadState.Failure ?: LoadState.Loading)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoadState.Loading)

    suspend fun getPhoneNumber(): String = phoneNumber()

    /**
     * The context argument is not read, so opening the screen is the same as calling refresh.
     */
    fun onScreenOpened(context: Context) {
        refresh()
    }

    /** Collects the wearable sync's status for the rest of the view model's life (HomeViewModelInitCoroutine). */
    internal suspend fun refreshInit() = HomeViewModelCollector(this).run()

    /** Records the mood picked in the mood sheet, then closes the sheet. */
    fun selectMood(moodTypeId: Int) {
        viewModelScope.launch {
            // dismissMood runs only after selectMood returns, so if recording throws, the sheet
            // stays open.
            selectMood(this@HomeViewModel, moodTypeId)
            dismissMood()
        }
    }

    /** Joins the next continuous challenge offered, then clears the offer. */
    fun viewChallenges(challengeId: String, cycle: String) {
        viewModelScope.launch {
            // The offer is cleared only after the join call returns. cycle is not passed on.
            moodAssessmentRepo.joinRecommendedChallenge(challengeId)
            resetSummary()
        }
    }

    /**
     * Each dismiss clears one part of the summary in place and leaves the other notifications
     * untouched. A later loadSummary can bring them back.
     */
    fun dismissMood() = _summary.update { it.copy(mood = null) }

    fun dismissAssignedChallenges() = _summary.update { it.copy(assignedChallengesNotification = persistentListOf()) }

    fun dismissCompletedChallenges() = _summary.update { it.copy(completedChallengesNotification = persistentListOf()) }

    fun dismissNextChallenge() = resetSummary()

    private class WidgetLoader(private val widgetItem: WidgetState<*>, private val viewModel: HomeViewModel) {
        suspend fun load() {
            // Loading requires the concrete UpdateRepositoryImpl2, because its requestHandler
            // supplies both the fetch handler and the coroutine context. Any other
            // UpdateRepository implementation throws ClassCastException here.
            val repo = viewModel.widgetDataRepo as UpdateRepositoryImpl2
            val handler = repo.requestHandler
            when (val widget = widgetItem) {
                is WidgetState.ScoreWidgetState -> {
                    // The device check reads the widget list at the moment of loading, so a later
                    // device change takes effect only when the widget reloads.
                    val isWhoop = viewModel._widgets.value.deviceConnected == CardType.WHOOP
                    // The metric depends on the widget type's position and on the connected device
                    val type = when (widget.widget.widgetType.ordinal) {
                        0 -> if (isWhoop) ChallengeType.STRAIN else ChallengeType.CALORIES
                        1 -> if (isWhoop) ChallengeType.RECOVERY else ChallengeType.STEPS
                        2 -> ChallengeType.SLEEP
                        else -> ChallengeType.CALORIES
                    }
                    val result = withContext(
                        handler.dependency
                    ) { ActivityInfoContinuation(handler, repo, type)() }
                    viewModel.updateWidgetState(widget, result)
                }

                is WidgetState.CardWidgetState -> {
                    // Both dates keep the current time of day and only move the day. Called on 14
                    // March at 10:30, the range runs from 1 March 10:30 to 31 March 10:30.
                    val start = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.time
                    val end = Calendar.getInstance().apply {
                        set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH))
                    }.time

                    val result = withContext(
                        handler.dependency
                    ) { widgetMonthlyOverviewContinuation(handler, repo, start, end) }
                    viewModel.updateWidgetState(widget, result)
                }

                is WidgetState.DataWidgetState -> {
                    // These three subtypes take no parameters from the widget itself: each calls
                    // its handler and stores the result on the widget that was loaded.
                    val result = withContext(
                        handler.dependency
                    ) { GetFitCoinsHandler(handler, repo).execute() }
                    viewModel.updateWidgetState(widget, result)
                }

                is WidgetState.NestedListWidgetState -> {
                    val result = withContext(
                        handler.dependency
                    ) { GetLeaderboardsHandler(handler, repo).execute() }
                    viewModel.updateWidgetState(widget, result)
                }

                is WidgetState.ListWidgetState -> {
                    val result = withContext(
                        handler.dependency
                    ) { GetChallengesHandler(handler, repo).execute() }
                    viewModel.updateWidgetState(widget, result)
                }
            }
        }
    }
}
