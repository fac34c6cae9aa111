package com.galnoto.fieldweb.Adapter.CustAdapter;

import android.app.Activity;

import com.galnoto.fieldweb.DTO.Customer.CustomerList;

import java.util.List;

/**
 * Customer suggestions by model number (asset id); filters the given list in place like
 * CustomerAdapter.
 */
public class CustomerAssetIDAdapter extends CustomerAdapter {

    public CustomerAssetIDAdapter(Activity context, int resource, List<CustomerList.ResultData> customers) {
        super(context, resource, customers);
    }

    @Override
    protected String getText(CustomerList.ResultData customer) {
        return customer.getModelNumber();
    }
}
