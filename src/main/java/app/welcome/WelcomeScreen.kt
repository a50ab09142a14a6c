/*
 * Builds a welcome screen whose height is split between two weighted columns inside PaddedContent.
 * The upper column stacks two headings and a two-page pager that shows the given patient as a
 * PatientCard, then as an IdCard. The lower column centers a terms notice above a button that
 * forwards presses to onClick.
 */
package app.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.model.Patient
import app.ui.bridge.AppColorSchemeLocal
import app.ui.bridge.AppTypographyLocal
import app.ui.bridge.Text
import app.ui.card.IdCard
import app.ui.card.PatientCard
import app.utils.StringResources
import app.common.PaddedContent
import app.buttons.FilledButton
import app.picker.ui.HorizontalViewPager
import app.pager.rememberPagerState

/**
 * Both parameters have defaults, so callers may omit them: a fresh Patient() fills the cards and
 * presses do nothing.
 */
@Composable
fun WelcomeScreen(
    patient: Patient = Patient(),
    onClick: () -> Unit = {}
) {
    // The count of 2 matches the two branches of the when below; a larger count would give blank
    // pages, since that when has no else.
    val pageState = rememberPagerState(pageCount = { 2 })
    PaddedContent {
        val colorScheme = AppColorSchemeLocal.current
        val typography = AppTypographyLocal.current
        // Each style copies a theme style and overrides only font size or color, so the other
        // attributes follow the theme.
        val welcomeTextStyle = typography.heading.copy(
            fontSize = 16.sp
        )
        val bestTextStyle = typography.subheading.copy(
            fontSize = 16.sp
        )
        val agreeTextStyle = typography.caption.copy(
            color = colorScheme.secondaryText()
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorScheme.background())
        ) {
            // The weights 1.7 and 1.3 share the height in a 1.7 to 3.0 ratio: with 600dp
            // available, this column gets 340dp and the lower one 260dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth().weight(1.7f)
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = StringResources.getString(res = R.string.vcp_welcome_to_the_complete_healthcare_solution),
                    style = welcomeTextStyle
                )
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = StringResources.getString(res = R.string.vcp_the_best_just_for_you),
                    style = bestTextStyle
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Page 0 shows the patient card, page 1 the ID card
                HorizontalViewPager(
                    modifier = Modifier.fillMaxWidth(),
                    state = pageState
                ) {
                    // The lambda argument is the page index.
                    when(it) {
                        0 -> PatientCard(patient = patient)
                        1 -> IdCard(patient = patient)
                    }
                }
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1.3f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = StringResources.getString(res = R.string.vcp_create_patient_agreeing_terms_and_conditions),
                    style = agreeTextStyle
                )
                Spacer(modifier = Modifier.height(14.dp))
                FilledButton.drawFilledButton(
                    StringResources.getString(res = R.string.vcp_book_now),
                    onClick = { onClick() },
                    Modifier
                )

                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
