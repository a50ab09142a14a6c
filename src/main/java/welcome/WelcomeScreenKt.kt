/*
 * Builds the welcome screen for a patient as one full-screen composable with no state of its own
 * apart from the remembered pager position. The caller's patient flows into both swipeable cards,
 * while the back and register callbacks are handed straight to the back button and the filled
 * button. Colors and text styles are read from the theme locals at composition, so the screen
 * follows whichever scheme and typography are provided above it.
 */
package welcome

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.BackButton
import app.model.Patient
import app.ui.card.IdCard
import app.ui.card.PatientCard
import button.drawFilledButton
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import id.Text
import pager.HorizontalViewPager

// ─────────────────────────────────────────────
// WelcomeScreen
//
// Layout (Column):
//   ① weight(1.7f)  – back button, welcome texts,
//                     HorizontalViewPager
//        Page 0 → PatientCard
//        Page 1 → IdCard
//   ② weight(1.3f)  – terms text, register button
// ─────────────────────────────────────────────

@Composable
fun WelcomeScreen(
    patient: Patient = Patient(),
    onBack: () -> Unit = {},
    onRegister: () -> Unit = {},
) {
    // The page count of 2 has to match the when branches below, which handle only pages 0 and 1;
    // because that when has no else branch, any other page index would render an empty page.
    val pagerState = rememberPagerState(pageCount = { 2 })

    // The children's weights split this column's height in the ratio 1.7 to 1.3; on a 1000dp tall
    // screen, that gives about 567dp to the top part and 433dp to the bottom part.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColorSchemeLocal.current.background),
    ) {

        // ── ① Top part: back button, welcome texts and card pager ───────────
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1.7f, fill = true),
        ) {
            // With the default empty onBack, tapping the button does nothing until a caller passes
            // a handler.
            BackButton(
                onClick = onBack,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Welcome sentence — 16sp
            Text(
                text  = stringResource(R.string.vcp_welcome_to_healthcare),
                style = AppTypographyLocal.current.headline.copy(fontSize = 16.sp),
            )

            Spacer(modifier = Modifier.height(18.dp))

            // "Best for you" label — 16sp
            Text(
                text  = stringResource(R.string.vcp_best_for_you),
                style = AppTypographyLocal.current.subtitle.copy(fontSize = 16.sp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // This box takes whatever height the top part has left after the spacers and texts,
            // and the pager fills all of it.
            Box(modifier = Modifier.fillMaxSize()) {
                HorizontalViewPager(
                    modifier = Modifier.fillMaxSize(),
                    state    = pagerState,
                ) { page ->
                    when (page) {
                        // Both cards show the same patient, which is a default Patient() when the
                        // caller passes none.
                        0 -> PatientCard(patient = patient)
                        1 -> IdCard(patient = patient)
                    }
                }
            }
        }

        // ── ② Bottom part: terms text + register button ─────────────────────
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1.3f, fill = true),
            verticalArrangement = Arrangement.Center,
        ) {
            // Terms text, tinted with the scheme's primary color
            Text(
                text  = stringResource(R.string.vcp_non_seha_terms_and_conditions),
                style = AppTypographyLocal.current.caption.copy(
                    color = AppColorSchemeLocal.current.primary,
                ),
            )

            Spacer(modifier = Modifier.height(14.dp))

            // Register button
            drawFilledButton(
                text     = stringResource(R.string.vcp_register_now),
                onClick  = { onRegister() },
                modifier = Modifier,
            )

            // Since the column centers its whole content, this trailing 30dp spacer lifts the text
            // and button 15dp above the true center.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
