package com.galnoto.fieldweb.Adapter.CustAdapter;

import android.app.Activity;

import com.galnoto.fieldweb.DTO.Customer.CustomerList;

import java.util.List;

/**
 * Customer suggestions by mobile number; filters the given list in place like CustomerAdapter.
 */
public class CustomerNumberAdapter extends CustomerAdapter {

    public CustomerNumberAdapter(Activity context, int resource, List<CustomerList.ResultData> customers) {
        super(context, resource, customers);
    }

    @Override
    protected String getText(CustomerList.ResultData customer) {
        return customer.getMobileNumber();
    }
}
