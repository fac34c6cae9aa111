/*
 * Builds two bottom-anchored, non-cancelable dialogs: one collects an expense name, amount and
 * optional image and passes them to ExpenseDetailsFragment, the other takes an amount and
 * description to deduct from one technician's balance through HomeActivityNew. Both check input in
 * the same order (text present, then a non-zero parseAmount result). They then log a Firebase
 * Analytics event with the signed-in user's id and group, call the host and dismiss. The user id,
 * balance type and description sit in static fields, so they are shared by every dialog built here
 * and outlive each dialog.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.FieldWeb.Admin.ExpenseDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.PassbookExpenditureTabHost;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddDecBalActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs are built by static methods; the private constructor and getInstance only provide
 * one shared object of this class.
 */
public class DeductBalanceDialog {

    private static DeductBalanceDialog mExpenditureDialog = null;

    /**
     * Set to "DEDUCT" on every confirmed deduction in this class and not reset afterwards, so it
     * keeps that value once the dialog closes.
     */
    public static String mBalType = "ADD";
    /**
     * mUserId is overwritten from the userId argument each time addDeductBalance runs, and that
     * value is what the deduction uses; mRemainingBalance is only read, in the branch that does
     * not deduct.
     */
    public static int mUserId, mRemainingBalance;
    /**
     * Replaced on each addExpenseDialog call, so it refers to the image view of the most recently
     * built expense dialog.
     */
    public static ImageView mImageViewExpense;
    /**
     * Holds the description between the click handler reading the field and the deductBalance call
     * that receives it.
     */
    private static String addDeduct_Description = "";

    private DeductBalanceDialog() {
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
    public static DeductBalanceDialog getInstance() {
        if (mExpenditureDialog == null) {
            mExpenditureDialog = new DeductBalanceDialog();
        }
        return mExpenditureDialog;
    }

    /**
     * The fragment must be an ExpenseDetailsFragment, because both the image click and the add
     * click cast it to that type.
     */
    public static void addExpenseDialog(final Context context, final Fragment fragment) {
        // FWDialog is used here rather than a plain Dialog, so its static update-listener
        // mechanism is available to this dialog.
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_deduct_balance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button buttonAdd = dialog.findViewById(R.id.button_add);
        Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        mImageViewExpense = dialog.findViewById(R.id.imageview_expense);
        final EditText editText_expense_name = dialog.findViewById(R.id.editText_expense_name);
        final EditText editText_expense_amount = dialog.findViewById(R.id.editText_expense_amount);

        // Lets the user attach a picture; the fragment's pickImage does the picking, and the
        // dialog only starts it.
        mImageViewExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ExpenseDetailsFragment) fragment).pickImage(ExpenseDetailsFragment.mExpenseImage, 1, null);
            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, which marks that field and
                // leaves the dialog open; for example, name "Fuel" with amount "0" passes the
                // first two checks and fails the third.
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
                    // The amount text has already parsed in the checks above, so Integer.valueOf
                    // gives the same non-zero number here and in the addExpense call.
                    bundle.putInt("Amount", Integer.valueOf(editText_expense_amount.getText().toString()));
                    FirebaseAnalytics.getInstance(context).logEvent("expense", bundle);

                    ((ExpenseDetailsFragment) fragment).addExpense(editText_expense_name.getText().toString(), Integer.valueOf(editText_expense_amount.getText().toString()));
                    // The dialog closes only after addExpense has been called with the entered
                    // name and amount.
                    dialog.dismiss();
                    // Cleared after addExpense runs, so that call still sees any encoded image
                    // picked for this expense, and the next dialog starts without it.
                    ExpenseDetailsFragment.mExpenseEncodedBaseString = null;
                }
            }

            // Only an empty string counts as empty; text made of spaces passes this check and then
            // fails parseAmount.
            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops any image picked in this dialog so it is not carried into the next
                // expense.
                ExpenseDetailsFragment.mExpenseEncodedBaseString = null;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * techName becomes the only spinner entry and userId the account deducted from; amount is only
     * shown as the current balance and is not used to limit the deduction.
     */
    public static void addDeductBalance(final Context context, String techName, int userId, int amount) {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_deduct_balance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        List<String> categories = new ArrayList<>();
        TextView textView_current_amount = dialog.findViewById(R.id.textView_current_amount);
        Button button_cancel = dialog.findViewById(R.id.button_cancel);
        Button button_add_deduct = dialog.findViewById(R.id.button_add_deduct);
        final EditText edittext_amount = dialog.findViewById(R.id.edittext_amount);
        final EditText edittext_description = dialog.findViewById(R.id.edittext_description);
        final Spinner spin_technicians = dialog.findViewById(R.id.spin_technicians);
        TextView textView_how_to_add_dec_bal = dialog.findViewById(R.id.textView_how_to_add_dec_bal);
        textView_how_to_add_dec_bal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.getApplicationContext(), YouTubeAddDecBalActivity.class);
                context.startActivity(intent);
            }
        });

        // Any exception during this setup is caught, so the dialog still opens with whatever was
        // set before the failure.
        try {
            categories.add(techName);
            mUserId = userId;

            String currency_str = SharedPrefManager.getInstance(dialog.getContext()).getCountrySymbol();
            // A stored symbol of "Rs" is shown as the rupee sign; any other symbol is printed as
            // stored, followed by a space and the amount.
            if (currency_str.equals("Rs")) {
                textView_current_amount.setText("\u20b9 " + amount);
            } else {
                textView_current_amount.setText(currency_str + " " + amount);
            }

            // The adapter holds just techName, so the spinner shows that one technician.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context.getApplicationContext(), android.R.layout.simple_spinner_item, categories);
            spin_technicians.setAdapter(dataAdapter);

        } catch (Exception e) {
            e.getMessage();
        }

        button_add_deduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spin_technicians.getSelectedItem() == context.getString(R.string.select_technicians)) {
                    ((TextView) spin_technicians.getSelectedView()).setError(context.getString(R.string.please_select_option));
                } else if (isEmpty(edittext_amount)) {
                    edittext_amount.setError(context.getString(R.string.please_enter_amount));
                } else if (parseAmount(edittext_amount.getText().toString()) == 0) {
                    edittext_amount.setError(context.getString(R.string.please_enter_valid_amount));
                } else {

                    // This dialog only deducts balance
                    mBalType = "DEDUCT";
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

                    // mBalType was set to "DEDUCT" just above, so this branch is the one taken for
                    // a valid entry.
                    if (mBalType.equals("DEDUCT")) {
                        bundle.putString("Operation", "Clicked");
                        bundle.putInt("Amount", Integer.valueOf(edittext_amount.getText().toString()));
                        // The context must be a HomeActivityNew: the deduction is requested, the
                        // dialog dismissed, and then the passbook tabs are loaded on the home
                        // navigation item.
                        FirebaseAnalytics.getInstance(context).logEvent("deduct_bal", bundle);
                        ((HomeActivityNew) context).deductBalance(Integer.valueOf(edittext_amount.getText().toString()), mUserId, addDeduct_Description);
                        dialog.dismiss();
                        ((HomeActivityNew) context).loadFragment(new PassbookExpenditureTabHost(), R.id.navigation_home);
                    } else {
                        // Blocks the operation with a toast and keeps the dialog open when the
                        // stored remaining balance is zero or negative.
                        if (mRemainingBalance <= 0) {
                            Toast.makeText(context, "Current amount is 0, balance cannot be deducted.", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
            }

            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }
        });

        // Cancel only closes the dialog; the static fields keep whatever they held.
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
