/*
 * Shows a profile summary in three WeightedSlotContent slots: an avatar of size 85, the name on
 * one line, and a row with an age column and a weight column split by a thin separator.
 * ProfileAvatar receives avatarName as its image URL only when hasPhoto is true. Otherwise takeIf
 * turns it into null. Missing values fall back for display: a null name shows blank, a null age
 * shows 0, and a null or zero weight shows blank.
 */
package profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.common.WeightedSlotContent
import app.ui.widgets.ProfileAvatar
import theme.LocalAppColors

@Composable
fun BodyStats(
    modifier: Modifier = Modifier,
    name: String?,
    hasPhoto: Boolean = false,
    avatarName:String,
    age: Int?,
    weight: Double?,
    useImperial: Boolean = false,
){
    // The caller's modifier applies to the whole layout. The name Text fills its slot's width, so
    // with maxLines 1 a long name is cut with an ellipsis at the slot edge.
    WeightedSlotContent(
        modifier = modifier,
        firstSlot = {
            ProfileAvatar(
                size = 85, imageUrl = avatarName.takeIf { hasPhoto }
            )
        },
        secondSlot = {
            Text(
                name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.displaySmall.copy(
                    color = LocalAppColors.current.contentColor,
                    fontSize = 20.sp
                )
            )
        },
        thirdSlot = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(33.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    // The age is formatted with %d, so a null age renders as "0" rather than
                    // blank. Weight below behaves differently.
                    Text(
                        text = String.format("%d", age ?: 0),
                        style = MaterialTheme.typography.headlineLarge.copy(
                            color = LocalAppColors.current.contentColor,
                            fontSize = 22.sp
                        ),
                    )
                    // The age caption comes from coreui_age at 12sp. The weight caption below uses
                    // the same style.
                    Text(
                        text = stringResource(R.string.coreui_age),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                    )
                }
                // Thin vertical separator between the age and weight columns
                Spacer(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f))
                        .width(1.dp)
                        .height(40.dp)
                )
                Column {
                    // A null weight or a weight of exactly 0.0 leaves the value blank. Any other weight is passed
                    // to the unit format string, pound or kilogram, chosen by useImperial.
                    val ageText = if (weight == null || weight == 0.0){""} else {
                        // The unit string is looked up only in the else branch, and the Double
                        // weight is its single format argument. The resource's specifier has to
                        // accept a Double, because String.format throws on a mismatched
                        // conversion.
                        String.format(
                            stringResource(if (useImperial) R.string.coreui_weight_pound else R.string.coreui_weight_kgs),
                            weight
                        )
                    }
                    // ageText holds the formatted weight, for example the kilogram string applied
                    // to 72.5, or an empty string when no weight is shown.
                    Text(
                        text = ageText,
                        style = MaterialTheme.typography.headlineLarge.copy(
                            color = LocalAppColors.current.contentColor,
                            fontSize = 22.sp
                        ),
                    )
                    // The weight caption uses pura_weight, while the age caption uses coreui_age.
                    // Both share the bodySmall style at 12sp.
                    Text(
                        text = stringResource(R.string.pura_weight),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                    )
                }
            }
        }
    )
}
