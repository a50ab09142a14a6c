/*
 * Shows a document viewer screen with an optional row of download and delete actions, and reports
 * load errors in place of the viewer. QuateLioPDFViewerScreen builds a resource once per
 * showActions and documentUrl pair, either from a URL plus request headers or from a bundled raw
 * file. It wraps that resource in state that survives recreation and watches that state for an
 * error. ReportIconContainer hands the state to b for display, and the action buttons read the
 * same documentUrl and viewModel to download or delete the file.
 */
package app.quatelio.viewer

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.pdf.viewer.QuateLioPDFViewerViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.common.NavBar
import app.di.BackendUrls
import app.common.PaddedContent
import app.ui.theme.AppTheme
import app.utils.downloadPdf
import app.quatelio.viewer.ViewerIcons
import ax.b
import ax.c0_2
import ax.d0_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import result.Result

@Composable
fun QuateLioPDFViewerScreen(
    viewModel: QuateLioPDFViewerViewModel,
    showActions: Boolean = true,
    documentUrl: Any,
    fileName: String?,
    onNavBackClick: () -> Unit,
) {
    val context = LocalContext.current

    // Kept outside AppTheme and saved across recreation, so the action row stays open or closed
    // after rotation.
    val isOpen = rememberSaveable { mutableStateOf(false) }
    AppTheme {
        var error by rememberSaveable { mutableStateOf<String?>(null) }
        // Rebuilt only when showActions or documentUrl change. When showActions is true,
        // documentUrl must be a String or the cast throws. For "r1.pdf" the URL is the string
        // resolve returns followed directly by "r1.pdf", with no separator added.
        val resource: c0_2 = remember(showActions, documentUrl) {
            if (showActions) {
                val documentUrlWithPrefix =
                    BackendUrls.resolve("https://files.example/mobile-api/api/file-storage/") + (documentUrl as String)
                val header: HashMap<String, String> = HashMap()
                // runBlocking holds this thread until getHeaders returns, so the map is filled
                // before it is passed on with the URL.
                runBlocking { getHeaders(viewModel, header) }
                c0_2.d_2(documentUrlWithPrefix, header)
            } else {
                // Without actions, a bundled raw resource is used and documentUrl is ignored.
                c0_2.a_2(R.raw.blood_test)
            }
        }

        // Reader state for the chosen document, kept across recreation
        val pdfState = rememberSaveable(saver = d0_2.k) { d0_2(resource, true, false) }
        // Restarts whenever pdfState.c.value changes. A non-null value copies its message into
        // error, which swaps the viewer for the message. If that message is itself null, error
        // stays null and the viewer remains.
        LaunchedEffect(pdfState.c.value) {
            val value = pdfState.c.value
            if (value != null) {
                error = value.message
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().animateContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PaddedContent { NavBar(title = stringResource(R.string.pura_cybevel_report)) { onNavBackClick.invoke() } }
            // Once set, error is never cleared here, so the viewer does not come back in this
            // composition.
            if (error == null) {
                // weight(1f) gives the viewer the space left after the nav bar, so the toggle and
                // action row below stay on screen.
                ReportIconContainer(
                    modifier = Modifier.weight(1f),
                    state = pdfState,
                )
                if (showActions) {
                    IconButton(
                        onClick = { isOpen.value = !isOpen.value },
                        modifier = Modifier.padding(top = 8.dp),
                    ) {
                        Icon(
                            painter =
                                painterResource(
                                    if (isOpen.value) {
                                        R.drawable.pura_ic_collapse_vertical
                                    } else {
                                        R.drawable.pura_ic_expand_vertical
                                    },
                                ),
                            contentDescription = "",
                            tint = AppTheme.LocalExtendedColors.current.iconTint,
                        )
                    }
                    AnimatedVisibility(isOpen.value) {
                        Row(
                            modifier = Modifier.padding(24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // Each action first closes the row. The URL and headers are then
                            // rebuilt at click time rather than reused from resource, so this also
                            // needs documentUrl to be a String.
                            IconButton(
                                onClick = {
                                    isOpen.value = !isOpen.value

                                    // Define the document URL with the prefix
                                    val documentUrlWithPrefix =
                                        BackendUrls.resolve("https://files.example/mobile-api/api/file-storage/") + (documentUrl as String)

                                    // Create a HashMap to hold the headers
                                    val header = HashMap<String, String>()

                                    // Fetch the headers, blocking until they are filled in
                                    runBlocking { getHeaders(viewModel, header) }

                                    // Call the downloadPdf function with context, URL, and headers
                                    context.downloadPdf(documentUrlWithPrefix, header)
                                },
                            ) {
                                ViewerIcons.downloadIcon()
                            }
                            // Fixed 108 dp gap between the two buttons inside the SpaceBetween
                            // row.
                            Spacer(modifier = Modifier.width(108.dp))
                            // With a null fileName the click only closes the row. Otherwise the
                            // delete runs in viewModelScope, so it continues after this screen
                            // leaves composition.
                            IconButton(
                                onClick = {
                                    isOpen.value = !isOpen.value

                                    fileName?.let {
                                        viewModel.viewModelScope.launch {
                                            val re =
                                                viewModel.reportRepo.healthDataRepo.deleteQuateLio(
                                                    it,
                                                )
                                            when (re) {
                                                is Result.Success -> {
                                                }
                                                is Result.Error -> {
                                                }
                                            }
                                        }
                                    }
                                },
                            ) {
                                ViewerIcons.deleteIcon()
                            }
                        }
                    }
                }
            } else {

                Box(Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.Center) {
                    // error is a delegated property, so Kotlin cannot smart-cast it to non-null
                    // inside this branch; the elvis supplies a String for Text.
                    Text(error ?: "")
                }
            }
        }
    }
}

/**
 * Passes the viewer state to b, with the caller's modifier extended to fill the available size
 * over a transparent background.
 */
@Composable
fun ReportIconContainer(
    modifier: Modifier = Modifier,
    state: d0_2,
) {
    b(state, modifier
        .fillMaxSize()
        .background(Color.Transparent))
}
