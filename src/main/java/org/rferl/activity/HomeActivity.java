/*
 * Sets up the launcher screen: it inflates activity_main, installs its toolbar as the action bar,
 * picks the HOME toolbar style and wires the toolbar clicks. Fragments are placed in
 * R.id.container.
 */
package org.rferl.activity;

import android.os.Bundle;

import app.ui.base.BaseMediaActivity;

import org.rferl.misc.ToolbarConfig;
import org.rferl.ru.R;

/**
 * The launcher: the toolbar, the container for the screens' fragments, the mini player and the
 * bars that BaseMediaActivity drives.
 */
public class HomeActivity extends BaseMediaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarConfig = ToolbarConfig.Screens.HOME;
        setupToolbarClicks();
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    /**
     * recreate rebuilds the activity, so onCreate runs again and the screen is set up afresh.
     */
    public void refreshContent() {
        recreate();
    }
}
