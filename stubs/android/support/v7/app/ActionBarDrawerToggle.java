// Stand-in for ActionBarDrawerToggle (com.android.support:appcompat-v7), which no registry here serves: follows the
// drawer's slide and tells the activity's action bar, when there is one, what its home button now does.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;
    private float position;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
                                 int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    public void syncState() {
        setPosition(drawerLayout.isDrawerOpen(Gravity.START) ? 1f : 0f);
    }

    public float getPosition() {
        return position;
    }

    /**
     * Only the home button's content description follows the drawer in this stub; the appcompat
     * toggle also draws and animates the drawer-arrow icon on that button.
     */
    private void setPosition(float position) {
        this.position = position;
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null)
            actionBar.setHomeActionContentDescription(position >= 1f ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
