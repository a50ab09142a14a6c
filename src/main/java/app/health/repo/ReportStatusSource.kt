package app.health.repo

import app.wallet2.Wallet
import result.Result

/**
 * The user's wallet (FitCoins balance and history) as the wallet screen shows it;
 * WalletRepositoryImpl loads it.
 */
interface ReportStatusSource {
    suspend fun fetchStatus(): Result<Wallet>
}
