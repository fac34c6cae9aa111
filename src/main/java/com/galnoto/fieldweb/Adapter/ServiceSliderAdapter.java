/*
 * Supplies ViewPager pages, each showing one drawable from a list of resource ids. instantiateItem
 * inflates the slide layout, adds it to the container and returns the view itself as the page key.
 * isViewFromObject compares against that key, and destroyItem removes the view again.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galnoto.fieldweb.R;

import java.util.ArrayList;

public class ServiceSliderAdapter extends PagerAdapter {

    ArrayList<Integer> images;
    LayoutInflater inflater;
    Context mContext;

    public ServiceSliderAdapter(Context context, ArrayList<Integer> images) {
        this.images = images;
        inflater = (LayoutInflater.from(context));
        this.mContext = context;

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
        View myImageLayout = inflater.inflate(R.layout.slide, view, false);
        ImageView myImage = (ImageView) myImageLayout
                .findViewById(R.id.image);
        // Each list entry is a drawable resource id that is set directly on the image.
        myImage.setImageResource(images.get(position));
        // The page view is inserted as the container's first child rather than appended.
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
