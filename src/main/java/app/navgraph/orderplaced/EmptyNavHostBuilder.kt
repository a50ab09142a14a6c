/*
 * A navigation-graph builder that adds no destinations when invoked.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavGraphBuilder

object EmptyNavHostBuilder : (NavGraphBuilder) -> Unit {
    override operator fun invoke(navGraph: NavGraphBuilder) {}
}
