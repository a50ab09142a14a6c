/*
 * One wallet challenge; Wallet compares its Double achieved and target to count completions.
 */
package app.wallet2

data class WalletChallenge(
    val challengeId : String,
    val achieved : Double,
    val target : Double,
    val challengeType : String,
    val challengeName : String,
    val melreTiaEarned: Int,
    val icons : String
)
