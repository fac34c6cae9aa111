/*
 * Shows a list of TaskClosure.DeviceInfoList entries as RecyclerView rows, each with a name, a
 * model number, a reading and up to three photos. onBindViewHolder calls setDeviceDetails for the
 * text and then setDevicePhotos, which turns each photo string into a bitmap inline through
 * ImageUtils.ConvertStringToBitmap, CameraUtils.getResizedBitmapLessThan500KB and
 * ImageUtils.getRoundedCornerBitmap in turn. All of this runs during binding, with no loader or
 * cache between the data and the view. Tapping an image passes that slot's raw photo string,
 * looked up by the holder's current position, to CommonDialog for a full-screen view.
 */
package com.galnoto.fieldweb.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.ImageUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * (@)Class Description  : DeviceListViewAdapterNew to create list of devices added in closure page.
 */

public class DeviceListViewAdapterNew extends RecyclerView.Adapter<DeviceListViewAdapterNew.ViewHolder> {
    protected final String TAG = "DeviceListViewAdapterNew";

    /**
     * Held as passed, not copied; getItemCount calls size() on it, so it must be non-null.
     */
    private List<TaskClosure.DeviceInfoList> mDeviceLists;
    private LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * Scratch field overwritten on each bind; it is only read in setDeviceDetails.
     */
    private BigDecimal num;

    public DeviceListViewAdapterNew(List<TaskClosure.DeviceInfoList> dataList, Activity act) {
        mInflater = LayoutInflater.from(act);
        this.mDeviceLists = dataList;
        this.mActivity = act;
    }

    @NonNull
    @Override
    public DeviceListViewAdapterNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = mInflater.inflate(R.layout.task_closure_device_view_item, viewGroup,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // No visibility reset is needed before binding, because each photo slot is given both its
        // visibility and its bitmap on either branch of setDevicePhotos.
        final TaskClosure.DeviceInfoList device = mDeviceLists.get(i);
        setDeviceDetails(viewHolder, device);
        setDevicePhotos(viewHolder, device);
    }

    /**
     * Each slot with a non-null, non-empty string is decoded, resized with the argument 300,
     * rounded with the argument 30 and shown; each step takes the bitmap the step before returned.
     * Slots without a string are hidden.
     */
    private void setDevicePhotos(ViewHolder viewHolder, TaskClosure.DeviceInfoList device) {
        if (device.getDevicePhoto1() != null && !device.getDevicePhoto1().equalsIgnoreCase("")) {
            Bitmap bitmap = ImageUtils.ConvertStringToBitmap(device.getDevicePhoto1());
            Bitmap resizedBitmap = CameraUtils.getResizedBitmapLessThan500KB(bitmap, 300);
            Bitmap decodedRoundedBitmap = ImageUtils.getRoundedCornerBitmap(resizedBitmap, 30);
            viewHolder.mDeviceImageFirst.setVisibility(View.VISIBLE);
            viewHolder.mDeviceImageFirst.setImageBitmap(decodedRoundedBitmap);
            // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio,
            // so the rounded corners are stretched with it.
            viewHolder.mDeviceImageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            viewHolder.mDeviceImageFirst.setVisibility(View.GONE);
            // The bitmap is cleared as well as hidden, so a recycled holder drops its reference to
            // the previous device's image.
            viewHolder.mDeviceImageFirst.setImageBitmap(null);
        }

        if (device.getDevicePhoto2() != null && !device.getDevicePhoto2().equalsIgnoreCase("")) {
            Bitmap bitmap = ImageUtils.ConvertStringToBitmap(device.getDevicePhoto2());
            Bitmap resizedBitmap = CameraUtils.getResizedBitmapLessThan500KB(bitmap, 300);
            Bitmap decodedRoundedBitmap = ImageUtils.getRoundedCornerBitmap(resizedBitmap, 30);

            viewHolder.mDeviceImageSecond.setVisibility(View.VISIBLE);
            viewHolder.mDeviceImageSecond.setImageBitmap(decodedRoundedBitmap);
            viewHolder.mDeviceImageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            viewHolder.mDeviceImageSecond.setVisibility(View.GONE);
            viewHolder.mDeviceImageSecond.setImageBitmap(null);
        }
        if (device.getDevicePhoto3() != null && !device.getDevicePhoto3().equalsIgnoreCase("")) {
            Bitmap bitmap = ImageUtils.ConvertStringToBitmap(device.getDevicePhoto3());
            Bitmap resizedBitmap = CameraUtils.getResizedBitmapLessThan500KB(bitmap, 300);
            Bitmap decodedRoundedBitmap = ImageUtils.getRoundedCornerBitmap(resizedBitmap, 30);

            viewHolder.mDeviceImageThird.setVisibility(View.VISIBLE);
            viewHolder.mDeviceImageThird.setImageBitmap(decodedRoundedBitmap);
            viewHolder.mDeviceImageThird.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            viewHolder.mDeviceImageThird.setVisibility(View.GONE);
            viewHolder.mDeviceImageThird.setImageBitmap(null);
        }
    }

