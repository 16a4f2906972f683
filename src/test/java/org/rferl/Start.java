/*
 * Builds HomeActivity in Robolectric with its usual application and prints the visible view tree,
 * one view per line, indented by depth, with class name, id name and any text.
 */
package org.rferl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.rferl.activity.HomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does (RfeApplication from the manifest, then the launcher
 * HomeActivity) in Robolectric, the host here, and prints the views that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Runs this class through JUnitCore, so the RunWith runner sets up the Robolectric
        // environment even when it is started as a plain program.
        JUnitCore.main(Start.class.getName());
    }

    @Test
    public void start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // NO_ID is -1, so views without an id print no name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
