/*
 * Builds a FAQ screen that loads sections through the view model, lets the user filter them and
 * opens one question's answer in place of the list. FaqScreen keeps the search text, the chosen
 * question and answer, and a flag for the detail view in saveable state. It starts the load once
 * and collects the view model's flow. FaqList turns that state into a spinner, an error text or
 * the filtered questions. A click stores the question and answer and sets the flag, and back
 * clears the flag before it leaves the screen.
 */
package app.faq2

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.faq.FaqViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.common.NavBar
import app.common.PaddedContent
import app.common.StyledText
import faq2.Faq
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch
import app.search.SearchBar
import state.LoadState

/**
 * Takes the column's leftover height through weight, so the list sits below whatever the caller
 * placed above it.
 */
@Composable
fun ColumnScope.FaqList(
    faqState: LoadState<PersistentList<Faq>>,
    onQuestionClick: (String, String) -> Unit,
    searchQuery: String
) {
    // Using rememberSaveable so selection persists on recomposition and configuration change
    var selectedIndex by rememberSaveable { mutableIntStateOf(-1) }

    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxSize()
    ) {
        // Any LoadState other than the three handled here draws nothing.
        when (faqState) {
            is LoadState.Failure -> {
                // An exception without a message shows an empty text.
                StyledText(
                    modifier = Modifier.align(Alignment.Center),
                    text = faqState.exception.message.orEmpty()
                )
            }

            LoadState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            is LoadState.Success -> {
                // Keep sections whose name or any of whose questions contains the query
                val filteredFaqList = faqState.data.filter { item ->
                    item.type.name.contains(searchQuery, ignoreCase = true) ||
                            item.list.any { it.question.contains(searchQuery, ignoreCase = true) }
                }
                // The filter is case-insensitive and keeps whole sections, so every question of a
                // matching section is listed. An empty query matches every section because any
                // string contains "". For example, "pay" keeps a section whose type name is
                // "Payments".
                LazyColumn(
                    modifier = Modifier.matchParentSize(),
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    // Each section's questions are drawn inside a single lazy item, so a section
                    // scrolls as one unit, and index restarts at 0 in every section.
                    items(filteredFaqList) { item ->
                        item.list.forEachIndexed { index, item2 ->
                            Column(
                                modifier = Modifier.clickable {
                                    selectedIndex = index
                                    // Hands the text up to the caller, which in FaqScreen switches
                                    // to the detail view.
                                    onQuestionClick(item2.question, item2.answer)
                                }
                            ) {
                                StyledText(text = item2.question)
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}

/**
 * Shows a question above its answer with a 10dp gap, the answer in the secondary color and a
 * smaller font.
 */
@Composable
fun FaqItem(faqQuestion: String, faqAnswer: String) {
    Column {
        Text(
            faqQuestion,
            fontSize = 18.sp,
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            faqAnswer,
            style = MaterialTheme.typography.displaySmall.copy(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 16.sp
            )
        )
    }
}

@Composable
fun FaqScreen(
    viewModel: FaqViewModel,
    onNavBackClick: () -> Unit,
) {
    // Question and answer are saved with the detail flag, so an open answer is restored after a
    // configuration change.
    var searchValue: String by rememberSaveable { mutableStateOf("") }
    var question: String by rememberSaveable { mutableStateOf("") }
    var answer: String by rememberSaveable { mutableStateOf("") }
    val openDialog = rememberSaveable { mutableStateOf(false) }

    // Loading is shown until the flow delivers its first value.
    val faqState: LoadState<PersistentList<Faq>> by viewModel.faqItems.collectAsState(LoadState.Loading)

    // Runs once each time the screen enters composition. Because the load is launched in
    // viewModelScope, it is not cancelled when the screen leaves composition, and every return to
    // the screen emits Loading and fetches again.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            FaqLoadCoroutine(viewModel)
        }
    }
    PaddedContent {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            NavBar(
                title = stringResource(R.string.pura_faqs),
                onNavBackClick = {
                    if (openDialog.value) {
                        // Back closes an open answer first and only leaves the screen when the
                        // list is showing.
                        openDialog.value = false
                    } else {
                        onNavBackClick()
                    }
                }
            )
            // While an answer is open, it replaces both the search bar and the list.
            if (openDialog.value) {
                FaqItem(question, answer)
            } else {
                SearchBar(
                    modifier = Modifier.fillMaxWidth(),
                    query = searchValue,
                    onQueryChange = { searchValue = it },
                    placeholder = stringResource(R.string.pura_search),
                    shape = RoundedCornerShape(10)
                )
                // The list receives the current search text, and a click stores the question and
                // answer pair before it opens the detail view.
                FaqList(faqState, onQuestionClick = { questionValue, answerValue: String ->
                    question = questionValue
                    answer = answerValue
                    openDialog.value = true
                }, searchQuery = searchValue)
            }
        }

    }

}
