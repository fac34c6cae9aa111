/*
 * Shows a list of TaskClosure.DeviceInfoList entries as RecyclerView rows, each with a device
 * name, a model number, a reading and up to three photos. onCreateViewHolder inflates the row
 * layout, and the ViewHolder finds its views and registers itself as the click listener on the
 * three images. onBindViewHolder hides all three images, fills the text through setDeviceDetails,
 * then loads the photos through setDevicePhotos with Picasso. Tapping a photo looks up the item at
 * the holder's current adapter position and asks CommonDialog to show that photo full screen. The
 * list given to the constructor is held as passed, not copied, and getData returns that same list.
 */
package com.galnoto.fieldweb.Adapter;

import android.app.Activity;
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
import com.galnoto.fieldweb.Util.RoundedTransformation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

/**
 * (@)Class Description  : DeviceListViewAdapter to create list of devices added in closure page.
 */

public class DeviceListViewAdapter extends RecyclerView.Adapter<DeviceListViewAdapter.ViewHolder> {
    protected final String TAG = "DeviceListViewAdapter";

    /**
     * Backing list that every position-based method indexes directly; getItemCount calls size() on
     * it, so it must be non-null.
     */
    private List<TaskClosure.DeviceInfoList> mDeviceLists;
    private LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * Scratch field reused on every bind to hold the reading as a BigDecimal; it is only read
     * inside setDeviceDetails.
     */
    private BigDecimal num;

    public DeviceListViewAdapter(List<TaskClosure.DeviceInfoList> dataList, Activity act) {
        // The activity is kept because it serves both for inflating rows and for the click
        // handler, which opens the dialog and reads string resources with it.
        mInflater = LayoutInflater.from(act);
        this.mDeviceLists = dataList;
        this.mActivity = act;
    }

    @NonNull
    @Override
    public DeviceListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach the view itself.
        View view = mInflater.inflate(R.layout.task_closure_device_view_item, viewGroup,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final TaskClosure.DeviceInfoList device = mDeviceLists.get(i);
        // Holders are recycled, so a row that last showed three photos would keep them visible;
        // every slot is hidden first and setDevicePhotos shows again only the slots whose photo
        // string is non-empty.
        viewHolder.mDeviceImageFirst.setVisibility(View.GONE);
        viewHolder.mDeviceImageSecond.setVisibility(View.GONE);
        viewHolder.mDeviceImageThird.setVisibility(View.GONE);
        setDeviceDetails(viewHolder, device);
        setDevicePhotos(viewHolder, device);
    }

    /**
     * Each of the three slots follows the same rule: a non-null, non-empty photo string makes the
     * image visible and starts a Picasso load into it, otherwise the image is set to GONE so the
     * row collapses the space.
     */
    private void setDevicePhotos(ViewHolder viewHolder, TaskClosure.DeviceInfoList device) {
        // Final local copy so the anonymous Callback instances can capture the holder.
        final ViewHolder holder = viewHolder;
        if (device.getDevicePhoto1() != null && !device.getDevicePhoto1().equalsIgnoreCase("")) {
            holder.mDeviceImageFirst.setVisibility(View.VISIBLE);
            // The camera icon shows while loading and on failure, and the rounded transformation
            // gets the arguments 20 and 4. fit() sizes the decode to the ImageView and centerCrop
            // fills it, since centerCrop needs a target size. Memory and network caching are both
            // bypassed, so each bind fetches the image afresh instead of reusing a cached copy.
            Picasso.get().load(device.getDevicePhoto1())
                    .placeholder(R.drawable.ic_camera)
                    .error(R.drawable.ic_camera)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(viewHolder.mDeviceImageFirst, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception exc) {
                            // On a failed load, the camera icon is set directly on the view, so
                            // the slot shows the icon rather than staying blank.
                            holder.mDeviceImageFirst.setImageResource(R.drawable.ic_camera);
                        }
                    });

        } else {
            holder.mDeviceImageFirst.setVisibility(View.GONE);
        }

        if (device.getDevicePhoto2() != null && !device.getDevicePhoto2().equalsIgnoreCase("")) {
            holder.mDeviceImageSecond.setVisibility(View.VISIBLE);
            Picasso.get().load(device.getDevicePhoto2())
                    .placeholder(R.drawable.ic_camera)
                    .error(R.drawable.ic_camera)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(viewHolder.mDeviceImageSecond, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception exc) {
                            holder.mDeviceImageSecond.setImageResource(R.drawable.ic_camera);
                        }
                    });
        } else {
            holder.mDeviceImageSecond.setVisibility(View.GONE);
        }
        if (device.getDevicePhoto3() != null && !device.getDevicePhoto3().equalsIgnoreCase("")) {
            holder.mDeviceImageThird.setVisibility(View.VISIBLE);
            Picasso.get().load(device.getDevicePhoto3())
                    .placeholder(R.drawable.ic_camera)
                    .error(R.drawable.ic_camera)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(viewHolder.mDeviceImageThird, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception exc) {
                            holder.mDeviceImageThird.setImageResource(R.drawable.ic_camera);
                        }
                    });
        } else {
            holder.mDeviceImageThird.setVisibility(View.GONE);
        }
    }

    /**
     * Null and empty values are written as "" instead of being skipped, so a recycled row never
     * keeps text from the device it showed before.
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
        // A reading of exactly 0 counts as absent and shows blank; any other value, negative ones
        // included, is turned into text by BigDecimal.valueOf followed by toString.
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


    /**
     * Indexes the list without a bounds check, so a position outside 0..size-1 throws from the
     * list.
     */
    public TaskClosure.DeviceInfoList getItem(int pos) {
        return mDeviceLists.get(pos);
    }

    /**
     * Returns the live backing list, so callers that change it must notify the adapter.
     */
    public List<TaskClosure.DeviceInfoList> getData() {
        return mDeviceLists;
    }


    /**
     * Inner class rather than static, so onClick can reach the adapter's mActivity and
     * mDeviceLists.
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

            // One listener serves all three images; onClick tells them apart by view id.
            mDeviceImageFirst.setOnClickListener(this);
            mDeviceImageSecond.setOnClickListener(this);
            mDeviceImageThird.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) when the item has been removed or an
            // adapter update is still pending; returning here keeps the list from being indexed
            // with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            CommonDialog commonDialog = CommonDialog.getInstance();
            switch (view.getId()) {
                case R.id.device_image_first:
                    // The stored photo string for the tapped slot is passed on as it is, and all
                    // three slots use the same device_photo title string.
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
