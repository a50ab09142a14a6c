/*
 * Draws the terms screen in Compose: TermsConditionsScreen collects the view model's termsState
 * and hands each value to TermsConditionsContent. That composable puts an untitled nav bar above a
 * scrolling column, which shows the error message on Failure, a centered spinner on Loading and
 * the HTML in a platform TextView on Success. The back button calls onClick, which defaults to
 * NoOpCallback.
 */
package app.ui.terms

import ae.torvevik.pura.ui.screen.terms.TermsConditionsViewModel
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.common.NavBar
import app.common.PaddedContent
import app.common.StyledText
import kotlinx.coroutines.flow.asStateFlow
import state.LoadState

@Composable
fun TermsConditionsScreen(
    viewModel: TermsConditionsViewModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpCallback,
) {
    // collectAsState starts from the flow's current value and recomposes on each new state.
    val state by viewModel.termsState.asStateFlow().collectAsState()
    PaddedContent(modifier) {
        TermsConditionsContent(onClick = onClick, state = state)
    }
}

/**
 * Takes the state as a parameter, defaulting to Loading, so it can draw without a view model.
 */
@Composable
fun TermsConditionsContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    state: LoadState<String> = LoadState.Loading,
) {
        Column(modifier = modifier) {
            NavBar(
                title = null,
                onNavBackClick = onClick
            )
            Spacer(modifier = Modifier.height(20.dp))
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // On Success, AndroidView builds the TextView once through TextViewFactory and
                // reruns HtmlTextBinder with the new state on each recomposition; a Failure with
                // no message shows empty text, and any other state draws nothing.
                when (state) {
                    is LoadState.Failure -> StyledText(text = state.e.message.orEmpty())
                    LoadState.Loading -> Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 162.dp)
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }

                    is LoadState.Success -> AndroidView(
                        factory = TextViewFactory,
                        update = HtmlTextBinder(state)
                    )

                    else -> {}
                }
            }
        }
    }
