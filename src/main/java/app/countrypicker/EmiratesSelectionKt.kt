/*
 * Renders an emirate picker from a load state. Failure shows the exception message centred,
 * loading shows a spinner, and success shows a titled lazy list. Tapping a row hands that Emirate
 * to onSelectedEmirates. The list body reads a remembered query string: while it is empty the
 * loaded list is shown unchanged, otherwise the list is narrowed by name before the rows are
 * built. Apart from that query, everything shown comes from emiratesListState, so a new state
 * value simply switches the branch on the next recomposition.
 */
package app.countrypicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mapping.i2_2
import app.persistent.PersistentList
import state.LoadState
import app.common.Emirate
import app.validation.ErrorText

@Composable
fun EmiratesList(
    emiratesListState: LoadState<PersistentList<Emirate>>,
    onSelectedEmirates: (Emirate) -> Unit,
) {
    // Remembered across recompositions, so the query survives redraws but starts empty again
    // whenever this composable re-enters the composition.
    val emiratesName by remember {
        mutableStateOf("")
    }
    val focusManager = LocalFocusManager.current
    // Binding the state to a local lets the smart cast expose exception or data inside each
    // branch.
    when (val it = emiratesListState) {
        is LoadState.Failure -> {
            Box(modifier = Modifier.fillMaxSize()) {
                // An exception without a message falls back to an empty string rather than passing
                // null to ErrorText.
                ErrorText(
                    text = it.exception.message ?: "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        is LoadState.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is LoadState.Success -> {
            // A successful but empty load gets a single full-size centred text instead of the
            // title and list.
            if (it.data.isEmpty()) {
                Text(
                    text = "",
                    modifier = Modifier.fillMaxSize().wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
            } else {
                Column {
                    Text(
                        text = "Emirates Selection",
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.displaySmall
                    )
                    // The 16 dp horizontal padding lines the rows up with the title's inset, and
                    // the bottom content padding leaves 24 dp under the last row when scrolled to
                    // the end.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        contentPadding = PaddingValues(bottom = 24.dp)
                    ) {
                        // Name match ignoring case; an empty query keeps the whole list
                        val items: PersistentList<Emirate> = if (emiratesName.isEmpty()) {
                            it.data
                        } else {
                            // The filtered result goes through i2_2.A so it matches the declared
                            // PersistentList<Emirate> type.
                            i2_2.A(it.data.filter {
                                // The query may match anywhere in the name, not just at the start,
                                // so "bai" would keep "Dubai".
                                it.name.lowercase().contains(emiratesName.lowercase())
                            })
                        }

                        // Row count and lookups both index the same items value, so indices stay
                        // valid for the current query; the content type lambda yields null for
                        // every row.
                        items(items.size, contentType = {
                            items[it].let { null }
                        }) { index ->
                            val item = items[index]
                            Box(
                                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
                            ) {
                                // The click lambda captures this row's item, so the callback
                                // receives the exact Emirate shown.
                                EmiratesRow(item = item, onClick = { onSelectedEmirates(item) })
                            }
                        }
                    }
                }
            }
        }
    }
}
