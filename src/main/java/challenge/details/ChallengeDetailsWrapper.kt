/*
 * Shows the challenge's title inside a column that takes the caller's modifier, so outer padding
 * or sizing applies to it.
 */
package challenge.details

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.ChallengeDetail

@Composable
fun ChallengeDetailsWrapper(
    modifier: Modifier = Modifier,
    challenge: ChallengeDetail
) {
    Column(modifier = modifier) {
        Text(text = challenge.title)
    }
}
