/*
 * ScreensTest drives the app the way a user would, under Robolectric. start() builds the activity
 * class named in an intent, runs it to the resumed state and drains the main looper. Each later
 * screen is reached by taking the intent the previous one recorded through getNextStartedActivity
 * and passing it to start(), because Robolectric records started activities but does not run them.
 * row() and starIcon() read the list rows and their star drawables. Favourites written by one
 * screen stay in the application's preferences for later screens in the same test, and each test
 * expects to begin with none stored.
 */
package com.peldalix.shayriworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's screens, used from its start: each screen is started from the intent that the app itself makes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The intent must name an explicit component, because its class name is loaded directly.
     * setup() runs create, start and resume, and the idle() call then runs any work those steps
     * posted.
     */
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolling and then idling lets the row be laid out and bound. A position that is still not
     * bound gives a null holder, which fails the test.
     */
    private static View row(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(recyclerId);
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The star is a FloatingActionButton. The check reads the resource id its drawable was created
     * from, so the tests can compare it with ic_star_star or ic_favorite.
     */
    private static int starIcon(View row) {
        ImageView star = (FloatingActionButton) row.findViewById(R.id.imagestar);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    private Activity home() throws Exception {
        // The package's launch intent starts whichever activity is declared as the launcher.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * card is an adapter position in the home grid. The click only records the category intent,
     * which is then started by hand.
     */
    private Activity openCategory(int card) throws Exception {
        Activity home = home();
        row(home, R.id.recycler_view, card).performClick();
        return start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void launcherOpensTheCategoryGridWithTenCardsInTwoColumns() throws Exception {
        Activity home = home();
        assertTrue(home instanceof EnglishHomeActivity);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The names must match the app's strings exactly, including the trailing space on
        // "Festival Quotes ".
        String[] names = {"Sad Quotes", "Birthday Quotes", "Love Quotes", "Status", "Good Morning",
                "Good Night", "Jokes", "Good Ideas", "Festival Quotes ", "Poerty"};
        assertEquals(names.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View card = row(home, R.id.recycler_view, i);
            assertEquals(names[i], ((TextView) card.findViewById(R.id.title)).getText().toString());
            ImageView cover = (ImageView) card.findViewById(R.id.thumbnail);
            // Covers can load asynchronously, so the loop waits up to 100 rounds of 20 ms, about
            // two seconds, running posted work after each pause.
            for (int wait = 0; wait < 100 && cover.getDrawable() == null; wait++) {
                Thread.sleep(20);
                idle();
            }
            assertTrue(cover.getDrawable() != null);
        }
        View left = row(home, R.id.recycler_view, 0);
        View right = row(home, R.id.recycler_view, 1);
        // The 10 dp spacing is converted to pixels. At density 1.5 it is 15 px, so the first card
        // gets 15 on its left and 7 on its right, and the second card gets 7 on its left and 15 on
        // top.
        int spacing = Math.round(10 * home.getResources().getDisplayMetrics().density);
        assertEquals(spacing, grid.getLayoutManager().getLeftDecorationWidth(left));
        assertEquals(spacing / 2, grid.getLayoutManager().getRightDecorationWidth(left));
        assertEquals(spacing / 2, grid.getLayoutManager().getLeftDecorationWidth(right));
        assertEquals(spacing, grid.getLayoutManager().getTopDecorationHeight(right));
    }

    @Test
    public void aCardOpensItsCategoryWhoseQuotesCopyShareAndStar() throws Exception {
        // Card 2 is "Love Quotes". It should open table "english_shayri" with category "2", which
        // has three quotes.
        Activity list = openCategory(2);
        Intent opened = list.getIntent();
        assertEquals("english_shayri", opened.getStringExtra("tbname"));
        assertEquals("2", opened.getStringExtra("subcat"));
        assertEquals("Love Quotes", ((AppCompatActivity) list).getSupportActionBar().getTitle());
        RecyclerView quotes = (RecyclerView) list.findViewById(R.id.loadmore_recycler_view);
        assertEquals(3, quotes.getAdapter().getItemCount());
        View row = row(list, R.id.loadmore_recycler_view, 0);
        // The row shows the quote wrapped in double quotes with a leading space, and the copy
        // action places that same wrapped text on the clipboard.
        assertEquals("\" You are the quiet place my heart runs to.\"",
                ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.findViewById(R.id.imagecopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\" You are the quiet place my heart runs to.\"", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.imageshare).performClick();
        // Sharing starts a chooser that wraps a plain-text ACTION_SEND. That send intent carries
        // the bare quote followed by the app's promotion line.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("You are the quiet place my heart runs to.\n\nClick for more Quatos \n"
                + "https://play.google.com/store/apps/details?id=com.peldalix.shayriworld", send.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(R.drawable.ic_star_star, starIcon(row));
        row.findViewById(R.id.imagestar).performClick();
        idle();
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, starIcon(row(list, R.id.loadmore_recycler_view, 0)));
        // Starring the first row stores quote id 6 in the English list and switches the icon in
        // place.
        assertEquals(6, new SharedPreference().getFavoriteseng(app).get(0).getId());

        // Starting the same intent again builds a fresh screen, which must read the star back from
        // the stored favourites. Row 1 was never starred, so it stays plain.
        Activity reopened = start(list.getIntent());
        assertEquals(R.drawable.ic_favorite, starIcon(row(reopened, R.id.loadmore_recycler_view, 0)));
        assertEquals(R.drawable.ic_star_star, starIcon(row(reopened, R.id.loadmore_recycler_view, 1)));
        row(reopened, R.id.loadmore_recycler_view, 0).findViewById(R.id.imagestar).performClick();
        idle();
        assertEquals("Removed From Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_star_star, starIcon(row(reopened, R.id.loadmore_recycler_view, 0)));
        // Unstarring removes the stored entry, which leaves the English list empty.
        assertTrue(new SharedPreference().getFavoriteseng(app).isEmpty());
    }

    @Test
    public void aShareThatNothingTakesShowsShareFailed() throws Exception {
        Activity list = openCategory(0);
        // With activity checking on, an intent that no activity resolves throws when started, and
        // the app must answer with a "Share failed" dialog.
        shadowOf(app).checkActivities(true);
        row(list, R.id.loadmore_recycler_view, 0).findViewById(R.id.imageshare).performClick();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Share failed", message.getText().toString());
    }

    @Test
    public void aCategoryWithNoQuotesShowsTheNoDataText() throws Exception {
        // Category "10" matches no row of the English asset file.
        Intent intent = new Intent(app, TestMopubRecyclerNative.class)
                .putExtra("tbname", "english_shayri").putExtra("subcat", "10").putExtra("title", "None");
        Activity list = start(intent);
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.loadmore_recycler_view).getVisibility());
    }

    @Test
    public void aStarredQuoteShowsInTheFavouritesOpenedFromTheHomeMenu() throws Exception {
        // Card 6 is "Jokes", and its second row is starred.
        Activity list = openCategory(6);
        row(list, R.id.loadmore_recycler_view, 1).findViewById(R.id.imagestar).performClick();

        Activity home = home();
        Toolbar actionBar = (Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // The favourites menu item is triggered through the toolbar that serves as the support
        // action bar.
        assertTrue(actionBar.getMenu().performIdentifierAction(R.id.favourites, 0));
        Activity favourites = start(shadowOf(home).getNextStartedActivity());
        assertTrue(favourites instanceof FavListActivity);
        assertEquals("English Quotes", ((AppCompatActivity) favourites).getSupportActionBar().getTitle());
        View row = row(favourites, R.id.loadmore_recycler_view, 0);
        // "1/1" reads as the first of one favourite, because only one quote was starred.
        assertEquals("1/1", ((TextView) row.findViewById(R.id.indexval)).getText().toString());
        assertEquals("\" I told my alarm clock a joke. It did not get up either.\"",
                ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_favorite, starIcon(row));

        row.findViewById(R.id.imagestar).performClick();
        idle();
        // After unstarring, the row stays on the open screen with a plain star. Only a fresh start
        // with the same intent shows the no-data text.
        assertEquals(R.drawable.ic_star_star, starIcon(row(favourites, R.id.loadmore_recycler_view, 0)));
        Activity empty = start(favourites.getIntent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.loadmore_recycler_view).getVisibility());
    }
}
