/*
 * SharedPreference routes favourites through one preferences file. Each public method fixes the
 * key: the unsuffixed methods use "gujrati_shayri", the "hindi" methods use "hindi_shayri", and
 * the "eng"/"ng" methods use "english_shayri". Adding and removing both follow the same three
 * steps: read the whole list with getFavorites, change it in memory, then write all of it back
 * with saveFavorites. A call therefore sees every earlier call's change, but two callers that
 * interleave their reads and writes can overwrite each other's edits.
 */
package com.peldalix.shayriworld;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The favourites, kept as a JSON list in SharedPreferences. Each table name has its own store, so
 * a favourite of one table never shows in another's list. A model read back is a favourite: its
 * LikeStatus is "yes".
 */
public class SharedPreference {
    /**
     * One file holds every table's list, and the table name is the key inside it.
     */
    private static final String PREFS_NAME = "shayri_favorites";

    /**
     * The methods without a language suffix act on the "gujrati_shayri" list.
     */
    public void addFavorite(Context context, Shayri_list_Model shayri) {
        addFavorite(context, "gujrati_shayri", shayri);
    }

    public void removeFavorite(Context context, int id) {
        removeFavorite(context, "gujrati_shayri", id);
    }

    public ArrayList<Shayri_list_Model> getFavorites(Context context) {
        return getFavorites(context, "gujrati_shayri");
    }

    public void addFavoritehindi(Context context, Shayri_list_Model shayri) {
        addFavorite(context, "hindi_shayri", shayri);
    }

    public void removeFavoritehindi(Context context, int id) {
        removeFavorite(context, "hindi_shayri", id);
    }

    public ArrayList<Shayri_list_Model> getFavoriteshindi(Context context) {
        return getFavorites(context, "hindi_shayri");
    }

    public void addFavoriteeng(Context context, Shayri_list_Model shayri) {
        addFavorite(context, "english_shayri", shayri);
    }

    public void removeFavoriteng(Context context, int id) {
        removeFavorite(context, "english_shayri", id);
    }

    public ArrayList<Shayri_list_Model> getFavoriteseng(Context context) {
        return getFavorites(context, "english_shayri");
    }

    /**
     * The store of the given table name. Empty when nothing was stored yet.
     */
    ArrayList<Shayri_list_Model> getFavorites(Context context, String tbname) {
        // A key that was never written gives null, which leaves the empty list below.
        String json = prefs(context).getString(tbname, null);
        ArrayList<Shayri_list_Model> favorites = new ArrayList<>();
        if (json != null) {
            // The TypeToken keeps the element type, so Gson builds Shayri_list_Model objects
            // instead of generic maps.
            favorites = new Gson().fromJson(json, new TypeToken<ArrayList<Shayri_list_Model>>() {}.getType());
        }
        // Whatever LikeStatus was saved is overwritten: a model stored with "no" comes back as
        // "yes".
        for (Shayri_list_Model favorite : favorites) {
            favorite.setLikeStatus("yes");
        }
        return favorites;
    }

    /**
     * Nothing checks for a duplicate id. Adding id 4 twice stores two entries, and a later removal
     * of 4 drops both.
     */
    private void addFavorite(Context context, String tbname, Shayri_list_Model shayri) {
        ArrayList<Shayri_list_Model> favorites = getFavorites(context, tbname);
        favorites.add(shayri);
        saveFavorites(context, tbname, favorites);
    }

    private void removeFavorite(Context context, String tbname, int id) {
        ArrayList<Shayri_list_Model> favorites = getFavorites(context, tbname);
        // The loop walks backwards so that remove(i) only shifts entries it has already checked.
        // It removes every entry with the id. An absent id leaves the list unchanged, but the list
        // is still written back.
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getId() == id) {
                favorites.remove(i);
            }
        }
        saveFavorites(context, tbname, favorites);
    }

    private void saveFavorites(Context context, String tbname, ArrayList<Shayri_list_Model> favorites) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // getFavorites already sees the change.
        prefs(context).edit().putString(tbname, new Gson().toJson(favorites)).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
