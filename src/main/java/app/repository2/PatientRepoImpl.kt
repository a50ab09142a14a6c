/*
 * Implements FileSource on top of PatientApi. fetchFiles reads the insurance details list.
 * uploadFile turns a CreatePatientRequest and one file into multipart form parts and creates the
 * patient. downloadFile reads the patient details. Insurance DTOs are mapped by ComposeNavBuilder
 * and patient data by toDetailsModel. fetchFiles and downloadFile run in requestHandler.dependency
 * and turn every exception except cancellation into Result.Error with an ApiException chosen by
 * type, while uploadFile sends its call through handle with the same requestHandler. The class
 * holds no state beyond its two constructor dependencies.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import api2.PatientApi
import app.challenge2.GeneralResponseModel
import app.data.remote.FileSource
import app.flow.ComposeNavBuilder
import app.mapping.AppMappers
import app.model.Patient
import app.model4.CreatePatientInsuranceDetails
import app.model5.CreatePatientRequest
import app.persistent.PersistentList
import app.support.ApiExceptionMapper
import app.utils.isPdfFile
import app.util3.CommonHelpers
import app.util3.CommonHelpers.Companion.convertDateFormat
import app.utils2.toPlacement
import app.health2.MessageModel
import ae.torvevik.core.exception.ErrorType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import patientdetails.toDetailsModel
import result.Result
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import java.io.File
import java.util.concurrent.CancellationException

/**
 * requestHandler supplies both the coroutine context the calls run in and the conversion of
 * HttpException into ApiException.
 */
