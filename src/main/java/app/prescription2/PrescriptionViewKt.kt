/*
 * Draws one prescription as a card with a status header, its medications and an expand or collapse
 * link, followed by an actions row. PrescriptionCard holds a single saveable Boolean and hands the
 * same MutableState to PrescriptionItems and ShowMoreButton. When the button flips that state, the
 * list recomposes with the hidden medications shown or hidden. A click on the card reaches onClick
 * only while isClickable is true, and the actions row is drawn only while it is false.
 */
package app.prescription2

import ae.torvevik.pura.R
import androidx.compose.material.Card
import androidx.compose.material.Surface
import app.model2.Prescription
import app.model2.PrescriptionStatus
import app.model2.PrescriptionType
import modifiers.clickableArea
import app.theme.LocalExtendedColors
import app.util3.CommonHelpers.Companion.convertDateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import id.AppColorSchemeLocal
import id.LocalCommonTypography

/**
 * Emits each medication in list order inside one Column. The first two are always visible, and
 * every later one sits in its own AnimatedVisibility driven by showMore, so expanding animates
 * only the extra items.
 */
@Composable
fun PrescriptionItems(prescription: Prescription, showMore: MutableState<Boolean>) {
    Column {
        val medications = prescription.medications
        val count = medications.size
        var i = 0
        while (i < count) {
            // Indices 0 and 1 are composed whatever showMore holds. Both inner branches draw the
            // same divider, only after index 0 and only when there are at least two medications.
            // With one medication no divider appears; with three, a divider follows item 0 but
            // none follows item 1.
            if (i < 2) {
                MedicationCard(
                    Modifier,
                    medication = medications[i],
                )
                if (showMore.value) {
                    if (i != 1 && medications.size > 1) {
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(
                                    AppColorSchemeLocal.current.onSurface()
                                        .copy(alpha = 0.5f)
                                )
                        )
                    }
                } else {
                    if (i != 1 && medications.size > 1) {
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(
                                    AppColorSchemeLocal.current.onSurface()
                                        .copy(alpha = 0.5f)
                                )
                        )
                    }
                }
            } else {
                // the content runs later, so it needs this item's own position
                val index = i
                // Items from index 2 onward stay in the composition while collapsed, and
                // AnimatedVisibility only hides them. The captured index, not the loop variable,
                // decides which medication and divider each block shows.
                AnimatedVisibility(showMore.value) {
                    Column {
                    MedicationCard(
                        Modifier,
                        medication = medications[index],
                    )
                    // A divider goes between extra items but never after the last one. With four
                    // medications, a divider follows item 2 and none follows item 3.
                    if (index != medications.size - 1) {
                        if (index != medications.size - 1 && medications.size > 1) {
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(
                                        AppColorSchemeLocal.current.onSurface()
                                            .copy(alpha = 0.5f)
                                    )
                            )
                        }
                    }
                    }
                }
            }
            // The loop runs exactly once per medication. An empty list emits an empty Column.
            ++i
        }
    }
}

@Composable
fun PrescriptionCard(
    modifier: Modifier = Modifier,
    prescription: Prescription,
    isClickable: Boolean = false,
    isEnabled: Boolean = false,
    onAction: (PrescriptionAction) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // rememberSaveable keeps the expanded flag across recomposition and saved-state restoration,
    // so the list does not collapse again after, for example, a configuration change.
    val showMore = rememberSaveable { mutableStateOf(false) }
    // The lambda is rebuilt only when isClickable or onClick changes, so clickableArea gets the
    // same instance across ordinary recompositions. The flag is checked at click time rather than
    // by swapping in a no-op lambda.
    val onClickItem = remember(isClickable, onClick) {
        {
            if (isClickable) {
                onClick()
            }
        }
    }
    Surface(modifier.clickableArea(onClickItem)) {
        Column(Modifier.padding(16.dp)) {
            StatusText(prescription)
            PrescriptionItems(prescription, showMore)
            ShowMoreButton(prescription, showMore, isClickable, onAction, isEnabled)
        }
    }
}

