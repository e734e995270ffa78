/*
 * Lists shayri entries in a RecyclerView: each row shows the text with copy, share and favorite
 * buttons, and a tap on the row goes to the given CustomItemClickListener. getItemViewType labels
 * each element, SHAYRI for Shayri_list_Model and -1 for anything else, and both onCreateViewHolder
 * and onBindViewHolder switch on that label. The table name given to the constructor chooses which
 * of three SharedPreference favorite stores the star button writes to, and which trailer is added
 * to shared text. Favorite state lives in each model's like status string: the bind step reads it
 * to pick the star icon and the star button flips it.
 */
package com.peldalix.shayriworld;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class Adapter_Ads_shayri extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are typed Object so one list can hold more than one kind of row. Only
     * Shayri_list_Model elements get bound.
     */
    private List<Object> shayriList;
    private List<Object> shayriList1;

    ClipboardManager myClipboard;
    CustomItemClickListener listener;

    private Context context;
    /**
     * Tbname has to be gujrati_shayri, hindi_shayri or english_shayri for the share trailer and
     * the favorite store writes to happen. Any other value skips those branches.
     */
    String Tbname,title;
    int TotalData;
    private static final int NATIVE_AD = 1;
    private static final int SHAYRI = 0;


    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView tvAdTitle;
      TextView sponsorLabel;
        TextView tvAdBody;
        Button btnCTA;
        LinearLayout adChoicesContainer;


        NativeAdViewHolder(View view) {
            super(view);
            container = view;
            tvAdTitle = (TextView) view.findViewById(R.id.tvAdTitle);
            tvAdBody = (TextView) view.findViewById(R.id.tvAdBody);
            btnCTA = (Button) view.findViewById(R.id.btnCTA);
            adChoicesContainer = (LinearLayout) view.findViewById(R.id.adChoicesContainer);
            sponsorLabel = (TextView) view.findViewById(R.id.sponsored_label);
        }
    }

    /**
     * Holder for a text row: the shayri text, an index label and three floating buttons for copy,
     * share and favorite.
     */
    private static class ShayriViewHolder extends RecyclerView.ViewHolder {
        public TextView title, indexval;
        public FloatingActionButton imagecopy, imageshare, imagestar;

        ShayriViewHolder(View view) {
            super(view);
            indexval = (TextView) view.findViewById(R.id.indexval);
            title = (TextView) view.findViewById(R.id.title);
            imagecopy = (FloatingActionButton) view.findViewById(R.id.imagecopy);
            imageshare = (FloatingActionButton) view.findViewById(R.id.imageshare);
            imagestar = (FloatingActionButton) view.findViewById(R.id.imagestar);

        }
    }

    Adapter_Ads_shayri(Context context, List<Object> shayriList, String tb_name, int dt_count, String title, CustomItemClickListener listener) {
        this.shayriList =shayriList;
        this.context = context;
        this.listener = listener;
        // The clipboard service is fetched once here, and every copy tap reuses it.
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        Tbname=tb_name;
        TotalData=dt_count;
        this.title=title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The shayri row and its holder are inflated before the switch, whatever the view type, so
        // the default branch can return them.
        RecyclerView.ViewHolder viewHolder =null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.shayrilist_raw, parent, false);
        final ShayriViewHolder mViewHolder = new ShayriViewHolder(view);

        // SHAYRI rows get the item click listener. The -1 type lands in default and gets the same
        // row layout with no click listener.
        switch (viewType) {
            case SHAYRI:
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Position is read when the row is tapped, so a recycled holder reports
                        // the row it currently shows.
                        listener.onItemClick(view, mViewHolder.getPosition());
                    }
                });
                viewHolder = mViewHolder;
                break;
            case NATIVE_AD:
                View nativeAdView =  inflater.inflate(R.layout.fb_native, parent, false);
                viewHolder = new NativeAdViewHolder(nativeAdView);
                break;
            default:
                viewHolder =mViewHolder;

        }
        return viewHolder;



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type -1 matches no case, so such holders keep their layout as inflated and are not
        // filled.
        switch (getItemViewType(position)) {
            case SHAYRI:

                final ShayriViewHolder shayriHolder = (ShayriViewHolder) holder;
                // The cast holds because getItemViewType returns SHAYRI only for Shayri_list_Model
                // elements.
                final Shayri_list_Model shayri = (Shayri_list_Model)shayriList.get(position);
                TextView title = shayriHolder.title;
                FloatingActionButton imagecopy = shayriHolder.imagecopy;
                FloatingActionButton imageshare = shayriHolder.imageshare;
                final FloatingActionButton imagestar = shayriHolder.imagestar;

                // The shown text wraps the shayri in double quotes with a space after the opening
                // one, so abc is shown as " abc".
                String title_copy = "\" "+shayri.getShayri()+"\"";
                title.setText(title_copy);

                // These listeners are set again on every bind and replace those left from the
                // view's previous row, so each button acts on the model now bound.
                imagecopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ClipData myClip;
                        // This builds the same quoted form as the displayed text, so the clipboard
                        // gets exactly what the row shows.
                        String text = "\" "+shayri.getShayri()+"\"" ;
                        myClip = ClipData.newPlainText("text", text);
                        myClipboard.setPrimaryClip(myClip);
                        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();

                    }
                });


                imageshare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared body is the bare shayri, without the display quotes. For the
                        // three known tables a line in that table's language and the app's store
                        // link are appended. For any other table name nothing is appended.
                        String shareBody = shayri.getShayri();

                        if(Tbname.equals("gujrati_shayri"))
                        {
                            shareBody += "\n\nવધુ શાયરી માટે ક્લિક કરો \nhttps://play.google.com/store/apps/details?id=com.peldalix.shayriworld";
                        }
                        else if(Tbname.equals("hindi_shayri"))
                        {
                            shareBody += "\n\nअधिक शायरी के लिए क्लिक करें \nhttps://play.google.com/store/apps/details?id=com.peldalix.shayriworld";
                        }
                        else if(Tbname.equals("english_shayri"))
                        {
                            shareBody += "\n\nClick for more Quatos \nhttps://play.google.com/store/apps/details?id=com.peldalix.shayriworld";
                        }

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Shayri to");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // If no app can take the chooser intent, the ActivityNotFoundException is
                        // caught and a dialog reports the failure. Its OK button only closes the
                        // dialog.
                        try {
                            v.getContext().startActivity(Intent.createChooser(sharingIntent, "Share Shayri to") );
                        } catch (ActivityNotFoundException ex) {
                            new AlertDialog.Builder(context)
                                    .setMessage("Share failed")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    })
                                    .create()
                                    .show();
                        }

                    }
                });




                // Only "yes" and "no" set the icon. Any other status leaves whatever icon the
                // recycled view already shows.
                if (shayri.getLikeStatus().equals("yes")) {
                    imagestar.setImageResource(R.drawable.ic_favorite);
                } else {
                    if (shayri.getLikeStatus().equals("no")) {
                        imagestar.setImageResource(R.drawable.ic_star_star);
                    }
                }

                imagestar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap reads the model's current status, so repeated taps alternate.
                        // Status yes removes the entry by id and sets no; status no stores the
                        // whole model and sets yes. A status that is neither does nothing.
                        SharedPreference preference = new SharedPreference();

                        if (shayri.getLikeStatus().equals("yes")) {
                             if(Tbname.equals("gujrati_shayri"))
                             {
                                 // Each table has its own add and remove method pair, so a
                                 // favorite changed in this list goes only to the store methods of
                                 // the current table.
                                 preference.removeFavorite(context, shayri.getId());
                                 imagestar.setImageResource(R.drawable.ic_star_star);
                                 shayri.setLikeStatus("no");
                                 // notifyItemChanged rebinds this row, which reads the new status
                                 // and sets the icon and listeners again. The position used is the
                                 // one bound when this listener was set.
                                 notifyItemChanged(position);
                             }
                            else if(Tbname.equals("hindi_shayri"))
                            {
                                preference.removeFavoritehindi(context, shayri.getId());
                                imagestar.setImageResource(R.drawable.ic_star_star);
                                shayri.setLikeStatus("no");
                                notifyItemChanged(position);
                            }

                            else if(Tbname.equals("english_shayri"))
                            {
                                preference.removeFavoriteng(context, shayri.getId());
                                imagestar.setImageResource(R.drawable.ic_star_star);
                                shayri.setLikeStatus("no");
                                notifyItemChanged(position);
                            }

                            // The toast sits outside the table checks, so it follows any tap on a
                            // favorited row. The store write, icon and status change happen only
                            // for the three known table names.
                            Toast.makeText(context, "Removed From Favorites", Toast.LENGTH_SHORT).show();
                        } else if (shayri.getLikeStatus().equals("no")) {

                            if(Tbname.equals("gujrati_shayri"))
                            {
                                preference.addFavorite(context, shayri);
                                imagestar.setImageResource(R.drawable.ic_favorite);
                                shayri.setLikeStatus("yes");
                                notifyItemChanged(position);
                            }
                            else if(Tbname.equals("hindi_shayri"))
                            {
                                preference.addFavoritehindi(context, shayri);
                                imagestar.setImageResource(R.drawable.ic_favorite);
                                shayri.setLikeStatus("yes");
                                notifyItemChanged(position);
                            }
                            else if(Tbname.equals("english_shayri"))
                            {
                                preference.addFavoriteeng(context, shayri);
                                imagestar.setImageResource(R.drawable.ic_favorite);
                                shayri.setLikeStatus("yes");
                                notifyItemChanged(position);
                            }

                            Toast.makeText(context, "Added to Favorites", Toast.LENGTH_SHORT).show();
                        }
                    }
                });





                break;

            case NATIVE_AD:
                break;
        }

    }



    @Override
    public int getItemCount() {
        // The count includes every element, whatever its type.
        return shayriList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // An element of any other class returns -1, which matches no named type in this adapter.
        if(shayriList.get(position) instanceof Shayri_list_Model) {
            return SHAYRI;
        }
        return -1;
    }



}
