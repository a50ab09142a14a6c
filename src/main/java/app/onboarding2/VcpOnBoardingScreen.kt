/*
 * Builds the onboarding screen from two load states on the view model: the patient page state and
 * an insurance-details error state. showOnboarding collects both states inside full-size
 * PaddedContent and passes them, along with the navigation callbacks, to showOnboardingContent.
 * That function picks a loading, welcome or error view. Loading in either state takes priority
 * over success. A successful patient's isSehaUser flag decides which welcome screen appears.
 */
package app.onboarding2

import ae.torvevik.vcp.ui.screen.vcp_onboarding.VCPOnBoardingViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.PaddedContent
import app.common.StyledText
import app.model.InsuranceDetails
import app.model.Patient
import app.onboarding.WelcomeScreen
import loading.LoadingSpinner
import state.LoadState

@Composable
fun showOnboarding(
    onBackPressed: () -> Unit ={},
    onWelcomeContinue: () -> Unit ={},
    openTACScreen: (String) -> Unit ={},
    openPPScreen: () -> Unit ={},
    alreadyVerifiedSehaUser: () -> Unit ={},
    model: VCPOnBoardingViewModel = hiltViewModel(),
) {
    PaddedContent(
        modifier = Modifier.fillMaxSize()
    ) {

        val pageState = model.pageState.collectAsState().value
        val errorState = model.errorState.collectAsState().value
        showOnboardingContent(
                onWelcomeContinue = onWelcomeContinue,
                errorState = errorState,
                pageState = pageState,
                alreadyVerifiedSehaUser = alreadyVerifiedSehaUser,
                openPPScreen = remember(openPPScreen) { { openPPScreen() } },
                openTACScreen = openTACScreen,
                onBackPressed = onBackPressed)

    }

}

@Composable
fun showOnboardingContent(
    errorState: LoadState<InsuranceDetails>?,
    pageState: LoadState<Patient>?,
    alreadyVerifiedSehaUser: () -> Unit,
    openPPScreen: () -> Unit,
    openTACScreen: (String) -> Unit,
    onBackPressed: () -> Unit,
    onWelcomeContinue: () -> Unit={}
) {
    var errorMessage = ""
    // Loading wins: a Success page combined with a still-loading errorState shows only the
    // spinner, because the when checks isLoading first.
    val isLoading = pageState == LoadState.Loading || errorState == LoadState.Loading
    val isSuccessful = pageState is LoadState.Success<Patient>
    // errorState only contributes loading or failure here; its Success data is never read.
    val isError = pageState is LoadState.Failure || errorState is LoadState.Failure
    // If no branch matches, for example when both states are null, nothing is drawn.
    when {
        isLoading -> {
            Box(
                Modifier.fillMaxSize()
            ) {
                LoadingSpinner(modifier = Modifier.align(Alignment.Center))
            }
        }

        isSuccessful -> {
            // When isSehaUser is true, the app.onboarding WelcomeScreen is shown. Otherwise the
            // one from package welcome is shown, and it receives onWelcomeContinue as onRegister.
            if (((pageState as LoadState.Success).data as Patient).isSehaUser) {
                WelcomeScreen(
                    patient = pageState.data,
                    alreadyVerifiedSehaUser = alreadyVerifiedSehaUser,
                    openPPScreen = openPPScreen,
                    openTACScreen = openTACScreen,
                    onBackPressed = onBackPressed,
                )
            } else {
                welcome.WelcomeScreen(
                    patient = pageState.data,
                    onBack = onBackPressed,
                    onRegister = onWelcomeContinue
                )
            }
        }

        isError -> {
            // The page's own failure takes precedence over the secondary one
            if (pageState is LoadState.Failure) errorMessage = pageState.exception.message ?: ""
            else if (errorState is LoadState.Failure) errorMessage = errorState.exception.message ?: ""

            Box(
                Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // The message stays empty when the chosen failure's exception has no message,
                    // so the text shows nothing.
                    StyledText(text = errorMessage)
                }
            }
        }
    }
}
