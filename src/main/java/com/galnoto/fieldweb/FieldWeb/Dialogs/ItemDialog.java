/*
 * Builds and shows the inventory dialogs for adding, editing, assigning, returning, un-assigning
 * and deleting items, and for adjusting the used stock of an item. Each dialog checks the typed
 * quantity, prices and notes, then passes a filled request object to the hosting HomeActivityNew
 * or to an inventory fragment. Almost every method casts its Context to HomeActivityNew to read
 * the shared unit, item and user lists, so callers must pass that activity. One shared instance
 * keeps picker selections, the counter and the chosen photo in fields, so setPhoto or
 * setPhotoUpdate writes into whichever add or update form last bound the image views. The assign
 * dialog searches items on the server through getLargeItemList, which drops replies to queries the
 * user has already typed past.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.DTO.Item.AddDeductUsedItem;
import com.galnoto.fieldweb.DTO.Item.AddItem;
import com.galnoto.fieldweb.DTO.Item.EditItem;
import com.galnoto.fieldweb.DTO.Item.GetUsedItemList;
import com.galnoto.fieldweb.DTO.Item.IssueItem;
import com.galnoto.fieldweb.DTO.Item.ItemUnitType;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost;
import com.galnoto.fieldweb.FieldWeb.Admin.OwnerItemInventoryFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Admin.OwnerUsedItemInventoryFragmentNew;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddPhotoBeforeTaskAsyncTask;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddItemActivity;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAssignItemActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One lazily created instance serves every dialog, so its fields act as state shared between
 * consecutive dialogs rather than per dialog. A selection, photo or counter value left in them by
 * one dialog is still there when the next dialog opens, unless a code path explicitly resets it.
 */
public class ItemDialog {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static ItemDialog mItemDialog;

    /**
     * Private, so getInstance is the only way to reach the shared object and its fields.
     */
    private ItemDialog() {
    }

    /**
     * Creates the instance on the first call without any synchronization, and every later call
     * returns that same object with whatever state earlier dialogs left in it.
     */
    public static ItemDialog getInstance() {
        if (mItemDialog == null)
            mItemDialog = new ItemDialog();
        return mItemDialog;
    }

