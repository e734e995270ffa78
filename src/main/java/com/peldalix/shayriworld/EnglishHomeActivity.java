/*
 * Home screen for the English section: a two-column grid of ten category cards, a banner ad and a
 * MoPub interstitial that is shown as soon as it loads. Tapping a card opens
 * TestMopubRecyclerNative with the english_shayri table, the card's grid position as subcategory
 * and the card's name as title. The options menu opens FavListActivity for the same table. The
 * adapter is built over albumList before prepareAlbums fills that same list. The interstitial
 * listener and onResume share interstitialShown, so returning from a shown ad starts no new load.
 */
package com.peldalix.shayriworld;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;
import java.util.List;

public class EnglishHomeActivity extends AppCompatActivity {


    private List<Album> albumList;

    private AdapterMainHome adapter;
    private RecyclerView recyclerView;
    private AdView mAdView;
    MoPubInterstitial mInterstitial;
    int posit=-1;
    /**
     * Set by the shown callback and cleared at the end of every onResume, so it carries over only
     * one pause and resume.
     */
    boolean interstitialShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_home);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The ad is shown as soon as any load finishes, whether that load came from
                // onCreate, onResume or a retry.
                mInterstitial.show();
            }
            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // A failed load starts another load at once. Nothing here counts or spaces these
                // retries, so they repeat until one loads or onDestroy destroys the interstitial.
                mInterstitial.load();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                interstitialShown = true;
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {

            }
        });
        // onResume runs right after onCreate while interstitialShown is still false, so on first
        // start load is called here and again in onResume.
        mInterstitial.load();

        albumList = new ArrayList<>();
        adapter = new AdapterMainHome(this, albumList,new CustomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The subcategory is the grid position as a string, so the order of adds in
                // prepareAlbums decides what each card opens. The third card, Love Quotes, sends
                // "2"; inserting or reordering cards shifts every later index.
                Intent i = new Intent(EnglishHomeActivity.this, TestMopubRecyclerNative.class);
                i.putExtra("tbname", "english_shayri");
                i.putExtra("subcat", String.valueOf(position));
                i.putExtra("title", albumList.get(position).getName());
                startActivity(i);
            }});


        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dp(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter.notifyDataSetChanged();
        prepareAlbums();
    }

    /**
     * Sets each grid cell's insets from its column, so all columns end up with equal gaps.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // In edge mode outer edges get the full spacing and neighbours split the inner
                // gap. With 2 columns and spacing 30 px, column 0 gets left 30 and right 15, and
                // column 1 gets left 15 and right 30, so the middle gap is 30 like the edges.
                // Integer division rounds down when the span does not divide the spacing evenly.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset while every row gets a bottom one, so rows
                // are one spacing apart, not two.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the shares go inward: in the same example column 0 gets left 0 and
                // right 15, and column 1 gets left 15 and right 0. Only rows after the first get a
                // top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


    private void prepareAlbums() {
        // Covers follow the order in which albums are added below, each Album pairing a label with
        // covers[i], so the two must be changed together.
        int[] covers = new int[]{
                R.drawable.sad,
                R.drawable.birthday,
                R.drawable.love,
                R.drawable.attitude,
                R.drawable.morning,
                R.drawable.night,
                R.drawable.ic_funny,
                R.drawable.suvichar,
                R.drawable.festival,
                R.drawable.gajal};

        Album a = new Album("Sad Quotes", covers[0]);
        albumList.add(a);

        a = new Album("Birthday Quotes", covers[1]);
        albumList.add(a);

        a = new Album("Love Quotes", covers[2]);
        albumList.add(a);

        a = new Album("Status", covers[3]);
        albumList.add(a);

        a = new Album("Good Morning", covers[4]);
        albumList.add(a);

        a = new Album("Good Night", covers[5]);
        albumList.add(a);

        a = new Album("Jokes", covers[6]);
        albumList.add(a);


        a = new Album("Good Ideas", covers[7]);
        albumList.add(a);

        a = new Album("Festival Quotes ", covers[8]);
        albumList.add(a);


        a = new Album("Poerty", covers[9]);
        albumList.add(a);
    }


    /*
     * Converting dp to pixel
     */
    private int dp(int value) {
        // applyDimension scales by screen density and the result is rounded to whole pixels. At
        // density 3.0, dp(10) returns 30.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item except favourites is passed to the superclass.
        if (item.getItemId() != R.id.favourites) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, FavListActivity.class).putExtra("tbname", "english_shayri"));
        return true;
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Up finishes this activity and returns to whatever screen is below it.
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        posit=-1;
        // A new load on every return to this screen but the return from a shown interstitial.
        // Because a loaded ad is shown at once, returning can bring up an interstitial.
        if (!interstitialShown) {
            mInterstitial.load();
        }
        interstitialShown = false;
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are destroyed before the superclass call, so their resources end with
        // the activity.
        mAdView.destroy();
        mInterstitial.destroy();
        super.onDestroy();
    }




}