    /**
     * Null or empty name and model are written as "", so recycled rows never keep text from the
     * device they showed before.
     */
    private void setDeviceDetails(ViewHolder viewHolder, TaskClosure.DeviceInfoList device) {
        if (device.getDeviceName() != null && !device.getDeviceName().equalsIgnoreCase("")) {
            viewHolder.textViewDeviceName.setText(device.getDeviceName());
        } else {
            viewHolder.textViewDeviceName.setText("");
        }
        if (device.getModelNumber() != null && !device.getModelNumber().equalsIgnoreCase("")) {
            viewHolder.mTextViewDeviceModelNo.setText(device.getModelNumber());
        } else {
            viewHolder.mTextViewDeviceModelNo.setText("");
        }
        // Zero counts as no reading and shows blank; any other value, negative ones included, is
        // converted by BigDecimal.valueOf and shown through toString.
        if (device.getDeviceReading() != 0) {
            num = BigDecimal.valueOf(device.getDeviceReading());
            viewHolder.mTextViewDeviceReading.setText("" + num.toString());
        } else {
            viewHolder.mTextViewDeviceReading.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return mDeviceLists.size();
    }


    public TaskClosure.DeviceInfoList getItem(int pos) {
        // No bounds check; a position outside the list throws from the list itself.
        return mDeviceLists.get(pos);
    }

    public List<TaskClosure.DeviceInfoList> getData() {
        // Returns the live list, so outside changes to it need an adapter notify call.
        return mDeviceLists;
    }


    /**
     * Inner, not static, so onClick can read the adapter's mActivity and mDeviceLists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewDeviceName, mTextViewDeviceModelNo, mTextViewDeviceReading;
        ImageView mDeviceImageFirst, mDeviceImageSecond, mDeviceImageThird;
        LinearLayout mDeviceImages;

        public ViewHolder(View itemView) {
            super(itemView);

            mDeviceImages = itemView.findViewById(R.id.device_images);
            textViewDeviceName = itemView.findViewById(R.id.textView_device_name_view);
            mTextViewDeviceModelNo = itemView.findViewById(R.id.textView_model_number_view);
            mTextViewDeviceReading = itemView.findViewById(R.id.textView_device_reading_view);

            mDeviceImageFirst = itemView.findViewById(R.id.device_image_first);
            mDeviceImageSecond = itemView.findViewById(R.id.device_image_second);
            mDeviceImageThird = itemView.findViewById(R.id.device_image_third);

            // One listener is shared by the three images and dispatches on view id in onClick.
            mDeviceImageFirst.setOnClickListener(this);
            mDeviceImageSecond.setOnClickListener(this);
            mDeviceImageThird.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the item was removed or an update is pending, and indexing the
            // list with it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            CommonDialog commonDialog = CommonDialog.getInstance();
            switch (view.getId()) {
                case R.id.device_image_first:
                    // The dialog gets the undecoded photo string, not the rounded thumbnail
                    // bitmap, so it does its own rendering from the source data.
                    commonDialog.showImageInFullScreenMode(mActivity, mDeviceLists.get(getAdapterPosition()).getDevicePhoto1(),
                            mActivity.getResources().getString(R.string.device_photo));
                    break;
                case R.id.device_image_second:
                    commonDialog.showImageInFullScreenMode(mActivity, mDeviceLists.get(getAdapterPosition()).getDevicePhoto2(),
                            mActivity.getResources().getString(R.string.device_photo));
                    break;
                case R.id.device_image_third:
                    commonDialog.showImageInFullScreenMode(mActivity, mDeviceLists.get(getAdapterPosition()).getDevicePhoto3(),
                            mActivity.getResources().getString(R.string.device_photo));
                    break;
            }

        }
    }
}
