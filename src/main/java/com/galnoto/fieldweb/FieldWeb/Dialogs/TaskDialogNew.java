package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.CountDownTimer;
import android.widget.AutoCompleteTextView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.StateCity.CityDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.Util.FWLogger;
import com.google.android.libraries.places.api.model.Place;
import com.google.maps.GeoApiContext;
import java.util.ArrayList;
import java.util.List;

public class TaskDialogNew extends Activity
        implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener,
        AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {
    /**
     * Holds the shared instance handed out by getInstance(); it stays null until the first call.
     */
    private static TaskDialogNew mTaskDialog = null;
    public List<ItemsList.ResultData> mItemsLists = null;
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    public List<StateDTO.ResultData> mStateList = null;
    public List<CityDTO.ResultData> mCityList = null;

    public static ImageView photo1, photo2, photo3, mImageViewBeforeTask, mImageViewBeforeTask2, mImageViewBeforeTask3;

    private DatabaseHandler databaseHandler;

    Context mContext;
    AddItemsAdapter addItemsAdapter;
    AddTechItemsAdapter addTechItemsAdapter;
    ReassignAddItemsAdapter reassignAddItemsAdapter;
    AddItemsEditAdapter addItemsEditAdapter, addItemRejectedAdpter;
    private String speedStatus = "";
    private String totalDistance, totalDuration;
    private boolean isDataMismatch = false;
    private static GeoApiContext geoApiContext;
    private ImageView rejImg1, rejImg2, rejImg3;
    private String mEncodedBaseString1 = null, mEncodedBaseString2 = null, mEncodedBaseString3 = null,
            imageFileName1 = "", imageFileName2 = "", imageFileName3 = "",
            mRejBaseStringImg1 = "", mRejBaseStringImg2 = "", mRejBaseStringImg3 = "";

    /**
     * Starts empty rather than null, so it can be added to without a null check.
     */
    private ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls> imageDtlsArry = new ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls>();

    private LinearLayoutManager mLayoutManager;
    ImageView recAudio, recAudioPlay, recAudioStop;
    /**
     * Holds the raw samples while recording; the final file takes the .wav extension below.
     */
    private static final String AUDIO_RECORDER_TEMP_FILE = "record_temp.raw";
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
    private static final String AUDIO_RECORDER_FILE_EXT_WAV = ".wav";
    /**
     * Sample rate, channel layout and encoding all describe the same recording, so changing one
     * changes the data size per second.
     */
    private static final int RECORDER_SAMPLERATE = 44100;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_STEREO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Must stay in step with ENCODING_PCM_16BIT. At these settings raw audio runs 44100 × 2
     * channels × 16/8 bytes = 176,400 bytes per second.
     */
    private static final int RECORDER_BPP = 16;

    AutoCompleteTextView mAutoCompleteCustName;
    EditText mEditTextCustNumber;
    public ArrayList<String> mItemsNameList;
    Chronometer chronometer, editChronometer;
    ImageView editRecAudio, editRecAudioStop, editRecAudioPlay;
    CounterForChronometer chronometerTimer;
    CounterForEditChronometer editChronometerTimer;
    private String mName, mNumber;
    int selectedFSRID = 0, CustDetailsID = 0;
    private int assignedUserId;
    private String assignedUserFirstName;
    private int assignedTaskTagId;
    private String assignedTaskTagName;
    String mTempLocName = "", mEditAudio = "";
    double mTempLat = 0, mTempLong = 0;
    Place mTempPlace = null;
    private int itemId, itemQty;
    private int locationID;
    public final String TAG = "TaskDialogNew";
    CustomerList.ResultData customerObj = null;
    private int customerDetailsID;
    private AudioRecord recorder = null;
    private int bufferSize = 0;
    private int quoteId = 0, fsrId = 0;
    private Thread recordingThread = null;
    private boolean isRecording = false;
    String audioData = "";
    String recFilePath = "";
    String audioFilePath = "";
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray = new ArrayList<>();
    ArrayList<TasksList.MultipleItemAssigned> reassignMultiItemList = new ArrayList<>();
    private List<CustomerList.ResultData> tempCustomerList = new ArrayList<>();
    String tlat;
    String tlong;
    protected double mFieldLat = 0.0;
    protected double mFieldLong = 0.0;
    protected double mTechLat = 0.0;
    protected double mTechLong = 0.0;

    private TaskDialogNew() {}


    /**
     * Creates the one shared instance on the first call and returns that same object on every
     * later call. The private constructor keeps other classes from creating their own.
     */
    public static TaskDialogNew getInstance() {
        if (mTaskDialog == null) {
            mTaskDialog = new TaskDialogNew();
        }
        return mTaskDialog;
    }

    // Limits the length of an audio recording in the task dialog and resets the record controls when it runs out
    public class CounterForChronometer extends CountDownTimer
    {
        /**
         * millisInFuture caps the recording length. countDownInterval only sets how often onTick
         * runs.
         */
        public CounterForChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
            // Recording is stopped before the buttons change, so Play only becomes usable once
            // capture has ended.
            stopRecording();
            chronometer.stop();
            recAudio.setEnabled(true);
            recAudio.setAlpha(1.0f);
            recAudioStop.setEnabled(false);
            // An alpha of 0.5 marks a disabled control, and 1.0 marks an enabled one.
            recAudioStop.setAlpha(0.5f);
            recAudioPlay.setEnabled(true);
            recAudioPlay.setAlpha(1.0f);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 2500 ms remaining is logged as 2.
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }
    }

}
