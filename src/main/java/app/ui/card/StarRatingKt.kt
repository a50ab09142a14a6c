/*
 * Shows a row of count stars, filled up to the selected rating, and lets a tap on a star set the
 * rating and report it through onRatingChanged.
 */
package app.ui.card

import ae.torvevik.pura.R
import app.common.PainterIcon
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun StarRating(modifier: Modifier = Modifier,count: Int = 5,rating: Int = 3,
               onRatingChanged : (Int) -> Unit,
               spacing: Dp = 22.dp,
               starSize : Dp = 30.dp,
               enabled : Boolean = true)
{

    // The rating parameter is read only on first composition; remember has no key, so later
    // changes to rating are not picked up.
    var selectedRating by remember { mutableIntStateOf(rating) }


    Row(modifier = modifier) {
        // Stars are numbered from 1, so with count 5 and a rating of 3, stars 1 to 3 are filled
        // and 4 and 5 are empty. A count below 1 draws no stars.
        for (i in 1..count) {
            PainterIcon(painter = if (i <= selectedRating) {
                painterResource(id=R.drawable.vcp_filled_star)
            }else{
                painterResource(id = R.drawable.vcp_empty_star)
            },
                modifier = Modifier
                    .size(starSize)
                    .clickable {
                        // Clicks are always received; a disabled rating just ignores them
                        if (enabled) {
                            selectedRating = i
                            onRatingChanged(i)
                        }
                    }
            )
            // The gap follows every star, the last one included.
            Spacer(
                modifier = Modifier
                    .size(spacing)
            )

        }
    }

}
