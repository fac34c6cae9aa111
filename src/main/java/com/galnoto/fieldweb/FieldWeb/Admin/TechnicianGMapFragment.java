/*
 * Full-screen dialog that follows one technician's live position on a Google Map. The technician
 * id is stored in the arguments under "EMPID" and read back in onCreateView. The map loads
 * asynchronously, and onMapReady then attaches a Firebase Realtime Database value listener at the
 * path named by that id. Each onDataChange reads the "lat" and "lng" children and moves the marker
 * there. onDestroyView removes the listener. Because getMapAsync answers later, the id from the
 * arguments is already in mTechuserID when onMapReady builds the reference.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class TechnicianGMapFragment extends DialogFragment implements ValueEventListener, OnMapReadyCallback {
    protected static String TAG = TechnicianGMapFragment.class.getSimpleName();

    private View mRootView;
    ImageView closeMap;

    private SupportMapFragment mMapFragment;

    private GoogleMap mGoogleMap;

    private int mTechuserID;

    private DatabaseReference mDatabaseReference;

    /**
     * Start at 0 and only hold a real position after the first snapshot has been parsed.
     */
    private double mTechLat = 0 ;
    private double mTechLong = 0;

    /**
     * Both are set to the same point on each update, so the marker sits on the technician's
     * current position.
     */
    private LatLng mCoordinateDestination = null;
    private LatLng mCoordinateOrigin = null;

    /** The system rebuilds the dialog with this one after a turn of the phone; the id comes back from "EMPID". */
    public TechnicianGMapFragment() {
    }

    /**
     * Writes the id into the arguments as well as the field, so the no-argument constructor path
     * can recover it from "EMPID".
     */
    public TechnicianGMapFragment(int techuserID) {
        try {
            mTechuserID = techuserID;
            Bundle args = new Bundle();
            args.putInt("EMPID", techuserID);
            setArguments(args);
        } catch (Exception ex)

        {

            ex.getMessage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.technician_google_map, container, false);

         // The map fragment must be declared in the layout under R.id.map. getMapAsync calls
         // onMapReady once the map is usable.
         mMapFragment  = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
         mMapFragment.getMapAsync(this);
         closeMap = mRootView.findViewById(R.id.closeMap);

        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);



        try {
            Bundle mArgs = getArguments();
            if (mArgs != null) {
                // Overwrites mTechuserID from the arguments, which covers both constructors. If
                // "EMPID" is absent, getInt yields 0.
                mTechuserID = mArgs.getInt("EMPID");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }



        return mRootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the dialog with the bottom-sheet dialog theme in the normal style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Design_BottomSheetDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getDialog().dismiss();
            }
        });
    }


    @Override
    public void onDataChange( DataSnapshot dataSnapshot) {

        try {
            FWLogger.logInfo(TAG ,"onDataChange From Technician List");

            // If either child has no value, getValue() returns null and toString() throws. The
            // catch below then logs the error, and the marker stays where it was.
            String latValue = dataSnapshot.child("lat").getValue().toString();
            String longValue = dataSnapshot.child("lng").getValue().toString();

            mTechLat = Double.parseDouble(latValue);
            mTechLong = Double.parseDouble(longValue);


            mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
            mCoordinateDestination = new LatLng(mTechLat, mTechLong);

            // Called on every change, so the marker moves each time the technician's record at
            // this path is updated.
            MapUtils.updateMarkerOnMap(true, getContext(), mGoogleMap, mCoordinateOrigin, mCoordinateDestination);

            FWLogger.logInfo(TAG ,"onDataChange From Tech REAL TIME :"+latValue+"/"+longValue);

        } catch (Exception ex) {
            ex.getMessage();
            FWLogger.logInfo(TAG ,"onDataChange From Tech REAL TIME Exception:"+ex.getMessage());
        }


    }

    /**
     * Left empty, so a cancelled or denied read just stops updates without any message.
     */
    @Override
    public void onCancelled( DatabaseError databaseError) {

    }

    @Override
    public void onDestroyView() {
        // Null until onMapReady runs, so a dialog closed before the map loads has no listener to
        // remove.
        if (mDatabaseReference != null)
            mDatabaseReference.removeEventListener(this);
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        try {

            // The reference path is the id turned into a string. For example, id 42 listens to the
            // node "42" at the database root.
            mDatabaseReference = FirebaseDatabase.getInstance().getReference(""+mTechuserID);
            mDatabaseReference.addValueEventListener(this);

            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(true);

            mGoogleMap.getMinZoomLevel();

        } catch (Exception ex) {

            try {

                ex.getMessage();
            } catch (Exception exception) {

                exception.getMessage();
            }

        }
    }
}// END FRAGMENT
