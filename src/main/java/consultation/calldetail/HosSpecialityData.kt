/*
 * One specialty entry, id and name, listed within each call record.
 */
package consultation.calldetail

data class HosSpecialityData(
    val id: String,
    val name: String
)
