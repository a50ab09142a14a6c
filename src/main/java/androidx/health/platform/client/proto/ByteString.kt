package androidx.health.platform.client.proto

/** Health Connect's shaded copy of protobuf's ByteString, under the real protobuf class. */
typealias ByteString = com.google.protobuf.ByteString
