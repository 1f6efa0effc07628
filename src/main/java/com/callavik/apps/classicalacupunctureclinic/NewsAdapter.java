/*
 * Binds a list of NewsModel items to rows inflated from item_news_list, each showing header, name
 * and description text plus a Picasso-loaded image. The adapter keeps the list it was given by
 * reference, so its row count and contents follow that list object.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Stored by reference; getItemCount and onBindViewHolder index straight into this list.
     */
    ArrayList<NewsModel> newsModels;

    public NewsAdapter(Activity activity, ArrayList<NewsModel> newsModels) {
        this.activity = activity;
        this.newsModels = newsModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MyViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder)holder).bind(newsModels.get(position));
    }

    @Override
    public int getItemCount() {
        return newsModels.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView news_image;
        TextView news_header,news_name,news_description;

        public MyViewHolder(View itemView) {
            super(itemView);

            news_image = itemView.findViewById(R.id.news_image);
            news_header = itemView.findViewById(R.id.news_header);
            news_name = itemView.findViewById(R.id.news_name);
            news_description = itemView.findViewById(R.id.news_description);

        }

        public void bind(NewsModel newsModel) {

            news_header.setText(newsModel.getNews_header());
            news_name.setText(newsModel.getNews_name());
            news_description.setText(newsModel.getNews_description());

            // TextUtils.isEmpty treats null and "" alike. Both become null, so Picasso shows the
            // placeholder without a request instead of throwing on an empty path. fit() sizes the
            // download to news_image.
            Picasso.get()
                    .load(TextUtils.isEmpty(newsModel.getNews_image()) ? null : newsModel.getNews_image())
                    .fit()
                    .placeholder(R.drawable.image_error_holder)
                    .error(R.drawable.image_error_holder)
                    .into(news_image);

        }
    }
}
