package app.navigation2

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import ae.torvevik.pura.R

/**
 * The tabs of the main bottom bar, in display order: Home, Trends, Discover (challenges) and
 * Profile. Each opens its [destination]. BottomNavigation knows the same thing as NavItem.
 */
enum class BottomNavItem(
    val destination: Destination,
    private val imageVector: ImageVector,
    private val labelRes: Int?,
    private val fallbackLabel: String,
) {
    Home(Destination.Home, Icons.Filled.Home, null, "Home"),
    Trends(Destination.Trends, Icons.Filled.Favorite, R.string.pura_trends, "Trends"),
    Discover(Destination.Discover, Icons.Filled.Star, R.string.pura_discover, "Discover"),
    Profile(Destination.Profile, Icons.Filled.Person, null, "Profile");

    /** The tab icon; a disabled tab is drawn at the disabled content alpha. */
    @Composable
    fun icon(isEnabled: Boolean) {
        val tint = LocalContentColor.current
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            tint = if (isEnabled) tint else tint.copy(alpha = ContentAlpha.disabled)
        )
    }

    /** The tab title, from the string resources where the app has one. */
    @Composable
    fun label() {
        Text(text = labelRes?.let { stringResource(it) } ?: fallbackLabel)
    }
}
