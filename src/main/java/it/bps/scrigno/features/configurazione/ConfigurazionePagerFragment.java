/*
 * Hosts the configuration pages in a swipeable pager with a page indicator. onCreateView reads the
 * same three flags the welcome fragment sets. It hands them to the page adapter together with this
 * fragment and its child fragment manager, and then links the indicator to the pager. The
 * indicator is hidden when there is no fingerprint hardware or when a user is already stored.
 */
package it.bps.scrigno.features.configurazione;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import com.github.ajalt.reprint.core.Reprint;

import app.fenrorel.FingerprintPagerAdapter;

public class ConfigurazionePagerFragment extends BaseDialogFragment{

    public FingerprintPagerAdapter adapterViewPager;
    /**
     * These flags are read from the arguments using the welcome fragment's keys.
     */
    public boolean isUserStored;
    public boolean isFingerprintANewFeature;
    public boolean isConfigurationAlreadySkipped;


    @BindView(R.id.configurazioni_pager)
    public ViewPager viewPager;

    @BindView(R.id.configurazione_view_pager_indicator)
    public ViewPagerIndicatorView viewPagerIndicator;

    public static ConfigurazionePagerFragment newInstance() {
        return new ConfigurazionePagerFragment();
    }

    @Override
    public void willShow(boolean becomeVisible) {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The flags are read here rather than in onCreate, so they are read again each time the
        // view is recreated.
        isUserStored = getArguments().getBoolean(ConfigurazioneInizialeFragment.BUNDLE_USER_ALREDY_STORED);
        isFingerprintANewFeature = getArguments().getBoolean(ConfigurazioneInizialeFragment.BUNDLE_FINGER_ALREDY_STORED);
        isConfigurationAlreadySkipped = getArguments().getBoolean(ConfigurazioneInizialeFragment.BUNDLE_CONFIGURATION_ALREDY_SKIPPED);
        View view = inflater.inflate(R.layout.fragment_configurazione_pager, container, false);
        ButterKnife.bind(this, view);

        // The pages belong to this fragment's child manager.
        adapterViewPager = new FingerprintPagerAdapter(getChildFragmentManager(), this,isUserStored,isFingerprintANewFeature,isConfigurationAlreadySkipped);

        // The listener's callbacks are empty, so it reacts to no page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is attached before setViewPager, so the indicator is linked to a pager that
        // already has its pages.
        viewPager.setAdapter(adapterViewPager);
        viewPagerIndicator.setViewPager(viewPager);

        // Either condition alone hides the indicator. For example, a device with no hardware and
        // no stored user still hides it.
        if (!Reprint.isHardwarePresent() || isUserStored) {
            viewPagerIndicator.setVisibility(View.GONE);
        }

        return view;
    }

}
