/*
 * Shows a language picker: two cards, English and Arabic, below a navigation bar, inside a
 * scrolling column. LanguageScreen reads the selected language from the view model and passes it
 * to LanguageScreenContent. LanguageScreenContent keeps its own saveable copy of the choice, so
 * the highlighted card changes on click before the caller reacts. Each click writes that local
 * state first and then hands the new value to onLanguageChanged. A later change in the language
 * passed in overwrites the local copy.
 */
package app.language.screen

import app.flow.i1_2
import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.widgets.ClickableCard as Card
import app.common.NavBar
import app.common.PaddedContent
import flow.rememberFlowResource
import app.ui.model.Language
import ae.torvevik.pura.ui.screen.language.LanguageViewModel

@Composable
fun LanguageScreen(
    modifier: Modifier = Modifier,
    viewModel: LanguageViewModel,
    onLanguageChanged: ((Language) -> Unit) = {},
    onContinue: () -> Unit = {},
) {
    // language is read through a property delegate, so it holds whatever value
    // rememberFlowResource currently gives for the wrapped selectedLanguage; the content accepts
    // null and treats it as English.
    val language by rememberFlowResource(i1_2.d(viewModel.selectedLanguage))
    LanguageScreenContent(
        modifier = modifier,
        onLanguageChanged = onLanguageChanged,
        onContinue = onContinue,
        language = language
    )
}

@Composable
fun LanguageScreenContent(
    modifier: Modifier = Modifier,
    onLanguageChanged: ((Language) -> Unit) = {},
    onContinue: () -> Unit = {},
    language: Language? = null
) {
    // rememberSaveable keeps the choice across configuration changes and state restore, and the
    // default saver needs Language to be storable in a Bundle. The initial value applies only on
    // first composition, which is why the effect below is needed to follow later values of
    // language.
    val selectedLanguage = rememberSaveable {
        mutableStateOf(language ?: Language.English)
    }
    // Follow the language passed in, falling back to English
    LaunchedEffect(language) {
        // The effect runs on first composition and again only when language differs from its last
        // value. For example, if the caller keeps passing English after the user clicks Arabic,
        // the local Arabic choice stays.
        selectedLanguage.value = language ?: Language.English
    }
    PaddedContent(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // The back action is the only place this screen calls onContinue.
            NavBar(
                title = stringResource(R.string.pura_choose_your_language),
                onNavBackClick = onContinue,
            )

            Spacer(modifier = Modifier.height(50.dp))

            // selectedLanguage holds a single value, so at most one card gets onSecondary. With
            // Arabic selected, the English card is secondary and the Arabic card is onSecondary.
            val englishSecondaryColor = if (selectedLanguage.value == Language.English) {
                MaterialTheme.colorScheme.onSecondary
            } else {
                MaterialTheme.colorScheme.secondary
            }

            val arabicSecondaryColor = if (selectedLanguage.value == Language.Arabic) {
                MaterialTheme.colorScheme.onSecondary
            } else {
                MaterialTheme.colorScheme.secondary
            }


            // The local state is set before the callback runs, so the highlight moves at once
            // without waiting for language to change. The text uses the opposite colour to the
            // card.
            Card(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    selectedLanguage.value = Language.English
                    onLanguageChanged.invoke(selectedLanguage.value)
                },
                backgroundColor = englishSecondaryColor,
            ) {
                // The Box centres horizontally, and the Row, filling the space it gets with
                // centred arrangement, keeps the sample text and the name centred together as one
                // group.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A large display-style sample sits beside the language name in a smaller
                        // display style, with an 18 dp gap between them.
                        Text(
                            text = stringResource(R.string.pura_abc),
                            color = if (selectedLanguage.value == Language.English) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onSecondary,
                            style = MaterialTheme.typography.displayLarge,
                        )

                        Spacer(modifier = Modifier.width(18.dp))

                        Text(
                            text = stringResource(R.string.pura_english),
                            color = if (selectedLanguage.value == Language.English) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onSecondary,
                            style = MaterialTheme.typography.displaySmall,
                        )
                    }
                }
            }

            // This sets only a lower bound on the gap between the cards, unlike the fixed 50 dp
            // spacer above.
            Spacer(modifier = Modifier.heightIn(min = 20.dp))

            // The Arabic card mirrors the English one with Language.Arabic in place of
            // Language.English. Any change to one card's layout, colours or click order must be
            // repeated here to keep the two consistent.
            Card(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    selectedLanguage.value = Language.Arabic
                    onLanguageChanged.invoke(selectedLanguage.value)
                },
                backgroundColor = arabicSecondaryColor,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The colour test repeats the one in arabicSecondaryColor but swaps the
                        // two colours, so the text follows the Arabic card's selection.
                        Text(
                            text = stringResource(R.string.pura_arabic_text),
                            color = if (selectedLanguage.value == Language.Arabic) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onSecondary,
                            style = MaterialTheme.typography.displayLarge,
                        )

                        Spacer(modifier = Modifier.width(18.dp))

                        // Like the sample text above, the name takes secondary only while Arabic
                        // is selected.
                        Text(
                            text = stringResource(R.string.pura_arabic),
                            color = if (selectedLanguage.value == Language.Arabic) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onSecondary,
                            style = MaterialTheme.typography.displaySmall,
                        )
                    }
                }

            }
        }
    }
}
