/*
 * Feeds an address autocomplete list restricted to Italy. Typing runs AutocompleteFilter:
 * performFiltering asks the PlacesClient for predictions and waits for them, then publishResults
 * swaps them into mResultList, which getCount, getItem and getView read to draw two-line rows.
 * When a query yields predictions the ResultPublishedListener is told. When it yields none, the
 * list is cleared and the FooterListener is asked to show its footer. emptyResults clears the list
 * outside a filter run.
 */
package it.bps.scrigno.features.ricercarefiliali;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ZalronexAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    private PlacesClient placesClient;
    /**
     * Shared span passed to getPrimaryText and getSecondaryText so the parts of the text that
     * match the query are drawn bold.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    /**
     * Current predictions; replaced as a whole by publishResults or emptyResults, and read by
     * getCount, getItem and getView.
     */
    private List<AutocompletePrediction> mResultList = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * The same filter instance is returned by every getFilter call, so all queries go through one
     * AutocompleteFilter.
     */
    private AutocompleteFilter mFilter = new AutocompleteFilter();
    private ResultPublishedListener mOnFilterEventListener;
    /**
     * Called with true whenever a query returns no predictions, without a null check, so the
     * constructor must receive a non-null listener.
     */
    private ZalronexAdapter.FooterListener listener;


    // Constructor
    public ZalronexAdapter(Context pContext, int pTextViewResourceId, PlacesClient pPlacesClient,ZalronexAdapter.FooterListener pListener) {
        // The resource id goes to ArrayAdapter, but getView inflates rows from a fixed layout and
        // the count comes from mResultList, not from ArrayAdapter's own list.
        super(pContext, pTextViewResourceId);
        mInflater = LayoutInflater.from(pContext);
        placesClient = pPlacesClient;
        listener = pListener;
    }

    /**
     * Resets to an empty list and redraws, so getCount returns 0 until the next filter run
     * publishes.
     */
    public void emptyResults(){
        mResultList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mResultList != null) {
            return mResultList.size();
        } else {
            return 0;
        }
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }


    @Override
    public AutocompletePrediction getItem(int position) {
        // An empty list or a position past the end gives null instead of throwing; getView checks
        // for this.
        if(Utils.isNotEmpty(mResultList) && position<mResultList.size()){
            return mResultList.get(position);
        }else{
            return null;
        }

    }


    @Override
    public long getItemId(int pPosition) {
        // The id is the position itself, so ids change whenever a new result list is published.
        return pPosition;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, so every field set below must be set again
        // on each call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ricercare_fliliali_item, null);
        }

        TextView textStreet = (TextView) convertView.findViewById(R.id.branch_street);
        TextView textCity = (TextView) convertView.findViewById(R.id.branch_city);

        AutocompletePrediction item = getItem(position);
        // With no prediction at this position, the row is returned without its texts being set.
        if(item == null){
            return convertView;
        }

        textStreet.setText(item.getPrimaryText(STYLE_BOLD));

        // la city è composta dal primo e dal terzo gruppo del testo secondario, divisi da virgola
        String desc = item.getSecondaryText(STYLE_BOLD).toString();
        // Example: "Milano, MI, Italia" splits into three groups and shows "Milano, Italia"; a
        // secondary text with fewer than three groups is shown unchanged.
        List<String> list = Arrays.asList(desc.split(","));
        if(list.size()<3){
            textCity.setText(item.getSecondaryText(STYLE_BOLD));
        }else{
            textCity.setText(list.get(0)+","+list.get(2));
        }

        //setup zebra effect
        if (position % 2 == 1) {
            // Odd positions get text_white and even ones background_tab_mav_unselected; both
            // branches set a colour because a recycled row keeps its previous background.
            convertView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));
        }


        return convertView;
    }


    /**
     * Optional; publishResults checks it for null before calling it.
     */
    public void setOnFilterEventListener(ResultPublishedListener pOnFilterEventListener) {
        mOnFilterEventListener = pOnFilterEventListener;
    }


    public class AutocompleteFilter extends Filter {

        public AutocompleteFilter() {
            super();
        }

        /**
         * Android's Filter calls this off the main thread, which is what lets Tasks.await block
         * here.
         */
        @Override
        public FilterResults performFiltering(CharSequence pChars) {
            FilterResults filterResults = new FilterResults();
            List<AutocompletePrediction> resultList = new ArrayList<>();

            // A new session token is made for each query, so successive keystrokes are not grouped
            // into one session.
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

            // Predictions are restricted to country code "it", and the typed text is sent
            // unchanged as the query.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setCountry("it")
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .setTypeFilter(TypeFilter.REGIONS)
                    .setTypeFilter(TypeFilter.GEOCODE)
                    .setSessionToken(token)
                    .setQuery(pChars.toString())
                    .build();
            List<AutocompletePrediction> l = null;
            try{
                Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

                // Blocks until the task completes or one minute passes; on failure, timeout or
                // interruption the stack trace is printed and l stays null, which gives an empty
                // result.
                FindAutocompletePredictionsResponse response = Tasks.await(
                        task,
                        1, TimeUnit.MINUTES);

                if (task.isSuccessful()) {
                    String predictionsText = response.getAutocompletePredictions().toString();
                    l = response.getAutocompletePredictions();
                }
            }catch (ExecutionException | InterruptedException | TimeoutException ex){
                ex.printStackTrace();
            }

            if (l != null) {
                resultList.addAll(l);
            }
            // An empty result leaves values null and count 0, which publishResults treats as no
            // predictions.
            if( !resultList.isEmpty()) {
                filterResults.values = resultList;
                filterResults.count = resultList.size();
            }

            return filterResults;
        }


        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Non-empty results replace the list and redraw; since the list cannot be empty in
            // this branch, the listener always receives true.
            if (results != null && results.count > 0) {
                mResultList = (List<AutocompletePrediction>) results.values;
                notifyDataSetChanged();
                if (mOnFilterEventListener != null) {
                    mOnFilterEventListener.onResultPublished(!mResultList.isEmpty());
                }
            } else {
                // No predictions: the list is emptied, the footer listener is asked to show its
                // footer, and notifyDataSetInvalidated tells the bound view the data is no longer
                // valid.
                mResultList = new ArrayList<>();
                listener.setFooter(true);
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Lets the owner show or hide a footer; this adapter only ever passes true.
     */
    @FunctionalInterface
    public interface FooterListener {
        void setFooter(Boolean toShow);
    }


    /**
     * Told after each non-empty publish whether results are available.
     */
    public interface ResultPublishedListener {
        void onResultPublished(boolean pResultAvailable);
    }
}
