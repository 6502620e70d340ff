/*
 * Robolectric tests that click through the artists grid, artist pages and the More tab, checking
 * list texts, started intents, toasts, dialogs and analytics events. start boots the host,
 * launches MainActivity, dismisses the premium dialog and waits for the home screen. Helpers tab,
 * click, search and press perform a click and then idle the main looper so queued work applies
 * before asserts; started pops one recorded intent per call. Two tests change what the package
 * manager knows, with activity checks and installed packages, to reach each branch of the store,
 * Instagram and support links.
 */
package app.library;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.norretix.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AllArtistsAdapter;
import app.model.Artist;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norretix.AppHost;
import com.norretix.MainActivity;
import com.norretix.R;
import com.norretix.screens.DiapasonActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    /**
     * The grid's order, not alphabetical; the section letters J, B, C, M, S follow this order.
     */
    static final List<String> ALL = Arrays.asList("Jam Tracks", "Blue Harbor", "Crimson Lake", "Midnight Avenue", "Silver Pines");
    MainActivity main;

    @Before
    public void start() {
        AppHost.boot();
        main = AppHost.launch().get();
        main.premiumDialog.dismiss();
        waitFor(() -> view(R.id.homeFragmentContainer).isShown());
    }

    View view(int id) {
        return main.findViewById(id);
    }

    /**
     * Runs queued main-looper tasks so a click's result is in the views before the next assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tab(int id) {
        view(id).performClick();
        idle();
    }

    List<String> texts(int id) {
        return AppHost.texts(view(id));
    }

    /**
     * Null when the root is not in the hierarchy yet, so waitFor can poll before a tab opens.
     */
    View text(int root, String s) {
        return view(root) == null ? null : AppHost.find(view(root), s);
    }

    /**
     * Waits until the text exists, then clicks its parent view rather than the label itself.
     */
    void click(int root, String s) {
        waitFor(() -> text(root, s) != null);
        ((View) text(root, s).getParent()).performClick();
        idle();
    }

    /**
     * Waits until the toolbar has text, then checks that the fragment container's texts start with
     * the given ones, in order.
     */
    void artistPage(String... texts) {
        waitFor(() -> view(R.id.toolbar_layout) != null && !texts(R.id.toolbar_layout).isEmpty());
        assertEquals(Arrays.asList(texts), texts(R.id.fragmentContainer).subList(0, texts.length));
    }

    /**
     * Opens the search dialog from the fab, types the term and presses the given button.
     */
    void search(String term, int button) {
        view(R.id.fabSearch).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearchArtist)).setText(term);
        press(dialog, button);
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static List<String> screens() {
        return FirebaseAnalytics.events.stream().filter(e -> e.name.equals("screen_view"))
                .map(e -> e.params.getString("screen_name")).collect(Collectors.toList());
    }

    /**
     * Throws on an empty event list, since the index would be -1.
     */
    static FirebaseAnalytics.Event lastEvent() {
        return FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
    }

    /**
     * Pops the next recorded started intent, or null when none is left; each call consumes one.
     */
    Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void artistsGridSearchesAndIndexesByLetter() {
        tab(R.id.navigation_artists);
        waitFor(() -> text(R.id.rvAllArtists, "Silver Pines") != null);
        assertEquals(ALL, texts(R.id.rvAllArtists));
        assertTrue(screens().containsAll(Arrays.asList("HomeFragment", "ArtistsFragment")));

        // Mixed case still matches "Blue Harbor".
        search("bLuE", BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Blue Harbor"), texts(R.id.rvAllArtists));
        search("lake", BUTTON_POSITIVE);  // the whole list is searched each time
        assertEquals(Arrays.asList("Crimson Lake"), texts(R.id.rvAllArtists));
        FirebaseAnalytics.Event event = lastEvent();
        assertEquals("search lake", event.name + " " + event.params.getString(FirebaseAnalytics.Param.SEARCH_TERM));
        // Cancelling with an empty term brings back every artist.
        search("", BUTTON_NEGATIVE);
        assertEquals(ALL, texts(R.id.rvAllArtists));

        RecyclerView rv = (RecyclerView) view(R.id.rvAllArtists);
        // The adapter's sections are the first letters in grid order.
        assertEquals(Arrays.asList("J", "B", "C", "M", "S"), Arrays.asList(((SectionIndexer) rv.getAdapter()).getSections()));
    }

    /**
     * Holds the artist load so both searches run on an empty list; running the held tasks
     * afterwards must still fill the grid with every artist.
     */
    @Test
    public void searchBeforeTheArtistsHaveLoadedLeavesTheListToTheLoad() throws Exception {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);  // the load has not run yet
        tab(R.id.navigation_artists);
        search("blue", BUTTON_POSITIVE);
        search("", BUTTON_NEGATIVE);
        // The held tasks run on a background thread through bg, and idle then delivers their
        // results to the main thread.
        AppHost.bg(() -> {
            held.forEach(Runnable::run);
            return null;
        });
        idle();
        assertEquals(ALL, texts(R.id.rvAllArtists));
    }

    /**
     * An artist page opens from the home grid, from the artists grid and from a track's options
     * menu.
     */
    @Test
    public void artistPageOpensFromHomeGridAndTrackMenu() {
        click(R.id.rvFeaturedArtists, "Blue Harbor");
        // The page shows the artist name, then each track title followed by the artist name.
        artistPage("Blue Harbor", "Harbor Lights", "Blue Harbor", "Salt Road", "Blue Harbor", "Open Water", "Blue Harbor");

        tab(R.id.navigation_artists);
        click(R.id.rvAllArtists, "Jam Tracks");
        artistPage("Jam Tracks", "Slow Blues Jam", "Jam Tracks");
        ImageView header = (ImageView) view(R.id.ivImageArtist);
        waitFor(() -> header.getDrawable() != null);
        // Equal constant states mean the header shows the band_wallpaper drawable.
        assertEquals(main.getDrawable(R.drawable.band_wallpaper).getConstantState(), header.getDrawable().getConstantState());
        assertFalse(view(R.id.pbImageArtist).isShown());

        tab(R.id.navigation_home);
        waitFor(() -> view(R.id.homeFragmentContainer).isShown());
        View row = view(R.id.rvFeaturedMusics);
        String artist = ((TextView) row.findViewById(R.id.tvMusicItemArtist)).getText().toString();
        row.findViewById(R.id.ibMusicItemOptions).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first item of a track's options menu must be Artist page.
        assertEquals("Artist page", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        artistPage(artist);
    }

    @Test
    public void moreOptionsDoWhatTheySay() {
        tab(R.id.navigation_more);
        // The More tab lists these options in this order.
        assertEquals(Arrays.asList("Buy premium version", "Collection", "Guitar tuner", "Rate the app", "Instagram", "Share",
                "Support", "Our other apps", "Download Mega Drum", "Download Percussion"), texts(R.id.fragmentContainer));
        assertTrue(screens().contains("MoreFragment"));
        click(R.id.rvMoreOptions, "Buy premium version");
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.closeModalPremium).performClick();
        assertFalse(premium.isShowing());
        click(R.id.rvMoreOptions, "Guitar tuner");
        assertEquals(DiapasonActivity.class.getName(), started().getComponent().getClassName());
        click(R.id.rvMoreOptions, "Rate the app");
        // Activity checks are off here, so the market link is recorded as started; openStorePage's
        // web link is only reached in the test that turns checks on.
        assertEquals("market://details?id=com.norretix", started().getDataString());
        click(R.id.rvMoreOptions, "Instagram");
        assertEquals(main.getString(R.string.opening_instagram), ShadowToast.getTextOfLatestToast());
        Intent instagram = started();
        // The Instagram intent names the Instagram package and the account link.
        assertEquals("com.instagram.android http://instagram.com/example_account", instagram.getPackage() + " " + instagram.getDataString());
        click(R.id.rvMoreOptions, "Share");
        Intent share = started();
        assertEquals(Intent.ACTION_SEND + " text/plain " + main.getString(R.string.text_share),
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        FirebaseAnalytics.Event event = lastEvent();
        assertEquals("MORE_OPTION Share", event.name + " " + event.params.getString(FirebaseAnalytics.Param.ITEM_NAME));
        click(R.id.rvMoreOptions, "Support");
        AlertDialog support = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Quick support", shadowOf(support).getTitle());
        press(support, BUTTON_POSITIVE);
        // With no WhatsApp installed, confirming support shows the fallback toast and starts
        // nothing.
        assertEquals(main.getString(R.string.text_support_fallback), ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());
        // The two download cards open the market pages of their own packages.
        view(R.id.cvDownloadMegaDrum).performClick();
        assertEquals("market://details?id=com.example.megadrum", started().getDataString());
        view(R.id.cvDownloadPercussion).performClick();
        assertEquals("market://details?id=com.example.percussao", started().getDataString());
        click(R.id.rvMoreOptions, "Collection");
        waitFor(() -> view(R.id.llFragmentCollectionEmptyList).isShown());
    }

    // Rules

    @Test
    public void moreFallsBackToTheWebLinkAndWhatsAppWhenInstalled() {
        // With checks on, only intents some activity accepts start; the added browser takes only
        // http and https, so the market link fails and the web store link opens, and Instagram
        // opens without a package.
        shadowOf(main.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.View");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);  // a browser: http(s) links only
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        tab(R.id.navigation_more);
        click(R.id.rvMoreOptions, "Instagram");
        Intent plain = started();
        assertEquals("null http://instagram.com/example_account", plain.getPackage() + " " + plain.getDataString());
        click(R.id.rvMoreOptions, "Rate the app");
        assertEquals("https://play.google.com/store/apps/details?id=com.norretix", started().getDataString());

        // Installing a package named com.whatsapp makes the support confirm open the WhatsApp send
        // link.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsApp);
        click(R.id.rvMoreOptions, "Support");
        press((AlertDialog) ShadowDialog.getLatestDialog(), BUTTON_POSITIVE);
        assertEquals("https://api.whatsapp.com/send?phone=10000000000", started().getDataString());
        click(R.id.rvMoreOptions, "Support");
        AlertDialog support = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and starts nothing.
        press(support, BUTTON_NEGATIVE);
        assertFalse(support.isShowing());
        assertEquals(null, started());
    }

    @Test
    public void sectionsAreFirstLettersUpperCasedWhereTheyFirstAppear() {
        // Sections are upper-cased first letters in first-seen order with duplicates merged, so
        // these five names give A and B, and section 1 (B) starts at position 2, "beck".
        AllArtistsAdapter adapter = new AllArtistsAdapter();
        for (String name : new String[] {"abba", "Air", "beck", "Bach", "air"}) {
            adapter.artists.add(new Artist(0, null, null, null, name, null, null, null));
        }
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(adapter.getSections()));
        assertEquals(2, adapter.getPositionForSection(1));
    }
}
