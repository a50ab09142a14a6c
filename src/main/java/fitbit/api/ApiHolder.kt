/*
 * Carries a single FitbitApi instance in its apis property.
 */
package fitbit.api

class ApiHolder(val apis: FitbitApi)
