package app.navigation

import ae.torvevik.vcp.ui.screen.terms.VCPTermsConditionsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import dj.h_2
import dj.k_2
import kotlin.jvm.internal.Lambda
import rc.l_2
import terms.conditions.TermsConditionsScreen
import app.navigation.AppRoute.TermsAndConditions.TermsAndConditionsKey.TNCType as TermsAndConditionsTypeKey

internal class TermsConditionsComposable(
    private val dashboard: k_2,
) : Lambda<Unit>(4), @Composable (l_2, h_2) -> Unit {
    @Composable
    override fun invoke(
        `$this$composable`: l_2,
        navBackStackEntry: h_2,
    ) {
        val viewModel = hiltViewModel<VCPTermsConditionsViewModel>()
        // A missing argument bundle or key yields an empty type, so the screen always gets a
        // non-null string.
        val type: String = navBackStackEntry.arguments?.getString(TermsAndConditionsTypeKey.key) ?: ""
        // Back navigation goes through the injected navigator, not through the view model.
        TermsConditionsScreen(
            viewModel = viewModel,
            modifier = Modifier,
            tncType = type,
            onBack = GoBackAction4(dashboard),
        )
    }
}
