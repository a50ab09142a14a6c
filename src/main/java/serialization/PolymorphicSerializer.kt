/*
 * Builds the descriptor for an open polymorphic value of baseClass, once and only on first use.
 * The descriptor has two elements: a string "type" and a contextual "value" named after the base
 * class's simple name. It is wrapped in a ContextDescriptor bound to baseClass.
 */
package serialization

import app.serial.descriptors.ContextDescriptor
import app.serial.descriptors.EmptyBuilder
import app.serial.descriptors.PolymorphicKind
import app.serial.descriptors.SerialDescriptor
import app.serial.descriptors.SerialKind
import app.serial.descriptors.buildSerialDescriptor
import kotlin.reflect.KClass
import serialization.internal.AbstractPolymorphicSerializer
import serialization.internal.StringSerializer

public class PolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    private val visibility: List<Annotation> = emptyList()
    /**
     * PUBLICATION mode may run the builder more than once under concurrent first access, but every
     * caller receives the first stored result.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextDescriptor(
            buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, emptyArray()) {
                element("type", StringSerializer.descriptor)
                // simpleName is null for anonymous classes, so the name then ends in "<null>".
                element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                    SerialKind.ContextualKind,emptyArray(),EmptyBuilder.builder))
                this.annotations = visibility
            },
            baseClass
        )
    }

    override fun toString(): String  = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
