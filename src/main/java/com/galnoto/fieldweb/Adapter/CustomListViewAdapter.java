/*
 * Shows country names with flag bitmaps in an ArrayAdapter-backed list. The flag for a row comes
 * from a parallel bitmap list at the same position, and the app logo is shown when that entry is
 * null. Row views are reused through convertView, which carries a ViewHolder tag.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnoto.fieldweb.DTO.CountryList.GetCountryList;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class CustomListViewAdapter extends ArrayAdapter<GetCountryList.ResultData> {

    ArrayList<Bitmap> mbitmap_array;
    Context context;

    public CustomListViewAdapter(Context context, int textViewResourceId,
                                 List<GetCountryList.ResultData> objects, ArrayList<Bitmap> mbitmap_array) {
        // ArrayAdapter keeps the resource id, but getView below inflates country_list_item itself.
        // The id is used only by ArrayAdapter's own views, such as its default dropdown view.
        super(context, textViewResourceId, objects);
        this.context = context;
        this.mbitmap_array = mbitmap_array;
    }


    private class ViewHolder {
        TextView txtTitle;
        ImageView imageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetCountryList.ResultData rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = null;

        if (convertView == null) {
            // Inflating without a parent ignores the layout params of the row's root view.
            convertView = mInflater.inflate(R.layout.country_list_item, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView
                    .findViewById(R.id.spinnerTextView);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.spinnerImages);
            // The tag lets later calls skip the findViewById lookups when the view is reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            holder.txtTitle.setText(rowItem.getCountryName());
            // The bitmap list must line up with this adapter's items by position. A shorter list
            // throws here, and the catch swallows it.
            if (mbitmap_array.get(position) != null) {
                holder.imageView.setImageBitmap(mbitmap_array.get(position));
            } else {
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.fw_logo));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return convertView;
    }

}
