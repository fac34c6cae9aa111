/*
 * Shows the details of one inventory item and, in a bottom dialog, one technician's monthly
 * attendance, while driving the host activity's horizontal day strip and month label. The item
 * arrives through the fragment arguments; setData fills the labels and stock values, and two
 * buttons open the issued-item and used-item lists with the item id and price. setDates builds
 * mDate from mYear, mMonth and the activity's selected day, getDatesList rebuilds the strip, and
 * the month-only picker reports to onDateSet, which lists the days of the new month.
 * showTechAttendanceDialog binds the dialog's views to fields and calls getTechAttendance, whose
 * response (or the matching onTaskComplete branch) turns records into calendar markers, counts and
 * today's check-in and check-out text. The fragment and the dialog share mDate, mCal, mTechAttend,
 * the three counts and count.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.galnoto.fieldweb.Adapter.DatesListAdapter;
import com.galnoto.fieldweb.Adapter.ItemInventoryAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Attendance.OwnDateAttendance;
import com.galnoto.fieldweb.DTO.Attendance.TechMonthlyAttendance;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Item.TechWiseItemList;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as click listener for both the day strip adapter and the inventory adapter through
 * onClick(View, int), and as the date listener of the month picker built in inIt; onTaskComplete
 * is the entry for the other async mechanism.
 */
