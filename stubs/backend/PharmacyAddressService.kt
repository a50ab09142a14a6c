// Part of the backend stand-in (see BackendStub.kt): stands in for the pharmacy API's adding of
// addresses (AddressApi getCities, getAddressTypes, addAddressType, addAddress): the cities and
// address types an address is made of, and the new address kept with the user's others.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The cities and the default address types come from the seed's `pharmacyAddress`; the types a
 * user adds are kept per user, and added addresses go into [PharmacyService]'s list of the user's
 * addresses (so the listing, primary and delete see them).
 */
class PharmacyAddressService(
    private val accounts: AccountService,
    private val pharmacy: PharmacyService,
    seed: SeedData,
) {

    private val section = seed.section("pharmacyAddress")
    private val cities = section.list("cities")
    private val defaultTypes = section.list("addressTypes")

    /** Per user id, the address types the user added (AddressTypeItemResponse shape). */
    private val customTypes = HashMap<String, MutableList<JsonObject>>()

    fun register(stub: BackendStub) {
        stub.route("GET", "$ROOT/api/address/get-cities", ::cities)
        stub.route("GET", "$ROOT/api/address/get-address-types", ::addressTypes)
        stub.route("POST", "$ROOT/api/address/add-address-type", ::addAddressType)
        stub.route("POST", "$ROOT/api/address/add-address", ::addAddress)
    }

    /** The seed's cities (CityNetworkResponse). */
    private fun cities(call: StubCall): StubReply {
        accounts.requireUser(call)
        return StubReply(JsonArray(cities))
    }

    /** The default address types, then the user's own (AddressTypeItemResponse). */
    private fun addressTypes(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        return StubReply(JsonArray(types(user.id)))
    }

    /** Adds a type of the user's own (AddAddressTypeNetworkRequest: type); a name already there is refused. */
    private fun addAddressType(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val name = call.requireString("type").trim()
        if (name.isEmpty()) throw StubHttpError(400, "type is required")
        if (types(user.id).any { it.text("type").equals(name, ignoreCase = true) }) {
            throw StubHttpError(409, "This address type already exists")
        }
        val id = (types(user.id).maxOfOrNull { it.text("id")?.toLongOrNull() ?: 0L } ?: 0L) + 1
        customTypes.getOrPut(user.id) { mutableListOf() }.add(buildJsonObject {
            put("id", id)
            put("type", name)
            put("iconUrl", "")
            put("isCustomType", true)
        })
        return StubReply(message = "Address type added")
    }

    /**
     * Adds an address (CreateAddressNetworkRequest) to the user's list and answers it
     * (AddressNetworkResponse): the first line and a known city are required; a primary one takes
     * the mark from the others.
     */
    private fun addAddress(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val lineOne = call.string("addressLineOne").orEmpty().trim()
        if (lineOne.isEmpty()) throw StubHttpError(400, "addressLineOne is required")
        val city = cities.firstOrNull { it.text("id") == call.string("city") }
            ?: throw StubHttpError(400, "Unknown city")
        val typeName = call.string("addressType").orEmpty()
        val type = types(user.id).firstOrNull { it.text("type") == typeName }
        val addresses = pharmacy.addressesOf(user.id)
        val primary = call.boolean("isPrimary") == true
        if (primary) addresses.forEach { it["isPrimary"] = JsonPrimitive(false) }
        val id = (addresses.maxOfOrNull { it.text("addressIdEntity")?.toIntOrNull() ?: 0 } ?: 0) + 1
        val address = buildJsonObject {
            put("addressIdEntity", id)
            put("addressId", id.toString())
            put("addressLineOne", lineOne)
            put("addressLineTwo", call.string("addressLineTwo").orEmpty())
            put("cityName", city.text("name"))
            put("cityId", city.text("id"))
            put("latitude", call.string("latitude").orEmpty())
            put("longitude", call.string("longitude").orEmpty())
            put("googleAddress", call.string("googleLocation").orEmpty())
            put("zipCode", call.string("zipCode").orEmpty())
            put("isPrimary", primary)
            put("addressType", typeName)
            put("addressTypeId", type?.text("id").orEmpty())
            put("id", id)
            put("text", typeName)
            put("type", typeName)
        }
        addresses.add(address.toMutableMap())
        return StubReply(address, message = "Address added")
    }

    private fun types(userId: String): List<JsonObject> = defaultTypes + customTypes[userId].orEmpty()

    private fun Map<String, JsonElement>.text(key: String): String? = (this[key] as? JsonPrimitive)?.content

    private companion object {
        const val ROOT = "/pharmacy"
    }
}
