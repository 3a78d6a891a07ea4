/*
 * Replacement for PhotoView, written for this project from its callers (the full-screen picture
 * dialog of AdAdapter and FavouriteAdapter, which Glide loads into): version 2 is not served, so
 * this is a plain ImageView that shows the whole picture.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
