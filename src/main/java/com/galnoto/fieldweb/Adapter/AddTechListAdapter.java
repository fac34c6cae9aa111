package com.galnoto.fieldweb.Adapter;

import android.app.Activity;
import android.content.Context;

import com.galnoto.fieldweb.DTO.User.AddBulkTech;
import com.galnoto.fieldweb.FieldWeb.Admin.AddBulkTechFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The earlier name of the bulk-add row adapter, kept for the older Users/AddBulkUsersForMobile
 * path of AddBulkTechFragment, whose rows are AddBulkTech.ResultData. The rows, their checks and
 * the contact pick (getContactData) are AddFWListAdapter's; mTechLists here holds the older path's
 * rows as the server returned them, for AddTechSubmit to send again.
 */
public class AddTechListAdapter extends AddFWListAdapter {

    public List<AddBulkTech.ResultData> mTechLists;

    public AddTechListAdapter(List<AddBulkTech.ResultData> techLists, Context context, AddBulkTechFragment addBulkTechFragment, String message) {
        super(new ArrayList<>(), context, addBulkTechFragment, message, (Activity) context);
        this.mTechLists = techLists;
    }
}
