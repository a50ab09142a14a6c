/*
 * Stacks a horizontal pager above a row of page dots in a centered column, with both read from one
 * caller-owned PagerState. Swiping moves the state, and the indicator reads its page count and
 * current page, so each recomposition redraws the dots. A dot tap launches an animated scroll that
 * moves the same state.
 */
package pager

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import id.AppColorSchemeLocal
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalViewPager(
    modifier: Modifier = Modifier,
    state: PagerState,
    dotSpacing: Dp = 4.dp,
    dotShape: Shape = CircleShape,
    activeColor: Color = AppColorSchemeLocal.current.activeColor,
    inactiveColor: Color = AppColorSchemeLocal.current.inactiveColor,
    dotSize: Dp = 4.dp,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    // animateScrollToPage suspends, so it needs a scope, and this one is cancelled when the
    // composable leaves the composition, ending any running scroll.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = state,
            pageContent = pageContent
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Spacing and size go over as raw Dp floats, so the 4.dp defaults arrive as 4f.
        PageIndicator(
            count = state.pageCount,
            currentPage = state.currentPage,
            spacing = dotSpacing.value,
            shape = dotShape,
            selectedColor = activeColor,
            unselectedColor = inactiveColor,
            size = dotSize.value,
            onClick = { page ->
                // Scroll the pager to the tapped indicator's page.
                coroutineScope.launch {
                    // A zero offset fraction makes the scroll end with the target page fully
                    // aligned instead of partly shifted.
                    state.animateScrollToPage(
                        page = page,
                        pageOffsetFraction = 0f,
                        animationSpec = spring()
                    )
                }
            }
        )
    }
}
