/*
 * RecyclerView holder that inflates its own row in its constructor and binds a
 * ClubVaccineUserInformation against the club's ClubVaccineConfiguration. bind clears and refills
 * the dose rows, one inflated cell per dose. It then sets each action button through show, which
 * sets the button's visibility, label and click listener in one step. Every click reports back to
 * the VaccineListener with the record, the dose or a URL.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * Binds one member's vaccination record: name, appointment, the doses (each with its edit button)
 * and the buttons of the actions the record and the configuration allow; every bind sets all views.
 */
class VaccineInfoHolder(
    private val inflater: LayoutInflater,
    parent: ViewGroup,
    private val context: Activity,
    private val colorClub: String,
    private val options: DisplayImageOptions,
    private val listener: VaccineListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_vaccine_info_cell, parent, false)) {
    /**
     * Every view is nullable and every use goes through ?., so a view missing from the layout is
     * skipped.
     */
    private val parentLayout: ViewGroup? = itemView.findViewById(R.id.parentLayout)
    private val title1: TextView? = itemView.findViewById(R.id.title1)
    private val title2: TextView? = itemView.findViewById(R.id.title2)
    private val doseList: LinearLayout? = itemView.findViewById(R.id.doseList)
    private val registerVaccine: Button? = itemView.findViewById(R.id.registerVaccine)
    private val registerDate: Button? = itemView.findViewById(R.id.registerDate)
    private val registerCert: Button? = itemView.findViewById(R.id.registerCert)
    private val registerIsVaccine: Button? = itemView.findViewById(R.id.registerIsVaccine)
    private val deleteAll: Button? = itemView.findViewById(R.id.deleteAll)
    private val showCert: Button? = itemView.findViewById(R.id.showCert)
    private val image: ImageView? = itemView.findViewById(R.id.image)

    fun bind(info: ClubVaccineUserInformation, configuration: ClubVaccineConfiguration) {
        Utils.setColor(parentLayout, colorClub)
        title1?.text = info.name
        title2?.text = info.appointment
        // title2 is hidden when the appointment is null or empty.
        title2?.visibility = if (TextUtils.isEmpty(info.appointment)) View.GONE else View.VISIBLE
        // Clearing first keeps a recycled row from showing the previous record's doses.
        doseList?.removeAllViews()
        // A null doses list adds no rows.
        info.doses?.forEach { dose ->
            val row = inflater.inflate(R.layout.item_vaccine_dose_cell, doseList, false)
            // The format string receives the dose's name, brand and detail in that order.
            row.findViewById<TextView>(R.id.doseText)?.text =
                context.getString(R.string.vaccine_dose_format, dose.name, dose.brand, dose.detail)
            val edit = row.findViewById<Button>(R.id.editDose)
            edit?.text = configuration.labelEditButton
            // The edit callback gets both the dose and the record it belongs to.
            edit?.setOnClickListener { listener.onEditDose(dose, info) }
            doseList?.addView(row)
        }
        // Register and appointment are for the next dose, when the configuration knows it.
        val next = configuration.findDoseNextUser(info.nextDoseId)
        // Label traced: the configured label "Register" with a next dose named "Second" gives
        // "Register Second". With no next dose the button is hidden, so its text is never seen.
        show(registerVaccine, next != null, "${configuration.labelRegisterVaccine} ${next?.name}") { listener.onRegisterVaccine(info) }
        show(registerDate, next != null, configuration.labelRegisterDateVaccine) { listener.onRegiterDate(info) }
        // Shown when Utils.checkShowServiceField accepts the configuration's gov-card flag.
        show(registerCert, Utils.checkShowServiceField(configuration.showRegisterGovCard), configuration.labelRegisterGovCard) {
            listener.onRegisterDigitalCert(info)
        }
        // The opposite check: shown when the record's isVaccinated value is not accepted by
        // checkShowServiceField.
        show(registerIsVaccine, !Utils.checkShowServiceField(info.isVaccinated), configuration.labelIsVaccine) {
            listener.onRegisterIsVaccine(info)
        }
        // Shown only when the record has at least one dose.
        show(deleteAll, !info.doses.isNullOrEmpty(), configuration.labelDeleteAllButton) { listener.onDeleteAllDoses(info) }
        show(showCert, !TextUtils.isEmpty(info.certificateUrl), configuration.labelShowDigitalCertified) {
            listener.onShowURL(info.certificateUrl)
        }
        // The sample of the certificate the club asks for.
        val sample = configuration.imageSampleDigital
        // An empty or null sample hides the image, and the load below runs only when there is a
        // sample.
        image?.visibility = if (TextUtils.isEmpty(sample)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(sample)) ImageLoader.getInstance().displayImage(sample, image, options)
        image?.setOnClickListener { listener.onShowImage(sample) }
    }

    /**
     * Visibility, text and listener are set on every call, even for a hidden button, so no
     * recycled button keeps an earlier record's state.
     */
    private fun show(button: Button?, visible: Boolean, text: String?, action: () -> Unit) {
        button?.visibility = if (visible) View.VISIBLE else View.GONE
        button?.text = text
        button?.setOnClickListener { action() }
    }
}
