package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import extensions.composable
import routes.DeleteAccountRoute
import routes.DevicesRouteA
import routes.EmailRouteI
import routes.ForgetRouteB
import routes.GenderRouteC
import routes.HeightRouteD
import routes.OnboardingRouteH
import routes.OnboardingWeightKRoute
import routes.PasswordRouteF
import routes.PointsRouteE
import routes.PrivacyPolicy
import routes.RouteKeyO
import routes.SignInRouteJ
import routes.SignUpRouteK
import routes.SplashRouteL
import routes.TermsEvCRoute
import routes.UpdatePasswordRoute
import routes.VerifyRouteN

/**
 * Registers each destination on the graph. Every screen gets the same NavHostController. The
 * constructor's onBack goes only to screens that accept it.
 */
class AppNavGraphBuilder(
    private val navigator: NavHostController,
    private val onBack: () -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        with(graph) {
            // This screen receives onBack, the outer callback, instead of a navigateUp action.
            composable(
                route = SplashRouteL,
                content = SplashRoute(navigator, onBack)
            )

            composable(
                route = OnboardingRouteH,
                content = OnBoardingScreen(navigator)
            )

            composable(
                route = SignInRouteJ,
                content = SignInComposable(navigator, onBack)
            )

            composable(
                route = SignUpRouteK,
                content = SignUpScreenRoute(navigator, onBack)
            )

            composable(
                route = PasswordRouteF,
                content = PasswordScreenComposable(navigator)
            )

            composable(
                route = ForgetRouteB,
                content = ForgetPasswordScreen(navigator)
            )

            // SendLoginEventAction and UpdateNumberSubmitAction navigate here and fill in
            // SettingsScreenParam and OptionParamUaePass.
            composable(
                route = VerifyRouteN,
                content = VerifyAccountScreenContent(navigator)
            )

            composable(
                route = GenderRouteC,
                content = GenderComposable(navigator)
            )

            // WeightScreen's back button uses navigateUp, not onBack.
            composable(
                route = OnboardingWeightKRoute,
                content = WeightScreen(navigator)
            )

            composable(
                route = HeightRouteD,
                content = HeightScreenContent(navigator)
            )

            // Also reached from OpenTermsAction2 inside the edit-profile screen.
            composable(
                route = DevicesRouteA,
                content = Medication(navigator, onBack)
            )

            composable(
                route = RouteKeyO,
                content = DeviceConfigScreenContent(
                    navigator,
                    onBack
                )
            )

            // Neither navigator nor onBack is passed to this destination.
            composable(
                route = PointsRouteE,
                content = ComposableHolder.composableLambda
            )

            composable(
                route = PrivacyPolicy,
                content = PolicyContentComposable(navigator)
            )

            // OpenAboutAction2 navigates to this route.
            composable(
                route = TermsEvCRoute,
                content = TermsConditionsScreen(navigator)
            )

            composable(
                route = UpdatePasswordRoute,
                content = EditProfileScreen2(navigator)
            )

            composable(
                route = EmailRouteI,
                content = BelmeTraUserFoundRoute(
                    navigator, onBack
                )
            )

            composable(
                route = DeleteAccountRoute,
                content = DeleteAccountScreen(navigator, onBack)
            )
        }
    }
}
