/*
 * Declares the callbacks a vaccine information row raises. Five receive the row's
 * ClubVaccineUserInformation, onEditDose gets a dose and information that may both be null, and
 * two receive a URL string. FragmentVaccineViewAdapter implements it and relays each call
 * unchanged.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserDose
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation

interface VaccineListener {
    fun onRegisterVaccine(info: ClubVaccineUserInformation)
    fun onRegiterDate(info: ClubVaccineUserInformation)
    fun onRegisterDigitalCert(info: ClubVaccineUserInformation)
    fun onRegisterIsVaccine(info: ClubVaccineUserInformation)
    fun onDeleteAllDoses(info: ClubVaccineUserInformation)
    fun onEditDose(dose: ClubVaccineUserDose?, info: ClubVaccineUserInformation?)
    fun onShowURL(url: String)
    fun onShowImage(url: String)
}
