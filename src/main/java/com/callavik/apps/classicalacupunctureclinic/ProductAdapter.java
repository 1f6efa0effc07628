/*
 * Binds ProductModel items to rows of item_product_list. Each row shows the name as plain text,
 * the description as HTML rendered through PicassoImageGetter (plus TableTagHandler from API 24),
 * and an optional image. MultiViewActivity creates it once the product list response has arrived.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every row's PicassoImageGetter.
     */
    Activity activity;
    ArrayList<ProductModel> productModels;

    public ProductAdapter(Activity activity, ArrayList<ProductModel> productModels) {
        this.activity = activity;
        this.productModels = productModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates MyViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder)holder).bind(productModels.get(position));
    }

    @Override
    public int getItemCount() {
        return productModels.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView product_image;
        TextView product_name,product_content;

        public MyViewHolder(View itemView) {
            super(itemView);

            product_image = itemView.findViewById(R.id.product_image);
            product_name = itemView.findViewById(R.id.product_name);
            product_content = itemView.findViewById(R.id.product_content);

        }

        public void bind(ProductModel productModel) {

            product_name.setText(productModel.getProduct_name());

            // A new image getter and TableTagHandler are built on each bind, so the tag handler's
            // counters and flags start fresh for every row's content.
            PicassoImageGetter imageGetter = new PicassoImageGetter(product_content,activity);
            Spannable html;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = (Spannable) Html.fromHtml(productModel.getProduct_content(),Html.FROM_HTML_MODE_LEGACY,imageGetter,new TableTagHandler());
            } else {
                html = (Spannable) Html.fromHtml(productModel.getProduct_content(),imageGetter,null);
            }
            product_content.setText(html);

            // Rows are recycled, so the empty-image branch cancels any pending Picasso load for
            // this ImageView and clears it. Otherwise a previous product's picture could stay
            // visible or arrive late in this row. For example, a holder first bound to a product
            // with an image, then rebound to one with "", ends up blank.
            if (!productModel.getProduct_image().isEmpty()){
                // Unlike the news rows this load has no fit(), so the image is not resized to the
                // view before display.
                Picasso.get().load(productModel.getProduct_image()).placeholder(R.drawable.image_error_holder).error(R.drawable.image_error_holder).into(product_image);
            }else {
                Picasso.get().cancelRequest(product_image);
                product_image.setImageDrawable(null);
            }

        }
    }
}
