package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnoto.fieldweb.DTO.HealthAndSaftey.ArogyaSetuStatusList;

import java.util.List;

/**
 * Aarogya Setu statuses for the health screen's spinner. The last entry of the list is the
 * "select status" hint: it is shown when selected but is not offered in the drop-down, so
 * getCount() is one less than the list size and setSelection(getCount()) selects the hint.
 */
public class ArogyaSetuSpinnerAdapter extends ArrayAdapter<ArogyaSetuStatusList.ResultData> {

    private final List<ArogyaSetuStatusList.ResultData> mStatusList;

    public ArogyaSetuSpinnerAdapter(Context context, List<ArogyaSetuStatusList.ResultData> statusList) {
        super(context, android.R.layout.simple_spinner_item, statusList);
        mStatusList = statusList;
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public int getCount() {
        return mStatusList.size() > 0 ? mStatusList.size() - 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(mStatusList.get(position).getArogyaSetuStatus());
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setText(mStatusList.get(position).getArogyaSetuStatus());
        return textView;
    }
}
