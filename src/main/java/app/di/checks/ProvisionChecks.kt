package app.di.checks

import dagger.internal.Preconditions

/**
 * The null check Dagger puts on every value a module hands to the graph.
 */
object ProvisionChecks {
    @JvmStatic
    fun <T> requireProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
