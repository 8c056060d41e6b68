/*
 * Shows one branch or ATM search result as a list entry with its name, an address already
 * formatted by the caller and a marker bitmap. Tapping the entry opens
 * ZalronexAtmDettaglioFragment with the result stored in its arguments under "result", added to
 * fragment_container_ricerca with slide animations and pushed on the back stack.
 */
package it.bps.scrigno.helpers.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended;
import it.bps.scrigno.features.ricercarefiliali.ZalronexAtmDettaglioFragment;
import it.popso.SCRIGNOapp.R;




public class BoxFilialeAtm extends LinearLayout
{    
    public BoxFilialeAtm(FragmentActivity activity, ResultExtended result, String formattedAddress, Bitmap currentAsset) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.box_filiale_atm, this);

        ImageView customMarker = (ImageView) findViewById(R.id.current_marker);

        TextView nomeFiliale = (TextView) findViewById(R.id.branch_name);
        TextView indirizzoFiliale = (TextView) findViewById(R.id.branches_details);
        View itemContainer = findViewById(R.id.item_container);
        
        nomeFiliale.setText(result.getName());
        indirizzoFiliale.setText(formattedAddress);
        customMarker.setImageBitmap(currentAsset);



        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag lookup keeps a second detail fragment from being added while one tagged
                // "tag_dettaglio_filiale" is present. Because the add is also recorded on the back
                // stack, going back removes it and lets a tap open the details again.
                if (activity.getSupportFragmentManager().findFragmentByTag("tag_dettaglio_filiale") == null) {

                    Fragment detailsListFragment = ZalronexAtmDettaglioFragment.newInstance();

                    Bundle bundle = new Bundle();
                    // putSerializable only accepts a Serializable value, so ResultExtended must
                    // stay Serializable for this to compile.
                    bundle.putSerializable("result", result);

                    detailsListFragment.setArguments(bundle);

                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
                    // add rather than replace leaves the fragments already in the container in
                    // place under the detail fragment.
                    transaction.add(R.id.fragment_container_ricerca, detailsListFragment, "tag_dettaglio_filiale");
                    transaction.addToBackStack("tag_dettaglio_filiale");
                    transaction.commit();
                }
            }
        });
    }

}
