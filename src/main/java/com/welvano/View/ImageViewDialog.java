/*
 * Builds a full-screen dialog around a ViewPager whose adapter creates an ImageView for each page
 * on demand, loads the page's url into it with Glide, and removes it when the pager drops that
 * page.
 */
package com.welvano.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * Full-screen image viewer that shows itself as soon as it is built. It pages through the given
 * image urls starting at the given index; a tap on a picture closes it.
 */
public class ImageViewDialog extends Dialog {

    public ImageViewDialog(Context context, String url) {
        this(context, Collections.singletonList(url), 0);
    }

    /**
     * urls must be non-null; an empty list gives a pager with no pages.
     */
    public ImageViewDialog(Context context, List<String> urls, int index) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, so an identity check ties a page to
                // its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page closes the whole dialog instead of only leaving that page.
                imageView.setOnClickListener(v -> dismiss());
                Glide.with(container.getContext()).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // With three urls, an index of 3 or -1 is skipped, so page 0 is shown.
        if (index >= 0 && index < urls.size()) {
            pager.setCurrentItem(index);
        }
        // Building the dialog is enough to display it, so the content and the starting page are
        // set before this call.
        show();
    }
}
