/*
 * Each request is queued as a Runnable, and showNext runs queued requests while no popup is open.
 * Opening a popup sets current, which stops the loop; its dismiss listener clears current and
 * starts the loop again.
 */
package org.rferl.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayDeque;
import java.util.Queue;

import org.rferl.ru.R;

/**
 * Points a popup with a title and a description at a view, one at a time: the next waits until
 * the shown one is dismissed. A showcase id is shown once, as PrefsUtils remembers.
 */
public class ShowcaseQueue {
    public enum SHOWCASE_ID {
        TOOLBAR_LOGO
    }

    private final Activity activity;
    private final Queue<Runnable> pending = new ArrayDeque<>();
    private PopupWindow current;

    public ShowcaseQueue(Activity activity) {
        this.activity = activity;
    }

    public void showForView(View view, String title, String description, SHOWCASE_ID id) {
        // The view, texts and id are captured now, but the popup appears only after every earlier
        // request has been shown or skipped.
        pending.add(() -> show(view, title, description, id));
        showNext();
    }

    public void showForToolbar(Toolbar toolbar, int itemId, String title, String description, SHOWCASE_ID id) {
        View item = toolbar.findViewById(itemId);
        // When the item is not found on the toolbar, the popup is anchored to the toolbar itself.
        showForView(item != null ? item : toolbar, title, description, id);
    }

    public boolean isShown(SHOWCASE_ID id) {
        return PrefsUtils.isShowcaseShown(id.name());
    }

    private void showNext() {
        // A loop rather than a single step, because a skipped request leaves current null and the
        // next one must be tried straight away.
        while (current == null && !pending.isEmpty())
            pending.poll().run();
    }

    private void show(View view, String title, String description, SHOWCASE_ID id) {
        if (isShown(id))
            return;
        // Recorded before the popup opens, so the showcase counts as shown even if it is dismissed
        // at once or the activity ends first.
        PrefsUtils.setShowcaseShown(id.name());
        TextView text = new TextView(activity);
        text.setText(title + "\n" + description);
        // Padding is given in raw pixels, not dp.
        text.setPadding(24, 16, 24, 16);
        text.setBackgroundColor(ColorUtils.getColor(R.color.toolbarColorInverted));
        text.setTextColor(ColorUtils.getColor(R.color.toolbarIconsColorInverted));
        current = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        current.setOnDismissListener(() -> {
            current = null;
            showNext();
        });
        // Tapping the text dismisses the popup, which clears current in the listener and shows the
        // next queued popup.
        text.setOnClickListener(v -> current.dismiss());
        current.showAsDropDown(view);
    }
}
