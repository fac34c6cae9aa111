/*
 * Builds two bottom-anchored, non-cancelable dialogs on the shared dialog_add_balance layout. One
 * collects an expense name and amount and hands them to an ExpenseDetailsFragment. The other shows
 * a technician's current balance and sends a credit for that technician to HomeActivityNew. Each
 * submit handler validates in a fixed order, logs a Firebase Analytics event with the user id,
 * user group and time, then calls the host and dismisses. Static fields (the image view,
 * description, balance type and user id) outlive each dialog and are overwritten by the next call.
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
 * Holds a lazily created instance, but every working method is static, so that instance carries no
 * state of its own.
 */
public class AddBalanceDialog {
    private static AddBalanceDialog mExpenditureDialog;
    /**
     * Reassigned on each addExpenseDialog call, so it points at the image view of the most recent
     * expense dialog, even after that dialog is dismissed.
     */
    public static ImageView mImageViewExpense;
    /**
     * Set on each successful submit in addDeductBalance. It holds "" when the description box is
     * blank, and it is passed to addCredit.
     */
    private static String addDeduct_Description = "";
    /**
     * Reset to "ADD" on every successful submit in addDeductBalance before the handler branches on
     * it.
     */
    public static String mBalType = "ADD";
    public static int mRemainingBalance;
    /**
     * Copied from the userID argument of addDeductBalance and passed to addCredit when the user
     * submits.
     */
    public static int mUserId;

    private AddBalanceDialog() {

    }

    /**
     * Maps any text that is not a valid int to 0, including numbers beyond the int range. For
     * example, "abc" and "99999999999" both give 0 and trigger the same "valid amount" error as
     * "0". Negative input such as "-5" parses to -5 and passes this check.
     */
    private static int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static AddBalanceDialog getInstance() {
        if (mExpenditureDialog == null) {
            mExpenditureDialog = new AddBalanceDialog();
        }
        return mExpenditureDialog;
    }

    /**
     * Method to add expense dialog
     */
    public static void addExpenseDialog(final Context context, final Fragment fragment) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog cannot be cancelled, only the Add and Cancel handlers close it, and
        // both reset the fragment's encoded image string.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_balance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button buttonAdd, buttonCancel;
        buttonAdd = dialog.findViewById(R.id.button_add);
        buttonCancel = dialog.findViewById(R.id.button_cancel);
        mImageViewExpense = dialog.findViewById(R.id.imageview_expense);
        final EditText editText_expense_name, editText_expense_amount;
        editText_expense_name = dialog.findViewById(R.id.editText_expense_name);
        editText_expense_amount = dialog.findViewById(R.id.editText_expense_amount);

