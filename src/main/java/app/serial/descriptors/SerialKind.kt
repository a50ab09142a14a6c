/*
 * Closed set of kind singletons whose toString is the simple class name and whose hashCode is that
 * name's hash.
 */
package app.serial.descriptors

public sealed class SerialKind
{
    public object ContextualKind : SerialKind()
    public object PolymorphicKind : SerialKind()

    final override fun toString(): String
    {
        return this::class.simpleName!!
    }

    final override fun hashCode(): Int = toString().hashCode()
}
