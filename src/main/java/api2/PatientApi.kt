/*
 * Declares patient endpoints for Retrofit: insurance details, multipart patient creation and a
 * detail fetch. Results arrive inside GeneralResponseModel, and creation and detail fetch decode
 * into the same PatientResponse type.
 */
package api2

import app.challenge2.GeneralResponseModel
import app.networking.response.CreatePatientInsuranceDetailsResponse
import app.networking.response.PatientResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PatientApi {

    @GET("vcp-v2/api/patient/insurance/details")
    suspend fun getInsuranceDetails(): GeneralResponseModel<List<CreatePatientInsuranceDetailsResponse>>

    /**
     * Each field becomes its own multipart part, named by its annotation string, so the caller
     * must wrap every value in a RequestBody; the file part supplies its own part name and
     * filename through MultipartBody.Part.
     */
    @Multipart
    @POST("vcp-v2/api/patient/create")
    suspend fun createPatient(
        @Part("emiratesId") emiratesId: RequestBody,
        @Part("fName") firstName: RequestBody,
        @Part("lName") lastName: RequestBody,
        @Part("fullName") fullName: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("email") email: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("maritalStatus") maritalStatus: RequestBody,
        @Part("languageCode") languageCode: RequestBody,
        @Part("addType") addType: RequestBody,
        @Part("addLine") addLine: RequestBody,
        @Part("addCity") addCity: RequestBody,
        @Part("addState") addState: RequestBody,
        @Part("addCountry") addCountry: RequestBody,
        @Part("insuranceCompanyName") insuranceCompanyName: RequestBody,
        @Part file: MultipartBody.Part
    ): GeneralResponseModel<PatientResponse>


    @POST("vcp-v2/api/patient/get-details")
    suspend fun getPatientDetails(): GeneralResponseModel<PatientResponse>

}