        // The fragment argument must be an ExpenseDetailsFragment; otherwise this cast throws
        // ClassCastException when the image is tapped.
        mImageViewExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 ((ExpenseDetailsFragment) fragment).pickImage(ExpenseDetailsFragment.mExpenseImage, 1, null);
            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first failing check reports an error. For example, an empty name with
                // an empty amount marks only the name field.
                if (isEmpty(editText_expense_name)) {
                    editText_expense_name.setError(context.getString(R.string.please_enter_expense_details));
                } else if (isEmpty(editText_expense_amount)) {
                    editText_expense_amount.setError(context.getString(R.string.please_enter_expense_amout));
                } else if (parseAmount(editText_expense_amount.getText().toString()) == 0) {
                    editText_expense_amount.setError(context.getString(R.string.please_enter_valid_amount));
                } else {
                    // By this point parseAmount has accepted the text as a non-zero int, so the
                    // Integer.valueOf calls below cannot throw.
                    Bundle bundle = new Bundle();
                    bundle.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
                    bundle.putString("Version_Name", "4.4.8");
                    bundle.putString("User_Type",SharedPrefManager.getInstance(context).getUserGroup());
                    bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                    bundle.putString("Platform", "Android");
                    bundle.putString("Operation", "Clicked");
                    bundle.putInt("Amount",Integer.valueOf(editText_expense_amount.getText().toString()));
                    FirebaseAnalytics.getInstance(context).logEvent("expense",bundle);

                    ((ExpenseDetailsFragment) fragment).addExpense(editText_expense_name.getText().toString(), Integer.valueOf(editText_expense_amount.getText().toString()));
                    dialog.dismiss();
                    // Clears the fragment's static encoded image after submitting, so the next
                    // expense dialog does not start with the previous image.
                    ExpenseDetailsFragment.mExpenseEncodedBaseString = null;
                }
            }
            // TextUtils.isEmpty treats whitespace-only text such as "  " as non-empty. That input
            // then fails at parseAmount for the amount field, but it passes for the name field.
            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpenseDetailsFragment.mExpenseEncodedBaseString = null;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the technician's current balance bal with a currency prefix and offers that one
     * technician in the spinner. On submit it credits the entered amount to userID.
     */
    public static void addDeductBalance(final Context context, String technicianName, final int userID, int bal) {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_balance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        List<String> unitsSpinnerList = new ArrayList<>();
        TextView textViewCurrentAmount;

        Button buttonCancel, buttonAddDeduct;
        final EditText editTextAmount, edittext_description;
        final Spinner spinTechnicians;
        TextView textView_how_to_add_dec_bal;
        textViewCurrentAmount = dialog.findViewById(R.id.textView_current_amount);
        buttonCancel = dialog.findViewById(R.id.button_cancel);
        buttonAddDeduct = dialog.findViewById(R.id.button_add_deduct);
        editTextAmount = dialog.findViewById(R.id.edittext_amount);
        edittext_description = dialog.findViewById(R.id.edittext_description);
        spinTechnicians = dialog.findViewById(R.id.spin_technicians);
        textView_how_to_add_dec_bal = dialog.findViewById(R.id.textView_how_to_add_dec_bal);

        // Opens YouTubeAddDecBalActivity, starting it from the passed context.
        textView_how_to_add_dec_bal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getApplicationContext(), YouTubeAddDecBalActivity.class);
                context.startActivity(intent);
            }
        });

        // If anything in this setup throws, the exception is swallowed and the dialog still shows,
        // possibly without the balance text or the spinner adapter.
        try {
            unitsSpinnerList.add(technicianName);
            mUserId = userID;
            String countrySymbol = SharedPrefManager.getInstance(dialog.getContext()).getCountrySymbol();
            // The symbol "Rs" is shown as the rupee sign, so bal 500 becomes "₹ 500". Any other
            // symbol is shown as is, so "AED" with 500 gives "AED 500".
            if (countrySymbol.equals("Rs")) {
                String amount = "\u20B9 " + String.valueOf(bal);
                textViewCurrentAmount.setText(amount);
            } else {
                textViewCurrentAmount.setText(countrySymbol + " " + bal);
            }

            // The list holds only technicianName, so the spinner offers exactly one entry.
            ArrayAdapter<String> unitsSpinnerAdapter = new ArrayAdapter<>(context.getApplicationContext(),
                    android.R.layout.simple_spinner_item, unitsSpinnerList);
            //Apply the adapter to the spinner
            spinTechnicians.setAdapter(unitsSpinnerAdapter);

        } catch (Exception e) {
            e.getMessage();
        }

        buttonAddDeduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spinTechnicians.getSelectedItem() == context.getString(R.string.select_technicians)) {
                    TextView errorText = (TextView) spinTechnicians.getSelectedView();
                    errorText.setError(context.getString(R.string.please_select_option));
                } else if (isEmpty(editTextAmount)) {
                    editTextAmount.setError(context.getString(R.string.please_enter_amount));
                } else if (parseAmount(editTextAmount.getText().toString()) == 0) {
                    editTextAmount.setError(context.getString(R.string.please_enter_valid_amount));
                } else {
                    mBalType = "ADD";
                    FWLogger.logInfo("TAG", "mBalType : " + mBalType);
                    try {
                        // A blank description is stored as "", which is also the value used if
                        // reading the field throws.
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
                    bundle.putString("User_Type",SharedPrefManager.getInstance(context).getUserGroup());
                    bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                    bundle.putString("Platform", "Android");
                    // In this branch the amount is logged as add_bal and credited through
                    // HomeActivityNew.addCredit. The dialog is then dismissed and
                    // PassbookExpenditureTabHost is loaded under the home navigation item. The
                    // context must be a HomeActivityNew or these casts throw.
                    if (mBalType.equals("ADD")) {
                        bundle.putString("Operation", "Clicked");
                        bundle.putInt("Amount", Integer.valueOf(editTextAmount.getText().toString()));
                        FirebaseAnalytics.getInstance(context).logEvent("add_bal", bundle);
                        ((HomeActivityNew) context).addCredit(Integer.valueOf(editTextAmount.getText().toString()), mUserId, addDeduct_Description);
                        dialog.dismiss();
                        ((HomeActivityNew) context).loadFragment(new PassbookExpenditureTabHost(), R.id.navigation_home);
                    } else {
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
        // Cancel only dismisses; the static fields keep whatever values the last submit gave them.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
