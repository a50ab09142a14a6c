/*
 * Shows a circular profile photo loaded with Coil from an optional URL, using one placeholder
 * drawable both while it loads and when it fails. With showBadge set, the photo gets a ring in the
 * badge color, and a round logo badge sits on the bottom-end corner, sized from the size
 * parameter.
 */
package app.ui.widgets

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalExtendedColors
import coil.compose.AsyncImage

/**
 * Modifier order matters here: the border is drawn at full size, the padding then insets the
 * photo, and clip rounds only that inset photo. For example, a badged avatar of size 43 has a 43dp
 * ring around a photo about 35dp across.
 */
@Composable
fun ProfileAvatar(
    size: Int = 43,
    onClick: () -> Unit = {},
    showBadge: Boolean = false,

    imageUrl: String? = null
) {
    // Avatar container
    Box(
        modifier = Modifier.size(size.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Avatar image
        AsyncImage(
            imageUrl,
            contentDescription = "Profile image",
            modifier = Modifier
                .border(
                    if (showBadge) 2.dp else 0.dp,
                    if (showBadge) LocalExtendedColors.current.badge else Color.Transparent,
                    CircleShape
                )
                .padding(if (showBadge) 4.dp else 0.dp)
                .align(Alignment.Center)
                .clip(CircleShape)
                .fillMaxSize()
                .clickable { onClick() },
                placeholder = painterResource(R.drawable.pura_ic_profile_placeholder),
                error = painterResource(R.drawable.pura_ic_profile_placeholder),
            contentScale = ContentScale.Crop
        )
        // Badge (optional)
        if (showBadge) {
            // The badge diameter is 0.39 of size, so 43 gives about 16.8dp; the outer Box's
            // BottomEnd alignment places it in that corner.
            Box(
                modifier = Modifier
                    .size((size*.39).dp)
                    .background(
                        LocalExtendedColors.current.badge,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon padding is 4dp, and 8dp only when size is above 48, so a 60dp avatar
                // gets a 23.4dp badge with 8dp padding. Color.Unspecified keeps the drawable's own
                // colors.
                Icon(
                    painterResource(R.drawable.pura_ic_abu_dhabi),
                    modifier = Modifier
                        .size((size*.39).dp)
                        .padding(if (size > 48) 8.dp else 4.dp),
                    contentDescription = "abu dhabi logo",
                    tint = Color.Unspecified
                )
            }

        }
    }
}
