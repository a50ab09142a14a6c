/*
 * Holds a shared composable lambda that draws a confirmation image above a verified-user label,
 * centred as one block in all the space it is given.
 */
package confirmation

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ConfirmationComposables {

    /**
     * Kept as a lambda value rather than a composable function so it can be passed straight into a
     * content slot, which is how the confirmation screen uses it.
     */
    val icon: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.pura_ic_confirmation),
                contentDescription = "Confirmation",
            )
            // A fixed 8 dp gap separates the image from the label. Because the column uses centred
            // vertical arrangement, the image, gap and label stay centred together as one group.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.pura_user_verified),
                style = MaterialTheme.typography.displaySmall,
            )
        }
    }
}
