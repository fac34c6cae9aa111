/*
 * onCreateView hides the host's headers, wires the date field, type spinner and search box, then
 * requests the type names and the list at once. getAMCList sends the user id, the date field's
 * text and mAMCTypeId, and each reply either installs a fresh AMCListAdapter or, on any empty or
 * failed result, sets the adapter to null and shows the no-result image. The search filters that
 * current adapter only, and onClick reads its row from it before handing both ids to
 * CRM_AMCDetailsFragment.
 */
package com.galnoto.fieldweb.FieldWeb.AMC;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AMCListAdapter;
import com.galnoto.fieldweb.DTO.AMC.AMCList;
import com.galnoto.fieldweb.DTO.AMC.AMCTypeList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The owner's AMC services for the month of the chosen date, narrowed by AMC type (0 is all
 * types) and searchable by AMC or customer name. A row opens the AMC's details.
 */
public class AMCListFragment extends Fragment implements RecyclerTouchListener {

    /**
     * Prefix for every log line this class writes.
     */
    protected static String TAG = "AMCListFragment";
    private View mRootView;
    private RecyclerView mRecyclerView;
    private ImageView mNoResultImg;
    private SearchView mSearchView;
    private Spinner mSpinnerAMCType;
    private EditText mEditTextDate;
    private AMCListAdapter mAMCListAdapter;
    /**
     * Filled by getAMCTypes; spinner position p above 0 maps to index p - 1, so position 3 reads
     * element 2.
     */
    private List<AMCTypeList.ResultData> mAMCTypeList = new ArrayList<>();
    /**
     * Last type id sent to the server, 0 for all types; the spinner listener compares against it
     * to skip redundant reloads.
     */
    private int mAMCTypeId = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment manager attaches the view; the casts below
        // tie this screen to a HomeActivityNew host, and any other host throws ClassCastException.
        mRootView = inflater.inflate(R.layout.amc_list_fragment, container, false);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        mRecyclerView = mRootView.findViewById(R.id.recycler_amc_list);
        mNoResultImg = mRootView.findViewById(R.id.noResultImg);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        mSpinnerAMCType = mRootView.findViewById(R.id.spin_amc_list_type);
        mEditTextDate = mRootView.findViewById(R.id.edittext_amc_date);
        Button addAMC = mRootView.findViewById(R.id.plus_amc);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Today's date is written before the TextWatcher is attached, so it starts no request; the
        // first load is the explicit call at the end of this method.
        mEditTextDate.setText(DateUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        // The picker writes the new date into the field; the list follows on the next change.
        mEditTextDate.setOnClickListener(v -> DateUtils.datePickerToAcceptBackMonth(getActivity(), mEditTextDate));
        mEditTextDate.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Any change to the field, from the picker or typed, sends a fresh request using
                // the text as it now stands.
                getAMCList();
            }
        });
        // The "+" starts HomeActivityNew's AMC chain, which opens the add form once the
        // occurrence and reminder lists are loaded.
        addAMC.setOnClickListener(v -> ((HomeActivityNew) getActivity()).serviceOccurrenceTask());
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs the same filter as typing.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first list arrives, or after an empty one, there is nothing to
                // filter; the query is applied later when a list loads.
                if (mAMCListAdapter != null) {
                    mAMCListAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        mSpinnerAMCType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "All"; the others follow mAMCTypeList.
                int typeId = position == 0 ? 0 : mAMCTypeList.get(position - 1).getAMCTypeId();
                // Equal ids mean nothing changed, e.g. position 0 while mAMCTypeId is still 0, so
                // no duplicate request goes out.
                if (typeId != mAMCTypeId) {
                    mAMCTypeId = typeId;
                    getAMCList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both requests run in parallel and may answer in either order; the list does not wait for
        // the types because mAMCTypeId starts at 0.
        getAMCTypes();
        getAMCList();
        return mRootView;
    }

    private void getAMCTypes() {
        try {
            // Without a network this returns silently and the spinner stays without entries; the
            // no-connection dialog comes only from getAMCList.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                RetrofitClient.getInstance(getContext()).getMyApi().getAMCTypes().enqueue(new Callback<AMCTypeList>() {
                    @Override
                    public void onResponse(@NonNull Call<AMCTypeList> call, @NonNull Response<AMCTypeList> response) {
                        try {
                            AMCTypeList amcTypeList = response.body();
                            // Any other outcome leaves the spinner as it was.
                            if (response.code() == 200 && amcTypeList != null && amcTypeList.getResultData() != null) {
                                mAMCTypeList = amcTypeList.getResultData();
                                List<String> names = new ArrayList<>();
                                // All goes first, shifting each type one position down from its
                                // index in mAMCTypeList.
                                names.add("All");
                                for (AMCTypeList.ResultData type : mAMCTypeList) {
                                    names.add(type.getAMCTypeName());
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                mSpinnerAMCType.setAdapter(adapter);
                            }
                        } catch (Exception e) {
                            FWLogger.logInfo(TAG, "Exception in GetAMCType API:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AMCTypeList> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAMCType API:");
                    }
                });
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAMCType API:" + e.getMessage());
        }
    }

    private void getAMCList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                // The date is the field's raw text, yyyy-MM-dd when first set, and an mAMCTypeId
                // of 0 asks for all types.
                RetrofitClient.getInstance(getContext()).getMyApi()
                        .getAMCList(userId, mEditTextDate.getText().toString(), mAMCTypeId)
                        .enqueue(new Callback<AMCList>() {
                            @Override
                            public void onResponse(@NonNull Call<AMCList> call, @NonNull Response<AMCList> response) {
                                try {
                                    AMCList amcList = response.body();
                                    // Success needs HTTP 200, a body, a Code of 200 in any case
                                    // and at least one row; anything short of that counts as no
                                    // result.
                                    if (response.code() == 200 && amcList != null && amcList.getCode().equalsIgnoreCase("200")
                                            && amcList.getResultData() != null && amcList.getResultData().size() > 0) {
                                        // A new adapter per load, given this fragment as its touch
                                        // listener so row taps reach onClick.
                                        mAMCListAdapter = new AMCListAdapter(getActivity(), amcList.getResultData(), AMCListFragment.this);
                                        mRecyclerView.setAdapter(mAMCListAdapter);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        mNoResultImg.setVisibility(View.GONE);
                                        // A query typed before the reload applies to the new rows too.
                                        mAMCListAdapter.getFilter().filter(mSearchView.getQuery());
                                    } else {
                                        // Cleared so the search box stops filtering rows that are
                                        // no longer shown.
                                        mAMCListAdapter = null;
                                        mRecyclerView.setVisibility(View.GONE);
                                        mNoResultImg.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    FWLogger.logInfo(TAG, "Exception in AMCDashboardDetailsWebV2 API:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<AMCList> call, @NonNull Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in AMCDashboardDetailsWebV2 API:");
                                // A network failure looks the same to the user as an empty result.
                                mAMCListAdapter = null;
                                mRecyclerView.setVisibility(View.GONE);
                                mNoResultImg.setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AMCDashboardDetailsWebV2 API:" + e.getMessage());
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Reads through the adapter installed by the latest successful load.
        AMCList.ResultData amc = mAMCListAdapter.getItem(position);
        CRM_AMCDetailsFragment fragment = new CRM_AMCDetailsFragment();
        Bundle args = new Bundle();
        // These keys must match what CRM_AMCDetailsFragment reads from its arguments, or it falls
        // back to ids of 0.
        args.putInt("AMCsId", amc.getAMCsId());
        args.putInt("AMCServiceDetailsId", amc.getAMCServiceDetailsId());
        fragment.setArguments(args);
        // Added to the back stack so Back, or a successful delete on the details screen, returns
        // here; the list view is then rebuilt, and its onCreateView resets the date to today and
        // loads the list again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
    }
}
