/*
 * RecyclerView adapter that shows one Picasso-loaded image per GalleryModel. On tap, it asks the
 * hosting MultiViewActivity to open that image path. Rows are inflated from item_gallery_list in
 * onCreateViewHolder and filled by MyViewHolder.bind, which onBindViewHolder calls.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter
{
    Activity activity;
    ArrayList<GalleryModel> galleryModels;

    public GalleryAdapter(Activity activity, ArrayList<GalleryModel> galleryModels)
    {
        this.activity = activity;
        this.galleryModels = galleryModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((MyViewHolder)holder).bind(galleryModels.get(position));
    }

    @Override
    public int getItemCount()
    {
        return galleryModels.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView gallery_image;

        public MyViewHolder(View view)
        {
            super(view);
            gallery_image = (ImageView)view.findViewById(R.id.gallery_image);
        }

        public void bind(GalleryModel galleryModel)
        {
            // A non-empty path is loaded with fit(), which sizes the image to the ImageView's
            // measured bounds. getImagePath must not return null, since isEmpty is called on it.
            if(!galleryModel.getImagePath().isEmpty())
            {
                Picasso.get().load(galleryModel.getImagePath())
                        .fit()
                        .placeholder(R.drawable.image_error_holder)
                        .error(R.drawable.image_error_holder)
                        .into(gallery_image);
            }
            else
            {
                // For an empty path, the row's pending Picasso request is cancelled and the image
                // cleared. This way a recycled row neither shows the previous item's picture nor
                // receives a late load.
                Picasso.get().cancelRequest(gallery_image);
                gallery_image.setImageDrawable(null);
            }

            // The cast requires the adapter's Activity to be a MultiViewActivity. The click is
            // wired even when the path is empty.
            gallery_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MultiViewActivity)activity).openImageView(galleryModel.getImagePath());
                }
            });
        }
    }
}
