package repository

import app.health2.MessageModel
import app.model2.Address
import app.model2.AddressTypeItem
import app.model2.CityListItem
import app.persistent.PersistentList
import domain.model.request.AddAddressType
import domain.model.request.CreateAddress
import domain.model.request.DeleteAddress
import domain.model.request.MakeAddressPrimary
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The user's delivery addresses on the pharmacy backend, with the cities and address types they
 * are picked from. Served by AddressRepoImp; every call reports failure as Result.Error.
 */
interface AddressRepository {
    suspend fun getCities(): Result<PersistentList<CityListItem>>

    suspend fun makeAddressPrimary(request: MakeAddressPrimary): Result<MessageModel>

    suspend fun getAddressTypes(): Result<PersistentList<AddressTypeItem>>

    suspend fun addAddressType(addAddressType: AddAddressType): Result<MessageModel>

    suspend fun addAddress(request: CreateAddress): Result<Address>

    suspend fun addressDeleted(request: DeleteAddress): Result<MessageModel>

    /** The user's saved addresses. */
    suspend fun getCountries(): Result<PersistentList<Address>>

    /** The user's saved addresses as a flow of one load (ManageAddressViewModel starts it). */
    fun getAddress(): Flow<Result<PersistentList<Address>>>
}
