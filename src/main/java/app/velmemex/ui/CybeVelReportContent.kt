package app.velmemex.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import quatelio.QuateLioHistory
import quatelio.QuateLioStatus

/**
 * One uploaded report in the history: its file, upload date and size, and its review status on a
 * [statusColor] chip. A tap opens the report ([onCybeVelClick] with id and file), the icon downloads
 * the file ([onCybeVelDownloadClick]).
 */
@Composable
fun CybeVelReportContent(
    reportInfo: QuateLioHistory,
    statusColor: Color,
    onCybeVelDownloadClick: (String) -> Unit,
    onCybeVelClick: (String, String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = ReportPairAction(onCybeVelClick, reportInfo))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_blood_report), contentDescription = null, modifier = Modifier.size(32.dp))
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(reportInfo.document, style = MaterialTheme.typography.subtitle1)
            Text(
                stringResource(R.string.pura_blood_file_info, reportInfo.createdAt, "%.1f KB".format(reportInfo.size)),
                style = MaterialTheme.typography.caption,
            )
            Text(
                stringResource(
                    when (reportInfo.status) {
                        QuateLioStatus.Approved -> R.string.pura_approved
                        QuateLioStatus.Rejected -> R.string.pura_rejected
                        QuateLioStatus.Pending -> R.string.pura_in_progress
                    }
                ),
                modifier = Modifier.padding(top = 4.dp)
                    .background(statusColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = MaterialTheme.typography.caption,
            )
        }
        IconButton(onClick = ClickTextAction(onCybeVelDownloadClick, reportInfo)) {
            Icon(painterResource(R.drawable.vcp_ic_download), contentDescription = "Download blood report")
        }
    }
}
