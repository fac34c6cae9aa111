/*
 * Shows a map where each tap replaces any earlier marker with one at the tapped point, labelled
 * with the address looked up for those coordinates, and zooms the camera there. The map arrives
 * asynchronously, and the tap listener is attached only once the map is ready, so onMapClick
 * always finds mGoogleMap set.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.os.Bundle;

import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationSelectorActivity extends BaseActivity implements GoogleMap.OnMapClickListener {

   private GoogleMap mGoogleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate also runs BaseActivity's app-update check.
        super.onCreate(savedInstanceState);
       // The layout must be set first, because the map fragment is looked up in it by id.
       setContentView(R.layout.location_selectore_activity);
       SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.select_location_map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mGoogleMap=googleMap;
                mGoogleMap.setOnMapClickListener(LocationSelectorActivity.this);
            }
        });

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Creating a marker
        MarkerOptions markerOptions = new MarkerOptions();

        // Setting the position for the marker
        markerOptions.position(latLng);

        // Setting the title for the marker.
        // This will be displayed on taping the marker
        markerOptions.title("Address: ");
        // The address comes from MapUtils for the tapped latitude and longitude and shows as the
        // marker's snippet under the title.
        markerOptions.snippet(MapUtils.getFullAddressFromLatLong(LocationSelectorActivity.this,latLng.latitude,latLng.longitude));

        // Clears the previously touched position
        mGoogleMap.clear();

        // Animating to the touched position
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng,8f);
      // Zoom level 8 is fixed, so each tap resets the zoom to 8 whatever level the user had set.
      mGoogleMap.animateCamera(cameraUpdate);
        // Placing a marker on the touched position

        Marker marker = mGoogleMap.addMarker(markerOptions);

        // Opens the info window at once, so the title and address show without a second tap on the
        // marker.
        marker.showInfoWindow();
    }
}
