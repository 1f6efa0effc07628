/*
 * RecyclerView adapter for the navigation drawer. Each DrawerMenuModel becomes a row that shows
 * its name and an icon chosen by its page key, and tapping the row opens a screen.
 * onCreateViewHolder inflates item_drawer_menu_list into MyViewHolder, which caches its three
 * views, and onBindViewHolder passes the model at that position to bind. The Activity given to the
 * constructor starts each new screen.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class DrawerMenuAdapter extends RecyclerView.Adapter
{
    Activity activity;
    ArrayList<DrawerMenuModel> drawerMenuModels;

    public DrawerMenuAdapter(Activity activity, ArrayList<DrawerMenuModel> drawerMenuModels)
    {
        this.activity = activity;
        this.drawerMenuModels = drawerMenuModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer_menu_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((MyViewHolder)holder).bind(drawerMenuModels.get(position));
    }

    @Override
    public int getItemCount()
    {
        return drawerMenuModels.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView menu_image;
        TextView menu_name;
        LinearLayout main_ll;

        public MyViewHolder(View view)
        {
            super(view);
            menu_image = (ImageView) view.findViewById(R.id.menu_image);
            menu_name = (TextView) view.findViewById(R.id.menu_name);
            main_ll = (LinearLayout) view.findViewById(R.id.main_ll);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bind(DrawerMenuModel drawerMenuModel)
        {
            menu_name.setText(drawerMenuModel.getMenuName());
            // The page key is compared by calling equals on the key itself, so a null key throws
            // here. A key outside these six sets no image, and the row keeps whatever drawable
            // menu_image already holds.
            if(drawerMenuModel.getMenuPageKey().equals("keyHomePage"))
                menu_image.setImageResource(R.drawable.ic_home);
            else if(drawerMenuModel.getMenuPageKey().equals("keyAboutPage"))
                menu_image.setImageResource(R.drawable.ic_info);
            else if(drawerMenuModel.getMenuPageKey().equals("keyServicePage"))
                menu_image.setImageResource(R.drawable.ic_services);
            else if(drawerMenuModel.getMenuPageKey().equals("keyProductPage"))
                menu_image.setImageResource(R.drawable.ic_product);
            else if(drawerMenuModel.getMenuPageKey().equals("keyGalleryPage"))
                menu_image.setImageResource(R.drawable.ic_gallery);
            else if(drawerMenuModel.getMenuPageKey().equals("keyContactPage"))
                menu_image.setImageResource(R.drawable.ic_contact);

            //  Open Activity
            main_ll.setOnClickListener(new View.OnClickListener() {
                // The listener captures this binding's model. When a recycled row is rebound, its
                // listener is replaced by one for the new item.
                @Override
                public void onClick(View view)
                {
                    // The home key starts MainActivity, and overridePendingTransition(0,0)
                    // suppresses the switch animation. Every other key opens MultiViewActivity and
                    // passes the menu name as the "title" extra and the key as the "page" extra.
                    if(drawerMenuModel.getMenuPageKey().equals("keyHomePage"))
                    {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0,0);
                    }
                    else
                    {
                        Intent intent = new Intent(activity, MultiViewActivity.class);
                        intent.putExtra("title", drawerMenuModel.getMenuName());
                        intent.putExtra("page", drawerMenuModel.getMenuPageKey());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
