/*
 * Replaces Geocoder under Robolectric and answers name lookups from the static PLACES list that
 * each test fills. isPresent always reports a geocoder, and askedOnMainThread records which thread
 * the lookup ran on.
 */
package com.zallalio.apps.adithyaapp.place;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's geocoder for the tests: it knows the places a test gives it and finds them by their
 * locality, case ignored; an unknown name finds nothing. (Robolectric's own shadow does not answer
 * the name lookup the app makes.)
 */
@Implements(Geocoder.class)
public class HostGeocoder {
	static final List<Address> PLACES = new ArrayList<Address>();
	/**
	 * This flag is overwritten on every lookup and never reset, so it reflects only the latest
	 * call.
	 */
	static boolean askedOnMainThread;

	@Implementation
	protected static boolean isPresent() {
		return true;
	}

	@Implementation
	protected void getFromLocationName(String locationName, int maxResults,
			double lowerLeftLatitude, double lowerLeftLongitude, double upperRightLatitude,
			double upperRightLongitude, Geocoder.GeocodeListener listener) {
		askedOnMainThread = Looper.myLooper() == Looper.getMainLooper();
		// The bounding box is ignored. Matches keep PLACES order and stop at maxResults, and the
		// listener is called at once on the caller's thread, with an empty list when nothing
		// matched.
		List<Address> found = new ArrayList<Address>();
		for (Address place : PLACES) {
			if (found.size() < maxResults && place.getLocality().equalsIgnoreCase(locationName.trim())) {
				found.add(place);
			}
		}
		listener.onGeocode(found);
	}
}
