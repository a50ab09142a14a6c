package app.di

/**
 * Placeholder for the builder of the service part of the graph (Hilt's ServiceCBuilder). It holds
 * the singleton component the services draw from. Not the data class app.model.InsuranceDetails.
 */
class InsuranceDetails(@JvmField val singletonCImpl: AppComponent)
