/*
 * SharedPreferenceTest runs one Robolectric test that exercises SharedPreference on the test
 * application's context. It fills the English and Hindi lists, then removes entries by id. It
 * checks that each list keeps only its own entries, that saved fields survive the JSON round trip,
 * and that a removal leaves the other lists untouched.
 */
package com.peldalix.shayriworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreference preference = new SharedPreference();

    /**
     * Every model is saved with LikeStatus "no", so reading back "yes" shows that getFavorites
     * overwrites that field while cat and tbname come through unchanged.
     */
    private static Shayri_list_Model shayri(int id, String text) {
        Shayri_list_Model model = new Shayri_list_Model(id, text);
        model.setCat(3);
        model.setTbname("english_shayri");
        model.setLikeStatus("no");
        return model;
    }

    @Test
    public void storesKeepFavouritesApartAndRemoveById() {
        preference.addFavoriteeng(context, shayri(1, "one"));
        preference.addFavoriteeng(context, shayri(2, "two"));
        // The Hindi entry reuses id 1 on purpose, so removing English id 1 can be checked against
        // it.
        preference.addFavoritehindi(context, shayri(1, "ek"));

        ArrayList<Shayri_list_Model> english = preference.getFavoriteseng(context);
        assertEquals(2, english.size());
        assertEquals(1, english.get(0).getId());
        assertEquals("one", english.get(0).getShayri());
        assertEquals(3, english.get(0).getCat());
        assertEquals("english_shayri", english.get(0).getTbname());
        assertEquals("yes", english.get(0).getLikeStatus());
        assertEquals("ek", preference.getFavoriteshindi(context).get(0).getShayri());
        // The unsuffixed getFavorites reads the "gujrati_shayri" list, which nothing has written
        // yet.
        assertTrue(preference.getFavorites(context).isEmpty());

        preference.removeFavoriteng(context, 1);
        english = preference.getFavoriteseng(context);
        assertEquals(1, english.size());
        assertEquals(2, english.get(0).getId());
        assertEquals(1, preference.getFavoriteshindi(context).size());

        // Adding and then removing id 5 shows that the unsuffixed pair acts on the same list.
        preference.addFavorite(context, shayri(5, "gujarati"));
        preference.removeFavorite(context, 5);
        preference.removeFavoritehindi(context, 1);
        assertTrue(preference.getFavorites(context).isEmpty());
        assertTrue(preference.getFavoriteshindi(context).isEmpty());
    }
}