    //for Add item dialog
    public void addItemDialog(final Context context, List<ItemUnitType.ResultData> mItemUnits) {
        // Uses the same style and bottom gravity as the other forms in this class, so every item
        // form opens anchored to the bottom of the window.
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        // Non-cancelable, so Back and taps outside cannot close the form. Only the cancel button,
        // the close icon or a successful add dismisses it, and those are the places where mCount
        // is reset.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_item);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Banner used only for the price-order error; the add button hides it at the start of each
        // attempt.
        LinearLayout mLinearError=dialog.findViewById(R.id.linear_layout_error);
        TextView mTextError=dialog.findViewById(R.id.textView_error);
        TextInputEditText itemNameEditText = dialog.findViewById(R.id.edittext_item_name);
        EditText itemQtyEditText = dialog.findViewById(R.id.edittext_item_quantity);
        TextInputEditText itemNoteEditText = dialog.findViewById(R.id.edittext_item_note);
        TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextView assignItemTextView = dialog.findViewById(R.id.textView_how_to_add_item);
        EditText mtxt_edtSales = dialog.findViewById(R.id.edittext_sales_price);
        EditText mtxt_edtPurchase = dialog.findViewById(R.id.edittext_purchase_pricee);
        // These three views and unitSpinner are class fields rather than locals because setPhoto
        // later reaches them from outside this method. Opening any other dialog that assigns them
        // redirects the next photo to that dialog instead.
        mImageview=dialog.findViewById(R.id.imageView_before_task);
        imageview_expense_hint=dialog.findViewById(R.id.imageview_expense_hint);
        captureimg=dialog.findViewById(R.id.captureimg);
        unitSpinner = dialog.findViewById(R.id.spinner_unit);
        Button addButton = dialog.findViewById(R.id.button_add);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        ImageView imgeClose=dialog.findViewById(R.id.closeAddItem);
        // Kept in a field for the how-to link below, which starts its activity through mContext
        // instead of the local parameter.
        mContext=context;
        // The layout must prefill the quantity field with a number, because parseInt throws on
        // empty or non-numeric text before the dialog is ever shown. With a starting value of 0
        // the minus control begins hidden.
        if (Integer.parseInt(itemQtyEditText.getText().toString()) == 0) {
            TextViewMinus.setVisibility(View.INVISIBLE);
        } else {
            TextViewMinus.setVisibility(View.VISIBLE);
        }

        // Opens the add-item tutorial activity; the intent is built from the application context
        // but launched through the stored mContext.
        assignItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext.getApplicationContext(), YouTubeAddItemActivity.class);
                mContext.startActivity(intent);
            }
        });

        // The unit picker is wired only when the activity already holds unit types. With an empty
        // list the unit field does nothing on tap, and the add button accepts the form only if
        // strSelectedunitTypeID is already nonzero from an earlier pick.
        try {
            if (((HomeActivityNew) context).mitemUnitTypeList.size() > 0) {
                unitSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog dialog = new Dialog(view.getContext());
                        dialog.setContentView(R.layout.dialog_searchable_spinner_unit);
                        // Window.setLayout takes raw pixels, so this search popup is 800 by 1000
                        // pixels on every screen density.
                        int width = 800;
                        int height = 1000;
                        dialog.getWindow().setLayout(width, height);

                        // A transparent window background leaves only the popup layout's own
                        // background visible around the search field and list.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();

                        EditText editText = dialog.findViewById(R.id.edit_textSearch);
                        ListView listView = dialog.findViewById(R.id.list_view);

                        // Copies the unit names in list order into a fresh list for the adapter.
                        // The copy is rebuilt on every tap, so changes to mitemUnitTypeList appear
                        // the next time the picker opens.
                        ArrayList<String> arrayList = new ArrayList<String>();
                        for (int i = 0; i < ((HomeActivityNew) context).mitemUnitTypeList.size(); i++) {
                            arrayList.add(((HomeActivityNew) context).mitemUnitTypeList.get(i).getUnitTypeName());
                        }
                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, arrayList);
                        listView.setAdapter(arrayAdapter);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // ArrayAdapter filtering runs asynchronously and changes which
                                // name sits at each row position, which is why the click handler
                                // below maps back by name instead of by index.
                                arrayAdapter.getFilter().filter(charSequence);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    // Looks up the tapped name in the full unit list, and the
                                    // first unit with an equal name wins, so two units sharing a
                                    // name always resolve to the earlier one. For example, tapping
                                    // the only row left after typing "bo" finds "Box" wherever it
                                    // sits in mitemUnitTypeList.
                                    for (int j = 0; j < ((HomeActivityNew) context).mitemUnitTypeList.size(); j++) {
                                        if (arrayAdapter.getItem(i).equals(((HomeActivityNew) context).mitemUnitTypeList.get(j).getUnitTypeName())) {
                                            // Stores the unit id in the shared
                                            // strSelectedunitTypeID field, which the add button
                                            // reads. The issue and assign dialogs store item or
                                            // technician ids in this same field.
                                            strSelectedunitTypeID = (((HomeActivityNew) context).mitemUnitTypeList.get(j).getItemUnitTypeId());
                                            assignedItemFirstName = (((HomeActivityNew) context).mitemUnitTypeList.get(j).getUnitTypeName());
                                            unitSpinner.setText(assignedItemFirstName);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                // Dismisses only the popup; this local dialog shadows the outer
                                // add form, which stays open with the chosen unit name shown.
                                dialog.dismiss();
                            }
                        });

                    }
                });
            }
        } catch (Exception e) {
            // Any failure while wiring the picker, such as a context that is not HomeActivityNew,
            // is swallowed, and the form still opens without a working unit picker.
            e.getMessage();
        }

        // Passes picking to HomeActivityNew with the tag "ItemDialog". The photo data the add
        // button sends is written only by setPhoto or setPhotoUpdate, not in this listener.
        mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew)context).pickImage("ItemDialog");
            }
        });



        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current text rather than trusting mCount, so a quantity typed by hand
                // is respected. An empty field ignores the tap, and non-numeric text makes
                // parseInt throw.
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount--;
                    // The field never drops below 1 through this control. At 1, mCount becomes 0,
                    // the message goes to CommonFunction.showFailureMsg, the minus control hides
                    // and the text stays 1. At 3, the count becomes 2 and is written back.
                    if (mCount <= 0) {
                        TextViewMinus.setVisibility(View.INVISIBLE);
                        String mMessage="Quantity should not less than 1";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        TextViewMinus.setVisibility(View.VISIBLE);
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        // Increments from the current text; for example, 4 becomes 5. It also re-shows the minus
        // control if it was hidden at 1. The nonpositive branch is reached only when the field
        // holds a negative number.
        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        TextViewMinus.setVisibility(View.INVISIBLE);
                        String mMessage="Quantity should not less than 1";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        TextViewMinus.setVisibility(View.VISIBLE);
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides any earlier price error first, so only the outcome of this attempt stays
                // visible.
                mLinearError.setVisibility(View.GONE);
                    // Checks run in a fixed order and stop at the first failure, which alone gets
                    // an error: name, quantity present, quantity nonzero, unit chosen, purchase
                    // price, sales price, note, and finally the price order.
                    if (isEmpty(itemNameEditText)) {
                        itemNameEditText.setError(context.getString(R.string.please_enter_name));
                    } else if (isEmpty(itemQtyEditText)) {
                        itemQtyEditText.setError(context.getString(R.string.please_enter_quantity));
                    } else if (Integer.valueOf(itemQtyEditText.getText().toString()) == 0) {
                        itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
                    } else if (strSelectedunitTypeID == 0) {
                        unitSpinner.setError(context.getString(R.string.please_select_option));
                    } else if(isEmpty(mtxt_edtPurchase)){
                        mtxt_edtPurchase.setError("Please Enter purchase Price");
                    }else if(isEmpty(mtxt_edtSales)){
                        mtxt_edtSales.setError("Please Enter sales Price");
                    } else if (isEmpty(itemNoteEditText)) {
                        itemNoteEditText.setError(context.getString(R.string.please_enter_notes));
                    } else if(Integer.valueOf(mtxt_edtPurchase.getText().toString()) > Integer.valueOf(mtxt_edtSales.getText().toString())){
                        mLinearError.setVisibility(View.VISIBLE);
                        mTextError.setText("Sales price should be greater than or equal to purchase price.");
                    }else{
                        // The new item starts with id 0, and both creator and updater are the
                        // logged-in user id from SharedPrefManager. The prices go as the raw typed
                        // strings, while the quantity is parsed to an int.
                        AddItem.Resultdata resultData = new AddItem.Resultdata();
                        resultData.setCreatedby(SharedPrefManager.getInstance(context).getUserId());
                        resultData.setDescription(itemNoteEditText.getText().toString());
                        resultData.setId(0);
                        resultData.setIsmodelerror(true);
                        resultData.setIssuccessful(true);
                        resultData.setItemtype(1);
                        try {
                            resultData.setName(itemNameEditText.getText().toString());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        resultData.setQuantity(Integer.parseInt(itemQtyEditText.getText().toString()));
                        resultData.setUpdatedby(SharedPrefManager.getInstance(context).getUserId());
                        resultData.setItemUnitTypeId(strSelectedunitTypeID);

                        resultData.setSalesPrice(mtxt_edtSales.getText().toString());
                        resultData.setPurchasePrice(mtxt_edtPurchase.getText().toString());

                        // A photo is sent only when setPhoto or setPhotoUpdate has filled both the
                        // file name and the Base64 data. Otherwise both go as empty strings, so
                        // the request never carries one without the other.
                        if(imageFileName.isEmpty() || mEncodedBaseString.isEmpty()){
                            resultData.setImageFileName("");
                            resultData.setImageFileBase64Str("");
                        }
                        else{
                            resultData.setImageFileName(imageFileName);
                            resultData.setImageFileBase64Str(mEncodedBaseString);
                        }


                        ((HomeActivityNew) context).saveAddItem(resultData);
                        // Clears the shared state after handing the request off, so the next form
                        // starts with no unit and no photo. The cancel and close paths reset only
                        // mCount, which leaves a chosen unit and photo in place for the next form.
                        mCount = 0;
                        strSelectedunitTypeID = 0;
                        imageFileName="";
                        mEncodedBaseString="";
                        dialog.dismiss();
                    }

            }

            // Overload resolution picks this version for the TextInputEditText fields and the
            // EditText version for the plain fields. Both test the text for emptiness in the same
            // way.
            private boolean isEmpty(TextInputEditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }

            private boolean isEmpty(EditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }
        });

        // Resets only the counter and leaves the unit selection and the photo fields as they are.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCount = 0;
                dialog.dismiss();
            }
        });


        imgeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCount = 0;
                dialog.dismiss();
            }
        });

        // Shown last, after every listener is attached, so no tap can reach a control that is not
        // yet wired.
        dialog.show();
    }

    /**
     * Lets the user choose one entry of itemNameList in a searchable popup and type a quantity.
     * The assign button checks that the quantity is present and nonzero, marking the field with an
     * error otherwise.
     */
    public void issueItemTechDialog(final Context context, Fragment fragment, int itemID, final ArrayList<String> itemNameList, String itemName) {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_issue_item_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView spinItems = dialog.findViewById(R.id.spin_items);
        TextInputEditText qty = dialog.findViewById(R.id.item_issue_quantity);
        Button assignBtn = dialog.findViewById(R.id.button_assign);
        Button cancelBtn = dialog.findViewById(R.id.button_cancel);

        spinItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(view.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_item);
                int width = 800;
                int height = 1000;
                // Same fixed pixel size and transparent background as the unit popup in
                // addItemDialog.
                dialog.getWindow().setLayout(width, height);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                final ArrayAdapter<String> arrayAdapterItem;
                arrayAdapterItem = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, itemNameList);
                listView.setAdapter(arrayAdapterItem);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterItem.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            // Maps the tapped name back to HomeActivityNew.mItemsLists by name,
                            // because filtered row positions do not match that list. The first
                            // item with an equal name is taken, and its id goes into
                            // strSelectedunitTypeID.
                            for (int j = 0; j < ((HomeActivityNew) context).mItemsLists.size(); j++) {
                                if (arrayAdapterItem.getItem(i).equals(((HomeActivityNew) context).mItemsLists.get(j).getName())) {
                                    strSelectedunitTypeID = (((HomeActivityNew) context).mItemsLists.get(j).getId());
                                    assignedItemFirstName = (((HomeActivityNew) context).mItemsLists.get(j).getName());
                                    spinItems.setText(assignedItemFirstName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // Closes just the popup; the issue form behind it stays open.
                        dialog.dismiss();
                    }
                });
            }
        });


        assignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field gets the enter-quantity error and "0" gets the valid-quantity
                // error. Any other digits pass both checks.
                if (isEmpty(qty)) {
                    qty.setError(context.getString(R.string.please_enter_quantity));
                } else if (Integer.valueOf(qty.getText().toString()) == 0) {
                    qty.setError(context.getString(R.string.please_enter_valid_quantity));
                }
            }

            private boolean isEmpty(TextInputEditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //for Update item dialog
    public void updateItemDialog(final Context context, final Fragment fragment, String itemName, String qty, final int mItemID) {
        // Edits the item whose id is mItemID. Only the name is prefilled, and on submit the
        // entered values go to the fragment's updateItem, so fragment must be an
        // OwnerItemInventoryFragmentNew.
        final Dialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        // requestWindowFeature must precede setContentView, because Android rejects window
        // features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_item_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        EditText itemQtyEditText = dialog.findViewById(R.id.edittext_item_quantity);
        TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextView txtItemName = dialog.findViewById(R.id.textView_item);

        // Rebinds the shared image fields to this form, so the next setPhotoUpdate or setPhoto
        // call draws here. The views of any earlier add form are no longer referenced.
        mImageview=dialog.findViewById(R.id.imageView_update_task);
        imageview_expense_hint=dialog.findViewById(R.id.imageview_expense_hint);
        captureimg=dialog.findViewById(R.id.captureimg);
        unitSpinner = dialog.findViewById(R.id.spinner_unit);
        TextInputEditText itemNoteEditText = dialog.findViewById(R.id.edittext_item_note);
        EditText edtSales = dialog.findViewById(R.id.edittext_sales_pricee);
        EditText edtPurchase = dialog.findViewById(R.id.edittext_purchase_pricee);

        Button addButton = dialog.findViewById(R.id.button_add);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        txtItemName.setText(itemName);


        try {
            // Same guarded unit picker as in addItemDialog. strSelectedunitTypeID may still hold a
            // unit from an earlier dialog, and that value is sent if the user picks nothing here.
            if (((HomeActivityNew) context).mitemUnitTypeList.size() > 0) {
                unitSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog = new Dialog(view.getContext());
                        dialog.setContentView(R.layout.dialog_searchable_spinner_unit);
                        int width = 800;
                        int height = 1000;
                        dialog.getWindow().setLayout(width, height);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();

                        EditText editText = dialog.findViewById(R.id.edit_textSearch);
                        ListView listView = dialog.findViewById(R.id.list_view);

                        ArrayList<String> arrayList = new ArrayList<String>();
                        for (int i = 0; i < ((HomeActivityNew) context).mitemUnitTypeList.size(); i++) {
                            arrayList.add(((HomeActivityNew) context).mitemUnitTypeList.get(i).getUnitTypeName());
                        }
                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, arrayList);
                        listView.setAdapter(arrayAdapter);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                arrayAdapter.getFilter().filter(charSequence);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    for (int j = 0; j < ((HomeActivityNew) context).mitemUnitTypeList.size(); j++) {
                                        if (arrayAdapter.getItem(i).equals(((HomeActivityNew) context).mitemUnitTypeList.get(j).getUnitTypeName())) {
                                            strSelectedunitTypeID = (((HomeActivityNew) context).mitemUnitTypeList.get(j).getItemUnitTypeId());
                                            assignedItemFirstName = (((HomeActivityNew) context).mitemUnitTypeList.get(j).getUnitTypeName());
                                            unitSpinner.setText(assignedItemFirstName);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Passes the tag "ItemDialogUpdate" to pickImage, a different tag from the one the add
        // form uses.
        mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew)context).pickImage("ItemDialogUpdate");
            }
        });


        // Unlike the add form, the minus control here always stays visible. At 1, a tap only
        // reports the message through CommonFunction.showFailureMsg and leaves 1 in the field.
        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount--;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        // Increments from the typed value; for example, 7 becomes 8. A field that is empty when
        // tapped is left unchanged.
        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emptiness test is what rejects a blank field here. A blank field and "0"
                // both get the same valid-quantity error.
                if (itemQtyEditText.getText().toString() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    if (Integer.valueOf(itemQtyEditText.getText().toString()) == 0)
                        itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
                    else {
                        // Builds the edit request from the passed id, the logged-in user as
                        // updater and the typed quantity.
                        EditItem.ResultData mItemResultData = new EditItem.ResultData();
                        mItemResultData.setId(mItemID);
                        mItemResultData.setUpdatedBy(SharedPrefManager.getInstance(context).getUserId());
                        mItemResultData.setQuantity(Integer.valueOf(itemQtyEditText.getText().toString()));

                        // An empty note is sent as an empty string here, whereas
                        // updateItemEditDialog sends "NA" in the same case.
                        if(!itemNoteEditText.getText().toString().isEmpty()){
                            mItemResultData.setDescription(itemNoteEditText.getText().toString());
                        }
                        else{
                            mItemResultData.setDescription("");
                        }

                        // Sent as-is, which is 0 only if no unit has been picked in this dialog or
                        // in an earlier one since the last reset.
                        mItemResultData.setItemUnitTypeId(strSelectedunitTypeID);

                        // If either price fails to parse as a whole number, both prices are sent
                        // as 0. For example, sales "150" with an empty purchase field gives 0 and
                        // 0, not 150 and 0.
                        try{
                            int mSalesPrice=Integer.parseInt(edtSales.getText().toString());
                            int mPurchasePrice=Integer.parseInt(edtPurchase.getText().toString());
                            mItemResultData.setSalesPrice(mSalesPrice);
                            mItemResultData.setPurchasePrice(mPurchasePrice);
                        }catch (Exception e){
                            e.getMessage();
                            mItemResultData.setSalesPrice(0);
                            mItemResultData.setPurchasePrice(0);
                        }


                        // Same all-or-nothing photo rule as the add form. This path does not clear
                        // imageFileName or mEncodedBaseString after submitting.
                        if(imageFileName.isEmpty() || mEncodedBaseString.isEmpty()){
                            mItemResultData.setImageFileName("");
                            mItemResultData.setImageFileBase64Str("");
                        }
                        else{
                            mItemResultData.setImageFileName(imageFileName);
                            mItemResultData.setImageFileBase64Str(mEncodedBaseString);
                        }

                        ((OwnerItemInventoryFragmentNew) fragment).updateItem(mItemResultData);
                        // The form closes as soon as the request has been handed to the fragment.
                        dialog.dismiss();
                    }
                } else
                    itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Edit form prefilled from an existing item with quantity, unit name, whole-number prices,
     * note and image URL. Submit checks the quantity and the price order, then hands the result to
     * the fragment's updateItem, so fragment must be an OwnerItemInventoryFragmentNew.
     */
    public void updateItemEditDialog(final Context context, final Fragment fragment, String itemName, String qty, final int mItemID, final String mSelectedUnit, double mSalesPrice, double mPurchasePrice, String imageUrl, String note) {

        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_edit_item_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Banner for the price-order message shown at submit.
        LinearLayout mLinearError=dialog.findViewById(R.id.linear_layout_error);
        TextView mTextError=dialog.findViewById(R.id.textView_error);

        EditText itemQtyEditText = dialog.findViewById(R.id.edittext_item_quantity);
        TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextView txtItemName = dialog.findViewById(R.id.textView_item);

        mImageview=dialog.findViewById(R.id.imageView_update_task);
        imageview_expense_hint=dialog.findViewById(R.id.imageview_expense_hint);
        captureimg=dialog.findViewById(R.id.captureimg);
        unitSpinner = dialog.findViewById(R.id.spinner_unit);
        TextInputEditText itemNoteEditText = dialog.findViewById(R.id.edittext_item_note);
        EditText edtSales = dialog.findViewById(R.id.edittext_sales_pricee);
        EditText edtPurchase = dialog.findViewById(R.id.edittext_purchase_pricee);

        Button addButton = dialog.findViewById(R.id.button_add);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        ImageView imgeClose=dialog.findViewById(R.id.closeItem);

        txtItemName.setText(itemName);

        try {
            // All prefills share one try block, so a failure in any step stops the later prefills
            // in this block silently while the dialog still opens.
            itemQtyEditText.setText(qty);
            // The int cast truncates toward zero: a stored price of 99.9 shows as "99", and a
            // later submit sends 99.
            edtSales.setText(String.valueOf((int)mSalesPrice));
            edtPurchase.setText(String.valueOf((int)mPurchasePrice));
            unitSpinner.setText(mSelectedUnit);
            itemNoteEditText.setText(note);
            // NO_CACHE for both memory and network reloads the image on every open, so a replaced
            // photo appears instead of a stale copy. The placeholder covers loading, and onError
            // puts the same drawable back on failure.
            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_no_image).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(imageview_expense_hint,new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    imageview_expense_hint.setImageResource(R.drawable.ic_no_image);
                }
            });

        } catch (Exception ex) {
            ex.getMessage();
        }

        // Resolves the prefilled unit name to its id by the first exact name match. If no unit
        // matches, defaultUnitId keeps whatever an earlier call left, starting at 0. This loop
        // sits outside any try block, so a context other than HomeActivityNew throws here.
        for(int i=0;i<((HomeActivityNew) context).mitemUnitTypeList.size();i++){
            if(mSelectedUnit.equals(((HomeActivityNew) context).mitemUnitTypeList.get(i).getUnitTypeName())){
                defaultUnitId=(((HomeActivityNew) context).mitemUnitTypeList.get(i).getItemUnitTypeId());
                break;
            }
        }



        // Photo picking uses the same tag as updateItemDialog, and the result reaches this form
        // through the image fields bound above.
        mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew)context).pickImage("ItemDialogUpdate");
            }
        });

        // Decrements from the typed value and refuses to go below 1, leaving the field unchanged
        // and reporting the message instead.
        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount--;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        // Increments from the typed value; for example, 2 becomes 3.
        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        // Unit picker identical to the one in the other forms; a pick here overrides the prefilled
        // unit at submit.
        try {
            if (((HomeActivityNew) context).mitemUnitTypeList.size() > 0) {
                unitSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog = new Dialog(view.getContext());
                        dialog.setContentView(R.layout.dialog_searchable_spinner_unit);
                        int width = 800;
                        int height = 1000;
                        dialog.getWindow().setLayout(width, height);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();

                        EditText editText = dialog.findViewById(R.id.edit_textSearch);
                        ListView listView = dialog.findViewById(R.id.list_view);

                        ArrayList<String> arrayList = new ArrayList<String>();
                        for (int i = 0; i < ((HomeActivityNew) context).mitemUnitTypeList.size(); i++) {
                            arrayList.add(((HomeActivityNew) context).mitemUnitTypeList.get(i).getUnitTypeName());
                        }
                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, arrayList);
                        listView.setAdapter(arrayAdapter);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                arrayAdapter.getFilter().filter(charSequence);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    for (int j = 0; j < ((HomeActivityNew) context).mitemUnitTypeList.size(); j++) {
                                        if (arrayAdapter.getItem(i).equals(((HomeActivityNew) context).mitemUnitTypeList.get(j).getUnitTypeName())) {
                                            strSelectedunitTypeID = (((HomeActivityNew) context).mitemUnitTypeList.get(j).getItemUnitTypeId());
                                            assignedItemFirstName = (((HomeActivityNew) context).mitemUnitTypeList.get(j).getUnitTypeName());
                                            unitSpinner.setText(assignedItemFirstName);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }



        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity rules match updateItemDialog: blank and "0" both get the valid-quantity
                // error.
                if (itemQtyEditText.getText().toString() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    if (Integer.valueOf(itemQtyEditText.getText().toString()) == 0)
                        itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
                    else {
                        EditItem.ResultData mItemResultData = new EditItem.ResultData();
                        mItemResultData.setId(mItemID);
                        mItemResultData.setUpdatedBy(SharedPrefManager.getInstance(context).getUserId());
                        mItemResultData.setQuantity(Integer.valueOf(itemQtyEditText.getText().toString()));

                        // An empty note is sent as "NA" rather than an empty string.
                        if(!itemNoteEditText.getText().toString().isEmpty()){
                            mItemResultData.setDescription(itemNoteEditText.getText().toString());
                        }
                        else{
                            mItemResultData.setDescription("NA");
                        }

                        // A unit picked in the popup wins; otherwise the id resolved from the
                        // prefilled name is sent. For example, a prefilled "Kg" with id 3 and no
                        // pick sends 3, as long as strSelectedunitTypeID is 0 at that moment.
                        if(strSelectedunitTypeID!=0){
                            mItemResultData.setItemUnitTypeId(strSelectedunitTypeID);
                        }
                        else{
                            mItemResultData.setItemUnitTypeId(defaultUnitId);
                        }

                        // A parse failure on either price sends both prices as 0, the same as in
                        // updateItemDialog.
                        try{
                            int mSalesPrice=Integer.parseInt(edtSales.getText().toString());
                            int mPurchasePrice=Integer.parseInt(edtPurchase.getText().toString());
                            mItemResultData.setItemUnitTypeId(mItemResultData.getItemUnitTypeId());
                            mItemResultData.setSalesPrice(mSalesPrice);
                            mItemResultData.setPurchasePrice(mPurchasePrice);

                        }catch (Exception e){
                            e.getMessage();
                            mItemResultData.setSalesPrice(0);
                            mItemResultData.setPurchasePrice(0);
                        }


                        // Sends the photo only when both the name and the data are set, and never
                        // one without the other.
                        if(imageFileName.isEmpty() || mEncodedBaseString.isEmpty()){
                            mItemResultData.setImageFileName("");
                            mItemResultData.setImageFileBase64Str("");
                        }
                        else{
                            mItemResultData.setImageFileName(imageFileName);
                            mItemResultData.setImageFileBase64Str(mEncodedBaseString);
                        }



                        // The price order is checked after the request is built. For example,
                        // purchase 80 with sales 75 shows the banner and keeps the form open,
                        // while purchase 75 with sales 80 submits.
                        if(Integer.valueOf(edtPurchase.getText().toString()) > Integer.valueOf(edtSales.getText().toString())){
                            mLinearError.setVisibility(View.VISIBLE);
                            mTextError.setText("Sales price should be greater than or equal to purchase price.");
                        } else {
                            ((OwnerItemInventoryFragmentNew) fragment).updateItem(mItemResultData);
                            dialog.dismiss();
                        }

                    }
                } else
                    itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a read-only technician name and used quantity, and asks for a quantity to return. The
     * number goes to unAssign on whichever of the two inventory fragments was passed; any other
     * fragment type fails the cast.
     */
    public void unAssignItemDialog(final Context context, final Fragment fragment, String itemName, String techName, String itemQty) {

        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_unassign_item_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final TextInputLayout TextInputUserName = dialog.findViewById(R.id.textInput_tech_name);
        final TextInputLayout TextInputUsesdQty = dialog.findViewById(R.id.textInput_used_qty);
        EditText edtText_User_name = dialog.findViewById(R.id.edittext_tech_name);
        EditText edtText_UsedItemQty = dialog.findViewById(R.id.edittext_used_qty);
        EditText itemQtyEditText = dialog.findViewById(R.id.edittext_return_quantity);

        TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextView txtItemName = dialog.findViewById(R.id.textView_item);

        Button addButton = dialog.findViewById(R.id.button_add);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);


        edtText_User_name.setText(techName);
        // Disabling the TextInputLayout makes the prefilled technician name display-only; the
        // used-quantity box below is handled the same way.
        TextInputUserName.setEnabled(false);
        edtText_UsedItemQty.setText(itemQty);
        TextInputUsesdQty.setEnabled(false);
        txtItemName.setText(itemName);

        // Decrements the return quantity, refusing to go below 1 and reporting the message
        // instead.
        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount--;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank and "0" are rejected with the same valid-quantity error; any other digits
                // are parsed again when passed on.
                if (itemQtyEditText.getText().toString() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    if (Integer.valueOf(itemQtyEditText.getText().toString()) == 0)
                        itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
                    else {
                        // instanceof selects OwnerUsedItemInventoryFragmentNew; every other
                        // fragment is cast to OwnerItemInventoryFragmentNew.
                        if (fragment instanceof OwnerUsedItemInventoryFragmentNew) ((OwnerUsedItemInventoryFragmentNew) fragment).unAssign(Integer.valueOf(itemQtyEditText.getText().toString()));
                        else ((OwnerItemInventoryFragmentNew) fragment).unAssign(Integer.valueOf(itemQtyEditText.getText().toString()));
                        dialog.dismiss();
                    }
                } else
                    itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Assigns an item to a technician. The item is found by server search, the technician is
     * picked from userNameList, and the quantity is typed. The resulting IssueItem goes to
     * HomeActivityNew.saveIssuedItem.
     */
    public void assignItemDialog(final Context context, final ArrayList<String> itemsNameList, final ArrayList<String> userNameList, final Activity mActivity) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_issue_item_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final TextView spinItem = dialog.findViewById(R.id.spin_items);
        final TextView spinTech = dialog.findViewById(R.id.spin_technicians);
        EditText itemQtyEditText = dialog.findViewById(R.id.item_issue_quantity);
        TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextView HowToAssign = dialog.findViewById(R.id.textView_how_to_assign_item);
        Button addButton = dialog.findViewById(R.id.button_assign);
        final ImageView ImgeClose = dialog.findViewById(R.id.closeDialog);

        // Opens the assign-item tutorial activity through the passed context.
        HowToAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.getApplicationContext(), YouTubeAssignItemActivity.class);
                context.startActivity(intent);
            }
        });
        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount--;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });


        // This item popup starts empty and is filled only by search results, whereas the unit and
        // technician pickers list every entry up front.
        spinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(view.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_item);
                int width = 800;
                int height = 1000;
                dialog.getWindow().setLayout(width, height);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                // currentList holds the latest results in the same order as the names shown, so a
                // tapped row index is used on it directly without a name lookup.
                final List<ItemsList.ResultData> currentList = new ArrayList<>();
                final List<String> itemsNameList = new ArrayList<>();
                final ArrayAdapter<String> arrayAdapterItem = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, itemsNameList);
                listView.setAdapter(arrayAdapterItem);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Searches only from three characters on: "bo" clears the list, while
                        // "bol" asks the server. From then on each keystroke sends a new request,
                        // and only the newest reply is passed on.
                        if(!charSequence.toString().isEmpty() && charSequence.toString().length() >= 3) {
                            // Retrofit on Android runs enqueue callbacks on the main thread, so
                            // this callback can replace the adapter and listener directly.
                            getLargeItemList(charSequence.toString(), new LargeItemListCallback() {
                                @Override
                                public void onResult(List<ItemsList.ResultData> resultDataList) {
                                    // This callback is invoked when the background call completes
                                    currentList.clear();
                                    currentList.addAll(resultDataList);
                                    List<String> largeItemsNameList = new ArrayList<>();
                                    for (ItemsList.ResultData itemData : resultDataList) {
                                        largeItemsNameList.add(itemData.getName());
                                    }

                                    // Each reply gets a new adapter and click listener that
                                    // replace the previous ones, so the rows shown and the index
                                    // mapping always describe the same result set.
                                    final ArrayAdapter<String> arrayAdapterLargeItem = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, largeItemsNameList);
                                    listView.setAdapter(arrayAdapterLargeItem);

                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            ItemsList.ResultData resultData = currentList.get(i);
                                            // The picked item id goes into strSelectedunitTypeID,
                                            // which the assign button later sends as the item id.
                                            strSelectedunitTypeID = resultData.getId();
                                            assignedItemFirstName = resultData.getName();
                                            spinItem.setText(assignedItemFirstName);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            } , context, mActivity);
                        }
                        else{
                            // Clears the rows when the text drops below three characters, so
                            // results from a longer query do not stay on screen.
                            listView.setAdapter(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
        });

        //spinner
        spinTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(view.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_technician);
                int width = 800;
                int height = 1000;
                // Same fixed 800 by 1000 pixel popup as the other pickers.
                dialog.getWindow().setLayout(width, height);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapterTech;
                // The technician names come straight from the userNameList argument, and the
                // adapter filters them as the user types.
                arrayAdapterTech = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, userNameList);
                listView.setAdapter(arrayAdapterTech);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTech.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            // Looks up the tapped name among the first names in mUsersLists, and
                            // the first user with that first name wins. The names shown come from
                            // userNameList, so both lists must spell users the same way for a
                            // lookup to succeed.
                            for (int j = 0; j < ((HomeActivityNew) context).mUsersLists.size(); j++) {
                                if (arrayAdapterTech.getItem(i).equals(((HomeActivityNew) context).mUsersLists.get(j).getFirstName())) {
                                    // The technician id is kept in its own field, separate from
                                    // the item id held in strSelectedunitTypeID.
                                    strSelectedTechID = (((HomeActivityNew) context).mUsersLists.get(j).getId());
                                    assignedItemFirstName = (((HomeActivityNew) context).mUsersLists.get(j).getFirstName());
                                    spinTech.setText(assignedItemFirstName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the quantity is validated here. The stored item and technician ids are sent
                // as they are, which is 0 if they were never set.
                if (isEmpty(itemQtyEditText)) {
                    itemQtyEditText.setError(context.getString(R.string.please_enter_quantity));
                } else if (Integer.valueOf(itemQtyEditText.getText().toString()) == 0) {
                    itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
                } else {
                    // Creator, updater and user are all the chosen technician id, and the request
                    // id is 0.
                    IssueItem.ResultData mResultData = new IssueItem.ResultData();
                    mResultData.setIsModelError(true);
                    mResultData.setIsSuccessful(true);
                    mResultData.setUpdatedBy(strSelectedTechID);
                    mResultData.setCreatedBy(strSelectedTechID);
                    mResultData.setIsActive(true);
                    mResultData.setQuantity(Integer.valueOf(itemQtyEditText.getText().toString()));
                    mResultData.setTransactionType(2);
                    mResultData.setItemId(strSelectedunitTypeID);
                    mResultData.setId(0);
                    mResultData.setUserId(strSelectedTechID);
                    ((HomeActivityNew) context).saveIssuedItem(mResultData);
                    // Closes the form right after handing the request to saveIssuedItem.
                    dialog.dismiss();
                }
            }

            private boolean isEmpty(EditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }
        });

        ImgeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same assignment flow with the item fixed by the caller: itemName is shown and itemID is
     * sent, and only the technician is picked. After saving, it resets the toolbar title and
     * reloads the inventory tab host.
     */
    public void assignItemDialogFromAdapter(final Context context, String itemName, String itemInfo, final int itemPosition, final int itemID) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_issue_item_new_adapter);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final TextView spinItem = dialog.findViewById(R.id.spin_items);
        final TextView spinTech = dialog.findViewById(R.id.spin_technicians);
        EditText itemQtyEditText = dialog.findViewById(R.id.item_issue_quantity);
        TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextView HowToAssign = dialog.findViewById(R.id.textView_how_to_assign_item);
        Button addButton = dialog.findViewById(R.id.button_assign);
        final ImageView ImgeClose = dialog.findViewById(R.id.closeDialog);


        try {
            // No listener is set on the item field in this form, so the name is only displayed.
            spinItem.setText(itemName);
        } catch (Exception ex) {
            ex.getMessage();
        }

        HowToAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.getApplicationContext(), YouTubeAssignItemActivity.class);
                context.startActivity(intent);
            }
        });

        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount--;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        spinTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(view.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_technician);
                int width = 800;
                int height = 1000;
                dialog.getWindow().setLayout(width, height);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);
                // Lists the activity's mUsersNameList, while ids are looked up in mUsersLists by
                // first name. The two lists must name users the same way for a pick to resolve.
                final List<String> mUsersLists = ((HomeActivityNew) context).mUsersNameList;
                final ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mUsersLists);
                listView.setAdapter(arrayAdapterTech);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTech.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            for (int j = 0; j < ((HomeActivityNew) context).mUsersLists.size(); j++) {
                                if (arrayAdapterTech.getItem(i).equals(((HomeActivityNew) context).mUsersLists.get(j).getFirstName())) {
                                    // Here the technician id is stored in strSelectedunitTypeID,
                                    // and the add button requires it to be nonzero. A value left
                                    // by an earlier dialog also passes that check.
                                    strSelectedunitTypeID = (((HomeActivityNew) context).mUsersLists.get(j).getId());
                                    assignedItemFirstName = (((HomeActivityNew) context).mUsersLists.get(j).getFirstName());
                                    spinTech.setText(assignedItemFirstName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        dialog.dismiss();
                    }
                });

            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEmpty(itemQtyEditText)) {
                    itemQtyEditText.setError(context.getString(R.string.please_enter_quantity));
                } else if (Integer.valueOf(itemQtyEditText.getText().toString()) == 0) {
                    itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
                } else if (strSelectedunitTypeID == 0) {
                    spinTech.setError(context.getString(R.string.select_technicians));
                } else {
                    IssueItem.ResultData mResultData = new IssueItem.ResultData();
                    mResultData.setIsModelError(true);
                    mResultData.setIsSuccessful(true);
                    // Creator, updater and user are all the chosen technician, while the item id
                    // comes from the caller's itemID.
                    mResultData.setUpdatedBy(strSelectedunitTypeID);
                    mResultData.setCreatedBy(strSelectedunitTypeID);
                    mResultData.setIsActive(true);
                    mResultData.setQuantity(Integer.valueOf(itemQtyEditText.getText().toString()));
                    mResultData.setTransactionType(2);
                    mResultData.setItemId(itemID);
                    mResultData.setId(0);
                    mResultData.setUserId(strSelectedunitTypeID);
                    ((HomeActivityNew) context).saveIssuedItem(mResultData);
                    // After closing, it sets the toolbar title and loads ItemInventoryTabHost
                    // under the home navigation id, so the user lands on the inventory tabs.
                    dialog.dismiss();
                    ((HomeActivityNew) context).mToolbar.setTitle(R.string.item_inventory);
                    ((HomeActivityNew) context).loadFragment(new ItemInventoryTabHost(), R.id.navigation_home);
                }
            }

            private boolean isEmpty(EditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }
        });

        ImgeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirmation sheet: the delete button sets the toolbar title, loads ItemInventoryTabHost and
     * then dismisses, while cancel only dismisses.
     */
    public void deleteItemDialog(final Context context, int Itemid) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_delete_item);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button btnDelete = dialog.findViewById(R.id.button_delete_item);
        Button btnCancel = dialog.findViewById(R.id.button_cancel_delete_item);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) context).mToolbar.setTitle(R.string.item_inventory);
                ((HomeActivityNew) context).loadFragment(new ItemInventoryTabHost(), R.id.navigation_home);
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirmation sheet whose delete button calls deleteItem with Itemid on the fragment, so
     * fragment must be an OwnerItemInventoryFragmentNew.
     */
    public void SureTodeleteItemDialog(final Context context, int Itemid, final Fragment fragment) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.sureto_dialog_delete_item);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button btnDelete = dialog.findViewById(R.id.button_delete_item);
        Button btnCancel = dialog.findViewById(R.id.button_cancel_delete_item);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OwnerItemInventoryFragmentNew) fragment).deleteItem(Itemid);
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Return form that shows the technician and item names and takes a quantity and a required
     * note. It passes them to saveReturnItem together with the given ids, then reloads the
     * inventory tab host.
     */
    public void updateReturnItem(final Context context, String techName, final int assignedUserId, String assignedItem, final int itemID, final int userID, final int taskID, final int issuedId) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_assigned_item_update);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        TextView mTextTechName = dialog.findViewById(R.id.txtTechName);
        EditText techName_edtText = dialog.findViewById(R.id.edittext_tech_name);
        EditText itemQtyEditText = dialog.findViewById(R.id.item_issue_quantity);
        TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextInputEditText balanceNote = dialog.findViewById(R.id.edittext_item_note);
        ImageView ImgeClose = dialog.findViewById(R.id.closeDialog);

        TextView mTextAssignedItemName = dialog.findViewById(R.id.txtAssignedItemName);
        Button addReturnItem = dialog.findViewById(R.id.buttonUpdateItem);

        try {
            techName_edtText.setText(techName);
            // A null key listener blocks typing while the field still looks and scrolls like an
            // input.
            techName_edtText.setKeyListener(null);
            mTextAssignedItemName.setText(assignedItem);
        } catch (Exception e) {
            e.getMessage();
        }

        ImgeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Decrements the quantity, refusing to go below 1 and reporting the message instead.
        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount--;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemQtyEditText.getText() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(itemQtyEditText.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        itemQtyEditText.setText(String.valueOf(mCount));
                    }
                }
            }
        });

        addReturnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity is checked first, then the note; each failure marks only its own
                // field.
                if (itemQtyEditText.getText().toString() != null && !itemQtyEditText.getText().toString().isEmpty()) {
                    if (Integer.valueOf(itemQtyEditText.getText().toString()) == 0)
                        itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
                    else {
                        if(balanceNote.getText().toString().isEmpty()){
                            balanceNote.setError(context.getString(R.string.please_enter_notes));
                        }
                        else {
                            // By this point the quantity is a nonzero whole number and the note is
                            // non-empty.
                            int mBalanceQTY = Integer.valueOf(itemQtyEditText.getText().toString());
                            String notes = balanceNote.getText().toString();
                            ((HomeActivityNew) context).saveReturnItem(userID, itemID, mBalanceQTY, issuedId, taskID, userID, notes);
                            dialog.dismiss();
                            ((HomeActivityNew) context).mToolbar.setTitle(R.string.item_inventory);
                            ((HomeActivityNew) context).loadFragment(new ItemInventoryTabHost(), R.id.navigation_home);
                        }
                    }
                } else
                    itemQtyEditText.setError(context.getString(R.string.please_enter_valid_quantity));
            }
        });

        dialog.show();
    }

    /**
     * Adjusts the used quantity of one issued item. It shows the assigned, currently assigned and
     * used counts, and a segmented control chooses between adding to and deducting from the used
     * total.
     */
    public void updateUsedItem(final Context context, final GetUsedItemList.ResultData mResultData) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_used_item_update);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final TextView assignedTxtQty = dialog.findViewById(R.id.txtAssignedQty);
        TextView issuedTxtQty = dialog.findViewById(R.id.txtIssuedQty);
        TextView usedTxtQty = dialog.findViewById(R.id.txtUseddQty);
        EditText edIssuedQty = dialog.findViewById(R.id.item_issue_quantity);
        final TextView TextViewMinus = dialog.findViewById(R.id.textView_minus);
        final TextView TextViewPlus = dialog.findViewById(R.id.textView_plus);
        TextInputEditText balanceNote = dialog.findViewById(R.id.edittext_item_note);
        ImageView ImgeClose = dialog.findViewById(R.id.closeDialog);

        final TextView mTextAssignedItemName = dialog.findViewById(R.id.txtAssignedItemName);
        TextView mTextAssignedItemID = dialog.findViewById(R.id.txtItemid);
        Button addReturnItem = dialog.findViewById(R.id.buttonUpdateItem);

        // Reset on every open, so adding is the mode until the user picks deduct, whatever the
        // previous dialog was left on.
        mUsedItemType = "AddUsedItem";

        try {
            mTextAssignedItemName.setText(mResultData.getItemName());
            // The item id is shown in square brackets; for example, id 42 appears as "[42]".
            mTextAssignedItemID.setText("[" + String.valueOf(mResultData.getItemId()) + "]");
            assignedTxtQty.setText(String.valueOf(mResultData.getAssignedQty()));
            issuedTxtQty.setText(String.valueOf(mResultData.getCurrentAssignedQty()));
            usedTxtQty.setText(String.valueOf(mResultData.getUsedQty()));
        } catch (Exception e) {
            e.getMessage();
        }

        ImgeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Decrements the typed quantity, refusing to go below 1 and reporting the message instead.
        TextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edIssuedQty.getText() != null && !edIssuedQty.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(edIssuedQty.getText().toString());
                    mCount--;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        edIssuedQty.setText(String.valueOf(mCount));
                    }
                }
            }

        });

        TextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edIssuedQty.getText() != null && !edIssuedQty.getText().toString().isEmpty()) {
                    mCount = Integer.parseInt(edIssuedQty.getText().toString());
                    mCount++;
                    if (mCount <= 0) {
                        String mMessage = "Quantity should not less than 0";
                        CommonFunction.showFailureMsg(mMessage, ((Activity) context));
                    } else {
                        edIssuedQty.setText(String.valueOf(mCount));
                    }
                }
            }

        });

        SegmentedGroup segmented2 = (SegmentedGroup) dialog.findViewById(R.id.segmentedGroupBalance);
        segmented2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these two radio ids change the mode; any other checked id leaves it
                // unchanged.
                if (checkedId == R.id.radiobuttonAddBalance) {
                    mUsedItemType = "AddUsedItem";

                } else if (checkedId == R.id.radiobuttonDeductBalance) {
                    mUsedItemType = "DeductUsedItem";
                }
            }
        });

        addReturnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (edIssuedQty.getText().toString() != null && !edIssuedQty.getText().toString().isEmpty()) {
                    if (Integer.valueOf(edIssuedQty.getText().toString()) == 0) {
                        edIssuedQty.setError(context.getString(R.string.please_enter_valid_quantity));
                    } else if (balanceNote.getText().toString().isEmpty()) {
                        balanceNote.setError(context.getString(R.string.please_enter_notes));
                    } else { // Check Quantity

                        // The upper bound is the assigned quantity read back from its TextView.
                        // With assigned 5, values from 1 to 5 pass, while 6 reports the message
                        // and keeps the dialog open. The same bound applies to both adding and
                        // deducting.
                        if (Integer.parseInt(edIssuedQty.getText().toString()) > Integer.parseInt(assignedTxtQty.getText().toString())) {
                            CommonFunction.showFailureMsg("Used quantity is greater than Updated assign quantity!", ((Activity) context));
                        } else {
                            // Both branches build the same AddDeductUsedItem from the row's ids
                            // and creator fields plus the typed quantity and note; only the
                            // HomeActivityNew method called differs.
                            if (mUsedItemType.equalsIgnoreCase("AddUsedItem")) {
                                AddDeductUsedItem mAddDeductUsedItem = new AddDeductUsedItem();
                                mAddDeductUsedItem.setItemId(mResultData.getItemId());
                                mAddDeductUsedItem.setItemIssuedId(mResultData.getItemIssuedId());
                                mAddDeductUsedItem.setTaskId(mResultData.getTaskId());
                                mAddDeductUsedItem.setUsedQty(Integer.parseInt(edIssuedQty.getText().toString()));
                                mAddDeductUsedItem.setUserId(mResultData.getUserId());
                                mAddDeductUsedItem.setCreatedBy(mResultData.getCreatedBy());
                                mAddDeductUsedItem.setUpdateBy(mResultData.getUpdateBy());
                                mAddDeductUsedItem.setNotes(balanceNote.getText().toString());
                                ((HomeActivityNew) context).addUsedItems(mAddDeductUsedItem);
                            } else if (mUsedItemType.equalsIgnoreCase("DeductUsedItem")) {
                                AddDeductUsedItem mAddDeductUsedItem = new AddDeductUsedItem();
                                mAddDeductUsedItem.setItemId(mResultData.getItemId());
                                mAddDeductUsedItem.setItemIssuedId(mResultData.getItemIssuedId());
                                mAddDeductUsedItem.setTaskId(mResultData.getTaskId());
                                mAddDeductUsedItem.setUsedQty(Integer.parseInt(edIssuedQty.getText().toString()));
                                mAddDeductUsedItem.setUserId(mResultData.getUserId());
                                mAddDeductUsedItem.setCreatedBy(mResultData.getCreatedBy());
                                mAddDeductUsedItem.setUpdateBy(mResultData.getUpdateBy());
                                mAddDeductUsedItem.setNotes(balanceNote.getText().toString());
                                ((HomeActivityNew) context).deductUsedItems(mAddDeductUsedItem);
                            }
                            // After either call, it closes and reloads the inventory tab host
                            // under the home navigation id.
                            dialog.dismiss();
                            ((HomeActivityNew) context).mToolbar.setTitle(R.string.item_inventory);
                            ((HomeActivityNew) context).loadFragment(new ItemInventoryTabHost(), R.id.navigation_home);
                        }
                    }
                } else {
                    edIssuedQty.setError(context.getString(R.string.please_enter_valid_quantity));
                }
            }
        });
        dialog.show();
    }


    /**
     * Puts a picked bitmap into the form that last bound the image fields. It hides the hint and
     * the capture prompt, then stores a timestamped name and the JPEG Base64 data for the next
     * submit. Before any add or update dialog has opened, those view fields are still null.
     */
    public void setPhoto(Bitmap mBitmapImage) {
        mImageview.setBackground(null);
        imageview_expense_hint.setVisibility(View.GONE);
        captureimg.setVisibility(View.GONE);
        // The name is the current time in the pattern "yyyyMMdd_HHmmss" followed by
        // "_ItemImg_.jpg". Names therefore differ per second, and two photos taken in the same
        // second share a name.
        imageFileName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + "ItemImg_" + ".jpg";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail and gives the largest Base64 string to send in the
        // request.
        mBitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps its output with line breaks, so the stored string contains newline
        // characters.
        mEncodedBaseString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        FWLogger.logInfo(TAG, "FROM ADD ITEM DIALOG : " + mEncodedBaseString);
        mImageview.setImageBitmap(mBitmapImage);
    }

    /**
     * Same as setPhoto except that the name ends in "_ItemImgUpdate_.jpg"; both methods write the
     * same shared fields.
     */
    public void setPhotoUpdate(Bitmap mBitmapImage) {
        mImageview.setBackground(null);
        imageview_expense_hint.setVisibility(View.GONE);
        captureimg.setVisibility(View.GONE);
        imageFileName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + "ItemImgUpdate_" + ".jpg";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        mEncodedBaseString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        FWLogger.logInfo(TAG, "FROM ADD ITEM DIALOG : " + mEncodedBaseString);
        mImageview.setImageBitmap(mBitmapImage);
    }



    /**
     * Sends mSearchParam to the large item list endpoint for the logged-in user. It passes only
     * matching items to callback, and only for the latest query.
     */
    public void getLargeItemList(String mSearchParam, final LargeItemListCallback callback, Context context, Activity mActivity) {

        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                int mUserID = SharedPrefManager.getInstance(mActivity).getUserId();
                // Records the query before sending, so a reply to an earlier, slower request
                // compares unequal and is ignored.
                mLatestQuery = mSearchParam;
                Call<ItemsList> call = RetrofitClient.getInstance(mActivity).getMyApi().getItemListLarge(mUserID, mSearchParam);
                call.enqueue(new retrofit2.Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                        try {
                            int responseCode = response.code();
                            // Only HTTP 200 to the latest query reaches the callback. Any other
                            // code, an older query, an exception while reading the body, or a
                            // network failure leaves the picker showing what it showed before,
                            // because nothing calls back.
                            if (responseCode == 200 && mSearchParam.equals(mLatestQuery)) {
                                ItemsList mItemsListResultData = response.body();
                                // Keeps the unfiltered reply in the public field before filtering,
                                // replacing any earlier list.
                                mLargeItemsLists = new ArrayList<>();
                                mLargeItemsLists = mItemsListResultData.getResultData();

                                // Filters the server reply again on the client with a
                                // case-insensitive substring match. For example, "bol" keeps "Bolt
                                // M6" and "Toolbolt" and drops names that lack those letters.
                                List<ItemsList.ResultData> matchedItems = new ArrayList<>();
                                for (ItemsList.ResultData itemData : mLargeItemsLists) {
                                    if (itemData.getName().toLowerCase().contains(mSearchParam.toLowerCase())) {
                                        matchedItems.add(itemData);
                                    }
                                }

                                // An empty match list still calls back, so the picker then shows
                                // no rows instead of keeping old ones.
                                callback.onResult(matchedItems);
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {

                    }
                });
            } else {
                // Without a connection, no request is sent and callback never runs; ServiceDialog
                // is given the activity to show its no-connection dialog instead.
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Receives the filtered search results. It is called at most once per getLargeItemList call
     * and never when the request fails.
     */
    public interface LargeItemListCallback {
        void onResult(List<ItemsList.ResultData> resultData);
    }

    /**
     * Set by addItemDialog for its tutorial link.
     */
    Context mContext;
    CountdownTechFragmentNew mCountdownTechFrag;
    public ImageView imageview_expense_hint;
    /**
     * Last unfiltered list from an accepted search reply, replaced on each one.
     */
    public List<ItemsList.ResultData> mLargeItemsLists=null;
    /**
     * The newest query sent; only a reply whose query equals it is passed on.
     */
    private String mLatestQuery = "";

    /**
     * The tappable photo view of the latest add or update form, which setPhoto and setPhotoUpdate
     * draw into.
     */
    public ImageView mImageview;
    TextView captureimg;

    /**
     * Scratch counter for the plus and minus controls. Each tap reloads it from the field text, so
     * a value left between dialogs does not affect the result.
     */
    int mCount = 0;

    /**
     * Callback shape for a captured image: the bitmap, its file path and a rotation value.
     */
    public interface ImageUpdateListener {
        void onImageCaptured(Bitmap mBitmap, String photoPath, int exifRotation);
    }

    private static String TAG = "CountdownTechFragmentNew";

    private TasksList.ResultData mResultData;
    private Uri mImageUri;

    public String mBaseStringFromService = "";
    /**
     * Base64 JPEG data filled by setPhoto or setPhotoUpdate and cleared only after a successful
     * add.
     */
    private String mEncodedBaseString = "";
    private String mPhotoName = "";
    private String mNote = "";
    private String mCapturedImagePath = "";
    /**
     * Add or deduct mode for updateUsedItem, compared case-insensitively at submit.
     */
    private String mUsedItemType;
    private String mWhichImage = "";
    /**
     * Timestamped photo name that pairs with mEncodedBaseString; a photo is sent only when both
     * are non-empty.
     */
    private String imageFileName = "";

    private AddPhotoBeforeTaskAsyncTask mAddPhotoBeforeTask;

    public static final int PICK_IMAGE_GALLERY = 2;

    /**
     * Text view used as the unit picker trigger, rebound by each form that has one.
     */
    private TextView unitSpinner;
    private String assignedItemFirstName;
    /**
     * Holds the last pick from a unit, item or technician popup, depending on the dialog. It
     * starts at 0 and is reset only after a successful add.
     */
    private int strSelectedunitTypeID;
    /**
     * Technician id picked in assignItemDialog and sent as creator, updater and user.
     */
    private int strSelectedTechID;
    /**
     * Unit id resolved from the prefilled unit name in updateItemEditDialog and used when no unit
     * is picked.
     */
    private int defaultUnitId;

}
