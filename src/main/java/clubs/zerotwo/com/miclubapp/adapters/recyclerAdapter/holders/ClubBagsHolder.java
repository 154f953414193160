/*
 * Binds one bag row in a RecyclerView, showing date, state, name and place and three action
 * buttons whose visibility comes from flags on the BagUser. Button labels come from
 * Utils.getStringText, which takes a localized default and the matching text the caller passes in.
 * Each of the four buttons sends the row's BagUser to its own OnItemListener callback. The
 * listener may be null, and then taps do nothing.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;

public class ClubBagsHolder extends ClubBaseHolder {

    ViewGroup parentText;
    TextView title1, title2, title3, title4;
    Button b1, b2, b3, b4;

    /**
     * Generic findViewById infers each view type from the field, so no casts are needed.
     */
    public ClubBagsHolder(View v) {
        super(v);
        parentText = v.findViewById(R.id.parentLayout);
        title1 =  v.findViewById(R.id.title1);
        title2 = v.findViewById(R.id.title2);
        title3 = v.findViewById(R.id.title3);
        title4 = v.findViewById(R.id.title4);
        b1 = v.findViewById(R.id.b1);
        b2 = v.findViewById(R.id.b2);
        b3 = v.findViewById(R.id.b3);
        b4 = v.findViewById(R.id.b4);
    }

    public void setData(String colorClub, final BagUser module, final Context context, String requestText, String cancelText, String inventoryText,
                        final OnItemListener listener) {

        Utils.setColor(parentText, colorClub);

        // The model fields do not map to the views in numeric order: the date goes to title1, the
        // state to title2, the name to title3 and the place to title4.
        title2.setText(module.state);
        title3.setText(module.name);
        title1.setText(module.date);
        title4.setText(module.namePlace);

        // Only b1, b3 and b4 are driven by flags. b2's visibility and text are left as the layout
        // defines them, but it still gets a listener below.
        b1.setVisibility(Utils.checkShowServiceField(module.allowShowCreateRequestBag) ? View.VISIBLE : View.GONE);
        b3.setVisibility(Utils.checkShowServiceField(module.allowShowCancelRequestBag) ? View.VISIBLE : View.GONE);
        b4.setVisibility(Utils.checkShowServiceField(module.allowShowInventory) ? View.VISIBLE : View.GONE);

        // Each label is built from a localized default and the caller-supplied text for the same
        // action.
        String request = context.getString(R.string.create_bag_request);
        b1.setText(Utils.getStringText(request, requestText));

        String cancel = context.getString(R.string.cancel);
        b3.setText(Utils.getStringText(cancel, cancelText));

        String inventory = context.getString(R.string.bags_inventory);
        b4.setText(Utils.getStringText(inventory, inventoryText));

        // Listeners are rebuilt on every bind so that they capture this row's BagUser rather than
        // one from a recycled binding.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRequestSelected(module);
                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailSelected(module);
                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelRequest(module);
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowInventory(module);
                }
            }
        });

    }

    /**
     * There is one callback per button: b1 request, b2 detail, b3 cancel and b4 inventory.
     */
    public interface OnItemListener {
        void onRequestSelected(BagUser module);
        void onDetailSelected(BagUser module);
        void onCancelRequest(BagUser module);
        void onShowInventory (BagUser module);
    }
}
