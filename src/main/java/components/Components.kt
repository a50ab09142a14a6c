package components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.NavBar

/** Shared screen parts the sign-up screen names as `Components.*`, built on the app's common widgets. */
object Components {

    /** The screen's top bar: the app's [NavBar] with its back icon and [title] under it. */
    @Composable
    fun TopBar(title: String, onBackClick: () -> Unit) {
        NavBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = title,
            onNavBackClick = onBackClick,
        )
    }
}
