package x500

/** One attribute of an X.500 name: its type (an object identifier) and its value. */
typealias TypeAndValue = org.bouncycastle.asn1.x500.AttributeTypeAndValue
