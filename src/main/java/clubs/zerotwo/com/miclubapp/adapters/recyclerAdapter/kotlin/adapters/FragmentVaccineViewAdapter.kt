/*
 * Feeds a RecyclerView with one VaccineInfoHolder row for each ClubVaccineUserInformation in list.
 * Each holder gets the activity, the club color and the image options, and the shared
 * configuration is passed to it on every bind. The adapter hands itself to each holder as its
 * VaccineListener and relays every callback unchanged to listenerHomeActions. list is assigned
 * from outside, and this class never notifies the RecyclerView of changes, so whoever sets it must
 * do that.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserDose
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation

import com.nostra13.universalimageloader.core.DisplayImageOptions

class FragmentVaccineViewAdapter(
    private val listenerHomeActions: VaccineListener,
    private val configuration: ClubVaccineConfiguration,
    private val context: Activity,
    private val colorClub: String,
    private val options: DisplayImageOptions
) : RecyclerView.Adapter<VaccineInfoHolder>(), VaccineListener {


    /**
     * Null and empty are treated alike: both give zero rows.
     */
    var list: List<ClubVaccineUserInformation>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineInfoHolder {
        // Se devuelve un VaccineInfoHolder con el inflater del padre
        // y este adaptador como listener
        val inflater = LayoutInflater.from(parent.context)
        // listener = this sends holder actions through the forwarding methods below rather than
        // straight to listenerHomeActions.
        return VaccineInfoHolder(
            inflater,
            parent,
            this.context,
            this.colorClub,
            options,
            listener = this
        )
    }

    // Se le pasa el objeto que contiene los datos y
    // se setean los valores a la vista
    override fun onBindViewHolder(holder: VaccineInfoHolder, position: Int) {
        // position is used directly as an index, so it must stay below the size of list.
        if (list != null && list!!.size > 0) {
            val info = this.list!![position]
            holder.bind(info, configuration)
        }
    }

    override fun getItemCount(): Int {
        // A list of 3 entries gives 3 rows, and a null or empty list gives 0.
        return if (list != null && list!!.size > 0) this.list!!.size
        else 0
    }

    /**
     * This override and the next three only call super and add no behavior.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: VaccineInfoHolder) {
        super.onViewDetachedFromWindow(holder)
    }


    override fun onViewAttachedToWindow(holder: VaccineInfoHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewRecycled(holder: VaccineInfoHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Each VaccineListener method below passes its arguments to listenerHomeActions as received.
     */
    override fun onRegisterVaccine(info: ClubVaccineUserInformation) {
        listenerHomeActions.onRegisterVaccine(info)
    }

    override fun onRegiterDate(info: ClubVaccineUserInformation) {
        listenerHomeActions.onRegiterDate(info)
    }

    override fun onRegisterDigitalCert(info: ClubVaccineUserInformation) {
        listenerHomeActions.onRegisterDigitalCert(info)
    }

    override fun onRegisterIsVaccine(info: ClubVaccineUserInformation) {
        listenerHomeActions.onRegisterIsVaccine(info)
    }

    override fun onDeleteAllDoses(info: ClubVaccineUserInformation) {
        listenerHomeActions.onDeleteAllDoses(info)
    }

    /**
     * dose and info may be null and are passed on without checks.
     */
    override fun onEditDose(dose: ClubVaccineUserDose?, info: ClubVaccineUserInformation?) {
        listenerHomeActions.onEditDose(dose, info)
    }

    override fun onShowURL(url: String) {
        listenerHomeActions.onShowURL(url)
    }

    override fun onShowImage(url: String) {
        listenerHomeActions.onShowImage(url)
    }

}
