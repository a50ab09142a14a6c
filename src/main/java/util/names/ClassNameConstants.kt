/*
 * Holds the canonical names of PrimaryClass and SecondaryClass, computed once at initialization.
 */
package util.names

import targets.PrimaryClass
import targets.SecondaryClass

object ClassNameConstants {
    val primaryClassName: String = PrimaryClass::class.java.canonicalName as String
    val secondaryClassName: String = SecondaryClass::class.java.canonicalName as String
}
