/*
 * Base for screens whose subclass passes a layout id, a navigation action and a drawer flag
 * through this onCreate overload. The content layout is inflated into an activityFrame that sits
 * inside either a drawer layout or a simple layout. After creation the activity registers with the
 * default EventBus and unregisters in onDestroy. While registered it reacts on the main thread to
 * task-clearing, remote points, unread-count and theme events. It also offers snackbar helpers
 * whose details action opens an alert dialog.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.event.ClearTaskStackEvent;
import com.elsanor.mobifitnessdemo.event.PointsAddedRemotelyEvent;
import com.elsanor.mobifitnessdemo.event.ThemeChangedEvent;
import com.elsanor.mobifitnessdemo.event.UnreadNotificationCountChangedEvent;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.common.BaseActivity;
import com.elsanor.mobifitnessdemo.ui.dialog.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import de.greenrobot.event.EventBus;

public abstract class MobifitnessActivity extends BaseActivity implements AlertDialogFragment.AlertDialogListener {

    public static final String EXTRA_ID = "EXTRA_ID";

    private DrawerLayout drawerLayout;

    private int contentViewId;
    private boolean drawerEnabled = false;
    private String navigationItemAction;
    public Toolbar toolbar;

    public void onCreate(Bundle savedInstanceState,
                         int contentViewId,
                         @NavigationActionInfo.Action String navigationItemAction,
                         boolean drawerEnabled) {
        // The fields are set before super.onCreate so the overridden hooks see real values if the
        // base creation calls them.
        this.drawerEnabled = drawerEnabled;
        this.contentViewId = contentViewId;
        this.navigationItemAction = navigationItemAction;
        super.onCreate(savedInstanceState);
        updateTitle();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isDrawerEnabled() {
        // The drawer is used when explicitly enabled or when the action is anything other than
        // "none"; a null action is also not "none", so it turns the drawer on.
        return drawerEnabled || !"none".equals(navigationItemAction);
    }

    @Override
    public void createContentView() {
        FrameLayout activityFrame;
        // Both branches inflate the screen layout without attaching it and then add it to
        // activityFrame; only the drawer branch sets the navigation container's width to
        // getDrawerWidth().
        if (isDrawerEnabled()) {
            setContentView(R.layout.activity_base);
            activityFrame = findViewById(R.id.activityFrame);
            activityFrame.addView(getLayoutInflater().inflate(contentViewId, activityFrame, false));

            findViewById(com.elsanor.dryandgo926118.R.id.navigationFragmentContainer).getLayoutParams().width = getDrawerWidth();
        } else {
            setContentView(R.layout.activity_base_simple);
            activityFrame = findViewById(R.id.activityFrame);
            activityFrame.addView(getLayoutInflater().inflate(contentViewId, activityFrame, false));
        }
        setKeyboardTracker(new KeyboardTracker(activityFrame, appPrefs.getScreenHeight()));
        toolbar = findViewById(R.id.toolbar);
        // provideDrawerLayout returns this lookup as is, so it is null when the inflated layout
        // has no view with that id.
        drawerLayout = findViewById(com.elsanor.dryandgo926118.R.id.drawerLayout);
    }

    @Override
    public void configureNavigation() {
        super.configureNavigation();
        // Selects the navigation item whose action equals this screen's action, after the base
        // setup has run.
        setNavigationItem(franchisePrefs.findNavigationItemByAction(navigationItemAction));
    }

    @Override
    public DrawerLayout provideDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public String getNavigationAction() {
        return navigationItemAction;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInjectionFinished() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, Bundle extraData) {
        // 50: dialog shown for an error that closes the screen
        if (requestCode == 50) {
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, Bundle extraData) {
    }

    public void showSnackbar(String title, String message) {
        Snackbar.with(this)
                .title(title)
                .message(message)
                .show();
    }

    public void showSnackbarWithDescription(int title, int description) {
        showSnackbarWithDescription(spellingResHelper.getString(title), spellingResHelper.getString(description));
    }

    public void showSnackbarWithDescription(String title, String description) {
        // The title becomes the snackbar message; the description stays hidden until the user taps
        // the details action, which shows it in a dialog.
        Snackbar.with(this)
                .message(title)
                .action(R.string.details, ()->showSnackbarDescription(description))
                .show();
    }

    private void showSnackbarDescription(String text) {
        new AlertDialogFragment.AlertDialogBuilder(this)
                .setMessage(text)
                .build()
                .show(getSupportFragmentManager(), null);
    }

    public void onEventMainThread(ClearTaskStackEvent event) {
        // Only screens in the background that are not already finishing close, so the screen in
        // front stays open.
        if (!isOnForeground() && !isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(PointsAddedRemotelyEvent event) {
        // Screens in the background ignore the event, and the new-status snackbar follows the
        // points snackbar only when a new status was reached.
        if (!isOnForeground()) return;
        showSnackbarForPoints(event.getPointsAdded(), event.getText());
        if (event.getReachedNewStatus()) {
            showSnackbarForNewStatus();
        }
    }

    public void onEventMainThread(UnreadNotificationCountChangedEvent event) {
        updateUnreadNotificationCounter();
    }

    public void onEventMainThread(ThemeChangedEvent event) {
        // A subclass can return false from restartOnThemeChange to keep running unchanged after a
        // theme change.
        if (restartOnThemeChange()) {
            requestRecreation();
        }
    }

    @Override
    public boolean isModal() {
        return false;
    }

    public boolean restartOnThemeChange() {
        return true;
    }
}
