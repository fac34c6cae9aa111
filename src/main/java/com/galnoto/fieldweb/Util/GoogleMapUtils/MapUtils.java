package com.galnoto.fieldweb.Util.GoogleMapUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galnoto.fieldweb.Unused.SphericalUtil;
import com.galnoto.fieldweb.Util.FWLogger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map helpers shared by the tracking screens: reverse geocoding, the technician's moving marker
 * and the straight-line distance from the technician to the task.
 */
public class MapUtils {
    private static final String TAG = MapUtils.class.getSimpleName();

    /**
     * Distance from the technician to the task at the last marker update, as "<km> km".
     */
    public static String totalDistance = "0 km";

    private static Marker mTechnicianMarker;

    /**
     * The first address line for the point, or "" when the geocoder has none.
     */
    public static String getFullAddressFromLatLong(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        if (address != null && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        return "";
    }

    /**
     * The postal code for the point, or "" when the geocoder has none.
     */
    public static String getPostalCodeFromLatLong(Activity activity, double latitude, double longitude) {
        Address address = getAddress(activity, latitude, longitude);
        if (address != null && address.getPostalCode() != null) {
            return address.getPostalCode();
        }
        return "";
    }

    private static Address getAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Geocoder failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * Places the technician's marker at origin. With isStart, the marker is drawn afresh and the
     * camera is fitted to origin and destination; otherwise the existing marker is moved.
     */
    public static void updateMarkerOnMap(boolean isStart, Context context, GoogleMap googleMap, LatLng origin, LatLng destination) {
        if (googleMap == null || origin == null) {
            return;
        }
        if (isStart || mTechnicianMarker == null) {
            if (mTechnicianMarker != null) {
                mTechnicianMarker.remove();
            }
            mTechnicianMarker = googleMap.addMarker(new MarkerOptions().position(origin)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            if (destination != null) {
                LatLngBounds bounds = new LatLngBounds.Builder().include(origin).include(destination).build();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(origin, 15f));
            }
        } else {
            mTechnicianMarker.setPosition(origin);
        }
        if (destination != null) {
            totalDistance = String.format(Locale.ENGLISH, "%.2f km", SphericalUtil.computeDistanceBetween(origin, destination) / 1000);
        }
    }

    /**
     * The straight path from origin to destination.
     */
    public static List<LatLng> getPathBetweenTwoLocation(Context context, LatLng origin, LatLng destination) {
        List<LatLng> path = new ArrayList<>();
        if (origin != null && destination != null) {
            path.add(origin);
            path.add(destination);
        }
        return path;
    }

    public static BitmapDescriptor bitmapDescriptorFromVector(FragmentActivity activity, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(activity, drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Forgets the technician's marker when a tracking screen goes away.
     */
    public static void clearMapAttr() {
        mTechnicianMarker = null;
    }
}
