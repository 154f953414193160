/*
 * Wires the check screen to its views, its service client and its threads. onCreate swaps in this
 * fragment's view-change notifier while init_ registers the fragment and creates the service
 * client. onViewCreated then fires that notifier, which binds the view fields and calls init. The
 * network methods getConfig and setCheckingLabor run on a background executor. The progress,
 * dialog, toast, getUIParameters and setMenuItems methods are posted to the UI thread, so the base
 * logic can call them from either thread.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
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

public  final class ClubCheckLaborFragment_
        extends ClubCheckLaborFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is shared globally; swapping it in lets init_ register on this instance's
        // notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the base onCreate so that service is set before the config load starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class's view if it makes one, and otherwise inflates the check-labor
        // layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_club_check_labor, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops references to the destroyed views so they are not kept alive by this fragment.
        super.onDestroyView();
        contentView_ = null;
        parentLayout = null;
        mServiceProgressView = null;
        textIntro = null;
        menuView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        service = ClubServiceClient_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the view fields and then calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans keyed by their class, filled through putBean and read through getBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so it reads from contentView_.
        parentLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout);
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        textIntro = (TextView) hasViews.internalFindViewById(R.id.textIntro);
        menuView = (LinearLayout) hasViews.internalFindViewById(R.id.menuView);
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Posts the base call to the UI thread with no delay, because getConfig and
        // setCheckingLabor call this from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ClubCheckLaborFragment_.super.showProgressDialog(show);
            }
        }, 0);
    }

    @Override
    protected void showDialogResponse(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ClubCheckLaborFragment_.super.showDialogResponse(message);
            }
        }, 0);
    }

    @Override
    protected void showToastMesagge(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ClubCheckLaborFragment_.super.showToastMesagge(message);
            }
        }, 0);
    }

    @Override
    public void getUIParameters() {
        // Posting defers the config load until after onCreate has returned; the load itself then
        // moves to the background.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ClubCheckLaborFragment_.super.getUIParameters();
            }
        }, 0);
    }

    @Override
    public void setMenuItems() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ClubCheckLaborFragment_.super.setMenuItems();
            }
        }, 0);
    }

    @Override
    public void getConfig() {
        // The base getConfig makes blocking service calls, so it runs off the UI thread. Any
        // throwable goes to the default uncaught exception handler instead of being lost inside
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getConfig", 0L, "") {

            @Override
            public void execute() {
                try {
                    ClubCheckLaborFragment_.super.getConfig();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setCheckingLabor(final boolean bEntry, final String observations) {
        // Same background pattern as getConfig; the parameters are final so the task can capture
        // them.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("setCheckingLabor", 0L, "") {

            @Override
            public void execute() {
                try {
                    ClubCheckLaborFragment_.super.setCheckingLabor(bEntry, observations);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the subclass with the arguments the builder has collected, as the alternative to
     * newInstance.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ClubCheckLaborFragment> {

        @Override
        public ClubCheckLaborFragment build() {
            ClubCheckLaborFragment_ fragment_ = new ClubCheckLaborFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
