/*
 * Shows terms and conditions loaded as HTML for a given screen type, with a back button in the
 * navigation bar. On first composition, TermsConditionsScreen maps its tncType string to a
 * ScreenType and stores it in the view model's termsState. It then starts
 * TermsConditionsTncLoader, which reads that type and writes the result into languageState. The
 * screen collects languageState and passes each new value to TermsConditionsContent. That function
 * draws a spinner, the rendered HTML or an error message.
 */
package terms.conditions

import ae.torvevik.vcp.ui.screen.terms.VCPTermsConditionsViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import app.model4.RequestType as ScreenType
import app.common.NavBar
import app.common.StyledText
import app.common.PaddedContent
import android.widget.TextView as HtmlTextView
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

@Composable
fun TermsConditionsScreen(
    viewModel: VCPTermsConditionsViewModel,
    modifier: Modifier = Modifier,
    tncType: String = "",
    onBack: () -> Unit = {}
) {
    // Recomposition happens whenever the loader moves languageState through Loading to Success or
    // Failure.
    val loadState: LoadState<String?> by viewModel.languageState.asStateFlow().collectAsState()
    viewModel.termsState.collectAsState()

    // The Unit key means this block runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // Initialize the screen type based on tncType
        val screenType = when (tncType) {
            "zennomex_screen" -> ScreenType.PHARMACY
            "vcp_seha_screen" -> ScreenType.TELEHEALTH
            "appointment_screen" -> ScreenType.APPOINTMENT
            else -> ScreenType.GENERAL
        }

        // The screen type must be stored before the loader starts, because the loader reads
        // termsState.value.screen to choose which terms to request. For example,
        // "appointment_screen" becomes APPOINTMENT, and any unlisted string becomes GENERAL.
        viewModel.termsState.update { it.copy(screen = screenType) }
            // Launching in viewModelScope ties the fetch to the view model's lifetime instead of
            // this effect's.
            viewModel.viewModelScope.launch {
                TermsConditionsTncLoader(viewModel).run()
            }
    }

    PaddedContent(modifier = modifier) {
        TermsConditionsContent(
            state = loadState,
            onBack = onBack
        )
    }
}

@Composable
fun TermsConditionsContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    state: LoadState<String?> = LoadState.Loading
) {
    Column(
        modifier = modifier
    ) {
        NavBar(onNavBackClick = onBack)
        Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // Any LoadState kind not listed here falls to the else branch and draws nothing below
            // the navigation bar.
            when (state) {
                is LoadState.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 162.dp)
                    ) {
                        // The spinner sits 162dp from the top, centred horizontally.
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
                is LoadState.Success -> {
                    // Renders the terms HTML inside a classic TextView
                    AndroidView(
                        factory = {
                            HtmlTextView(it, null)
                        },
                        update = {
                            it.text = state.data?.let { data ->
                                HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            }
                        }
                    )
                }
                is LoadState.Failure -> {
                    // If the exception has no message, an empty string is shown.
                    StyledText(text = state.exception.message ?: "")
                }
                else -> {}
            }
        }
    }
}
