/*
 * Binds one ClubRaffleMyReservation to a reservation row. The constructor looks up the views once.
 * setData applies the club colour and starts loading the icon URL through Universal Image Loader's
 * shared instance, using a listener that is handed the row's progress bar. It then fills the two
 * text lines and forwards delete taps to the OnItemListener.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

class RaffleMyReservationCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var parentLayout: ViewGroup?
    var title1: TextView?
    var title2: TextView?
    var icon: ImageView?
    var progress: ProgressBar?
    var delete: Button?

    init {
        parentLayout = itemView.findViewById(R.id.parent_layout)
        title1 = itemView.findViewById(R.id.title1)
        title2 = itemView.findViewById(R.id.title2)
        icon = itemView.findViewById(R.id.image)
        progress = itemView.findViewById(R.id.progress)
        delete = itemView.findViewById(R.id.delete)
    }

    /**
     * The caller supplies the image options, so every row can share one DisplayImageOptions
     * instance.
     */
    fun setData(options: DisplayImageOptions, colorClub: String, cell: ClubRaffleMyReservation, itemClick: OnItemListener) {
        Utils.setColor(parentLayout, colorClub)
        //Icon
        ImageLoader.getInstance().displayImage(cell.icon, icon, options, ClubSimpleImageLoadingListener(progress))
        // The service name goes in the second line and the formatted element in the first.
        title2?.text = cell.nameService
        title1?.text = cell.elementFormat
        // Delete is the only clickable control, and the row itself has no click handler.
        delete?.setOnClickListener { itemClick.onItemDeleted(cell) }
    }

    /**
     * The parameter is nullable, but this holder always passes its bound cell.
     */
    interface OnItemListener {
        fun onItemDeleted(model: ClubRaffleMyReservation?)
    }
}
