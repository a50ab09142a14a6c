/*
 * Connects Retrofit's converter hooks to kotlinx.serialization. For each declared Java Type it
 * looks up a serializer in the Json's serializers module, then decodes response bodies or encodes
 * request bodies with it. Instances come only from create.
 */
package app.network.converter

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter that reads and writes bodies as JSON through kotlinx.serialization, with the
 * graph's shared Json. Request bodies are sent as contentType.
 */
class JsonConverterFactory private constructor(
    private val json: Json,
    private val contentType: MediaType,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // serializer(type) throws when the type has no serializer, so Retrofit fails while
        // building the converter rather than passing the type on to another factory.
        val serializer = json.serializersModule.serializer(type)
        // use closes the body after it is read in full, even if decoding throws.
        return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        @Suppress("UNCHECKED_CAST")
        val serializer = json.serializersModule.serializer(type) as KSerializer<Any?>
        return Converter<Any?, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(contentType) }
    }

    companion object {
        @JvmStatic
        fun create(json: Json, contentType: MediaType): Converter.Factory = JsonConverterFactory(json, contentType)
    }
}
