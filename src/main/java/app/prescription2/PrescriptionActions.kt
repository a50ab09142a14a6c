/*
 * Shows the action buttons under a prescription as one full-width column and picks the buttons
 * from three inputs: the prescription's sent flag, the caller's isActionable flag and the order
 * status. Each enabled button sends a PrescriptionAction that wraps this same prescription to
 * onAction. The composable keeps no state and leaves all handling to the caller. The checks run in
 * a fixed order: a sent prescription shows only a disabled button, an actionable one branches on
 * the status ordinal, and every other prescription gets the email button.
 */
package app.prescription2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton.drawFilledButton
import app.buttons.OutlinedTextButton.drawOutlinedButton
import app.model2.Prescription

/**
 * onAction defaults to a no-op, so the buttons do nothing unless the caller passes a handler.
 * isResend, isLoading and hideModify are read only in the branch for ordinals 3, 4 and 5.
 */
@Composable
fun renderPrescriptionActions(
    modifier: Modifier = Modifier,
    onAction: (PrescriptionAction) -> Unit = {},
    prescription: Prescription,
    isResend: Boolean = false,
    isLoading: Boolean = false,
    hideModify: Boolean = false,
    isActionable: Boolean = false
) {
    // fillMaxWidth is added to the caller's modifier, so the column always spans the full width,
    // whatever modifier comes in.
    Column(modifier = modifier.fillMaxWidth()) {
        // The sent check runs first, so a sent prescription shows the disabled button even when
        // isActionable is true.
        if (prescription.isPrescriptionSent) {
            Spacer(Modifier.height(24.dp))
            // An empty click lambda and enabled = false make this button a status label that never
            // emits an action.
            drawFilledButton(
                stringResource(R.string.zennomex_email_requested),
                {},
                Modifier,
                enabled = false
            )
        } else if (isActionable) {
            // Branches are keyed by the position of the order status in its enum declaration
            when (prescription.orderStatusEnum.ordinal) {
                // Ordinal 0 is the only branch with the deliver action. It shows three buttons,
                // and a 16dp spacer follows the last one.
                0 -> {
                    Spacer(Modifier.height(24.dp))
                    drawFilledButton(
                        stringResource(R.string.zennomex_deliver_medication),
                        { onAction(PrescriptionAction.DeliverPrescription(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_other_options),
                        { onAction(PrescriptionAction.OtherOption(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // Ordinals 1, 2, 11 and 14 all render the same single outlined talk button with
                // the same spacing. Ordinals 9 and 10 emit the same action but draw it as a filled
                // button.
                1 -> {
                    Spacer(Modifier.height(24.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                }
                2 -> {
                    Spacer(Modifier.height(24.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                }
                11 -> {
                    Spacer(Modifier.height(24.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                }
                14 -> {
                    Spacer(Modifier.height(24.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // isResend switches the label and the action together. For example, isResend =
                // true gives the resend label with SendForReinsuranceApproval, and false gives the
                // proceed label with Proceed.
                3, 4, 5 -> {
                    val proceedText = if (isResend) stringResource(R.string.zennomex_resend_for_approval)
                    else stringResource(R.string.zennomex_proceed)
                    val proceedAction = if (isResend) PrescriptionAction.SendForReinsuranceApproval(prescription)
                    else PrescriptionAction.Proceed(prescription)
                    Spacer(Modifier.height(24.dp))
                    // isLoading disables only this button. The cancel and modify buttons below
                    // stay clickable while loading.
                    drawFilledButton(
                        proceedText,
                        { onAction(proceedAction) },
                        Modifier,
                        enabled = !isLoading
                    )
                    Spacer(Modifier.height(16.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_cancel),
                        { onAction(PrescriptionAction.CancelInsurance(prescription)) },
                        Modifier
                    )
                    // When hideModify is true, both the modify button and its spacer are dropped,
                    // so the column ends right after the cancel button with no space below it.
                    if (!hideModify) {
                        Spacer(Modifier.height(16.dp))
                        drawFilledButton(
                            stringResource(R.string.zennomex_modify_prescription),
                            { onAction(PrescriptionAction.NavToPrescriptionDetailScreen(prescription)) },
                            Modifier
                        )
                    }
                }
                // Ordinals 6, 7, 12 and 13 show two buttons. Unlike the single-button branches, no
                // 16dp spacer follows the last one.
                6, 7, 12, 13 -> {
                    Spacer(Modifier.height(24.dp))
                    drawFilledButton(
                        stringResource(R.string.zennomex_track_your_order),
                        { onAction(PrescriptionAction.TrackYourOrder(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                    drawOutlinedButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                }
                // Ordinal 8 renders nothing, as does any ordinal that falls to the else branch,
                // which leaves the column empty.
                8 -> {}
                9 -> {
                    Spacer(Modifier.height(24.dp))
                    drawFilledButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                }
                10 -> {
                    Spacer(Modifier.height(24.dp))
                    drawFilledButton(
                        stringResource(R.string.zennomex_i_want_to_talk_to_someone),
                        { onAction(PrescriptionAction.TalkToSomeOne(prescription)) },
                        Modifier
                    )
                    Spacer(Modifier.height(16.dp))
                }
                else -> {}
            }
        } else {
            // This branch runs whenever the prescription is neither sent nor actionable, and it
            // ignores the order status.
            Spacer(Modifier.height(24.dp))
            drawFilledButton(
                stringResource(R.string.dawal_email_prescription),
                { onAction(PrescriptionAction.EmailPrescription(prescription)) },
                Modifier
            )
        }
    }
}
