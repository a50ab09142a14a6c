/*
 * Holds per-form share flags as strings, each defaulting to empty, and derives a single FormType
 * from them.
 */
package app.callform

import app.ui.common.FormType

data class DocumentsShare(
    val absence_share: String = "",
    val lab_share: String = "",
    val prescription_share: String = "",
    val specialist_share: String = ""
){
    val mFormType: FormType
        get() = when {
        prescription_share.lowercase() == "yes" -> FormType.PRESCRIPTION
        lab_share.lowercase() == "yes" -> FormType.LAB
        absence_share.lowercase() == "yes" -> FormType.ABSENCE
        specialist_share.lowercase() == "yes" -> FormType.SPECIALITY
        else -> FormType.OTHER
    }
}
