/*
 * Tests BaseMediaActivity by building HomeActivity under Robolectric and checking its views,
 * dialogs, toasts, started intents, and the app's PlaybackManager and ProxyManager. setUp must run
 * before any activity is built: it points the "api_url" setting at a loopback HttpServer,
 * registers the media URL with ShadowMediaPlayer and reports a Wi-Fi network. The server counts
 * requests per path in hits, so tests can assert how many requests a step made, and a path with no
 * key was never requested. Rx io work runs inline, while main-thread work waits until idle()
 * drains the main looper.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;

import dialogs.InfoDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import media.MediaInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rferl.RfeApplication;
import org.rferl.activity.HomeActivity;
import org.rferl.activity.MediaPlayerActivity;
import org.rferl.activity.SimpleFragmentActivity;
import org.rferl.misc.ConnectivityReceiver;
import org.rferl.misc.ToolbarConfig;
import org.rferl.model.entity.Article;
import org.rferl.model.entity.Bookmark;
import org.rferl.model.entity.base.Media;
import org.rferl.ru.R;
import org.rferl.utils.ShowcaseQueue;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import screens.ShowFragment;

/**
 * What BaseMediaActivity does, run through HomeActivity as the app starts it. Shows and bookmark
 * content come from a local HTTP server that the "api_url" setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMediaActivityTest {
    /**
     * Every media the tests play uses this URL, which ShadowMediaPlayer knows from setUp, so
     * playback can be prepared without a real stream.
     */
    private static final String MEDIA_URL = "https://media.test/1.mp3";

    /**
     * Written from the server's handler threads, hence a concurrent map; a path's count starts at
     * 1 on its first request.
     */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;
    private RfeApplication app;
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Any work sent to Schedulers.io() runs at once on the calling thread instead of a
        // background pool, so test code does not race with background loads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, which is read back below, and a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Show 7 has two media, both at MEDIA_URL; other show ids, such as 8, match no context and
        // get the server's 404 answer.
        serve("/shows/7", "{\"id\": 7, \"title\": \"Week\", \"media\": [{\"id\": 1, \"title\": \"One\", \"url\": \""
                + MEDIA_URL + "\"}, {\"id\": 2, \"title\": \"Two\", \"url\": \"" + MEDIA_URL + "\"}]}");
        serve("/article", "Article text");
        server.start();
        // The trailing slash lets tests build request URLs as base + "article".
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        app = RfeApplication.get();
        // Stored before start() so the activity's requests go to this server.
        app.getSharedPreferences("rfe", 0).edit().putString("api_url", base).commit();
        // MediaInfo with a duration of 600000 ms and no preparation delay, so positions such as
        // 5000 or 65000 lie within the media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA_URL), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Wi-Fi is the default; tests that need mobile data or no network call network again
        // before start.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // Stopping with a delay of 0 frees the port at once, and the Rx reset removes the io
        // scheduler hook for later tests.
        server.stop(0);
        RxJavaPlugins.reset();
    }

    private void serve(String path, String body) {
        // Every request to this path, or to a longer path beginning with it, is counted before the
        // body is sent with its exact length.
        server.createContext(path, exchange -> {
            hits.merge(path, 1, Integer::sum);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private void network(Integer type) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // A null type clears the active network, which the app then treats as offline.
        shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void start() {
        // setup drives the activity through create, start, post-create and resume, and makes it
        // visible.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, where posted UI work and main-thread results
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * The tests use a show id of -1 for a media outside any show; progress is the saved position
     * in ms.
     */
    private static Media media(int showId, String url, int progress) {
        return new Media(1, "One", url, showId, "Week", progress);
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one was dismissed, so assertNull means
        // nothing is showing.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    private boolean playerOpened() {
        // Consumes the next started intent, so each started activity can be checked only once and
        // a later call sees the following intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(MediaPlayerActivity.class.getName());
    }

    private int position() {
        return app.getPlaybackManager().getPosition();
    }

    // 1. Start
    @Test
    public void startShowsToolbarAndLogoInTheServiceLocale() {
        start();
        assertEquals(View.VISIBLE, view(R.id.toolbar).getVisibility());
        ImageView logo = (ImageView) view(R.id.img_toolbar_logo);
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertNotNull(view(R.id.container));
        assertEquals(View.GONE, view(R.id.mini_player).getVisibility());
        assertEquals(View.GONE, view(R.id.activity_main_progress_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.offline_bar).getVisibility());
        assertEquals(View.GONE, view(R.id.proxy_connection_bar).getVisibility());
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.getWindow().getDecorView().getLayoutDirection());
        assertEquals("ru", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // HomeActivity's inflater is expected to be a ViewPump wrapper, which is checked by class
        // name.
        assertTrue(activity.getLayoutInflater().getClass().getName().contains("ViewPump"));
    }

    @Test
    public void rightToLeftServiceMirrorsTheWindow() {
        // Service 22 is one of the right-to-left services listed in ServiceCatalogTest, and it
        // should switch the locale to fa-AF and mirror the window.
        app.getSharedPreferences("rfe", 0).edit().putInt("service_id", 22).commit();
        start();
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        assertEquals(new Locale("fa", "AF"), activity.getResources().getConfiguration().getLocales().get(0));
    }

    // 2. Fragments
    @Test
    public void fragmentsGoIntoTheContainerAndOnTheBackStackOnlyWithBackTo() {
        start();
        Fragment first = new Fragment();
        // The tag is the fragment's class name, not the "stack" argument; the back stack count
        // goes to 1, stays at 1 after the replace whose first flag is false, then reaches 2 after
        // the add whose first flag is true.
        activity.addFragment(first, "stack", true, true);
        idle();
        assertEquals(first, activity.getCurrentFragment());
        assertEquals(first, activity.getSupportFragmentManager().findFragmentByTag(Fragment.class.getName()));
        Fragment second = new Fragment();
        activity.replaceFragmentDefault(second, false, false);
        idle();
        assertEquals(second, activity.getCurrentFragment());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.addFragmentDefault(new Fragment(), true, false);
        idle();
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    // 3. Toolbar title and logo
    @Test
    public void titleHidesTheLogoAndAnEmptyTitleShowsIt() {
        start();
        // A set title hides the logo, an empty title shows it again, and the DARK config swaps in
        // the inverted logo.
        activity.setTitleRes(R.string.app_name);
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("RFE/RL", actionBar.getTitle());
        assertEquals(View.GONE, view(R.id.img_toolbar_logo).getVisibility());
        activity.setToolbarTitle("");
        assertEquals(View.VISIBLE, view(R.id.img_toolbar_logo).getVisibility());
        activity.toolbarConfig = ToolbarConfig.Screens.DARK;
        activity.applyToolbarLogo();
        assertEquals(R.drawable.logo_inverted, shadowOf(((ImageView) view(R.id.img_toolbar_logo)).getDrawable()).getCreatedFromResId());
        activity.setTitleVisible(false);
        activity.setHomeAsUpEnabled(true);
        // Masks out all but these two options: home-as-up must be on and the title display off.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, actionBar.getDisplayOptions() & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));
    }

    // 4. Toolbar theme
    @Test
    public void toolbarThemeFollowsTheConfig() {
        start();
        assertEquals(View.GONE, view(R.id.toolbar_shadow).getVisibility());
        activity.setHomeAsUpEnabled(true);
        // Each row gives the config, toolbar color, whether the reveal background is set, status
        // bar color and navigation icon tint; only PLAYER has a transparent toolbar over a
        // background.
        assertTheme(ToolbarConfig.Screens.HOME, R.color.toolbarColor, false, R.color.statusbarColor, R.color.toolbarIconsColor);
        assertTheme(ToolbarConfig.Screens.PLAYER, R.color.transparent, true, R.color.statusbarInverted, R.color.toolbarIconsColorInverted);
        assertTheme(ToolbarConfig.Screens.LIGHT, R.color.lightScreenToolbarColor, false, R.color.statusbarColor, R.color.toolbarIconsColor);
        assertTheme(ToolbarConfig.Screens.DARK, R.color.toolbarColorInverted, false, R.color.statusbarInverted, R.color.toolbarIconsColorInverted);
        // With no config, the status bar takes the inverted color.
        activity.toolbarConfig = null;
        activity.refreshToolbar();
        assertEquals(activity.getColor(R.color.statusbarInverted), activity.getWindow().getStatusBarColor());
    }

    /**
     * Reads the navigation icon, so setHomeAsUpEnabled(true) must have been called before.
     */
    private void assertTheme(ToolbarConfig.Screens config, int toolbarColor, boolean background, int statusBar, int icons) {
        activity.toolbarConfig = config;
        activity.refreshToolbar();
        assertEquals(activity.getColor(toolbarColor), ((ColorDrawable) view(R.id.toolbar_reveal).getBackground()).getColor());
        assertEquals(background, view(R.id.toolbar_reveal_background).getBackground() != null);
        assertEquals(activity.getColor(statusBar), activity.getWindow().getStatusBarColor());
        assertEquals(new PorterDuffColorFilter(activity.getColor(icons), PorterDuff.Mode.SRC_ATOP),
                activity.toolbar.getNavigationIcon().getColorFilter());
    }

    // 5. Refresh by toolbar
    @Test
    public void logoClickRefreshesTheShowFragmentOrRecreatesHome() {
        start();
        // Without a ShowFragment, the logo click recreates home, so the first activity ends up
        // destroyed and a new one is started.
        view(R.id.img_toolbar_logo).performClick();
        idle();
        assertTrue(activity.isDestroyed());
        start();
        ShowFragment fragment = new ShowFragment();
        fragment.setArguments(MediaInfoFragment.createArguments(media(7, MEDIA_URL, 0)));
        activity.addFragmentDefault(fragment, false, false);
        idle();
        // One request comes from ShowFragment.onCreateView; the logo and the homepage title each
        // refresh the fragment, giving 3, and no recreation happens.
        assertEquals(1, (int) hits.get("/shows/7"));
        view(R.id.img_toolbar_logo).performClick();
        view(R.id.toolbar_homepage_title).performClick();
        idle();
        assertEquals(3, (int) hits.get("/shows/7"));
        assertFalse(activity.isDestroyed());
    }

    // 6. Bookmark download
    @Test
    public void articleBookmarkIsSavedThenFeedbackShows() {
        start();
        // Here true marks an article bookmark, which is downloaded at once and saved as offline/5
        // under the files directory.
        Bookmark bookmark = new Bookmark(5, base + "article", true);
        activity.onBookmarkDownloadRequested(bookmark);
        idle();
        assertTrue(bookmark.isSavedToOffline());
        assertTrue(new File(activity.getFilesDir(), "offline/5").isFile());
        assertEquals(activity.getString(R.string.offline_download_finished), ShadowToast.getTextOfLatestToast());
        assertNull(dialogTitle());
    }

    @Test
    public void articleBookmarkOfflineGetsFeedbackAndTheOfflineDialog() {
        // With no network, the finished toast still appears together with the offline dialog, yet
        // no request is made.
        network(null);
        start();
        activity.downloadBookmark(new Bookmark(5, base + "article", true));
        idle();
        assertEquals(activity.getString(R.string.offline_download_finished), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.offline_download_is_offline_title), dialogTitle());
        assertNull(hits.get("/article"));
    }

    @Test
    public void failedDownloadIsLogged() {
        start();
        // /missing matches no server context, so the request gets 404; no toast shows, and the
        // error goes to the ErrorLog tag.
        activity.downloadBookmark(new Bookmark(5, base + "missing", true));
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ErrorLog").get(0).msg.contains("404"));
    }

    @Test
    public void mediaBookmarkAsksOnceAndFollowsTheAnswer() {
        start();
        // The first media bookmark asks about automatic downloads; after yes it downloads, and the
        // next one downloads without asking.
        activity.onBookmarkDownloadRequested(new Bookmark(6, base + "article", false));
        assertEquals(activity.getString(R.string.offline_auto_download_title), dialogTitle());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, (int) hits.get("/article"));
        activity.onBookmarkDownloadRequested(new Bookmark(7, base + "article", false));
        idle();
        assertEquals(2, (int) hits.get("/article"));
        assertNull(dialogTitle());
    }

    @Test
    public void declinedMediaBookmarksAreSkippedSilently() {
        start();
        activity.onBookmarkDownloadRequested(new Bookmark(6, base + "article", false));
        // After no, later media bookmarks are neither downloaded nor asked about.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        activity.onBookmarkDownloadRequested(new Bookmark(7, base + "article", false));
        idle();
        assertNull(dialogTitle());
        assertNull(hits.get("/article"));
    }

    @Test
    public void mediaOffWifiAsksAndWithoutNetworkShowsTheOfflineDialog() {
        // On mobile data, a media bookmark asks first and downloads only after yes; with no
        // network, the offline dialog shows and the count stays at 1.
        network(ConnectivityManager.TYPE_MOBILE);
        start();
        activity.downloadBookmark(new Bookmark(6, base + "article", false));
        assertEquals(activity.getString(R.string.offline_no_wifi_download_title), dialogTitle());
        assertNull(hits.get("/article"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, (int) hits.get("/article"));
        network(null);
        activity.downloadBookmark(new Bookmark(6, base + "article", false));
        assertEquals(activity.getString(R.string.offline_download_is_offline_title), dialogTitle());
        idle();
        assertEquals(1, (int) hits.get("/article"));
    }

    // 7. Play media
    @Test
    public void mediaWithoutUrlOpensItsInfoScreen() {
        start();
        // A null URL opens MediaInfoFragment in SimpleFragmentActivity through the "fragment" and
        // "theme" extras, showing the title and the unavailable text.
        activity.playMedia(media(-1, null, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaInfoFragment.class.getName(), intent.getStringExtra("fragment"));
        SimpleFragmentActivity info = Robolectric.buildActivity(SimpleFragmentActivity.class, intent).setup().get();
        TextView text = (TextView) info.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("One\n" + info.getString(R.string.media_unavailable), text.getText().toString());
        assertEquals(R.style.AppTheme_DarkTheme, intent.getIntExtra("theme", 0));
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, info.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void mediaWithoutShowPlaysFromItsProgressAndOpensThePlayer() {
        start();
        activity.playMedia(media(-1, MEDIA_URL, 5000));
        idle();
        assertTrue(playerOpened());
        assertEquals("One", app.getPlaybackManager().getCurrentMedia().getTitle());
        // The position is cut to whole 100 ms steps, so 5037 becomes 50 * 100 = 5000, and small
        // advances since the seek still compare equal.
        assertEquals(5000, position() / 100 * 100);
        assertEquals(View.GONE, view(R.id.activity_main_progress_layout).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("AnalyticsHelper").get(0).msg.contains("One"));
        // Playing the current media again keeps its position; after release, the same call starts
        // from 0.
        activity.playMediaWithShow(media(-1, MEDIA_URL, 5000), true);
        idle();
        assertEquals(5000, position() / 100 * 100);
        app.getPlaybackManager().release();
        activity.playMediaWithShow(media(-1, MEDIA_URL, 5000), true);
        idle();
        assertEquals(0, position());
    }

    @Test
    public void mediaOfAShowPlaysOnceTheShowIsLoaded() {
        start();
        // Show 7 is loaded first while the progress layout is visible, and playback starts only
        // after idle delivers the show.
        activity.playMedia(media(7, MEDIA_URL, 0));
        assertEquals(View.VISIBLE, view(R.id.activity_main_progress_layout).getVisibility());
        idle();
        assertEquals(1, (int) hits.get("/shows/7"));
        assertTrue(playerOpened());
        assertTrue(app.getPlaybackManager().isCurrent(media(7, MEDIA_URL, 0)));
        assertEquals(View.GONE, view(R.id.activity_main_progress_layout).getVisibility());
    }

    @Test
    public void failingShowLoadStillPlaysTheMedia() {
        start();
        // The show load fails with 404, yet the media still plays.
        activity.playMedia(media(8, MEDIA_URL, 0));
        idle();
        assertTrue(playerOpened());
        assertTrue(app.getPlaybackManager().isCurrent(media(8, MEDIA_URL, 0)));
    }

    // 8. Back during loading; 15. Progress
    @Test
    public void backWhileLoadingCancelsTheLoad() {
        start();
        activity.playMedia(media(7, MEDIA_URL, 0));
        // Back during a show load cancels it and hides the progress; once nothing is loading, back
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.activity_main_progress_layout).getVisibility());
        idle();
        assertFalse(playerOpened());
        assertNull(app.getPlaybackManager().getCurrentMedia());
        activity.playMedia(media(7, MEDIA_URL, 0));
        idle();
        assertTrue(playerOpened());
        assertEquals(View.GONE, view(R.id.activity_main_progress_layout).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressShowsAndHides() {
        start();
        activity.showProgress();
        assertEquals(View.VISIBLE, view(R.id.activity_main_progress_layout).getVisibility());
        activity.hideProgress();
        assertEquals(View.GONE, view(R.id.activity_main_progress_layout).getVisibility());
    }

    // 9. Open article
    @Test
    public void videoArticlePlaysAndOtherArticlesOpenTheArticleScreen() {
        start();
        activity.openArticle(new Article("Video", "", true, media(-1, MEDIA_URL, 0)));
        idle();
        assertTrue(playerOpened());
        activity.openArticle(new Article("Title", "Body", false, null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SimpleFragmentActivity screen = Robolectric.buildActivity(SimpleFragmentActivity.class, intent).setup().get();
        TextView text = (TextView) screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Title\n\nBody", text.getText().toString());
    }

    // 10. Mini player
    @Test
    public void miniPlayerFollowsThePlayer() {
        start();
        activity.playMedia(media(-1, MEDIA_URL, 0));
        idle();
        TextView mini = (TextView) view(R.id.mini_player);
        assertEquals(View.VISIBLE, mini.getVisibility());
        // The text is the title, two spaces and the position as m:ss, so 65000 ms gives 1 minute 5
        // seconds, hence "1:05".
        assertEquals("One  0:00", mini.getText().toString());
        // Drains the player intent from playMedia, so playerOpened sees only the one that the
        // click starts.
        shadowOf(activity).getNextStartedActivity();
        mini.performClick();
        assertTrue(playerOpened());
        // Opening the player hides the mini player, a resume shows it again, and a release while
        // paused takes effect on the next resume.
        assertEquals(View.GONE, mini.getVisibility());
        controller.pause().resume();
        assertEquals(View.VISIBLE, mini.getVisibility());
        controller.pause();
        app.getPlaybackManager().release();
        assertEquals(View.VISIBLE, mini.getVisibility());
        controller.resume();
        assertEquals(View.GONE, mini.getVisibility());
        activity.playMedia(media(-1, MEDIA_URL, 65000));
        idle();
        controller.pause().resume();
        idle();
        assertEquals("One  1:05", mini.getText().toString());
        // releasePlayer hides the mini player and clears the current media at once.
        activity.releasePlayer();
        assertEquals(View.GONE, mini.getVisibility());
        assertNull(app.getPlaybackManager().getCurrentMedia());
    }

    // 11. Offline bar
    @Test
    public void offlineBarShowsAndHidesWhenTheNetworkIsLost() {
        start();
        // The close button hides the bar; losing the network also hides it and makes the proxy
        // inactive, since ProxyManager needs a network.
        activity.onOfflineShown();
        assertEquals(View.VISIBLE, view(R.id.offline_bar).getVisibility());
        view(R.id.layout_offline_bar_close_button).performClick();
        assertEquals(View.GONE, view(R.id.offline_bar).getVisibility());
        activity.onOfflineShown();
        network(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, view(R.id.offline_bar).getVisibility());
        assertFalse(app.getProxyManager().isActive());
        // After destroy, no ConnectivityReceiver may remain registered with the application.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof ConnectivityReceiver));
    }

    // 12. Proxy bar
    public static class ProxyHomeActivity extends HomeActivity {
        /**
         * Null until onProxyConnectionChanged runs; the override records the flag instead of
         * HomeActivity's handling.
         */
        Boolean proxyEnabled;

        @Override
        protected void onProxyConnectionChanged(boolean isProxyEnabled) {
            proxyEnabled = isProxyEnabled;
        }
    }

    @Test
    public void proxyBarShowsWhileTheProxyIsActiveUntilConnectingFinishes() {
        // The proxy is made active before the activity exists, so the bar must be visible from
        // creation.
        app.getSharedPreferences("rfe", 0).edit().putBoolean("proxy_enabled", true).commit();
        app.getProxyManager().refresh();
        idle();
        ProxyHomeActivity proxyActivity = Robolectric.buildActivity(ProxyHomeActivity.class).setup().get();
        View bar = proxyActivity.findViewById(R.id.proxy_connection_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        proxyActivity.proxyConnecting = true;
        // A refresh ends connecting: the bar goes, proxyConnecting is cleared and the callback
        // gets true; a broadcast without "proxy-enabled" is expected to report false.
        app.getProxyManager().refresh();
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(proxyActivity.proxyConnecting);
        assertTrue(proxyActivity.proxyEnabled);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("proxy-connecting-finished"));
        idle();
        assertFalse(proxyActivity.proxyEnabled);
    }

    // 13. Info dialog
    @Test
    public void infoDialogReplacesTheEarlierOne() {
        start();
        activity.showInfoDialog(InfoDialog.create("First", "One"));
        idle();
        InfoDialog second = InfoDialog.create("Second", "Two");
        // The second dialog replaces the first, leaving one fragment tagged "DIALOG" with its
        // title showing.
        activity.showInfoDialog(second);
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> "DIALOG".equals(f.getTag())).count());
        assertEquals(second, activity.getSupportFragmentManager().findFragmentByTag("DIALOG"));
        assertEquals("Second", dialogTitle());
    }

    // 14. Showcases
    @Test
    public void showcaseShowsOnceAndTheNextWaits() {
        start();
        ShowcaseQueue.SHOWCASE_ID id = ShowcaseQueue.SHOWCASE_ID.TOOLBAR_LOGO;
        assertFalse(activity.isShowcaseShown(id));
        activity.showViewShowcase(view(R.id.img_toolbar_logo), R.string.app_name, R.string.close, id);
        PopupWindow first = shadowOf(app).getLatestPopupWindow();
        assertEquals("RFE/RL\nClose", ((TextView) first.getContentView()).getText().toString());
        // While a showcase is open, a second one is not shown, and dismissing the first does not
        // bring one up on its own.
        activity.showToolbarShowcase(activity.toolbar, R.id.toolbar_homepage_title, R.string.yes, R.string.no, id);
        assertEquals(first, shadowOf(app).getLatestPopupWindow());
        assertTrue(activity.isShowcaseShown(id));
        first.dismiss();
        assertEquals(first, shadowOf(app).getLatestPopupWindow());
    }

    // 16. System bars
    @Test
    public void systemBarsHideAndShowBySwipe() {
        start();
        activity.configureSystemBars();
        // 2 is WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE.
        assertEquals(2, ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView()).getSystemBarsBehavior());
    }
}
