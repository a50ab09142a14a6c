package app.navigation2

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import routing.buildTemplateUrl
import theme.AppColorSchemeLocal

/**
 * The bottom bar of the main graph: one item per [BottomNavItem]; the item whose destination is
 * [currentRoute] is selected. With [isLargeFont] only the selected item shows its label, so the
 * larger text still fits.
 */
@Composable
fun PuraBottomBar(
    currentRoute: String?,
    isLargeFont: Boolean,
    onItemClick: (BottomNavItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.surface
    ) {
        BottomNavItem.entries.forEach { item ->
            BottomNavigationItem(
                selected = buildTemplateUrl(item.destination) == currentRoute,
                onClick = { onItemClick(item) },
                icon = { item.icon(true) },
                label = { item.label() },
                alwaysShowLabel = !isLargeFont,
                selectedContentColor = AppColorSchemeLocal.current.primary,
                unselectedContentColor = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
            )
        }
    }
}
