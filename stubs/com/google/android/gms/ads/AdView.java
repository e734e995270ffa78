// Stand-in for the Google Mobile Ads banner view, which no registry here serves. Ad services are not
// rebuilt: it is an empty view that layouts can hold; loadAd fetches and shows nothing, and destroy
// has nothing to release.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
