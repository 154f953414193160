/*
 * Shows the member's stored bags, each with request, cancel, history and inventory actions wired
 * back to this fragment through the two holder listener interfaces. init() sets the progress view
 * and member, then getBags loads the store config and the bags, and showBags fills the first list.
 * Requesting asks the server for delivery places, lets the member pick one, then posts the request
 * with the inventory counts; cancelling posts directly. Both go through post, which reloads the
 * bags. The get and send methods call the service and the show methods touch views, so the `_`
 * subclass runs the first kind in the background and the second on the UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.io.IOException;
import java.util.List;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubBagsHolder;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubBagsInventoryHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagInventory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagsAction;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;

/**
 * Lists the member's stored bags; a bag's request and cancel are posted, its history is shown in a
 * dialog and its inventory in the second list, where the counts to deliver are edited while the
 * bag can be requested.
 */
public class ClubBagsFragment extends ClubBaseFragment implements ClubBagsHolder.OnItemListener,
        ClubBagsInventoryHolder.OnItemListener {

    RelativeLayout parentLayout;
    View mServiceProgressView;
    RecyclerView bagsList, inventoryList;

    ClubServiceClient service;
    ClubMember mMember;
    /**
     * Supplies the action names sent to the server for every call; fixed to BagsAction.BAGS.
     */
    BagsAction actions = BagsAction.BAGS;
    StoreConfig config;
    List<BagUser> bags;

    @Override
    protected void init() {
        super.init();
        parentClubLayout = parentLayout;
        // The base class's progress helper uses mProgressView, so it must be set before the first
        // load starts.
        mProgressView = mServiceProgressView;
        setupClubInfo();
        mMember = mContext.getMemberInfo(null);
        bagsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        inventoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBags();
    }

    /**
     * Runs on a background thread through the subclass: the config's texts, then the bags.
     */
    public void getBags() {
        // Without a member nothing loads and the list stays empty; this also keeps mMember
        // non-null in postValues, since bags can only be acted on once a load has shown them.
        if (mMember == null) return;
        showProgressDialog(true);
        try {
            // The config is fetched first; if it succeeds and the bags call fails, config is
            // updated but showBags is not called, so the list keeps its previous adapter.
            config = service.getConfigBag(actions.actionGetConfig);
            bags = service.getUserBags(actions.actionGetBags, mMember.idMember, null);
            showBags();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Reached on success and failure alike; through the subclass it is posted after showBags,
        // so the progress view hides once the list is queued.
        showProgressDialog(false);
    }

    public void showBags() {
        // config is null when it has never loaded, so a blank StoreConfig supplies the button
        // texts instead.
        final StoreConfig texts = config == null ? new StoreConfig() : config;
        // Any inventory from an earlier bag is hidden whenever the bag list is rebuilt.
        inventoryList.setVisibility(View.GONE);
        bagsList.setAdapter(new RecyclerFilterAdapter<BagUser, ClubBagsHolder>(bags, R.layout.item_bag_cell, ClubBagsHolder.class) {
            @Override
            protected void populateViewHolder(ClubBagsHolder holder, BagUser bag, int position) {
                // The fragment is passed as the holder's listener, so the row's actions come back
                // to the callbacks below.
                holder.setData(colorClub, bag, getActivity(), texts.requestText, texts.cancelText, texts.inventoryText,
                        ClubBagsFragment.this);
            }
        });
    }

    /**
     * Asks for the delivery place, then posts the request.
     */
    @Override
    public void onRequestSelected(BagUser bag) {
        getPlaces(bag);
    }

    public void getPlaces(BagUser bag) {
        try {
            // Runs in the background through the subclass; the place list is handed to showPlaces
            // on the UI thread.
            showPlaces(bag, service.getPlacesBag(actions.actionGetPlaces));
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
    }

    public void showPlaces(final BagUser bag, final List<BagPlace> places) {
        // With no places to choose from, the request is sent at once, with no IDLugar field.
        if (places == null || places.isEmpty()) {
            sendRequest(bag, null);
            return;
        }
        String[] names = new String[places.size()];
        for (int i = 0; i < names.length; i++) names[i] = places.get(i).name;
        // A selected index of -1 leaves no choice checked; the tapped index maps back into places,
        // e.g. index 1 sends places.get(1).
        showListChoiceDialog(names, -1, getString(R.string.bags_select_place),
                (item, index) -> sendRequest(bag, places.get(index)));
    }

    /**
     * Posts the request with the place and the inventory's counts as a JSON list of IDObjeto and
     * Cantidad.
     */
    public void sendRequest(BagUser bag, BagPlace place) {
        // Reached from the UI-thread dialog, but the subclass moves it to the background, where
        // post's network call runs.
        MultiValueMap<String, Object> postValues = postValues(actions.actionSetRequest, bag);
        if (place != null) postValues.add("IDLugar", place.id);
        ObjectMapper mapper = new ObjectMapper();
        ArrayNode items = mapper.createArrayNode();
        if (bag.inventory != null) {
            for (BagInventory item : bag.inventory) {
                // Counts come from the same BagInventory objects the inventory list edits, so two
                // items with counts 2 and 0 give two entries with Cantidad 2 and 0; a null
                // inventory gives an empty array.
                items.addObject().put("IDObjeto", item.id).put("Cantidad", item.itemsRequested);
            }
        }
        try {
            // If serialising fails, Objetos is left out and the request is still posted.
            postValues.add("Objetos", mapper.writeValueAsString(items));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        post(postValues);
    }

    @Override
    public void onCancelRequest(BagUser bag) {
        sendCancel(bag);
    }

    public void sendCancel(BagUser bag) {
        // A cancel carries only the action, the member id and IDTalega.
        post(postValues(actions.actionSetCancel, bag));
    }

    private MultiValueMap<String, Object> postValues(String action, BagUser bag) {
        MultiValueMap<String, Object> postValues = new LinkedMultiValueMap<>();
        postValues.add("action", action);
        // The name of the member-id key is taken from the session rather than fixed here.
        postValues.add(mContext.getKeyParamWSUserId(), mMember.idMember);
        postValues.add("IDTalega", bag.id);
        return postValues;
    }

    /**
     * Shows the server's message and reloads the bags.
     */
    private void post(MultiValueMap<String, Object> postValues) {
        showProgressDialog(true);
        try {
            // Runs on the background thread of sendRequest or sendCancel.
            ClubServerResponse response = service.sendPostAction(getActivity(), postValues);
            if (response != null) showToastMesagge(response.message);
            // The list is reloaded only when the post succeeds; getBags queues its own background
            // task through the subclass.
            getBags();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }

    @Override
    public void onDetailSelected(BagUser bag) {
        getHistory(bag);
    }

    public void getHistory(BagUser bag) {
        try {
            showHistory(bag, service.getBagHistory(actions.actionGetHistory, bag.id));
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(R.string.conection_error);
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
    }

    public void showHistory(BagUser bag, List<BagHistory> history) {
        // Nothing is shown when the fragment has left its activity or the service returned no
        // list.
        if (getActivity() == null || history == null) return;
        String[] lines = new String[history.size()];
        // Each line is the date and description joined by a space; the items get no click
        // listener, so the dialog only lists them.
        for (int i = 0; i < lines.length; i++) lines[i] = history.get(i).date + " " + history.get(i).description;
        new AlertDialog.Builder(getActivity()).setTitle(bag.name).setItems(lines, null)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Shows the bag's items; their counts can be changed only while the bag can be requested.
     */
    @Override
    public void onShowInventory(final BagUser bag) {
        // Worked out once each time the inventory is opened; every row this adapter builds uses
        // that value.
        final boolean editable = Utils.checkShowServiceField(bag.allowShowCreateRequestBag);
        inventoryList.setVisibility(View.VISIBLE);
        inventoryList.setAdapter(new RecyclerFilterAdapter<BagInventory, ClubBagsInventoryHolder>(bag.inventory,
                R.layout.item_bag_inventory_cell, ClubBagsInventoryHolder.class) {
            @Override
            protected void populateViewHolder(ClubBagsInventoryHolder holder, BagInventory item, int position) {
                // The row's position is passed so the plus and minus callbacks can report which
                // row to redraw.
                holder.setData(colorClub, item, position, editable, getActivity(), ClubBagsFragment.this);
            }
        });
    }

    @Override
    public void onMinusButton(BagInventory item, int index) {
        // Counts never go below zero; at 0 the tap does nothing.
        if (item.itemsRequested <= 0) return;
        item.itemsRequested--;
        // Only the changed row is redrawn.
        inventoryList.getAdapter().notifyItemChanged(index);
    }

    /**
     * The count stops at the stock.
     */
    @Override
    public void onPlusButton(BagInventory item, int index) {
        // stock is text parsed on each tap and must hold a decimal integer; with stock "3" the
        // count goes 0, 1, 2, 3 and further taps do nothing.
        if (item.itemsRequested >= Integer.parseInt(item.stock)) return;
        item.itemsRequested++;
        inventoryList.getAdapter().notifyItemChanged(index);
    }
}
