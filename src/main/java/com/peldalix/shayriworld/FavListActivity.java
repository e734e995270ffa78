/*
 * Shows the saved favorites for one shayri table, chosen by the tbname extra, in a vertical list
 * backed by Shayri_ListAdapter, or a no-data label when there are none. onCreate reads the extra
 * and loads that table's favorites from SharedPreference into a static list. It then sets the bar
 * title to the table's language name and chooses between the list and the label. A progress dialog
 * covers this work and is dismissed in every outcome. A banner ad loads at start and is destroyed
 * with the activity.
 */
package com.peldalix.shayriworld;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavListActivity extends AppCompatActivity {
   private static final int LOAD_LIMIT = 15;
    private AdView mAdView;
    private Shayri_ListAdapter recyclerAdapter;
    private ArrayList<Shayri_list_Model> recyclerModels;
    private String lastId = "0";
    private boolean itShouldLoadMore = true;
    /**
     * The field is static, so it outlives the activity. A tbname matching none of the three tables
     * leaves the contents from the last load in place.
     */
    static ArrayList<Shayri_list_Model> favorites = new ArrayList<>();
    String tbname;
    String title;
    int TotalData = 0;
    Activity activity;
    ProgressDialog progressDialog;
    TextView nodata;
    SharedPreference sharedPreference = new SharedPreference();
    String cat;
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        nodata=(TextView)findViewById(R.id.nodata);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = (RecyclerView) findViewById(R.id.loadmore_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        progressDialog = new ProgressDialog(FavListActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra has to be present, because equals is called on it directly below.
        tbname = getIntent().getStringExtra("tbname");

        activity = this;

        if (tbname.equals("gujrati_shayri")) {

            favorites = sharedPreference.getFavorites(activity);
            getSupportActionBar().setTitle("ગુજરાતી શાયરી");
        }
        else if (tbname.equals("hindi_shayri"))
        {
            favorites = sharedPreference.getFavoriteshindi(activity);

            getSupportActionBar().setTitle("हिंदी शायरी");
        }
        else if (tbname.equals("english_shayri"))
        {
            favorites=sharedPreference.getFavoriteseng(activity);
            getSupportActionBar().setTitle("English Quotes");
        }

        // A null result and an empty list both show the no-data label and hide the list.
        if(favorites!=null) {
            if (favorites.size() > 0) {
                nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                TotalData=favorites.size();
                // The adapter gets the application context and a click listener that does nothing,
                // so tapping a row here has no effect.
                recyclerAdapter = new Shayri_ListAdapter(getApplicationContext(),favorites, tbname,TotalData,title,new CustomItemClickListener() {

                    @Override
                    public void onItemClick(View v, int position) {

                    }
                });

                recyclerView.setAdapter(recyclerAdapter);
                // Dismiss is called in each branch, so the non-cancelable dialog is always closed
                // once onCreate finishes.
                progressDialog.dismiss();
            } else {
                nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
        }
        else
        {
            nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            progressDialog.dismiss();
        }

    }

    @Override
    public boolean onSupportNavigateUp(){
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }
}
