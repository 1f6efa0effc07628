/*
 * Stand-in for com.smarteist:autoimageslider's slide, which no registry here serves: an image
 * loaded from its URL with Picasso.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class SliderView extends ImageView {

    public SliderView(Context context) {
        super(context);
    }

    public void setImageUrl(String imageUrl) {
        Picasso.get().load(imageUrl).into(this);
    }

    public void setImageScaleType(ScaleType scaleType) {
        setScaleType(scaleType);
    }
}
