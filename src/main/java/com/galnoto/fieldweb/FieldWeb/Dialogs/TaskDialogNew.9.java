package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.FSR.RoutineServiceCustomerListDTO;
import com.galnoto.fieldweb.DTO.Task.AddTaskRoutineService;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each method builds its own bottom-anchored dialog. Fields hold state shared between a dialog's
 * listeners and across later calls on the same instance.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener,
        AddItemsEditAdapter.MultipleMaterialPostListener,
        AddTechItemsAdapter.MultipleMaterialPostListener  {

    /**
     * This holds the id of the last FSR picked in the search dialog and is read when the task is
     * accepted. It keeps its value across later dialogs on this instance.
     */
    private int fsrId;
    /**
     * These are static and overwritten on each before-task dialog, so they always point at the
     * most recent dialog's views.
     */
    public static ImageView mImageViewBeforeTask, mImageViewBeforeTask2, mImageViewBeforeTask3;

    Context mContext;

    private ImageView rejImg1;
    private ImageView rejImg2;
    private ImageView rejImg3;
    private ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls> imageDtlsArry = new ArrayList<>();
    /**
     * An empty string means no image in that slot. Upload checks for emptiness, and both upload
     * and cancel reset the slots to "".
     */
    private String mRejBaseStringImg1 = "";
    private String mRejBaseStringImg2 = "";
    private String mRejBaseStringImg3 = "";

    /**
     * The caller must pass a non-empty list, because only element 0 is used and an empty list
     * throws at the first get(0). The activity must be a HomeActivityNew, since it is cast for the
     * FSR list and for saving.
     */
    public void startTaskSelfCreation(final Context mContext, final List<RoutineServiceCustomerListDTO.ResultData> mRoutineCustomerList, final Activity activity) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_accept_task_routine_service);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // This is stored before the search dialog is opened, because that dialog is built on
        // TaskDialogNew.this.mContext.
        this.mContext = mContext;
        final EditText editTextTaskName = (EditText) dialog.findViewById(R.id.taskCustName);
        final EditText editTextWages = (EditText) dialog.findViewById(R.id.edittext_task_wages);
        final TextInputLayout textInputWages = (TextInputLayout) dialog.findViewById(R.id.textInput_wages);
        final ImageView imageViewCall = (ImageView) dialog.findViewById(R.id.imageView_calll);
        final ImageView imageViewCancel = (ImageView) dialog.findViewById(R.id.imageView_cancel);
        final Button buttonAccept = (Button) dialog.findViewById(R.id.button_accept);
        final TextView spinRoutine = (TextView) dialog.findViewById(R.id.spin_routine);
        final TextView textViewCustName = (TextView) dialog.findViewById(R.id.textView_cust_name);
        final TextView textViewCustAddress = (TextView) dialog.findViewById(R.id.textView_cust_address);
        final TextView textViewCustLandmark = (TextView) dialog.findViewById(R.id.textView_landmark);

        final SegmentedGroup segmentedGroupRate = (SegmentedGroup) dialog.findViewById(R.id.segmentedGroupRate);
        final RadioButton radioButtonRate = (RadioButton) dialog.findViewById(R.id.radiobuttonRate);

        textViewCustName.setText(mRoutineCustomerList.get(0).getCustomerName());
        textViewCustAddress.setText(mRoutineCustomerList.get(0).getAddress());
        textViewCustLandmark.setText(mRoutineCustomerList.get(0).getDescription());

        // Enable or disable the wages field depending on the selected payment mode
        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonAMC:
                        // AMC clears and disables the wages field, and accept then sends wages as
                        // 0.
                        editTextWages.setText("");
                        textInputWages.setEnabled(false);
                        textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        break;

                    case R.id.radiobuttonRate:
                        editTextWages.setHint("");
                        textInputWages.setEnabled(true);
                        textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                        break;
                }
            }
        });

        // The names are added in the same order as listOfFSRBind, and the picked name is mapped
        // back to its id by that list.
        final ArrayList mFSRBindList = new ArrayList<String>();
        final List listOfFSRBind = ((HomeActivityNew) activity).mFSRBindListResultData;

        for (FSRBindListDTO.ResultData mFsrbind : (List<FSRBindListDTO.ResultData>) listOfFSRBind) {
            mFSRBindList.add(mFsrbind.getFSRName());
        }
        spinRoutine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Dialog searchDialog = new Dialog(TaskDialogNew.this.mContext);
                searchDialog.setContentView(R.layout.dialog_searchable_spinner);
                // The size is in raw pixels, not dp.
                searchDialog.getWindow().setLayout(650, 800);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                searchDialog.show();

                EditText editText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, mFSRBindList);
                listView.setAdapter(adapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int mListSize = 0;
                        try {
                            for (mListSize = 0; mListSize < listOfFSRBind.size(); mListSize++) {
                                // The search box filters the adapter, so position indexes the
                                // filtered list and not listOfFSRBind. Matching goes by name
                                // instead, and every entry is checked, so if two FSRs share a name
                                // the last one's id wins.
                                if (adapter.getItem(position).equals(((FSRBindListDTO.ResultData) listOfFSRBind.get(mListSize)).getFSRName())) {
                                    fsrId = ((FSRBindListDTO.ResultData) listOfFSRBind.get(mListSize)).getFSRId();
                                    spinRoutine.setText(((FSRBindListDTO.ResultData) listOfFSRBind.get(mListSize)).getFSRName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });
            }
        });

        imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any flag value other than "true" (in any letter case) dials through the
                    // phone app. Otherwise the number goes to TelCMI without the null/empty check
                    // below.
                    if (!SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("true") && !SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                        // A missing or empty number shows a failure message instead of dialing.
                        if (mRoutineCustomerList.get(0).getMobileNumber() != null && !mRoutineCustomerList.get(0).getMobileNumber().isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + mRoutineCustomerList.get(0).getMobileNumber()));
                            activity.startActivity(intent);
                        } else {
                            CommonFunction.showFailureMsg(activity.getResources().getString(R.string.contact_no_is_not_available), activity);
                        }
                    } else {
                        TelCMI(activity, mRoutineCustomerList.get(0).getMobileNumber());
                    }
                } catch (Exception mEx) {
                    mEx.getMessage();
                }
            }
        });

        imageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTaskRoutineService.ResultData mAddTaskRoutineService = new AddTaskRoutineService.ResultData();
                mAddTaskRoutineService.setId(0);
                if (CommonFunction.isEmpty(editTextTaskName)) {
                    editTextTaskName.setError(activity.getString(R.string.please_enter_task_name));
                } else if (!CommonFunction.isEmpty(editTextTaskName) && Character.isWhitespace(editTextTaskName.getText().toString().charAt(0))
                        || editTextTaskName.getText().toString().trim().isEmpty()) {
                    editTextTaskName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else {

                    mAddTaskRoutineService.setName(editTextTaskName.getText().toString());
                    mAddTaskRoutineService.setDescription(textViewCustLandmark.getText().toString());
                    mAddTaskRoutineService.setTaskStatus(4);
                    mAddTaskRoutineService.setTaskType(1);
                    // The date part comes from today's local date, and the time of day is always
                    // sent as the literal T00:00:00.
                    mAddTaskRoutineService.setTaskDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "T00:00:00");
                    // The time field is the value from DateUtils.getPlusFifteenMins(), formatted
                    // as HH:mm:ss.
                    mAddTaskRoutineService.setTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateUtils.getPlusFifteenMins()));

                    mAddTaskRoutineService.setLocationId(0);
                    mAddTaskRoutineService.setCustomerName(textViewCustName.getText().toString());
                    mAddTaskRoutineService.setContactNo(mRoutineCustomerList.get(0).getMobileNumber());

                    // Rate mode needs a wage before anything is sent.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {

                        if (CommonFunction.isEmpty(editTextWages)) {
                            editTextWages.setError(activity.getString(R.string.please_enter_rate));
                            return;
                        } else if (Integer.valueOf(editTextWages.getText().toString()) == 0) {
                            editTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                            return;
                        }
                    }

                    // If neither button is checked, the payment mode, its id and the wages are
                    // left unset.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {

                        mAddTaskRoutineService.setPaymentMode("Rate");
                        mAddTaskRoutineService.setPaymentModeId(2);
                        mAddTaskRoutineService.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));

                    } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        mAddTaskRoutineService.setPaymentMode("AMC");
                        mAddTaskRoutineService.setPaymentModeId(1);
                        mAddTaskRoutineService.setWagesPerHour(0);
                    }

                    mAddTaskRoutineService.setUserId(SharedPrefManager.getInstance(activity).getUserId());
                    mAddTaskRoutineService.setItemId(0);

                    mAddTaskRoutineService.setIsActive(true);
                    mAddTaskRoutineService.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    mAddTaskRoutineService.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());

                    mAddTaskRoutineService.setLocName(textViewCustAddress.getText().toString());
                    mAddTaskRoutineService.setLatitude("");
                    mAddTaskRoutineService.setLongitude("");
                    mAddTaskRoutineService.setLocDescription(textViewCustLandmark.getText().toString());
                    mAddTaskRoutineService.setAddress(textViewCustAddress.getText().toString());
                    mAddTaskRoutineService.setPinCode(mRoutineCustomerList.get(0).getPinCode());
                    mAddTaskRoutineService.setLocIsActive(true);
                    mAddTaskRoutineService.setIsSuccessful(true);
                    mAddTaskRoutineService.setIsModelError(true);
                    mAddTaskRoutineService.setItemQuantity(0);
                    mAddTaskRoutineService.setAMCServiceDetailsId(0);
                    mAddTaskRoutineService.setCustomerDetailsid(mRoutineCustomerList.get(0).getCustomerDetailsid());
                    mAddTaskRoutineService.setAudioFilePath("");
                    mAddTaskRoutineService.setNewAddedTaskId(0);
                    mAddTaskRoutineService.setBase64AudioString("");
                    mAddTaskRoutineService.setOnHoldTaskId(0);
                    mAddTaskRoutineService.setLeadId(0);
                    mAddTaskRoutineService.setQuotationId(0);
                    mAddTaskRoutineService.setBrandName("");
                    mAddTaskRoutineService.setModelNumber("");
                    // The placeholder text "Select FSR", or an empty label, means nothing was
                    // picked, so 0 is sent in place of a stale fsrId.
                    if (spinRoutine.getText().toString().equalsIgnoreCase("Select FSR") || spinRoutine.getText().toString().isEmpty()) {
                        mAddTaskRoutineService.setFSRId(0);
                    } else {
                        mAddTaskRoutineService.setFSRId(fsrId);
                    }

                    ((HomeActivityNew) activity).saveAddTaskRoutineService(mAddTaskRoutineService);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The fragment must be a CountdownTechFragmentNew. Each image view picks into its own slot, 1
     * to 3.
     */
    public void captureBeforeTaskPhotoDialog(final Activity activity, final TasksList.ResultData data, final Fragment fragment) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_before_task_photo);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final Button buttonUpload = (Button) dialog.findViewById(R.id.button_upload);
        EditText editTextNote = (EditText) dialog.findViewById(R.id.editText_note);
        mImageViewBeforeTask = (ImageView) dialog.findViewById(R.id.imageView_before_task);
        mImageViewBeforeTask2 = (ImageView) dialog.findViewById(R.id.imageView_before_task2);
        mImageViewBeforeTask3 = (ImageView) dialog.findViewById(R.id.imageView_before_task3);

        mImageViewBeforeTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CountdownTechFragmentNew) fragment).pickImage(CountdownTechFragmentNew.mBeforeTaskImage, 1, null);
            }
        });

        mImageViewBeforeTask2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CountdownTechFragmentNew) fragment).pickImage(CountdownTechFragmentNew.mBeforeTaskImage2, 2, null);
            }
        });

        mImageViewBeforeTask3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CountdownTechFragmentNew) fragment).pickImage(CountdownTechFragmentNew.mBeforeTaskImage3, 3, null);
            }
        });

        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the three encoded images must be non-null before the task can
                // start.
                if (CountdownTechFragmentNew.mEncodedBaseString == null && CountdownTechFragmentNew.mEncodedBaseString4 == null && CountdownTechFragmentNew.mEncodedBaseString5 == null) {
                    CommonFunction.showFailureMsg("Please Add/Capture Image",activity);
                } else {
                    try {
                        ((CountdownTechFragmentNew) fragment).addPhotoBeforeTask(editTextNote.getText().toString());
                        ((CountdownTechFragmentNew) fragment).updatestatusfromTaskDialog();
                        ((CountdownTechFragmentNew) fragment).startTimer();
                        ((CountdownTechFragmentNew) fragment).mButtonStartTask.setText(getResources().getString(R.string.end_task));
                        dialog.dismiss();
                        // The static images are cleared only after a full success, so the next
                        // before-task dialog starts empty.
                        CountdownTechFragmentNew.mEncodedBaseString = null;
                        CountdownTechFragmentNew.mEncodedBaseString4 = null;
                        CountdownTechFragmentNew.mEncodedBaseString5 = null;
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.getMessage();
                    }
                }
            }
        });
        dialog.show();
    }

    public void captureRejTaskPhotoDialog(final Activity activity, final TasksList.ResultData data) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This dialog can be cancelled, but a back press or outside touch does not run
        // clearBitmapArray. Picked images then stay set for the next rejection dialog on this
        // instance.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_reject_task_photo);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final Button buttonUpload = (Button) dialog.findViewById(R.id.button_upload);
        Button buttonCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final EditText editTextNote = (EditText) dialog.findViewById(R.id.editText_note);
        ImageView imageViewCancel = (ImageView) dialog.findViewById(R.id.imageView_cancel);
        rejImg1 = (ImageView) dialog.findViewById(R.id.rejImg1);
        rejImg2 = (ImageView) dialog.findViewById(R.id.rejImg2);
        rejImg3 = (ImageView) dialog.findViewById(R.id.rejImg3);

        rejImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_1");
            }
        });

        rejImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_2");
            }
        });

        rejImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_3");
            }
        });


        imageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearBitmapArray();
                editTextNote.setText("");
                dialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearBitmapArray();
                dialog.dismiss();
            }
        });

        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The list is rebuilt on every tap, so pressing upload again does not
                    // duplicate image entries.
                    imageDtlsArry = new ArrayList<>();
                    // The checks run in order: a reject note is required first, then at least one
                    // image.
                    if (editTextNote.getText().toString().isEmpty()) {
                        editTextNote.setError(activity.getString(R.string.enter_reject_reason));
                    } else if (mRejBaseStringImg1.isEmpty() && mRejBaseStringImg2.isEmpty() && mRejBaseStringImg3.isEmpty()) {
                        Toast.makeText(activity,"At least One Image is mandatory to Reject the Task !!",Toast.LENGTH_LONG).show();
                    } else {
                        ((HomeActivityNew) activity).mTaskListData = data;
                        final UpdateTaskStatus updateTaskStatus = new UpdateTaskStatus();
                        try {
                            // Only non-empty slots are added, in slot order 1 to 3. Each entry
                            // carries the task id and the task's user id as rejectedBy.
                            if(!mRejBaseStringImg1.isEmpty()) {
                                UpdateTaskStatus.Task_Rejected_Image_Dtls obj = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                                obj.setImagePath(mRejBaseStringImg1);
                                obj.setTaskId(data.getId());
                                obj.setRejectedBy(data.getUserId());
                                imageDtlsArry.add(obj);
                            }
                            if(!mRejBaseStringImg2.isEmpty()) {
                                UpdateTaskStatus.Task_Rejected_Image_Dtls obj = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                                obj.setImagePath(mRejBaseStringImg2);
                                obj.setTaskId(data.getId());
                                obj.setRejectedBy(data.getUserId());
                                imageDtlsArry.add(obj);
                            }
                            if(!mRejBaseStringImg3.isEmpty()) {
                                UpdateTaskStatus.Task_Rejected_Image_Dtls obj = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                                obj.setImagePath(mRejBaseStringImg3);
                                obj.setTaskId(data.getId());
                                obj.setRejectedBy(data.getUserId());
                                imageDtlsArry.add(obj);
                            }
                    }catch (Exception e){
                        e.getMessage();
                        }
                        updateTaskStatus.setTaskStatus(2);
                        updateTaskStatus.setTaskState(0);
                        updateTaskStatus.setRejectedTaskNotes(editTextNote.getText().toString());
                        updateTaskStatus.setTotalDistance(0.0);
                        updateTaskStatus.setTaskId(data.getId());
                        updateTaskStatus.setUserId(data.getUserId());
                        try {
                            // The time is milliseconds folded into int range, not a clock reading.
                            // For example, 1,700,000,000,000 % 2,147,483,647 = 1,340,435,223. The
                            // result is never negative while the clock is past the epoch.
                            updateTaskStatus.setTime ((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        updateTaskStatus.setTask_Rejected_Image_Dtls(imageDtlsArry);
                        ((HomeActivityNew) activity).updateTaskStatus(updateTaskStatus);
                        // The slots and note are cleared after the hand-off so the next rejection
                        // starts empty. imageDtlsArry is rebuilt on the next tap.
                        mRejBaseStringImg1 ="";
                        mRejBaseStringImg2 ="";
                        mRejBaseStringImg3 ="";
                        editTextNote.setText("");
                        dialog.dismiss();
                    }
                }catch (Exception ex){
                    ex.getMessage();
                }
            }
        });
        dialog.show();
    }
    /**
     * This resets the three rejection image slots and the detail list.
     */
    private void clearBitmapArray() {
        mRejBaseStringImg1 = "";
        mRejBaseStringImg2 = "";
        mRejBaseStringImg3 = "";
        imageDtlsArry = new ArrayList<>();
    }
}
