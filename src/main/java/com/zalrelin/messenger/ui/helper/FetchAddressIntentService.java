/*
 * Reverse-geocodes a Location received in an Intent into the administrative area of the first
 * matching address, and shortens that name to a code when it appears in a resource list.
 * onHandleIntent reads the receiver and location extras and asks Geocoder for one result. After
 * the receiver check, every outcome goes through deliverResult, which sends a result code and a
 * bundle holding a message and the location to the caller's ResultReceiver. Code 100 carries the
 * state and -100 carries an error message.
 */
package com.zalrelin.messenger.ui.helper;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.zalrelin.messenger.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Background service that uses Geocoder to retrieve the state of the given location
 */
public class FetchAddressIntentService extends IntentService {

    /**
     * Set from each handled intent in onHandleIntent, and it must be non-null before deliverResult
     * runs.
     */
    protected ResultReceiver receiver;

    public FetchAddressIntentService() {
        super("FetchAddressIS");
    }


    private void deliverResult(int resultCode, String message, Location location) {
        Bundle bundle = new Bundle();
        bundle.putString("RESULT_DATA_KEY", message);
        bundle.putParcelable("LOCATION_DATA_EXTRA", location);
        receiver.send(resultCode, bundle);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        receiver = intent.getParcelableExtra("RECEIVER");

        if (receiver == null) {
            Timber.d("FetchAddressISNo receiver received. There is nowhere to send the results.");
            return;
        }

        Location location = intent.getParcelableExtra("LOCATION_DATA_EXTRA");

        if (location == null) {
            String errorMessage = getString(R.string.no_location_data_provided);
            Timber.d("FetchAddressIS" + errorMessage);
            // The location is null here, so the bundle carries a null location alongside the
            // error.
            deliverResult(-100, errorMessage, location);
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        List<Address> addresses = null;
        // An empty message means no exception was caught, which the check at the no-address branch
        // uses so a caught error message is not replaced.
        String errorMessage = "";
        String state;

        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = getString(R.string.service_not_available);
            Timber.e(ioException, "FetchAddressIS" + errorMessage);
        } catch (IllegalArgumentException iae) {
            // Catch invalid latitude or longitude values.
            errorMessage = getString(R.string.invalid_lat_long_used);
            Timber.e(iae, "FetchAddressIS" + errorMessage + ". " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " + location.getLongitude());
        }

        if (addresses == null || addresses.size() == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found);
                Timber.d("FetchAddressIS" + errorMessage);
            }
            deliverResult(-100, errorMessage, location);
        } else {
            Address address = addresses.get(0);

            state = address.getAdminArea();

            // Replace a full state name by its code when it is found in the list
            if (state != null && state.length() > 2) {
                // binarySearch needs state_names sorted case-insensitively, and the index it finds
                // is reused in state_codes, so both arrays must list states in the same order; a
                // match at index 4 becomes state_codes[4].
                int res = Arrays.binarySearch(getResources().getStringArray(R.array.state_names), state, new Comparator<String>() {
                    @Override
                    public int compare(String s1, String s2) {
                        return s1.compareToIgnoreCase(s2);
                    }
                });
                // A negative result means no match, so state keeps the full name.
                if (res >= 0) {
                    state = getResources().getStringArray(R.array.state_codes)[res];
                }
            }

            // state can still be null if getAdminArea returned null, and it is sent with the
            // success code anyway.
            deliverResult(100, state, location);
        }
    }
}
