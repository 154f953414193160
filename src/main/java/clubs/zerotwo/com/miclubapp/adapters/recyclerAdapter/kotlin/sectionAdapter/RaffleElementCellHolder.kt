/*
 * Binds one ClubRaffleElement to a raffle row. The constructor looks up the row's views once. Each
 * setData call then applies the club colour, picks the background and subtitle from the turn
 * position and availability, and wires the row and delete taps to an OnItemListener. Every branch
 * sets the background, the subtitle and the delete visibility, so a recycled holder keeps nothing
 * from its previous element.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement

class RaffleElementCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The views are nullable because findViewById returns null when the id is missing from the
     * layout, so every later access uses a safe call.
     */
    var parentLayout: ViewGroup?
    var title1: TextView?
    var title2: TextView?
    var delete: ImageButton?

    init {
        parentLayout = itemView.findViewById(R.id.parent_layout)
        title1 = itemView.findViewById(R.id.title1)
        title2 = itemView.findViewById(R.id.title2)
        delete = itemView.findViewById(R.id.deleteButton)
    }

    fun setData(colorClub: String, cell: ClubRaffleElement, itemClick: OnItemListener) {
        Utils.setColor(parentLayout, colorClub)
        // Position 0 means the element has no turn yet: show its availability instead
        if (cell.positionTurn == 0) {
            // An available element gets a white background and its available label. Any other
            // element is greyed and shows its unavailable label, and delete is hidden since there
            // is no turn to remove.
            if (Utils.checkShowServiceField(cell.avalaible)) {
                parentLayout?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                title2?.text = cell.labelAvalaible
            } else {
                parentLayout?.setBackgroundColor(Color.parseColor("#e4e4e4"))
                title2?.text = cell.labelNoAvalaible
            }
            delete?.visibility = View.GONE
        } else {
            // An element holding a turn, for example positionTurn 3, shows "3" as its subtitle
            // with a visible delete button.
            parentLayout?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            delete?.visibility = View.VISIBLE
            title2?.text = cell.positionTurn.toString()
        }
        title1?.text = cell.elementName
        parentLayout?.setOnClickListener {
            // Taps on unavailable rows are swallowed, so onItemSelected only ever receives
            // available elements.
            if (Utils.checkShowServiceField(cell.avalaible)) {
                itemClick.onItemSelected(cell)
            }
        }
        delete?.setOnClickListener { itemClick.onItemDeleted(cell) }
    }

    /**
     * The parameters are declared nullable, but this holder always passes the bound non-null cell.
     */
    interface OnItemListener {
        fun onItemSelected(model: ClubRaffleElement?)
        fun onItemDeleted(model: ClubRaffleElement?)
    }
}
