/*
 * Shows one Challenge as a ChallengeCard, passing the modifier through and routing card clicks to
 * onFileSelected unchanged.
 */
package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.Challenge

@Composable
fun PickerContentWrapper(
    modifier: Modifier = Modifier,
    challenge: Challenge,
    onFileSelected: (Challenge) -> Unit,
) {
    ChallengeCard(
        modifier = modifier,
        challenge = challenge,
        onChallengeClicked = onFileSelected,
    )
}
