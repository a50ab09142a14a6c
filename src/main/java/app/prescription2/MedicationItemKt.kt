/*
 * Draws one medication of a prescription as a Compose list entry: an image, the brand name with a
 * quantity link and arrow, the description, an insurance-status tag with an optional Remove or Add
 * back link, and a total row framed by dividers. The item keeps no state of its own. It reads the
 * medication and prescription and reports taps through onClick, onRemove and onAddBack, so a
 * removal shows only after the caller recomposes with a medication whose isRemoved is true. mode 1
 * makes the quantity tappable, mode 2 hides the Remove and Add back links, and any other value
 * leaves the quantity inert but keeps the links.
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import components.TagSurface
import app.ui.theme.AppTheme
import image.RemoteImage
import app.model2.Medication
import app.model2.Prescription
import app.model2.PrescriptionStatus
import app.ui.status.statusBackgroundColor
import app.ui.status.statusTextColor
import theme.LocalExtendedColors

/**
 * The modifier has no default and styles only the outer column. The three callbacks default to
 * no-ops, so a caller that omits them gets controls that do nothing when tapped.
 */
@Composable
fun MedicationItem(
    modifier: Modifier,
    medication: Medication,
    prescription: Prescription,
    mode: Int = 1,
    onClick: () -> Unit = {},
    onRemove: (Medication) -> Unit = {},
    onAddBack: (Medication) -> Unit = {}
) {
    // The extended colors come from a composition local, so they follow whichever theme provider
    // encloses this item, and every text below takes its colour from them.
    val extendedColors = LocalExtendedColors.current
    // Removed medications are shown struck through
    val strikeThrough = if (medication.isRemoved) TextDecoration.LineThrough else TextDecoration.None

    // The outer column stacks the content block, the total row and the two dividers. The spacers
    // at its top and bottom give the gap between neighbouring items.
    Column(
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is fixed at 64 dp, so the text column beside it always starts at the same
            // offset whatever the remote image's size. The placeholder is shown when no image is
            // available.
            RemoteImage.Image(
                modifier = Modifier.size(64.dp),
                url = medication.medicineImage,
                placeholder = painterResource(R.drawable.zennomex_medicine_placholder)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The text column holds three lines: name with quantity, description, and the status
            // tag with its action link.
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = medication.brandName,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodyLarge.copy(
                            color = extendedColors.primaryText,
                            fontSize = 18.sp,
                            textDecoration = strikeThrough
                        )
                    )

                    // The weighted brand name pushes the quantity and arrow to the end of the row.
                    // Because the brand name has one line and an ellipsis, a long name is shortened
                    // before the quantity.
                    Spacer(modifier = Modifier.width(4.dp))

                    // The quantity is never struck through, unlike the name and description. It is
                    // formatted through a string resource with selectedQty.
                    Text(
                        text = stringResource(R.string.zennomex_x, medication.selectedQty),
                        modifier = Modifier.clickable {
                            // The tap is caught in every mode but is forwarded only when mode is
                            // 1. For example, with mode 2 or 3 a tap on the quantity does nothing.
                            if (mode == 1) {
                                onClick()
                            }
                        },
                        textDecoration = TextDecoration.Underline,
                        maxLines = 1,
                        style = AppTheme.typography.bodyLarge.copy(
                            color = extendedColors.primaryText,
                            fontSize = 18.sp
                        )
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    // The 12 dp arrow calls onClick through its own clickable. It has no content
                    // description, so accessibility services give it no label.
                    Icon(
                        painter = painterResource(R.drawable.zennomex_drop_down_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp).clickable { onClick() },
                        tint = extendedColors.primaryText
                    )

                    Spacer(modifier = Modifier.width(4.dp))
                }

                Spacer(modifier = Modifier.height(6.dp))

                // Unlike the brand name, the description has no weight or ellipsis overflow. A
                // long description is cut at one line by maxLines alone.
                Text(
                    text = medication.drugDescription,
                    modifier = Modifier,
                    textDecoration = strikeThrough,
                    maxLines = 1,
                    style = AppTheme.typography.bodyLarge.copy(
                        color = extendedColors.primaryText,
                        fontSize = 18.sp
                    )
                )

                Spacer(modifier = Modifier.height(6.dp))

                // The status row puts the tag on the left and the action link on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted inner row takes all width the link leaves, so a long status
                    // label is ellipsized before the link is squeezed. The 4 dp end padding keeps
                    // the two apart.
                    Row(
                        modifier = Modifier.weight(1f).padding(end = 4.dp)
                    ) {
                        // Background and text colours are both chosen from the insurance status
                        // enum. The label shown is the separate insuranceStatus string.
                        TagSurface(
                            cornerRadius = 4.dp,
                            color = statusBackgroundColor(medication.medicationInsuranceStatusEnum)
                        ) {
                            Text(
                                text = medication.insuranceStatus,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                textDecoration = strikeThrough,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall.copy(
                                    color = statusTextColor(medication.medicationInsuranceStatusEnum),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }

                    // The action link needs both mode other than 2 and an order status of
                    // approved, partially approved or rejected by insurance. For example, with
                    // mode 1 and INSURANCE_REJECTED, a medication that is not removed shows
                    // Remove; in mode 2 no link appears for any status.
                    if (mode != 2) {
                        if (prescription.orderStatusEnum == PrescriptionStatus.INSURANCE_APPROVED ||
                            prescription.orderStatusEnum == PrescriptionStatus.INSURANCE_PARTIALLY_APPROVED ||
                            prescription.orderStatusEnum == PrescriptionStatus.INSURANCE_REJECTED
                        ) {
                            // isRemoved decides which of the two links appears, so exactly one
                            // shows whenever the checks above pass. Each passes the same
                            // medication object back to its callback.
                            if (!medication.isRemoved) {
                                Text(
                                    text = stringResource(R.string.order_remove),
                                    modifier = Modifier.clickable { onRemove(medication) },
                                    textDecoration = TextDecoration.Underline,
                                    textAlign = TextAlign.End,
                                    maxLines = 1,
                                    style = AppTheme.typography.bodyLarge.copy(
                                        color = extendedColors.primaryText,
                                        fontSize = 18.sp
                                    )
                                )
                            } else {
                                // Tapping Add back only reports the medication. The struck-through
                                // styling clears only when the caller supplies a medication with
                                // isRemoved set to false.
                                Text(
                                    text = stringResource(R.string.order_add_back),
                                    modifier = Modifier.clickable { onAddBack(medication) },
                                    textDecoration = TextDecoration.Underline,
                                    textAlign = TextAlign.End,
                                    maxLines = 1,
                                    style = AppTheme.typography.bodyLarge.copy(
                                        color = extendedColors.primaryText,
                                        fontSize = 18.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // The first divider sets the item body apart from the total row.
        Spacer(modifier = Modifier.height(8.dp))

        Divider(
            modifier = Modifier.height(1.dp),
            thickness = 1.dp,
            color = AppTheme.colors.outline.copy(alpha = 0.5f)
        )

        // In the total row the weighted label fills the space, which pushes the amount to the
        // right edge. The vertical padding spaces the row from both dividers.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                text = stringResource(R.string.zennomex_total),
                textDecoration = strikeThrough,
                maxLines = 1,
                style = AppTheme.typography.bodyLarge.copy(
                    color = extendedColors.primaryText,
                    fontSize = 18.sp
                )
            )

            // The copay goes into the string resource as whatever its toString gives, with no
            // rounding or number formatting here. It is struck through when the medication is
            // removed.
            Text(
                text = stringResource(R.string.zennomex_aed, medication.copay.toString()),
                textDecoration = strikeThrough,
                maxLines = 1,
                style = AppTheme.typography.bodyLarge.copy(
                    color = extendedColors.primaryText,
                    fontSize = 18.sp
                )
            )
        }

        // This divider spans the full width and closes the item, matching the colour and thickness
        // of the one above.
        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            thickness = 1.dp,
            color = AppTheme.colors.outline.copy(alpha = 0.5f)
        )

        // The trailing 16 dp mirrors the top spacer, so items in a list keep even spacing between
        // them.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
