/*
 * Abstract base for media screens: it fixes layout direction and locale, listens for proxy-connect
 * completion and network changes from onCreate until onDestroy, and routes playback, downloads,
 * fragments, dialogs and toolbar styling for its subclasses. A play request either opens an info
 * screen, starts a one-item playlist at once, or loads the show asynchronously before opening the
 * full-screen player. When the layout has a mini player it is attached in onPostCreate and
 * onResume, and its event listeners are unregistered in onPause. Rx work started through
 * addDisposable lives in one container that a back press clears and onDestroy disposes.
 */
package app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import core.BaseActivity;

import data.AppConfig;
import data.MediaShowRepository;
import data.OfflineDownloader;

import dialogs.InfoDialog;

import errors.ErrorFormatter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

import logging.ErrorLog;

import media.MediaInfoFragment;

import offline.DownloadFeedback;

import org.rferl.RfeApplication;
import org.rferl.activity.HomeActivity;
import org.rferl.activity.MediaPlayerActivity;
import org.rferl.activity.SimpleFragmentActivity;
import org.rferl.misc.ConnectivityReceiver;
import org.rferl.misc.MiniMediaPlayerView;
import org.rferl.misc.NoOpObserver;
import org.rferl.misc.ToolbarConfig;
import org.rferl.model.entity.Article;
import org.rferl.model.entity.Bookmark;
import org.rferl.model.entity.MediaShowWrapper;
import org.rferl.model.entity.base.Media;
import org.rferl.ru.R;
import org.rferl.utils.ActivityUtils;
import org.rferl.utils.ShowcaseQueue;
import org.rferl.utils.ColorUtils;
import org.rferl.utils.PrefsUtils;
import org.rferl.utils.RxUtils;
import org.rferl.utils.analytics.AnalyticsHelper;

import playback.PlaybackManager;

import player.MiniPlayerListener;
import player.PlayerCallbacks;

import screens.ShowFragment;

