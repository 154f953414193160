/*
 * Wires ClubBillingsFragment to its layout and threads. onCreate registers this fragment for view
 * callbacks and injects the service client. Once the view exists, onViewChanged binds each view
 * field, attaches click handlers and only then calls init, so init always sees bound views.
 * getBillings is moved to a background thread, while getUIBillings, showBillings and the dialog,
 * toast and progress helpers are posted to the UI thread. Because the base class calls these
 * methods through this subclass, getUIBillings on the UI thread leads to getBillings in the
 * background, which hands its result back to showBillings on the UI thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.fontedViews.EditViewSFUIDisplayThin;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubBillingsFragment_ extends ClubBillingsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has run and after onDestroyView, so view lookups made
        // outside that window find nothing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the billings layout when the base class supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_club_billings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the old hierarchy be freed; the fields are bound
        // again in onViewChanged when a new view is created.
        contentView_ = null;
        listView = null;
        searchView = null;
        parentLayout = null;
        mServiceProgressView = null;
        selectAllParent = null;
        setEntryDate = null;
        setExitDate = null;
        totalView = null;
        totalLabel = null;
        totalValue = null;
        bPayInGroup = null;
        selectText = null;
        selectAllCheckbox = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ClubBillingsFragment_.FragmentBuilder_ builder() {
        return new ClubBillingsFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Beans are keyed by their class, so putBean with the same class replaces the earlier
        // value.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        searchView = ((LinearLayout) hasViews.internalFindViewById(R.id.searchView));
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        selectAllParent = ((ViewGroup) hasViews.internalFindViewById(R.id.selectAllParent));
        setEntryDate = ((EditViewSFUIDisplayThin) hasViews.internalFindViewById(R.id.setEntryDate));
        setExitDate = ((EditViewSFUIDisplayThin) hasViews.internalFindViewById(R.id.setExitDate));
        totalView = ((ViewGroup) hasViews.internalFindViewById(R.id.totalView));
        totalLabel = ((TextView) hasViews.internalFindViewById(R.id.totalLabel));
        totalValue = ((TextView) hasViews.internalFindViewById(R.id.totalValue));
        bPayInGroup = ((Button) hasViews.internalFindViewById(R.id.bPayInGroup));
        selectText = ((TextView) hasViews.internalFindViewById(R.id.selectText));
        selectAllCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.selectAllCheckbox));
        // The search button has no field; it is looked up only to attach its click handler.
        View view_bSearch = hasViews.internalFindViewById(R.id.bSearch);
        // Each handler is attached only when its view exists in the inflated layout.
        if (setEntryDate!= null) {
            setEntryDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubBillingsFragment_.this.setEntryDate();
                }

            }
            );
        }
        if (setExitDate!= null) {
            setExitDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubBillingsFragment_.this.setExitDate();
                }

            }
            );
        }
        if (view_bSearch!= null) {
            view_bSearch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubBillingsFragment_.this.bSearch();
                }

            }
            );
        }
        if (bPayInGroup!= null) {
            bPayInGroup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubBillingsFragment_.this.bPayInGroup();
                }

            }
            );
        }
        if (selectAllCheckbox!= null) {
            selectAllCheckbox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClubBillingsFragment_.this.selectAllCheckbox();
                }

            }
            );
        }
        // init runs last, after every view field and click handler is set.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Posts to UiThreadExecutor with an empty id and zero delay, so the view changes made by
        // the base method happen on the main thread even when the call comes from the background
        // fetch.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubBillingsFragment_.super.showProgressDialog(show);
            }
        }
        , 0);
    }

    @Override
    protected void showDialogResponse(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubBillingsFragment_.super.showDialogResponse(message);
            }
        }
        , 0);
    }

    @Override
    protected void showToastMesagge(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubBillingsFragment_.super.showToastMesagge(message);
            }
        }
        , 0);
    }

    @Override
    public void getUIBillings() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubBillingsFragment_.super.getUIBillings();
            }
        }
        , 0);
    }

    @Override
    public void showBillings() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubBillingsFragment_.super.showBillings();
            }
        }
        , 0);
    }

    @Override
    public void getBillings() {
        // The network call in the base getBillings runs on BackgroundExecutor under the id
        // "getBillings".
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getBillings", 0, "") {


            @Override
            public void execute() {
                try {
                    ClubBillingsFragment_.super.getBillings();
                } catch (Throwable e) {
                    // Any throwable the base method does not catch itself goes to the default
                    // uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ClubBillingsFragment_.FragmentBuilder_, ClubBillingsFragment>
    {


        @Override
        public ClubBillingsFragment build() {
            // Uses the arguments collected by the builder; without the showDetail key, onCreate
            // treats showDetail as false.
            ClubBillingsFragment_ fragment_ = new ClubBillingsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
