/*
 * Structure kinds, each a singleton SerialKind that inherits the name-based toString and hashCode.
 */
package app.serial.descriptors

public sealed class StructureKind : SerialKind()
{
    public object ClassKind : StructureKind()

    public object ListKind : StructureKind()

    public object MapKind : StructureKind()

    public object ObjectKind : StructureKind()
}
