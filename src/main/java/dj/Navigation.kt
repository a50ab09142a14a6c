package dj

/*
 * dj is androidx.navigation under its shrunk name: the types the code names here are the
 * navigation library's own classes. AppNavigator, NavGraphScope and NavGraph are readable names
 * given to the same classes.
 */

typealias h0_2 = androidx.navigation.NavController

typealias k_2 = androidx.navigation.NavController

typealias AppNavigator = androidx.navigation.NavController

typealias NavHostController = androidx.navigation.NavHostController

typealias h_2 = androidx.navigation.NavBackStackEntry

typealias a0_2 = androidx.navigation.NavDeepLinkRequest

/** The builder of a nested graph: a provider, a start route and the graph's own route. */
typealias NavGraph = androidx.navigation.NavGraphBuilder

typealias g_2 = androidx.navigation.NavArgumentBuilder

typealias w_2 = androidx.navigation.NamedNavArgument

typealias l0_2<T> = androidx.navigation.NavType<T>

typealias k0_2 = androidx.navigation.NavOptionsBuilder

typealias NavGraphScope = androidx.navigation.NavOptionsBuilder

typealias r0 = androidx.navigation.PopUpToBuilder

typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
