package navigation

/**
 * The receiver of a navigation options block: what the block sets here is copied into [builder]
 * when the options are built (CommonUtils.buildOptions).
 */
class NavGraphScope {
    val builder = NavGraphOptions.Builder()
    var launchSingleTop: Boolean = false
    var restoreState: Boolean = false
    var popUpToId: Int = -1
    var popUpToRoute: String? = null
    var popUpToInclusive: Boolean = false
    var popUpToSaveState: Boolean = false
}
