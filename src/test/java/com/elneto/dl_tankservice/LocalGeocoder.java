/*
 * Replaces Geocoder's name lookup under Robolectric. Both overloads go through the six-argument
 * one, which checks for a network first. It then reads the server's station file on every call and
 * averages the coordinates of the stations whose city matches the name. That single centre point
 * is returned only if it lies inside the bounds. When nothing is found the result is null, never
 * an empty list.
 */
package com.elneto.dl_tankservice;

import android.location.Address;
import android.location.Geocoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.PlacesServer;

/**
 * Stands in for the device's geocoding service, which Robolectric does not answer synchronously: a place name is
 * looked up among the cities of the server stand-in's stations (stubs/server/places.json) and found at the middle
 * of that city's stations, inside the bounds asked for. An unknown name finds nothing (null, as the platform's
 * geocoder may answer); without network it fails.
 */
@Implements(Geocoder.class)
public class LocalGeocoder {
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws Exception {
        // Passes the whole globe as bounds, so only the name decides the result.
        return getFromLocationName(name, maxResults, -90, -180, 90, 180);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults, double southLat, double westLng,
            double northLat, double eastLng) throws Exception {
        // the device's service needs the network
        if (org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)
                .getActiveNetworkInfo() == null) {
            throw new java.io.IOException("no network");
        }
        JSONArray stations = new JSONArray(new String(Files.readAllBytes(Paths.get(PlacesServer.DATA_FILE)), StandardCharsets.UTF_8));
        double lat = 0, lng = 0;
        int count = 0;
        for (int i = 0; i < stations.length(); i++) {
            JSONObject station = stations.getJSONObject(i);
            // Matching ignores case and the surrounding spaces of the name, so " utrecht " matches
            // a city stored as "Utrecht".
            if (station.getString("city").equalsIgnoreCase(name.trim())) {
                lat += station.getDouble("lat");
                lng += station.getDouble("lng");
                count++;
            }
        }
        List<Address> found = new ArrayList<>();
        // maxResults of zero or less always finds nothing, even for a known city.
        if (count > 0 && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setLocality(name.trim());
            // The centre is the plain mean: two stations at latitudes 52.0 and 52.2 give 52.1.
            address.setLatitude(lat / count);
            address.setLongitude(lng / count);
            // The bounds are inclusive. A matching city whose centre falls outside them gives no
            // result.
            if (address.getLatitude() >= southLat && address.getLatitude() <= northLat
                    && address.getLongitude() >= westLng && address.getLongitude() <= eastLng) {
                found.add(address);
            }
        }
        return found.isEmpty() ? null : found;
    }
}
