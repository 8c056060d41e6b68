// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places; served only by
// Google's own repository, not Maven Central). The client answers from the platform Geocoder: a prediction's place id is the
// address the Geocoder found, and fetching a place geocodes that address again.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Places {
    private static String apiKey;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(final Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        final Geocoder geocoder = new Geocoder(context.getApplicationContext(), Locale.ITALY);
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                    final FindAutocompletePredictionsRequest request) {
                return Tasks.call(EXECUTOR, () -> {
                    List<AutocompletePrediction> predictions = new ArrayList<>();
                    for (Address a : lookup(geocoder, request.getQuery())) {
                        if (request.getCountry() != null && a.getCountryCode() != null
                                && !request.getCountry().equalsIgnoreCase(a.getCountryCode())) {
                            continue;
                        }
                        String primary = a.getThoroughfare() != null ? a.getThoroughfare()
                                + (a.getSubThoroughfare() != null ? " " + a.getSubThoroughfare() : "")
                                : a.getFeatureName();
                        String secondary = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                        predictions.add(new AutocompletePrediction(line(a), primary, secondary));
                    }
                    return new FindAutocompletePredictionsResponse(predictions);
                });
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
                return Tasks.call(EXECUTOR, () -> {
                    List<Address> found = lookup(geocoder, request.getPlaceId());
                    if (found.isEmpty()) {
                        throw new IOException("No place for " + request.getPlaceId());
                    }
                    Address a = found.get(0);
                    return new FetchPlaceResponse(new Place(request.getPlaceId(), a.getFeatureName(), line(a),
                            new LatLng(a.getLatitude(), a.getLongitude())));
                });
            }
        };
    }

    private static List<Address> lookup(Geocoder geocoder, String query) throws IOException {
        if (query == null || query.trim().isEmpty() || !Geocoder.isPresent()) {
            return new ArrayList<>();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // the platform's asynchronous geocoding (API 33+), waited for on this worker thread
            final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            final List<Address> answer = new ArrayList<>();
            final String[] error = new String[1];
            geocoder.getFromLocationName(query, 5, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer.addAll(addresses);
                    done.countDown();
                }

                @Override
                public void onError(String message) {
                    error[0] = message == null ? "geocoding failed" : message;
                    done.countDown();
                }
            });
            try {
                if (!done.await(60, java.util.concurrent.TimeUnit.SECONDS)) {
                    throw new IOException("geocoding timed out");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (error[0] != null) {
                throw new IOException(error[0]);
            }
            return answer;
        }
        List<Address> found = geocoder.getFromLocationName(query, 5);
        return found == null ? new ArrayList<>() : found;
    }

    private static String line(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(a.getAddressLine(i));
        }
        return sb.length() > 0 ? sb.toString() : a.getFeatureName();
    }
}
