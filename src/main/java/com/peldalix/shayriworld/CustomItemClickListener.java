/*
 * Callback that adapters call with the tapped view and its position.
 */
package com.peldalix.shayriworld;

import android.view.View;

public interface CustomItemClickListener {
    public void onItemClick(View v, int position);
}
