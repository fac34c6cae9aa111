package com.galnoto.fieldweb.Adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Dashboard image slider: a pager of drawable resource ids, the same pages ServiceSliderAdapter
 * shows.
 */
public class ImageSliderAdapter extends ServiceSliderAdapter {

    public ImageSliderAdapter(Context context, ArrayList<Integer> images) {
        super(context, images);
    }
}
