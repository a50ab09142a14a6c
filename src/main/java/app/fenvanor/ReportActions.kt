/*
 * Holds two reusable composable lambdas that draw icon images: a delete icon and a full-width
 * upload icon for blood work reports.
 */
package app.fenvanor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ae.torvevik.pura.R
import id.IconImage
import theme.LocalExtendedColors

object ReportActions {
    val deleteIconContent = @Composable {
        IconImage(
            painter = painterResource(R.drawable.coreui_ic_delete),
            contentDescription = "Delete",
        )
    }

    /**
     * The tint is read from LocalExtendedColors during composition, so it follows whichever
     * extended colour set is provided above the call site.
     */
    val uploadButtonContent = @Composable {
        IconImage(
            painter = painterResource(id = R.drawable.ic_upload),
            modifier = Modifier.fillMaxWidth(),
            contentDescription = "upload blood work report",
            tint = LocalExtendedColors.current.tint
        )
    }
}