public abstract class BaseMediaActivity extends BaseActivity implements PlayerCallbacks, ConnectivityReceiver.ConnectivityListener {
    static {
        // Runs once when the class loads, before any instance exists, so vector resources can be
        // inflated for the first activity; onCreate repeats the same call.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * While true, updateProxyBar keeps the proxy bar hidden. Nothing in this class sets it to
     * true; proxyReceiver resets it to false on every broadcast it gets.
     */
    protected boolean proxyConnecting = false;
    protected Toolbar toolbar;
    /**
     * Read by applyToolbarTheme and applyToolbarLogo; refreshToolbar skips both while this is
     * still null, so subclasses set it before the first onResume if they want theming.
     */
    protected ToolbarConfig.Screens toolbarConfig;

    /**
     * Assigned only in attachMiniPlayer, so it stays null in layouts without a mini_player view;
     * every use is guarded by hasMiniPlayer.
     */
    private MiniMediaPlayerView miniPlayer;
    /**
     * Wraps the mini player's own broadcast listener; it is replaced on each attach, and the
     * previous one is unregistered first so this class keeps a single registration of it.
     */
    private MiniPlayerListener miniPlayerListener;
    /**
     * Built around this activity, whose PlayerCallbacks methods react to player events; registered
     * in onResume and unregistered in onPause, and only when the layout has a mini player.
     */
    private MiniPlayerListener lifecycleListener = new MiniPlayerListener(this);

    /**
     * Holds the subscriptions passed to addDisposable; it stays null until onCreate, so
     * addDisposable must not be called earlier.
     */
    private CompositeDisposable disposables;

    private ShowcaseQueue showcaseQueue;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * One view id shared by addFragment, replaceFragment and getCurrentFragment, so all three act
     * on the same container.
     */
    protected abstract int getContainerId();

    /**
     * Registered only for the "proxy-connecting-finished" action. Any broadcast reaching it clears
     * the connecting flag and hides the bar; the action check then forwards the "proxy-enabled"
     * extra, which reads as false when absent.
     */
    private BroadcastReceiver proxyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            proxyConnecting = false;
            hideProxyBar();
            if (intent != null && "proxy-connecting-finished".equals(intent.getAction())) {
                onProxyConnectionChanged(intent.getBooleanExtra("proxy-enabled", false));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Direction comes from the app configuration rather than the device locale, so an RTL
        // setup flips the whole window regardless of system language.
        getWindow().getDecorView().setLayoutDirection(AppConfig.get().isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // Unregistering the same receiver object first stops a second registration from adding a
        // duplicate entry, which would deliver each broadcast twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(proxyReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(proxyReceiver, new IntentFilter("proxy-connecting-finished"));

        // Defaults to true; a subclass can override shouldInstallViewPump to skip
        // ActivityUtils.configureActivity.
        if (shouldInstallViewPump()) {
            ActivityUtils.configureActivity(this);
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        disposables = new CompositeDisposable();

        //Initialize network receiver
        connectivityReceiver = new ConnectivityReceiver();
        // The receiver calls back onNetworkDisconnected and onOfflineShown on this activity; it is
        // unregistered in onDestroy, which requires this registration to have happened.
        connectivityReceiver.setListener(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // showViewShowcase, showToolbarShowcase and isShowcaseShown all use this queue, so they
        // need onCreate to have run.
        showcaseQueue = new ShowcaseQueue(this);
    }

    public boolean shouldInstallViewPump() {
        return true;
    }

    /**
     * Articles are downloaded unconditionally. For media the first request shows the auto-download
     * question; afterwards media downloads only when the stored answer was yes, and a stored no
     * makes the request do nothing.
     */
    public void onBookmarkDownloadRequested(Bookmark bookmark) {
        if (bookmark.isArticle()) {
            downloadBookmark(bookmark);
        } else {
            if (!PrefsUtils.isAutoDownloadAsked()) {
                showAutoDownloadDialog(bookmark);
            } else {
                if (PrefsUtils.isAutoDownloadEnabled()) {
                    downloadBookmark(bookmark);
                }
            }
        }
    }

    /**
     * Article downloads skip every network check and report success to onOfflineBookmarkReady.
     * Media needs a network and Wi-Fi, else a dialog is shown instead. These subscriptions go to
     * RxUtils.track, not addDisposable, so neither onBackPressed nor onDestroy disposes them here.
     */
    public void downloadBookmark(Bookmark bookmark) {
        if (bookmark.isArticle()) {
            RxUtils.track(OfflineDownloader.download(this, bookmark).compose(RxUtils.applySchedulers())
                    .subscribe(this::onOfflineBookmarkReady, BaseMediaActivity::reportArticleError));
        } else {
            if (ActivityUtils.isNetworkAvailable(this)) {
                if (ActivityUtils.isWifiConnected(this)) {
                    // Errors are logged through doOnError and the NoOpObserver receives the
                    // stream, so a failed media download produces no dialog.
                    RxUtils.track(OfflineDownloader.download(this, bookmark)
                            .compose(RxUtils.applySchedulers())
                            .doOnError(BaseMediaActivity::reportMediaError)
                            .subscribeWith(new NoOpObserver<>()));
                } else {
                    showNoWifiDownloadDialog(bookmark);
                }
            } else {
                showOfflineDialog();
            }
        }
    }

    /**
     * Resumes from the media's saved progress, since autoplayWithNew is false.
     */
    public void playMedia(Media media) {
        playMediaWithShow(media, false);
    }

    /**
     * Start position is the saved progress unless autoplayWithNew is true: media saved at 90000 ms
     * starts at 90000 through playMedia but at 0 when autoplayWithNew is set. Both playback paths
     * end in openMediaPlayer and hideProgress.
     */
    public void playMediaWithShow(Media media, boolean autoplayWithNew) {
        // With no playable URL, the media opens in a dark-themed info screen and nothing is played
        // or tracked.
        if (media.getUrl() == null || media.getUrl().isEmpty()) {
            Intent intent = SimpleFragmentActivity
                    .builder(this, MediaInfoFragment.class)
                    .arguments(MediaInfoFragment.createArguments(media))
                    .toolbar(true)
                    .homeAsUp(true)
                    .theme(R.style.AppTheme_DarkTheme)
                    .build();
            startActivity(intent);
        } else {
            showProgress();
            // A show id of -1 takes the synchronous path: the media is wrapped as a one-item list
            // with no show and played at once.
            if (media.getShowId() == -1) {
                PlaybackManager playbackManager = RfeApplication.get().getPlaybackManager();
                // When the media is already current, playback is not restarted or re-seeked, but
                // the player screen still opens.
                if (!playbackManager.isCurrent(media)) {
                    playbackManager.play(new MediaShowWrapper(media, null, new ArrayList<>(Collections.singletonList(media))),
                            autoplayWithNew ? 0 : media.getProgressInMillis());
                }
                AnalyticsHelper.trackMediaPlayed(media, media.getShowTitle());
                openMediaPlayer();
                hideProgress();
            } else {
                // The show lookup runs asynchronously while the progress overlay is visible. A
                // failed lookup becomes a one-item show through createSingleMediaShow, so the
                // player still opens. Because the subscription is added to disposables, a back
                // press during the lookup cancels it.
                addDisposable(MediaShowRepository.loadShow(media)
                        .onErrorReturn(e -> createSingleMediaShow(media, e))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(mediaShowWrapper -> playShow(media, autoplayWithNew, mediaShowWrapper),
                                BaseMediaActivity::reportShowError)
                );
                // The play is recorded when requested, before the show lookup finishes, so a
                // cancelled lookup is still counted.
                AnalyticsHelper.trackMediaPlayed(media, media.getShowTitle());
            }
        }
    }

    @Override
    public void onOfflineShown() {
        showOfflineBar();
    }

    /**
     * The mini player is hidden and its listener unregistered before the full player opens;
     * onResume attaches it again when this activity returns.
     */
    public void openMediaPlayer() {
        hideMiniPlayer();
        startActivity(MediaPlayerActivity.createIntent(this));
        overridePendingTransition(R.anim.af_slide_fade_in_top, R.anim.af_slide_fade_out_bottom);
    }

    /**
     * A video article with an attached video plays directly; every other article, including a
     * video article without one, opens the article screen.
     */
    public void openArticle(Article article) {
        if (article.isVideo() && article.getArticleVideo() != null) {
            playMedia(article.getArticleVideo());
        } else {
            startActivity(SimpleFragmentActivity.createIntent(this, article));
        }
    }

    /**
     * Both branches share one shape and differ only in default colours. A background drawable goes
     * on the reveal view with a transparent toolbar colour; otherwise the reveal view is cleared
     * and the colour comes from the config or the default. Status bar and icon tint follow the
     * dark flag.
     */
    public void applyToolbarTheme() {
        if (toolbarConfig.isDarkToolbar()) {
            if (toolbarConfig.hasBackgroundResource()) {
                setRevealBackground(toolbarConfig.getBackgroundResourceId());
                setToolbarBackgroundColor(R.color.transparent);
            } else {
                clearRevealBackground();
                if (toolbarConfig.hasExtraBackgroundColor()) {
                    setToolbarBackgroundColor(toolbarConfig.getBackgroundColorId());
                } else {
                    setToolbarBackgroundColor(R.color.toolbarColorInverted);
                }
            }
            setStatusBarColor(R.color.statusbarInverted);

            if (toolbar != null) {
                ActivityUtils.tintToolbar(toolbar, ContextCompat.getColor(this, R.color.toolbarIconsColorInverted),
                        this, false);
            }
        } else {
            if (toolbarConfig.hasBackgroundResource()) {
                setRevealBackground(toolbarConfig.getBackgroundResourceId());
                setToolbarBackgroundColor(R.color.transparent);
            } else {
                clearRevealBackground();
                if (toolbarConfig.hasExtraBackgroundColor()) {
                    setToolbarBackgroundColor(toolbarConfig.getBackgroundColorId());
                } else {
                    setToolbarBackgroundColor(R.color.toolbarColor);
                }
            }
            setStatusBarColor(R.color.statusbarColor);

            if (toolbar != null) {
                ActivityUtils.tintToolbar(toolbar, ContextCompat.getColor(this, R.color.toolbarIconsColor),
                        this, false);
            }
        }
    }

    /**
     * Dark toolbars get the inverted logo so it contrasts with the inverted background.
     */
    public void applyToolbarLogo() {
        if (toolbarConfig.isDarkToolbar()) {
            setLogoResource(AppConfig.get().getLogoResInverted());
        } else {
            setLogoResource(AppConfig.get().getLogoRes());
        }
    }

    /**
     * The title is cleared even when the layout has no logo view, so the logo stands alone in the
     * toolbar.
     */
    public void setLogoResource(@DrawableRes int resId) {
        ImageView logoImageView = findViewById(R.id.img_toolbar_logo);
        if (logoImageView != null) {
            logoImageView.setImageResource(resId);
        }
        setTitle("");
    }

    /**
     * Logo, homepage title and plain toolbar clicks all end in refreshCurrentFragment; the whole
     * toolbar is made clickable only when there is no homepage title view.
     */
    protected void setupToolbarClicks() {
        ImageView logoTitle = findViewById(R.id.img_toolbar_logo);
        if (logoTitle != null) {
            logoTitle.setOnClickListener(this::onLogoTitleClicked);
        }
        TextView homepageTitle = findViewById(R.id.toolbar_homepage_title);
        View toolbarView = findViewById(R.id.toolbar);
        if (homepageTitle != null) {
            homepageTitle.setOnClickListener(this::onHomepageTitleClicked);
        } else if (toolbarView != null) {
            toolbarView.setOnClickListener(this::onToolbarClicked);
        }
    }

    public void setTitleRes(@StringRes int titleRes) {
        setToolbarTitle(getResources().getString(titleRes));
    }

    /**
     * The fragment is tagged with its class name, and it goes on the back stack only when backTo
     * is set. Plain commit is used, so calling this after the state has been saved throws.
     */
    public void addFragment(Fragment fragment, String stackName, boolean backTo, boolean animation) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animation)
            fragmentTransaction.setCustomAnimations(R.anim.af_slide_in_left,
                    R.anim.af_slide_out_right,
                    R.anim.af_slide_in_right,
                    R.anim.af_slide_out_left);
        else fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.add(getContainerId(), fragment, fragment.getClass().getName());
        if (backTo) {
            fragmentTransaction.addToBackStack(stackName);
        }
        fragmentTransaction.commit();
    }

    /**
     * The logo shows only for an empty title: "" keeps the logo visible, while "News" hides it and
     * shows the text.
     */
    public void setToolbarTitle(String title) {
        setTitleVisible(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            View logo = findViewById(R.id.img_toolbar_logo);
            if (logo != null) {
                logo.setVisibility(TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Returns whatever fragment currently occupies the container, or null when it is empty.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    public void addFragmentDefault(Fragment fragment, boolean backTo, boolean animation) {
        // Every default add and replace shares the "DEFAULT_STACK" back-stack name.
        addFragment(fragment, "DEFAULT_STACK", backTo, animation);
    }

    /**
     * onBackPressed treats this overlay being visible as the sign that a load is running.
     */
    public void showProgress() {
        if (findViewById(R.id.activity_main_progress_layout) != null) {
            findViewById(R.id.activity_main_progress_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logo first, then colours; called on every resume, so changes to toolbarConfig show up when
     * the screen returns.
     */
    public void refreshToolbar() {
        if (toolbarConfig != null) {
            applyToolbarLogo();
            applyToolbarTheme();
        }
    }

    /**
     * Shows the bar only when the proxy manager is active, the user enabled the proxy and no
     * connection is in progress; it never hides the bar, which is left to hideProxyBar.
     */
    public void updateProxyBar() {
        if (RfeApplication.get().getProxyManager().isActive() && PrefsUtils.isProxyEnabled() && !proxyConnecting) {
            View proxyBar = findViewById(R.id.proxy_connection_bar);
            if (proxyBar != null)
                proxyBar.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleVisible(boolean visible) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(visible);
    }

    /**
     * Every mini-player step in the lifecycle depends on this lookup, so layouts without a
     * mini_player view skip all of it.
     */
    public boolean hasMiniPlayer() {
        return findViewById(R.id.mini_player) != null;
    }

    /**
     * The listener reference is kept after unregistering; attachMiniPlayer unregisters it again
     * before replacing it.
     */
    public void hideMiniPlayer() {
        if (miniPlayerListener != null)
            RfeApplication.get().getPlayerEvents().unregister(miniPlayerListener);
        if (hasMiniPlayer())
            findViewById(R.id.mini_player).setVisibility(View.GONE);
    }

    @Override
    public void onPlayerHidden() {
        hideMiniPlayer();
    }

    protected void releasePlayer() {
        if (RfeApplication.get().getPlaybackManager() != null)
            RfeApplication.get().getPlaybackManager().release();
    }

    /**
     * The title and description resource ids are resolved to strings before they reach the
     * showcase queue.
     */
    public void showViewShowcase(View view, @StringRes int title, @StringRes int description,
                                 ShowcaseQueue.SHOWCASE_ID showcaseId) {
        showcaseQueue.showForView(view, getString(title), getString(description), showcaseId);
    }

    public void showToolbarShowcase(Toolbar toolbar, @IdRes int id, @StringRes int title, @StringRes int description,
                                    ShowcaseQueue.SHOWCASE_ID showcaseId) {
        showcaseQueue.showForToolbar(toolbar, id, getString(title), getString(description), showcaseId);
    }

    public boolean isShowcaseShown(ShowcaseQueue.SHOWCASE_ID showcaseId) {
        return showcaseQueue.isShown(showcaseId);
    }

    /**
     * Same flow as addFragment, but replace removes the fragments already in the container before
     * adding the new one.
     */
    public void replaceFragment(Fragment fragment, String stackName, boolean backTo, boolean animation) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animation)
            fragmentTransaction.setCustomAnimations(R.anim.af_slide_in_left,
                    R.anim.af_slide_out_right,
                    R.anim.af_slide_in_right,
                    R.anim.af_slide_out_left
            );
        else fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.replace(getContainerId(), fragment, fragment.getClass().getName());
        if (backTo) {
            fragmentTransaction.addToBackStack(stackName);
        }
        fragmentTransaction.commit();
    }

    public void replaceFragmentDefault(Fragment fragment, boolean backTo, boolean animation) {
        replaceFragment(fragment, "DEFAULT_STACK", backTo, animation);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Hides both the status and navigation bars; a swipe shows them only temporarily. Nothing is
     * done when the decor view yields no controller.
     */
    protected void configureSystemBars() {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (controller == null) {
            return;
        }
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        // Every configuration this activity applies is forced to the locale ActivityUtils reports
        // for the base context.
        configuration.setLocale(ActivityUtils.getLocale(getBaseContext()));
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale wrapper goes on first so the ViewPump wrapper sits around an already
        // localised context; the override then reuses that context's configuration.
        newBase = ActivityUtils.wrapWithLocale(newBase);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        applyOverrideConfiguration(newBase.getResources().getConfiguration());
    }

    @Override
    public void onBackPressed() {
        // Back press is intercepted only while the overlay is visible; otherwise normal navigation
        // happens.
        if (findViewById(R.id.activity_main_progress_layout) != null &&
                findViewById(R.id.activity_main_progress_layout).getVisibility() == View.VISIBLE) {
            hideProgress();
            // Every tracked subscription is disposed here, including a show lookup in progress, so
            // its result never opens the player; the container stays open for later loads.
            disposables.clear();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here also stops any later addDisposable subscription, because a disposed
        // container disposes whatever is added to it.
        if (!disposables.isDisposed()) disposables.dispose();
        unregisterReceiver(connectivityReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(proxyReceiver);
    }

    public void hideProgress() {
        if (findViewById(R.id.activity_main_progress_layout) != null) {
            findViewById(R.id.activity_main_progress_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Any earlier dialog with the "DIALOG" tag is removed first, so at most one info dialog is
     * shown under that tag.
     */
    public void showInfoDialog(InfoDialog dialog) {
        dismissDialogFragment();
        dialog.show(getSupportFragmentManager(), "DIALOG");
    }

    protected void dismissDialogFragment() {
        Fragment prevDialog = getSupportFragmentManager().findFragmentByTag("DIALOG");
        if (prevDialog != null)
            getSupportFragmentManager().beginTransaction().remove(prevDialog).commitAllowingStateLoss();
    }

    @Override
    public void onNetworkDisconnected() {
        // The proxy manager is refreshed before updateProxyBar, so the bar reflects the refreshed
        // state.
        hideOfflineBar();
        RfeApplication.get().getProxyManager().refresh();
        updateProxyBar();
    }

    public void showOfflineBar() {
        View offlineBar = findViewById(R.id.offline_bar);

        if (offlineBar != null) {
            offlineBar.setVisibility(View.VISIBLE);

            // Assumes any layout containing offline_bar also contains its close button; the
            // listener is reattached each time the bar is shown.
            findViewById(R.id.layout_offline_bar_close_button).setOnClickListener(v ->
                    offlineBar.setVisibility(View.GONE));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: both listeners come off and updates stop, so a paused screen gets no
        // player events.
        if (hasMiniPlayer()) {
            RfeApplication.get().getPlayerEvents().unregister(lifecycleListener);
            RfeApplication.get().getPlayerEvents().unregister(miniPlayerListener);
            miniPlayer.stopUpdates();
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has set the content view, so the mini_player lookup
        // can find the view.
        if (hasMiniPlayer())
            attachMiniPlayer();
    }

    /**
     * Shows the view, routes its open action to openMediaPlayer and swaps in a fresh listener
     * around the view's broadcast listener, unregistering the previous one.
     */
    private void attachMiniPlayer() {
        miniPlayer = findViewById(R.id.mini_player);
        miniPlayer.setVisibility(View.VISIBLE);
        miniPlayer.setOnOpenListener(this::openMediaPlayer);
        if (miniPlayerListener != null)
            RfeApplication.get().getPlayerEvents().unregister(miniPlayerListener);
        miniPlayerListener = new MiniPlayerListener(miniPlayer.getMediaPlayerBroadcastListener());
        RfeApplication.get().getPlayerEvents().register(miniPlayerListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateProxyBar();

        if (hasMiniPlayer()) {
            RfeApplication.get().getPlayerEvents().register(lifecycleListener);
            PlaybackManager playbackManager = RfeApplication.get().getPlaybackManager();
            // The mini player is shown and updated only when something is loaded for playback;
            // with nothing current it is hidden.
            if (playbackManager.getCurrentMedia() != null) {
                if(showMiniPlayerIfNeeded()) {
                    miniPlayer.startUpdates();
                }
            } else {
                hideMiniPlayer();
            }
        }
        refreshToolbar();

        // The toolbar shadow is hidden on every resume, whatever the subclass layout showed.
        View shadow = findViewById(R.id.toolbar_shadow);
        if (shadow != null)
            shadow.setVisibility(View.GONE);
    }

    /**
     * Each call re-attaches, so the event listener is recreated on every state change or playback
     * start; true means the layout has a mini player and it is now visible.
     */
    public boolean showMiniPlayerIfNeeded() {
        if (hasMiniPlayer()) {
            attachMiniPlayer();
            findViewById(R.id.mini_player).setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    public void hideOfflineBar() {
        View offlineBar = findViewById(R.id.offline_bar);
        if (offlineBar != null)
            offlineBar.setVisibility(View.GONE);
    }

    public void hideProxyBar() {
        View proxyBar = findViewById(R.id.proxy_connection_bar);
        if (proxyBar != null) {
            proxyBar.setVisibility(View.GONE);
        }
    }

    /**
     * Yes downloads over the current non-Wi-Fi connection through startBookmarkDownload; No does
     * nothing.
     */
    private void showNoWifiDownloadDialog(Bookmark bookmark) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.offline_no_wifi_download_title)
                .setMessage(R.string.offline_no_wifi_download_description)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    startBookmarkDownload(bookmark, dialog, which);
                })
                .setNegativeButton(R.string.no, BaseMediaActivity::onNoWifiDialogDismissed)
                .create()
                .show();
    }

    public void showOfflineDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.offline_download_is_offline_title)
                .setMessage(R.string.offline_download_is_offline_description)
                .setPositiveButton(R.string.button_okay, BaseMediaActivity::onOfflineDialogDismissed)
                .create()
                .show();
    }

    /**
     * Hook for subclasses that is called with the broadcast's proxy-enabled flag; by default it
     * does nothing.
     */
    protected void onProxyConnectionChanged(boolean isProxyEnabled) {
    }

    @Override
    public void onPlayerStateChanged() {
        // A state change reveals the mini player, which also re-registers its listener through
        // attachMiniPlayer.
        showMiniPlayerIfNeeded();
    }

    @Override
    public void onPlaybackProgress(int position, int buffered, int duration) { }

    @Override
    public void onVolumeChanged(float progress) { }

    @Override
    public void onPlaybackPaused() { }

    @Override
    public void onPlaybackStarted() {
        // Starting playback reveals the mini player the same way a state change does.
        showMiniPlayerIfNeeded();
    }

    @Override
    public void onPlayerResumed() { }

    @Override
    public void onPlaybackEnded() { }

    @Override
    public void onPlayerClosed() { }



    private void setRevealBackground(@DrawableRes int resId) {
        View bgView = findViewById(R.id.toolbar_reveal_background);

        if (bgView != null)
            bgView.setBackground(ContextCompat.getDrawable(this, resId));
    }

    private void refreshCurrentFragment() {
        // Assumes the container holds a ShowFragment whenever it holds anything. The HomeActivity
        // fallback applies only when this is exactly HomeActivity, not a subclass of it.
        ShowFragment currentFragment = (ShowFragment) getCurrentFragment();
        if (currentFragment != null && currentFragment.isAdded())
            currentFragment.refresh();
        else if (HomeActivity.class == getClass()) {
            ((HomeActivity) this).refreshContent();
        }
    }

    private void clearRevealBackground() {
        View bgView = findViewById(R.id.toolbar_reveal_background);

        if (bgView != null)
            bgView.setBackground(null);
    }

    private static void onOfflineDialogDismissed(DialogInterface dialog, int which) { }

    private static void reportArticleError(Throwable throwable) throws Throwable {
        ErrorLog.log(ErrorFormatter.format(throwable));
    }

    private static void reportMediaError(Throwable throwable) throws Throwable {
        ErrorLog.log(ErrorFormatter.format(throwable));
    }

    private static MediaShowWrapper createSingleMediaShow(Media media, Throwable throwable) throws Throwable {
        // The error is ignored, and the result has the same shape as the standalone path: the
        // media, no show, and a one-item list.
        return new MediaShowWrapper(media, null, new ArrayList<>(Collections.singletonList(media)));
    }

    private void playShow(Media media, boolean autoplayWithNew, MediaShowWrapper mediaShowWrapper) throws Throwable {
        // The current-media check matches the standalone path, so an item that is already playing
        // keeps its position.
        if (!RfeApplication.get().getPlaybackManager().isCurrent(media)) {
            RfeApplication.get().getPlaybackManager().play(mediaShowWrapper, autoplayWithNew ? 0 : media.getProgressInMillis());
        }
        openMediaPlayer();
        hideProgress();
    }

    private static void reportShowError(Throwable throwable) throws Throwable {
        ErrorLog.log(ErrorFormatter.format(throwable));
    }

    private void onToolbarClicked(View v) {
        refreshCurrentFragment();
    }

    private void onLogoTitleClicked(View v) {
        refreshCurrentFragment();
    }

    private void onHomepageTitleClicked(View v) {
        refreshCurrentFragment();
    }

    /**
     * Both answers store that the question was asked, so it appears only once. Yes enables
     * auto-download and starts the download, which for media still goes through the network and
     * Wi-Fi checks.
     */
    private void showAutoDownloadDialog(Bookmark bookmark) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.offline_auto_download_title)
                .setMessage(R.string.offline_auto_download_description)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    onAutoDownloadConfirmed(bookmark, dialog, which);
                })
                .setNegativeButton(R.string.no, BaseMediaActivity::onAutoDownloadDeclined)
                .create()
                .show();
    }

    private void onAutoDownloadConfirmed(Bookmark bookmark, DialogInterface dialog, int which) {
        PrefsUtils.setAutoDownloadAsked();
        PrefsUtils.setAutoDownloadEnabled(true);
        downloadBookmark(bookmark);
    }

    private static void onAutoDownloadDeclined(DialogInterface dialog, int which) {
        PrefsUtils.setAutoDownloadAsked();
        PrefsUtils.setAutoDownloadEnabled(false);
    }

    private static void reportDownloadError(Throwable throwable) throws Throwable {
        ErrorLog.log(ErrorFormatter.format(throwable));
    }

    /**
     * Skips the Wi-Fi check because the user accepted a download over the current connection;
     * errors are only logged.
     */
    private void startBookmarkDownload(Bookmark bookmark, DialogInterface dialog, int which) {
        RxUtils.track(
                OfflineDownloader.download(BaseMediaActivity.this, bookmark)
                        .compose(RxUtils.applySchedulers())
                        .doOnError(BaseMediaActivity::reportDownloadError)
                        .subscribeWith(new NoOpObserver<>())
        );
    }

    private static void onNoWifiDialogDismissed(DialogInterface dialog, int which) { }

    private void onOfflineBookmarkReady(Bookmark bookmark) throws Throwable {
        // Download feedback is always given; the offline dialog follows only when the returned
        // bookmark is not marked as saved offline.
        DownloadFeedback.notifyDownloaded(this);
        if (!bookmark.isSavedToOffline()) {
            showOfflineDialog();
        }
    }

    private void setStatusBarColor(@ColorRes int resId) {
        // The colour is resolved through ColorUtils rather than this activity's context.
        getWindow().setStatusBarColor(ColorUtils.getColor(resId));
    }

    private void setToolbarBackgroundColor(@ColorRes int colorId) {
        // Toolbar colour is painted on the toolbar_reveal view, so layouts without it keep their
        // own toolbar colour.
        View revealView = findViewById(R.id.toolbar_reveal);
        if (revealView != null)
            revealView.setBackgroundColor(ContextCompat.getColor(BaseMediaActivity.this, colorId));
    }
}
