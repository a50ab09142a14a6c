package navigation

/**
 * How one navigation is done: single top, restoring state, what to pop up to (a route, or a
 * destination id when there is no route) and the four animations.
 */
class NavGraphOptions private constructor(
    val launchSingleTop: Boolean,
    val restoreState: Boolean,
    val popUpToRoute: String?,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int,
) {
    /** Pops up to the destination of [route]. */
    constructor(
        launchSingleTop: Boolean,
        restoreState: Boolean,
        route: String,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
    ) : this(
        launchSingleTop, restoreState, route, -1, popUpToInclusive, popUpToSaveState,
        enterAnim, exitAnim, popEnterAnim, popExitAnim
    )

    /** Pops up to the destination with id [popId] (-1 for none). */
    constructor(
        launchSingleTop: Boolean,
        restoreState: Boolean,
        popId: Int,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
    ) : this(
        launchSingleTop, restoreState, null, popId, popUpToInclusive, popUpToSaveState,
        enterAnim, exitAnim, popEnterAnim, popExitAnim
    )

    /** The values gathered before the options are made; -1 means no animation and no id. */
    class Builder {
        var popUpToRoute: String? = null
        var popUpToId: Int = -1
        var popUpToInclusive: Boolean = false
        var popUpToSaveState: Boolean = false
        var enterAnim: Int = -1
        var exitAnim: Int = -1
        var popEnterAnim: Int = -1
        var popExitAnim: Int = -1
    }
}
