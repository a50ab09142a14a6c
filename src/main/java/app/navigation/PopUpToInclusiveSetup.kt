package app.navigation

import dj.r0

/**
 * Only sets the receiver's flag `a` to true and keeps no state.
 */
val PopUpToInclusiveSetup: r0.() -> Unit = {
    inclusive = true
}
