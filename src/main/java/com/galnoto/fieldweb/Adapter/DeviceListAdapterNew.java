/*
 * Shows and edits a list of devices for a task-closure screen, backed by a caller-supplied list
 * that the adapter changes in place. Row 0 is a fixed "add new device" row. Every other row shows
 * an entry's number, name, model number, reading and up to three photos. Text watchers in each
 * ViewHolder write edits straight back into the entry at the holder's current position, so getData
 * returns the live result. Photo picking goes through the fragment, which calls back into the
 * ViewHolder through ImageUpdateListener; every click is also forwarded to the fragment's
 * RecyclerTouchListener first.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskClosureFragmentNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.ViewUtils;

import java.util.List;

public class DeviceListAdapterNew extends RecyclerView.Adapter<DeviceListAdapterNew.ViewHolder>{

    private LayoutInflater mInflater;
    /**
     * Shared with the caller and never copied; index 0 backs the add row, whose fields are never
     * displayed.
     */
    private List<TaskClosure.DeviceInfoList> mDeviceLists;
    /**
     * Starts as the fragment itself, so the fragment passed to the constructor must implement
     * RecyclerTouchListener.
     */
    private RecyclerTouchListener mClickListener;
    private Context mContext;
    /**
     * Used only to launch image picking for a photo slot.
     */
    private TaskClosureFragmentNew mTaskClosureFragment;
    private int mPosition;
    protected final String TAG = DeviceListAdapterNew.class.getSimpleName();
    /**
     * Type tag sent with each pickImage request and matched case-insensitively in onImageCaptured,
     * so only device images are accepted.
     */
    private String mDeviceImage = "Device";

    // data is passed into the constructor
    public DeviceListAdapterNew(List<TaskClosure.DeviceInfoList> mDeviceLists,
                                Context context, TaskClosureFragmentNew taskClosureFragmentNew) {
        this.mInflater = LayoutInflater.from(context);
        this.mDeviceLists = mDeviceLists;
        this.mContext = context;
        this.mTaskClosureFragment = taskClosureFragmentNew;
        mClickListener = taskClosureFragmentNew;
    }

    // inflates the row layout from xml when needed
    @Override
    public DeviceListAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.task_closure_device_item_new, parent, false);
        return new DeviceListAdapterNew.ViewHolder(view);
    }

    // binds the data to every item while scrolling
    @Override
    public void onBindViewHolder(final DeviceListAdapterNew.ViewHolder holder, final int position) {
        // Fetched for every position, but only rows after the add row use it.
        final TaskClosure.DeviceInfoList deviceList = mDeviceLists.get(position);
        // The add row gets the plus icon and a label; no device fields are bound, and its click
        // handling lives in ViewHolder.onClick.
        if (position == 0){
            holder.mTextViewDeviceCellAddOrClose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_plus));
            holder.mTextViewDeviceNo.setText("");
            holder.textViewDeviceName.setText(R.string.add_new_device);
        }else {
            // Holders are not recycled, so the expand state kept in this view belongs to this row;
            // the header styling matches what expandAndShrink last applied. A visibility of
            // INVISIBLE takes neither branch.
            if (holder.mLinearLayoutExpandCollapse.getVisibility() == View.VISIBLE){
                holder.mTextViewDeviceNo.setBackground(null);
                holder.textViewDeviceName.setTextColor(ContextCompat.getColor(mContext, R.color.quantum_white_100));
                holder.textViewDeviceName.setPadding(10, 0, 0, 0);
                holder.textViewDeviceName.setHint(R.string.click_here_close_device_details);
            }else if (holder.mLinearLayoutExpandCollapse.getVisibility() == View.GONE){
                holder.textViewDeviceName.setTextColor(ContextCompat.getColor(mContext, R.color.quantum_grey600));
                holder.textViewDeviceName.setPadding(10, 0, 0, 0);
                holder.textViewDeviceName.setHint(R.string.click_here_device_details);
            }
            // The cross icon marks the cell that removes this device (see onClick).
            holder.mTextViewDeviceCellAddOrClose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_cross));
            holder.textViewDeviceName.setGravity(Gravity.CENTER_VERTICAL);
            // Details are bound before photos. Setting the edit texts fires the watchers installed
            // in ViewHolder, which write the shown values back into the entry.
            setDeviceDetails(holder,deviceList);
            setDevicePhotos(holder,deviceList);
        }
    }

    private void setDeviceDetails(ViewHolder holder, TaskClosure.DeviceInfoList deviceList) {
        // Shows the entry's id, not its position. Add and remove keep ids counting down from the
        // top, e.g. positions 1,2,3 hold ids 3,2,1.
        holder.mTextViewDeviceNo.setText(Integer.toString(deviceList.getId()));
        // A null or empty name leaves both the header and the edit field blank.
        if (deviceList.getDeviceName() != null && !deviceList.getDeviceName().equalsIgnoreCase("")){
            holder.textViewDeviceName.setText(deviceList.getDeviceName());
            holder.mEditTextDeviceName.setText(deviceList.getDeviceName());
        } else {
            holder.textViewDeviceName.setText("");
            holder.mEditTextDeviceName.setText("");
        }
        if (deviceList.getModelNumber() != null && !deviceList.getModelNumber().equalsIgnoreCase("")) {
            holder.mEditTextSerialNo.setText(deviceList.getModelNumber());
        } else {
            holder.mEditTextSerialNo.setText("");
        }

        // A stored reading of exactly 0.0 is shown as an empty field, the same as a new entry's
        // reading.
        if (deviceList.getDeviceReading() != 0.0) {
            // Uses Double's string form, so 3 shows as "3.0" and 12.5 as "12.5".
            holder.mEditTextDeviceReading.setText(deviceList.getDeviceReading()+"");
        } else {
            holder.mEditTextDeviceReading.setText("");
        }
    }

    /**
     * Each photo is stored as a string. ImageUtils turns it back into a bitmap and rounds its
     * corners by 30dp converted to pixels. A null photo clears the image view so no earlier
     * picture stays visible.
     */
    private void setDevicePhotos(ViewHolder holder, TaskClosure.DeviceInfoList deviceList) {
        // device photo 1
        if (deviceList.getDevicePhoto1() != null) {
            holder.mImageViewDeviceOne.setImageBitmap(ImageUtils.
                    getRoundedCornerBitmap(ImageUtils.ConvertStringToBitmap(deviceList.getDevicePhoto1()),
                            ImageUtils.convertDipToPixels(30)));
        } else {
            holder.mImageViewDeviceOne.setImageBitmap(null);
        }

        // device photo 2
        if (deviceList.getDevicePhoto2() != null) {
            holder.mImageViewDeviceTwo.setImageBitmap(ImageUtils.
                    getRoundedCornerBitmap(ImageUtils.ConvertStringToBitmap(deviceList.getDevicePhoto2()),
                            ImageUtils.convertDipToPixels(30)));
        } else {
            holder.mImageViewDeviceTwo.setImageBitmap(null);
        }

        // device photo 3
        if (deviceList.getDevicePhoto3() != null) {
            holder.mImageViewDeviceThree.setImageBitmap(ImageUtils.
                    getRoundedCornerBitmap(ImageUtils.ConvertStringToBitmap(deviceList.getDevicePhoto3()),
                            ImageUtils.convertDipToPixels(30)));
        } else {
            holder.mImageViewDeviceThree.setImageBitmap(null);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Includes the add row, so a list holding only that row shows one row and no devices.
        return mDeviceLists.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView's default, so no stable ids are provided.
        return super.getItemId(position);
    }

    // gives the data at a specific position
    public TaskClosure.DeviceInfoList getItem(int position) {
        // No bounds check; an out-of-range position throws IndexOutOfBoundsException from the
        // list.
        return mDeviceLists.get(position);
    }

    public List<TaskClosure.DeviceInfoList> getData() {
        // Returns the same list object the adapter edits, so callers see the values written by the
        // watchers.
        return mDeviceLists;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        // Replaces the fragment set in the constructor; ViewHolder.onClick always calls whichever
        // listener is set, so it must not be null.
        this.mClickListener = itemClickListener;
    }

    // clears and removes a device, then renumbers the devices listed above it
    public void removeItem(int position) {
        // Clears every field on the entry object before dropping it, so any other reference to the
        // same object also sees an emptied device.
        mDeviceLists.get(position).setDevicePhoto1(null);
        mDeviceLists.get(position).setDevicePhoto2(null);
        mDeviceLists.get(position).setDevicePhoto3(null);
        mDeviceLists.get(position).setModelNumber(null);
        mDeviceLists.get(position).setDeviceName(null);
        mDeviceLists.get(position).setDeviceReading(0);
        mDeviceLists.remove(position);
        // Only entries above the removed one, down to index 1, lose one from their id; the add row
        // at 0 is skipped. Example: [add, 3, 2, 1]; removing position 2 leaves [add, 3, 1], and
        // the loop turns 3 into 2.
        for (int id = position - 1; id > 0; id--) {
            mDeviceLists.get(id).setId(mDeviceLists.get(id).getId() - 1);
        }
        notifyItemRemoved(position);
        // Rebinds every row so the renumbered ids above the removed position are shown.
        notifyDataSetChanged();
    }

    /**
     * Inserts at the given index without changing ids. The add path passes 1, so the newest device
     * appears just under the add row.
     */
    public void restoreItem(TaskClosure.DeviceInfoList item, int position) {
        mDeviceLists.add(position, item);
        notifyItemInserted(position);
        // Rebinds all rows so the ones that moved down are redrawn.
        notifyDataSetChanged();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, ImageUpdateListener {

        RelativeLayout
                mRelativeLayoutDeviceListHeaderOne, mRelativeLayoutDeviceOne,
                mRelativeLayoutDeviceTwo, mRelativeLayoutDeviceThree,
                mRelativeLayoutDeviceListHeaderTwo;
        LinearLayout mLinearLayoutExpandCollapse;
        TextView
                mTextViewDeviceNo, mTextViewDeviceCellAddOrClose,
                mTextViewRemoveDeviceOne, mTextViewRemoveDeviceTwo, mTextViewRemoveDeviceThree;
        ImageView
                mImageViewHintDeviceOne, mImageViewDeviceOne,
                mImageViewHintDeviceTwo, mImageViewDeviceTwo,
                mImageViewHintDeviceThree, mImageViewDeviceThree;
        EditText mEditTextDeviceReading, mEditTextSerialNo, mEditTextDeviceName;
        TextView textViewDeviceName;
        TableRow mTableRowDevicePictureWrapper;
        /**
         * This holder itself, handed to pickImage so the fragment can deliver the picked bitmap to
         * this row.
         */
        ImageUpdateListener mImageUpdateListener;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps this holder tied to one row and out of the reuse pool, so its expand state and
            // watchers are not carried to another device.
            setIsRecyclable(false);
            mImageUpdateListener = this;
            init(itemView);
            // Installed once per holder. Each watcher writes to the entry at getAdapterPosition()
            // when it runs, so it follows the row after inserts and removals shift it.
            mEditTextDeviceName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The collapsed header shows the name as it is typed.
                    mDeviceLists.get(getAdapterPosition()).setDeviceName(editable.toString());
                    textViewDeviceName.setText(editable.toString());
                }
            });

            mEditTextSerialNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stored as typed, so clearing the field stores an empty string, not null.
                    mDeviceLists.get(getAdapterPosition()).setModelNumber(editable.toString());
                }
            });

            mEditTextDeviceReading.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text is skipped, so clearing the field leaves the previous reading in
                    // the entry.
                    if (editable!=null && !editable.toString().isEmpty()){
                        try {
                            String setReading = editable.toString();
                            // parseDouble accepts forms like "12.5" or "1e3"; text like "12,5" or
                            // "." throws and goes to the catch.
                            Double setReadingDouble = Double.parseDouble(setReading);
                            mDeviceLists.get(getAdapterPosition()).setDeviceReading(setReadingDouble);
                        }catch (NumberFormatException ex){
                            // Clearing the field fires this watcher again with empty text, which
                            // the check above skips, so it does not loop.
                            mEditTextDeviceReading.setText("");
                            Toast.makeText(mContext,
                                    mContext.getResources().getString(R.string.please_enter_valid_no),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        /**
         * Only the three hint images, the three remove labels, the name header, the number and the
         * add/remove cell get click listeners; the edit texts are handled by the watchers.
         */
        private void init(View itemView) {
            // relative layouts (header and footer)
            mRelativeLayoutDeviceListHeaderOne = itemView.findViewById(R.id.relative_layout_device_list_header_one);
            mRelativeLayoutDeviceListHeaderTwo = itemView.findViewById(R.id.relative_layout_device_list_header_two);
            // table row holding the device pictures
            mTableRowDevicePictureWrapper = itemView.findViewById(R.id.tablerow_device_picture_wrapper);
            // linear layout
            mLinearLayoutExpandCollapse = itemView.findViewById(R.id.linearlayout_expand_collapse_wrapper);
            // Add device one
            mImageViewHintDeviceOne = itemView.findViewById(R.id.imageview_device_hint_one);
            mImageViewDeviceOne = itemView.findViewById(R.id.imageview_device_one);
            mRelativeLayoutDeviceOne = itemView.findViewById(R.id.relative_layout_device_image_one);
            mTextViewRemoveDeviceOne = itemView.findViewById(R.id.textView_remove_device_image_one);
            mImageViewHintDeviceOne.setOnClickListener(this);
            mTextViewRemoveDeviceOne.setOnClickListener(this);
            // Add device two
            mImageViewHintDeviceTwo = itemView.findViewById(R.id.imageview_device_hint_two);
            mImageViewDeviceTwo = itemView.findViewById(R.id.imageview_device_two);
            mRelativeLayoutDeviceTwo = itemView.findViewById(R.id.relative_layout_device_image_two);
            mTextViewRemoveDeviceTwo = itemView.findViewById(R.id.textView_remove_device_image_two);
            mImageViewHintDeviceTwo.setOnClickListener(this);
            mTextViewRemoveDeviceTwo.setOnClickListener(this);
            // Add device three
            mImageViewHintDeviceThree = itemView.findViewById(R.id.imageview_device_hint_three);
            mImageViewDeviceThree = itemView.findViewById(R.id.imageview_device_three);
            mRelativeLayoutDeviceThree = itemView.findViewById(R.id.relative_layout_device_image_three);
            mTextViewRemoveDeviceThree = itemView.findViewById(R.id.textView_remove_device_image_three);
            mImageViewHintDeviceThree.setOnClickListener(this);
            mTextViewRemoveDeviceThree.setOnClickListener(this);
            //other details
            textViewDeviceName = itemView.findViewById(R.id.textView_device_name_header);
            textViewDeviceName.setOnClickListener(this);
            mTextViewDeviceNo = itemView.findViewById(R.id.textView_device_no);
            mTextViewDeviceNo.setOnClickListener(this);
            mTextViewDeviceCellAddOrClose = itemView.findViewById(R.id.textView_add_or_remove_device);
            mTextViewDeviceCellAddOrClose.setOnClickListener(this);
            // edit text
            mEditTextDeviceName = itemView.findViewById(R.id.edittext_device_name);
            mEditTextSerialNo = itemView.findViewById(R.id.edittext_serial_no);
            mEditTextDeviceReading = itemView.findViewById(R.id.edittext_device_reading);
        }

        @Override
        public void onClick(View v) {
            // The fragment is told about every click, with this row's position, before the
            // adapter's own handling below.
            mClickListener.onClick(v, getAdapterPosition());
            switch (v.getId()) {
                case R.id.imageview_device_hint_one:
                    // The slot number, 1 to 3, comes back as imageNumberInSequence in
                    // onImageCaptured.
                    mTaskClosureFragment.pickImage(mDeviceImage, 1, mImageUpdateListener);
                    break;
                case R.id.imageview_device_hint_two:
                    mTaskClosureFragment.pickImage(mDeviceImage, 2, mImageUpdateListener);
                    break;
                case R.id.imageview_device_hint_three:
                    mTaskClosureFragment.pickImage(mDeviceImage, 3, mImageUpdateListener);
                    break;
                case R.id.textView_remove_device_image_one:
                    removeDeviceImage(1);
                    break;
                case R.id.textView_remove_device_image_two:
                    removeDeviceImage(2);
                    break;
                case R.id.textView_remove_device_image_three:
                    removeDeviceImage(3);
                    break;
                case R.id.textView_device_name_header:
                    // On the add row the header acts like the add cell; on device rows it toggles
                    // the detail section.
                    if (getAdapterPosition() == 0) {
                        // The size includes the add row, so at most nine devices fit. Example: at
                        // size 9 a tap adds id 9 and makes size 10; the next tap shows
                        // not_allowed.
                        if (mDeviceLists.size()<10){
                            // Casts the context, so the adapter must be created with a
                            // HomeActivityNew as its context or this throws ClassCastException.
                            ViewUtils.hideKeyboard((HomeActivityNew) mContext);
                            TaskClosure.DeviceInfoList deviceInfoList = new TaskClosure.DeviceInfoList();
                            // The new id equals the current size, one above the top entry's id;
                            // e.g. [add, 2, 1] has size 3, so the new entry gets id 3.
                            deviceInfoList.setId(mDeviceLists.size());
                            deviceInfoList.setDeviceName("");
                            deviceInfoList.setModelNumber("");
                            deviceInfoList.setDevicePhoto1(null);
                            deviceInfoList.setDevicePhoto2(null);
                            deviceInfoList.setDevicePhoto3(null);
                            deviceInfoList.setDeviceReading(0);
                            // Goes through restoreItem at position 1, keeping ids counting down
                            // from the top.
                            restoreItem(deviceInfoList, 1);
                        }else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        expandAndShrink();
                    }
                    break;
                case R.id.textView_device_no:
                    // The number label does nothing on the add row because that row has no details
                    // to show.
                    if (getAdapterPosition() != 0) expandAndShrink();
                    break;
                case R.id.textView_add_or_remove_device:
                    if (getAdapterPosition() == 0) {
                        if (mDeviceLists.size()<10){
                            ViewUtils.hideKeyboard((HomeActivityNew) mContext);
                            TaskClosure.DeviceInfoList deviceInfoList = new TaskClosure.DeviceInfoList();
                            deviceInfoList.setId(mDeviceLists.size());
                            deviceInfoList.setDeviceName("");
                            deviceInfoList.setModelNumber("");
                            deviceInfoList.setDevicePhoto1(null);
                            deviceInfoList.setDevicePhoto2(null);
                            deviceInfoList.setDevicePhoto3(null);
                            deviceInfoList.setDeviceReading(0);
                            restoreItem(deviceInfoList, 1);
                        }else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On device rows this cell removes the whole device and renumbers the rows
                        // above it.
                        removeItem(getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Switches the detail section between VISIBLE and GONE. The hint text and color match what
         * onBindViewHolder applies for the same state, so a rebind keeps the look.
         */
        private void expandAndShrink() {
            if (mLinearLayoutExpandCollapse.getVisibility() == View.VISIBLE) {
                mLinearLayoutExpandCollapse.setVisibility(View.GONE);
                mRelativeLayoutDeviceListHeaderTwo.setBackground(null);
                textViewDeviceName.setTextColor(ContextCompat.getColor(mContext, R.color.quantum_grey600));
                textViewDeviceName.setPadding(10, 0, 0, 0);
                textViewDeviceName.setHint(R.string.click_here_device_details);
            } else if (mLinearLayoutExpandCollapse.getVisibility() == View.GONE) {
                mLinearLayoutExpandCollapse.setVisibility(View.VISIBLE);
                mTextViewDeviceNo.setBackground(null);
                textViewDeviceName.setTextColor(ContextCompat.getColor(mContext, R.color.quantum_white_100));
                textViewDeviceName.setPadding(10, 0, 0, 0);
                textViewDeviceName.setHint(R.string.click_here_close_device_details);
            }
        }

        @Override
        public void onImageCaptured(Bitmap bitmap, String smImageType, int imageNumberInSequence) {
            // Callbacks for other image types are ignored, as are slot numbers outside 1 to 3.
            if (smImageType.equalsIgnoreCase(mDeviceImage)){
                if (imageNumberInSequence==1){
                    // Only slot 1 clears an error shown on its remove label.
                    mTextViewRemoveDeviceOne.setError(null);
                    // Shown without rounded corners; a later rebind redraws it rounded through
                    // setDevicePhotos.
                    mImageViewDeviceOne.setImageBitmap(bitmap);
                    // Stored as a string so the photo survives rebinding and is part of the data
                    // returned by getData.
                    mDeviceLists.get(getAdapterPosition()).
                            setDevicePhoto1(ImageUtils.ConvertBitmapToString(bitmap));
                }else if (imageNumberInSequence==2){
                    mImageViewDeviceTwo.setImageBitmap(bitmap);
                    mDeviceLists.get(getAdapterPosition()).
                            setDevicePhoto2(ImageUtils.ConvertBitmapToString(bitmap));
                }else if (imageNumberInSequence==3){
                    mImageViewDeviceThree.setImageBitmap(bitmap);
                    mDeviceLists.get(getAdapterPosition()).
                            setDevicePhoto3(ImageUtils.ConvertBitmapToString(bitmap));
                }
            }
        }

        /**
         * Clears both the stored photo and its view. Numbers other than 1 to 3 change nothing.
         */
        private void removeDeviceImage(int smImageNumberInSequence) {
            if (smImageNumberInSequence==1){
                mDeviceLists.get(getAdapterPosition()).
                        setDevicePhoto1(null);
                mImageViewDeviceOne.setImageBitmap(null);
            }else if (smImageNumberInSequence==2){
                mDeviceLists.get(getAdapterPosition()).
                        setDevicePhoto2(null);
                mImageViewDeviceTwo.setImageBitmap(null);
            }else if (smImageNumberInSequence==3){
                mDeviceLists.get(getAdapterPosition()).
                        setDevicePhoto3(null);
                mImageViewDeviceThree.setImageBitmap(null);
            }
        }
    }


    /**
     * Callback used by the fragment to return a picked bitmap with its type tag and slot number;
     * each ViewHolder implements it for its own row.
     */
    public interface ImageUpdateListener {
        void onImageCaptured(Bitmap bitmap, String smImageType, int imageNumberInSequence);
    }
}
