package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.StateCityAdapter.CityAdapter;
import com.galnoto.fieldweb.Adapter.StateCityAdapter.StateAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.StateCity.CityDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.DTO.TeleCMI.Connect;
import com.galnoto.fieldweb.DTO.TeleCMI.Pcmo;
import com.galnoto.fieldweb.DTO.TeleCMI.TeleCMICall;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that hosts the task dialog helpers: it receives item-post callbacks from several
 * adapters, fills state, city and item lists from the API, and runs the recording countdowns.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {

    public final String TAG;

    /**
     * Context of current class
     */
    Context mContext;

    Chronometer chronometer;
    Chronometer editChronometer;
    ImageView editRecAudio;
    ImageView editRecAudioPlay;
    ImageView editRecAudioStop;
    ImageView recAudio;
    ImageView recAudioPlay;
    ImageView recAudioStop;

    /**
     * Hold the last route found by getKMBetweenTwoLocation; they are not cleared between calls, so
     * a failed lookup leaves the previous values in place.
     */
    private String totalDistance, totalDuration;

    public List<ItemsList.ResultData> mLargeItemsLists = null;


    /**
     * List of states
     */
    public List<StateDTO.ResultData> mStateList = null;
    /**
     * List of cities
     */
    public List<CityDTO.ResultData> mCityList = null;


    /**
     * Builds a single TeleCMI call request and hands it to HomeActivityNew.postData; any failure,
     * including a context that is not a HomeActivityNew, is swallowed by the catch.
     */
    private void TelCMI(Activity context, String mTech_Mobile) {
        try {

            String mMobile = SharedPrefManager.getInstance(context).getMOBILE_OR_EMAIL();
            List<TeleCMICall> telCMIList = new ArrayList<>();
            ArrayList<Pcmo> pcmoList = new ArrayList<>();
            ArrayList<Connect> connectList = new ArrayList<>();

            TeleCMICall telCMI = new TeleCMICall();
            telCMI.setAppid(0);
            telCMI.setSecret("YOUR_TELECMI_SECRET");
            telCMI.setFrom(Long.valueOf("910000000000"));
            // The "91" prefix is joined as text before parsing, e.g. "9876543210" becomes
            // 919876543210; a null or non-digit mobile makes Long.valueOf throw and the call is
            // never posted.
            telCMI.setTo(Long.valueOf("91" + mMobile));

            Pcmo ppcmo = new Pcmo();
            ppcmo.setAction("record");

            Pcmo pcmo1 = new Pcmo();
            pcmo1.setAction("bridge");
            pcmo1.setDuration(100);
            pcmo1.setTimeout(20);
            pcmo1.setFrom(Long.valueOf("910000000000"));
            pcmo1.setLoop(2);

            // The list is attached while still empty and filled further down, so the request sees
            // both actions only if the setter keeps this same list.
            telCMI.setPcmo(pcmoList);

            Connect conn1 = new Connect();
            conn1.setType("pstn");
            conn1.setNumber(Long.valueOf("91" + mTech_Mobile));
            connectList.add(conn1);

            pcmo1.setConnect(connectList);

            // The record action is added before the bridge action, so it comes first in the list.
            pcmoList.add(ppcmo);
            pcmoList.add(pcmo1);

            telCMIList.add(telCMI);

            ((HomeActivityNew) context).postData(telCMIList);


        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Overwritten with a fresh context on every distance lookup; only the latest one is kept.
     */
    private static com.google.maps.GeoApiContext geoApiContext;

    /**
     * Returns the distance text of the first leg of the first route, or whatever totalDistance
     * held before if the lookup fails.
     */
    public String getKMBetweenTwoLocation(final Context context, final LatLng source, final LatLng destination) {
        GeoApiContext context1 = new GeoApiContext.Builder()
                .apiKey(context.getResources().getString(R.string.direction_api_key))
                .build();
        geoApiContext = context1;
        final DirectionsApiRequest directions = DirectionsApi.getDirections(context1, source.latitude + "," + source.longitude, destination.latitude + "," + destination.longitude);
        try {
            // await() runs the request synchronously and blocks the caller, so this method must
            // run off the main thread.
            DirectionsResult result = directions.await();
            if (result.routes != null && result.routes.length > 0) {
                DirectionsRoute route = result.routes[0];
                if (route.legs != null) {
                    // An empty legs array throws here and is caught below, leaving the fields
                    // unchanged.
                    totalDistance = String.valueOf(route.legs[0].distance);
                    totalDuration = String.valueOf(route.legs[0].duration);
                    // Splitting on the first space keeps only the number, e.g. "12.3 km" logs
                    // "12.3".
                    FWLogger.logInfo(TAG, "Distance : " + totalDistance.split(" ")[0] + "  Duration : " + totalDuration);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalDistance;
    }

    /**
     * Loads items that match the typed text and then attaches the given adapter; fails silently
     * when mContext is not an AppCompatActivity.
     */
    public void getLargeItemList(String activateEditText, ListView mListView_item, ArrayAdapter arrayAdapter1) {
        try {
            AppCompatActivity activity = (AppCompatActivity) mContext;
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                int userId = SharedPrefManager.getInstance(activity).getUserId();
                RetrofitClient.getInstance(activity).getMyApi().getItemListLarge(userId, activateEditText).enqueue(new Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                        try {
                            // Retrofit delivers this callback on the main thread, so the adapter
                            // can be set directly; a null body throws and is swallowed.
                            if (response.code() == 200) {
                                ItemsList obj_itemsList = response.body();
                                mLargeItemsLists = new ArrayList<>();
                                mLargeItemsLists = obj_itemsList.getResultData();
                                mListView_item.setAdapter(arrayAdapter1);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    // Network failures are ignored, so the list keeps its earlier contents.
                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * This method is used to get list of states
     */
    public void getStateList(Activity context, Context mContext, AutoCompleteTextView autoCompTextState, AutoCompleteTextView autoCompTextCity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(context)) {
                RetrofitClient.getInstance(context).getMyApi().getStateList().enqueue(new Callback<StateDTO>() {
                    @Override
                    public void onResponse(Call<StateDTO> call, Response<StateDTO> response) {
                        try {
                            if (response.code() == 200) {
                                StateDTO getStates = response.body();
                                // Both the HTTP status and the code in the body must be "200"
                                // before the list is replaced.
                                if (getStates != null && getStates.getCode().equalsIgnoreCase("200")) {
                                    mStateList = getStates.getResultData();
                                    StateAdapter adapter = new StateAdapter(mContext, R.layout.state_name, mStateList);

                                    // Posts the adapter to this activity's UI thread, not to the
                                    // context passed in.
                                    runOnUiThread(() -> {
                                        autoCompTextState.setAdapter(adapter);
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<StateDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Getstates API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(context);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Getstates API:");
            e.getMessage();
        }
    }

    /**
     * This method is used to get list of cities
     */
    public void getCityList(Activity context, Context mContext, int mState_id, AutoCompleteTextView autoCompTextCity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(context)) {
                Api retrofitAPI = RetrofitClient.getInstance(context).getMyApi();
                String token = SharedPrefManager.getInstance(mContext).getUserToken();
                retrofitAPI.getCityList(mState_id, "Bearer " + token).enqueue(new Callback<CityDTO>() {
                    @Override
                    public void onResponse(Call<CityDTO> call, Response<CityDTO> response) {
                        try {
                            if (response.code() == 200) {
                                CityDTO obj_cities = response.body();
                                if (obj_cities != null && obj_cities.getCode().equalsIgnoreCase("200")) {
                                    mCityList = obj_cities.getResultData();
                                    CityAdapter adapter = new CityAdapter(mContext, R.layout.state_name, mCityList);

                                    runOnUiThread(() -> {
                                        autoCompTextCity.setAdapter(adapter);
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CityDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetCities API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(context);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetCities API:");
            e.getMessage();
        }
    }

    /**
     * <p>Stops the recording and resets the recording controls when the timer runs out</p>
     */
    public class CounterForChronometer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CounterForChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, e.g. 4999 ms left logs 4.
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
            // Recording is stopped first, then record and play are re-enabled and stop is disabled
            // and dimmed to half alpha.
            stopRecording();
            chronometer.stop();
            recAudio.setEnabled(true);
            recAudio.setAlpha(1.0f);
            recAudioStop.setEnabled(false);
            recAudioStop.setAlpha(0.5f);
            recAudioPlay.setEnabled(true);
            recAudioPlay.setAlpha(1.0f);
        }
    }


    /**
     * <p>Stops the recording and resets the edit recording controls when the timer runs out</p>
     */
    public class CounterForEditChronometer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CounterForEditChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
            // Recording is stopped first, then the edit controls are reset the same way as in
            // CounterForChronometer.
            stopRecording();
            editChronometer.stop();
            editRecAudio.setEnabled(true);
            editRecAudio.setAlpha(1.0f);
            editRecAudioStop.setEnabled(false);
            editRecAudioStop.setAlpha(0.5f);
            editRecAudioPlay.setEnabled(true);
            editRecAudioPlay.setAlpha(1.0f);
        }
    }
}