@Composable
fun StatusText(prescription: Prescription) {
        // Every element below is emitted straight into the caller's Column, so the header pieces
        // stack vertically with the spacers between them.
        val t = LocalCommonTypography.current.body
        val textColor = LocalExtendedColors.current.primaryText
        // The when is used as a value and has no else branch, so it must cover every
        // PrescriptionStatus. ServerError yields an empty title, but the Text and its spacing are
        // still emitted.
        val title = when (prescription.orderStatusEnum) {
            PrescriptionStatus.ServerError -> ""
            PrescriptionStatus.ReadyForPickup -> {
                // ReadyForPickup is the only status whose title also depends on the prescription
                // type: refills get the refill-due string and all other types the ready string.
                if (prescription.prescriptionTypeEnum == PrescriptionType.REFILLS)
                    stringResource(R.string.zennomex_refill_due)
                else
                    stringResource(R.string.zennomex_your_medicine_are_ready)
            }
            PrescriptionStatus.Rejected -> stringResource(R.string.zennomex_refill_rejected)
            PrescriptionStatus.Waiting -> stringResource(R.string.waiting_for_insurance_approval)
            PrescriptionStatus.InsuranceApproved -> stringResource(R.string.your_insurance_is_approved)
            PrescriptionStatus.InsurancePartiallyApprovedWithCopayment -> stringResource(R.string.insurance_approved_with_co_payment)
            PrescriptionStatus.InsuranceDeclined -> stringResource(R.string.zennomex_issurance_rejected)
            PrescriptionStatus.InProgress -> stringResource(R.string.your_order_is_in_progress)
            PrescriptionStatus.OutForDelivery -> stringResource(R.string.your_medications_is_out_for_delivery)
            PrescriptionStatus.Delivered -> stringResource(R.string.delivered_successfully)
            PrescriptionStatus.NotPossibleToDeliver -> stringResource(R.string.zennomex_delivery_failed)
            PrescriptionStatus.Cancelled -> stringResource(R.string.order_cancelled)
            PrescriptionStatus.InsuranceInProgress -> stringResource(R.string.your_insurance_approval_is_in_process)
            PrescriptionStatus.InProgressPartial -> stringResource(R.string.your_order_is_under_processing)
            PrescriptionStatus.InProgressOutOfStock -> stringResource(R.string.your_order_is_under_processing)
            PrescriptionStatus.InsuranceUpdateInProgress -> stringResource(R.string.your_insurance_approval_is_in_process)
        }
        Text(
            text = title,
            style = t.copy(color = textColor, fontSize = 20.sp)
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.zennomex_prescription_number, prescription.encounterId),
            style = t.copy(color = AppColorSchemeLocal.current.onSurface(), fontSize = 18.sp)
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = prescription.prescribedBy,
            style = t.copy(color = textColor, fontSize = 18.sp)
        )
        Spacer(Modifier.height(8.dp))
        // The stored date is parsed with the fixed pattern that has a literal Z and milliseconds,
        // then reformatted as hour:minute followed by day, short month and year.
        Text(
            text = prescription.prescriptionDate.convertDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "HH:mm, dd MMM yyyy"
            ),
            style = t.copy(color = AppColorSchemeLocal.current.onSurface(), fontSize = 18.sp)
        )

        Spacer(Modifier.height(12.dp))
        Card(
            modifier = Modifier,
            elevation = 4.dp,
            backgroundColor = LocalExtendedColors.current.cardBackground
        ) {
            // The inner block receives isActivating as the opposite of the prescription's
            // isActiveEnum.
            AppointmentConfirmationDefaults(prescription, isActivating = !prescription.isActiveEnum)
        }

        Spacer(Modifier.height(16.dp))

}



@Composable
fun ShowMoreButton(
    prescription: Prescription,
    showMore: MutableState<Boolean>,
    isClickable: Boolean = false,
    onAction: (PrescriptionAction) -> Unit = {},
    isEnabled: Boolean = false,
) {

    Spacer(Modifier.height(8.dp))

    // The "+N more" link appears only while collapsed and only with more than two medications. N
    // counts the hidden ones: with five medications it shows 3.
    if (showMore.value.not() && prescription.medications.size > 2) {
        // Keyed on the state object, so the same lambda survives recompositions; tapping it sets
        // the shared flag and reveals items from index 2 onward.
        val onClickItem = remember(showMore) { { showMore.value = true } }
        Text(
            text = stringResource(
                R.string.zennomex_plus_more,
                prescription.medications.size - 2
            ),
            modifier = Modifier.clickable(onClick = onClickItem),
            textDecoration = TextDecoration.Underline,
            style = LocalCommonTypography.current.caption.copy(
                color = LocalExtendedColors.current.primaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    } else if (showMore.value) {
        val onClickItem = remember(showMore) { { showMore.value = false } }
        Text(
            text = stringResource(R.string.zennomex_show_less),
            modifier = Modifier.clickable(onClick = onClickItem),
            textDecoration = TextDecoration.Underline,
            style = LocalCommonTypography.current.caption.copy(
                color = LocalExtendedColors.current.primaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
    // Actions appear only on non-clickable cards, and isEnabled is passed on as isActionable.
    if (!isClickable)
        renderPrescriptionActions(
            onAction = onAction,
            prescription = prescription,
            isActionable = isEnabled
        )
}
