/*
 * Shows one Discover entry as a card whose whole content column is clickable and passes that same
 * entry to onClick, which does nothing by default. The column stacks an image loaded by Coil from
 * imageUrl, a row with the title and an export icon, and the description. Fixed spacers separate
 * these parts, and the text and icon use 12dp horizontal insets.
 */
package app.discover.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Card as ContentCard
import app.networking.discover.Discover
import app.theme.LocalAppColors
import coil.compose.AsyncImage

@Composable
fun DiscoverSection(
    discover: Discover,
    onClick: (discover: Discover) -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        ContentCard(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        ) {
            // The click handler sits on the inner Column rather than on the card, so taps on the
            // image, title row and description all reach onClick.
            Column(
                modifier = Modifier.clickable {
                    onClick(discover)
                }
            ) {
                // Same placeholder while loading and when loading fails
                val placeholder = painterResource(R.drawable.pura_ic_discover_placeholder)
                Box(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                ) {
                    // Only the top corners are rounded, so the image follows the card's upper edge
                    // and meets the text squarely below. Crop fills the 1.5 ratio box and trims
                    // any overflow, so a square image loses part of its top and bottom. A null
                    // contentDescription leaves the image out of accessibility descriptions.
                    AsyncImage(
                        model = discover.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                            .fillMaxWidth()
                            .aspectRatio(1.5f),
                        placeholder = placeholder,
                        error = placeholder,
                        contentScale = ContentScale.Crop,
                    )
                }
                Spacer(modifier = Modifier.height(13.dp))
                Row {
                    // weight(1f) gives the title all the width the icon does not use, so a long
                    // title wraps and the icon stays at the row's end.
                    Text(
                        text = discover.title,
                        modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
                        style = MaterialTheme.typography.headlineLarge.copy(fontSize = 16.sp),
                    )
                    // The tint is read from the LocalAppColors composition local, so the icon
                    // takes its colour from whatever value is provided where this card is
                    // composed.
                    Icon(
                        painter = painterResource(R.drawable.pura_ic_discover_export),
                        contentDescription = "",
                        modifier = Modifier.padding(horizontal = 12.dp),
                        tint = LocalAppColors.current.iconTint,
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = discover.description,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
