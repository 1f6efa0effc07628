/*
 * Gives Html.fromHtml a drawable for each img tag even though the pixels arrive later. getDrawable
 * returns an empty ImageHolder at once, and Picasso fills it through the Target callbacks. On
 * load, or on failure with an error drawable, setDrawable scales the image to fit the TextView's
 * inner width, sets its bounds and sets the text again so the layout is measured with the real
 * size.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

// Loads each <img> of an Html text with Picasso and redraws the TextView once it has arrived
public class PicassoImageGetter implements Html.ImageGetter {

    TextView textView;
    Activity activity;

    public PicassoImageGetter(TextView textView, Activity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A new holder has zero bounds, so the image takes no space until setDrawable runs.
        ImageHolder imageHolder = new ImageHolder();
        Picasso.get()
                .load(source)
                .error(R.drawable.image_error_holder)
                .into(imageHolder);
        return imageHolder;
    }

    private class ImageHolder extends BitmapDrawable implements Target {

        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until an image or the error drawable has been set.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // The inner width excludes padding. Before layout getWidth is 0, so maxWidth is zero
            // or negative, and the maxWidth > 0 test then keeps the natural size.
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (width > maxWidth && maxWidth > 0) {
                // Height is scaled before width is overwritten, which keeps the aspect ratio. For
                // example, 800x600 into a width of 400 gives 600*400/800 = 300, so the result is
                // 400x300. Integer division rounds down.
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            // The holder's bounds set the space the span takes, and the inner drawable gets the
            // same bounds because draw() paints through it.
            setBounds(0, 0, width, height);
            // Setting the same text again makes the TextView redo its layout with the new size.
            textView.setText(textView.getText());
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // With no error drawable the holder stays empty and zero-sized.
            if (errorDrawable != null) {
                setDrawable(errorDrawable);
            }
        }

        /**
         * No placeholder is used, so the holder stays blank until the load ends.
         */
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
