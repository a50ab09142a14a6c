package convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The object's fields by their JSON names, as Gson writes them: how a model goes nested into a
 * request map (the pre-call details' hos_speciality_data).
 */
fun Any.toMap(): Map<String, Any?> {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any?>>() {}.type)
}
