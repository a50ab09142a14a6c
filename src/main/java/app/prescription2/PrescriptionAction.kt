package app.prescription2

import app.model2.Prescription

/*
* sealed class PrescriptionAction is a collection of data classes
* CancelInsurance, DeliverPrescription, EmailPrescription, NavToPrescriptionDetailScreen,
* OtherOption, Proceed, SendForReinsuranceApproval, TalkToSomeOne, TrackYourOrder.
*
* Each of them is a prescription 'action item' that carries the prescription it acts on.
* */
sealed class PrescriptionAction(open val prescription: Prescription) {
    /**
     * Each action is a data class that redeclares prescription in its own constructor, so equals,
     * hashCode and copy include it. Two actions of the same kind on equal prescriptions compare
     * equal.
     */
    data class Proceed(override val prescription: Prescription) : PrescriptionAction(prescription)
    data class OtherOption(override val prescription: Prescription) : PrescriptionAction(prescription)
    data class CancelInsurance(override val prescription: Prescription) : PrescriptionAction(prescription)

    /**
     * Prescription is open on the parent, so a caller holding any PrescriptionAction can read it
     * without checking which subclass it has.
     */
    data class TrackYourOrder(override val prescription: Prescription) : PrescriptionAction(prescription)
    data class EmailPrescription(override val prescription: Prescription) : PrescriptionAction(prescription)

    data class DeliverPrescription(override val prescription: Prescription) :
        PrescriptionAction(prescription)

    data class TalkToSomeOne(override val prescription: Prescription) : PrescriptionAction(prescription)

    data class SendForReinsuranceApproval(override val prescription: Prescription) : PrescriptionAction(prescription)

    data class NavToPrescriptionDetailScreen(override val prescription: Prescription) :
        PrescriptionAction(prescription)

}
