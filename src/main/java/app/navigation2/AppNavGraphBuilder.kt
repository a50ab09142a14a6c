/*
 * Registers the navigation graph's destinations, pairing each Screen route with a content object
 * that draws that screen. As a (NavGraphBuilder) -> Unit, an instance can be passed wherever a
 * graph-building lambda is expected, and invoke then runs with the builder as receiver. Every
 * content object keeps the same NavHostController, which it later uses to move between routes.
 * Some of them also keep onBack, the callback supplied by whoever created this builder.
 */
package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import extensions.composable

class AppNavGraphBuilder(
    private val navigator: NavHostController,
    private val onBack: () -> Unit
) : (NavGraphBuilder) -> Unit {

    /**
     * Most content objects below are built here, once per graph build, not when a route is
     * visited. The exception is SignInBelmeTra: its trailing lambda builds a new route object each
     * time it runs, then calls that object with its receiver scope and the back stack entry.
     */
    override fun invoke(graph: NavGraphBuilder) {
        with(graph) {
            // Splash receives onBack as well as the navigator. So do SignIn, SignUp, DeviceConfig,
            // ConfigureDeviceManual, BelmeTraUserFound, SignInBelmeTra and UpdateNumber.
            composable(
                route = Screen.Splash,
                content = SplashRoute(navigator, onBack)
            )

            composable(
                route = Screen.OnBoarding,
                content = OnBoardingScreen(navigator)
            )

            composable(
                route = Screen.SignIn,
                content = SignInComposable(navigator, onBack)
            )

            composable(
                route = Screen.SignUp,
                content = SignUpScreenRoute(navigator, onBack)
            )

            composable(
                route = Screen.Password,
                content = PasswordScreenComposable(navigator)
            )

            composable(
                route = Screen.ForgetPassword,
                content = ForgetPasswordScreen(navigator)
            )

            composable(
                route = Screen.VerifyAccount,
                content = VerifyAccountScreenContent(navigator)
            )

            composable(
                route = Screen.Gender,
                content = GenderComposable(navigator)
            )

            composable(
                route = Screen.Weight,
                content = WeightScreen(navigator)
            )

            composable(
                route = Screen.Height,
                content = HeightScreenContent(navigator)
            )

            composable(
                route = Screen.DeviceConfig,
                content = Medication(navigator, onBack)
            )

            composable(
                route = Screen.ConfigureDeviceManual,
                content = DeviceConfigScreenContent(
                    navigator,
                    onBack
                )
            )

            // Confirmation uses a shared lambda held by ComposableHolder, so it receives neither
            // the navigator nor onBack.
            composable(
                route = Screen.Confirmation,
                content = ComposableHolder.composableLambda
            )

            composable(
                route = Screen.PolicyContent,
                content = PolicyContentRoute(navigator)
            )

            composable(
                route = Screen.TermsConditions,
                content = TermsConditionsScreen(navigator)
            )

            composable(
                route = Screen.ProfileEdit,
                content = EditProfileScreen2(navigator)
            )

            composable(
                route = Screen.BelmeTraUserFound,
                content = BelmeTraUserFoundRoute(
                    navigator, onBack
                )
            )

            // The UAE Pass profile linking: the uuid argument carries the UAE Pass token.
            composable(route = Screen.SignInBelmeTra) { entry -> SignInBelmeTraRoute(navigator, onBack)(this, entry) }

            composable(
                route = Screen.UpdateNumber,
                content = DeleteAccountScreen(navigator, onBack)
            )
        }
    }
}
