package mapper

import app.model4.TermsAndConditions
import model.TermsRequest
import terms.TermAndConditionNetworkRequest
import terms.TermsAndConditionsMainResponse

/** The consent as the terms API takes it. */
fun TermsRequest.toNetworkRequest(): TermAndConditionNetworkRequest =
    TermAndConditionNetworkRequest(teleConcent = teleConcent)

/** The accepted terms' text as the terms screen shows it. */
fun TermsAndConditionsMainResponse.toModel(): TermsAndConditions =
    TermsAndConditions(teamsTemp = teamsTemp)
