/*
 * Renders the challenges screen as a SurfaceContainer whose content is ChallengesPanel, given the
 * load state and the item callback. It also defines ChallengeCard, a clickable column showing one
 * ongoing challenge's title, category, start and end info, and a progress bar.
 */
package app.challenge.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.OnGoingChallenge
import app.ui.progress.ProgressBar
import app.ui.widgets.SurfaceContainer
import categories.categoryColor
import categories.categoryName
import modifiers.clickableArea
import state.LoadState
import id.AppText
import theme.AppTypographyLocal

@Composable
fun ChallengesScreen(
  modifier: Modifier = Modifier,
  challengesState: LoadState,
  onItemClick: (OnGoingChallenge) -> Unit = {},
) {
  // The container's own click does nothing; item clicks go through the onItemClick passed down to
  // ChallengesPanel.
  SurfaceContainer(
    modifier = modifier,
    onClick = {},
    content = { ChallengesPanel(challengesState, onItemClick) },
  )
}

@Composable
fun ChallengeCard(
  modifier: Modifier = Modifier,
  challenge: OnGoingChallenge,
  onClick: (OnGoingChallenge) -> Unit = {},
) {
  // remember is keyed on onClick and challenge, so clickableArea gets the same lambda until either
  // changes, and that lambda always reports this card's challenge.
  Column(
    modifier = modifier.clickableArea(remember(onClick, challenge) { { onClick(challenge) } }),
  ) {
    AppText(challenge.title, fontSize = 16.sp, style = AppTypographyLocal.current.heading)
    Spacer(Modifier.height(24.dp))
    AppText(categoryName(challenge.category), style = AppTypographyLocal.current.body)
    Spacer(Modifier.height(4.dp))
    // Start and end info share one line with a bar between them, so A and B show as "A | B".
    AppText(
      "${challenge.infoStart} | ${challenge.infoEnd}",
      fontSize = 16.sp,
      lineHeight = 24.sp,
      style = AppTypographyLocal.current.heading,
    )
    Spacer(Modifier.height(8.dp))
    // The bar takes its colour from the challenge's category.
    ProgressBar(
      modifier = Modifier,
      progress = challenge.progress,
      color = categoryColor(challenge.category),
    )
  }
}
