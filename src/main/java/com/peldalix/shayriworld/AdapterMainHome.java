/*
 * Shows a grid of Album cards, each a name and a Glide-loaded thumbnail, and passes taps to the
 * CustomItemClickListener given to the constructor. onCreateViewHolder inflates a card and
 * attaches its click handler, and onBindViewHolder fills the card from albumList at the bound
 * position. The list is kept by reference, so items the caller adds to it later are what
 * getItemCount counts.
 */
package com.peldalix.shayriworld;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterMainHome extends RecyclerView.Adapter<AdapterMainHome.ViewHolder> {

    private List<Album> albumList;
    private Context mContext;
    CustomItemClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public ImageView img_thumbnail;

        ViewHolder(View view) {
            super(view);
            img_thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            tv_name = (TextView) view.findViewById(R.id.title);

        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        final ViewHolder mViewHolder = new ViewHolder(view);

        // The handler is attached once per created view, not on each bind. It reads the holder's
        // position at tap time, so a recycled card reports the row it now shows.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onItemClick(view, mViewHolder.getPosition());
            }
        });

        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Album album = albumList.get(position);
        holder.tv_name.setText(album.getName());
        Glide.with(mContext).load(album.getThumbnail()).into(holder.img_thumbnail);
    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }



    public AdapterMainHome(Context mContext, List<Album> albumList, CustomItemClickListener listener) {
        this.albumList = albumList;
        this.mContext = mContext;
        this.listener = listener;
    }


}
