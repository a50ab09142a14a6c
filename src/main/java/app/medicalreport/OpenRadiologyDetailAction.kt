package app.medicalreport

import android.content.Context
import app.model5.ReportType
import java.util.HashMap

/** The radiology report's Download: [OpenLabDetailAction]'s download of the radiology results. */
internal class OpenRadiologyDetailAction(
    fromDate: String,
    toDate: String,
    orderId: String,
    patientId: String,
    context: Context,
    headers: HashMap<String, String>,
) : () -> Unit by OpenLabDetailAction(fromDate, toDate, orderId, patientId, context, headers, ReportType.RADIOLOGY)
