package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.DTO.Task.OnHoldTaskDetails;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskRequestItems_FW;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.WriteWaveFileHeader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener ,AddTechItemsAdapter.MultipleMaterialPostListener{

    Context mContext;

    /**
     * A null slot means no photo for it. Submitting needs at least one non-null slot, and the
     * slots are cleared only after a successful on-hold post.
     */
    private String mEncodedBaseString1 = null;
    private String mEncodedBaseString2 = null;
    private String mEncodedBaseString3 = null;

    public final String TAG;

    /**
     * These are static and are reassigned every time onHoldDialog runs, so the setonHoldTaskPhoto
     * methods always draw into the most recently opened dialog.
     */
    public static ImageView photo1;
    public static ImageView photo2;
    public static ImageView photo3;

    String recFilePath;
    String audioFilePath;
    String audioData;

    private AudioRecord recorder;
    private Thread recordingThread;
    private boolean isRecording;
    private int bufferSize;

    ArrayList<TasksList.MultipleItemAssigned> reassignMultiItemList;

    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;

    /**
     * Each call replaces the stored list rather than adding to it.
     */
    @Override
    public void onMultipleMaterialPost(ArrayList<AddTask.MultipleItemAssigned> finalPostArray) {
        this.finalPostArray = finalPostArray;
    }

    @Override
    public void onReassignItemPostListener(ArrayList<TasksList.MultipleItemAssigned> reassignMultiItemList) {
        this.reassignMultiItemList = reassignMultiItemList;
    }

    /**
     * Builds the bottom-anchored on-hold dialog. It cannot be cancelled by tapping outside, so it
     * closes only through its buttons. Submitting needs a non-empty note (whitespace counts as
     * text) and at least one photo.
     */
    public void onHoldDialog(final Activity context, final Fragment fragment, final TasksList.ResultData mTaskListResultData, final FragmentManager fragmentManagerr) {

        final FWDialog onHoldDialog = new FWDialog(context, R.style.DialogSlideAnim);
        onHoldDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        onHoldDialog.setCancelable(false);
        onHoldDialog.setContentView(R.layout.dialog_on_hold);

        onHoldDialog.getWindow().setGravity(Gravity.BOTTOM);

        final Button updateStatus_onhold = (Button) onHoldDialog.findViewById(R.id.button_onhold);
        final ImageView button_cancel = (ImageView) onHoldDialog.findViewById(R.id.button_cancel);
        final Button btnReqItemfromTask = (Button) onHoldDialog.findViewById(R.id.btnReqItemfromTask);

        photo1 = (ImageView) onHoldDialog.findViewById(R.id.imageview_photo1);
        photo2 = (ImageView) onHoldDialog.findViewById(R.id.imageview_photo2);
        photo3 = (ImageView) onHoldDialog.findViewById(R.id.imageview_photo3);

        final EditText edtOnHoldNote = (EditText) onHoldDialog.findViewById(R.id.edittext_onhold_note);

        updateStatus_onhold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String OnHoldNote = edtOnHoldNote.getText().toString();

                if (OnHoldNote.isEmpty()) {
                    edtOnHoldNote.setError("Please Enter the Reason!!");
                } else if (mEncodedBaseString1 == null && mEncodedBaseString2 == null && mEncodedBaseString3 == null) {
                    CommonFunction.showFailureMsg("At Least One Image is Mandatory to put task on hold !! ", context);
                } else {
                    updateTask(context, mTaskListResultData, OnHoldNote);

                    // The dialog closes as soon as the request is queued, without waiting for the
                    // server response.
                    onHoldDialog.dismiss();
                }
            }
        });

        btnReqItemfromTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onHoldDialog.dismiss();

                    FragmentTransaction fragmentTransaction = fragmentManagerr.beginTransaction();

                    TaskRequestItems_FW taskRequestItems_fw = new TaskRequestItems_FW();

                    Bundle bundle = new Bundle();
                    bundle.putString("FRM_TSK_COUNTER_ON_HOLD", "COUNTER_STRIKE_ONHOLD");
                    bundle.putInt("TASK_ID", mTaskListResultData.getId());
                    bundle.putSerializable("TASK", mTaskListResultData);

                    taskRequestItems_fw.setArguments(bundle);

                    // add rather than replace, with a back-stack entry, so Back returns to the
                    // fragment underneath.
                    fragmentTransaction.add(R.id.home_fragment_container, taskRequestItems_fw, "ADD_FOC_FRAGMENT_TAG");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHoldDialog.dismiss();
            }
        });

        photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned flag is not checked; the picker opens straight after the check. The
                // context must be a HomeActivityNew or the cast throws.
                checkCameraPermission(context);
                ((HomeActivityNew) context).pickImage("fromOnHold_1");
            }
        });

        photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermission(context);
                ((HomeActivityNew) context).pickImage("fromOnHold_2");
            }
        });

        photo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermission(context);
                ((HomeActivityNew) context).pickImage("fromOnHold_3");
            }
        });

        onHoldDialog.show();
    }

    /**
     * Clearing the background hides the placeholder behind the chosen image. If encoding throws,
     * the slot keeps its previous value and the image is not updated.
     */
    public void setonHoldTaskPhoto_1(Bitmap CurrentBitmap) {
        try {
            photo1.setBackground(null);

            mEncodedBaseString1 = ImageUtils.ConvertBitmapToString(CurrentBitmap);
            FWLogger.logInfo(TAG, "OnHoldTask_Base64 : " + mEncodedBaseString1);

            photo1.setImageBitmap(CurrentBitmap);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void setonHoldTaskPhoto_2(Bitmap CurrentBitmap) {
        try {
            photo2.setBackground(null);

            mEncodedBaseString2 = ImageUtils.ConvertBitmapToString(CurrentBitmap);
            FWLogger.logInfo(TAG, "OnHoldTask_Base64 : " + mEncodedBaseString2);

            photo2.setImageBitmap(CurrentBitmap);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void setonHoldTaskPhoto_3(Bitmap CurrentBitmap) {
        try {
            photo3.setBackground(null);

            mEncodedBaseString3 = ImageUtils.ConvertBitmapToString(CurrentBitmap);
            FWLogger.logInfo(TAG, "OnHoldTask_Base64 : " + mEncodedBaseString3);

            photo3.setImageBitmap(CurrentBitmap);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns true if any listed permission is already granted. On API 33 and above one of the
     * three media permissions is enough, and otherwise camera or external-storage write is enough.
     * Missing permissions are requested with request code 1 on this activity, not on the passed
     * context.
     */
    private boolean checkCameraPermission(Activity context) {
        boolean isCameraPermissionGiven = false;

        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.TIRAMISU) {
                int readImage_result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO);
                int readdImage_result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
                int readVideo_result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO);

                if (readImage_result == PackageManager.PERMISSION_GRANTED || readdImage_result == PackageManager.PERMISSION_GRANTED || readVideo_result == PackageManager.PERMISSION_GRANTED) {
                    isCameraPermissionGiven = true;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 1);
                }
            }

            int camera_Image_result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int External_Storage_result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (camera_Image_result == PackageManager.PERMISSION_GRANTED || External_Storage_result == PackageManager.PERMISSION_GRANTED) {
                isCameraPermissionGiven = true;
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return isCameraPermissionGiven;
    }

    /**
     * Checks run in order: internet, then permissions, then GPS. Only the first failing check
     * prompts the user. It returns true only when all pass, and in that case the location service
     * has already been started.
     */
    private boolean verifyGPSAndInternetAndPermission(Activity context) {
        boolean isAllConditionSuccess = false;
        boolean isInternet = ((HomeActivityNew) context).isInternetConnectionAvailable();
        if (isInternet) {
            FWLogger.logInfo(TAG, "isInternetConnectionAvailable ");
            boolean isAllPermissionEnable = ((HomeActivityNew) context).checkAllPermissionEnabled();
            if (isAllPermissionEnable) {
                FWLogger.logInfo(TAG, "checkAllPermissionEnabled ");
                boolean isGPSEnabled = ((HomeActivityNew) context).isGPSEnabled();
                if (isGPSEnabled) {
                    FWLogger.logInfo(TAG, "isGPSEnabled ");
                    isAllConditionSuccess = true;
                    //start service
                    ((HomeActivityNew) context).startRequestingLocationService();
                } else {
                    //GPS is not enable request to enable it
                    FWLogger.logInfo(TAG, "GPS is not enabled request to enable");
                    // This guard keeps a second GPS dialog from stacking on one already showing.
                    if (!AlertDialog.isAlertDialogShowing) {
                        ServiceDialog.getInstance().showGPSEnableDialog((HomeActivityNew) context);
                    }
                }
            } else {
                //Permission is not enable request to enable it
                FWLogger.logInfo(TAG, "Permission is not enabled request to enable");
                ((HomeActivityNew) context).mListener = (HomeActivityNew) context;
                ((HomeActivityNew) context).requestToEnableAllPermission(((HomeActivityNew) context).mListener, "location permission");

            }
        } else {
            FWLogger.logInfo(TAG, "Internet Connection not Available ");
            //Internet Connection is not available show dialog
            ServiceDialog.getInstance().showRefreshInternetConnectionDialog((HomeActivityNew) context);
        }

        return isAllConditionSuccess;
    }

    /**
     * Returns -1, 0 or 1 from Date.compareTo (today against the task date), so a task dated after
     * today gives -1, today gives 0 and earlier gives 1. 999 can never come from compareTo, so it
     * safely marks a blank task date. Both sides are reparsed as yyyy-MM-dd, so the time of day is
     * dropped.
     */
    private int isTaskDateValid(TasksList.ResultData mTaskListResultData) {
        int diff = 999;
        if (!mTaskListResultData.getTaskDate().equalsIgnoreCase("")) {
            Date date2 = DateUtils.stringToDateFormatter(mTaskListResultData.getTaskDate(), "yyyy-MM-dd");

            String dateMillis = DateUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
            FWLogger.logInfo(TAG, "dateMillis : " + dateMillis);

            Date date = DateUtils.stringToDateFormatter(dateMillis, "yyyy-MM-dd");
            FWLogger.logInfo(TAG, "date : " + date);

            diff = date.compareTo(date2);
        } else {
            diff = 999;//case for task date blank
        }
        return diff;
    }

    /**
     * Each call yields a new timestamped .wav name and also stores it in audioFilePath.
     */
    private String getFilename() {
        String finalAudioFilePath = "";

        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "AudioRecorder");

        if (!file.exists()) {
            file.mkdirs();
        }
        finalAudioFilePath = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".wav");
        audioFilePath = finalAudioFilePath;
        return (finalAudioFilePath);
    }

    /**
     * Always returns the same path inside AudioRecorder. FileOutputStream truncates it on open, so
     * a new recording overwrites the previous raw data.
     */
    private String getTempFilename() {
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "AudioRecorder");
        if (!file.exists()) {
            file.mkdirs();
        }

        File tempFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "record_temp.raw");

        if (tempFile.exists())
            tempFile.delete();

        return (file.getAbsolutePath() + "/" + "record_temp.raw");
    }

    /**
     * Captures 44100 Hz stereo 16-bit PCM. bufferSize must already be set, since it sizes both the
     * recorder and the read buffer.
     */
    private void startRecording() {
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
        } catch (Exception e) {
            e.getMessage();
        }

        if (this.recorder.getState() == android.media.AudioRecord.STATE_INITIALIZED) {
            recorder.startRecording();
        }

        // This must be set before the thread starts, or the write loop sees false and exits at
        // once.
        isRecording = true;

        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeAudioDataToFile();
            }
        }, "AudioRecorder Thread");

        recordingThread.start();
    }

    /**
     * Runs on the recording thread until isRecording turns false. If the temp file cannot be
     * opened, nothing is recorded. Reads that report ERROR_INVALID_OPERATION are skipped.
     */
    private void writeAudioDataToFile() {
        byte data[] = new byte[bufferSize];
        String filename = getTempFilename();
        FileOutputStream os = null;

        try {
            os = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        int read;

        if (null != os) {
            while (isRecording) {
                read = recorder.read(data, 0, bufferSize);

                if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                    try {
                        os.write(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing isRecording ends the write loop on the recording thread. The recorder is released
     * and nulled so a later start builds a fresh one. The raw temp data is then wrapped as a WAV
     * and the temp file removed.
     */
    private void stopRecording() {
        if (null != recorder) {
            isRecording = false;

            if (recorder.getState() == android.media.AudioRecord.STATE_INITIALIZED) {
                recorder.stop();
            }

            recorder.release();

            recorder = null;
            recordingThread = null;
        }

        FWLogger.logInfo(TAG, "getTempFilename() : " + getTempFilename());

        copyWaveFile(getTempFilename(), getFilename());
        deleteTempFile();

    }

    private void deleteTempFile() {
        File file = new File(getTempFilename());
        if (file.exists()) {
            file.delete();//delete temp data file from storage
        }
    }

    /**
     * Deletes each entry directly under AudioRecorder. A subdirectory that still has files in it
     * is not removed by File.delete.
     */
    private void deleteWavFilesFromPath() {
        try {
            File fileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

            File file = new File(fileDir + "/AudioRecorder");

            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The header values must match the capture settings in startRecording: 44100 Hz, 2 channels,
     * 16-bit. byteRate works out to 16 * 44100 * 2 / 8 = 176400 bytes per second. totalDataLen is
     * the RIFF chunk size, the raw PCM length plus 36, so 1,000,000 raw bytes give 1,000,036.
     */
    private void copyWaveFile(String inFilename, String outFilename) {
        FileInputStream in = null;
        FileOutputStream out = null;
        long totalAudioLen = 0;
        long totalDataLen = totalAudioLen + 36;
        long longSampleRate = 44100;
        int channels = 2;
        long byteRate = 16 * 44100 * channels / 8;

        byte[] data = new byte[bufferSize];

        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            totalAudioLen = in.getChannel().size();
            totalDataLen = totalAudioLen + 36;

            FWLogger.logInfo(TAG, "File size: " + totalDataLen);

            // This holds the raw temp path, which stopRecording deletes right after this method
            // returns.
            recFilePath = inFilename;

            new WriteWaveFileHeader(out, totalAudioLen, totalDataLen,
                    longSampleRate, channels, byteRate);

            while (true) {
                try {
                    if (in.read(data) == -1) {
                        break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                out.write(data);
            }

            // FileOutputStream does not buffer, so every byte written is already in the file when
            // it is read back here, before out is closed.
            audioData = encodeToBase64(outFilename);
            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into memory and encodes it as one line with no line breaks (NO_WRAP).
     * The int cast limits this to files under 2 GB. Returns null on an I/O error.
     */
    private String encodeToBase64(String filePath) {
        try {
            File file = new File(filePath);
            byte[] b = new byte[(int) file.length()];

            FileInputStream fileInputStream = new FileInputStream(filePath);
            fileInputStream.read(b);
            fileInputStream.close();

            String s = Base64.encodeToString(b, Base64.NO_WRAP);

            return s;
        } catch (IOException e) {
            FWLogger.logInfo(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Sends the note and up to three Base64 photos, with Id 0 and status 5. Null photo slots are
     * sent as null. Only a 200 response with a body clears the photo slots, both here and in
     * CountdownTechFragmentNew, and reopens HomeActivityNew. Any other outcome only hides the
     * progress dialog and keeps the photos.
     */
    public void updateTask(final Activity context, final TasksList.ResultData updateTask, String onHoldNote) {

        try {
            if (Connectivity.isNetworkAvailableRetro(context)) {
                CommonFunction.showProgressDialog(context);

                OnHoldTaskDetails onHoldTaskDetails = new OnHoldTaskDetails();
                onHoldTaskDetails.setId(0);
                onHoldTaskDetails.setTaskId(updateTask.getId());
                onHoldTaskDetails.setUserId(updateTask.getUserId());
                onHoldTaskDetails.setOnHoldNotes(onHoldNote);

                onHoldTaskDetails.setPick1(mEncodedBaseString1);
                onHoldTaskDetails.setPick2(mEncodedBaseString2);
                onHoldTaskDetails.setPick3(mEncodedBaseString3);

                onHoldTaskDetails.setCreatedBy(updateTask.getCreatedBy());
                onHoldTaskDetails.setCreatedDate(updateTask.getCreatedDate());
                onHoldTaskDetails.setUpdatedBy(updateTask.getUpdatedBy());
                onHoldTaskDetails.setUpdatedDate(updateTask.getUpdatedDate());
                onHoldTaskDetails.setTaskStatus(5);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<OnHoldTaskDetails> call = api.postOnHoldTaskStatus(onHoldTaskDetails, "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken());
                call.enqueue(new Callback<OnHoldTaskDetails>() {
                    @Override
                    public void onResponse(Call<OnHoldTaskDetails> call, Response<OnHoldTaskDetails> response) {

                        try {
                            CommonFunction.hideProgressDialog(context);
                            if (response.code() == 200) {
                                OnHoldTaskDetails onHoldTaskDetails = response.body();

                                if (onHoldTaskDetails != null) {
                                    mEncodedBaseString1 = null;
                                    mEncodedBaseString2 = null;
                                    mEncodedBaseString3 = null;

                                    CountdownTechFragmentNew.mEncodedBaseString1 = null;
                                    CountdownTechFragmentNew.mEncodedBaseString2 = null;
                                    CountdownTechFragmentNew.mEncodedBaseString3 = null;

                                    CommonFunction.showSuccessMsg("Status Updated Successfully.", context);

                                    Intent intent = new Intent(context, HomeActivityNew.class);
                                    context.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<OnHoldTaskDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in OnHoldTaskDetails API:");
                        CommonFunction.hideProgressDialog(context);
                    }
                });
            } else {
                CommonFunction.hideProgressDialog(context);
                ServiceDialog.getInstance().noConnectionDialogRetro(mContext);
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(context);
            FWLogger.logInfo(TAG, "Exception in OnHoldTaskDetails API:");
            e.getMessage();
        }
    }

}
