/*
 * Grid item for the score header: a 12 dp gap, then the score title at 18 sp in the current title
 * style, then a 24 dp gap, then the MineNo block at full width. Every tap goes through the single
 * onItemClick callback. A click on the whole block passes null, and each of the two trailing
 * callbacks passes its own category.
 */
package app.home

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mineno.MineNoScreen
import app.home.state.HomeScreenState
import app.ui.model.MineNoCategory
import id.AppTypographyLocal
import id.Text

@Composable
fun LazyGridItemScope.ScoreHeaderItem(
    onItemClick: (MineNoCategory?) -> Unit,
    uiState: HomeScreenState
) {
    // The typography comes from the composition local, so the title follows whatever theme
    // provides it.
    val typography = AppTypographyLocal.current

    Column(
        modifier = Modifier,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.pura_pure_score),
            fontSize = 18.sp,
            style = typography.titleStyle
        )
        Spacer(modifier = Modifier.height(24.dp))
        MineNoScreen(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onItemClick(null)
                },
            uiState.mineNoData!!,
            {
                onItemClick(MineNoCategory.PROFILE_COMPLETION)
            },
            {
                onItemClick(MineNoCategory.BLOOD_REPORT)
            }
        )
    }
}
