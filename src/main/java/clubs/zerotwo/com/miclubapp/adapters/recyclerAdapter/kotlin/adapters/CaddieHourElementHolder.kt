/*
 * Fills one hour element's row: setData tints parentLayout with the club colour, writes the
 * element's name and routes a tap to the listener the caller passes in.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubBaseHolder
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement

/**
 * Row holder for one free element of the chosen hour; a tap on the row hands the element back.
 */
class CaddieHourElementHolder(itemView: View) : ClubBaseHolder(itemView) {
    /**
     * Both views are looked up once per holder and reused each time a recycled row is bound again.
     */
    private val parentLayout: ViewGroup = itemView.findViewById(R.id.parentLayout)
    private val title1: TextView = itemView.findViewById(R.id.title1)

    interface OnItemListener {
        fun onElementSelected(element: CaddiesRequestHourElement)
    }

    fun setData(colorClub: String?, element: CaddiesRequestHourElement, listener: OnItemListener) {
        Utils.setColor(parentLayout, colorClub)
        title1.text = element.name
        // Each bind replaces the click listener, so a recycled row reports the element it shows
        // now.
        parentLayout.setOnClickListener { listener.onElementSelected(element) }
    }
}
