/*
 * Holds a report status source, exposed read-only as walletRepo.
 */
package app.wallet

import app.health.repo.ReportStatusSource

class WalletHolder(val walletRepo: ReportStatusSource)
