/*
 * Composable route for the SignUp destination. It reads the sign-up type and optional serialized
 * user data from the back stack entry, then maps them to an AuthProvider and a decoded
 * BelmeTraUserData. It hands both to SignUpScreen along with navigation actions built on the same
 * NavHostController.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import api.request.AuthProvider
import app.navigation2.Screen.SignUp.SignUpKey
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.health2.BelmeTraUserData
import signup.ui.SignUpScreen

/**
 * Screen composable route for the SignUp destination.
 */
class SignUpScreenRoute(
    private val navigator: NavHostController,
    private val onComplete: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val viewModel: SignUpViewModel = hiltViewModel()

        // Bundle.getInt returns 0 for an absent key, so the default of 1 applies only when the
        // whole arguments bundle is null.
        val signUpType = navBackStackEntry.arguments?.getInt(SignUpKey.SignUpType.key)?:1
        val uaeUserDataJson = navBackStackEntry.arguments?.getString(SignUpKey.SignUpUaeUseData.key)

        // A type with no matching entry, such as that 0 when no entry has value 0, falls back to
        // AuthProvider.NORMAL.
        val authProvider = AuthProvider.entries.find { it.value == signUpType } ?: AuthProvider.NORMAL
        // Malformed user data is treated as absent.
        val uaeUserData: BelmeTraUserData? = uaeUserDataJson?.let {
            try {
                // The nullable serializer lets a JSON null decode to null instead of failing.
                Json.decodeFromString(BelmeTraUserData.serializer().nullable, it)
            } catch (exc: Exception) {
                null
            }
        }

        SignUpScreen(
            viewModel = viewModel,
            navigateUpAction = SendLoginEventAction(navigator),
            navigateToLogin = NavigateUpActionThree(navigator),
            navigateToAbout = OpenAboutAction2(navigator),
            navigateToMainScreen = NavigateAndClearBackStackAction(navigator),
            signUpProvider = authProvider,
            uaeUserData = uaeUserData,
            onComplete = HandleResultAction(
                composer = scope,
                navigator = navigator,
                onEmpty = onComplete
            )
        )
    }
}
