/*
 * Supplies ViewPager pages that each show one image loaded by Picasso from a list of path or URL
 * strings. instantiateItem inflates the slide layout, starts the load, appends the view to the
 * container and returns it as the page key. isViewFromObject compares against that key, and
 * destroyItem removes the view again.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galnoto.fieldweb.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ServiceSliderInsideSubCategoryAdapter extends PagerAdapter {

    private ArrayList<String> images;
    private LayoutInflater inflater;
    private Context mContext;


    public ServiceSliderInsideSubCategoryAdapter(Context context, ArrayList<String> images) {
        this.images = images;
        this.mContext = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slide, view, false);
        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);
        // The load runs asynchronously, so the service1 drawable is shown while the image loads
        // and also stays if loading fails.
        Picasso.get().load(images.get(position)).placeholder(R.drawable.service1).error(R.drawable.service1).into(imageView);

        // The page view is appended after the container's existing children.
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
