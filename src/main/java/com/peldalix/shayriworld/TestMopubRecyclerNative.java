/*
 * TestMopubRecyclerNative builds its screen in one pass during onCreate. It reads the intent
 * extras, then loadShayri fills recyclerModels by filtering the asset rows and marking each row by
 * comparing ids with the stored favourites. After that, onCreate chooses between the list and the
 * no-data text by checking whether anything was added. The banner ad loads when the screen is
 * created and is released in onDestroy.
 */
package com.peldalix.shayriworld;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the quotes of table "tbname" whose category is "subcat", read from the asset file named
 * after the table. A quote whose id is in that table's favourites store shows starred. A category
 * with no quotes shows the no-data text instead.
 */
public class TestMopubRecyclerNative extends AppCompatActivity {
    private AdView mAdView;
    private Adapter_Ads_shayri recyclerAdapter;
    /**
     * loadShayri fills this list before the adapter exists, and the adapter receives this same
     * list instance together with its size at that moment.
     */
    private List<Object> recyclerModels = new ArrayList<>();
    String tbname;
    String title;
    String cat;
    TextView nodata;
    SharedPreference sharedPreference = new SharedPreference();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the nodata, adView and loadmore_recycler_view ids that are
        // looked up below.
        setContentView(R.layout.activity_fav_list);
        nodata = (TextView) findViewById(R.id.nodata);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = (RecyclerView) findViewById(R.id.loadmore_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // "subcat" stays a string; loadShayri compares it with each row's numeric category turned
        // to text.
        tbname = getIntent().getStringExtra("tbname");
        cat = getIntent().getStringExtra("subcat");
        title = getIntent().getStringExtra("title");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        // loadShayri has to run before the size check below, because that check is the only thing
        // that decides which view is shown.
        loadShayri();
        if (recyclerModels.size() > 0) {
            nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerAdapter = new Adapter_Ads_shayri(this, recyclerModels, tbname, recyclerModels.size(), title, new CustomItemClickListener() {

                @Override
                public void onItemClick(View v, int position) {

                }
            });
            recyclerView.setAdapter(recyclerAdapter);
        } else {
            nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void loadShayri() {
        // The favourites are read once for the whole asset file, not once per row.
        ArrayList<Shayri_list_Model> favorites = sharedPreference.getFavorites(this, tbname);
        try {
            // The "\A" delimiter makes the Scanner return the whole stream as one token, so the
            // file is parsed as a single JSON array. For example, tbname "english_shayri" reads
            // "english_shayri.json".
            JSONArray rows = new JSONArray(new Scanner(getAssets().open(tbname + ".json"), "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Rows of other categories are skipped. For example, extra "2" keeps only rows
                // whose cat is 2.
                if (!String.valueOf(row.getInt("cat")).equals(cat)) {
                    continue;
                }
                Shayri_list_Model model = new Shayri_list_Model(row.getInt("id"), row.getString("shayri"));
                // Every row starts as "no", and the loop below only ever raises it to "yes".
                model.setLikeStatus("no");
                // Only ids are compared, so a stored favourite marks its row even if its saved
                // text differs.
                for (Shayri_list_Model favorite : favorites) {
                    if (favorite.getId() == model.getId()) {
                        model.setLikeStatus("yes");
                    }
                }
                recyclerModels.add(model);
            }
        } catch (IOException | JSONException e) {
            // Rows after a fault are not listed. A table with no file shows the no-data text.
            Log.e("TestMopubRecyclerNative", "Cannot read " + tbname, e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the action bar that the up press was handled by closing this
        // screen.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before the activity itself is torn down.
        mAdView.destroy();
        super.onDestroy();
    }
}
