/*
 * Two event kinds, each carrying a string callback and a persistent list: marital status options,
 * or insurance details paired with onLanguageSelected.
 */
package healthcare.state

import app.model4.CreatePatientInsuranceDetails
import kotlinx.collections.immutable.PersistentList

sealed class HealthCareEvent{
    class MaritalStatusEvent(
        val onMaritalStatusChange: ((String) -> Unit),
        val maritalStatusList: PersistentList<String>
    ): HealthCareEvent()

    class InsuranceDetailsEvent(
        val onLanguageSelected: ((String) -> Unit),
        val insuranceDetails: PersistentList<CreatePatientInsuranceDetails>
    ): HealthCareEvent()

}
