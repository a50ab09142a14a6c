/*
 * Connects a MineNoViewModel to the score screen by collecting its state flows into Compose state
 * and applying an incoming category each time it changes. It then passes the state and the
 * view-model callbacks down to the wrapper. One BottomSheetScaffoldState is shared by three users:
 * the first-visit effect that expands the sheet, the back handler that collapses it, and the
 * wrapper that draws it. MineNoContent lays out a bottom sheet over the main body. It routes the
 * check callback only to the sheet and everything else to MineNoBody.
 */
package app.mineno.screen

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import ae.torvevik.pura.R
import app.ui.model.MineNoCategory
import app.ui.model.MineNoStepState
import kotlinx.collections.immutable.PersistentList
import app.ui.sheet.AppBottomSheetScaffold
import state.LoadState
import summary.model.MineNoData
import quatelio.QuateLioDocument
import app.ui.theme.AppTheme
import app.health2.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MineNoScreen( viewModel: MineNoViewModel, category: MineNoCategory? = null, onEditWeightClick: (weightUnit: Double, inKg: Boolean) -> Unit, onEditHeightClick: (heightUnit: Double, inCm: Boolean) -> Unit, navigateToPendingScreen: () -> Unit, openTestLabEducationScreen: () -> Unit, onNavBackClick: () -> Unit ) {

    // Keyed on category, so it runs again only when the argument changes. A null category leaves
    // the view model's current selection untouched.
    LaunchedEffect(category) {
        if (category != null) {
            viewModel.selectCategory(category)
        }
    }

    val scope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState(rememberStandardBottomSheetState())
    val loading by viewModel.loading.collectAsState()
    val selectedCategory by viewModel.selectedCategory.collectAsState()
    val stepsState by viewModel.stepsState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // An initial value of null is supplied, so user stays null until the flow first emits.
    val userState by viewModel.userState.collectAsState(null)
    val uploadState by viewModel.uploadState.collectAsState()

    val context = LocalContext.current

    // Opens the info sheet when the check succeeds
    LaunchedEffect(Unit) {
        val isFirstMineNo = viewModel.checkForFirstMineNo()
        if (isFirstMineNo) {
            scaffoldState.bottomSheetState.expand()
        }
    }

    // Every back press is intercepted here. A coroutine is needed because collapsing the sheet
    // suspends, and the press reaches onNavBackClick only when the sheet is not expanded.
    BackHandler {
        scope.launch {
            ScreenExpandEffect(scaffoldState, onNavBackClick)
        }
    }

    // Each emitted true shows a short toast saying no data was found for the fitness assessment,
    // and false values are ignored.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest {
            if (it) {
                Toast.makeText(context, context.getText(R.string.pura_no_data_found_for_fitness_assessment), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // A null selection falls back to PROFILE_COMPLETION, so the wrapper always receives a non-null
    // category.
    AppTheme {
        // The steps' choice goes through MineNoCategoryHandler; the rest is handed on unchanged.
        MineNoScreenWrapper(
            scope, scaffoldState, uiState, stepsState, selectedCategory ?: MineNoCategory.PROFILE_COMPLETION,
            { weight, inKg -> onEditWeightClick(weight, inKg) }, { height, inCm -> onEditHeightClick(height, inCm) },
            onNavBackClick, viewModel::startMineNoCheck, viewModel::refreshScore, userState, uploadState,
            viewModel::uploadCybeVel, viewModel::setSelectPDFFileError, MineNoCategoryHandler(viewModel),
            navigateToPendingScreen, viewModel::saveSelection, openTestLabEducationScreen,
        )
    }
}

/**
 * sheetPeekHeight is 0, so the sheet shows nothing unless it is expanded. The scope and
 * onCheckClick reach only the sheet's content, while back, refresh, the score and goal edits,
 * upload, error, step selection, saving and dismissal all go to MineNoBody as they are.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MineNoContent(scope: CoroutineScope, scaffoldState: BottomSheetScaffoldState, uiState: LoadState<MineNoData>, stepsState: PersistentList<MineNoStepState>, selectedCategory: MineNoCategory, onScoreChange: (Double, Boolean) -> Unit, onGoalChange: (Double, Boolean) -> Unit, onBack: () -> Unit, onCheckClick: () -> Unit, onRefresh: () -> Unit, user: UserProfile?, uploadState: LoadState<QuateLioDocument>?, onRetry: (String) -> Unit, onError: (Exception) -> Unit, onStepSelected: (MineNoCategory) -> Unit, navigateToPendingScreen: () -> Unit, onSaveSelection: (MineNoCategory) -> Unit, onDismiss: () -> Unit ) {
    AppBottomSheetScaffold(
        sheetContent = {
            MineNoRetryButtonContent(scaffoldState, onCheckClick, scope)
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0,
        sheetBackgroundColor = Color.White,
    ) {
        MineNoBody(
            uiState = uiState,
            onBack = onBack,
            onRefresh = onRefresh,
            stepsState = stepsState,
            selectedCategory = selectedCategory,
            user = user,
            uploadState = uploadState,
            onScoreChange = onScoreChange,
            onGoalChange = onGoalChange,
            onRetry = onRetry,
            onError = onError,
            onStepSelected = onStepSelected,
            onDismiss = onDismiss,
            navigateToPendingScreen = navigateToPendingScreen,
            onSaveSelection = onSaveSelection,
        )
    }
}
