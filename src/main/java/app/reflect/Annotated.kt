/*
 * Declares a parameterless class annotation that is kept at runtime and included in generated
 * documentation.
 */
package app.reflect

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class Annotated
