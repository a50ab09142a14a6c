/*
 * Renders a searchable nationality picker driven by a load state. Failure shows the exception
 * message centred, loading shows a spinner, and success shows a title, a search bar and a lazy
 * list of countries. The search bar writes into a remembered query string, and each edit
 * recomposes the list. The list shows the whole loaded data for an empty query and otherwise the
 * result of filterCountries. Tapping a row passes that Country to onSelectedNationality, and a 24
 * dp spacer is emitted ahead of every branch.
 */
package app.countrypicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.persistent.PersistentList
import app.ui.widgets.CountryRow
import state.LoadState
import app.common.Country
import app.validation.ErrorText
import app.search.SearchBar
import util.filterCountries

@Composable
fun NationalityList(
    countryListState: LoadState<PersistentList<Country>>,
    onSelectedNationality: (Country) -> Unit
) {
    // Single source for both the search bar's displayed text and the list filter, which keeps the
    // two in step.
    var state: String by remember {
        mutableStateOf("")
    }
    val focusManager = LocalFocusManager.current
    Spacer(modifier = Modifier.height(24.dp))
    when (val it = countryListState) {
        is LoadState.Failure -> {
            Box(modifier = Modifier.fillMaxSize()) {
                // A missing exception message becomes an empty string.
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
            // An empty load shows only a blank centred text, so no search bar appears when there
            // is nothing to search.
            if (it.data.isEmpty()) {
                Text(
                    text = "",
                    modifier = Modifier.fillMaxSize().wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
            } else {
                Column {
                    Text(
                        text = stringResource(R.string.pura_your_select_nationality),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.displaySmall
                    )
                    // A controlled input: the bar shows state and reports each edit through
                    // onQueryChange, which stores it and so triggers recomposition of the list
                    // below.
                    SearchBar(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        placeholder = stringResource(R.string.pura_search),
                        shape = RoundedCornerShape(10),
                        query = state,
                        onQueryChange = {
                            state = it
                        }
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                }
                // The list is a sibling of the Column rather than its child, so the composable
                // hosting this one decides how the header and list are arranged.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    contentPadding = PaddingValues(bottom = 24.dp)
                ) {
                    // An empty query skips filterCountries and shows the loaded list as is.
                    val items: PersistentList<Country> = if (state.isEmpty()) {
                        it.data
                    } else {
                        filterCountries(state, it.data)
                    }

                    // Count and lookups both use the same items value, so indices match the
                    // current query's result; every row reports a null content type.
                    items(items.size, contentType = { items[it].let { null } }) { index ->
                        val item = items[index]
                        // Each row fills the width, and its click lambda captures that row's own
                        // Country.
                        CountryRow(Modifier.fillMaxWidth(), country = item, onClick = {
                            onSelectedNationality(item)
                        })
                    }
                }
            }
        }
    }
}
