/*
 * Shows the privacy policy as formatted text inside a padded, scrollable page with a back bar. On
 * each recomposition the screen sets the view model's policy content type to the privacy policy,
 * then collects the title load state and hands it to a wrapper that draws one of three views: a
 * spinner, HTML text or an error message.
 */
package policycontent

import ae.torvevik.pura.ui.screen.policy_content.PolicyContentViewModel
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.common.NavBar
import app.common.PaddedContent
import app.common.StyledText
import policy.state.ContentType as PolicyType
import state.LoadState

@Composable
fun PolicyContentScreen(
    viewModel: PolicyContentViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    // This screen always shows the privacy policy.
    viewModel.policyState.update { it.copy(contentType = PolicyType.PRIVACY_POLICY) }
    // asStateFlow gives a read-only view of titleState, and collectAsState recomposes the screen
    // whenever it emits.
    val state by viewModel.titleState.asStateFlow().collectAsState()
    val policyState by viewModel.policyState.collectAsState()

    // The Unit key makes getContent run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getContent()
    }

    PolicyContentBodyWrapper(modifier, onBack, state)
}

@Composable
fun PolicyContentBodyWrapper(modifier: Modifier = Modifier, onBack: () -> Unit = {}, state: LoadState<String?> = LoadState.Loading) {
    PaddedContent(modifier = modifier) {
        Column(modifier = Modifier) {
            NavBar(
                onNavBackClick = onBack,
            )
            Spacer(modifier = Modifier.height(20.dp))

            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // Any LoadState subtype other than these three renders nothing below the nav bar.
                when (state) {
                    is LoadState.Loading -> {
                        // The spinner is centred horizontally, 162 dp below the top of the scroll
                        // area.
                        Box(modifier = Modifier.fillMaxWidth().padding(top = 162.dp)) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }
                    }

                    is LoadState.Success -> {
                        val htmlContent = state.data
                        // factory builds the TextView once; update runs again whenever htmlContent
                        // changes, parsing it in HtmlCompat's legacy mode. Null data clears the
                        // text.
                        AndroidView(
                            modifier = Modifier,
                            factory = { context -> TextView(context, null) },
                            update = { textView ->
                                textView.text = htmlContent?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                            },
                        )
                    }

                    is LoadState.Failure -> {
                        // A failure with no exception message shows an empty string.
                        StyledText(
                            text = state.e.message ?: "",
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
