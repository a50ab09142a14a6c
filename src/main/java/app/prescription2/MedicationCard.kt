/*
 * Lays out one medication as a row with three parts: a 40dp network image with a placeholder, a
 * weighted middle column, and an optional quantity at the end. The middle column holds the brand
 * name, an optional copay and a description badge. The isRemoved flag strikes through the name,
 * copay and description, while the insurance status enum picks the badge's background and text
 * colours. The card adds 8dp above the row and 16dp below it.
 */
package app.prescription2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.Medication
import app.ui.components.RoundedBox
import app.ui.image.NetworkImage
import app.ui.status.statusBackgroundColor
import app.ui.status.statusTextColor
import app.ui.theme.AppTheme

@Composable
fun MedicationCard(modifier: Modifier, medication: Medication) {
    // The caller's modifier applies only to this outer column, and every child starts from a fresh
    // Modifier.
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(
                modifier = Modifier.size(40.dp),
                url = medication.medicineImage,
                placeholder = painterResource(R.drawable.zennomex_medicine_placholder)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives this column the width left over after the image, spacers and
            // quantity. Because the name is cut to one line, a long brand name cannot push the
            // quantity off the row.
            Column(modifier = Modifier.weight(1f)) {
                // Removed medications are shown struck through
                Text(
                    text = medication.brandName,
                    modifier = Modifier.fillMaxWidth(),
                    textDecoration = if (medication.isRemoved) TextDecoration.LineThrough else TextDecoration.None,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppTheme.colors.primary)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // A zero or negative copay hides this line. A copay of 12.5 is passed to the
                // string resource as "12.5".
                if (medication.copay > 0f) {
                    Text(
                        stringResource(R.string.zennomex_aed, medication.copay.toString()),
                        textDecoration = if (medication.isRemoved) TextDecoration.LineThrough else TextDecoration.None,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge.copy(color = AppTheme.colors.primary)
                    )
                }
                // Description badge coloured by the medication's status
                RoundedBox(
                    modifier = Modifier,
                    cornerRadius = 4.dp,
                    color = statusBackgroundColor(medication.medicationInsuranceStatusEnum)
                ) {
                    // The description keeps its own padding inside the badge and is drawn at 12sp
                    // medium weight, whatever size titleSmall has.
                    Text(
                        text = medication.drugDescription,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        textDecoration = if (medication.isRemoved) TextDecoration.LineThrough else TextDecoration.None,
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = statusTextColor(medication.medicationInsuranceStatusEnum),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // A zero quantity hides the count. Any other value, negative included, is passed as
            // the format argument, so a quantity of 3 is passed as 3.
            if (medication.quantity != 0)
                Text(
                    stringResource(R.string.zennomex_x, medication.quantity),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppTheme.colors.primary)
                )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
