/*
 * Builds descriptors along one shared path: reject a blank name, run the caller's lambda on a
 * fresh ClassSerialDescriptorBuilder, then hand SerialDescriptorImpl the name, a kind, the count
 * of element names the lambda added, and the type parameters. The class variant fixes ClassKind.
 */
package app.serial.descriptors

@Suppress("FunctionName")
public fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName).apply(builder)
    return SerialDescriptorImpl(serialName, StructureKind.ClassKind,
        sdBuilder.elementNames.size, typeParameters.asList(), sdBuilder)
}

@Suppress("FunctionName")
public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // Passing ClassKind here throws IllegalArgumentException, so class descriptors come only from
    // buildClassSerialDescriptor.
    require(kind !is StructureKind.ClassKind) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName).apply(builder)
    return SerialDescriptorImpl(serialName, kind,
        sdBuilder.elementNames.size, typeParameters.asList(), sdBuilder)
}
