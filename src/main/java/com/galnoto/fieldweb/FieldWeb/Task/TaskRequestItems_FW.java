/*
 * Collects a request for up to five items, one form row per item, and posts them to the server as
 * one request. Counter k holds how many rows are shown: addItem checks the newest row and locks it
 * before showing the next, and a row's remove button hides and clears it and lowers k. Item names
 * come from a remote search whose replies land in mLargeItemsLists and reach a row's list through
 * the itemAdapterFlag fields, or are typed freely. Files picked per row return through
 * onActivityResult as Base64 text, and the submit button builds one detail per complete row and
 * calls saveFOCDetails.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnoto.fieldweb.Adapter.FOCAdapter.AddFOCAdapter;
import com.galnoto.fieldweb.DTO.FOC.AddFocDTO;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's multiple-post listener, so an AddFOCAdapter holding this fragment as
 * its listener can hand over a list of request details through onMultipleFOCPost. Every row of the
 * form is a separate set of fields with suffixes 1 to 5 rather than an array, so a change to one
 * row's handling has to be made in each of the five copies.
 */
public class TaskRequestItems_FW extends Fragment implements AddFOCAdapter.MultipleMaterialPostListener {
    private View mRootView;
    public Context mContext;
    /**
     * Holds the most recent search reply, whichever row asked for it. Each item click handler
     * looks the tapped name up in this list to get the catalog id and description, so it must
     * still hold the reply that filled the list the user tapped. It stays null until the first
     * successful search, and a click before that throws inside the handler's try block, which is
     * caught.
     */
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    /**
     * One adapter per row. A row's click handler reads the tapped entry from its own adapter by
     * position, so the adapter set on that row's list must be the one stored under the row's
     * number, which getLargeItemList ensures through the flags.
     */
    ArrayAdapter <ItemsList.ResultData> arrayAdapterItem1,arrayAdapterItem2,arrayAdapterItem3,arrayAdapterItem4,arrayAdapterItem5;
    /**
     * Mark which row's search dialog is waiting for results. A row raises its flag when its search
     * text reaches three characters and lowers it when the text gets shorter or its dialog closes.
     */
    private boolean itemAdapterFlag1 = false,itemAdapterFlag2 = false,itemAdapterFlag3 = false,itemAdapterFlag4 = false,itemAdapterFlag5 = false;
    DatabaseHandler databaseHandler;
    private int docTypeID = 0;
    private AddFOCAdapter addFOCAdapter;
    private InputStream attachedInputStream = null;
    private String fileExtension = "";
    private List<String> mStrkycList = null;
    public List<String> mStrZone = null;
    TextView docTinyUrl,upload_label,spin_kyc,spin_manager;
    /**
     * Receives the list handed over by onMultipleFOCPost. The submit handler builds its request
     * from itemArry instead.
     */
    ArrayList<AddFocDTO.FOC_Item_Request_Details> finalFOCArray = new ArrayList<>();
    /**
     * Rebuilt from the form on every submit tap; it is cleared before the rows are read, so
     * repeated taps never add the same row twice.
     */
    ArrayList<AddFocDTO.FOC_Item_Request_Details> itemArry = new ArrayList<>();
    /**
     * Set true by the add and submit handlers when some row's installation date is earlier than
     * its invoice date. Both handlers reset it to false before checking, so a value from an
     * earlier tap never carries over.
     */
    private boolean installInvLessFlag;
    public static final int AUTOCOMPLETE_REQUEST_CODE = 23477;
    private final String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.INTERNET};
    private final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO };
    private TextView lbl1, lbl2, lbl3, lbl4, lbl5,attachment1,attachment2,attachment3,attachment4,attachment5,addItem,txtatt1,txtatt2,txtatt3,txtatt4,txtatt5;
    private TextView edtItem1, edtItem2, edtItem3, edtItem4, edtItem5;
    private EditText edtQty1, invoicedate1, installdate1,edtProductId1,edtItemDesc1;
    private EditText edtQty2, invoicedate2, installdate2,edtProductId2,edtItemDesc2;
    private EditText edtQty3, invoicedate3, installdate3,edtProductId3,edtItemDesc3;
    private EditText edtQty4, invoicedate4, installdate4,edtProductId4,edtItemDesc4;
    private EditText edtQty5, invoicedate5, installdate5,edtProductId5,edtItemDesc5;
    private ImageButton cls1, cls2, cls3, cls4, cls5;
    private ImageView logo1,logo2,logo3,logo4,logo5;
    private LinearLayout lnl1, lnl2, lnl3, lnl4, lnl5;
    /**
     * Attachment type names picked from the txtatt dialogs. They start as empty strings, so a row
     * with no type picked sends an empty name.
     */
    private String mAttachmentName1="", mAttachmentName2="", mAttachmentName3="", mAttachmentName4="", mAttachmentName5="";
    /**
     * Attachment type ids matching the names above. Zero means no type was picked, and the submit
     * handler sends zero in that case.
     */
    private int mAttachmentId1, mAttachmentId2, mAttachmentId3, mAttachmentId4, mAttachmentId5;
    /**
     * Catalog ids of items picked from the search list. A name typed freely, or a row cleared with
     * its remove button, sets the id back to 0, and the submit handler then marks that row as a
     * new item instead of an existing one.
     */
    private int mExistingItemId1, mExistingItemId2, mExistingItemId3, mExistingItemId4, mExistingItemId5;
    private String mExistingItemName1, mExistingItemName2, mExistingItemName3, mExistingItemName4, mExistingItemName5;
    /**
     * Display names of the files picked per row, shown in the attachment fields and sent as the
     * attachment file names.
     */
    private String fileName1="",fileName2="",fileName3="",fileName4="",fileName5="";
    /**
     * Base64 text of row 1's picked file and the local path it was read from. The text stays empty
     * until a file is picked, and becomes null when the file could not be read.
     */
    private String attachedBase1="", attachedFilePath1="";
    private String attachedBase2="", attachedFilePath2="";
    private String attachedBase3="", attachedFilePath3="";
    private String attachedBase4="", attachedFilePath4="";
    private String attachedBase5="", attachedFilePath5="";
    private int userGrpCodeId;
    private String strDocName = "";
    private String fromWhere = "";
    private String frmOnHoldTask = "";
    /**
     * k is the number of item rows shown, from 1 to 5. The submit handler requires exactly k
     * complete rows. taskID and mCustomerDetailsId come from the fragment arguments and stay 0
     * when they are absent.
     */
    private int k=1,taskID=0,mCustomerDetailsId=0;
    public LinearLayoutManager mLayoutManager;
    Activity mActivity;
    /**
     * The task passed under the "TASK" argument. The on-hold branch of the submit handler reads
     * its customer id, and setRefresh hands it back to the hold dialog.
     */
    private TasksList.ResultData mTaskListResultData;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.add_foc_fragment, container, false);

        // Kept as the application context rather than the activity, and used for the
        // SharedPrefManager lookups of the user id during submit.
        mContext= FacebookSdk.getApplicationContext();
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        Button buttonAdd = mRootView.findViewById(R.id.buttonAddQuote);
        ImageView cls = mRootView.findViewById(R.id.closeAddQuote);

        // Each row has the same set of widgets with a numeric suffix: container, label, remove
        // button, item name, quantity, two dates, attachment type, logo, attachment file, product
        // id and description.
        lnl1=mRootView.findViewById(R.id.lnl1);
        lbl1=mRootView.findViewById(R.id.lbl1);
        cls1=mRootView.findViewById(R.id.cls1);
        edtItem1=mRootView.findViewById(R.id.edtItem1);
        edtQty1=mRootView.findViewById(R.id.edtqty1);


        invoicedate1=mRootView.findViewById(R.id.invoicedate1);
        installdate1=mRootView.findViewById(R.id.installdate1);
        txtatt1=mRootView.findViewById(R.id.txtatt1);
        logo1=mRootView.findViewById(R.id.logo1);
        attachment1=mRootView.findViewById(R.id.attachment1);
        edtProductId1=mRootView.findViewById(R.id.edtProductId1);
        edtItemDesc1=mRootView.findViewById(R.id.edtItemDesc1);

        lnl2=mRootView.findViewById(R.id.lnl2);
        lbl2=mRootView.findViewById(R.id.lbl2);
        cls2=mRootView.findViewById(R.id.cls2);
        edtItem2=mRootView.findViewById(R.id.edtItem2);
        edtQty2=mRootView.findViewById(R.id.edtqty2);
        invoicedate2=mRootView.findViewById(R.id.invoicedate2);
        installdate2=mRootView.findViewById(R.id.installdate2);
        txtatt2=mRootView.findViewById(R.id.txtatt2);
        logo2=mRootView.findViewById(R.id.logo2);

        attachment2=mRootView.findViewById(R.id.attachment2);
        edtProductId2=mRootView.findViewById(R.id.edtProductId2);
        edtItemDesc2=mRootView.findViewById(R.id.edtItemDesc2);

        lnl3=mRootView.findViewById(R.id.lnl3);
        lbl3=mRootView.findViewById(R.id.lbl3);
        cls3=mRootView.findViewById(R.id.cls3);
        edtItem3=mRootView.findViewById(R.id.edtItem3);
        edtQty3=mRootView.findViewById(R.id.edtqty3);
        invoicedate3=mRootView.findViewById(R.id.invoicedate3);
        installdate3=mRootView.findViewById(R.id.installdate3);
        txtatt3=mRootView.findViewById(R.id.txtatt3);
        logo3=mRootView.findViewById(R.id.logo3);

        attachment3=mRootView.findViewById(R.id.attachment3);
        edtProductId3=mRootView.findViewById(R.id.edtProductId3);
        edtItemDesc3=mRootView.findViewById(R.id.edtItemDesc3);

        lnl4=mRootView.findViewById(R.id.lnl4);
        lbl4=mRootView.findViewById(R.id.lbl4);
        cls4=mRootView.findViewById(R.id.cls4);
        edtItem4=mRootView.findViewById(R.id.edtItem4);
        edtQty4=mRootView.findViewById(R.id.edtqty4);
        invoicedate4=mRootView.findViewById(R.id.invoicedate4);
        installdate4=mRootView.findViewById(R.id.installdate4);
        txtatt4=mRootView.findViewById(R.id.txtatt4);
        logo4=mRootView.findViewById(R.id.logo4);

        attachment4=mRootView.findViewById(R.id.attachment4);
        edtProductId4=mRootView.findViewById(R.id.edtProductId4);
        edtItemDesc4=mRootView.findViewById(R.id.edtItemDesc4);

        lnl5=mRootView.findViewById(R.id.lnl5);
        lbl5=mRootView.findViewById(R.id.lbl5);
        cls5=mRootView.findViewById(R.id.cls5);
        edtItem5=mRootView.findViewById(R.id.edtItem5);
        edtQty5=mRootView.findViewById(R.id.edtqty5);
        invoicedate5=mRootView.findViewById(R.id.invoicedate5);
        installdate5=mRootView.findViewById(R.id.installdate5);
        txtatt5=mRootView.findViewById(R.id.txtatt5);
        logo5=mRootView.findViewById(R.id.logo5);

        attachment5=mRootView.findViewById(R.id.attachment5);
        addItem=mRootView.findViewById(R.id.addItem);
        edtProductId5=mRootView.findViewById(R.id.edtProductId5);
        edtItemDesc5=mRootView.findViewById(R.id.edtItemDesc5);


        databaseHandler = new DatabaseHandler(getContext());

        // Reads where the form was opened from. Bundle.getString returns null and getInt returns 0
        // for absent keys, so a missing marker leaves fromWhere or frmOnHoldTask null, which later
        // selects the plain "Direct" source and the inventory screen on close. The inner try keeps
        // the three values already read when the "TASK" cast fails.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                fromWhere = getArguments().getString("FROM_TASK_COUNTER");
                taskID = getArguments().getInt("TASK_ID");
                mCustomerDetailsId = getArguments().getInt("CUST_ID");
                try {
                    frmOnHoldTask = getArguments().getString("FRM_TSK_COUNTER_ON_HOLD");
                    mTaskListResultData = (TasksList.ResultData) bundle.getSerializable("TASK");
                }catch (Exception ex){
                    ex.getMessage();
                }

            }
        }catch (Exception ex){
            ex.getMessage();
        }
        // Asks for storage permissions only when both read and write are denied; the returned flag
        // is not used here, so the form opens either way.
        checkStoragePermission();
        // k is 1 at this point, so the first row is labelled "# Item 1" and is made visible and
        // editable.
        String labelText=String.format("# Item " + k);
        lbl1.setText(labelText);
        lnl1.setVisibility(View.VISIBLE);
        edtItem1.setEnabled(true);
        edtQty1.setEnabled(true);

        // Opens a searchable picker for row 1's item. A pick from the list fills the name, catalog
        // id and description; closing the dialog without a pick keeps whatever was typed as a free
        // item name with id 0.
        edtItem1.setOnClickListener(v -> {
            Dialog dialog1 = new Dialog(getContext());
            dialog1.setContentView(R.layout.dialog_searchable_foc_spinner_item);
            // The dialog window is sized to a fixed 800 by 1000 pixels regardless of screen size.
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ImageView cancelBtn = dialog1.findViewById(R.id.okbtn);
            // A one-element array because the click and dismiss lambdas can only capture
            // effectively final locals but must share this yes or no. It is reset per opening,
            // since each tap on the name field builds a new dialog.
            boolean[] itemSelected = {false};

            ff.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searches start at three characters and fire again on every later keystroke:
                    // typing "pum" then "p" sends two requests, for "pum" and "pump". Shortening
                    // below three clears the list at once so stale matches cannot be tapped.
                    if(!s.toString().isEmpty()) {
                        if(s.toString().length() >= 3) {
                            getLargeItemList(s.toString(), listView1);
                            itemAdapterFlag1 = true;
                        }else{
                            listView1.setAdapter(null);
                            itemAdapterFlag1 = false;
                        }
                    }else{
                        listView1.setAdapter(null);
                        itemAdapterFlag1 = false;
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The tapped entry's name is matched against the whole latest reply by name, and the
            // first match wins. Two catalog entries with the same name therefore both resolve to
            // the first one's id and description.
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < mLargeItemsLists.size(); i++) {
                        if (arrayAdapterItem1.getItem(position).getName().equals(mLargeItemsLists.get(i).getName())) {
                            mExistingItemId1 = mLargeItemsLists.get(i).getId();
                            mExistingItemName1 = mLargeItemsLists.get(i).getName();
                            edtItem1.setText(mExistingItemName1);
                            try {
                                // A non-empty catalog description is copied in and locked, so the
                                // request carries the catalog text; an empty or missing one leaves
                                // the field editable for the user to fill.
                                if (mLargeItemsLists.get(i).getDescription() != null && !mLargeItemsLists.get(i).getDescription().isEmpty()) {
                                    edtItemDesc1.setText(mLargeItemsLists.get(i).getDescription());
                                    edtItemDesc1.setEnabled(false);
                                }
                                else{
                                    edtItemDesc1.setEnabled(true);
                                }
                            }catch (Exception ex){
                                ex.getMessage();
                            }
                            edtItemDesc1.setText(mLargeItemsLists.get(i).getDescription());
                            itemSelected[0] = true;
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissing here also runs the dismiss listener below, which sees itemSelected
                // already set and leaves the picked values alone.
                dialog1.dismiss();
            });
            // Runs on every close, whether by a pick, the close icon or the back key. Without a
            // pick, typed text such as "valve kit" becomes the item name with catalog id 0 and an
            // empty, editable description, so the row is later sent as a new item.
            dialog1.setOnDismissListener(dialogInterface -> {
                String userInput = ff.getText().toString().trim();
                if (!itemSelected[0] && !userInput.isEmpty()) {
                    edtItem1.setText(userInput);
                    mExistingItemName1 = userInput;
                    mExistingItemId1 = 0;
                    edtItemDesc1.setText("");
                    edtItemDesc1.setEnabled(true);
                }
                // Lowering the flag here stops later replies from being shown in this row's closed
                // dialog; a reply that arrives afterwards goes to whichever row has raised its
                // flag.
                itemAdapterFlag1 = false;
            });
            // The close icon only dismisses, so the free-text rule in the dismiss listener still
            // applies.
            cancelBtn.setOnClickListener(v12 -> dialog1.dismiss());
        });
        // Same picker as row 1, writing to row 2's fields and flag.
        edtItem2.setOnClickListener(v -> {
            Dialog dialog1 = new Dialog(getContext());
            dialog1.setContentView(R.layout.dialog_searchable_foc_spinner_item);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ImageView cancelBtn = dialog1.findViewById(R.id.okbtn);
            boolean[] itemSelected = {false};

            ff.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!s.toString().isEmpty()){
                        if(s.toString().length()>=3) {
                            getLargeItemList(s.toString(), listView1);
                            itemAdapterFlag2 = true;
                        }else{
                            listView1.setAdapter(null);
                            itemAdapterFlag2 = false;
                        }
                    }else{
                        listView1.setAdapter(null);
                        itemAdapterFlag2 = false;
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < mLargeItemsLists.size(); i++) {
                        if (arrayAdapterItem2.getItem(position).getName().equals(mLargeItemsLists.get(i).getName())) {
                            mExistingItemId2 = mLargeItemsLists.get(i).getId();
                            mExistingItemName2 = mLargeItemsLists.get(i).getName();
                            edtItem2.setText(mExistingItemName2);
                            try {
                                if (mLargeItemsLists.get(i).getDescription() != null && !mLargeItemsLists.get(i).getDescription().isEmpty()) {
                                    edtItemDesc2.setText(mLargeItemsLists.get(i).getDescription());
                                    edtItemDesc2.setEnabled(false);
                                }
                                else{
                                    edtItemDesc2.setEnabled(true);
                                }
                            }catch (Exception ex){
                                ex.getMessage();
                            }
                            edtItemDesc2.setText(mLargeItemsLists.get(i).getDescription());
                            itemSelected[0] = true;
                            break;
                        }
                    }
                    // After a pick, row 2 rebuilds its adapter over the full latest reply and
                    // locks its name field. The lock happens even when no name matched, and only
                    // cls2 re-enables the field.
                    arrayAdapterItem2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mLargeItemsLists);
                    listView1.setAdapter(arrayAdapterItem2);
                    edtItem2.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog1.dismiss();
            });
            dialog1.setOnDismissListener(dialogInterface -> {
                String userInput = ff.getText().toString().trim();
                if (!itemSelected[0] && !userInput.isEmpty()) {
                    edtItem2.setText(userInput);
                    mExistingItemName2 = userInput;
                    mExistingItemId2 = 0;
                    edtItemDesc2.setText("");
                    edtItemDesc2.setEnabled(true);
                }
                itemAdapterFlag2 = false;
            });
            cancelBtn.setOnClickListener(v12 -> dialog1.dismiss());
        });
        // Same picker as row 1, writing to row 3's fields and flag.
        edtItem3.setOnClickListener(v -> {
            Dialog dialog1 = new Dialog(getContext());
            dialog1.setContentView(R.layout.dialog_searchable_foc_spinner_item);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ImageView cancelBtn = dialog1.findViewById(R.id.okbtn);
            boolean[] itemSelected = {false};

            ff.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!s.toString().isEmpty()){
                        if(s.toString().length()>=3) {
                            getLargeItemList(s.toString(), listView1);
                            itemAdapterFlag3 = true;
                        }else{
                            listView1.setAdapter(null);
                            itemAdapterFlag3 = false;
                        }
                    }else{
                        listView1.setAdapter(null);
                        itemAdapterFlag3 = false;
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < mLargeItemsLists.size(); i++) {
                        if (arrayAdapterItem3.getItem(position).getName().equals(mLargeItemsLists.get(i).getName())) {
                            mExistingItemId3 = mLargeItemsLists.get(i).getId();
                            mExistingItemName3 = mLargeItemsLists.get(i).getName();
                            edtItem3.setText(mExistingItemName3);
                            try {
                                if (mLargeItemsLists.get(i).getDescription() != null && !mLargeItemsLists.get(i).getDescription().isEmpty()) {
                                    edtItemDesc3.setText(mLargeItemsLists.get(i).getDescription());
                                    edtItemDesc3.setEnabled(false);
                                }
                                else{
                                    edtItemDesc3.setEnabled(true);
                                }
                            }catch (Exception ex){
                                ex.getMessage();
                            }
                            edtItemDesc3.setText(mLargeItemsLists.get(i).getDescription());
                            itemSelected[0] = true;
                            break;
                        }
                    }
                    // Rows 3 to 5 lock their name field after any list tap, matched or not; the
                    // row's remove button is the only code here that enables it again.
                    edtItem3.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog1.dismiss();
            });
            dialog1.setOnDismissListener(dialogInterface -> {
                String userInput = ff.getText().toString().trim();
                if (!itemSelected[0] && !userInput.isEmpty()) {
                    edtItem3.setText(userInput);
                    mExistingItemName3 = userInput;
                    mExistingItemId3 = 0;
                    edtItemDesc3.setText("");
                    edtItemDesc3.setEnabled(true);
                }
                itemAdapterFlag3 = false;
            });
            cancelBtn.setOnClickListener(v12 -> dialog1.dismiss());
        });
        // Same picker as row 3, writing to row 4's fields and flag.
        edtItem4.setOnClickListener(v -> {
            Dialog dialog1 = new Dialog(getContext());
            dialog1.setContentView(R.layout.dialog_searchable_foc_spinner_item);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ImageView cancelBtn = dialog1.findViewById(R.id.okbtn);
            boolean[] itemSelected = {false};

            ff.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!s.toString().isEmpty()){
                        if(s.toString().length()>=3) {
                            getLargeItemList(s.toString(), listView1);
                            itemAdapterFlag4 = true;
                        }else{
                            listView1.setAdapter(null);
                            itemAdapterFlag4 = false;
                        }
                    }else{
                        listView1.setAdapter(null);
                        itemAdapterFlag4 = false;
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < mLargeItemsLists.size(); i++) {
                        if (arrayAdapterItem4.getItem(position).getName().equals(mLargeItemsLists.get(i).getName())) {
                            mExistingItemId4 = mLargeItemsLists.get(i).getId();
                            mExistingItemName4 = mLargeItemsLists.get(i).getName();
                            edtItem4.setText(mExistingItemName4);
                            try {
                                if (mLargeItemsLists.get(i).getDescription() != null && !mLargeItemsLists.get(i).getDescription().isEmpty()) {
                                    edtItemDesc4.setText(mLargeItemsLists.get(i).getDescription());
                                    edtItemDesc4.setEnabled(false);
                                }
                                else{
                                    edtItemDesc4.setEnabled(true);
                                }
                            }catch (Exception ex){
                                ex.getMessage();
                            }
                            edtItemDesc4.setText(mLargeItemsLists.get(i).getDescription());
                            itemSelected[0] = true;
                            break;
                        }
                    }
                    edtItem4.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog1.dismiss();
            });
            dialog1.setOnDismissListener(dialogInterface -> {
                String userInput = ff.getText().toString().trim();
                if (!itemSelected[0] && !userInput.isEmpty()) {
                    edtItem4.setText(userInput);
                    mExistingItemName4 = userInput;
                    mExistingItemId4 = 0;
                    edtItemDesc4.setText("");
                    edtItemDesc4.setEnabled(true);
                }
                itemAdapterFlag4 = false;
            });
            cancelBtn.setOnClickListener(v12 -> dialog1.dismiss());
        });
        // Same picker as row 3, writing to row 5's fields and flag.
        edtItem5.setOnClickListener(v -> {
            Dialog dialog1 = new Dialog(getContext());
            dialog1.setContentView(R.layout.dialog_searchable_foc_spinner_item);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ImageView cancelBtn = dialog1.findViewById(R.id.okbtn);
            boolean[] itemSelected = {false};

            ff.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!s.toString().isEmpty()){
                        if(s.toString().length()>=3) {
                            getLargeItemList(s.toString(), listView1);
                            itemAdapterFlag5 = true;
                        }else{
                            listView1.setAdapter(null);
                            itemAdapterFlag5 = false;
                        }
                    }else{
                        listView1.setAdapter(null);
                        itemAdapterFlag5 = false;
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < mLargeItemsLists.size(); i++) {
                        if (arrayAdapterItem5.getItem(position).getName().equals(mLargeItemsLists.get(i).getName())) {
                            mExistingItemId5 = mLargeItemsLists.get(i).getId();
                            mExistingItemName5 = mLargeItemsLists.get(i).getName();
                            edtItem5.setText(mExistingItemName5);
                            try {
                                if (mLargeItemsLists.get(i).getDescription() != null && !mLargeItemsLists.get(i).getDescription().isEmpty()) {
                                    edtItemDesc5.setText(mLargeItemsLists.get(i).getDescription());
                                    edtItemDesc5.setEnabled(false);
                                }
                                else{
                                    edtItemDesc5.setEnabled(true);
                                }
                            }catch (Exception ex){
                                ex.getMessage();
                            }
                            edtItemDesc5.setText(mLargeItemsLists.get(i).getDescription());
                            itemSelected[0] = true;
                            break;
                        }
                    }
                    edtItem5.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog1.dismiss();
            });
            dialog1.setOnDismissListener(dialogInterface -> {
                String userInput = ff.getText().toString().trim();
                if (!itemSelected[0] && !userInput.isEmpty()) {
                    edtItem5.setText(userInput);
                    mExistingItemName5 = userInput;
                    mExistingItemId5 = 0;
                    edtItemDesc5.setText("");
                    edtItemDesc5.setEnabled(true);
                }
                itemAdapterFlag5 = false;
            });
            cancelBtn.setOnClickListener(v12 -> dialog1.dismiss());
        });
        // Each date field opens the shared date picker, which writes into that field. Both the add
        // and submit handlers parse these fields with the pattern yyyy-MM-dd, so the text the
        // picker writes must follow it.
        invoicedate1.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), invoicedate1);
        });
        installdate1.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), installdate1);
        });
        invoicedate2.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), invoicedate2);
        });
        installdate2.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), installdate2);
        });
        invoicedate3.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), invoicedate3);
        });
        installdate3.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), installdate3);
        });
        invoicedate4.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), invoicedate4);
        });
        installdate4.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), installdate4);
        });
        invoicedate5.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), invoicedate5);
        });
        installdate5.setOnClickListener(view -> {
            DateUtils.datePickerToAcceptBackMonth(getActivity(), installdate5);
        });

        // Each attachment field starts a file chooser with its own request code, 881 to 885 for
        // rows 1 to 5, so onActivityResult can tell which row the chosen file belongs to.
        attachment1.setOnClickListener(view -> {
            callIntent1();
        });
        attachment2.setOnClickListener(view -> {
            callIntent2();
        });
        attachment3.setOnClickListener(view -> {
            callIntent3();
        });
        attachment4.setOnClickListener(view -> {
            callIntent4();
        });
        attachment5.setOnClickListener(view -> {
            callIntent5();
        });

        addItem.setOnClickListener(view -> {
                //checking installation Date is less than invoice Date Start
                try {
                    // The date fields are parsed as yyyy-MM-dd. A value that fails to parse throws
                    // and ends the whole check with installInvLessFlag left false.
                    String dateStr = "yyyy-MM-dd";
                    // SimpleDateFormat is lenient by default, so a month or day out of range rolls
                    // over into the next unit instead of throwing.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(dateStr);
                    Date date;
                    installInvLessFlag = false;
                    // Only rows with both dates filled are compared, and before() is strict, so
                    // equal dates pass. Each passing row has its date fields locked, which
                    // includes the newest row before its name and quantity are checked.
                    if (!invoicedate1.getText().toString().isEmpty() && !installdate1.getText().toString().isEmpty()) {
                        date = dateFormat.parse(installdate1.getText().toString());
                        if (date.before(dateFormat.parse(invoicedate1.getText().toString()))) {
                            CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                            installInvLessFlag = true;
                            // Returning leaves k untouched, so the user can correct the dates and
                            // tap add again.
                            return;
                        }
                        else {
                            installInvLessFlag = false;
                            invoicedate1.setEnabled(false);
                            installdate1.setEnabled(false);
                        }
                    }
                    if (!invoicedate2.getText().toString().isEmpty() && !installdate2.getText().toString().isEmpty()) {
                        date = dateFormat.parse(installdate2.getText().toString());
                        if (date.before(dateFormat.parse(invoicedate2.getText().toString()))) {
                            CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                            installInvLessFlag = true;
                            return;
                        }
                        else {
                            installInvLessFlag = false;
                            invoicedate2.setEnabled(false);
                            installdate2.setEnabled(false);
                        }
                    }
                    if (!invoicedate3.getText().toString().isEmpty() && !installdate3.getText().toString().isEmpty()) {
                        date = dateFormat.parse(installdate3.getText().toString());
                        if (date.before(dateFormat.parse(invoicedate3.getText().toString()))) {
                            CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                            installInvLessFlag = true;
                            return;
                        }
                        else {
                            installInvLessFlag = false;
                            invoicedate3.setEnabled(false);
                            installdate3.setEnabled(false);
                        }
                    }
                    if (!invoicedate4.getText().toString().isEmpty() && !installdate4.getText().toString().isEmpty()) {
                        date = dateFormat.parse(installdate4.getText().toString());
                        if (date.before(dateFormat.parse(invoicedate4.getText().toString()))) {
                            CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                            installInvLessFlag = true;
                            return;
                        }
                        else {
                            installInvLessFlag = false;
                            invoicedate4.setEnabled(false);
                            installdate4.setEnabled(false);
                        }
                    }
                    if (!invoicedate5.getText().toString().isEmpty() && !installdate5.getText().toString().isEmpty()) {
                        date = dateFormat.parse(installdate5.getText().toString());
                        if (date.before(dateFormat.parse(invoicedate5.getText().toString()))) {
                            CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                            installInvLessFlag = true;
                            return;
                        }
                        else {
                            installInvLessFlag = false;
                            invoicedate5.setEnabled(false);
                            installdate5.setEnabled(false);
                        }
                    }
                }catch (Exception ex){
                    ex.getMessage();
                }
                // checking installation Date is less than invoice Date End

                if(!installInvLessFlag) {
                // k is raised first and exactly one of the blocks below matches its new value.
                // With k at 1 the next tap makes it 2 and checks row 1; if row 1 lacks a name or
                // has quantity 0, k drops back to 1 and row 2 stays hidden.
                k++;
                if (k == 2) {
                    // A quantity of "0" is refused as well as an empty one; the text is parsed
                    // with Integer.valueOf, so the quantity field must hold digits only.
                    if (edtItem1.getText().toString().isEmpty() || edtQty1.getText().toString().isEmpty() || Integer.valueOf(edtQty1.getText().toString()) == 0) {
                        CommonFunction.showFailureMsg("Please Enter Item Name and Quantity!!", getActivity());
                        k = 1;
                    } else {
                        lbl2.setText("# Item " + k);
                        lnl2.setVisibility(View.VISIBLE);
                        edtItem1.setEnabled(false);
                        edtQty1.setEnabled(false);
                        cls1.setEnabled(false);
                        // Each accepted row loses its remove button, so only the newest row can be
                        // removed.
                        cls1.setVisibility(View.GONE);
                    }
                }
                if (k == 3) {
                    if (edtItem2.getText().toString().isEmpty() || edtQty2.getText().toString().isEmpty() || Integer.valueOf(edtQty2.getText().toString()) == 0) {
                        CommonFunction.showFailureMsg("Please Enter Item Name and Quantity!!", getActivity());
                        k = 2;
                    } else {
                        lbl3.setText("# Item " + k);
                        lnl3.setVisibility(View.VISIBLE);
                        edtItem2.setEnabled(false);
                        edtQty2.setEnabled(false);
                        cls2.setEnabled(false);
                        cls2.setVisibility(View.GONE);
                    }
                }
                if (k == 4) {
                    if (edtItem3.getText().toString().isEmpty() || edtQty3.getText().toString().isEmpty() || Integer.valueOf(edtQty3.getText().toString().toString()) == 0) {
                        CommonFunction.showFailureMsg("Please Enter Item Name and Quantity!!", getActivity());
                        k = 3;
                    } else {
                        lbl4.setText("# Item " + k);

                        lnl4.setVisibility(View.VISIBLE);
                        edtItem3.setEnabled(false);
                        edtQty3.setEnabled(false);
                        cls3.setEnabled(false);
                        cls3.setVisibility(View.GONE);
                    }
                }
                // Adding the fifth row also hides the add button and the fifth row's remove
                // button, since no sixth row exists; from here on k stays at 5.
                if (k == 5) {
                    if (edtItem4.getText().toString().isEmpty() || edtQty4.getText().toString().isEmpty() || Integer.valueOf(edtQty4.getText().toString()) == 0) {
                        CommonFunction.showFailureMsg("Please Enter Item Name and Quantity!!", getActivity());
                        k = 4;
                    } else {
                        lbl5.setText("# Item " + k);

                        lnl5.setVisibility(View.VISIBLE);
                        edtItem4.setEnabled(false);
                        edtQty4.setEnabled(false);
                        cls4.setEnabled(false);
                        cls5.setEnabled(false);
                        cls4.setVisibility(View.GONE);
                        cls5.setVisibility(View.GONE);
                        addItem.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Removing row 2 hides it, lowers k and clears everything the submit handler reads for
        // that row. With its name cleared, a hidden row fails the first check in the submit
        // handler and is skipped.
        cls2.setOnClickListener(view -> {

            lnl2.setVisibility(View.GONE);
            k=k-1;
            edtItem2.setText("");
            edtQty2.setText("");
            edtItemDesc2.setText("");
            installdate2.setText("");
            invoicedate2.setText("");
            edtProductId2.setText("");
            edtItem2.setEnabled(true);
            mExistingItemId2 = 0;
            mAttachmentId2 = 0;
            mAttachmentName2 = "";
            fileName2 = "";
            attachedBase2 = "";
            txtatt2.setText("");
            attachment2.setText("");
        });
        // Same removal for row 3.
        cls3.setOnClickListener(view -> {

            lnl3.setVisibility(View.GONE);
            k=k-1;
            edtItem3.setText("");
            edtQty3.setText("");
            edtItemDesc3.setText("");
            installdate3.setText("");
            invoicedate3.setText("");
            edtProductId3.setText("");
            edtItem3.setEnabled(true);
            mExistingItemId3 = 0;
            mAttachmentId3 = 0;
            mAttachmentName3 = "";
            fileName3 = "";
            attachedBase3 = "";
            txtatt3.setText("");
            attachment3.setText("");
        });
        // Same removal for row 4.
        cls4.setOnClickListener(view -> {

            lnl4.setVisibility(View.GONE);
            k=k-1;
            edtItem4.setText("");
            edtQty4.setText("");
            edtItemDesc4.setText("");
            installdate4.setText("");
            invoicedate4.setText("");
            edtProductId4.setText("");
            edtItem4.setEnabled(true);
            mExistingItemId4 = 0;
            mAttachmentId4 = 0;
            mAttachmentName4 = "";
            fileName4 = "";
            attachedBase4 = "";
            txtatt4.setText("");
            attachment4.setText("");
        });
        // Same removal for row 5; it only applies before row 5 is confirmed, as adding it hides
        // this button.
        cls5.setOnClickListener(view -> {

            lnl5.setVisibility(View.GONE);
            k=k-1;
            edtItem5.setText("");
            edtQty5.setText("");
            edtItemDesc5.setText("");
            installdate5.setText("");
            invoicedate5.setText("");
            edtProductId5.setText("");
            edtItem5.setEnabled(true);
            mExistingItemId5 = 0;
            mAttachmentId5 = 0;
            mAttachmentName5 = "";
            fileName5 = "";
            attachedBase5 = "";
            txtatt5.setText("");
            attachment5.setText("");
        });

        // Opens a searchable list of attachment type names taken from the host activity. The
        // FWDialog is never shown; only its themed context is used to build the plain Dialog.
        txtatt1.setOnClickListener(v -> {
            FWDialog alert2 = new FWDialog(getActivity(), R.style.DialogSlideAnim);
            Dialog dialog1 = new Dialog(alert2.getContext());
            dialog1.setContentView(R.layout.dialog_searchable_spinner_attachment);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(TaskRequestItems_FW.this.getActivity(), android.R.layout.simple_list_item_1, ((HomeActivityNew)TaskRequestItems_FW.this.getActivity()).mFOCAttachmentName);
            listView1.setAdapter(arrayAdapterTaskTag);
            ff.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // ArrayAdapter's built-in filter keeps names whose text, or any
                    // space-separated word in it, starts with the typed text, ignoring case.
                    arrayAdapterTaskTag.getFilter().filter(s);
                }

                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    // getItem on the filtered adapter returns the entry at the visible position.
                    // Its name is looked up in the host's attachment list to get the type id, and
                    // the first entry with that name wins.
                    for (int i = 0; i < ((HomeActivityNew)getActivity()).mFocAttachmentList.size(); i++) {
                        if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName())) {
                            this.mAttachmentId1 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeID();
                            this.mAttachmentName1 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName();
                            txtatt1.setText(this.mAttachmentName1);

                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                dialog1.dismiss();
            });
        });
        // Same attachment type picker as row 1, writing to row 2's id, name and label.
        txtatt2.setOnClickListener(v -> {
            FWDialog alert = new FWDialog(getActivity(), R.style.DialogSlideAnim);
            Dialog dialog1 = new Dialog(alert.getContext());
            dialog1.setContentView(R.layout.dialog_searchable_spinner_attachment);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(TaskRequestItems_FW.this.getActivity(), android.R.layout.simple_list_item_1, ((HomeActivityNew)TaskRequestItems_FW.this.getActivity()).mFOCAttachmentName);
            listView1.setAdapter(arrayAdapterTaskTag);
            ff.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    arrayAdapterTaskTag.getFilter().filter(s);
                }

                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < ((HomeActivityNew)getActivity()).mFocAttachmentList.size(); i++) {
                        if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName())) {
                            this.mAttachmentId2 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeID();
                            this.mAttachmentName2 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName();
                            txtatt2.setText(this.mAttachmentName2);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                dialog1.dismiss();
            });
        });
        // Same attachment type picker, writing to row 3.
        txtatt3.setOnClickListener(v -> {
            FWDialog alert = new FWDialog(getActivity(), R.style.DialogSlideAnim);
            Dialog dialog1 = new Dialog(alert.getContext());
            dialog1.setContentView(R.layout.dialog_searchable_spinner_attachment);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(TaskRequestItems_FW.this.getActivity(), android.R.layout.simple_list_item_1, ((HomeActivityNew)TaskRequestItems_FW.this.getActivity()).mFOCAttachmentName);
            listView1.setAdapter(arrayAdapterTaskTag);
            ff.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    arrayAdapterTaskTag.getFilter().filter(s);
                }

                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < ((HomeActivityNew)getActivity()).mFocAttachmentList.size(); i++) {
                        if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName())) {
                            this.mAttachmentId3 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeID();
                            this.mAttachmentName3 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName();
                            txtatt3.setText(this.mAttachmentName3);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                dialog1.dismiss();
            });
        });
        // Same attachment type picker, writing to row 4.
        txtatt4.setOnClickListener(v -> {
            FWDialog alert = new FWDialog(getActivity(), R.style.DialogSlideAnim);
            Dialog dialog1 = new Dialog(alert.getContext());
            dialog1.setContentView(R.layout.dialog_searchable_spinner_attachment);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(TaskRequestItems_FW.this.getActivity(), android.R.layout.simple_list_item_1, ((HomeActivityNew)TaskRequestItems_FW.this.getActivity()).mFOCAttachmentName);
            listView1.setAdapter(arrayAdapterTaskTag);
            ff.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    arrayAdapterTaskTag.getFilter().filter(s);
                }

                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < ((HomeActivityNew)getActivity()).mFocAttachmentList.size(); i++) {
                        if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName())) {
                            this.mAttachmentId4 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeID();
                            this.mAttachmentName4 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName();
                            txtatt4.setText(this.mAttachmentName4);

                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                dialog1.dismiss();
            });
        });
        // Same attachment type picker, writing to row 5.
        txtatt5.setOnClickListener(v -> {
            FWDialog alert = new FWDialog(getActivity(), R.style.DialogSlideAnim);
            Dialog dialog1 = new Dialog(alert.getContext());
            dialog1.setContentView(R.layout.dialog_searchable_spinner_attachment);
            dialog1.getWindow().setLayout(800, 1000);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();
            EditText ff = dialog1.findViewById(R.id.edit_textSearch);
            ListView listView1 = dialog1.findViewById(R.id.list_view);
            ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(TaskRequestItems_FW.this.getActivity(), android.R.layout.simple_list_item_1, ((HomeActivityNew)TaskRequestItems_FW.this.getActivity()).mFOCAttachmentName);
            listView1.setAdapter(arrayAdapterTaskTag);
            ff.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    arrayAdapterTaskTag.getFilter().filter(s);
                }

                public void afterTextChanged(Editable s) {
                }
            });
            listView1.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    for (int i = 0; i < ((HomeActivityNew)getActivity()).mFocAttachmentList.size(); i++) {
                        if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName())) {
                            this.mAttachmentId5 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeID();
                            this.mAttachmentName5 = ((HomeActivityNew)getActivity()).mFocAttachmentList.get(i).getAttachmentTypeName();
                            txtatt5.setText(this.mAttachmentName5);

                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                dialog1.dismiss();
            });
        });

        buttonAdd.setOnClickListener(view -> {

            // Only the inner result data is sent; the wrapper is filled but not passed to
            // saveFOCDetails.
            AddFocDTO mAddFocDTO = new AddFocDTO();
            AddFocDTO.ResultData resultData = new AddFocDTO.ResultData()  ;
            try {
                //checking installation Date is less than invoice Date Start
                String dateStr = "yyyy-MM-dd";
                SimpleDateFormat dateFormat = new SimpleDateFormat(dateStr);
                Date date;
                // Repeats the date order check done by addItem, this time without locking fields,
                // because the newest row has not gone through addItem when submit is tapped.
                installInvLessFlag = false;
                if (!invoicedate1.getText().toString().isEmpty() && !installdate1.getText().toString().isEmpty()) {
                    date = dateFormat.parse(installdate1.getText().toString());
                    if (date.before(dateFormat.parse(invoicedate1.getText().toString()))){
                        CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                        installInvLessFlag = true;
                        return;
                    }
                    else {
                        installInvLessFlag = false;
                    }
                }
                if (!invoicedate2.getText().toString().isEmpty() && !installdate2.getText().toString().isEmpty()) {
                    date = dateFormat.parse(installdate2.getText().toString());
                    if (date.before(dateFormat.parse(invoicedate2.getText().toString()))){
                        CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                        installInvLessFlag = true;
                        return;
                    }
                    else {
                        installInvLessFlag = false;
                    }
                }
                if (!invoicedate3.getText().toString().isEmpty() && !installdate3.getText().toString().isEmpty()) {
                    date = dateFormat.parse(installdate3.getText().toString());
                    if (date.before(dateFormat.parse(invoicedate3.getText().toString()))){
                        CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                        installInvLessFlag = true;
                        return;
                    }
                    else {
                        installInvLessFlag = false;
                    }
                }
                if (!invoicedate4.getText().toString().isEmpty() && !installdate4.getText().toString().isEmpty()) {
                    date = dateFormat.parse(installdate4.getText().toString());
                    if (date.before(dateFormat.parse(invoicedate4.getText().toString()))){
                        CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                        installInvLessFlag = true;
                        return;
                    }
                    else {
                        installInvLessFlag = false;
                    }
                }
                if (!invoicedate5.getText().toString().isEmpty() && !installdate5.getText().toString().isEmpty()) {
                    date = dateFormat.parse(installdate5.getText().toString());
                    if (date.before(dateFormat.parse(invoicedate5.getText().toString()))){
                        CommonFunction.showFailureMsg("Error: Installation Date cannot be before Invoice Date!", getActivity());
                        installInvLessFlag = true;
                        return;
                    }
                    else {
                        installInvLessFlag = false;
                    }
                }
                // checking installation Date is less than invoice Date End
                if(installInvLessFlag){
                    return;
                }
                // Cleared first so a second tap after a failed check starts from an empty list.
                itemArry.clear();

                    // A row is sent only when it has a name, a non-zero quantity and both dates; a
                    // shown row missing any of these is left out and then trips the count check
                    // below.
                    if (!edtItem1.getText().toString().isEmpty() && !edtQty1.getText().toString().isEmpty() && Integer.valueOf(edtQty1.getText().toString()) != 0) {
                        if (!invoicedate1.getText().toString().isEmpty() && !installdate1.getText().toString().isEmpty()) {
                            AddFocDTO.FOC_Item_Request_Details focDetails = new AddFocDTO.FOC_Item_Request_Details();
                            focDetails.setItemRequestName(edtItem1.getText().toString());
                            focDetails.setItemRequestQty(Integer.parseInt(edtQty1.getText().toString()));
                            // The picker's yyyy-MM-dd text gets a fixed midnight time appended to
                            // form a date-time string for the server.
                            focDetails.setItemRequestInvoice_Date(invoicedate1.getText().toString() + "T00:00:00");
                            focDetails.setItemRequestInstall_date(installdate1.getText().toString() + "T00:00:00");
                            focDetails.setAttachmentDocFileName(fileName1);
                            focDetails.setAttachmentDoc(attachedBase1);
                            // A catalog id of 0 means the name was typed freely or the row was
                            // cleared, so the item is sent as new with id 0.
                            if(mExistingItemId1!=0){
                                focDetails.setExistingItemId(mExistingItemId1);
                                focDetails.setIsExistingItem(true);
                            }
                            else{
                                focDetails.setExistingItemId(0);
                                focDetails.setIsExistingItem(false);
                            }
                            if(mAttachmentId1!=0){
                                focDetails.setAttachmentTypeID(mAttachmentId1);
                            }
                            else{
                                focDetails.setAttachmentTypeID(0);
                            }
                            if(mAttachmentName1!=null) {
                                focDetails.setAttachmentTypeName(mAttachmentName1);
                            }
                            focDetails.setItemRequestStatusTagId(0);
                            focDetails.setIsActive(true);
                            focDetails.setIsItemRecieved(false);
                            // Every row carries the signed-in user's id from shared preferences,
                            // the same id that is set on the request header further down.
                            focDetails.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                            focDetails.setProductID(edtProductId1.getText().toString());
                            focDetails.setItemDescription(edtItemDesc1.getText().toString());

                            itemArry.add(focDetails);
                        }
                    }

                    if (!edtItem2.getText().toString().isEmpty() && !edtQty2.getText().toString().isEmpty() && Integer.valueOf(edtQty2.getText().toString()) != 0) {

                        if (!invoicedate2.getText().toString().isEmpty() && !installdate2.getText().toString().isEmpty()) {
                            AddFocDTO.FOC_Item_Request_Details focDetails = new AddFocDTO.FOC_Item_Request_Details();
                            focDetails.setItemRequestName(edtItem2.getText().toString());
                            focDetails.setItemRequestQty(Integer.parseInt(edtQty2.getText().toString()));
                            focDetails.setItemRequestInvoice_Date(invoicedate2.getText().toString() + "T00:00:00");
                            focDetails.setItemRequestInstall_date(installdate2.getText().toString() + "T00:00:00");
                            focDetails.setAttachmentDocFileName(fileName2);
                            focDetails.setAttachmentDoc(attachedBase2);
                            if(mExistingItemId2!=0){
                                focDetails.setExistingItemId(mExistingItemId2);
                                focDetails.setIsExistingItem(true);
                            }
                            else{
                                focDetails.setExistingItemId(0);
                                focDetails.setIsExistingItem(false);
                            }
                            if(mAttachmentId2!=0){
                                focDetails.setAttachmentTypeID(mAttachmentId2);
                            }
                            else{
                                focDetails.setAttachmentTypeID(0);
                            }
                            if(mAttachmentName2!=null) {
                                focDetails.setAttachmentTypeName(mAttachmentName2);
                            }
                            focDetails.setItemRequestStatusTagId(0);
                            focDetails.setIsActive(true);
                            focDetails.setIsItemRecieved(false);
                            focDetails.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                            focDetails.setProductID(edtProductId2.getText().toString());
                            focDetails.setItemDescription(edtItemDesc2.getText().toString());

                            itemArry.add(focDetails);
                        }
                    }
                    if (!edtItem3.getText().toString().isEmpty() && !edtQty3.getText().toString().isEmpty() && Integer.valueOf(edtQty3.getText().toString()) != 0) {
                        if (!invoicedate3.getText().toString().isEmpty() && !installdate3.getText().toString().isEmpty()) {

                            AddFocDTO.FOC_Item_Request_Details focDetails = new AddFocDTO.FOC_Item_Request_Details();
                            focDetails.setItemRequestName(edtItem3.getText().toString());
                            focDetails.setItemRequestQty(Integer.parseInt(edtQty3.getText().toString()));
                            focDetails.setItemRequestInvoice_Date(invoicedate3.getText().toString() + "T00:00:00");
                            focDetails.setItemRequestInstall_date(installdate3.getText().toString() + "T00:00:00");
                            focDetails.setAttachmentDocFileName(fileName3);
                            focDetails.setAttachmentDoc(attachedBase3);
                            if(mExistingItemId3!=0){
                                focDetails.setExistingItemId(mExistingItemId3);
                                focDetails.setIsExistingItem(true);
                            }
                            else{
                                focDetails.setExistingItemId(0);
                                focDetails.setIsExistingItem(false);
                            }
                            if(mAttachmentId3!=0){
                                focDetails.setAttachmentTypeID(mAttachmentId3);
                            }
                            else{
                                focDetails.setAttachmentTypeID(0);
                            }
                            if(mAttachmentName3!=null) {
                                focDetails.setAttachmentTypeName(mAttachmentName3);
                            }
                            focDetails.setItemRequestStatusTagId(0);
                            focDetails.setIsActive(true);
                            focDetails.setIsItemRecieved(false);
                            focDetails.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                            focDetails.setProductID(edtProductId3.getText().toString());
                            focDetails.setItemDescription(edtItemDesc3.getText().toString());

                            itemArry.add(focDetails);
                        }
                    }
                    if (!edtItem4.getText().toString().isEmpty() && !edtQty4.getText().toString().isEmpty() && Integer.valueOf(edtQty4.getText().toString()) != 0) {


                        if (!invoicedate4.getText().toString().isEmpty() && !installdate4.getText().toString().isEmpty()) {
                            AddFocDTO.FOC_Item_Request_Details focDetails = new AddFocDTO.FOC_Item_Request_Details();
                            focDetails.setItemRequestName(edtItem4.getText().toString());
                            focDetails.setItemRequestQty(Integer.parseInt(edtQty4.getText().toString()));
                            focDetails.setItemRequestInvoice_Date(invoicedate4.getText().toString() + "T00:00:00");
                            focDetails.setItemRequestInstall_date(installdate4.getText().toString() + "T00:00:00");
                            focDetails.setAttachmentDocFileName(fileName4);
                            focDetails.setAttachmentDoc(attachedBase4);
                            if(mExistingItemId4!=0){
                                focDetails.setExistingItemId(mExistingItemId4);
                                focDetails.setIsExistingItem(true);
                            }
                            else{
                                focDetails.setExistingItemId(0);
                                focDetails.setIsExistingItem(false);
                            }
                            if(mAttachmentId4!=0){
                                focDetails.setAttachmentTypeID(mAttachmentId4);
                            }
                            else{
                                focDetails.setAttachmentTypeID(0);
                            }
                            if(mAttachmentName4!=null) {
                                focDetails.setAttachmentTypeName(mAttachmentName4);
                            }
                            focDetails.setItemRequestStatusTagId(0);
                            focDetails.setIsActive(true);
                            focDetails.setIsItemRecieved(false);
                            focDetails.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                            focDetails.setProductID(edtProductId4.getText().toString());
                            focDetails.setItemDescription(edtItemDesc4.getText().toString());
                            itemArry.add(focDetails);
                        }
                    }
                    if(!edtItem5.getText().toString().isEmpty() && !edtQty5.getText().toString().isEmpty() && Integer.valueOf(edtQty5.getText().toString())!= 0 ){
                        if (!invoicedate5.getText().toString().isEmpty() && !installdate5.getText().toString().isEmpty()) {

                            AddFocDTO.FOC_Item_Request_Details focDetails = new AddFocDTO.FOC_Item_Request_Details();
                            focDetails.setItemRequestName(edtItem5.getText().toString());
                            focDetails.setItemRequestQty(Integer.parseInt(edtQty5.getText().toString()));
                            focDetails.setItemRequestInvoice_Date(invoicedate5.getText().toString() + "T00:00:00");
                            focDetails.setItemRequestInstall_date(installdate5.getText().toString() + "T00:00:00");
                            focDetails.setAttachmentDocFileName(fileName5);
                            focDetails.setAttachmentDoc(attachedBase5);
                            if(mExistingItemId5!=0){
                                focDetails.setExistingItemId(mExistingItemId5);
                                focDetails.setIsExistingItem(true);
                            }
                            else{
                                focDetails.setExistingItemId(0);
                                focDetails.setIsExistingItem(false);
                            }
                            if(mAttachmentId5!=0){
                                focDetails.setAttachmentTypeID(mAttachmentId5);
                            }
                            else{
                                focDetails.setAttachmentTypeID(0);
                            }
                            if(mAttachmentName5!=null) {
                                focDetails.setAttachmentTypeName(mAttachmentName5);
                            }
                            focDetails.setItemRequestStatusTagId(0);
                            focDetails.setIsActive(true);
                            focDetails.setIsItemRecieved(false);
                            focDetails.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                            focDetails.setProductID(edtProductId5.getText().toString());
                            focDetails.setItemDescription(edtItemDesc5.getText().toString());
                            itemArry.add(focDetails);
                        }
                    }
                    // Every shown row must be complete. Example: k is 3 and row 3 has no
                    // installation date, so only rows 1 and 2 are built, size 2 differs from 3, a
                    // message is shown and nothing is sent.
                    if (itemArry.size() != k) {
                        CommonFunction.showFailureMsg("Please Fill all Item Details!!", getActivity());
                        itemArry.clear();

                        try {
                            itemArry.remove(k - 2);
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        return;
                    }

                // Fixed header values set for every request built here, before the source fields
                // are chosen below.
                resultData.setSourceTypeId(1);
                resultData.setIsActive(true);
                resultData.setIsItemRecieved(true);
                resultData.setIsAnyIssue(false);
                resultData.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                try {

                    // Chooses the request source. "COUNTER_STRIKE" with a positive task id gives
                    // "InDirect" with the task and the customer id from the arguments; an absent
                    // marker with the on-hold marker and a positive task id gives "InDirect" with
                    // the customer id from the task object; neither marker gives "Direct". A
                    // marker with any other value sets no source name.
                    if (fromWhere != null) {
                        if (fromWhere.equalsIgnoreCase("COUNTER_STRIKE") && taskID > 0) {
                            resultData.setSourceName("InDirect");
                            resultData.setTaskId(taskID);
                            resultData.setCustomerDetailsId(mCustomerDetailsId);
                        }
                    }
                    else {
                        if(frmOnHoldTask!=null){
                            if (frmOnHoldTask.equalsIgnoreCase("COUNTER_STRIKE_ONHOLD") && taskID > 0) {
                                resultData.setSourceName("InDirect");
                                resultData.setTaskId(taskID);
                                // A missing task object throws here after the source name and task
                                // id are already set; the catch below lets the request go out
                                // without a customer id.
                                resultData.setCustomerDetailsId(mTaskListResultData.getCustomerDetailsid());
                            }
                        }
                        else{
                            resultData.setSourceName("Direct");
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                resultData.setFOC_Item_Request_Details(itemArry);
                mAddFocDTO.setResultData(resultData);
                // Sends the activity for messages and the application context for the API client
                // and token lookup.
                saveFOCDetails(getActivity(), mContext, resultData);

            }catch (Exception ex){
                ex.getMessage();
            }
        });


        // The close icon leaves the form without sending anything, using the same routes as after
        // a save.
        cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               closeFragment();
            }
        });

        return mRootView;
    }
    /**
     * Returns the name before its last dot: "report.final.pdf" gives "report.final", a name
     * without a dot is returned as is, and null stays null.
     */
    private String removeFileExtension(String fileName) {
        if (fileName != null && fileName.lastIndexOf(".") != -1) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        } else {
            return fileName;
        }
    }

    /**
     * Leaves the form by the route it was opened from. A counter or on-hold task removes the
     * fragment tagged "ADD_FOC_FRAGMENT_TAG" and then pops the back stack, or finishes the
     * activity when the stack is empty; with neither marker the home container is replaced by
     * ItemInventoryTabHost. A fromWhere holding any other value does nothing.
     */
    private void closeFragment() {
        if (fromWhere != null) {
            if (fromWhere.equalsIgnoreCase("COUNTER_STRIKE")) {
                FragmentActivity activity = getActivity();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                TaskRequestItems_FW taskRequestItemsFw = (TaskRequestItems_FW) fragmentManager.findFragmentByTag("ADD_FOC_FRAGMENT_TAG");
                if (taskRequestItemsFw != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(taskRequestItemsFw);
                    fragmentTransaction.commit();
                }
                // commit() and popBackStack() are both asynchronous, so the removal and the pop
                // run after this method returns, in the order they were queued.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    activity.finish();
                }
            }
        } else {
            if(frmOnHoldTask!=null){
                if (frmOnHoldTask.equalsIgnoreCase("COUNTER_STRIKE_ONHOLD")) {
                    FragmentActivity activity = getActivity();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    TaskRequestItems_FW taskRequestItemsFw = (TaskRequestItems_FW) fragmentManager.findFragmentByTag("ADD_FOC_FRAGMENT_TAG");
                    if (taskRequestItemsFw != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(taskRequestItemsFw);
                        fragmentTransaction.commit();
                    }
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        activity.finish();
                    }
                }
            }
            else{
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                Fragment fragment = new ItemInventoryTabHost();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).commit();
            }
        }
    }
    /**
     * Runs after a save reply and takes the same routes as closeFragment. The on-hold route also
     * reopens the hold dialog for the same task, passing this fragment and a fragment manager.
     */
    private void setRefresh() {
        if (fromWhere != null) {
            if (fromWhere.equalsIgnoreCase("COUNTER_STRIKE")) {
                FragmentActivity activity = getActivity();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                TaskRequestItems_FW taskRequestItemsFw = (TaskRequestItems_FW) fragmentManager.findFragmentByTag("ADD_FOC_FRAGMENT_TAG");
                if (taskRequestItemsFw != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(taskRequestItemsFw);
                    fragmentTransaction.commit();
                }
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    activity.finish();
                }
            }
        } else {
            if(frmOnHoldTask!=null){
                if (frmOnHoldTask.equalsIgnoreCase("COUNTER_STRIKE_ONHOLD")) {
                    try{
                    FragmentActivity activity = getActivity();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    TaskRequestItems_FW taskRequestItemsFw = (TaskRequestItems_FW) fragmentManager.findFragmentByTag("ADD_FOC_FRAGMENT_TAG");
                    if (taskRequestItemsFw != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(taskRequestItemsFw);
                        fragmentTransaction.commit();
                    }
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        activity.finish();
                    }

                        // Because the removal and pop are only queued, getActivity still returns
                        // the host here and the hold dialog can be opened from it.
                        FragmentManager fr = getActivity().getSupportFragmentManager();
                        TaskDialogNew.getInstance().onHoldDialog(getActivity(),this,mTaskListResultData,fr);


                }catch (Exception ex){
                        ex.getMessage();
                    }
                }
            }
            else{
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                Fragment fragment = new ItemInventoryTabHost();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).commit();
            }
        }
    }


    /**
     * Searches the catalog for names matching the typed text, scoped to the owner id stored in
     * shared preferences. Retrofit on Android delivers the reply on the main thread, so the
     * adapter can be set on the list directly. Each keystroke of three or more characters starts a
     * new call, and the reply that arrives last decides what the list shows.
     */
    public void getLargeItemList(String itemName,ListView lv) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mOwner_id = SharedPrefManager.getInstance(getActivity()).getOwnerId();
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                Call<ItemsList> callTaskList = api.getItemListLarge(mOwner_id, itemName);
                callTaskList.enqueue(new Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                        try {
                            // Only a 200 reply replaces the list; other codes and network failures
                            // leave the list as it was, with no message to the user.
                            if (response.code() == 200) {

                                ItemsList ilist = response.body();
                                mLargeItemsLists = new ArrayList<>();
                                // The new list replaces the previous reply for every row, not just
                                // the searching one. A 200 reply without a body throws here and is
                                // caught, leaving the old list in place.
                                mLargeItemsLists = ilist.getResultData();


                                // The reply goes to the row whose flag is set. Each row's watcher
                                // raises its flag right after enqueue() returns, so the flag is
                                // already up when the reply arrives. Rows are tried from 1 to 5;
                                // the first raised flag wins and stays up until that row's picker
                                // closes. A row's click handler
                                // reads back its own arrayAdapterItemN, so the adapter built here
                                // must belong to the row that searched.
                                if (itemAdapterFlag1) {
                                    arrayAdapterItem1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mLargeItemsLists);
                                    lv.setAdapter(arrayAdapterItem1);
                                } else if (itemAdapterFlag2) {
                                    arrayAdapterItem2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mLargeItemsLists);
                                    lv.setAdapter(arrayAdapterItem2);
                                } else if (itemAdapterFlag3) {
                                    arrayAdapterItem3 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mLargeItemsLists);
                                    lv.setAdapter(arrayAdapterItem3);
                                } else if (itemAdapterFlag4) {
                                    arrayAdapterItem4 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mLargeItemsLists);
                                    lv.setAdapter(arrayAdapterItem4);
                                } else if (itemAdapterFlag5) {
                                    arrayAdapterItem5 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mLargeItemsLists);
                                    lv.setAdapter(arrayAdapterItem5);
                                }

                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {

                    }
                });
            }
            else
            {
                // Without a connection a dialog is shown, once for each keystroke that would have
                // searched.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }


    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns false at the first denied permission and true when all are granted. A null context,
     * a null array or an empty array also yields true, since nothing is checked.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Hides any progress dialog the host still shows, so it does not stay on screen once this
     * form's view is gone.
     */
    @Override
    public void onDestroyView() {
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Routes a picked file to its row by request code, 881 to 885 for rows 1 to 5. A cancelled
     * chooser or a missing URI leaves the row's earlier file in place. For a picked file the name
     * is shown, the logo hidden, and the file copied to a path and encoded to Base64 for the
     * request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 881 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedFile = data.getData();

                if (selectedFile != null) {
                    fileName1=getFileName(selectedFile);
                    attachment1.setText(fileName1);
                    logo1.setVisibility(View.GONE);
                    attachedFilePath1 = CameraUtils.getFilePathFromURI(selectedFile, getContext());
                    attachedBase1 = encodeToBase64(attachedFilePath1);
                }
            }
        }
        else if (requestCode == 882 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedFile = data.getData();

                if (selectedFile != null) {
                    fileName2=getFileName(selectedFile);
                    attachment2.setText(fileName2);
                    logo2.setVisibility(View.GONE);
                    attachedFilePath2 = CameraUtils.getFilePathFromURI(selectedFile, getContext());
                    attachedBase2 = encodeToBase64(attachedFilePath2);

                }
            }
        }
        else if (requestCode == 883 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedFile = data.getData();

                if (selectedFile != null) {
                    fileName3=getFileName(selectedFile);
                    attachment3.setText(fileName3);
                    logo3.setVisibility(View.GONE);
                    attachedFilePath3 = CameraUtils.getFilePathFromURI(selectedFile, getContext());
                    attachedBase3 = encodeToBase64(attachedFilePath3);

                }
            }
        }
        else if (requestCode == 884 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedFile = data.getData();

                if (selectedFile != null) {
                    fileName4=getFileName(selectedFile);
                    attachment4.setText(fileName4);
                    logo4.setVisibility(View.GONE);
                    attachedFilePath4 = CameraUtils.getFilePathFromURI(selectedFile, getContext());
                    attachedBase4 = encodeToBase64(attachedFilePath4);

                }
            }
        }
        else if (requestCode == 885 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedFile = data.getData();

                if (selectedFile != null) {

                    fileName5=getFileName(selectedFile);
                    attachment5.setText(fileName5);
                    logo5.setVisibility(View.GONE);
                    attachedFilePath5 = CameraUtils.getFilePathFromURI(selectedFile, getContext());
                    attachedBase5 = encodeToBase64(attachedFilePath5);

                }
            }
        }
    }

    /**
     * Prefers the provider's display name for content URIs and records the text after its last dot
     * in fileExtension: "scan.final.pdf" gives "pdf", and a name without a dot gives the whole
     * name. Other schemes, or a provider that returns no row, fall back to the last path segment,
     * so "/storage/docs/photo.jpg" gives "photo.jpg".
     */
    private String getFileName(Uri uri) {
        String fileName = null;

        if (uri.getScheme().equals("content")) {
            // try-with-resources closes the cursor even when reading the name throws.
            try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    fileExtension = fileName.substring(fileName.lastIndexOf('.') + 1);
                }
            }
        }

        if (fileName == null) {
            fileName = uri.getPath();
            int cut = fileName.lastIndexOf('/');
            if (cut != -1) {
                fileName = fileName.substring(cut + 1);
            }
        }

        return fileName;
    }

    /**
     * Reads the whole file into one array sized from its length and encodes it without line
     * breaks. Base64 adds about a third: a 3 MB file becomes a 4 MB string held in the request
     * body. Returns null, telling the user, when the file cannot be read.
     */
    private String encodeToBase64(String imagePath) {
        try {
            File file = new File(imagePath);
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream inputStream = new FileInputStream(imagePath);
            inputStream.read(buffer);
            inputStream.close();
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException | NullPointerException e) {
            CommonFunction.showFailureMsg(getString(R.string.failed_to_load), getActivity());
            return null;
        }
    }

    private void readFileContent(Uri uri) {
        try {
            ContentResolver contentResolver = getActivity().getContentResolver();
            InputStream inputStream = contentResolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the media store's data column for the URI. It returns null when the provider gives no
     * cursor, and getColumnIndexOrThrow throws IllegalArgumentException when the column is
     * missing.
     */
    private String getFilePathFromUri(Uri uri) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(columnIndex);
        }
        return filePath;
    }
    /**
     * Requests both storage permissions under request code 1 only when read and write are both
     * denied. It returns true when either one is already granted, and false after a request or
     * when a check throws.
     */
    private boolean checkStoragePermission() {
        boolean result = false;
        try {
            int externalStorageResult = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int externalStorageResultRead = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

            if (externalStorageResult != PackageManager.PERMISSION_GRANTED
                    && externalStorageResultRead != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                requestPermissions(PERMISSIONS, 1);
            } else {
                result = true;
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
        return result;
    }
    public void callIntent1(){
        Intent selectFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectFileIntent.setType("*/*");
        String[] mimeTypes = {"image/jpeg", "image/png",
                "application/pdf",
                "application/vnd.ms-excel", //xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
                "application/zip",
                "text/plain"};
        selectFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(selectFileIntent, 881);
    }
    /**
     * Same chooser for row 2, returned under request code 882.
     */
    public void callIntent2(){
        Intent selectFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectFileIntent.setType("*/*");
        String[] mimeTypes = {"image/jpeg", "image/png",
                "application/pdf",
                "application/vnd.ms-excel", //xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
                "application/zip",
                "text/plain"};
        selectFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(selectFileIntent, 882);
    }
    /**
     * Same chooser for row 3, returned under request code 883.
     */
    public void callIntent3(){
        Intent selectFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectFileIntent.setType("*/*");
        String[] mimeTypes = {"image/jpeg", "image/png",
                "application/pdf",
                "application/vnd.ms-excel", //xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
                "application/zip",
                "text/plain"};
        selectFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(selectFileIntent, 883);
    }
    /**
     * Same chooser for row 4, returned under request code 884.
     */
    public void callIntent4(){
        Intent selectFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectFileIntent.setType("*/*");
        String[] mimeTypes = {"image/jpeg", "image/png",
                "application/pdf",
                "application/vnd.ms-excel", //xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
                "application/zip",
                "text/plain"};
        selectFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(selectFileIntent, 884);
    }
    /**
     * Same chooser for row 5, returned under request code 885.
     */
    public void callIntent5(){
        Intent selectFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectFileIntent.setType("*/*");
        String[] mimeTypes = {"image/jpeg", "image/png",
                "application/pdf",
                "application/vnd.ms-excel", //xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
                "application/zip",
                "text/plain"};
        selectFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(selectFileIntent, 885);
    }
    /**
     * Posts the request with a bearer token read from shared preferences. Only a 200 reply with a
     * body is handled: an HTTP reason phrase of exactly "OK" shows the success message, any other
     * phrase is shown as a failure, and setRefresh leaves the form in both cases. Other status
     * codes give no message and keep the form open.
     */
    public void saveFOCDetails(Activity activity, Context context, AddFocDTO.ResultData addFocDTO) {
        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                Api api = RetrofitClient.getInstance(context).getMyApi();
                String authToken = "Bearer " + SharedPrefManager.getInstance(context).getUserToken();

                Call<AddFocDTO> callTaskList = api.saveFOCDetails(addFocDTO, authToken);
                callTaskList.enqueue(new Callback<AddFocDTO>() {
                    @Override
                    public void onResponse(Call<AddFocDTO> call, Response<AddFocDTO> response) {
                        try {
                            if (response.code() == 200) {

                                AddFocDTO ilist = response.body();
                                if (ilist != null) {
                                    if (response.message().equals("OK")) {
                                        CommonFunction.showSuccessMsg("Item Requested Successfully", activity);
                                    } else {
                                        CommonFunction.showFailureMsg(response.message(), activity);
                                    }
                                    setRefresh();
                                }
                            }
                        } catch (Exception ex) {
                           ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddFocDTO> call, Throwable t) {
                        // A network or conversion failure keeps the form and its entered rows, so
                        // the user can tap submit again.
                        CommonFunction.showFailureMsg("Item request could not be saved. Please try again.", activity);
                    }
                });
            }
            else
            {
                // Without a connection the request is not queued; the user must tap submit again
                // once connected.
                ServiceDialog.getInstance().noConnectionDialogRetro(context);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Stores the list reference handed in by the adapter in finalFOCArray, replacing the list
     * created with the field.
     */
    @Override
    public void onMultipleFOCPost(ArrayList<AddFocDTO.FOC_Item_Request_Details> mFOCArray) {
        finalFOCArray= mFOCArray;
    }
}
