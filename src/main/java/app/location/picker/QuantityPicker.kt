/*
 * Shows a count that the user steps down and up with two round icons and hands back through
 * onConfirm when the confirm button is pressed. One remembered int state is shared by everything
 * below: the two icon taps write it, the number text reads it on each recomposition, and the
 * button passes its value on. The count is never written back to the caller in any other way, so
 * the caller learns of it only through onConfirm.
 */
package app.location.picker

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import buttons.PrimaryButton

/**
 * With the defaults (both values 0) the state starts at 0, neither icon tap changes it, and
 * confirming sends 0. With quantity 0 and maxQuantity 5 it starts at 5, so the add icon does
 * nothing until the remove icon has been used.
 */
@Composable
fun QuantityPicker(
    maxQuantity: Int = 0,
    quantity: Int = 0,
    onConfirm: (Int) -> Unit = {},
) {
    // Starts from quantity, or from maxQuantity when quantity is 0 or below, and is reset only
    // when one of the two parameters changes.
    val quantityState = remember(quantity, maxQuantity) { mutableIntStateOf(if (quantity > 0) quantity else maxQuantity) }

    Surface(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            // The Column has only horizontal padding, so these Spacers set all the vertical
            // spacing: 32 dp above the title, 54 dp on each side of the stepper row and 28 dp
            // below the button.
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.zennomex_choose_quantity),
                style = MaterialTheme.typography.displaySmall.copy(
                    color = AppTheme.colors.linkText,
                    fontSize = 20.sp
                )
            )
            Spacer(modifier = Modifier.height(54.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because clickable comes after padding(4.dp), only the inner 24 dp of the 32 dp
                // circle reacts to taps, and the same holds for the add icon.
                Icon(
                    painter = painterResource(R.drawable.zennomex_ic_remove),
                    contentDescription = "Remove Icon",
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.linkText)
                        .padding(4.dp)
                        .clickable(onClick = {
                            if (quantityState.intValue > 1) {
                                // The floor is 1, so a count that started above 0 never reaches 0:
                                // from 2, one tap gives 1 and later taps leave it at 1.
                                quantityState.intValue = quantityState.intValue - 1
                            }
                        })
                )
                Spacer(modifier = Modifier.width(20.dp))
                // A count of 0 or below shows maxQuantity instead.
                Text(
                    text = "${if (quantityState.intValue > 0) quantityState.intValue else maxQuantity}",
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.displaySmall.copy(
                        color = AppTheme.colors.linkText,
                        fontSize = 24.sp
                    )
                )
                Spacer(modifier = Modifier.width(20.dp))
                // A quantity above maxQuantity is kept as given. For example, quantity 8 with
                // maxQuantity 5 starts at 8, where this icon is inert, while the remove icon still
                // walks it down to 1.
                Icon(
                    painter = painterResource(R.drawable.zennomex_ic_add),
                    contentDescription = "Add Icon",
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.linkText)
                        .padding(4.dp)
                        .clickable(onClick = {
                            if (quantityState.intValue < maxQuantity) {
                                // Capped at maxQuantity, so with the default maxQuantity of 0 this
                                // tap never changes the count.
                                quantityState.intValue = quantityState.intValue + 1
                            }
                        })
                )
            }
            // Confirming does not reset the count or close anything here. The state keeps its
            // value until quantity or maxQuantity changes or the composable leaves the
            // composition.
            Spacer(modifier = Modifier.height(54.dp))
            // Sends the stored count, which the text above shows.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.zennomex_confirm),
                onClick = {
                    onConfirm(quantityState.intValue)
                }
            )
            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}
