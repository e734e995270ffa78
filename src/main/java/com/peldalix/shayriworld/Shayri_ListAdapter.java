/*
 * Shows a list of Shayri_list_Model items as RecyclerView rows. Each row shows a position label,
 * the quoted text and three buttons: copy to the clipboard, share through the system chooser, and
 * toggle favourite. Tbname decides which SharedPreference favourite methods the star uses and
 * which footer goes on shared text. A star tap changes the item's like status in the shared list
 * and calls notifyItemChanged, so the row is bound again with the new icon. Taps on the row itself
 * go to the CustomItemClickListener.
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
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Shayri_ListAdapter extends RecyclerView.Adapter<Shayri_ListAdapter.ViewHolder> {
    /**
     * The caller's list is held as is, so like-status changes made here are seen by the caller,
     * and its contents must not change without the adapter being notified.
     */
    final ArrayList<Shayri_list_Model> data;
    Context mContext;
    CustomItemClickListener listener;
    ClipboardManager myClipboard;
    /**
     * Only "gujrati_shayri", "hindi_shayri" and "english_shayri" are matched; any other value
     * gives no share footer, and the star tap then changes nothing but still shows its toast.
     */
    String Tbname;
    /**
     * Used only as the denominator of the index label and never checked against data.size().
     */
    int TotalData;
    String title;

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself later.
        final View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.shayrilist_raw,parent,false);
        final ViewHolder mViewHolder=new ViewHolder(view);
        // Set once per holder, not per bind; the position is read when the tap happens, so a
        // recycled row reports the item it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,mViewHolder.getPosition());
            }
        });
        return mViewHolder;
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For position 0 and TotalData 50 this shows "1/50".
        holder.indexval.setText((position+1)+"/"+TotalData);
        holder.title.setText("\" "+data.get(position).getShayri()+"\"");
        // Listeners are set again on every bind because holders are reused; each one captures this
        // bind's position.
        holder.imagecopy.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                                                ClipData myClip;
                                                // Built the same way as the displayed title, so the
                                                // clipboard gets the quotes too.
                                                String text = "\" "+data.get(position).getShayri()+"\"";

                                               myClip = ClipData.newPlainText("text",text);
                                               myClipboard.setPrimaryClip(myClip);

                                               Toast.makeText(mContext,"Copied",Toast.LENGTH_SHORT).show();
            }
        });

        holder.imageshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike copy, shared text has no quotes added.
                String txt = data.get(position).getShayri();
                String txtLink="";
                if(Tbname.equals("gujrati_shayri")){
                    txtLink = "\n\nવધુ શાયરી માટે ક્લિક કરો \nhttps://play.google.com/store/apps/details?id=com.peldalix.shayriworld";
                }else if(Tbname.equals("hindi_shayri")){
                    txtLink = "\n\nअधिक शायरी के लिए क्लिक करें \nhttps://play.google.com/store/apps/details?id=com.peldalix.shayriworld";
                }else if(Tbname.equals("english_shayri")){
                    txtLink = "\n\nClick for more Quatos \nhttps://play.google.com/store/apps/details?id=com.peldalix.shayriworld";
                }
                txt=txt+txtLink;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Needed when starting an activity from a context that is not an Activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Shayri to");
                sendIntent.putExtra(Intent.EXTRA_TEXT, txt);
                try
                {
                    // The chooser lets the user pick a target; if no activity can take the intent,
                    // the catch shows a simple dialog with an OK button.
                    view.getContext().startActivity(Intent.createChooser(sendIntent, "Share Shayri to"));
                } catch(ActivityNotFoundException ex) {

                    new AlertDialog.Builder(mContext)
                            .setMessage("Share failed")
                            .setPositiveButton("OK",  new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
        // Any status other than "yes" or "no" sets no icon, so the row keeps whatever icon the
        // recycled view last had.
        if(data.get(position).getLikeStatus().equals("yes")){
            holder.imagestar.setImageResource(R.drawable.ic_favorite);
        }else if(data.get(position).getLikeStatus().equals("no")){
            holder.imagestar.setImageResource(R.drawable.ic_star_star);
        }


        holder.imagestar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // "yes" means remove by id, "no" means add the whole model; each language has its
                // own SharedPreference method.
                SharedPreference preference=new SharedPreference();
                if(data.get(position).getLikeStatus().equals("yes")){
                    if(Tbname.equals("gujrati_shayri")) {
                        preference.removeFavorite(mContext, data.get(position).getId()  );
                        // The icon is set at once, and notifyItemChanged then binds the row again
                        // from the updated status to the same result.
                        holder.imagestar.setImageResource(R.drawable.ic_star_star);
                        data.get(position).setLikeStatus("no");
                        notifyItemChanged(position);
                    }else if(Tbname.equals("hindi_shayri")){
                        preference.removeFavoritehindi(mContext, data.get(position).getId()  );
                        holder.imagestar.setImageResource(R.drawable.ic_star_star);
                        data.get(position).setLikeStatus("no");
                        notifyItemChanged(position);
                    }else if(Tbname.equals("english_shayri")){
                        preference.removeFavoriteng(mContext, data.get(position).getId()  );
                        holder.imagestar.setImageResource(R.drawable.ic_star_star);
                        data.get(position).setLikeStatus("no");
                        notifyItemChanged(position);
                    }

                    Toast.makeText(mContext,"Removed From Favorites",Toast.LENGTH_SHORT).show();
                }else if(data.get(position).getLikeStatus().equals("no")){
                    if(Tbname.equals("gujrati_shayri")) {
                        preference.addFavorite(mContext, data.get(position));
                        holder.imagestar.setImageResource(R.drawable.ic_favorite);
                        data.get(position).setLikeStatus("yes");
                        notifyItemChanged(position);
                    }else if(Tbname.equals("hindi_shayri")){
                        preference.addFavoritehindi(mContext, data.get(position));
                        holder.imagestar.setImageResource(R.drawable.ic_favorite);
                        data.get(position).setLikeStatus("yes");
                        notifyItemChanged(position);
                    }else if(Tbname.equals("english_shayri")){
                        preference.addFavoriteeng(mContext, data.get(position));
                        holder.imagestar.setImageResource(R.drawable.ic_favorite);
                        data.get(position).setLikeStatus("yes");
                        notifyItemChanged(position);
                    }


                    Toast.makeText(mContext,"Added to Favorites",Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns Object, so callers must cast to Shayri_list_Model.
     */
    public Object getItem(int position){
        return data.get(position);
    }



    /**
     * The clipboard service is looked up once here and reused by every copy button.
     */
    public Shayri_ListAdapter(Context mContext, final ArrayList<Shayri_list_Model> data,String Tbname,int TotalData,String title, CustomItemClickListener listener) {
        this.data = data;
        this.mContext=mContext;
        this.listener=listener;
        this.myClipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        this.Tbname=Tbname;
        this.TotalData = TotalData;
        this.title = title;
    }




    /**
     * Looks up each row's views once, so binding only sets values and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView indexval;
        public TextView title;
        public FloatingActionButton imagecopy;
        public FloatingActionButton imageshare;
        public FloatingActionButton imagestar;

        ViewHolder(View itemView) {
            super(itemView);
            indexval=(TextView) itemView.findViewById(R.id.indexval);
            title=(TextView) itemView.findViewById(R.id.title);
            imagecopy=(FloatingActionButton) itemView.findViewById(R.id.imagecopy);
            imageshare=(FloatingActionButton) itemView.findViewById(R.id.imageshare);
            imagestar=(FloatingActionButton) itemView.findViewById(R.id.imagestar);

        }
    }
}
