package app.navigation2

/** A tab of the main bottom bar under the name [ArgumentAction] binds; one type with [BottomNavItem]. */
typealias ScreenTab = BottomNavItem
