/*
 * Renders one medical report as a bordered, clickable row. The row holds a circular icon loaded
 * from the report's URL, with a placeholder chosen by type, and a weighted text column with title,
 * physician, date and a coloured status label. A download icon ends the row. Row taps go to
 * onClick and icon taps to onDownload, both with the same report, and each defaults to a
 * do-nothing handler. Each optional line, with its spacer, appears only when its field is set, so
 * absent fields leave no gaps.
 */
package medicalreports.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.doctor.ui.ColoredLabel
import app.mapping.AppMappers
import app.model5.MedicalReport
import app.model5.ReportStatus
import app.model5.ReportType
import app.ui.theme.LocalExtendedColors
import app.util3.CommonHelpers
import app.common.ProfileImage as RemoteImage
import androidx.compose.foundation.clickable as clickableItem
import app.mapping.AppMappers.Companion.toOrderStatusString
import app.mapping.AppMappers.Companion.toResultTypeString

@Composable
fun MedicalReportItem(
    modifier: Modifier = Modifier,
    medicalReport: MedicalReport,
    onClick: (MedicalReport) -> Unit = NoOpReportClickHandler,
    onDownload: (MedicalReport) -> Unit = NoOpReportDownloadHandler,
) {
    // Extended theme colours supply the status label colours and the download icon tint.
    val challengeColors = LocalExtendedColors
        .current
    // The border is drawn before the 16dp padding, so the padding sits inside it. Clickable comes
    // after the padding, so only the inner content area triggers onClick, not the padding band.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
            .padding(16.dp)
            .clickableItem {
                onClick(medicalReport)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before the background, so the half-transparent primary tint fills a 50dp
        // circle, and the later 12dp padding insets the image inside it. Every type other than
        // RADIOLOGY uses the lab placeholder.
        RemoteImage(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
                .padding(12.dp),
            imageUrl = medicalReport.iconUrl,
            contentDescription = "Lab Icon",
            placeholder = if (medicalReport.reportType == ReportType.RADIOLOGY)
                painterResource(id = R.drawable.ic_radiology_report)
            else
                painterResource(id = R.drawable.ic_lab_report),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the text column the leftover width, which keeps the download icon at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The title is skipped for NONE. An empty displayName falls back to the type's string
            // form.
            if (medicalReport.reportType != ReportType.NONE) {
                Text(
                    text = if (medicalReport.displayName.isEmpty()) medicalReport.reportType.toResultTypeString()
                    else medicalReport.displayName,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            if (medicalReport.physicianName.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = medicalReport.physicianName,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // CUSTOM reports show updatedDate parsed month-first, and every other type shows
            // orderDate parsed day-first. Both are reformatted to 12-hour time, then day, short
            // month name and year.
            if (medicalReport.reportType == ReportType.CUSTOM) {
                if (medicalReport.updatedDate.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = CommonHelpers.convertDateFormat(
                            medicalReport.updatedDate,
                            "MM/dd/yyyy HH:mm:ss",
                            "hh:mm a, dd MMM, yyyy"
                        ),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                if (medicalReport.orderDate.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = CommonHelpers.convertDateFormat(
                            medicalReport.orderDate,
                            "dd/MM/yyyy HH:mm:ss",
                            "hh:mm a, dd MMM, yyyy"
                        ),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // A NONE status shows no label and no spacer.
            if (medicalReport.reportStatus != ReportStatus.NONE) {
                Spacer(modifier = Modifier.height(10.dp))
                ColoredLabel(
                    text = medicalReport.reportStatus.toOrderStatusString(),
                    // Label colour is chosen by the status' position in its enum
                    color = when (medicalReport.reportStatus.ordinal) {
                        // Ordinal 1 gets the highlight colour, ordinals 2, 4 and 5 get the alert
                        // colour, and every other ordinal gets the default. Reordering or
                        // inserting ReportStatus entries changes which colour a status gets.
                        1 -> challengeColors.statusHighlight
                        2 -> challengeColors.statusAlert
                        4 -> challengeColors.statusAlert
                        5 -> challengeColors.statusAlert
                        else -> challengeColors.statusDefault
                    }
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Icon(
            painter = painterResource(R.drawable.vcp_ic_download),
            contentDescription = "Download Item Icon",
            modifier = Modifier
                .size(24.dp)
                .clickableItem {
                    onDownload(medicalReport)
                },
            tint = challengeColors.iconTint
        )
    }
}
