/*
 * Response envelope: Gson reads the JSON "data" field into checkForm, beside msg and success.
 */
package app.callform

import com.google.gson.annotations.SerializedName


data class CheckFormResponse(
    @SerializedName("data")
    val checkForm: CheckForm,
    val msg: String,
    val success: Boolean
)
