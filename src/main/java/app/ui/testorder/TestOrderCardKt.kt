/*
 * Shows the details of a medical test order in a vertically scrolling column, with one full-width
 * button at the bottom. Each field is a caption plus a larger value, and appears only when its
 * check on the order or results passes. The detail defaults to a sample booking from MiscUtils,
 * and both callbacks default to no-op objects. showNext chooses between a Next button and an email
 * button, and either one is disabled once detail.isEmailSent is true.
 */
package app.ui.testorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.buttons.FilledButton
import app.mapping.AppMappers
import app.model5.MedicalReportDetail
import app.model5.ReportType
import app.coroutine.state.MiscUtils
import theme.AppColorSchemeLocal
import id.AppText
import theme.AppTypographyLocal

@Composable
fun OrderDetails(modifier: Modifier = Modifier,
                 detail: MedicalReportDetail = MiscUtils.createSampleBooking(),
                 showNext: Boolean = false,
                 onNext: () -> Unit = DefaultOnClick,
                 onEmail: () -> Unit = DefaultOnEmail) {
    // order and results are both nullable, so every field check below reaches into them with safe
    // calls.
    val order = detail.order
    val result = detail.results

    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The comparison with true is needed because the safe call yields Boolean?, so a null
            // order or a null date skips the block just as an empty date does.
            if (order?.orderDate?.isNotEmpty() == true) {
                AppText(stringResource(R.string.vcp_test_order_date),
                    style = AppTypographyLocal.current.caption)
                Spacer(modifier = Modifier.height(6.dp))
                AppText(
                    order?.orderDate.orEmpty(),
                    style = AppTypographyLocal.current.body.copy(
                        color = AppColorSchemeLocal.current.textPrimary(),
                        fontSize = 18.sp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // isNullOrEmpty covers a null order, a null name and an empty name in one check.
            if (!order?.name.isNullOrEmpty()) {
                AppText(stringResource(R.string.vcp_test_name),
                    style = AppTypographyLocal.current.caption)
                Spacer(modifier = Modifier.height(6.dp))
                AppText(
                    order?.name.orEmpty(),
                    style = AppTypographyLocal.current.body.copy(
                        color = AppColorSchemeLocal.current.textPrimary(),
                        fontSize = 18.sp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // A null order makes the left side null, and null != NONE is true, so this block still
            // renders, with an empty value from orEmpty.
            if (order?.category != ReportType.NONE) {
                AppText(stringResource(R.string.vcp_test_category),
                    style = AppTypographyLocal.current.caption)
                Spacer(modifier = Modifier.height(6.dp))
                AppText(
                    order?.category?.let { AppMappers.resultTypeLabel(it) }.orEmpty(),
                    style = AppTypographyLocal.current.body.copy(
                        color = AppColorSchemeLocal.current.textPrimary(),
                        fontSize = 18.sp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            if (!result?.orderActivityType.isNullOrEmpty()) {
                AppText(stringResource(R.string.vcp_test_activity),
                    style = AppTypographyLocal.current.caption)
                Spacer(modifier = Modifier.height(6.dp))
                // The !! holds because the check above is false only when result is non-null and
                // its orderActivityType is neither null nor empty.
                AppText(
                    result!!.orderActivityType,
                    style = AppTypographyLocal.current.body.copy(
                        color = AppColorSchemeLocal.current.textPrimary(),
                        fontSize = 18.sp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The physician block comes last in the field column, so it has no trailing 16.dp
            // spacer.
            if (!order?.physicianMedical?.name.isNullOrEmpty()) {
                AppText(stringResource(R.string.vcp_ordering_physician_name),
                    style = AppTypographyLocal.current.caption)
                Spacer(modifier = Modifier.height(6.dp))
                AppText(
                    order?.physicianMedical?.name.orEmpty(),
                    style = AppTypographyLocal.current.body.copy(
                        color = AppColorSchemeLocal.current.textPrimary(),
                        fontSize = 18.sp
                    )
                )
            }
        }
        // Both branches use the same enabled rule, so showNext changes only the label and which
        // callback runs.
        if (showNext) {
            // The onClick lambda reads onNext when it runs, so whichever callback is passed in
            // gets called.
            FilledButton(stringResource(R.string.vcp_next), modifier = Modifier.fillMaxWidth(), enabled = !detail.isEmailSent,
                onClick = { onNext() })
        } else {
            FilledButton(stringResource(R.string.vcp_email_order_from), modifier = Modifier.fillMaxWidth(),
                enabled = !detail.isEmailSent, onClick = { onEmail() })
        }
        // A fixed 30.dp gap follows the button at the end of the scrolling content.
        Spacer(modifier = Modifier.height(30.dp))
    }
}
