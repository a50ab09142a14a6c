/*
 * Marks classes or type uses with a parameterless annotation kept at runtime.
 */
package serialization

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class SerializableMarker
