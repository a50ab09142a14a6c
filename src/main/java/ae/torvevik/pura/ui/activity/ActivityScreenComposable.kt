/*
 * Root activity screen. It collects the view model's session and profile flows as Compose state
 * and starts the unauthorized-response observer once. It draws a themed full-size surface around
 * the content and then hands the current session to the activity.
 */
package ae.torvevik.pura.ui.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.asStateFlow
import theme.AppColorSchemeLocal

@Composable
fun ActivityScreenComposable(activity: MainActivity) {
    val session = activity.viewModel.preSetProfile.collectAsState()
    val vcpState = activity.viewModel.vcState.asStateFlow().collectAsState()
    // Keyed on Unit, so the observer starts once when this enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        UnauthorizedObserver(activity).observe()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppColorSchemeLocal.current.background,
    ) {
        ActivityContentComposable(
            uiState = vcpState,
            activity = activity,
        )
    }

    // Runs on every recomposition, and reading session.value here makes session changes trigger
    // it.
    MainActivity.onSessionChanged(activity, session.value)
}
