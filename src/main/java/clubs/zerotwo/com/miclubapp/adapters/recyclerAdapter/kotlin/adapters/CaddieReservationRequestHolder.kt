/*
 * Binds one caddie reservation request into a list row. The row shows the state text, a line with
 * club, service and element, the date and hour, a colored state strip, and a choice of cancel and
 * pay buttons. The init block looks up every view once. setData then runs on each bind and
 * replaces the click handlers, strip color and button visibility, so a recycled row shows only its
 * current request. Taps are passed with the bound request to the OnItemListener, and a null
 * listener makes every tap do nothing.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubBaseHolder
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest

class CaddieReservationRequestHolder(itemView: View) : ClubBaseHolder(itemView) {
    private val parentLayout: ViewGroup
    private val parentText: ViewGroup
    private val text: TextView
    private val text2: TextView
    private val text3: TextView
    private val cancel: Button
    private val pay: Button
    /**
     * Strip whose background color is chosen from the request's state.
     */
    private val colorState: ViewGroup

    /**
     * One callback for each tappable area: the text block, the cancel button and the pay button.
     */
    interface OnItemListener {
        fun onElementSelected(module: CaddiesReservationRequest?)
        fun onCancelSelected(module: CaddiesReservationRequest?)
        fun onPaySelected(module: CaddiesReservationRequest?)
    }

    /**
     * colorClub tints parentLayout through Utils.setColor and also colors the strip for
     * EsperandoCaddie and unknown states.
     */
    fun setData(colorClub: String?, module: CaddiesReservationRequest, listener: OnItemListener?) {
        Utils.setColor(parentLayout, colorClub)
        text.text = module.stateText
        // For example, club "A", service "Golf" and element "Hoyo 1" give "A\nGolf - Hoyo 1 ". A
        // null or empty club name drops the first line.
        val nameClub: String = if (module.nameClub != null && !module.nameClub.isEmpty()) "${module.nameClub}\n" else ""
        text3.text = nameClub + module.nameService + " - " + module.nameElement + " "
        // Date and hour are joined by two spaces.
        text2.text = module.date + "  " + module.hour
        // Every bind installs new lambdas that capture this module, so the old handlers are
        // replaced rather than stacked.
        parentText.setOnClickListener {
            if (listener != null) listener.onElementSelected(module)
        }
        cancel.setOnClickListener {
            if (listener != null) listener.onCancelSelected(module)
        }
        pay.setOnClickListener {
            if (listener != null) listener.onPaySelected(module)
        }
        // State names match case-insensitively; only PendientePago shows the pay button, and
        // any other state, also a null or empty one, hides both buttons, so a recycled row keeps
        // nothing of the previous request.
        if (module.state.equals("Confirmada", ignoreCase = true)) {
            colorState.setBackgroundColor(Color.parseColor("#37FF00"))
            cancel.visibility = View.VISIBLE
            pay.visibility = View.GONE
        } else if (module.state.equals("EsperandoCaddie", ignoreCase = true)) {
            // Color.parseColor throws on a null or malformed colorClub, so these branches need
            // a valid club color string.
            colorState.setBackgroundColor(Color.parseColor(colorClub))
            cancel.visibility = View.VISIBLE
            pay.visibility = View.GONE
        } else if (module.state.equals("PendientePago", ignoreCase = true)) {
            colorState.setBackgroundColor(Color.parseColor("#FF0000"))
            cancel.visibility = View.VISIBLE
            pay.visibility = View.VISIBLE
        } else {
            colorState.setBackgroundColor(Color.parseColor(colorClub))
            cancel.visibility = View.GONE
            pay.visibility = View.GONE
        }
    }

    /**
     * Each of the eight ids must exist in the inflated layout, because every field is assigned
     * from it here.
     */
    init {
        parentLayout = itemView.findViewById(R.id.parentLayout)
        parentText = itemView.findViewById(R.id.parentText)
        text = itemView.findViewById(R.id.title1)
        text2 = itemView.findViewById(R.id.title2)
        text3 = itemView.findViewById(R.id.title3)
        cancel = itemView.findViewById(R.id.cancel)
        pay = itemView.findViewById(R.id.pay)
        colorState = itemView.findViewById(R.id.colorState)
    }
}
