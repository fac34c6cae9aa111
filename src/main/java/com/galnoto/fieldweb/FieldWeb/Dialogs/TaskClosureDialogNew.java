/*
 * Builds and runs the bottom dialogs used while closing a task: a note editor, a customer and
 * technician signature and rating form, and two service-report forms, one for checkpoint statuses
 * and one for free-text inputs. One lazily created instance is shared by all callers, so the
 * views, adapters, picked data and the currently open report dialog kept in its fields carry over
 * from one call to the next. The checkpoint form fills itself through two chained network calls,
 * categories by task and then status names, before its list adapter is built, and on submit it
 * reads the picks from a local table. Both report forms post through one save method, which on
 * success clears the stored picks and dismisses whichever form is recorded as open. The note and
 * signature dialogs hand their results out only through the listener callbacks passed to them.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ChildRecyclerViewAdapter;
import com.galnoto.fieldweb.Adapter.FSRWithCheckpointsAdapter;
import com.galnoto.fieldweb.Adapter.FSRWithTextInputFormAdapter;
import com.galnoto.fieldweb.Adapter.NotesAdapterNew;
import com.galnoto.fieldweb.DTO.FSR.GetAllFSR_ChkPoint_WithCategory;
import com.galnoto.fieldweb.DTO.FSR.GetChkPointsStatusName;
import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.OnSaveRating;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.Signature;
import com.galnoto.fieldweb.Util.SignatureTech;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskClosureDialogNew implements FSRWithTextInputFormAdapter.MultiplDescriptPostListener, ChildRecyclerViewAdapter.CheckPostListener {

    /**
     * The single shared instance handed out by getInstance. Because the fields below hold views
     * and data of the last dialog built, every caller works on the same state.
     */
    private static TaskClosureDialogNew mTaskClosureDialog;
    public final String TAG = "TaskClosureDialogNew";
    private String mExistingItemName1 = "";
    /**
     * Set true just before the note or signature dialog is shown. It is set false by the note
     * dialog's save and cancel buttons and by the signature dialog's save button. It is public and
     * static, so it reflects only the last of these dialogs, not a count.
     */
    public static boolean isAlertDialogShowing;
    /**
     * List of the checkpoint form. It is assigned in FSRWithCheckpoints and only gets a layout
     * manager and adapter later, in setAdapter, once both network calls have answered.
     */
    RecyclerView fsrRecyclerview;
    LinearLayoutManager mLayoutManager;
    /**
     * Image views of the signature dialog, kept in fields so that setCustomerImage and
     * setTechnicianImage can draw into them. Those setters therefore need signatureAndRatingDialog
     * to have run first.
     */
    ImageView imageCust, imageTech;
    private TextView txtFSRNameLbl;
    /**
     * The report form currently recorded as open. Both FSRWithCheckpoints and FSRWithTextInputForm
     * overwrite it, so a successful save closes whichever form was opened last.
     */
    private FWDialog mChkPointDialog;
    private int mExistingItemId1;
    /**
     * Picks of the checkpoint form. The submit handler reloads this field from the local
     * checkpoint table, replacing anything CheckPostListener stored in it.
     */
    ArrayList<SaveSelectedChkPointData.ResultData> finalPostChkPointArry = new ArrayList<>();
    /**
     * Text entries reported by the text-input adapter through MultiplDescriptPostListener.
     * saveAllChkPointData clears it after a successful save.
     */
    ArrayList<SaveSelectedChkPointData.ResultData> finalDescrpPost = new ArrayList<>();
    DatabaseHandler databaseHandler;
    FSRWithCheckpointsAdapter fsrWithChkPointAdapter;
    FSRWithTextInputFormAdapter fsrWithTextInputFormAdapter;
    String imageFileName = "", imageFileName1 = "";
    /**
     * Base64 JPEG text of the picked customer and technician photos. Each stays empty until a
     * photo is picked, and the save button sends whatever it holds at that moment.
     */
    String mBaseStringCustImg = "", mBaseStringTechImg = "";
    private int mExistingItemId2, mExistingItemId3, mExistingItemId4, mExistingItemId5;
    private String mExistingItemName2, mExistingItemName3, mExistingItemName4, mExistingItemName5;

    private TaskClosureDialogNew() {
    }

    /**
     * Creates the instance on the first call. Every later call returns that same object together
     * with all of its fields.
     */
    public static TaskClosureDialogNew getInstance() {
        if (mTaskClosureDialog == null) {
            mTaskClosureDialog = new TaskClosureDialogNew();
        }
        return mTaskClosureDialog;
    }

    /**
     * Shows a bottom dialog for writing a note. noteNo is handed back untouched alongside the text
     * through onNotesAdded, so the caller can tell which note was edited.
     */
    public void addNotesDialog(final Context context, final int noteNo, final NotesAdapterNew.NotesUpdateListener mNotesUpdateListener, String description) {
        final FWDialog dialogDeleteAttachment = new FWDialog(context, R.style.DialogSlideAnim);
        dialogDeleteAttachment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteAttachment.setCancelable(false);
        dialogDeleteAttachment.setContentView(R.layout.dialog_add_note);
        dialogDeleteAttachment.getWindow().setGravity(Gravity.BOTTOM);
        final Button btnCancel = (Button) dialogDeleteAttachment.findViewById(R.id.button_cancel);
        final EditText etNotesDetails = (EditText) dialogDeleteAttachment.findViewById(R.id.edit_text_note_detail);
        // Focus is requested and the soft input mode is set to visible, so the keyboard opens
        // together with the dialog.
        etNotesDetails.requestFocus();
        dialogDeleteAttachment.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final Button btnSave = (Button) dialogDeleteAttachment.findViewById(R.id.button_save_note_detail);
        // A null or empty description leaves the field blank for a new note. Any other value
        // pre-fills the field for editing.
        if (description != null && !description.equalsIgnoreCase("")) {
            etNotesDetails.setText(description);
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. Empty text gets a toast and a field error. Text that starts
                // with whitespace, or is all whitespace, gets the space error. For example, "
                // note" and "   " are rejected, while "note " passes with its trailing space kept.
                if (isEmpty(etNotesDetails)) {
                    CommonFunction.showFailureMsg(context.getResources().getString(R.string.note_error), (Activity) context);
                    etNotesDetails.setError(context.getResources().getString(R.string.note_add_something));
                } else if (!isEmpty(etNotesDetails) && (Character.isWhitespace(etNotesDetails.getText().toString().charAt(0)) || etNotesDetails.getText().toString().trim().isEmpty())) {
                    etNotesDetails.setError(context.getResources().getString(R.string.space_is_not_allowed));
                } else {
                    etNotesDetails.setError(null);
                    // The listener receives the text exactly as typed, without trimming.
                    mNotesUpdateListener.onNotesAdded(etNotesDetails.getText().toString(), noteNo);
                    TaskClosureDialogNew.isAlertDialogShowing = false;
                    dialogDeleteAttachment.dismiss();
                }
            }

            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskClosureDialogNew.isAlertDialogShowing = false;
                dialogDeleteAttachment.dismiss();
            }
        });
        // The flag is raised before show, so it is already true while the dialog is on screen.
        TaskClosureDialogNew.isAlertDialogShowing = true;
        dialogDeleteAttachment.show();
    }

    /**
     * Builds the signature and rating dialog with two drawing pads, one for the customer and one
     * for the technician. Results leave only on a save press that passes validation. The rating,
     * name, mobile number and remark go through ratingSave, then each photo goes as a one-item
     * list through its own post listener. The pads write their signature images through their save
     * calls, using filename.
     */
    public void signatureAndRatingDialog(final Context context, final String filename, final Signature.OnSignatureSave signatureSave, final SignatureTech.OnSignatureSaveTech signatureSaveTech, final OnSaveRating ratingSave, final CustImgPostListener custImgPostListener, final TechImgPostListener techImgPostListener) {
        final FWDialog dialogSignatureRating = new FWDialog(context, R.style.DialogSlideAnim);
        dialogSignatureRating.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSignatureRating.setCancelable(false);
        dialogSignatureRating.setContentView(R.layout.signature_rate);
        dialogSignatureRating.getWindow().setGravity(Gravity.BOTTOM);
        imageCust = dialogSignatureRating.findViewById(R.id.imageView_customer);
        imageTech = dialogSignatureRating.findViewById(R.id.imageView_tech);
        final Button btnSaveSignature = (Button) dialogSignatureRating.findViewById(R.id.button_save_signature);
        final Button btnClearSignature = (Button) dialogSignatureRating.findViewById(R.id.button_clear_signature);
        final Button btnClearSignatureTech = (Button) dialogSignatureRating.findViewById(R.id.button_clear_signature_tech);
        final Button btnCancelSignature = (Button) dialogSignatureRating.findViewById(R.id.button_cancel_signature);
        final EditText edtName = (EditText) dialogSignatureRating.findViewById(R.id.edittext_your_name);
        final LinearLayout linearLayoutSignature = (LinearLayout) dialogSignatureRating.findViewById(R.id.linearLayout_signature);
        // An alias of the customer pad container. The save handler turns on its drawing cache and
        // passes it to the pad's save.
        final View view = linearLayoutSignature;
        final LinearLayout linearLayoutSignatureTech = (LinearLayout) dialogSignatureRating.findViewById(R.id.linearLayout_signature_tech);
        final LinearLayout linear_layout_rating_wrapper = (LinearLayout) dialogSignatureRating.findViewById(R.id.linear_layout_rating_wrapper);
        final RatingBar ratingBar = (RatingBar) dialogSignatureRating.findViewById(R.id.ratingbar_task_closure);
        final TextView textViewRating = (TextView) dialogSignatureRating.findViewById(R.id.txt_rating);
        final EditText edtSignedMobileNo = (EditText) dialogSignatureRating.findViewById(R.id.edittext_signed_mobile_no);
        final TableLayout tableLayout0 = (TableLayout) dialogSignatureRating.findViewById(R.id.tableLayout0);
        final TableLayout tableLayout1 = (TableLayout) dialogSignatureRating.findViewById(R.id.tableLayout1);
        final TableLayout tableLayout2 = (TableLayout) dialogSignatureRating.findViewById(R.id.tableLayout2);
        Button btnCust = (Button) dialogSignatureRating.findViewById(R.id.btnCustDetails);
        Button btnTech = (Button) dialogSignatureRating.findViewById(R.id.btnTechDetails);
        final EditText edtRatingRemark = (EditText) dialogSignatureRating.findViewById(R.id.edtRatingRemark);
        final View vielapprove = linearLayoutSignatureTech;


        // The customer pad is given its container, the file name and the save callback, then added
        // to fill that container.
        final Signature signatureNew = new Signature(context, null, linearLayoutSignature, filename, signatureSave);
        signatureNew.setBackgroundColor(Color.WHITE);
        signatureNew.setNestedScrollingEnabled(false);
        signatureNew.setHovered(true);
        linearLayoutSignature.addView(signatureNew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each pad area is sized to 90% of the screen width and 15% of its height. On a 1080 x
        // 2340 px display that gives 972 x 351 px; the int cast drops any fraction.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.15);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width,height);
        linearLayoutSignature.setLayoutParams(parms);

        // The technician pad is set up the same way, but without the nested-scrolling and hover
        // settings given to the customer pad.
        final SignatureTech signatureNewTech = new SignatureTech(context, null, linearLayoutSignatureTech, filename, signatureSaveTech);
        signatureNewTech.setBackgroundColor(Color.WHITE);
        linearLayoutSignatureTech.addView(signatureNewTech, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int widthT = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        int heightT = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.15);
        LinearLayout.LayoutParams parmsT = new LinearLayout.LayoutParams(widthT,heightT);
        linearLayoutSignatureTech.setLayoutParams(parmsT);

        // The customer button shows tableLayout0, tableLayout1 and the rating wrapper and hides
        // tableLayout2. The technician button below does the reverse.
        btnCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tableLayout0.setVisibility(View.VISIBLE);
                tableLayout1.setVisibility(View.VISIBLE);
                linear_layout_rating_wrapper.setVisibility(View.VISIBLE);
                tableLayout2.setVisibility(View.GONE);
            }
        });


        btnTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tableLayout0.setVisibility(View.GONE);
                tableLayout1.setVisibility(View.GONE);
                linear_layout_rating_wrapper.setVisibility(View.GONE);
                tableLayout2.setVisibility(View.VISIBLE);
            }
        });


        // Shows the rating number, and shows the remark field only for ratings of 3 or less. For
        // example, 3.0 shows it and 3.5 hides it.
        final RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRating.setText("" + rating);
                try {
                    if (rating <= 3) {
                        edtRatingRemark.setVisibility(View.VISIBLE);
                    } else {
                        edtRatingRemark.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        };

        ratingBar.setOnRatingBarChangeListener(ratingBarChangeListener);


        btnSaveSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared as soon as save is pressed, even when the checks below fail
                // and the dialog stays open.
                TaskClosureDialogNew.isAlertDialogShowing = false;
                FWLogger.logInfo(TAG, "Panel Saved");
                // All three checks are stored before the combined test, so each one runs and every
                // invalid field shows its error after a single press.
                boolean invalidNameEmpty = captureSignature();
                boolean invalidRatingEmpty = captureRating();
                boolean invalidMobileLength = isCheckMobileError();
                if (invalidNameEmpty || invalidRatingEmpty || invalidMobileLength) {
                    return;
                }
                // The drawing cache is switched on for the container before the customer pad saves
                // it.
                view.setDrawingCacheEnabled(true);
                signatureNew.save(view);

                // Any exception from the technician pad's save is caught and ignored, so the
                // rating and photo callbacks still run.
                try {
                    vielapprove.setDrawingCacheEnabled(true);
                    signatureNewTech.save(vielapprove);
                } catch (Exception e) {
                    e.getMessage();
                }

                // The remark text is passed even when the remark field is hidden for a rating
                // above 3.
                ratingSave.onRating(ratingBar.getRating(), edtName.getText().toString(), edtSignedMobileNo.getText().toString(), edtRatingRemark.getText().toString());

                // Customer Img Post Data
                try {
                    // The customer photo is wrapped in a one-item list. It carries an empty string
                    // when no photo was picked.
                    ArrayList<TaskClosure.ResultData> CustImgString = new ArrayList<>();
                    TaskClosure.ResultData imgbase = new TaskClosure.ResultData();
                    imgbase.setCustomerImage(mBaseStringCustImg);
                    CustImgString.add(imgbase);
                    custImgPostListener.CustImgPostListener(CustImgString);
                } catch (Exception e) {
                    e.getMessage();
                }

                // Tech Img Post Data
                try {
                    ArrayList<TaskClosure.ResultData> TechImgString = new ArrayList<>();
                    TaskClosure.ResultData techImgbase = new TaskClosure.ResultData();
                    techImgbase.setTechImage(mBaseStringTechImg);
                    TechImgString.add(techImgbase);
                    techImgPostListener.TechImgPostListener(TechImgString);
                } catch (Exception e) {
                    e.getMessage();
                }


                // The dialog closes only when the customer pad reports a signature. Otherwise it
                // stays open with a message. The callbacks above have already run by then, so a
                // later successful press runs them again.
                if (signatureNew.isSignatureDone()) {
                    dialogSignatureRating.dismiss();
                } else {
                    CommonFunction.showFailureMsg("Please Provide Customer Signature!!", (Activity) context);
                }
            }

            // An empty name gets the add-your-name error. A name that starts with whitespace or
            // holds only spaces gets the space error, so " abc" is rejected. The error is shown on
            // the name field.
            private boolean captureSignature() {
                boolean error = false;
                String errorMessage = "";

                if (edtName.getText().toString().equalsIgnoreCase("")) {
                    error = true;
                    errorMessage = errorMessage + context.getResources().getString(R.string.please_add_your_name);
                } else if (!isEmpty(edtName) && (Character.isWhitespace(edtName.getText().toString().charAt(0)) || edtName.getText().toString().trim().isEmpty())) {
                    error = true;
                    errorMessage = errorMessage + context.getResources().getString(R.string.space_is_not_allowed);
                }

                if (error) {
                    edtName.setError(errorMessage);
                }
                return error;
            }

            // Returns true when the number is not exactly 10 characters long
            private boolean isValidPhone(EditText editText) {
                FWLogger.logInfo(TAG, "isValidPhone");
                if (editText.getText().toString().length() != 10) {
                    return true;
                }

                return false;
            }

            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }

            // A blank mobile number passes. For country id 1 the number must be exactly 10
            // characters long, so "98765" fails. Other countries use
            // CommonFunction.isValidPhoneNRI, and a true result from it counts as an error.
            private boolean isCheckMobileError() {
                boolean error = false;
                if (!isEmpty(edtSignedMobileNo)) {
                    if (SharedPrefManager.getInstance(context).getCountryDetailsID() == 1) {
                        if (isValidPhone(edtSignedMobileNo)) {
                            edtSignedMobileNo.setError(context.getResources().getString(R.string.please_enter_valid_no));
                            edtSignedMobileNo.requestFocus();
                            error = true;
                        }
                    } else if (CommonFunction.isValidPhoneNRI(edtSignedMobileNo)) {
                        edtSignedMobileNo.setError(context.getResources().getString(R.string.please_enter_valid_no));
                        edtSignedMobileNo.requestFocus();
                        error = true;
                    }
                }
                return error;
            }

            // A rating of 0, meaning nothing was chosen, is rejected with a toast. Any positive
            // value, such as 0.5, passes.
            private boolean captureRating() {
                boolean error = false;
                String errorMessage = "";

                if (ratingBar.getRating() <= 0) {
                    error = true;
                    errorMessage = errorMessage + context.getResources().getString(R.string.rate_us);
                }

                if (error) {
                    CommonFunction.showFailureMsg(errorMessage, (Activity) context);
                }
                return error;
            }
        });

        // The clear buttons only wipe their own pad and call no listener.
        btnClearSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureNew.clear();
            }
        });
        btnClearSignatureTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureNewTech.clear();
            }
        });

        // Cancel closes the dialog without calling any listener. isAlertDialogShowing is left as
        // it is.
        btnCancelSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSignatureRating.dismiss();
            }
        });


        // context must be a HomeActivityNew, or the cast throws. The customer and technician taps
        // differ only in the string passed to pickImage.
        imageCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) context).pickImage("fromSignRating");
            }
        });

        imageTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) context).pickImage("fromSignRatingTech");
            }
        });
        TaskClosureDialogNew.isAlertDialogShowing = true;
        dialogSignatureRating.show();
    }

    /**
     * Shows the picked bitmap in the customer image view and stores it as a Base64 JPEG at quality
     * 100 for the next save press. imageCust must already be set by signatureAndRatingDialog.
     * Base64.DEFAULT output contains line breaks.
     */
    public void setCustomerImage(Bitmap newbitmap) {

        // Removes the view's background drawable so that only the picked bitmap shows.
        imageCust.setBackground(null);
        // Builds a name from the current time in the pattern yyyyMMdd_HHmmss plus a fixed suffix.
        // Here it is only stored in imageFileName.
        imageFileName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + "CustImgFromSign_" + ".jpg";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayCust = baos.toByteArray();
        mBaseStringCustImg = Base64.encodeToString(byteArrayCust, Base64.DEFAULT);
        imageCust.setImageBitmap(newbitmap);
    }

    /**
     * Technician counterpart of setCustomerImage. It writes imageTech, imageFileName1 and
     * mBaseStringTechImg and has the same precondition.
     */
    public void setTechnicianImage(Bitmap newbitmap) {

        imageTech.setBackground(null);
        imageFileName1 = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + "TechImgFromSign_" + ".jpg";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayTech = baos.toByteArray();
        mBaseStringTechImg = Base64.encodeToString(byteArrayTech, Base64.DEFAULT);
        imageTech.setImageBitmap(newbitmap);
    }


    /**
     * Opens the checkpoint form for taskId and shows it at once. Its list is filled later, when
     * the two chained calls answer. fsrID is used only when the submit rows are built.
     */
    public void FSRWithCheckpoints(final Activity mActivity, final Context context, final int taskId, final int fsrID) {

        final FWDialog dialogFSRWithCheckpoints = new FWDialog(context, R.style.DialogSlideAnim);
        dialogFSRWithCheckpoints.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFSRWithCheckpoints.setCancelable(false);
        dialogFSRWithCheckpoints.setContentView(R.layout.dialog_fsr_with_checkpoints);
        dialogFSRWithCheckpoints.getWindow().setGravity(Gravity.BOTTOM);
        dialogFSRWithCheckpoints.show();


        // Recorded as the open form, so that a successful saveAllChkPointData dismisses this
        // dialog.
        mChkPointDialog = dialogFSRWithCheckpoints;
        // A new DatabaseHandler is kept in the field. The cancel and submit handlers and
        // saveAllChkPointData all use this field.
        databaseHandler = new DatabaseHandler(context);
        txtFSRNameLbl = (TextView) dialogFSRWithCheckpoints.findViewById(R.id.txtFSRNameLbl);
        fsrRecyclerview = (RecyclerView) dialogFSRWithCheckpoints.findViewById(R.id.FSR_checkpoints);
        // Starts the fetch chain. Until both calls succeed, the list stays empty and the label
        // keeps its layout text.
        getAllChkPointWithCategory(mActivity, context, taskId);


        ImageView imgChkPointCancel1 = dialogFSRWithCheckpoints.findViewById(R.id.imageView_cancel);

        Button btnChkPtSubmit = dialogFSRWithCheckpoints.findViewById(R.id.btnSubmitChkPointWithFSR);
        imgChkPointCancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picks of a cancelled form are not kept for the next one.
                databaseHandler.deleteTable(DatabaseHandler.TABLE_CHKPOINT_DATA);
                dialogFSRWithCheckpoints.dismiss();
            }
        });

        btnChkPtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picks are read from the local checkpoint table, not from what
                // CheckPostListener delivered.
                finalPostChkPointArry = databaseHandler.getChkPtData();
                // With no rows in the table, submit does nothing and shows no message.
                if (finalPostChkPointArry.size() >= 1) {
                    ArrayList<SaveSelectedChkPointData.ResultData> postChkPointArry = new ArrayList<>();
                    for (int i = 0; i < finalPostChkPointArry.size(); i++) {
                        SaveSelectedChkPointData.ResultData resultData = new SaveSelectedChkPointData.ResultData();
                        // The adapter picks with SelectedCheckpointId set to the checkpoint's id; the
                        // table keeps that id as CheckpointId.
                        resultData.setSelectedCheckpointId(finalPostChkPointArry.get(i).getCheckpointId());
                        // Every row carries the same fsrID and taskId, and the current user id as
                        // both creator and updater.
                        resultData.setFSRId(fsrID);
                        resultData.setCategoryId(finalPostChkPointArry.get(i).getCategoryId());
                        resultData.setCheckpointId(finalPostChkPointArry.get(i).getCheckpointId());
                        resultData.setCheckpointStatusId(finalPostChkPointArry.get(i).getCheckpointStatusId());
                        resultData.setTaskId(taskId);
                        resultData.setCreatedBy(SharedPrefManager.getInstance(context).getUserId());
                        resultData.setUpdatedBy(SharedPrefManager.getInstance(context).getUserId());
                        resultData.setIsActive(true);
                        postChkPointArry.add(resultData);
                    }


                    // The local checkpoint table is cleared, and the dialog dismissed, only after
                    // the save call succeeds. The request is built
                    // only from the postChkPointArry copy made above.
                    saveAllChkPointData(mActivity, context, postChkPointArry);
                }
            }
        });
    }


    /**
     * Opens the text-input form on the same layout as the checkpoint form. The list is built at
     * once from the inputDescrpArray passed in, with no network fetch. Every submitted row is
     * stamped with taskId.
     */
    public void FSRWithTextInputForm(Context context, Activity mActivity, List<GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo> inputDescrpArray, String fsrname, final int taskId) {
        final FWDialog dialogFSRWithCheckpoints = new FWDialog(context, R.style.DialogSlideAnim);
        dialogFSRWithCheckpoints.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFSRWithCheckpoints.setCancelable(false);
        dialogFSRWithCheckpoints.setContentView(R.layout.dialog_fsr_with_checkpoints);
        dialogFSRWithCheckpoints.getWindow().setGravity(Gravity.BOTTOM);
        dialogFSRWithCheckpoints.show();
        // Replaces any form FSRWithCheckpoints recorded, so a successful save closes this dialog
        // instead.
        mChkPointDialog = dialogFSRWithCheckpoints;

        TextView txtFsrnameLbl = (TextView) dialogFSRWithCheckpoints.findViewById(R.id.txtFSRNameLbl);

        RecyclerView fsrTextInputFromRecyclerview;
        fsrTextInputFromRecyclerview = (RecyclerView) dialogFSRWithCheckpoints.findViewById(R.id.FSR_checkpoints);
        mLayoutManager = new LinearLayoutManager(context);
        fsrTextInputFromRecyclerview.setLayoutManager(mLayoutManager);
        // The adapter reports entered text back through MultiplDescriptPostListener, which fills
        // finalDescrpPost for the submit handler.
        fsrWithTextInputFormAdapter = new FSRWithTextInputFormAdapter(context, inputDescrpArray, TaskClosureDialogNew.this);
        fsrTextInputFromRecyclerview.setAdapter(fsrWithTextInputFormAdapter);

        ImageView imgChkPointCancel1 = dialogFSRWithCheckpoints.findViewById(R.id.imageView_cancel);

        Button btnChkPtSubmit = dialogFSRWithCheckpoints.findViewById(R.id.btnSubmitChkPointWithFSR);

        try {
            txtFsrnameLbl.setText(fsrname);
        } catch (Exception e) {
            e.getMessage();
        }


        btnChkPtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs both at least one reported entry and the adapter's all-filled
                // check; failing either shows the same message. The rows copy ids and descriptions
                // but set no FSRId or CategoryId, unlike the checkpoint submit.
                if (finalDescrpPost.size() > 0) {
                    ArrayList<SaveSelectedChkPointData.ResultData> postTextInputArry = new ArrayList<>();
                    for (int i = 0; i < finalDescrpPost.size(); i++) {
                        SaveSelectedChkPointData.ResultData resultData = new SaveSelectedChkPointData.ResultData();
                        resultData.setSelectedCheckpointId(finalDescrpPost.get(i).getSelectedCheckpointId());
                        resultData.setInputTextId(finalDescrpPost.get(i).getInputTextId());
                        resultData.setInputTextCategoryId(finalDescrpPost.get(i).getInputTextCategoryId());
                        resultData.setInputtextDescription(finalDescrpPost.get(i).getInputtextDescription());
                        resultData.setTaskId(taskId);
                        resultData.setCreatedBy(SharedPrefManager.getInstance(context).getUserId());
                        resultData.setUpdatedBy(SharedPrefManager.getInstance(context).getUserId());
                        resultData.setIsActive(true);
                        postTextInputArry.add(resultData);
                    }

                    // The fill check comes after the rows are built, so the rows are built even
                    // when nothing is sent.
                    boolean isWatchEditText = fsrWithTextInputFormAdapter.isAllEditTextFilled();
                    if (isWatchEditText) {
                        saveAllChkPointData(mActivity, context, postTextInputArry);
                    } else {
                        CommonFunction.showFailureMsg("Please fill all data", mActivity);
                    }
                } else {
                    CommonFunction.showFailureMsg("Please fill all data", mActivity);
                }
            }
        });

        // Cancel only dismisses the dialog. finalDescrpPost and mChkPointDialog keep their current
        // values.
        imgChkPointCancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFSRWithCheckpoints.dismiss();
            }
        });

    }


    /**
     * First step of the checkpoint load. It sends the user id, taskId and token with a "Bearer "
     * prefix. Success needs HTTP 200, a non-null body, code "200" and message "Success", with case
     * ignored. An HTTP error or a null body only hides the progress dialog. Without a network, the
     * no-connection dialog is shown instead.
     */
    private void getAllChkPointWithCategory(final Activity mActivity, final Context mContext, final int taskId) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);
                int mUserId = SharedPrefManager.getInstance(mContext).getUserId();
                Api myApi = RetrofitClient.getInstance(mContext).getMyApi();
                String mToken = "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken();
                myApi.getAllChkPointWithCategory(mUserId, taskId, mToken).enqueue(new Callback<GetAllFSR_ChkPoint_WithCategory>() {
                    @Override
                    public void onResponse(Call<GetAllFSR_ChkPoint_WithCategory> call, Response<GetAllFSR_ChkPoint_WithCategory> response) {
                        try {
                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                GetAllFSR_ChkPoint_WithCategory getAllFSRChkPointWithCategory = response.body();
                                if (getAllFSRChkPointWithCategory != null) {
                                    if (getAllFSRChkPointWithCategory.getCode().equalsIgnoreCase("200") && getAllFSRChkPointWithCategory.getMessage().equalsIgnoreCase("Success")) {
                                        // Only the first result element is used, for both the
                                        // label and the categories. An empty list throws inside
                                        // the try, leaving the form without data.
                                        txtFSRNameLbl.setText(getAllFSRChkPointWithCategory.getResultData().get(0).getFSRName());
                                        // The whole response is handed on, so the adapter is built
                                        // only once the status names have also arrived.
                                        getChkPointsStatusName(mActivity, mContext, getAllFSRChkPointWithCategory);
                                    } else {
                                        CommonFunction.showFailureMsg(getAllFSRChkPointWithCategory.getMessage(), mActivity);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllFSR_ChkPoint_WithCategory> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        CommonFunction.showFailureMsg("Unable to load checkpoints", mActivity);
                        FWLogger.logInfo(TAG, "Exception in GetAllCheckpointWithCategoriesAndInputFormByTaskId API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Second step of the chain. It fetches the checkpoint status names, then pairs them with the
     * categories from the first step's first result to build the adapter. On a non-success body,
     * the status-name message and the category message are shown joined by "/".
     */
    private void getChkPointsStatusName(final Activity mActivity, final Context mContext, GetAllFSR_ChkPoint_WithCategory getAllFSRChkPointWithCategory) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);
                int mUserId = SharedPrefManager.getInstance(mContext).getUserId();
                Api myApi = RetrofitClient.getInstance(mContext).getMyApi();
                String mToken = "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken();
                myApi.getChkPointStatusName(mUserId, mToken).enqueue(new Callback<GetChkPointsStatusName>() {
                    @Override
                    public void onResponse(Call<GetChkPointsStatusName> call, Response<GetChkPointsStatusName> response) {
                        try {
                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                GetChkPointsStatusName getChkPointsStatusName = response.body();
                                if (getChkPointsStatusName != null) {
                                    if (getChkPointsStatusName.getCode().equalsIgnoreCase("200") && getChkPointsStatusName.getMessage().equalsIgnoreCase("Success")) {
                                        List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> allChkPonitsCategory = new ArrayList<>();
                                        // The new list made on the line above is replaced at once
                                        // by the list from the first step's response.
                                        allChkPonitsCategory = getAllFSRChkPointWithCategory.getResultData().get(0).getLstFSRCategories();
                                        List<GetChkPointsStatusName.ResultData> statusNamesArry = new ArrayList<>();
                                        statusNamesArry = getChkPointsStatusName.getResultData();
                                        setAdapter(mContext, allChkPonitsCategory, statusNamesArry);
                                    } else {
                                        CommonFunction.showFailureMsg(getChkPointsStatusName.getMessage() + "/" + getAllFSRChkPointWithCategory.getMessage(), mActivity);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetChkPointsStatusName> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        CommonFunction.showFailureMsg("Unable to load checkpoints", mActivity);
                        FWLogger.logInfo(TAG, "Exception in GetAllCheckpointWithCategoriesAndInputFormByTaskId API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Attaches a new layout manager and a new checkpoint adapter, with this instance passed as its
     * owner. It runs on each successful load and replaces any earlier adapter.
     */
    private void setAdapter(Context context, List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> allFSRcheckpointDetails, List<GetChkPointsStatusName.ResultData> checkpointStatusName) {
        mLayoutManager = new LinearLayoutManager(context);
        fsrRecyclerview.setLayoutManager(mLayoutManager);
        fsrWithChkPointAdapter = new FSRWithCheckpointsAdapter(TaskClosureDialogNew.this, context, allFSRcheckpointDetails, checkpointStatusName);
        fsrRecyclerview.setAdapter(fsrWithChkPointAdapter);
    }

    /**
     * Shared by the checkpoint and text-input submits. On body code "200" it shows the server
     * message and clears finalDescrpPost; it also clears the local checkpoint table and dismisses
     * the submitted form's dialog. Otherwise the table is kept and the form stays open.
     */
    private void saveAllChkPointData(final Activity mActivity, final Context context, List<SaveSelectedChkPointData.ResultData> arrPostFSR_CheckpointStatusData) {
        // The list passed in is sent unchanged with a "Bearer " token. The progress dialog is
        // hidden on every response and on failure. An HTTP error or a transport failure shows no
        // message.
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);
                Api myApi = RetrofitClient.getInstance(context).getMyApi();
                String mToken = "Bearer " + SharedPrefManager.getInstance(context).getUserToken();
                myApi.saveAllChkPointData(arrPostFSR_CheckpointStatusData, mToken).enqueue(new Callback<SaveSelectedChkPointData>() {
                    @Override
                    public void onResponse(Call<SaveSelectedChkPointData> call, Response<SaveSelectedChkPointData> response) {
                        try {
                            if (response.code() == 200) {
                                CommonFunction.hideProgressDialog(mActivity);
                                SaveSelectedChkPointData saveSelectedCheckpointData = response.body();
                                // Only the body code decides success; the message is not checked
                                // here.
                                if (saveSelectedCheckpointData.getCode().equalsIgnoreCase("200")) {
                                    CommonFunction.showSuccessMsg(saveSelectedCheckpointData.getMessage(), mActivity);
                                    finalDescrpPost.clear();
                                    // When no form is recorded, for example after an earlier
                                    // successful save, the checkpoint table is left untouched and
                                    // nothing is dismissed.
                                    if (mChkPointDialog != null) {
                                        try {
                                            databaseHandler.deleteTable(DatabaseHandler.TABLE_CHKPOINT_DATA);
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        mChkPointDialog.dismiss();
                                        // Reset to null so that a later save with no form open
                                        // dismisses nothing.
                                        mChkPointDialog = null;
                                    }
                                } else {
                                    // On a failure code the form stays open and the local table is
                                    // kept, so the user can submit again.
                                    CommonFunction.showFailureMsg(saveSelectedCheckpointData.getMessage(), mActivity);
                                }
                            } else {
                                CommonFunction.hideProgressDialog(mActivity);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveSelectedChkPointData> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in SaveSelectedCheckpoint API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void MultiplDescriptPostListener(ArrayList<SaveSelectedChkPointData.ResultData> descrpPostData) {
        finalDescrpPost = descrpPostData;
    }

    @Override
    public void CheckPostListener(ArrayList<SaveSelectedChkPointData.ResultData> postChkPt) {
        finalPostChkPointArry = postChkPt;
    }

    /**
     * Receives a one-item list whose element carries the customer photo as Base64 text, empty when
     * no photo was picked.
     */
    public interface CustImgPostListener {
        void CustImgPostListener(ArrayList<TaskClosure.ResultData> custImgposStrings);
    }

    /**
     * Receives a one-item list whose element carries the technician photo as Base64 text, empty
     * when no photo was picked.
     */
    public interface TechImgPostListener {
        void TechImgPostListener(ArrayList<TaskClosure.ResultData> techotImgposStrings);
    }

}
