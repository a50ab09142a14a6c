/*
 * Value record pairing calories burned with melreTiaEarned and an icons string.
 */
package app.wallet2

data class WalletCalories(
    val burned : Int,
    val melreTiaEarned: Int,
    val icons : String
)
