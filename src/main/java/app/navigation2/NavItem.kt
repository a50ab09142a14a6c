package app.navigation2

/**
 * The bottom navigation tab as BottomNavigation names it; the same enum as [BottomNavItem].
 */
typealias NavItem = BottomNavItem
