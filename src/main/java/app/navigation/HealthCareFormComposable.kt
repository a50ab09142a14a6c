/*
 * Renders the health-care form destination, fetching its view model from Hilt and binding each
 * callback to a navigation action on the stored NavController, with submission running
 * onBackPress.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import healthcare.form.HealthCareFormScreen
import kotlin.jvm.internal.Lambda

internal class HealthCareFormComposable(
    private val modifier: Modifier,
    private val onBackPress: () -> Unit,
    private val navigator: NavController,
) : Lambda<Unit>(4), @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(`$this$composable`: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm = hiltViewModel<HealthCareFormViewModel>()
        // NavigateWithArgumentAction forwards the onPhoneChanged string as the terms type query
        // argument. Only onSubmitted is remembered, keyed on onBackPress, so the other callbacks
        // are rebuilt on every recomposition.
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
