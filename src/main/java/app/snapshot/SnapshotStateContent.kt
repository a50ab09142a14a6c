/*
 * Picks the view for a month snapshot's load state. A failure shows centered text built from the
 * exception, and loading shows a centered indicator. Success passes the data to
 * MonthSnapshotMetrics, which fills the space with 12 dp padding.
 */
package app.snapshot

import androidx.activity.n
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.StyledText
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import id.LoadingIndicator as Loading
import state.LoadState

@Composable
fun SnapshotStateContent(state: LoadState<MonthSnapshot>, type: CardType) {

  when (state) {
    is LoadState.Failure -> {
      Box(
        modifier = Modifier
      ) {
        // The shown text is whatever n returns for the stored exception.
        StyledText(text = n(state.exception), modifier = Modifier.align(Alignment.Center))
      }
    }

    LoadState.Loading -> {
      Box(
        modifier = Modifier
      ) {
        Loading(modifier = Modifier.align(Alignment.Center))
      }
    }

    is LoadState.Success -> {
      MonthSnapshotMetrics(
        modifier = Modifier
          .fillMaxSize()
          .padding(12.dp), state.data, type
      )
    }
  }
}
