package com.cyrebex.android.sidemenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cyrebex.android.R;
import com.cyrebex.android.activities.WebinarListActivity;

/**
 * The side menu of MainActivity, declared as a fragment inside its DrawerLayout.
 */
public class NavigationDrawerFragment extends Fragment implements View.OnClickListener {

    /**
     * Both fields are set only in setUp, so setUp must run before the menu entry can be clicked.
     */
    private DrawerLayout mDrawerLayout;
    private View containerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Only the webinar entry has a listener, so onClick needs no check of which view was
        // clicked.
        layout.findViewById(R.id.txtWebinarList).setOnClickListener(this);
        return layout;
    }

    /**
     * Ties the drawer to the toolbar: its navigation button opens and closes the drawer and shows
     * the drawer's state. fragmentId is the id of this fragment's view inside the drawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // getActivity() is non-null only while the fragment is attached, so call setUp after that.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // 0 for the open/close descriptions keeps the toolbar's own navigation description; the
        // app has no string resources for them.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, 0, 0);
        // Registered as a listener so the toolbar icon follows the drawer while it slides.
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Synced once the layout has run, so the toggle shows the drawer's restored state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    /**
     * The webinar entry closes the drawer and opens the webinar list.
     */
    @Override
    public void onClick(View v) {
        // The drawer is closed first so that it is shut when the user comes back from the list.
        mDrawerLayout.closeDrawer(containerView);
        startActivity(new Intent(getActivity(), WebinarListActivity.class));
    }
}
