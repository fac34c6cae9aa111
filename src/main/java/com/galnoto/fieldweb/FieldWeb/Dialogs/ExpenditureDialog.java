/*
 * Builds two bottom-anchored, non-cancelable dialogs: one adds an expense, with an optional image,
 * through ExpenseDetailsFragmentNew, and the other adds to or deducts from a technician's balance
 * through HomeActivityNew. In the balance dialog, a searchable spinner lists the technicians from
 * the supplied list, with a hidden hint entry placed last. Selecting a technician copies their
 * remaining balance and user id into static fields. A segmented add/deduct toggle decides which
 * host method the confirm button calls. Input is checked in a fixed order (technician chosen,
 * amount present, amount non-zero) before a Firebase Analytics event is logged and the host is
 * called.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.FieldWeb.Admin.ExpenseDetailsFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddDecBalActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs are built by static methods; the private constructor and getInstance only provide
 * one shared object of this class.
 */
public class ExpenditureDialog {

    private static ExpenditureDialog mExpenditureDialog = null;

    /**
     * Current operation, "ADD" or "DEDUCT"; set by the toggle and again from the checked radio
     * button when the confirm button is clicked.
     */
    public static String mBalType = "ADD";
    /**
     * Both are filled in by the spinner's selection listener from the chosen technician and read
     * by the confirm handler, so they hold the last technician selected in any balance dialog.
     */
    public static int mUserId, mRemainingBalance;
    /**
     * Replaced on each addExpenseDialog call, so it refers to the image view of the most recently
     * built expense dialog.
     */
    public static ImageView mImageViewExpense;
    /**
     * Holds the description between the click handler reading the field and the addCredit or
     * deductBalance call that receives it.
     */
    private static String addDeduct_Description = "";

    private ExpenditureDialog() {
    }

    /**
     * Turns unparsable or out-of-range text into 0 so callers can test one value: "abc" and
     * "99999999999" both give 0 and are rejected like a typed "0", while "250" gives 250.
     */
    private static int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     */
    public static ExpenditureDialog getInstance() {
        if (mExpenditureDialog == null) {
            mExpenditureDialog = new ExpenditureDialog();
        }
        return mExpenditureDialog;
    }

    /**
     * The fragment must be an ExpenseDetailsFragmentNew, because both the image click and the add
     * click cast it to that type.
     */
    public static void addExpenseDialog(final Context context, final Fragment fragment) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_expense_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button buttonAdd = dialog.findViewById(R.id.button_add);
        Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        mImageViewExpense = dialog.findViewById(R.id.imageview_expense);
        final EditText editText_expense_name = dialog.findViewById(R.id.editText_expense_name);
        final EditText editText_expense_amount = dialog.findViewById(R.id.editText_expense_amount);

        mImageViewExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ExpenseDetailsFragmentNew) fragment).pickImage(ExpenseDetailsFragmentNew.mExpenseImage, 1, null);
            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first failure, which marks that field and leaves the dialog
                // open; name "Fuel" with amount "0" fails only the third check.
                if (isEmpty(editText_expense_name)) {
                    editText_expense_name.setError(context.getString(R.string.please_enter_expense_details));
                } else if (isEmpty(editText_expense_amount)) {
                    editText_expense_amount.setError(context.getString(R.string.please_enter_expense_amout));
                } else if (parseAmount(editText_expense_amount.getText().toString()) == 0) {
                    editText_expense_amount.setError(context.getString(R.string.please_enter_valid_amount));
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
                    bundle.putString("Version_Name", "4.4.8");
                    bundle.putString("User_Type", SharedPrefManager.getInstance(context).getUserGroup());
                    bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                    bundle.putString("Platform", "Android");
                    bundle.putString("Operation", "Clicked");
                    // The amount text has already parsed above, so Integer.valueOf gives the same
                    // non-zero number here and in addExpense.
                    bundle.putInt("Amount", Integer.valueOf(editText_expense_amount.getText().toString()));
                    FirebaseAnalytics.getInstance(context).logEvent("expense", bundle);

                    ((ExpenseDetailsFragmentNew) fragment).addExpense(editText_expense_name.getText().toString(), Integer.valueOf(editText_expense_amount.getText().toString()));
                    dialog.dismiss();
                    // Cleared after addExpense runs, so that call still sees any encoded image
                    // picked for this expense, and the next dialog starts without it.
                    ExpenseDetailsFragmentNew.mExpenseEncodedBaseString = null;
                }
            }

            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops any image picked in this dialog so it is not carried into the next
                // expense.
                ExpenseDetailsFragmentNew.mExpenseEncodedBaseString = null;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Spinner positions map straight onto mExpenseTechList indexes, because categories are added
     * in list order before the hint is appended.
     */
    public static void addDeductBalance(final Context context, final List<ExpenseTechList.ResultData> mExpenseTechList) {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_deduct_balance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        List<String> categories = new ArrayList<>();
        TextView textView_current_amount = dialog.findViewById(R.id.textView_current_amount);
        Button button_cancel = dialog.findViewById(R.id.button_cancel);
        final Button button_add_deduct = dialog.findViewById(R.id.button_add_deduct);
        final EditText edittext_amount = dialog.findViewById(R.id.edittext_amount);
        final EditText edittext_description = dialog.findViewById(R.id.edittext_description);
        final SearchableSpinner spin_technicians = dialog.findViewById(R.id.spin_technicians);
        TextView textView_how_to_add_dec_bal = dialog.findViewById(R.id.textView_how_to_add_dec_bal);
        final SegmentedGroup segmentedGroupBalance = dialog.findViewById(R.id.segmentedGroupBalance);

        // Names are added in list order, so category index i is mExpenseTechList entry i.
        for (ExpenseTechList.ResultData data : mExpenseTechList) {
            categories.add(data.getName());
        }

        textView_how_to_add_dec_bal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.getApplicationContext(), YouTubeAddDecBalActivity.class);
                context.startActivity(intent);
            }
        });

        // Hint item, added last and hidden from the list
        categories.add(context.getString(R.string.select_technicians));

        // Creating adapter for spinner
        final ArrayAdapter<String> dataAdapterTech = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, categories) {
            // The spinner's closed view at the hidden hint position shows empty text with the hint
            // string as its hint.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Show the last item as a hint
                View v = super.getView(position, convertView, parent);
                // Only the hint slot reaches this branch: with 3 technicians the backing list
                // holds 4 strings, getCount returns 3, and position 3 is the hint, which
                // getItem(3) still returns.
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }
                return v;
            }

            // Reports one fewer item than the backing list, so the dropdown lists only technicians
            // and never the trailing hint.
            @Override
            public int getCount() {
                // Hide last item from List
                return super.getCount() - 1;
            }
        };

        // Drop down layout style - list view with radio button
        dataAdapterTech.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Attaching data adapter to spinner
        spin_technicians.setAdapter(dataAdapterTech);
        // Selects the hidden hint position so the spinner opens with no technician chosen.
        spin_technicians.setSelection(dataAdapterTech.getCount());

        // Switching between add and deduct relabels the button, sets the type and puts the spinner
        // back on the hint with the balance text cleared, so a technician must be picked again.
        segmentedGroupBalance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonAddBalance:
                        button_add_deduct.setText("ADD");
                        mBalType = "ADD";
                        spin_technicians.setSelection(dataAdapterTech.getCount());
                        textView_current_amount.setText("");
                        break;
                    case R.id.radiobuttonDeductBalance:
                        button_add_deduct.setText("DEDUCT");
                        mBalType = "DEDUCT";
                        spin_technicians.setSelection(dataAdapterTech.getCount());
                        textView_current_amount.setText("");
                        break;
                }
            }
        });

        // With the hint appended, COUNT is always one more than the technician list size.
        FWLogger.logInfo("TAG", "COUNT : " + categories.size() + "  mExpenseTechList : " + mExpenseTechList.size());

        // The listener is registered in a later main-thread message, after this method has
        // finished and the dialog has been shown, not during setup.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {

                spin_technicians.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        FWLogger.logInfo("TAG", "onItemSelected called : " + i);
                        // The hint is skipped by comparing text, case-insensitively; any other
                        // position i indexes mExpenseTechList directly.
                        if (!dataAdapterTech.getItem(i).equalsIgnoreCase(context.getString(R.string.select_technicians))) {
                            ExpenseTechList.ResultData mResultDate = mExpenseTechList.get(i);
                            mRemainingBalance = mResultDate.getRemainingBalance();
                            String currency_str = SharedPrefManager.getInstance(dialog.getContext()).getCountrySymbol();
                            // A stored symbol of "Rs" is shown as the rupee sign; any other symbol
                            // is printed as stored, followed by a space and the balance.
                            if (currency_str.equals("Rs")) {
                                textView_current_amount.setText("\u20b9 " + mRemainingBalance);
                            } else {
                                textView_current_amount.setText(currency_str + " " + mRemainingBalance);
                            }

                            // The user id is taken from the same entry as the balance, so both
                            // fields describe one technician.
                            mUserId = mResultDate.getUserId();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }

                });
            }

        });

        button_add_deduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constant string is the receiver, so the comparison holds when the spinner
                // still shows the hint; that case marks the selected view, a TextView from
                // simple_spinner_item, with an error.
                if (context.getString(R.string.select_technicians).equals(spin_technicians.getSelectedItem())) {
                    ((TextView) spin_technicians.getSelectedView()).setError(context.getString(R.string.please_select_option));
                } else if (isEmpty(edittext_amount)) {
                    edittext_amount.setError(context.getString(R.string.please_enter_amount));
                } else if (parseAmount(edittext_amount.getText().toString()) == 0) {
                    edittext_amount.setError(context.getString(R.string.please_enter_valid_amount));
                } else {

                    // The type is derived again from the checked button at click time; if no
                    // button is checked, the id is -1 and the operation is treated as a deduction.
                    if (segmentedGroupBalance.getCheckedRadioButtonId() == R.id.radiobuttonAddBalance) {
                        mBalType = "ADD";
                    } else {
                        mBalType = "DEDUCT";
                    }
                    FWLogger.logInfo("TAG", "mBalType : " + mBalType);
                    try {
                        // An empty description is stored as "" rather than left at the value from
                        // an earlier dialog.
                        if (edittext_description.getText().toString().isEmpty()) {
                            addDeduct_Description = "";
                        } else {
                            addDeduct_Description = edittext_description.getText().toString();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
                    bundle.putString("Version_Name", "4.4.8");
                    bundle.putString("User_Type", SharedPrefManager.getInstance(context).getUserGroup());
                    bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                    bundle.putString("Platform", "Android");

                    // Adding credit has no balance check: the event is logged, addCredit is called
                    // with the amount, user and description, and the dialog closes.
                    if (mBalType.equals("ADD")) {
                        bundle.putString("Operation", "Clicked");
                        bundle.putInt("Amount", Integer.valueOf(edittext_amount.getText().toString()));
                        FirebaseAnalytics.getInstance(context).logEvent("add_bal", bundle);
                        ((HomeActivityNew) context).addCredit(Integer.valueOf(edittext_amount.getText().toString()), mUserId, addDeduct_Description);
                        dialog.dismiss();
                    } else {
                        // A deduction is refused when the selected technician's remaining balance
                        // is zero or negative; the failure message is shown and the dialog stays
                        // open, so the context must be an Activity.
                        if (mRemainingBalance <= 0) {
                            CommonFunction.showFailureMsg("Current amount is 0, balance cannot be deducted.", (Activity) context);
                        } else {

                            // The deduction event is logged only when the deduction actually goes
                            // ahead, just before deductBalance is called.
                            bundle.putString("Operation", "Clicked");
                            bundle.putInt("Amount", Integer.valueOf(edittext_amount.getText().toString()));
                            FirebaseAnalytics.getInstance(context).logEvent("deduct_bal", bundle);
                            ((HomeActivityNew) context).deductBalance(Integer.valueOf(edittext_amount.getText().toString()), mUserId, addDeduct_Description);
                            dialog.dismiss();
                        }
                    }
                }
            }

            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }
        });

        // Cancel only closes the dialog; the static user, balance and type fields keep their last
        // values.
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
