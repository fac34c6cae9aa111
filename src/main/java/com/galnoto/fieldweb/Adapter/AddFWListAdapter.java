/*
 * Backs a RecyclerView list of fieldworker entry rows, each with a first name, a last name and
 * either a phone number or an email, chosen by the stored country detail id. Text watchers in each
 * ViewHolder copy every edit into one shared list, mFwBulkArry, indexed by adapter position, set
 * that list on the edited row and notify the fragment through enableValidate. The add-more link on
 * the last row runs levelOneValidation and then the level-two duplicate check before addNewTech
 * appends a blank row through restoreItem, and the cancel button calls removeItem for any row but
 * the first. A phonebook tap points the static mGlobal fields at its row so the static
 * getContactData can fill that row from a picked contact, while mMessage decides during binding
 * which contact fields show an error.
 */
package com.galnoto.fieldweb.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO;
import com.galnoto.fieldweb.FieldWeb.Admin.AddBulkTechFragment;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddFWListAdapter extends RecyclerView.Adapter<AddFWListAdapter.ViewHolder>
{
    /**
     * Shared store of typed values, one entry per row by adapter position; the watchers set this
     * same list on each row they edit, so edited rows read from and write to one list.
     */
    private List<AddBulkFWDTO.FieldworkerBulkInsertArray> mFwBulkArry;
    protected final String TAG = "AddFWListAdapter";
    /**
     * Reply text given to the constructor; onBindViewHolder uses it to decide which contact fields
     * get an error, and addNewTech clears it when it equals validation_failed.
     */
    private String mMessage = "";
    private LayoutInflater mInflater;
    public List<AddBulkFWDTO.ResultData> mTechLists;
    private Context mContext;
    private AddBulkTechFragment mAddBulkTechFragment;
    private RecyclerTouchListener mClickListener;
    Activity mActivity;
    private Matcher mMatcher;
    private Pattern mPattern;
    /**
     * Results of the latest isValidateUserName call; they carry over from one call to the next.
     */
    private boolean mResult =false;
    private String mCheckCharPattern = "";
    private String mErrorMessage = "";
    private int mPosition;
    /**
     * Last values passed to getContactData.
     */
    private static String mFirstName="";
    private static String mLastName="";
    private static String mNumber="";
    /**
     * Static, so they outlive any adapter instance; they point at the fields of the most recently
     * created or phonebook-tapped row, and getContactData writes through them.
     */
    public static EditText mGlobalFirstName;
    public static EditText mGlobalLastName;
    public static EditText mGlobalNumber;

   public AddFWListAdapter(List<AddBulkFWDTO.ResultData> mTechLists, Context context, AddBulkTechFragment addBulkTechFragment, String mMessage, Activity mActivity)
   {
       // Starts as the first row's list (the rows sent back for correction, or empty) and is filled
       // by the text watchers, which also set it as each edited row's FieldworkerBulkInsertArray.
       this.mFwBulkArry = mTechLists.isEmpty() || mTechLists.get(0).getFieldworkerBulkInsertArray() == null ? new ArrayList<>() : mTechLists.get(0).getFieldworkerBulkInsertArray();
       this.mInflater = LayoutInflater.from(context);
       this.mTechLists = mTechLists;
       this.mContext=context;
       this.mAddBulkTechFragment =  addBulkTechFragment;
       // The fragment is also the listener that ViewHolder.onClick notifies first;
       // setClickListener can replace it.
       this.mClickListener = addBulkTechFragment;
       this.mMessage = mMessage;
       this.mActivity=mActivity;

   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {

       // Inflated with attachToRoot false, since RecyclerView attaches the row view itself.
       View view = mInflater.inflate(R.layout.add_bulk_tech_row, parent, false);
       return new ViewHolder(view);
   }

   // binds the data from the Java data list with the view for display
   @Override
   public void onBindViewHolder(ViewHolder holder, final int position)
   {
       final AddBulkFWDTO.ResultData mTechList = mTechLists.get(position);

       if(mTechList!=null) {
           try {
               // Reads the entry at this row's position from the row's own list; once the row
               // holds the shared mFwBulkArry, that index picks this row's values.
               holder.mEditTextFirstName.setText(mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Firstname());
               holder.mEditTextLastName.setText(mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Lastname());
               try {
                   // Country detail id 1 shows the mobile field and hides the email one; any other
                   // id does the reverse, and both fill the same contact value.
                   if((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) ==1){
                       holder.txtMobileLayout.setVisibility(View.VISIBLE);
                       holder.txtEmailLayout.setVisibility(View.GONE);
                       holder.mEditTextPhoneNumber.setText(mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact());
                   }else{
                       holder.txtEmailLayout.setVisibility(View.VISIBLE);
                       holder.txtMobileLayout.setVisibility(View.GONE);
                       holder.meditTextEmailid.setText(mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact());
                   }
               }catch (Exception e){
                   // A failure here is dropped, leaving the names already set on the row.
                   e.getMessage();
               }


               // The reply is compared with the English text of validation_failed, so the match
               // does not depend on the device locale; in this branch only the email field, used
               // for ids other than 1, can be flagged.
               if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext))) {
                   if ((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) == 1) {
                       if (mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact() != null && mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact().isEmpty()) {
                       }
                   }
                   if ((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) != 1) {
                       if (mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact() != null && !mTechList.equals(mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact())) {
                           holder.meditTextEmailid.setError(mContext.getString(R.string.already_exist_or_incorrect));
                       }
                   }
               } else {
                   // Only rows that the server sent back with its message are marked; with no reply
                   // yet (an empty message) no contact has been checked.
                   if (mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact() != null && !mTechList.getFieldworkerBulkInsertArray().get(position).getAE_FW_Contact().isEmpty()) {
                       if (!TextUtils.isEmpty(mMessage)) {
                           holder.meditTextEmailid.setError(mContext.getString(R.string.already_exist_or_incorrect));
                       }
                   }
               }

           } catch (Exception e){
               // Any failure in the reads above, such as the row's list lacking an entry at this
               // position, is dropped, and the row shows whatever was set before the failure.
               e.getMessage();
           }


       }

       // Only the last row shows the add-more link: with 3 rows, position 2 shows it and positions
       // 0 and 1 hide it. The hiding branch matters because the full rebind after an insert moves
       // the link to the new last row.
       if (position == mTechLists.size() - 1) {
           holder.mTextViewAddMore.setVisibility(View.VISIBLE);
       } else {
           if (holder.mTextViewAddMore.getVisibility()==View.VISIBLE) {
               holder.mTextViewAddMore.setVisibility(View.GONE);
           }
       }

       holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
       // The label counts from 1, so position 0 reads "#1".
       holder.mTextViewTechnicianNo.setText(mContext.getString(R.string.fieldworker) +" #" + (position+1));

   }

   @Override
   public int getItemCount()
   {
       return mTechLists.size();
   }


    /**
     * The base implementation returns RecyclerView.NO_ID for every position.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Checks a user name in three stages and stops at the first failure, leaving its message in
     * mErrorMessage and the result in mResult. The first character must be a letter, each later
     * one a letter, digit or one of & @ # _, and the length 6 to 15. For example, "1abc" fails
     * stage one, "ab-c" stage two and "ab12" stage three, because its length is 4.
     */
    public boolean isValidateUserName(String userName)
    {
        if (userName == null || TextUtils.isEmpty(userName)) {
            mErrorMessage = mContext.getString(R.string.please_enter_userId);
            mResult = false;
        } else {
            // Without MULTILINE, ^ after .* matches only at the very start, so .* must be empty
            // and the pattern just requires a leading letter.
            mCheckCharPattern = "(?=.*^[a-zA-Z]).*$";
            mPattern = Pattern.compile(mCheckCharPattern);
            mMatcher = mPattern.matcher(userName);
            mResult = mMatcher.matches();
            if (!mResult) {
                mErrorMessage = mContext.getString(R.string.first_char_of_username);
            } else {
                mCheckCharPattern = "[a-zA-Z][a-zA-Z0-9&@#_]*$";
                mPattern = Pattern.compile(mCheckCharPattern);
                mMatcher = mPattern.matcher(userName);
                mResult = mMatcher.matches();
                if (!mResult) {
                    mErrorMessage = mContext.getString(R.string.username_should_contain_only);
                } else {
                    // One letter plus 5 to 14 more characters gives 6 to 15 characters in all.
                    mCheckCharPattern = "^[a-zA-Z][a-zA-Z0-9&@#_]{5,14}$";
                    mPattern = Pattern.compile(mCheckCharPattern);
                    mMatcher = mPattern.matcher(userName);
                    mResult = mMatcher.matches();
                    if (!mResult) {
                        mErrorMessage = mContext.getString(R.string.username_must_be_of_more_than);
                    }
                }
            }

        }
        return mResult;

    }

    /**
     * Requires mContext to be a HomeActivityNew, or the cast throws. Builds a row with one blank
     * entry whose temp serial number is the current size, which is the new row's index (3 rows
     * give 3), and appends it.
     */
    private void addNewTech()
   {
       HomeActivityNew mainActivity = (HomeActivityNew) mContext;
       ViewUtils.hideKeyboard(mainActivity);

       final AddBulkFWDTO.ResultData listDto = new AddBulkFWDTO.ResultData();
       final AddBulkFWDTO.FieldworkerBulkInsertArray fwInsertObj = new AddBulkFWDTO.FieldworkerBulkInsertArray();
       List<AddBulkFWDTO.FieldworkerBulkInsertArray> fwBulkArry = new ArrayList<>();

       fwInsertObj.setTempTechSrNo(mTechLists.size());
       fwInsertObj.setAE_FW_Firstname("");
       fwInsertObj.setAE_FW_Lastname("");
       fwInsertObj.setAE_FW_Contact("");
       fwBulkArry.add(fwInsertObj);
       // This one-entry list stays the row's own until a watcher on the row replaces it with the
       // shared mFwBulkArry.
       listDto.setFieldworkerBulkInsertArray(fwBulkArry);

       // Clearing a validation_failed reply means the rebind after the insert sets no reply-driven
       // errors, since the else branch in onBindViewHolder sets none for an empty message.
       if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext))) {
           mMessage="";

       }
       // Passing the current size as the index appends after the last row.
       restoreItem(listDto,mTechLists.size());
   }

    public AddBulkFWDTO.ResultData getItem(int position)
      {
        return mTechLists.get(position);
   }

    /**
     * Returns the live list rather than a copy, so a caller's changes appear in the adapter after
     * a notify.
     */
    public List<AddBulkFWDTO.ResultData> getData() {
        return mTechLists;
    }
    // allows clicks events to be caught
   public void setClickListener(RecyclerTouchListener itemClickListener)
   {
       this.mClickListener = itemClickListener;
   }


   /**
    * Returns true when the phone number is not 10 characters long
    * @param phoneNo
    * @return
    */
   private boolean isValidPhone(EditText phoneNo)
   {
       // True means invalid: "12345" gives true and any 10-character entry gives false. Only the
       // length is checked.
       if (phoneNo.getText().toString().length() != 10) {
           return true;
       } else {
           return false;
       }
   }

   /**
    * Check whether string is empty
    * @param editText
    * @return
    */
   private boolean isEmpty(EditText editText)
   {
       if (TextUtils.isEmpty(editText.getText().toString())) {
           return true;
       }
       return false;
   }


   private boolean isContainsSpace(EditText first_name)
   {
       String email = first_name.getText().toString();
       // Only the plain space character counts; tabs and other whitespace do not.
       if (email.contains(" ")) {
           return true;
       } else {
           return false;
       }

   }
    /**
     * Validate Empty Email Id
     * @param editText
     * @return
     */
    private boolean isEmptyEmailId(EditText editText)
    {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return true;
        }
        return false;
    }
    /**
     * Validate Email Id
     * @param editText
     * @return
     */
    private boolean isValidEmailId(EditText editText)
    {
        // Delegates the format rule to CommonFunction.isEmailValid.
        if (CommonFunction.isEmailValid(editText.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Compares against the typed contact of every row except the last. Position 0 always passes and a
     * negative position fails. An exception during the loop is swallowed and counts as a pass.
     */
    private boolean levelTwoValidation(int myPosition, EditText phoneNumber)
    {
        if (myPosition > 0) {
            try {
                // The size-1 bound leaves out the last row, and add-more shows only on the last
                // row, so from there the loop checks every earlier row. With 3 rows, tapping
                // add-more on row 2 with the same number as mFwBulkArry entry 0 sets the error and
                // returns false.
                for (int i = 0; i < mTechLists.size() - 1; i++) {
                    final AddBulkFWDTO.ResultData techDto = mTechLists.get(i);
                    // The i < size guard skips rows with no stored entry, and a null stored
                    // contact never matches.
                    if (i < mFwBulkArry.size() && phoneNumber.getText().toString().equalsIgnoreCase(mFwBulkArry.get(i).getAE_FW_Contact())) {
                        phoneNumber.setError(mContext.getString(R.string.please_use_different_phone_number));
                        return false;
                    }
                }
            }catch (Exception e){
                e.getMessage();
            }
            return true;
        } else if (myPosition == 0) {
            return true;
        }

        return false;
    }

    /**
     * Same rules as levelTwoValidation, for the email field and with the email error text.
     */
    private boolean levelTwoEmailValidation(int myPosition, EditText emailId)
    {
        if (myPosition > 0) {
            try {
                // As in levelTwoValidation, the last row is left out, and a null stored contact
                // never matches.
                for (int i = 0; i < mTechLists.size() - 1; i++) {
                    final AddBulkFWDTO.ResultData techDto = mTechLists.get(i);
                    if (i < mFwBulkArry.size() && emailId.getText().toString().equalsIgnoreCase(mFwBulkArry.get(i).getAE_FW_Contact())) {
                        emailId.setError(mContext.getString(R.string.please_use_different_emailid));
                        return false;
                    }
                }
            }catch (Exception e){
                e.getMessage();
            }
            return true;
        } else if (myPosition == 0) {
            return true;
        }

        return false;
    }


    /**
     * Clears and removes entry position from row 0's bulk list and zeroes that row's ids, then
     * removes row position itself. If anything in the try throws, the catch still removes the row,
     * so a successful call always shrinks mTechLists.
     */
    public void removeItem(int position)
   {
       try {
           mTechLists.get(0).getFieldworkerBulkInsertArray().get(position).setAE_FW_Firstname("");
           mTechLists.get(0).getFieldworkerBulkInsertArray().get(position).setAE_FW_Lastname("");
           mTechLists.get(0).getFieldworkerBulkInsertArray().get(position).setAE_FW_Contact("");
           mTechLists.get(position).setUserId(0);
           mTechLists.get(position).setCreatedBy(0);
           mTechLists.get(position).setUserGroupCode(0);
           mTechLists.get(position).setServicezoneId(0);
           mTechLists.get(position).setDesignationId(0);
           // Removing from row 0's list keeps the shared entries aligned with the rows when that
           // list is mFwBulkArry, as it is once row 0 has been edited.
           mTechLists.get(0).getFieldworkerBulkInsertArray().remove(position);


           mTechLists.remove(position);
           // Later rows shift down one place, so each one's temp serial number drops by one to
           // follow its new index.
           for (int i = position; i < mTechLists.size(); i++) {
               mTechLists.get(i).setTempTechSrNo( mTechLists.get(i).getTempTechSrNo() - 1);
           }
       }catch (Exception e){
           mTechLists.remove(position);
           for (int i = position; i < mTechLists.size(); i++) {
               mTechLists.get(i).setTempTechSrNo(mTechLists.get(i).getTempTechSrNo() - 1);
           }
           e.getMessage();
       }
       // The full refresh after the removal rebinds every row, so the "#n" labels and the add-more
       // link follow the new positions.
       notifyItemRemoved(position);
       notifyDataSetChanged();

   }

    /**
     * Holds one row's fields; its constructor wires the text watchers that store each edit at the
     * holder's adapter position, and onClick handles add-more, cancel and phonebook taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        EditText mEditTextFirstName;
        EditText mEditTextLastName;
        EditText mEditTextPhoneNumber;
        ImageView mPhoneBook;
        EditText meditTextEmailid;
        TextView mTextViewAddMore;
        TextView mTextViewTechnicianNo;
        ImageButton mImageButtonCancelAddTech;
        TextInputLayout txtMobileLayout;
        TextInputLayout txtEmailLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Holders are never put back into the recycled pool, so each row keeps its own holder
            // and watchers, and RecyclerView creates new holders instead of reusing old ones.
            setIsRecyclable(false);
            // Every new holder overwrites the static mGlobal fields, and a phonebook tap points
            // them at the fields of the tapped row.
            mGlobalFirstName = mEditTextFirstName = itemView.findViewById(R.id.editText_first_name);
            mGlobalLastName = mEditTextLastName = itemView.findViewById(R.id.editText_last_name);
            mGlobalNumber = mEditTextPhoneNumber = itemView.findViewById(R.id.editText_phone_number);
            mPhoneBook = itemView.findViewById(R.id.imageView_phonebook);
            meditTextEmailid= itemView.findViewById(R.id.editText_Emailid);
            mTextViewAddMore = itemView.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = itemView.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout = itemView.findViewById(R.id.txtMobileLayout);
            txtEmailLayout= itemView.findViewById(R.id.txtEmailLayout);
            mTextViewAddMore.setOnClickListener(ViewHolder.this);
            mImageButtonCancelAddTech.setOnClickListener(ViewHolder.this);
            mPhoneBook.setOnClickListener(this);
            mEditTextFirstName.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after){}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Any text containing @ clears the whole field, so typing "jo@" leaves it
                        // empty; the setText call re-enters this watcher with an empty string.
                        if (s.toString().contains("@")){
                            mEditTextFirstName.setText("");
                        }
                    }
                    catch (Exception e){
                        e.getMessage();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String mTechFirstName = editable.toString();
                        // getAdapterPosition returns NO_POSITION (-1) while the holder is detached
                        // or a change is pending, so the bounds check skips such edits.
                        int pos = getAdapterPosition();
                        if (pos >=0 && pos < mTechLists.size()) {
                            AddBulkFWDTO.FieldworkerBulkInsertArray bulkArray;
                            // A missing entry is appended at the end, so it lands at index pos
                            // only when mFwBulkArry holds exactly pos entries.
                            if (pos < mFwBulkArry.size()) {
                                bulkArray = mFwBulkArry.get(pos);
                            } else {
                                bulkArray = new AddBulkFWDTO.FieldworkerBulkInsertArray();
                                mFwBulkArry.add(bulkArray);
                            }
                            bulkArray.setAE_FW_Firstname(mTechFirstName);
                            // Each edited row ends up pointing at the same list, which
                            // onBindViewHolder then reads at the row's own position.
                            mTechLists.get(pos).setFieldworkerBulkInsertArray(mFwBulkArry);
                            // Notifies the fragment after each stored change.
                            mAddBulkTechFragment.enableValidate();
                        }
                    }catch (Exception e){
                        e.getMessage();
                    }
                }
            });
            mEditTextLastName.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Applies the same @ rule as the first-name field.
                        if (s.toString().contains("@")){
                            mEditTextLastName.setText("");
                        }
                    }
                    catch (Exception e){
                        e.getMessage();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    try {
                        // Uses the same storing steps as the first-name watcher, for the last
                        // name.
                        String mTechLastName = editable.toString();
                        int pos = getAdapterPosition();
                        if (pos >=0 && pos < mTechLists.size()) {
                            AddBulkFWDTO.FieldworkerBulkInsertArray bulkArray;
                            if (pos < mFwBulkArry.size()) {
                                bulkArray = mFwBulkArry.get(pos);
                            } else {
                                bulkArray = new AddBulkFWDTO.FieldworkerBulkInsertArray();
                                mFwBulkArry.add(bulkArray);
                            }
                            bulkArray.setAE_FW_Lastname(mTechLastName);
                            mTechLists.get(pos).setFieldworkerBulkInsertArray(mFwBulkArry);
                            mAddBulkTechFragment.enableValidate();
                        }
                    }catch (Exception e){
                        e.getMessage();
                    }
                }
            });

            mEditTextPhoneNumber.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    try {
                        // Stores the number the same way as the name watchers; setText calls from
                        // onBindViewHolder or getContactData also arrive here.
                        String mMobileNo = editable.toString();
                        int pos = getAdapterPosition();
                        if (pos >= 0 && pos < mTechLists.size()) {
                            AddBulkFWDTO.FieldworkerBulkInsertArray bulkArray;
                            if (pos < mFwBulkArry.size()) {
                                bulkArray = mFwBulkArry.get(pos);
                            } else {
                                bulkArray = new AddBulkFWDTO.FieldworkerBulkInsertArray();
                                mFwBulkArry.add(bulkArray);
                            }
                            bulkArray.setAE_FW_Contact(mMobileNo);
                            mTechLists.get(pos).setFieldworkerBulkInsertArray(mFwBulkArry);
                            mAddBulkTechFragment.enableValidate();
                        }
                    }catch (Exception e){
                        e.getMessage();
                    }
                    // Runs after every phone edit, outside the try, so each edit re-stamps the
                    // row's user, creator and zone from shared preferences; no designation is
                    // picked here. A detached holder is skipped.
                    int rowPos = getAdapterPosition();
                    if (rowPos >= 0 && rowPos < mTechLists.size()) {
                        mTechLists.get(rowPos).setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                        mTechLists.get(rowPos).setCreatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                        mTechLists.get(rowPos).setUserGroupCode(2);
                        mTechLists.get(rowPos).setServiceZoneMId(SharedPrefManager.getInstance(mContext).getAssignZoneId());
                        mTechLists.get(rowPos).setDesignationId(0);
                    }
                }
            });

            meditTextEmailid.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    try {

                            // The email goes into the same contact field as the phone number, so a
                            // row holds one contact of either kind.
                            String mMobileNo = editable.toString();
                            int pos = getAdapterPosition();
                            if (pos >= 0 && pos < mTechLists.size()) {
                                AddBulkFWDTO.FieldworkerBulkInsertArray bulkArray;
                                if (pos < mFwBulkArry.size()) {
                                    bulkArray = mFwBulkArry.get(pos);
                                } else {
                                    bulkArray = new AddBulkFWDTO.FieldworkerBulkInsertArray();
                                    mFwBulkArry.add(bulkArray);
                                }
                                bulkArray.setAE_FW_Contact(mMobileNo);
                                mTechLists.get(pos).setFieldworkerBulkInsertArray(mFwBulkArry);
                                mAddBulkTechFragment.enableValidate();
                            }

                    }catch (Exception e){
                        e.getMessage();
                    }
                    // Does the same re-stamping as the phone watcher, reading the position afresh
                    // from getAdapterPosition for each call.
                    mTechLists.get(getAdapterPosition()).setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                    mTechLists.get(getAdapterPosition()).setCreatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                    mTechLists.get(getAdapterPosition()).setUserGroupCode(2);
                    mTechLists.get(getAdapterPosition()).setServiceZoneMId(SharedPrefManager.getInstance(mContext).getAssignZoneId());
                    mTechLists.get(getAdapterPosition()).setDesignationId(0);

                }
            });
        }
        @Override
        public void onClick(View v) {
            // The external listener is told first, with the position, before the adapter's own
            // handling below.
            AddFWListAdapter.this.mClickListener.onClick(v,getAdapterPosition());
            switch (v.getId())
            {
                case R.id.textView_add_more:
                    // Adding is allowed while fewer than 5 rows exist: with 4 rows a fifth can be
                    // added after validation, and with 5 the not_allowed message shows and the
                    // fragment's enableSubmit is called.
                    if (mTechLists.size() < 5) {
                        levelOneValidation();
                    } else {
                        CommonFunction.showFailureMsg(mContext.getResources().getString(R.string.not_allowed),(Activity)  mContext);
                        mAddBulkTechFragment.enableSubmit();
                    }
                    break;

                case R.id.imageButton_cancel_add_tech:
                     // Row 0 can't be removed, so this button never leaves the list without its
                     // first row.
                     if (getAdapterPosition() >=1) {
                         removeItem(getAdapterPosition());
                    } else {
                         CommonFunction.showFailureMsg(mContext.getResources().getString(R.string.not_allowed),(Activity)  mContext);
                    }
                    break;
                case R.id.imageView_phonebook:
                    // Points the static fields at this row before the contact picker starts, so
                    // getContactData fills this row.
                    mGlobalFirstName = mEditTextFirstName;
                    mGlobalLastName = mEditTextLastName;
                    mGlobalNumber = mEditTextPhoneNumber;
                    HomeActivityNew mHomeActivityNew=(HomeActivityNew) mContext;
                    mHomeActivityNew.getContactDetailsIntentAddTech();
                    break;
            }

        }
        /**
         * Runs the checks in order and stops at the first failure, setting one error on one field:
         * empty names, spaces in names, names equal ignoring case ("Ann" and "ann" fail), then the
         * phone for country id 1 (present and exactly 10 characters) or the email for other ids
         * (present and well formed). Only when all of these pass does the duplicate-contact check
         * run, and its success adds a row.
         */
        public void levelOneValidation()
        {
            if (isEmpty(mEditTextFirstName)) {
                mEditTextFirstName.setError(mContext.getString(R.string.please_enter_first_name));
            } else if (isEmpty(mEditTextLastName)) {
                mEditTextLastName.setError(mContext.getString(R.string.please_enter_last_name));
            } else if (isContainsSpace(mEditTextFirstName)) {
                mEditTextFirstName.setError(mContext.getString(R.string.space_is_not_allowed));
            } else if (isContainsSpace(mEditTextLastName)) {
                mEditTextLastName.setError(mContext.getString(R.string.space_is_not_allowed));
            } else if (mEditTextFirstName.getText().toString().equalsIgnoreCase(mEditTextLastName.getText().toString())) {
                mEditTextLastName.setError(mContext.getString(R.string.use_different_names));
            } else if ((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) ==1 && isEmpty(mEditTextPhoneNumber)) {
                mEditTextPhoneNumber.setError(mContext.getString(R.string.please_enter_phone_number));
            } else if ((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) ==1 && isValidPhone(mEditTextPhoneNumber)) {
                mEditTextPhoneNumber.setError(mContext.getString(R.string.please_enter_valid_no));
            } else if ((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) !=1 && isEmptyEmailId(meditTextEmailid)){
                meditTextEmailid.setError(mContext.getString(R.string.enter_your_email_id));
            }else if((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) !=1 && !isValidEmailId(meditTextEmailid)){
                meditTextEmailid.setError(mContext.getString(R.string.please_enter_valid_emailid));
            }else {
                // The level-two checks set their own error on failure, so in that case nothing is
                // added and nothing more is shown here.
                if ((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) ==1 &&
                        levelTwoValidation(getAdapterPosition(), mEditTextPhoneNumber)) {
                    addNewTech();
                }
                else if ((SharedPrefManager.getInstance(mContext).getCountryDetailsID()) !=1 &&
                        levelTwoEmailValidation(getAdapterPosition(), meditTextEmailid)){
                    addNewTech();
                }
            }
        }

    }



    /**
     * Inserts at the given position, then refreshes all rows so the labels and the add-more link
     * are rebound; addNewTech passes the list size to append.
     */
    public void restoreItem(AddBulkFWDTO.ResultData item, int position) {
        mTechLists.add(position, item);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * Writes into the row last targeted by a phonebook tap. Setting the text fires that row's watchers,
     * which store the values in mFwBulkArry. Throws NullPointerException if no holder has been
     * created yet, because the static fields are still null.
     */
    public static void getContactData(String mFirstName, String mLastName, String mNumber){
        AddFWListAdapter.mFirstName = mFirstName;
        AddFWListAdapter.mLastName = mLastName;
        AddFWListAdapter.mNumber = mNumber;
        // Setting the text fires that row's watchers, and the phone watcher also re-stamps the
        // row's user and zone while the holder still has an adapter position.
        mGlobalFirstName.setText(mFirstName);
        mGlobalLastName.setText(mLastName);
        mGlobalNumber.setText(mNumber);
    }
}
