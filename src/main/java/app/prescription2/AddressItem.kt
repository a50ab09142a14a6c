/*
 * Draws one address as a card row, with a radio-style icon showing whether it is selected, the
 * address type and first line stacked in the middle, and an edit icon at the end. The caller owns
 * the selection state. The composable only reads `selected` to pick the radio drawable and its
 * tint, and reports taps through `onSelect`, which fires from the edit icon alone.
 */
package app.prescription2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.Address
import app.ui.card.AppCard
import ae.torvevik.pura.R

@Composable
fun AddressItem(
    modifier: Modifier,
    address: Address,
    selected: Boolean = false,
    onSelect: (Address) -> Unit = {},
) {
    AppCard {
        // The caller's modifier is applied to this inner column, not to the card, so the 16 dp
        // padding is added after whatever the caller passed.
        Column(
            modifier = modifier.padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(if (selected) R.drawable.radio_checked else R.drawable.coreui_radio_unchecked),
                    contentDescription = "address check",
                    modifier = Modifier.size(24.dp),
                    tint = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Weight 1f gives the text column all the width left after the two 24 dp icons and
                // the 16 dp spacer, which pins the edit icon to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                ) {

                    // Both text lines are capped at one line, so long values are cut off instead
                    // of making the card taller.
                    Text(
                        text = address.addressType,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2.copy(
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 18.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = address.addressLineOne,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2.copy(fontSize = 14.sp)
                    )
                }
                // `onSelect` is wired only to this edit icon, so a tap anywhere else on the card
                // triggers no callback.
                Icon(
                    painter = painterResource(R.drawable.zennomex_edit),
                    contentDescription = "address edit",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onSelect(address) },
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
    }
}
