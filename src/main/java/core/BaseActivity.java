/*
 * Lets screens route the views they create themselves through ViewPump, but only after
 * installViewPump has been called; before that, onCreateView returns whatever AppCompatActivity
 * made, unchanged.
 */
package core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's screens. Once ActivityUtils.configureActivity has run, the views that the
 * activity creates itself pass through ViewPump as well.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * False until installViewPump runs, and onCreateView reads it on every inflation, so views
     * inflated before that call stay unwrapped.
     */
    private boolean viewPumpInstalled;

    public void installViewPump() {
        viewPumpInstalled = true;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(parent, name, context, attrs);
        // A null view is passed back as is; ViewPump only receives a view that the superclass
        // actually created.
        return viewPumpInstalled && view != null ? ViewPumpContextWrapper.onActivityCreateView(this, parent, view, name, context, attrs) : view;
    }
}
