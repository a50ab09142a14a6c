package app.network.api

import app.challenge2.GeneralResponseModel
import retrofit2.http.GET
import wallet.WalletResponse

/**
 * The FitCoins wallet, served through the public client.
 */
interface WalletApi {

    @GET("api/wallet/get-wallet")
    suspend fun getWallet(): GeneralResponseModel<WalletResponse>
}
