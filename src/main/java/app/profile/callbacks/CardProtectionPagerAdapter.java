/*
 * Feeds a fragment pager with one page per drawable resource id. getCount reports the list size,
 * and getItem builds a CardImageFragment whose argument bundle carries the id under a fixed key.
 * onCreateView reads that key back to set the image. The key string in getItem and in onCreateView
 * must match, or every page falls back to the placeholder drawable.
 */
package app.profile.callbacks;

import androidx.fragment.app.FragmentStatePagerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter showing one image page per drawable resource id.
 */
public class CardProtectionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 when the constructor's list fails
     * Utils.isNotEmpty. An accepted list is kept by reference, and the public field can be
     * replaced after construction.
     */
    public List<Integer> imageResIds = new ArrayList<>();

    public CardProtectionPagerAdapter(FragmentManager fragmentManager, List<Integer> imageResIds) {
        super(fragmentManager);
        if (Utils.isNotEmpty(imageResIds)) {
            this.imageResIds = imageResIds;
        }
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0..getCount()-1, since List.get throws for any other index; the
        // Integer is unboxed to an int here.
        int resourceId = imageResIds.get(position);
        Fragment fragment = new CardImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("it.bps.scrigno.features.profilo.KEY_BUNDLE_IMAGE_RES_ID", resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static class CardImageFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_image_protezione_carte, container, false);
            // Falls back to the placeholder drawable when the arguments hold no int under this
            // key.
            int resourceId = getArguments().getInt("it.bps.scrigno.features.profilo.KEY_BUNDLE_IMAGE_RES_ID",
                    R.drawable.bps_placeholder);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(resourceId);
            return view;
        }
    }
}
