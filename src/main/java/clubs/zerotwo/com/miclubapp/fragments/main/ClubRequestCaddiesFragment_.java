/*
 * Plugs ClubRequestCaddiesFragment into the fragment lifecycle. onCreate registers the fragment
 * with its own notifier and injects the service client, and onCreateView inflates
 * fragment_club_request_caddies when the base class returns no view. onViewCreated triggers
 * onViewChanged, which binds fifteen views, attaches six click listeners and finally calls init.
 * The show methods, setConfig and preSelectClub are posted to the UI thread. The get methods and
 * setRequestCaddie go to background tasks under the shared serial caddies, and a class-keyed map
 * backs getBean and putBean.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, attaches the click methods, injects the service client, runs the
 * service calls in the background and the view updates on the UI thread; instantiate this class.
 */
public final class ClubRequestCaddiesFragment_ extends ClubRequestCaddiesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance, so notifyViewChanged reaches the listener registered during this
     * fragment's onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Holds at most one value per class key.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier around init_ so the registration lands on it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so lookups then return
        // null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base class returned no view. attachToRoot is false because the
            // fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.fragment_club_request_caddies, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and all fifteen fields set in onViewChanged. When the view is recreated
        // they are rebound and get fresh listeners.
        contentView_ = null;
        parentLayout = null;
        mServiceProgressView = null;
        myReservationsButton = null;
        textshopppingCar = null;
        shoppingCardParent = null;
        labelSelectClub = null;
        selectClub = null;
        labelSelectService = null;
        selectService = null;
        labelSelectDate = null;
        selectDate = null;
        labelSelectHour = null;
        selectHour = null;
        textElementlist = null;
        elementsList = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to onViewChangedNotifier_ because onCreate made it current just before
        // calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service must exist before super.onCreate, which starts the first service calls.
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base onViewCreated runs first, and only then are the views bound and init started.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // A missing key gives null. The unchecked cast holds because putBean's signature ties each
        // value to its key's type.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        // A second put for the same class replaces the first.
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws if the view under that id has a different type.
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        myReservationsButton = ((Button) hasViews.internalFindViewById(R.id.myReservationsButton));
        textshopppingCar = ((TextView) hasViews.internalFindViewById(R.id.textshopppingCar));
        shoppingCardParent = ((ViewGroup) hasViews.internalFindViewById(R.id.shoppingCardParent));
        labelSelectClub = ((TextView) hasViews.internalFindViewById(R.id.labelSelectClub));
        selectClub = ((Button) hasViews.internalFindViewById(R.id.selectClub));
        labelSelectService = ((TextView) hasViews.internalFindViewById(R.id.labelSelectService));
        selectService = ((Button) hasViews.internalFindViewById(R.id.selectService));
        labelSelectDate = ((TextView) hasViews.internalFindViewById(R.id.labelSelectDate));
        selectDate = ((Button) hasViews.internalFindViewById(R.id.selectDate));
        labelSelectHour = ((TextView) hasViews.internalFindViewById(R.id.labelSelectHour));
        selectHour = ((Button) hasViews.internalFindViewById(R.id.selectHour));
        textElementlist = ((TextView) hasViews.internalFindViewById(R.id.textElementlist));
        elementsList = ((RecyclerView) hasViews.internalFindViewById(R.id.elementsList));
        // Each listener is attached only if its view was found, so a layout lacking one of these
        // ids just lacks that action.
        if (selectClub!= null) {
            selectClub.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The click calls the base method of the same name directly. That method is
                    // not wrapped here, so it runs on the thread that delivers the click.
                    ClubRequestCaddiesFragment_.this.selectClub();
                }

            }
            );
        }
        if (selectService!= null) {
            selectService.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubRequestCaddiesFragment_.this.selectService();
                }

            }
            );
        }
        if (selectDate!= null) {
            selectDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubRequestCaddiesFragment_.this.selectDate();
                }

            }
            );
        }
        if (selectHour!= null) {
            selectHour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubRequestCaddiesFragment_.this.selectHour();
                }

            }
            );
        }
        if (myReservationsButton!= null) {
            myReservationsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubRequestCaddiesFragment_.this.myReservationsButton();
                }

            }
            );
        }
        if (shoppingCardParent!= null) {
            // The whole shoppingCardParent group takes the click, not only textshopppingCar inside
            // it.
            shoppingCardParent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubRequestCaddiesFragment_.this.shoppingCardParent();
                }

            }
            );
        }
        // init runs only after every view and listener is in place.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Each UI wrapper calls the base version through super inside the lambda, so the posted
        // call does not loop back into this override.
        uiThread(() -> ClubRequestCaddiesFragment_.super.showProgressDialog(show));
    }

    @Override
    protected void showDialogResponse(final String message) {
        uiThread(() -> ClubRequestCaddiesFragment_.super.showDialogResponse(message));
    }

    @Override
    protected void showToastMesagge(final String message) {
        // Can be called from any thread; the toast itself is shown on the UI thread.
        uiThread(() -> ClubRequestCaddiesFragment_.super.showToastMesagge(message));
    }

    @Override
    public void showClubes() {
        uiThread(() -> ClubRequestCaddiesFragment_.super.showClubes());
    }

    @Override
    public void showServices() {
        uiThread(() -> ClubRequestCaddiesFragment_.super.showServices());
    }

    @Override
    public void showDates() {
        uiThread(() -> ClubRequestCaddiesFragment_.super.showDates());
    }

    @Override
    public void showHours() {
        uiThread(() -> ClubRequestCaddiesFragment_.super.showHours());
    }

    @Override
    public void setConfig() {
        uiThread(() -> ClubRequestCaddiesFragment_.super.setConfig());
    }

    @Override
    public void showHeaderPendings(final CaddiesStatusRequest data, final boolean status, final String message) {
        // All three arguments are final, so the posted lambda sees them as they were at the call.
        uiThread(() -> ClubRequestCaddiesFragment_.super.showHeaderPendings(data, status, message));
    }

    @Override
    public void preSelectClub() {
        uiThread(() -> ClubRequestCaddiesFragment_.super.preSelectClub());
    }

    // The service calls share one serial, so they run one at a time in the order they were asked
    // for: the config is loaded before the stored club is preselected.
    @Override
    public void getConfig() {
        background("getConfig", "caddies", () -> ClubRequestCaddiesFragment_.super.getConfig());
    }

    @Override
    public void getClubes(final boolean choice) {
        // choice is captured and passed unchanged to the base method inside the task.
        background("getClubes", "caddies", () -> ClubRequestCaddiesFragment_.super.getClubes(choice));
    }

    @Override
    public void getServices() {
        background("getServices", "caddies", () -> ClubRequestCaddiesFragment_.super.getServices());
    }

    @Override
    public void getDates() {
        background("getDates", "caddies", () -> ClubRequestCaddiesFragment_.super.getDates());
    }

    @Override
    public void getElementsHours() {
        background("getElementsHours", "caddies", () -> ClubRequestCaddiesFragment_.super.getElementsHours());
    }

    @Override
    public void getStateFragmentCaddieRequest() {
        background("getStateFragmentCaddieRequest", "caddies", () -> ClubRequestCaddiesFragment_.super.getStateFragmentCaddieRequest());
    }

    @Override
    public void setRequestCaddie() {
        // The request is queued on the same caddies serial, so it cannot overlap a lookup still in
        // progress.
        background("setRequestCaddie", "caddies", () -> ClubRequestCaddiesFragment_.super.setRequestCaddie());
    }

}
