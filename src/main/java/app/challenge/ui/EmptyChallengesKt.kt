/*
 * Shows the placeholder for when there are no challenges: a 60dp icon and the no-challenges text
 * in a row, centred vertically with a 16dp gap between them.
 */
package app.challenge.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import id.AppText
import theme.AppTypographyLocal

@Composable
fun EmptyChallenges(modifier: Modifier = Modifier) {
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    // The content description is a fixed literal, while the label beside it comes from string
    // resources.
    Image(
      painter = painterResource(R.drawable.pura_ic_no_challenges),
      contentDescription = "Empty data",
      modifier = Modifier.size(60.dp),
    )
    Spacer(Modifier.width(16.dp))
    AppText(stringResource(R.string.pura_no_challenges_available), style = AppTypographyLocal.current.body)
  }
}
