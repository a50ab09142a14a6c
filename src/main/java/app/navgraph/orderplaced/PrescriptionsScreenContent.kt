package app.navgraph.orderplaced

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.ViewModelStoreOwnerProvider
import app.prescriptions.coroutines.PrescriptionsScreen
import pd.Composer
import rc.l_2

/** Content of the prescriptions screen; its callbacks act on the nav controller. */
public class PrescriptionsScreenContent(
    viewModel: NavHostController,
) : Function4<l_2, NavBackStackEntry, Composer, @ParameterName(name = "changed") Int, Unit> {

    /**
     * Every callback below gets this one controller, so the screen itself never navigates.
     */
    private val viewModel: NavController = viewModel

    override fun invoke(
        receiver0: l_2,
        it: NavBackStackEntry,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Resolve the current ViewModelStoreOwner and build the Hilt view model for it.
        val current = checkNotNull(
            ViewModelStoreOwnerProvider.currentOwner(
                `$changed`,
                receiver0,
                "\$this\$composable",
                it,
                "it",
                `$composer`,
                1890788296,
                `$composer`,
            )
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val factory = ti.a_2.a(current, `$composer`)
        `$composer`.C(1729797275)
        // Owners without a default factory get CreationExtras.Empty instead of their own creation
        // extras.
        val extras = if (current is HasDefaultViewModelProviderFactory) {
            current.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The class token passed in matches the cast, so the cast holds for whatever the factory
        // returns.
        val hiltViewModel = androidx.fragment.app.o_2.g(
            PrescriptionsScreenViewModel::class.java,
            current,
            factory,
            extras,
            `$composer`,
        ) as PrescriptionsScreenViewModel
        PrescriptionsScreen(
            null,
            viewModel = hiltViewModel,
            goToDetails = PrescriptionDetailsLambda(viewModel = viewModel),
            goToRefill = PrescriptionRefillLambda(viewModel = viewModel),
            goToShare = PrescriptionShareLambda(viewModel = viewModel),
            backToHome = NavigateToHomeLambda(viewModel = viewModel),
            goBack = NavigateToFlowLambda(viewModel = viewModel),
            goToPrescriptionHistory = PrescriptionHistoryLambda(viewModel = viewModel),
            `$composer`,
            64,
            1,
        )
    }
}
