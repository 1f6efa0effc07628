/*
 * RecyclerView adapter that shows one image per ClientLogoModel in the list it is given, loading
 * each logo with Picasso. onCreateViewHolder inflates item_client_logo_list and wraps it in
 * MyViewHolder, which looks up the ImageView once. onBindViewHolder then hands the model at that
 * position to bind. The constructor keeps a reference to the caller's list, so getItemCount
 * reports that list's size at the time of the call.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ClientLogoAdapter extends RecyclerView.Adapter
{
    Activity activity;
    ArrayList<ClientLogoModel> clientLogoModels;

    public ClientLogoAdapter(Activity activity, ArrayList<ClientLogoModel> clientLogoModels)
    {
        this.activity = activity;
        this.clientLogoModels = clientLogoModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_client_logo_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((MyViewHolder)holder).bind(clientLogoModels.get(position));
    }

    @Override
    public int getItemCount()
    {
        return clientLogoModels.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView logo_image;

        public MyViewHolder(View view)
        {
            super(view);
            logo_image = (ImageView)view.findViewById(R.id.logo_image);
        }

        public void bind(ClientLogoModel model)
        {
            // An empty or null logo string becomes a null path. Picasso treats a null path as no
            // image and shows the placeholder, whereas an empty string path would make it throw.
            Picasso.get().load(TextUtils.isEmpty(model.getLogo()) ? null : model.getLogo())
                    .placeholder(R.drawable.image_error_holder)
                    .error(R.drawable.image_error_holder)
                    .into(logo_image);
        }
    }
}
