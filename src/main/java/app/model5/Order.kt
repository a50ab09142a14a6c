/*
 * Order summary whose physician may be null and whose category is a ReportType.
 */
package app.model5

data class Order(
    val orderDate: String,
    val name: String,
    val category: ReportType,
    val physicianMedical: PhysicianMedical?

)
