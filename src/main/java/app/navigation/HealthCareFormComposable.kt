package app.navigation

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import dj.h_2
import dj.k_2
import healthcare.form.HealthCareFormScreen
import kotlin.jvm.internal.Lambda
import rc.l_2

internal class HealthCareFormComposable(
    private val modifier: Modifier,
    private val onBackPress: () -> Unit,
    private val navigator: k_2,
) : Lambda<Unit>(4), @Composable (l_2, h_2) -> Unit {
    @Composable
    override fun invoke(`$this$composable`: l_2, entry: h_2) {
        val vm = hiltViewModel<HealthCareFormViewModel>()
        // There are two back paths. onBackPress goes through the navigator, while
        // onHealthCareFormBackPress calls the onBackPress passed in by the caller.
        HealthCareFormScreen(
            viewModel = vm,
            modifier = modifier,
            onCancel = GoBackAction3(navigator),
            onFieldChanged = LogAndNavigateAuth(navigator),
            onPhoneChanged = NavigateWithArgumentAction(navigator),
            onSubmitted = remember(onBackPress) { InvokeWrapperAction(onBackPress) },
        )
    }
}
