package asn1

/** Bouncy Castle's ASN.1 types under the names the DN helpers in app.util2.AppUtils use. */
typealias Encodable = org.bouncycastle.asn1.ASN1Encodable

/** An ASN.1 object in its primitive form; [Primitive.fromByteArray] reads one from its encoding. */
typealias Primitive = org.bouncycastle.asn1.ASN1Primitive

/** An ASN.1 value that has a string form. */
typealias TextValue = org.bouncycastle.asn1.ASN1String

/** The ASN.1 UniversalString, written in hex form in a DN rather than as text. */
typealias UniversalText = org.bouncycastle.asn1.ASN1UniversalString
