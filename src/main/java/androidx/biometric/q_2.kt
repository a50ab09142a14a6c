package androidx.biometric

/** The shrunk name of kotlinx.serialization's [SerializersModule]: `q_2` = the module serializers are looked up in. */
typealias q_2 = kotlinx.serialization.modules.SerializersModule
