/*
 * Draws a fixed-height membership card. MembershipCard maps the tier to a localized label and a
 * background drawable, then stacks the image and MembershipDetails inside a Card.
 * MembershipDetails lays out the coins, title and name in the bottom-left corner and the tier
 * label in the bottom-right, all in white over the artwork.
 */
package app.ui.category

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.wallet2.MembershipTier

@Composable
fun MembershipCard(
    modifier: Modifier = Modifier,
    coins: String,
    title: String,
    name: String,
    tier: MembershipTier = MembershipTier.BRONZE,
    shape: Shape = MaterialTheme.shapes.medium
) {
    // This when has no else branch, so adding a MembershipTier value stops compilation until that
    // value is given a label here and an image below.
    val memberLabel = when (tier) {
        MembershipTier.SILVER -> stringResource(R.string.pure_silver_member)
        MembershipTier.GOLD -> stringResource(R.string.pure_gold_member)
        MembershipTier.BRONZE -> stringResource(R.string.pure_browns_member)
    }
    // Every tier currently shows the silver card artwork.
    val backgroundImage = when (tier) {
        MembershipTier.SILVER, MembershipTier.GOLD, MembershipTier.BRONZE -> R.drawable.pura_wallet_card_silver
    }
    Card(
        modifier = modifier.height(152.dp),
        shape = shape
    ) {
        Box {
            // ContentScale.None draws the drawable at its own size, centred in the 152dp card.
            // Depending on the card's width, it is cropped or leaves gaps rather than being
            // scaled.
            Image(
                painter = painterResource(id = backgroundImage),
                contentDescription = "Fit Coins card",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None
            )
            // This is declared after the Image in the same Box, so the text is drawn on top of the
            // artwork.
            MembershipDetails(coins, title, name, memberLabel)
        }
    }
}

@Composable
fun MembershipDetails(coins: String, title: String, name: String, memberType: String) {
    // SpaceBetween with Bottom alignment pushes the left column and the tier label into opposite
    // bottom corners. They are inset 16dp from each side and 24dp from the top and bottom.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = coins,
                    color = Color.White,
                    style = MaterialTheme.typography.h2.copy(fontSize = 24.sp)
                )
                Spacer(Modifier.width(4.dp))
                // The 2dp bottom padding raises the smaller body1 title off the row's bottom edge,
                // next to the larger 24sp coin figure.
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.body1
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                text = name,
                color = Color.White,
                fontSize = 12.sp,
                style = MaterialTheme.typography.caption
            )
        }
        // The explicit 12sp fontSize overrides whatever size the caption style carries, which
        // matches the name text on the left.
        Text(
            text = memberType,
            color = Color.White,
            fontSize = 12.sp,
            style = MaterialTheme.typography.caption
        )
    }
}
