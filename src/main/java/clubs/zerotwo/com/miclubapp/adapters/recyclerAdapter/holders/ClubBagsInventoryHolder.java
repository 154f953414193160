/*
 * Binds one bag-inventory line showing name, stock, observations and a requested count. Minus and
 * plus buttons are shown only when editing is enabled. The buttons send the BagInventory and its
 * index to the OnItemListener. This holder does not change itemsRequested itself, so the count
 * shown updates only when the caller changes it and binds again.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagInventory;

public class ClubBagsInventoryHolder extends ClubBaseHolder {

    ViewGroup parentText;
    TextView title1, title2, title3, title4;
    ImageButton minusButton, plusButton;
    LinearLayout editLinear;

    public ClubBagsInventoryHolder(View v) {
        super(v);
        parentText = (ViewGroup) v.findViewById(R.id.parentLayoutGroup);
        title1 =  (TextView) v.findViewById(R.id.title1);
        title2 = (TextView) v.findViewById(R.id.title2);
        title3 = (TextView) v.findViewById(R.id.title3);
        title4 = (TextView) v.findViewById(R.id.title4);
        minusButton = (ImageButton) v.findViewById(R.id.minus);
        plusButton = (ImageButton) v.findViewById(R.id.plus);
        editLinear = (LinearLayout) v.findViewById(R.id.editItemParent);
    }

    public void setData(String colorClub, final BagInventory module, final int index, final boolean isEnabled, final Context context,
                        final OnItemListener listener) {
        Utils.setColor(parentText, colorClub);
        // editLinear holds the minus and plus buttons; hiding it makes the row read-only.
        editLinear.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        // The stock value is appended directly after the localized label, with no separator added
        // here.
        title2.setText(context.getString(R.string.stock) + module.stock);
        title3.setText(module.observations);
        title1.setText(module.nameObject);

        String deliver = context.getString(R.string.delivery_count);
        String request = context.getString(R.string.count_requested);

        // The label is chosen by isEnabled, and String.format fills in itemsRequested. For
        // example, a format "Requested: %d" with 3 gives "Requested: 3". A specifier that does not
        // match the value's type throws IllegalFormatException.
        title4.setText(String.format(isEnabled ? deliver : request, module.itemsRequested));

        // Listeners are attached even when the buttons are hidden. The index passed is the one
        // given to setData, not looked up at click time.
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMinusButton(module, index);
                }
            }
        });

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlusButton(module, index);
                }
            }
        });
    }

    /**
     * Both callbacks receive the inventory item and its index in the caller's list.
     */
    public interface OnItemListener {
        void onMinusButton(BagInventory bag, int index);
        void onPlusButton(BagInventory bag, int index);
    }
}
