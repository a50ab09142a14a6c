/*
 * Lays out a screen with a top section and a bottom section. The top section has a back button,
 * two heading texts and a two-page swipeable pager that shows the same patient first as a
 * PatientCard and then as an IdCard. Dot indicators overlay the pager and follow its current page.
 * The bottom section holds a closing text and a continue button. Both click callbacks are passed
 * straight through, and the pager state is the only state the screen keeps.
 */
package pending.verification.screen

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import app.common.BackButton
import app.common.PaddedContent
import button.drawFilledButton
import app.model.Patient
import app.ui.card.IdCard
import app.ui.card.PatientCard
import app.ui.container.CardContainer
import id.c9_2
import id.h1_2
import ae.torvevik.pura.R

/**
 * Every parameter has a default, so the screen can be called with no arguments, and both cards
 * then show a default Patient().
 */
@Composable
fun PendingVerificationScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    patient: Patient = Patient(),
) {

    PaddedContent(modifier = modifier) {
        // The page count of 2 must match the dot loop and the page == 0 branch below. Changing
        // only one of them would leave a dot without a page or a page without a dot.
        val pagerState = rememberPagerState(pageCount = { 2 })

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(h1_2.a_5.current.background)
        ) {
            // The weights 1.7f here and 1.3f below split the outer column's height at about 57%
            // for the top and 43% for the bottom. The weight sets this section's height, not
            // fillMaxSize.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1.7f)
            ) {
                BackButton(onClick = onBackClick)

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.vcp_welcome_to_healthcare),
                    style = c9_2.b.current.h6,
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.vcp_pending_verification),
                    style = c9_2.b.current.h6,
                )

                // The Box lets the dot row sit over the pager, pinned to its bottom centre,
                // instead of taking space below it.
                Box(modifier = Modifier.fillMaxSize()) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(15.dp),
                    ) { page ->
                        CardContainer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 6.dp)
                        ) {
                            // Any page other than 0 shows the IdCard, which with two pages means
                            // page 1.
                            if (page == 0) {
                                PatientCard(
                                    patient = patient
                                )
                            } else {
                                IdCard(
                                    patient = patient
                                )
                            }
                        }
                    }

                    // Page indicator dots
                    Row(
                        Modifier
                            .height(50.dp)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The dot range repeats the pager's count of 2, giving one dot per page.
                        for (index in 0 until 2) {

                            val isSelected = pagerState.currentPage == index

                            // When the selection changes, the colour animates over a default tween
                            // instead of switching at once.
                            val color by animateColorAsState(
                                if (isSelected) {
                                    h1_2.a_5.current.primaryVariant
                                } else {
                                    h1_2.a_5.current.onError
                                },
                                animationSpec = tween(),
                                label = "color",
                            )

                            // The modifier order matters. The padding comes before the clip, so
                            // each dot is a 10dp circle with 2dp of uncoloured space on every
                            // side. That makes each dot 14dp wide and leaves 4dp between
                            // neighbouring circles.
                            Box(
                                Modifier
                                    .padding(2.dp)
                                    .clip(CircleShape)
                                    .background(color)
                                    .size(10.dp)
                            )
                        }
                    }
                }
            }

            // Arrangement.Bottom pushes the text and button down to the bottom of this section's
            // weighted height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1.3f),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Text(
                    text = stringResource(R.string.vcp_enjoy_rest_of_services),
                    style = c9_2.b.current.h6,
                )

                Spacer(Modifier.height(14.dp))

                drawFilledButton(
                    text = stringResource(R.string.vcp_continue),
                    onClick = onContinueClick,
                    modifier = Modifier,
                )

                // This spacer keeps a 28dp gap between the button and the bottom edge of the
                // screen.
                Spacer(Modifier.height(28.dp))
            }
        }
    }
}
