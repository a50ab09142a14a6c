package serialization

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/** Finds kotlinx.serialization serializers for Java reflection types. */
object SerializerLookup {

    /**
     * The serializer for [type] in [module]. With [failOnMissing] a type that has none throws
     * SerializationException; without it the result is null.
     */
    @JvmStatic
    fun serializerByJavaType(module: SerializersModule, type: Type, failOnMissing: Boolean): KSerializer<Any>? =
        if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)

    /** The class [type] is built on: a parameterized type's raw class, a wildcard's upper bound's. */
    @JvmStatic
    fun rootClass(type: Type): Class<*> =
        when (type) {
            is Class<*> -> if (type.isArray) rootClass(type.componentType) else type
            is ParameterizedType -> rootClass(type.rawType)
            is WildcardType -> rootClass(type.upperBounds.first())
            is GenericArrayType -> rootClass(type.genericComponentType)
            else -> throw IllegalArgumentException("typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual type is $type ${type::class}")
        }
}