class PatientRepoImpl(
    private val service: PatientApi,
    private val requestHandler: ApiExceptionMapper
) : FileSource {

    override suspend fun fetchFiles():
            Result<PersistentList<CreatePatientInsuranceDetails>> {

        // The network call and the mapping run in requestHandler.dependency whatever context the
        // caller is in, and the result comes back to the caller's context.
        return withContext(
            requestHandler.dependency
        ) {
            try {
                val response =
                    service.getInsuranceDetails()

                // Each DTO becomes exactly one CreatePatientInsuranceDetails, so count and order
                // follow the response, and an empty data list gives Success with an empty
                // PersistentList.
                Result.Success(

                    AppMappers
                        .asPersistentList(

                            response.data

                                .map { dto ->
                                    ComposeNavBuilder
                                        .toCreatePatientInsuranceDetails(dto)
                                }
                        )
                )

            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so it must be caught before the
                // catch-all. Without this branch a cancelled call would be reported as
                // Result.Error, and the coroutine would not stop.
                throw e

            } catch (e: Exception) {

                // Checked in this order: a bad response body gives SerializationError, an HTTP
                // error status gives whatever requestHandler.toApiException returns, a DNS or
                // certificate path failure gives UnknownHost, a socket timeout gives Timeout, and
                // anything else gives Unknown. All branches except HTTP keep the exception's
                // message.
                Result.Error(

                    when (e) {

                        is SerializationException ->
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message
                            )

                        is HttpException ->
                            requestHandler.toApiException(e)

                        is java.net.UnknownHostException,
                        is java.security.cert.CertPathValidatorException ->
                            ApiException(
                                errorType = ErrorType.UnknownHost,
                                message = e.message
                            )

                        is java.net.SocketTimeoutException ->
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message
                            )

                        else ->
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message
                            )
                    }
                )
            }
        }
    }

    /**
     * All form parts are built on the caller's coroutine before handle is entered. asRequestBody
     * does not read the file here; its bytes are read only when the body is written during the
     * request.
     */
    override suspend fun uploadFile(
        file: File,
        createPatientRequest: CreatePatientRequest
    ): Result<Patient> {
        // Any file that is not a PDF is labelled image/jpeg, whatever its real format. The same
        // isPdfFile check picks the extension below.
        val mediaType = if (file.isPdfFile()) {
            "application/pdf".toMediaTypeOrNull()
        } else {
            "image/jpeg".toMediaTypeOrNull()
        }

        val requestFile = file.asRequestBody(mediaType)

        // Underscores become hyphens and an extension matching the media type is appended. For
        // example, id_front becomes id-front.jpeg, or id-front.pdf for a PDF.
        val fileName = file.name.replace('_', '-')
        val finalFileName = if (file.isPdfFile()) {
            "$fileName.pdf"
        } else {
            "$fileName.jpeg"
        }

        // Example of the fallbacks below: with fName and lName blank and fullName "first second
        // third", the first name is "first" and the last name is "second". A fullName of just
        // "first" gives "first" for both. A blank fullName gives empty strings.
        val firstName = createPatientRequest.fName
        val fullName = createPatientRequest.fullName

        // A blank first name is taken from the first word of the full name
        val firstNameFinal =
            (if (firstName.isBlank()) (if (!fullName.isBlank()) fullName.split(
                " "
            ).getOrNull(0)
                ?: "" else "") else firstName)

        // A blank last name is taken from the second word of the full name, else the first
        val lastName = createPatientRequest.lName
        // The split is on single spaces only. "first  second" has an empty second word and so
        // gives an empty last name, and a leading space gives an empty first name.
        val lastNameFinal = if (lastName.isBlank())
            (if (!fullName.isBlank()) (fullName.split(" ").getOrNull(1) ?: fullName.split(" ").getOrNull(0) ?: "") else "")
        else lastName

        // Each text field becomes its own body typed multipart/form-data, and each is passed as a
        // separate named argument to createPatient below.
        val emiratesIdBody = createPatientRequest.emiratesId.toRequestBody(MultipartBody.FORM)
        val firstNameBody = firstNameFinal.toRequestBody(MultipartBody.FORM)
        val lastNameBody = lastNameFinal.toRequestBody(MultipartBody.FORM)
        // fullName is sent exactly as given, even when the first or last name was derived from it.
        val fullNameBody = fullName.toRequestBody(MultipartBody.FORM)
        val phoneNoBody = createPatientRequest.mobile.toRequestBody(MultipartBody.FORM)
        val emailBody = createPatientRequest.email.toRequestBody(MultipartBody.FORM)
        val genderBody = createPatientRequest.gender.toRequestBody(MultipartBody.FORM)
        // The date of birth goes through convertDateFormat with the patterns MM/dd/yyyy and
        // dd-MM-yyyy, and the string it returns becomes the dob part.
        val birthDateBody = createPatientRequest.dob.convertDateFormat(
            "MM/dd/yyyy",
            "dd-MM-yyyy"
        ).toRequestBody(MultipartBody.FORM)
        val maritalStatusBody = createPatientRequest.maritalStatus.toRequestBody(MultipartBody.FORM)
        val languageBody = createPatientRequest.languageCode.toRequestBody(MultipartBody.FORM)
        val insuranceTypeBody = createPatientRequest.addType.toRequestBody(MultipartBody.FORM)
        val addressLine1Body = createPatientRequest.addLine.toRequestBody(MultipartBody.FORM)
        // City and state are sent with one space appended, so an empty value goes out as a single
        // space rather than an empty part.
        val cityBody = "${createPatientRequest.addCity} ".toRequestBody(MultipartBody.FORM)
        val stateBody = "${createPatientRequest.addState} ".toRequestBody(MultipartBody.FORM)
        val countryBody = createPatientRequest.addCountry.toRequestBody(MultipartBody.FORM)
        val insuranceCompanyNameBody =
            createPatientRequest.insuranceCompanyName.toRequestBody(MultipartBody.FORM)
        // The one file is sent as the form part named eidFront, carrying the rewritten file name
        // and the media type chosen above.
        val eidFrontPart = MultipartBody.Part.createFormData(
            "eidFront", finalFileName, requestFile
        )

        // handle wraps the createPatient call. The response's data is turned into a Patient by
        // toDetailsModel.
        return handle(requestHandler) {
            Result.Success(
                service.createPatient(
                    emiratesId = emiratesIdBody,
                    firstName = firstNameBody,
                    lastName = lastNameBody,
                    fullName = fullNameBody,
                    mobile = phoneNoBody,
                    email = emailBody,
                    gender = genderBody,
                    dob = birthDateBody,
                    maritalStatus = maritalStatusBody,
                    languageCode = languageBody,
                    addType = insuranceTypeBody,
                    addLine = addressLine1Body,
                    addCity = cityBody,
                    addState = stateBody,
                    addCountry = countryBody,
                    insuranceCompanyName = insuranceCompanyNameBody,
                    file = eidFrontPart
                ).data.toDetailsModel(),
            )
        }
    }


    /**
     * Same context switch and error mapping as fetchFiles, applied to getPatientDetails, whose
     * data toDetailsModel converts into a single Patient.
     */
    override suspend fun downloadFile(): Result<Patient> {
        return withContext(requestHandler.dependency) {
            try {
                Result.Success(
                    service.getPatientDetails().data.toDetailsModel()
                )
            } catch (e: CancellationException) {
                // Rethrown before the catch-all so that cancellation still stops the coroutine
                // instead of becoming Result.Error.
                throw e
            } catch (e: Exception) {

                // Same exception-to-ApiException mapping and order as in fetchFiles, so a change
                // to one should be matched in the other.
                Result.Error(
                    when (e) {

                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message
                            )
                        }

                        is HttpException -> {
                            requestHandler.toApiException(e)
                        }

                        is java.net.UnknownHostException,
                        is java.security.cert.CertPathValidatorException -> {
                            ApiException(
                                errorType = ErrorType.UnknownHost,
                                message = e.message
                            )
                        }

                        is java.net.SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message
                            )
                        }
                    }
                )
            }
        }
    }

}
