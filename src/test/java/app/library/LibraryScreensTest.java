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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AllArtistsAdapter;
import app.model.Artist;

import com.norretix.AppHost;
import com.norretix.MainActivity;
import com.norretix.R;
import com.norretix.screens.DiapasonActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tab(int id) {
        view(id).performClick();
        idle();
    }

    // The texts a user sees under a view, in reading order.
    static List<String> texts(View v, List<String> out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    List<String> texts(int id) {
        return texts(view(id), new ArrayList<>());
    }

    View text(int root, String s) {
        ArrayList<View> out = new ArrayList<>();
        if (view(root) != null) view(root).findViewsWithText(out, s, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() || !out.get(0).isShown() ? null : out.get(0);
    }

    void click(int root, String s) {
        waitFor(() -> text(root, s) != null);
        ((View) text(root, s).getParent()).performClick();
        idle();
    }

    void artistPage(String... texts) {
        waitFor(() -> view(R.id.toolbar_layout) != null && !texts(R.id.toolbar_layout).isEmpty());
        assertEquals(Arrays.asList(texts), texts(R.id.fragmentContainer).subList(0, texts.length));
    }

    void search(String term, int button) {
        view(R.id.fabSearch).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearchArtist)).setText(term);
        press(dialog, button);
    }

    int[] at(String name) {
        int[] xy = new int[2];
        text(R.id.rvAllArtists, name).getLocationInWindow(xy);
        return xy;
    }

    void touchBar(int action, float section) {  // of five
        View rv = view(R.id.rvAllArtists);
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rv.getWidth() - 5, rv.getHeight() * (section + .5f) / 5, 0));
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void artistsGridSearchesAndJumpsByLetter() {
        tab(R.id.navigation_artists);
        waitFor(() -> text(R.id.rvAllArtists, "Silver Pines") != null);
        assertEquals(ALL, texts(R.id.rvAllArtists));
        int[] a = at("Jam Tracks"), c = at("Crimson Lake"), m = at("Midnight Avenue");  // three columns
        assertTrue(a[1] == c[1] && a[0] < c[0] && m[1] > a[1] && m[0] == a[0]);

        search("bLuE", BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Blue Harbor"), texts(R.id.rvAllArtists));
        search("", BUTTON_NEGATIVE);
        assertEquals(ALL, texts(R.id.rvAllArtists));

        RecyclerView rv = (RecyclerView) view(R.id.rvAllArtists);
        assertEquals(Arrays.asList("J", "B", "C", "M", "S"), Arrays.asList(((SectionIndexer) rv.getAdapter()).getSections()));
        touchBar(MotionEvent.ACTION_DOWN, 4);
        View row = (View) text(R.id.rvAllArtists, "Silver Pines").getParent().getParent();
        assertTrue(rv.getScrollY() > 0);
        assertEquals(Math.min(row.getTop(), rv.getChildAt(0).getHeight() - rv.getHeight()), rv.getScrollY());
        touchBar(MotionEvent.ACTION_MOVE, 0);
        assertEquals(0, rv.getScrollY());
    }

    @Test
    public void artistPageOpensFromHomeGridAndTrackMenu() {
        click(R.id.rvFeaturedArtists, "Blue Harbor");
        artistPage("Blue Harbor", "Harbor Lights", "Blue Harbor", "Salt Road", "Blue Harbor", "Open Water", "Blue Harbor");

        tab(R.id.navigation_artists);
        click(R.id.rvAllArtists, "Jam Tracks");
        artistPage("Jam Tracks", "Slow Blues Jam", "Jam Tracks");
        ImageView header = (ImageView) view(R.id.ivImageArtist);
        waitFor(() -> header.getDrawable() != null);
        assertEquals(main.getDrawable(R.drawable.band_wallpaper).getConstantState(), header.getDrawable().getConstantState());
        assertFalse(view(R.id.pbImageArtist).isShown());

        tab(R.id.navigation_home);
        waitFor(() -> view(R.id.homeFragmentContainer).isShown());
        View row = view(R.id.rvFeaturedMusics);
        String artist = ((TextView) row.findViewById(R.id.tvMusicItemArtist)).getText().toString();
        row.findViewById(R.id.ibMusicItemOptions).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Artist page", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        artistPage(artist);
    }

    String likeJamTrack() {
        View row = view(R.id.rvJamTracks);
        row.findViewById(R.id.ibMusicLiked).performClick();
        return ((TextView) row.findViewById(R.id.tvMusicItemTitle)).getText().toString();
    }

    @Test
    public void collectionShowsEmptyStateThenLikedTracks() {
        tab(R.id.navigation_collection);
        waitFor(() -> view(R.id.llFragmentCollectionEmptyList).isShown());
        assertFalse(view(R.id.llFragmentCollectionContainer).isShown());
        tab(R.id.navigation_home);
        waitFor(() -> view(R.id.homeFragmentContainer).isShown());
        String title = likeJamTrack();
        tab(R.id.navigation_collection);
        waitFor(() -> text(R.id.rvCollection, title) != null);
        assertFalse(view(R.id.llFragmentCollectionEmptyList).isShown());
        assertEquals(Arrays.asList("Collection", title, "Jam Tracks"), texts(R.id.fragmentContainer));
    }

    @Test
    public void moreOptionsDoWhatTheySay() {
        tab(R.id.navigation_more);
        assertEquals(Arrays.asList("Buy premium version", "Collection", "Guitar tuner", "Rate the app", "Instagram", "Share",
                "Support", "Our other apps", "Download Mega Drum", "Download Percussion"), texts(R.id.fragmentContainer));
        click(R.id.rvMoreOptions, "Buy premium version");
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.closeModalPremium).performClick();
        assertFalse(premium.isShowing());
        click(R.id.rvMoreOptions, "Guitar tuner");
        assertEquals(DiapasonActivity.class.getName(), started().getComponent().getClassName());
        click(R.id.rvMoreOptions, "Rate the app");
        assertEquals("market://details?id=com.norretix", started().getDataString());
        click(R.id.rvMoreOptions, "Instagram");
        assertEquals(main.getString(R.string.opening_instagram), ShadowToast.getTextOfLatestToast());
        Intent instagram = started();
        assertEquals("com.instagram.android http://instagram.com/example_account", instagram.getPackage() + " " + instagram.getDataString());
        click(R.id.rvMoreOptions, "Share");
        Intent share = started();
        assertEquals(Intent.ACTION_SEND + " text/plain " + main.getString(R.string.text_share),
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.rvMoreOptions, "Support");
        AlertDialog support = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Quick support", shadowOf(support).getTitle());
        press(support, BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.text_support_fallback), ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());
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

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsApp);
        click(R.id.rvMoreOptions, "Support");
        press((AlertDialog) ShadowDialog.getLatestDialog(), BUTTON_POSITIVE);
        assertEquals("https://api.whatsapp.com/send?phone=10000000000", started().getDataString());
        click(R.id.rvMoreOptions, "Support");
        AlertDialog support = (AlertDialog) ShadowDialog.getLatestDialog();
        press(support, BUTTON_NEGATIVE);
        assertFalse(support.isShowing());
        assertEquals(null, started());
    }

    @Test
    public void searchFiltersTheWholeListEachTime() {
        tab(R.id.navigation_artists);
        waitFor(() -> text(R.id.rvAllArtists, "Silver Pines") != null);
        search("harbor", BUTTON_POSITIVE);
        search("PINES", BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Silver Pines"), texts(R.id.rvAllArtists));
        search("", BUTTON_POSITIVE);
        assertEquals(ALL, texts(R.id.rvAllArtists));
        search("zzz", BUTTON_POSITIVE);
        assertEquals(Arrays.asList(), texts(R.id.rvAllArtists));
    }

    @Test
    public void sectionsAreFirstLettersUpperCasedWhereTheyFirstAppear() {
        AllArtistsAdapter adapter = new AllArtistsAdapter();
        for (String name : new String[] {"abba", "Air", "beck", "Bach", "air"}) {
            adapter.artists.add(new Artist(0, null, null, null, name, null, null, null));
        }
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(adapter.getSections()));
        assertEquals(2, adapter.getPositionForSection(1));
    }

    @Test
    public void trackMenuOpensTheArtistAndBackReturnsToItsList() {
        String title = likeJamTrack();
        tab(R.id.navigation_collection);
        waitFor(() -> text(R.id.rvCollection, title) != null);
        view(R.id.rvCollection).findViewById(R.id.ibMusicItemOptions).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        artistPage("Jam Tracks");
        main.onBackPressed();
        waitFor(() -> text(R.id.rvCollection, title) != null);
    }
}
