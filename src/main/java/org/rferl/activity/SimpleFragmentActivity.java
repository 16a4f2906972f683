/*
 * Opens any fragment in a screen of its own. The Builder records the fragment's class name, its
 * arguments and the toolbar, up-button and theme options as intent extras, and onCreate reads them
 * back to style the activity and add the fragment. createIntent is the ready-made case for an
 * article, shown with a toolbar and an up button.
 */
package org.rferl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseMediaActivity;

import org.rferl.misc.ToolbarConfig;
import org.rferl.model.entity.Article;
import org.rferl.ru.R;

import screens.ArticleFragment;

/**
 * Shows one fragment, made from the class and arguments that its builder puts in the intent.
 */
public class SimpleFragmentActivity extends BaseMediaActivity {
    public static Builder builder(Context context, Class<? extends Fragment> fragmentClass) {
        return new Builder(context, fragmentClass);
    }

    public static Intent createIntent(Context context, Article article) {
        return builder(context, ArticleFragment.class)
                .arguments(ArticleFragment.createArguments(article))
                .toolbar(true)
                .homeAsUp(true)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without a theme extra AppTheme is used; the theme must be set before super.onCreate so
        // that the window and the views inflated afterwards use it.
        int theme = getIntent().getIntExtra("theme", R.style.AppTheme);
        setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar stays hidden unless the intent asked for it.
        toolbar.setVisibility(getIntent().getBooleanExtra("toolbar", false) ? View.VISIBLE : View.GONE);
        setHomeAsUpEnabled(getIntent().getBooleanExtra("homeAsUp", false));
        // Only AppTheme_DarkTheme gives the DARK toolbar style; any other theme, including the
        // default, gets LIGHT.
        toolbarConfig = theme == R.style.AppTheme_DarkTheme ? ToolbarConfig.Screens.DARK : ToolbarConfig.Screens.LIGHT;
        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // fragment already added, so adding one again here would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
            fragment.setArguments(getIntent().getBundleExtra("arguments"));
            addFragmentDefault(fragment, false, false);
        }
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    /**
     * Each setter writes straight into one Intent and returns the builder, so calls chain, and
     * build returns that same Intent object.
     */
    public static class Builder {
        private final Intent intent;

        private Builder(Context context, Class<? extends Fragment> fragmentClass) {
            intent = new Intent(context, SimpleFragmentActivity.class).putExtra("fragment", fragmentClass.getName());
        }

        public Builder arguments(Bundle arguments) {
            intent.putExtra("arguments", arguments);
            return this;
        }

        public Builder toolbar(boolean toolbar) {
            intent.putExtra("toolbar", toolbar);
            return this;
        }

        public Builder homeAsUp(boolean homeAsUp) {
            intent.putExtra("homeAsUp", homeAsUp);
            return this;
        }

        public Builder theme(int theme) {
            intent.putExtra("theme", theme);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