public class ItemInventoryDetailsEnhancedFragment extends Fragment implements OnTaskCompleteListener, RecyclerTouchListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    protected static String TAG = "ItemInventoryDetailsEnhancedFragment";
    private View mRootView;
    ImageView Image;
    String itemImage;
    Button btnissue, btnused;


    TextView itemLabel, mItemID, desciption;
    TextView date, pp, sp, unit, available, issued, aqp, iqp, uqp;

    TextView txtUsedQty, txtTotalIssuedItemPrice, labelTotalqty;


    /**
     * Read from the arguments in inIt and forwarded by both buttons; itemId also picks the
     * matching row in getAllItemListAssignAndUnAssignV2. Both stay 0 when no arguments are
     * supplied.
     */
    int itemId;
    double purchasePrice;
    //List
    private List<UsersList.ResultData> mUsersLists;
    public OwnDateAttendance.ResultData mOwnerAttend = null;
    private List<TechWiseItemList.ResultData> mTechWiseItemList = null;
    private TechWiseItemList.ResultData mTechResultData;
    private List<TechWiseItemList.ResultData> mTechWistItemList = null;
    /**
     * Last attendance records fetched for the dialog's technician; replaced on each response and
     * read by setTodaysCheckInCheckOut and by the dialog's day-click listener to find a day.
     */
    public List<TechMonthlyAttendance.ResultData> mTechAttend = null;
    public List<ItemsList.ResultData> mItemsLists = null;
    private UsersList.ResultData mResultData;

    /**
     * Calendar markers built from mTechAttend; a new list is made on each response before it is
     * handed to the dialog calendar.
     */
    private List<EventDay> mEvents;
    //Lyout Manager
    private SearchView mSearchView;
    private RecyclerView mRecyclerViewTechList;
    private RecyclerView.LayoutManager mLayoutManager;

    //Adapter
    private ItemInventoryAdapter mItemInventoryAdapter;
    /**
     * mSelectMonth holds a zero-based month when reset from Calendar, but the page listeners then
     * store the one-based month that goes into mDate.
     */
    private int mSelectedYear;
    private int mSelectMonth;
    /**
     * mMonth follows Calendar's zero-based months (January is 0); setDates adds one before
     * building mDate. After creation mMonth and mYear change only in onDateSet.
     */
    public int mMonth;
    public int mYear;
    public int mDay;
    Calendar mCalendar;
    /**
     * Shared calendar: getDatesList leaves it on the last day of the listed month, inIt then
     * shifts it back two months for the picker's lower bound, and onDateSet reuses it with the
     * picked year.
     */
    private Calendar mCal;
    /**
     * Date text sent to the attendance endpoints, formed as year-month-day without zero padding;
     * written by setDates and by the dialog's page listeners.
     */
    public String mDate;
    String currentMonthName = "";
    /**
     * These dialog views stay null until showTechAttendanceDialog binds them; the attendance
     * callbacks write into whichever dialog was bound last.
     */
    TextView txtDate, txtCheckIn, txtCheckOut, txtDayname;
    TextView txtPresent, txtAbsent, txtIdle;
    TextView txtStatusAbsent, txtStatusPresent, txtStatusIdle;
    RelativeLayout curvLayoutAbsent, curvLayoutPresent, curvLayoutIdle;
    /**
     * Added to across responses; they are zeroed by the item branch of onClick(View, int) and by
     * each calendar page change before the next request.
     */
    int presentCount = 0;
    int absentCount = 0;
    int idleCount = 0;
    /**
     * Calendar passed into getTechAttendance; the TechMonthlyAttendance branch of onTaskComplete
     * also uses it, so a getTechAttendance call has to have set it first.
     */
    private CalendarView mCalendarView;
    private TextView mTextViewPresent;
    private TextView mTextViewAbsent;
    private TextView mTextViewIdle;
    private DatesListAdapter mDatesListAdapter;

    /**
     * Item passed as a Serializable under ItemDetails; setData reads every displayed value from
     * it, and it stays null if the argument is absent or of another type.
     */
    private ItemsList.ResultData mItemListDetails;

    /**
     * Flips between 0 and 1 on each calendar page change in either direction; kept on the
     * fragment, so its value carries over from one dialog to the next.
     */
    int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.item_inventory_details_enhanced, container, false);

        // Today's year, month and day seed mYear, mMonth and mDay, so the first day list and the
        // first mDate refer to the current month.
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);

        currentMonthName = DateUtils.getMonthName(mMonth);

        // Each view creation logs an analytics event carrying the user's id and group, a formatted
        // time and the platform.
        Bundle params1 = new Bundle();
        params1.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params1.putString("Version_Name", "4.4.8");
        params1.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params1.putString("Time", DateUtils.getDateForWithGAFormat());
        params1.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("owner_attendance", params1);

        // inIt reads the arguments, fills the views and wires the day strip; manageBackPress then
        // installs the back key handler on the inflated root.
        inIt();
        manageBackPress();
        return mRootView;
    }

    /**
     * Binds views, loads the item from the arguments, wires the navigation buttons, then sets up
     * the host activity's day strip, month label and a month-only picker. The host has to be a
     * HomeActivityNew, since its fields are read through casts.
     */
    private void inIt() {


        Image = (ImageView) mRootView.findViewById(R.id.itemImage);
        mItemID = (TextView) mRootView.findViewById(R.id.itemid);
        date = mRootView.findViewById(R.id.date);
        pp = mRootView.findViewById(R.id.pp);
        sp = mRootView.findViewById(R.id.sp);
        unit = mRootView.findViewById(R.id.unit);
        desciption = mRootView.findViewById(R.id.description);
        available = mRootView.findViewById(R.id.available);
        issued = mRootView.findViewById(R.id.issued);
        aqp = mRootView.findViewById(R.id.aqp);
        iqp = mRootView.findViewById(R.id.iqp);
        uqp = mRootView.findViewById(R.id.uqp);
        btnissue = mRootView.findViewById(R.id.button_issued_details);
        btnused = mRootView.findViewById(R.id.button_used_details);


        mTextViewPresent = mRootView.findViewById(R.id.Text_Present);
        mTextViewAbsent = mRootView.findViewById(R.id.Text_Absent);
        mTextViewIdle = mRootView.findViewById(R.id.Text_Idle);
        mRecyclerViewTechList = mRootView.findViewById(R.id.recycler_tech_list);
        txtTotalIssuedItemPrice = mRootView.findViewById(R.id.txtTotalIssuedItemPrice);
        txtUsedQty = mRootView.findViewById(R.id.txtUsedQty);
        itemLabel = mRootView.findViewById(R.id.itemLabel);
        labelTotalqty = mRootView.findViewById(R.id.labelTotalqty);

        // All item data depends on the arguments; with no bundle the labels keep their layout
        // defaults, and an exception inside this block is dropped so the buttons and the day strip
        // are still set up.
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                itemId = bundle.getInt("itemId");
                purchasePrice = bundle.getDouble("PurchasePrice");
                itemImage = bundle.getString("ItemImage");
                // The cast fails on a Serializable of another type; the catch leaves
                // mItemListDetails null, and setData then changes nothing.
                try {
                    mItemListDetails = (ItemsList.ResultData) bundle.getSerializable("ItemDetails");
                } catch (Exception e) {
                    String msg = e.getMessage();
                }
                try {
                    // NO_CACHE on both policies makes Picasso skip its memory cache lookup and its
                    // disk cache, so the image is fetched again each time; on failure the no-image
                    // drawable is shown.
                    Picasso.get().load(itemImage).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(Image, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {

                            Image.setImageResource(R.drawable.ic_no_image);

                        }
                    });
                } catch (Exception e) {
                    String msg = e.getMessage();
                }
                // Runs after the arguments are read, so mItemListDetails is already in place.
                setData();
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }


        // Opens the issued-item list for this item, replacing the home container and adding to the
        // back stack so back returns here. The price is sent as a String under a lowercase key,
        // unlike the double received.
        btnissue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Context context = v.getContext();
                // The cast assumes the button's context is an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) context;

                ItemInventoryFragment mfrag = new ItemInventoryFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("itemId", itemId);
                bundle.putString("purchasePrice",String.valueOf(purchasePrice));
                mfrag.setArguments(bundle);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, mfrag).addToBackStack(null).commit();


            }
        });

        // Same navigation as the issue button, but to the used-item list.
        btnused.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                AppCompatActivity activity = (AppCompatActivity) context;

                UsedItemInventoryFragment mfrag = new UsedItemInventoryFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("itemId", itemId);
                bundle.putString("purchasePrice",String.valueOf(purchasePrice));
                mfrag.setArguments(bundle);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, mfrag).addToBackStack(null).commit();

            }
        });


        // Order matters: setDates forms mDate from today's month and the activity's selected day,
        // getDatesList rebuilds the strip, and setGetDate then requests that date.
        mEvents = new ArrayList<>();
        setDates();
        getDatesList(mCal, mMonth, ((HomeActivityNew) getActivity()).mSelectedDate);
        setGetDate(mDate);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setText(currentMonthName + " " + mYear);
        DatePickerDialog.OnDateSetListener dateSetListener1 = this;
        // The picker opens on the activity's current year, month and day and reports to onDateSet
        // through this fragment.
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, dateSetListener1, ((HomeActivityNew) getActivity()).currentYear, ((HomeActivityNew) getActivity()).currentMonth, ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Hide the day spinner so only month and year can be picked
                int daySpinnerId = this.getContext().getResources().getIdentifier("android:id/day", null, null);
                if (daySpinnerId != 0) {
                    View daySpinner = this.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Adding zero days leaves mCal unchanged; getDatesList ended its loop on the last day of
        // the month, so that day becomes the picker maximum. For example, listing a 31-day month
        // leaves mCal on day 31.
        mCal.add(Calendar.DATE, 0);
        fromDatePickerDialog.getDatePicker().setMaxDate(mCal.getTimeInMillis());
        // Calendar.add clamps the day to the target month, so day 31 moved back into a 30-day
        // month lands on day 30, which becomes the picker minimum.
        mCal.add(Calendar.MONTH, -2);//subtract 2 months from current date
        fromDatePickerDialog.getDatePicker().setMinDate(mCal.getTimeInMillis());
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the activity's month label opens the picker built above; the same
                // instance is reused on every tap.
                fromDatePickerDialog.show();
            }
        });

    }

    /**
     * Fills the detail views from mItemListDetails. Money values are quantities multiplied by the
     * purchase price; any exception stops the remaining updates without a message.
     */
    private void setData() {
        try {
            if (mItemListDetails != null) {
                itemLabel.setText(mItemListDetails.getName());
                String ID = String.valueOf(mItemListDetails.getId());
                mItemID.setText("[" + ID + "]");

                // Takes the leading yyyy-MM-dd part of the created timestamp and rewrites it as
                // dd/MM/yyyy, e.g. YYYY-MM-DDThh:mm:ss becomes DD/MM/YYYY. Below API 26 the
                // java.time steps are skipped and date12 stays null, so the date view gets null
                // text.
                String c = mItemListDetails.getCreatedDate().substring(0, 10);
                DateTimeFormatter formatter = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                }
                LocalDate parsedDate = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    parsedDate = LocalDate.parse(c, formatter);
                }
                DateTimeFormatter formatter1 = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    formatter1 = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                }
                String date12 = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    date12 = parsedDate.format(formatter1);
                }
                date.setText(date12);

                // A stored symbol of Rs is shown as the rupee sign; any other symbol is shown as
                // stored, followed by a space.
                String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                if (countrySymbol.equals("Rs")) {
                    String pru = String.valueOf(mItemListDetails.getPurchasePrice());
                    pp.setText("₹ " + pru);
                    String s = String.valueOf(mItemListDetails.getSalesPrice());
                    sp.setText("₹ " + s);
                    // Value of the unassigned stock: e.g. 4 unassigned units at a purchase price
                    // of 12.5 show as ₹ 50.0, since String.valueOf prints the double product.
                    String A = String.valueOf(mItemListDetails.getUnAssignedQuantity() * mItemListDetails.getPurchasePrice());
                    aqp.setText("₹ " + A);
                    String I = String.valueOf(mItemListDetails.getAssignedQuantity() * mItemListDetails.getPurchasePrice());
                    iqp.setText("₹ " + I);
                    // The used quantity comes from a nested object; if that object is null the
                    // call throws and the catch skips every update after this point.
                    String U = String.valueOf(mItemListDetails.getUsedItemDetailsDtoObj().getUsedQty() * mItemListDetails.getPurchasePrice());
                    uqp.setText("₹ " + U);
                } else {
                    String pru = String.valueOf(mItemListDetails.getPurchasePrice());
                    pp.setText(countrySymbol + " " + pru);
                    String s = String.valueOf(mItemListDetails.getSalesPrice());
                    sp.setText(countrySymbol + " " + s);
                    String A = String.valueOf(mItemListDetails.getUnAssignedQuantity() * mItemListDetails.getPurchasePrice());
                    aqp.setText(countrySymbol + " " + A);
                    String I = String.valueOf(mItemListDetails.getAssignedQuantity() * mItemListDetails.getPurchasePrice());
                    iqp.setText(countrySymbol + " " + I);
                    String U = String.valueOf(mItemListDetails.getUsedItemDetailsDtoObj().getUsedQty() * mItemListDetails.getPurchasePrice());
                    uqp.setText(countrySymbol + " " + U);

                }

                unit.setText(mItemListDetails.getItemUnitTypeName());
                desciption.setText(mItemListDetails.getDescription());

                // Raw quantities are shown without a currency prefix.
                String a = String.valueOf(mItemListDetails.getUnAssignedQuantity());
                available.setText(a);
                String i = String.valueOf(mItemListDetails.getAssignedQuantity());
                issued.setText(i);
                txtUsedQty.setText(String.valueOf(mItemListDetails.getUsedItemDetailsDtoObj().getUsedQty()));

            }

        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    /**
     * Fetches the whole item list for the logged-in user and, for the row whose id equals itemId,
     * fills the same views that setData fills. The progress dialog is shown before the request is
     * queued and hidden in both callbacks.
     */
    public void getAllItemListAssignAndUnAssignV2() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity()); // Show Progress Dialog.

                // The user id and the Retrofit client are taken from the application context held
                // by the Facebook SDK.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<ItemsList> call = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getItemList(userId);
                call.enqueue(new retrofit2.Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {

                        try {
                            CommonFunction.hideProgressDialog(getActivity()); // Hide Progress Dialog.
                            // Only a 200 status updates the views; other codes leave them as they
                            // were.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Item list");

                                mItemsLists = new ArrayList<>();
                                ItemsList itemsList = response.body();
                                mItemsLists = itemsList.getResultData();

                                try {
                                    // The whole list is scanned; if several rows share itemId, the
                                    // last one's values stay on screen.
                                    for (int i = 0; i < mItemsLists.size(); i++) {
                                        if (itemId == mItemsLists.get(i).getId()) {
                                            itemLabel.setText(mItemsLists.get(i).getName());
                                            String ID = String.valueOf(mItemsLists.get(i).getId());
                                            mItemID.setText("[" + ID + "]");

                                            String c = mItemsLists.get(i).getCreatedDate().substring(0, 10);
                                            DateTimeFormatter formatter = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                            }
                                            LocalDate parsedDate = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                parsedDate = LocalDate.parse(c, formatter);
                                            }
                                            DateTimeFormatter formatter1 = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                                formatter1 = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                                            }
                                            String date12 = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                date12 = parsedDate.format(formatter1);
                                            }
                                            date.setText(date12);

                                            String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                                            if (countrySymbol.equals("Rs")) {
                                                String pru = String.valueOf(mItemsLists.get(i).getPurchasePrice());
                                                pp.setText("₹ " + pru);
                                                String s = String.valueOf(mItemsLists.get(i).getSalesPrice());
                                                sp.setText("₹ " + s);
                                                String A = String.valueOf(mItemsLists.get(i).getUnAssignedQuantity() * mItemsLists.get(i).getPurchasePrice());
                                                aqp.setText("₹ " + A);
                                                String I = String.valueOf(mItemsLists.get(i).getAssignedQuantity() * mItemsLists.get(i).getPurchasePrice());
                                                iqp.setText("₹ " + I);
                                                String U = String.valueOf(mItemsLists.get(i).getUsedItemDetailsDtoObj().getUsedQty() * mItemsLists.get(i).getPurchasePrice());
                                                uqp.setText("₹ " + U);
                                            } else {
                                                String pru = String.valueOf(mItemsLists.get(i).getPurchasePrice());
                                                pp.setText(countrySymbol + " " + pru);
                                                String s = String.valueOf(mItemsLists.get(i).getSalesPrice());
                                                sp.setText(countrySymbol + " " + s);
                                                String A = String.valueOf(mItemsLists.get(i).getUnAssignedQuantity() * mItemsLists.get(i).getPurchasePrice());
                                                aqp.setText(countrySymbol + " " + A);
                                                String I = String.valueOf(mItemsLists.get(i).getAssignedQuantity() * mItemsLists.get(i).getPurchasePrice());
                                                iqp.setText(countrySymbol + " " + I);
                                                String U = String.valueOf(mItemsLists.get(i).getUsedItemDetailsDtoObj().getUsedQty() * mItemsLists.get(i).getPurchasePrice());
                                                uqp.setText(countrySymbol + " " + U);

                                            }

                                            unit.setText(mItemsLists.get(i).getItemUnitTypeName());
                                            desciption.setText(mItemsLists.get(i).getDescription());

                                            String a = String.valueOf(mItemsLists.get(i).getUnAssignedQuantity());
                                            available.setText(a);
                                            String i1 = String.valueOf(mItemsLists.get(i).getAssignedQuantity());
                                            issued.setText(i1);
                                            txtUsedQty.setText(String.valueOf(mItemsLists.get(i).getUsedItemDetailsDtoObj().getUsedQty()));


                                        }

                                    }
                                } catch (Exception e) {
                                    String msg = e.getMessage();
                                }
                            }

                        } catch (Exception m) {
                            String msg = m.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                        // On failure only the progress dialog is hidden and a log line written;
                        // the views keep their values.
                        CommonFunction.hideProgressDialog(getActivity()); // Hide Progress Dialog.

                        FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            String msg = e.getMessage();
        }
    }

    /**
     * Builds mDate from mYear, the one-based month and the activity's selected day without zero
     * padding: mMonth 2 and selected day 5 give year-3-5. It sends nothing; callers follow it with
     * a request.
     */
    public void setDates() {
        int mon = mMonth + 1;
        mDate = mYear + "-" + mon + "-" + ((HomeActivityNew) getActivity()).mSelectedDate;

    }


    /**
     * Requests a technician's monthly attendance for mDate and, on a 200 response, turns each
     * record into a calendar marker and a count, then refreshes the calendar's range, today's
     * check-in and check-out and the count labels. calendarView is stored first so the response
     * can reach it.
     */
    public void getTechAttendance(int mTechId, CalendarView calendarView) {
        mCalendarView = calendarView;
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                Call<TechMonthlyAttendance> call = RetrofitClient.getInstance(getContext()).getMyApi().getTechAttendance(mTechId, mDate);
                call.enqueue(new retrofit2.Callback<TechMonthlyAttendance>() {
                    @Override
                    public void onResponse(Call<TechMonthlyAttendance> call, Response<TechMonthlyAttendance> response) {

                        try {
                            if (response.code() == 200) {
                                TechMonthlyAttendance techMonthlyAttendance = response.body();
                                // A null result list shows an error toast and changes nothing
                                // else; an empty list clears the calendar's markers.
                                mTechAttend = techMonthlyAttendance.getResultData();
                                if (mTechAttend != null) {
                                    mEvents = new ArrayList<>();
                                    for (TechMonthlyAttendance.ResultData row : mTechAttend) {
                                        // Matching is case-insensitive against the present, absent
                                        // and idle strings looked up with an English Locale, so
                                        // the record text is compared in English whatever the
                                        // device language. A record matching none of them gets no
                                        // marker and no count.
                                        if (row.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.present, getContext()))) {
                                            FWLogger.logInfo(TAG, "Present");

                                            // Counts are added to the totals already held, not
                                            // reset here.
                                            presentCount += 1;
                                            String date = row.getDate();
                                            FWLogger.logInfo(TAG, date);
                                            Date d = null;
                                            try {
                                                // Record dates are expected as
                                                // yyyy-MM-dd'T'HH:mm:ss; the marker takes the parsed
                                                // instant as its calendar day.
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                d = simpleDateFormat.parse(date);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            FWLogger.logInfo(TAG, "calender");
                                            Calendar calendar2 = Calendar.getInstance();
                                            calendar2.setTime(d);

                                            mEvents.add(new EventDay(calendar2, R.drawable.marker_calendar_present));
                                            FWLogger.logInfo(TAG, "calender finish");

                                        } else if (row.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.absent, getContext()))) {
                                            FWLogger.logInfo(TAG, "Absent");
                                            absentCount += 1;
                                            String date = row.getDate();
                                            Date d = null;
                                            try {
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                d = simpleDateFormat.parse(date);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar calendar2 = Calendar.getInstance();
                                            calendar2.setTime(d);
                                            mEvents.add(new EventDay(calendar2, R.drawable.marker_calendar_absent));
                                        } else if (row.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.idle, getContext()))) {

                                            String date = row.getDate();
                                            FWLogger.logInfo(TAG, "Idle");

                                            Date d = null;
                                            try {
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                d = simpleDateFormat.parse(date);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            idleCount += 1;

                                            Calendar calendar2 = Calendar.getInstance();
                                            calendar2.setTime(d);


                                            mEvents.add(new EventDay(calendar2, R.drawable.marker_calendar_idle));
                                        }

                                    }
                                    FWLogger.logInfo(TAG, response.body().getMessage());


                                    Calendar calendar1 = Calendar.getInstance();
                                    // Calendar is lenient, so day -60 resolves to 61 days before
                                    // the first of the current month; with today as the maximum,
                                    // the calendar can only be paged back over that span.
                                    calendar1.set(Calendar.DAY_OF_MONTH, -60);
                                    Calendar calendar2 = Calendar.getInstance();

                                    FWLogger.logInfo(TAG, "Min Date : " + calendar1.getTime()
                                            + " Max Date : " + calendar2.getTime());
                                    try {
                                        mCalendarView.setMinimumDate(calendar1);
                                        mCalendarView.setMaximumDate(calendar2);
                                        mCalendarView.setEvents(mEvents);

                                    } catch (Exception e) {
                                        String msg = e.getMessage();
                                    }

                                    // Both read state filled by this response, so they have to run
                                    // after mTechAttend and the counts are updated.
                                    setTodaysCheckInCheckOut();
                                    setAttedanceCount();

                                } else {
                                    Toast.makeText(getActivity(), "Error Occurred", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (Exception e) {
                            String msg = e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<TechMonthlyAttendance> call, Throwable t) {
                        // A network failure only logs; the calendar keeps its previous markers and
                        // counts.
                        FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:");
            String msg = e.getMessage();
        }
    }

    /**
     * Rebuilds the activity's shared day list for the given month of cal and attaches a new
     * horizontal adapter. It changes cal: after the loop cal sits on the month's last day.
     */
    public void getDatesList(Calendar cal, int month, int day) {
        // Setting day 1 before the month prevents an overflow, since moving a calendar on day 31
        // into a 30-day month would roll into the next month. The day is then clamped to the
        // month's length, e.g. day 31 in a 28-day month becomes 28.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // max is the length of the month now held by cal, e.g. 30.
        int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        FWLogger.logInfo(TAG, "Max Days : " + max);
        // dd formats the day of the month, which is parsed back to an int for each row.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        // The old list is cleared and replaced by a new one and the adapter is recreated, so rows
        // from a previous month never mix with the new one.
        if (((HomeActivityNew) getActivity()).mDatesLists != null) {
            ((HomeActivityNew) getActivity()).mDatesLists.clear();
        }
        mDatesListAdapter = null;
        ((HomeActivityNew) getActivity()).mDatesLists = new ArrayList<>();

        for (int i = 0; i < max; i++) {
            DatesDto row = new DatesDto();
            cal.set(Calendar.DATE, i + 1);
            // For the month equal to the activity's currentMonth (compared with the one-based
            // month), only days up to today's value are listed: i is zero-based, so a
            // getCurrentDateOnly value of 10 admits i 0 to 10, days 1 to 11. Other months list
            // every day.
            if (mMonth + 1 == ((HomeActivityNew) getActivity()).currentMonth) {
                if (DateUtils.getCurrentDateOnly() >= i) {
                    row.setDate(Integer.parseInt(dateFormat.format(cal.getTime())));
                    // Day names use English abbreviations such as Mon whatever the device locale.
                    row.setDay(new SimpleDateFormat("EE", Locale.ENGLISH).format(cal.getTime()));
                    ((HomeActivityNew) getActivity()).mDatesLists.add(row);
                }
            } else {
                row.setDate(Integer.parseInt(dateFormat.format(cal.getTime())));
                row.setDay(new SimpleDateFormat("EE", Locale.ENGLISH).format(cal.getTime()));
                ((HomeActivityNew) getActivity()).mDatesLists.add(row);
            }
        }
        mLayoutManager = new LinearLayoutManager(getContext());

        // The manager created just above is replaced at once; the strip scrolls horizontally.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter also receives getCurrentDateOnly, and this fragment as click listener, so a
        // tapped day reaches onClick(View, int). The strip is then scrolled to the selected day at
        // position mSelectedDate - 1, because days start at 1.
        mDatesListAdapter = new DatesListAdapter(getContext(), ((HomeActivityNew) getActivity()).mDatesLists, DateUtils.getCurrentDateOnly());
        mDatesListAdapter.setClickListener(this);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setAdapter(mDatesListAdapter);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.scrollToPosition(((HomeActivityNew) getActivity()).mSelectedDate - 1);
        mDatesListAdapter.notifyDataSetChanged();

    }

    /**
     * Requests the admin's own attendance summary for the given date; the response is only logged
     * with its date and absent and present counts, and no view changes.
     */
    public void setGetDate(String mDate) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                Call<OwnDateAttendance> call = RetrofitClient.getInstance(getContext()).getMyApi().getAttendanceMonthlyForAdmin(SharedPrefManager.getInstance(getContext()).getUserId(), mDate);
                call.enqueue(new retrofit2.Callback<OwnDateAttendance>() {
                    @Override
                    public void onResponse(Call<OwnDateAttendance> call, Response<OwnDateAttendance> response) {

                        try {
                            if (response.code() == 200) {
                                OwnDateAttendance ownDateAttendance = response.body();
                                FWLogger.logInfo(TAG, ownDateAttendance.getResultData().getDate() + " absent" + ownDateAttendance.getResultData().getAbsentCount() + " present" + ownDateAttendance.getResultData().getPresentCount());
                            }
                        } catch (Exception e) {
                            String msg = e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<OwnDateAttendance> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForAdmin? API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());

            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForAdmin? API:");
            String msg = e.getMessage();

        }
    }

    /**
     * The task name, matched case-insensitively, chooses the type that Gson parses resultData
     * into; names matching no branch are ignored.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse result, String taskName) {
        if (taskName.equalsIgnoreCase("OwnDateAttendance")) {
            Gson gson = new Gson();
            OwnDateAttendance ownDateAttendance = gson.fromJson(result.resultData, OwnDateAttendance.class);
            FWLogger.logInfo(TAG, ownDateAttendance.getResultData().getDate() + " absent" + ownDateAttendance.getResultData().getAbsentCount() + " present" + ownDateAttendance.getResultData().getPresentCount());
        } else if (taskName.equalsIgnoreCase("UsersList")) {
            FWLogger.logInfo(TAG, "List added Successfully");
            Gson gson = new Gson();
            mUsersLists = new ArrayList<>();
            UsersList usersList = gson.fromJson(result.resultData, UsersList.class);
            // Stores the users, gives the list a vertical layout manager and sets up the search
            // box; the list's adapter is left as it was.
            mUsersLists = usersList.getResultData();

            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewTechList.setLayoutManager(mLayoutManager);
            setSearchFilter();
        } else if (taskName.equalsIgnoreCase("TechMonthlyAttendance")) {
            // Same processing as the response in getTechAttendance, drawing on the mCalendarView
            // stored by the last getTechAttendance call.
            Gson gson = new Gson();
            TechMonthlyAttendance techMonthlyAttendance = gson.fromJson(result.resultData, TechMonthlyAttendance.class);
            mTechAttend = techMonthlyAttendance.getResultData();
            if (mTechAttend != null) {
                mEvents = new ArrayList<>();
                for (TechMonthlyAttendance.ResultData row : mTechAttend) {
                    if (row.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.present, getContext()))) {
                        FWLogger.logInfo(TAG, "Present");

                        presentCount += 1;
                        String date = row.getDate();
                        FWLogger.logInfo(TAG, date);
                        Date d = null;
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            d = simpleDateFormat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        FWLogger.logInfo(TAG, "calender");
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(d);
                        mEvents.add(new EventDay(calendar2, R.drawable.marker_calendar_present));
                        FWLogger.logInfo(TAG, "calender finish");


                    } else if (row.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.absent, getContext()))) {
                        FWLogger.logInfo(TAG, "Absent");
                        this.absentCount += 1;
                        String date = row.getDate();
                        Date d = null;
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            d = simpleDateFormat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(d);
                        mEvents.add(new EventDay(calendar2, R.drawable.marker_calendar_absent));
                    } else if (row.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.idle, getContext()))) {

                        String date = row.getDate();
                        FWLogger.logInfo(TAG, "Idle");

                        Date d = null;
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            d = simpleDateFormat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        this.idleCount += 1;

                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(d);


                        mEvents.add(new EventDay(calendar2, R.drawable.marker_calendar_idle));
                    }

                }
                FWLogger.logInfo(TAG, techMonthlyAttendance.getMessage());


                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.DAY_OF_MONTH, -60);
                Calendar calendar2 = Calendar.getInstance();

                FWLogger.logInfo(TAG, "Min Date : " + calendar1.getTime()
                        + " Max Date : " + calendar2.getTime());
                try {
                    mCalendarView.setMinimumDate(calendar1);
                    mCalendarView.setMaximumDate(calendar2);
                    mCalendarView.setEvents(mEvents);

                } catch (Exception e) {
                    String msg = e.getMessage();
                }

                setTodaysCheckInCheckOut();
                setAttedanceCount();

            } else {
                Toast.makeText(getActivity(), "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        } else if (taskName.equalsIgnoreCase("TechWiseItemList")) {
            FWLogger.logInfo(TAG, "TECH WISE ITEM List added Successfully");
            Gson gson = new Gson();
            mTechWiseItemList = new ArrayList<>();
            TechWiseItemList itemList = gson.fromJson(result.resultData, TechWiseItemList.class);
            mTechWiseItemList = itemList.getResultData();
            try {
                List<Integer> qty = new ArrayList<>();


                // Sums the quantity of every row, e.g. rows with 3 and 4 give 7, and leaves
                // itemLabel on the last row's name. qty grows in step with i, so qty.get(i) is the
                // value just added.
                int totalqty = 0;
                for (int i = 0; i < mTechWiseItemList.size(); i++) {
                    itemLabel.setText(mTechWiseItemList.get(i).getName());


                    qty.add(mTechWiseItemList.get(i).getQuantity());
                    totalqty += qty.get(i);
                }
                labelTotalqty.setText(String.valueOf(totalqty));


            } catch (Exception e) {

                String msg = e.getMessage();

            }
            // The list and its adapter are set up even if summing failed; the adapter's clicks
            // arrive at onClick(View, int).
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewTechList.setLayoutManager(mLayoutManager);
            mItemInventoryAdapter = new ItemInventoryAdapter(getActivity(), mTechWiseItemList);
            mItemInventoryAdapter.setClickListener(this);
            mRecyclerViewTechList.setAdapter(mItemInventoryAdapter);
            setSearchFilter();
        }

    }


    /**
     * Writes the three counts into the dialog's labels; before a dialog binds them the labels are
     * null and the catch skips the update.
     */
    private void setAttedanceCount() {
        try {
            txtPresent.setText(String.valueOf(presentCount));
            txtAbsent.setText(String.valueOf(absentCount));
            txtIdle.setText(String.valueOf(idleCount));

        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    /**
     * Configures the search box: searchable info from the host activity's component, full width,
     * expanded but without focus so the keyboard stays down. Every keystroke and submit filters
     * mItemInventoryAdapter, which has to exist before text is entered.
     */
    private void setSearchFilter() {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mItemInventoryAdapter.getFilter().filter(query);
                // Returning false leaves SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mItemInventoryAdapter.getFilter().filter(newText);
                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();

                return false;
            }
        });
    }

    /**
     * Clicks from either adapter, told apart by view id: a day from the strip updates the
     * activity's selected day, rebuilds mDate and requests that date; any other view selects an
     * inventory row and zeroes the attendance counts before the next fetch.
     */
    @Override
    public void onClick(View v, int position) {
        if (v.getId() == R.id.edittext_search) {
            mSearchView.setIconified(false);
            mSearchView.setFocusable(true);
        }
        if (v.getId() == R.id.relative_date) {
            DatesDto row = ((HomeActivityNew) getActivity()).mDatesLists.get(position);
            ((HomeActivityNew) getActivity()).mSelectedDate = row.getDate();
            setDates();
            setGetDate(mDate);
        } else {
            mTechResultData = mItemInventoryAdapter.getItem(position);
            presentCount = 0;
            absentCount = 0;
            idleCount = 0;
        }
    }

    /**
     * Only the year and month are used, as the day spinner is hidden. Updates mMonth, mYear and
     * the label, then rebuilds the strip for the new month; mDate changes only when setDates runs
     * next, e.g. on a day tap.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mMonth = monthOfYear;
        mYear = year;
        currentMonthName = DateUtils.getMonthName(monthOfYear);

        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setText(currentMonthName + " " + mYear);


        // getDatesList sets month and day on the shared mCal but never its year, so the year is
        // set here first.
        mCal.set(Calendar.YEAR, mYear);
        getDatesList(mCal, mMonth, ((HomeActivityNew) getActivity()).mSelectedDate);

    }

    /**
     * The day strip and month label belong to the activity, so they are hidden when this view goes
     * away.
     */
    @Override
    public void onDestroyView() {
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.GONE);

        super.onDestroyView();
    }

    /**
     * Builds a bottom dialog for one technician: binds its views to the fragment's fields, starts
     * the attendance request, wires the page, day, call and close handlers and shows it. mFragment
     * has to be this fragment type and mContext a HomeActivityNew, as both are cast.
     */
    public void showTechAttendanceDialog(Context mContext, Fragment mFragment, UsersList.ResultData data) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps do nothing; only the close button dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_tech_attendance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnOk = (Button) dialog.findViewById(R.id.button_close);
        ImageView mImageView = (ImageView) dialog.findViewById(R.id.technician_image);
        TextView mName = (TextView) dialog.findViewById(R.id.technician_name);
        TextView mOccupation = (TextView) dialog.findViewById(R.id.technician_occupation);
        ImageView mCall = (ImageView) dialog.findViewById(R.id.imageView_call);

        // The dialog views are stored in fields before the request is made, because the response
        // callbacks write to these fields.
        CalendarView calendarView = dialog.findViewById(R.id.calendar_attendance);
        txtDate = (TextView) dialog.findViewById(R.id.txtDate);
        txtCheckIn = (TextView) dialog.findViewById(R.id.txtCheckIn);
        txtCheckOut = (TextView) dialog.findViewById(R.id.txtCheckOut);
        txtDayname = (TextView) dialog.findViewById(R.id.txtDayname);

        txtPresent = (TextView) dialog.findViewById(R.id.txtPresent);
        txtAbsent = (TextView) dialog.findViewById(R.id.txtAbsent);
        txtIdle = (TextView) dialog.findViewById(R.id.txtIdle);

        curvLayoutAbsent = (RelativeLayout) dialog.findViewById(R.id.curvLayoutAbsent);
        curvLayoutPresent = (RelativeLayout) dialog.findViewById(R.id.curvLayoutPresent);
        curvLayoutIdle = (RelativeLayout) dialog.findViewById(R.id.curvLayoutIdle);

        txtStatusAbsent = (TextView) dialog.findViewById(R.id.txtStatusAbsent);
        txtStatusPresent = (TextView) dialog.findViewById(R.id.txtStatusPresent);
        txtStatusIdle = (TextView) dialog.findViewById(R.id.txtStatusIdle);


        ((ItemInventoryDetailsEnhancedFragment) mFragment).getTechAttendance(data.getId(), calendarView);


        mName.setText(data.getFirstName() + " " + data.getLastName());
        mOccupation.setText(data.getRole());
        // The selection starts at the current month, zero-based here, unlike the one-based value
        // the page listeners store.
        mCalendar = Calendar.getInstance();
        int mCurrentYear = mCalendar.get(Calendar.YEAR);
        int mCurrentMonth = mCalendar.get(Calendar.MONTH);
        int mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mSelectMonth = mCurrentMonth;
        mSelectedYear = mCurrentYear;
        calendarView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mCalendar = Calendar.getInstance();
                int mCurrentYear = mCalendar.get(Calendar.YEAR);
                int mCurrentMonth = mCalendar.get(Calendar.MONTH);
                int mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                mSelectMonth = mCurrentMonth;
                mSelectedYear = mCurrentYear;
            }
        });
        // On each page change the counts are zeroed and mDate is rebuilt from the page shown: page
        // month index 0 becomes 1, so a January page with selected day 7 gives year-1-7. The
        // attendance for that month is then requested.
        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {

            @Override
            public void onChange() {
                mCalendar = Calendar.getInstance();
                int mCurrentYear = mCalendar.get(Calendar.YEAR);
                int mCurrentMonth = mCalendar.get(Calendar.MONTH);
                int mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                mSelectMonth = mCurrentMonth;
                mSelectedYear = mCurrentYear;

                presentCount = 0;
                absentCount = 0;
                idleCount = 0;

                Calendar pageDate = calendarView.getCurrentPageDate();
                mSelectMonth = pageDate.get(Calendar.MONTH) + 1;
                mSelectedYear = pageDate.get(Calendar.YEAR);
                // count alternates between 0 and 1 on every page change. Both page listeners share
                // it, so which branch runs depends on how many page changes happened before in
                // either direction; both branches request the page shown.
                if (count == 0) {
                    ((ItemInventoryDetailsEnhancedFragment) mFragment).mDate = mSelectedYear + "-" + mSelectMonth + "-" + ((HomeActivityNew) mContext).mSelectedDate;

                    ((ItemInventoryDetailsEnhancedFragment) mFragment).getTechAttendance(data.getId(), calendarView);
                    count++;
                } else if (count == 1) {
                    ((ItemInventoryDetailsEnhancedFragment) mFragment).mDate = mSelectedYear + "-" + mSelectMonth + "-" + ((HomeActivityNew) mContext).mSelectedDate;

                    ((ItemInventoryDetailsEnhancedFragment) mFragment).getTechAttendance(data.getId(), calendarView);
                    count = 0;
                }
            }


        });
        // Same steps as the previous-page listener, for moving forward.
        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                mCalendar = Calendar.getInstance();
                int mCurrentYear = mCalendar.get(Calendar.YEAR);
                int mCurrentMonth = mCalendar.get(Calendar.MONTH);
                int mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                mSelectMonth = mCurrentMonth;
                mSelectedYear = mCurrentYear;

                presentCount = 0;
                absentCount = 0;
                idleCount = 0;
                Calendar pageDate = calendarView.getCurrentPageDate();
                mSelectMonth = pageDate.get(Calendar.MONTH) + 1;
                mSelectedYear = pageDate.get(Calendar.YEAR);
                if (count == 0) {
                    ((ItemInventoryDetailsEnhancedFragment) mFragment).mDate = mSelectedYear + "-" + mSelectMonth + "-" + ((HomeActivityNew) mContext).mSelectedDate;
                    ((ItemInventoryDetailsEnhancedFragment) mFragment).getTechAttendance(data.getId(), calendarView);
                    count++;
                } else if (count == 1) {
                    ((ItemInventoryDetailsEnhancedFragment) mFragment).mDate = mSelectedYear + "-" + mSelectMonth + "-" + ((HomeActivityNew) mContext).mSelectedDate;
                    ((ItemInventoryDetailsEnhancedFragment) mFragment).getTechAttendance(data.getId(), calendarView);
                    count = 0;
                }

            }
        });
        // The photo load bypasses both caches; profile_icon is shown while loading and again on
        // error.
        Picasso.get().load(data.getPhoto()).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(mImageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                mImageView.setImageResource(R.drawable.profile_icon);
            }
        });
        // ACTION_DIAL opens the dialer with the number filled in, without placing a call; with no
        // number a toast says none is available.
        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getContactNo() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + data.getContactNo()));
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closing rebuilds mDate from mYear, mMonth and the selected day, replacing the value set
        // by page navigation.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ItemInventoryDetailsEnhancedFragment) mFragment).setDates();
                dialog.dismiss();
            }
        });
        // Shows the tapped day's status and times from mTechAttend, which holds only the last
        // fetched month.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {

                try {
                    // The day is rebuilt by parsing the calendar's toString text with the
                    // deprecated Date(String) constructor, then formatted as yyyy-MM-dd with
                    // T00:00:00 appended, the form the record dates take.
                    Date day = new Date(eventDay.getCalendar().getTime().toString());
                    String strDate = new SimpleDateFormat("yyyy-MM-dd").format(day);
                    System.out.println(strDate);
                    String dayKey = strDate + "T00:00:00";
                    if (mTechAttend.size() > 0) {
                        // an error while matching a record ends the search
                        for (int rec = 0; rec < mTechAttend.size(); rec++) {
                            // A record matches when its date text occurs inside dayKey, e.g. a
                            // record date equal to dayKey.
                            if (dayKey.contains(mTechAttend.get(rec).getDate())) {
                                try {
                                    // Type ids 2, 3 and 5 select the present, absent and idle
                                    // panels and show the record's attendance text there; other
                                    // ids leave the panels as they were.
                                    if (mTechAttend.get(rec).getAttendanceTypeId() == 2) {
                                        curvLayoutPresent.setVisibility(View.VISIBLE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.GONE);

                                        txtStatusPresent.setText(mTechAttend.get(rec).getAttendance());

                                    } else if (mTechAttend.get(rec).getAttendanceTypeId() == 3) {
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.VISIBLE);
                                        curvLayoutIdle.setVisibility(View.GONE);
                                        txtStatusAbsent.setText(mTechAttend.get(rec).getAttendance());
                                    } else if (mTechAttend.get(rec).getAttendanceTypeId() == 5) {
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.VISIBLE);
                                        txtStatusIdle.setText(mTechAttend.get(rec).getAttendance());
                                    }
                                    // Without a check-in the tapped date and -NA- are shown. With
                                    // one, the text before T is the date and the part after T, cut
                                    // at the first dot, is the time: hh:mm:ss.fff gives hh:mm:ss.
                                    if (mTechAttend.get(rec).getCheckIn() == null) {
                                        txtDate.setText(strDate);
                                        txtCheckIn.setText("-NA-");
                                        txtDayname.setText(String.valueOf(DateFormat.format("EEEE", day)));
                                    } else {
                                        txtDate.setText(mTechAttend.get(rec).getCheckIn().split("T")[0]);
                                        String time[] = mTechAttend.get(rec).getCheckIn().split("T")[1].split("[.]", 0);
                                        txtCheckIn.setText(time[0]);
                                        txtDayname.setText(String.valueOf(DateFormat.format("EEEE", day)));
                                    }
                                    // A check-out, when present, also overwrites the date with the
                                    // check-out's date part.
                                    if (mTechAttend.get(rec).getCheckOut() == null) {
                                        txtCheckOut.setText("-NA-   ");
                                    } else {
                                        txtDate.setText(mTechAttend.get(rec).getCheckOut().split("T")[0]);
                                        String time[] = mTechAttend.get(rec).getCheckOut().split("T")[1].split("[.]", 0);
                                        txtCheckOut.setText(time[0]);
                                        txtDayname.setText(String.valueOf(DateFormat.format("EEEE", day)));
                                    }
                                } catch (Exception e) {
                                    String msg = e.getMessage();
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same matching and display as the day click, for today's date; called after each attendance
     * response so the dialog opens on today's details. Unlike the day click, a missing check-in
     * shows -NA- as the date and leaves the day name unchanged.
     */
    private void setTodaysCheckInCheckOut() {
        try {

            Date day = new Date();
            String strDate = new SimpleDateFormat("yyyy-MM-dd").format(day);
            strDate = strDate + "T00:00:00";
            // An empty list shows nothing; a null list throws and the outer catch ends the method.
            if (mTechAttend.size() > 0) {
                // an error while matching a record ends the search
                for (int rec = 0; rec < mTechAttend.size(); rec++) {
                    if (strDate.contains(mTechAttend.get(rec).getDate())) {
                        try {
                            if (mTechAttend.get(rec).getAttendanceTypeId() == 2) {
                                curvLayoutPresent.setVisibility(View.VISIBLE);
                                curvLayoutAbsent.setVisibility(View.GONE);
                                curvLayoutIdle.setVisibility(View.GONE);

                                txtStatusPresent.setText(mTechAttend.get(rec).getAttendance());

                            } else if (mTechAttend.get(rec).getAttendanceTypeId() == 3) {
                                curvLayoutPresent.setVisibility(View.GONE);
                                curvLayoutAbsent.setVisibility(View.VISIBLE);
                                curvLayoutIdle.setVisibility(View.GONE);
                                txtStatusAbsent.setText(mTechAttend.get(rec).getAttendance());
                            } else if (mTechAttend.get(rec).getAttendanceTypeId() == 5) {
                                curvLayoutPresent.setVisibility(View.GONE);
                                curvLayoutAbsent.setVisibility(View.GONE);
                                curvLayoutIdle.setVisibility(View.VISIBLE);
                                txtStatusIdle.setText(mTechAttend.get(rec).getAttendance());
                            }
                            if (mTechAttend.get(rec).getCheckIn() == null) {
                                txtDate.setText("-NA-");
                                txtCheckIn.setText("-NA-");
                            } else {
                                txtDate.setText(mTechAttend.get(rec).getCheckIn().split("T")[0]);
                                String time[] = mTechAttend.get(rec).getCheckIn().split("T")[1].split("[.]", 0);
                                txtCheckIn.setText(time[0]);
                                txtDayname.setText(String.valueOf(DateFormat.format("EEEE", day)));
                            }
                            if (mTechAttend.get(rec).getCheckOut() == null) {
                                txtCheckOut.setText("-NA-");
                            } else {
                                txtDate.setText(mTechAttend.get(rec).getCheckOut().split("T")[0]);
                                String time[] = mTechAttend.get(rec).getCheckOut().split("T")[1].split("[.]", 0);
                                txtCheckOut.setText(time[0]);
                                txtDayname.setText(String.valueOf(DateFormat.format("EEEE", day)));
                            }
                        } catch (Exception e) {
                            String msg = e.getMessage();
                        }
                    }
                }

            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }

    }

    /**
     * The root view has to be focusable in touch mode and hold focus to receive key events; back
     * then switches the host to the home tab and is consumed, so the default back handling does
     * not run.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();

        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    FWLogger.logInfo(TAG, "setOnKeyListener()");

                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_home);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The search view registers this listener, but its clicks do nothing here.
     */
    @Override
    public void onClick(View v) {

    }
}
