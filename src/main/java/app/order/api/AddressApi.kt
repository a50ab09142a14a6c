/*
 * Declares the Retrofit endpoints for the user's delivery addresses. Retrofit builds the
 * implementation and resolves each relative path against the client's base URL. Every call
 * suspends and returns its data inside GeneralResponseModel, so callers receive that envelope
 * rather than the bare data.
 */
package app.order.api

import app.challenge2.GeneralResponseModel
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import zennomex.request.AddAddressTypeNetworkRequest
import zennomex.request.CreateAddressNetworkRequest
import zennomex.request.DeleteAddressNetworkRequest
import zennomex.request.MakeAddressPrimaryNetworkRequest
import zennomex.response.AddressNetworkResponse
import zennomex.response.AddressTypeItemResponse
import zennomex.response.AddressTypeMainResponse
import zennomex.response.CityNetworkResponse

/**
 * The user's delivery addresses on the pharmacy backend, with the address types and cities they
 * are picked from.
 */
interface AddressApi {

    /**
     * Reads need no body, so they use GET. Every change is a POST with a request body.
     */
    @GET("api/address/get-addresses")
    suspend fun getAddresses(): GeneralResponseModel<List<AddressNetworkResponse>>

    @POST("api/address/add-address")
    suspend fun addAddress(@Body request: CreateAddressNetworkRequest): GeneralResponseModel<AddressNetworkResponse>

    /**
     * Only the outcome matters here, so the payload is kept as untyped JSON. It is nullable for a
     * reply that carries no data.
     */
    @POST("api/address/make-address-primary")
    suspend fun makeAddressPrimary(@Body request: MakeAddressPrimaryNetworkRequest): GeneralResponseModel<JsonElement?>

    @POST("api/address/delete-address")
    suspend fun deleteAddress(@Body request: DeleteAddressNetworkRequest): GeneralResponseModel<JsonElement?>

    @GET("api/address/get-address-types")
    suspend fun getAddressTypes(): GeneralResponseModel<List<AddressTypeItemResponse>>

    /**
     * Unlike getAddressTypes, this returns a single AddressTypeMainResponse, not a list of items.
     */
    @GET("api/address/get-address-type")
    suspend fun getAddressType(): GeneralResponseModel<AddressTypeMainResponse>

    @POST("api/address/add-address-type")
    suspend fun addAddressType(@Body request: AddAddressTypeNetworkRequest): GeneralResponseModel<JsonElement?>

    @GET("api/address/get-cities")
    suspend fun getCities(): GeneralResponseModel<List<CityNetworkResponse>>
}
