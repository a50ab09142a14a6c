package app.navigation2

import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import routing.buildTemplateUrl
import theme.AppColorSchemeLocal

/**
 * BottomNavigation composable.
 *
 * @param modifier Modifier for styling and layout adjustments.
 * @param currentBackStackEntry Current navigation back stack entry.
 * @param isEnabled Passed on to each item's icon.
 * @param onItemSelected Callback invoked when an item is selected.
 */
@Composable
fun BottomNavigation(
    modifier: Modifier = Modifier,
    currentBackStackEntry: NavBackStackEntry?,
    isEnabled: Boolean,
    onItemSelected: (NavItem) -> Unit = IgnoreSelection
) {
    androidx.compose.material.BottomNavigation(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.surface
    ) {
        val currentDestination = currentBackStackEntry?.destination
        // Items are drawn in enum declaration order.
        NavItem.entries.forEach { currentItem ->
            val selectedColor = AppColorSchemeLocal.current.surface
            // Unselected items use onSurface at half opacity.
            val unselectedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
            // An item is selected when any destination in the hierarchy, including parent graphs,
            // matches its template route. With a null entry, no item is selected.
            val selected = currentDestination?.hierarchy?.any { it.route == buildTemplateUrl(currentItem.destination) } == true
            BottomNavigationItem(
                selected = selected,
                onClick = { onItemSelected(currentItem) },
                icon = { currentItem.icon(isEnabled) },
                label = { currentItem.label() },
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
            )

        }
    }
}

/**
 * This is the default for onItemSelected, so taps do nothing unless a handler is passed.
 */
object IgnoreSelection : (NavItem) -> Unit {
    override fun invoke(selectedItem: NavItem) {
        // Intentionally no-op.
    }
}
