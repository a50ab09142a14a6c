package home

/**
 * The telehealth home's screen state (HomeScreenViewModel.uiState): the flags the home's dialogs
 * and progress read, and the ones the view model's jobs set.
 */
data class HomeUiState(
    val isFeatureEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isZennomexEnabled: Boolean = false,
    val showErrorDialog: Boolean = false,
    val errorMessage: String = "",
    val showLoadingDialog: Boolean = false,
    val showNoPrescriptionsDialog: Boolean = false,
    val showComingSoonDialog: Boolean = false,
    val appliedFilters: Boolean = false,
    val allForUser: Boolean = false,
    val searchQuery: String = "",
)
