package app.navigation2

import androidx.navigation.NavHostController
import routing.buildQueryUrl

/**
 * Opens an uploaded blood-work report (its id and file link) in the PDF viewer, with the
 * viewer's download and delete (remote resource).
 */
class CybeVelNavigateAction(
    private val navigator: NavHostController,
) : (String, String) -> Unit {
    override fun invoke(id: String, link: String) {
        navigator.navigate(
            buildQueryUrl(
                Destination.CybeVelPDFViewer,
                Destination.CybeVelPDFViewer.CybeVelPdfParam.DocumentId to id,
                Destination.CybeVelPDFViewer.CybeVelPdfParam.RemoteResource to true,
                Destination.CybeVelPDFViewer.CybeVelPdfParam.DocumentLink to link,
            )
        )
    }
}
