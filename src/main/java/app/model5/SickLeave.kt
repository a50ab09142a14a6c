package app.model5

// data class for sick leave
data class SickLeave private constructor(
    var patientId: String,
    var startDate: String,
    var endDate: String,
    val sickLeaveId: String,
    val sickLeaveDateTime: String,
    val signedDateTime: String,
    val DOHStatus: String,
    val locationName: String,
    val educationFileName: String ) {

    // Start and end dates begin empty
    constructor(
        patientId: String,
        sickLeaveId: String,
        sickLeaveDateTime: String,
        signedDateTime: String,
        DOHStatus: String,
        locationName: String,
        educationFileName: String
    ) : this(
        patientId,
        "",
        "",
        sickLeaveId,
        sickLeaveDateTime,
        signedDateTime,
        DOHStatus,
        locationName,
        educationFileName
    )
}
