package app.navigation

import dj.r0

/**
 * Same effect as PopUpToInclusiveSetup: it sets the receiver's flag `a` to true.
 */
val PopUpToInclusiveOptions: r0.() -> Unit = {
    inclusive = true
}
