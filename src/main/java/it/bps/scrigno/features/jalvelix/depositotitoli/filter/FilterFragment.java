/*
 * Shows the time-span filter dialog for one target and opens the date pickers that its view model
 * asks for. newInstance puts the target and an optional filter to restore into the arguments.
 * onCreate wires a FilterViewModel with this fragment as its view and seeds it from those
 * arguments. onStart makes the view model load the rows, which come back through
 * onTimeSpanFiltersRecieved into the list adapter, and onStop cancels that load; closing and going
 * back both hand off to the host activity's back handling.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideFilterViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import it.bps.scrigno.helpers.contracts.DateSelectedListener;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;
import app.databinding.FilterBaseBinding;
import jalvelix.depositotitoli.view.filter.FilterDateListener;
import jalvelix.depositotitoli.view.filter.OperationFailedRunnable;
import jalvelix.depositotitoli.view.filter.TimeSpanFilterView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FilterFragment extends BaseDialogFragment implements TimeSpanFilterView {

    /**
     * Argument key for the filter to show as selected; the entry may be absent.
     */
    public static final String FILTER_TO_RESTORE;
    /**
     * Argument key for the TimeSpanFilter.Target, which newInstance always stores.
     */
    public static final String TARGET = "TARGET";
    private TimeSpanFiltersAdapter mAdapter;
    private FilterBaseBinding mBinding;
    @Inject
    public FilterViewModel viewModel;

    static {
        FILTER_TO_RESTORE = "FILTER_TO_RESTORE";
    }

    @Override
    public void launchDateChooserEnd(DateSelectedListener dateListener, Date initialDate, Date minimumDate, Date maximumDate) {
        // the picker used depends on the target's position in its enum
        switch (viewModel.getTarget().ordinal()) {
            // First target: the shared picker helper gets the bounds unchanged plus a fixed index
            // of 1.
            case 0:
                DialogUtils.showDatePickerWithIndex((AppCompatActivity) getActivity(), new FilterDateListener(dateListener), initialDate, minimumDate, maximumDate, 1);
                break;
            // Second target: the bounds are built here so that nulls get defaults. With no
            // maximum, the end date may run up to 100 years past now, so opened on any day the
            // last pickable day is that same day 100 years on.
            case 1:
                AppCompatActivity actiovity = (AppCompatActivity) getActivity();
                FilterDateListener listener = new FilterDateListener(dateListener);
                Calendar maxDate = Calendar.getInstance(Locale.ITALIAN);
                Calendar minDate = Calendar.getInstance(Locale.ITALIAN);
                Calendar startDate = Calendar.getInstance(Locale.ITALIAN);
                if (maximumDate != null) {
                    maxDate.setTime(maximumDate);
                } else {
                    Calendar newMaxDate = Calendar.getInstance();
                    newMaxDate.add(Calendar.YEAR, 100);
                    maxDate.setTime(newMaxDate.getTime());
                }
                // A missing minimum falls back to the helper's earliest date, and a missing
                // initial date falls back to today.
                minDate.setTime(minimumDate != null ? minimumDate : DialogUtils.getMinDate());
                startDate.setTime(initialDate != null ? initialDate : DialogUtils.getToday());
                DialogUtils.createDatePicker(actiovity, listener, minDate, maxDate, startDate).show(actiovity.getSupportFragmentManager(), "tag_calendar");

                break;
            // Any other target uses the plain picker, and null bounds are handled by the helper.
            default:
                DialogUtils.showDatePicker((AppCompatActivity) getActivity(), new FilterDateListener(dateListener), initialDate, minimumDate, maximumDate);
                break;
        }
    }

    @Override
    public void launchDateChooserStart(DateSelectedListener dateListener, Date initialDate, Date minimumDate, Date maximumDate) {
        switch (viewModel.getTarget().ordinal()) {
            case 0:
                DialogUtils.showDatePickerWithIndex((AppCompatActivity) getActivity(), new FilterDateListener(dateListener), initialDate, minimumDate, maximumDate, 1);
                break;
            case 1:
                AppCompatActivity actiovity = (AppCompatActivity) getActivity();
                FilterDateListener listener = new FilterDateListener(dateListener);
                Calendar maxDate = Calendar.getInstance(Locale.ITALIAN);
                Calendar minDate = Calendar.getInstance(Locale.ITALIAN);
                Calendar startDate = Calendar.getInstance(Locale.ITALIAN);
                // Unlike the end picker, a missing maximum caps the start date at today instead of
                // 100 years ahead.
                maxDate.setTime(maximumDate != null ? maximumDate : DialogUtils.getToday());
                minDate.setTime(minimumDate != null ? minimumDate : DialogUtils.getMinDate());
                startDate.setTime(initialDate != null ? initialDate : DialogUtils.getToday());
                DialogUtils.createDatePicker(actiovity, listener, minDate, maxDate, startDate).show(actiovity.getSupportFragmentManager(), "tag_calendar");
                break;
            default:
                DialogUtils.showDatePicker((AppCompatActivity) getActivity(), new FilterDateListener(dateListener), initialDate, minimumDate, maximumDate);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built by hand so the view model module can hold this fragment as its
        // TimeSpanFilterView. The view model is then injected from that module's factory, with the
        // component's filter model and label resolver.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule((TimeSpanFilterView) this);
        DaggerAppComponent component = builder.build();
        FilterFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideFilterViewModelFactory.provideFilterViewModel(component.viewModelModule,
                        component.filterModelProvider.get(), component.labelResolverProvider.get()));
        // Arguments must exist, so the fragment has to come from newInstance. An absent filter
        // restores as null, and passing false keeps the restore from confirming and closing the
        // dialog.
        viewModel.setSelectedTimeSpanFilter((TimeSpanFilter) getArguments().getSerializable(FILTER_TO_RESTORE), false);
        viewModel.setTarget((TimeSpanFilter.Target) getArguments().getSerializable(TARGET));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false);
        // The view model is bound before setupGui so the layout can read it. The adapter made
        // there must exist before onStart starts the load that fills it.
        mBinding.setFilter(viewModel);
        setupGui();

        return mBinding.getRoot();
    }

    public static FilterFragment newInstance(TimeSpanFilter.Target target, TimeSpanFilter selectedFilter) {
        // A null target is refused because onCreate reads it back and both pickers switch on its
        // ordinal.
        if (target == null) {
            throw new IllegalArgumentException("Target musn't be null");
        }
        Bundle bundle = new Bundle();
        // A null selection is simply not stored, and onCreate then reads it back as null.
        if (selectedFilter != null) {
            bundle.putSerializable(FILTER_TO_RESTORE, selectedFilter);
        }
        bundle.putSerializable(TARGET, target);
        FilterFragment filterFragment = new FilterFragment();
        filterFragment.setArguments(bundle);

        return filterFragment;
    }

    private void setupGui() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TimeSpanFiltersAdapter(R.layout.item_timespan_filter);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void back() {
        // Both back and close end the dialog through the activity's back handling, and they do
        // nothing once the fragment is detached.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void close() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading runs on every start and is cancelled on every stop, so the rows are rebuilt each
        // time the dialog becomes visible again.
        viewModel.onViewCreated();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onViewDestroyed();
    }

    @Override
    public void onTimeSpanFiltersRecieved(List<TimeSpanFilterViewModel> viewModels) {
        // Replaces the adapter's rows with the list the view model built.
        mAdapter.setDataset(viewModels);
    }

    @Override
    public void operationFailed(ValidationException e) {
        FragmentActivity activity = getActivity();
        // Errors are shown only when the host is a BaseActivity, posted to its UI thread;
        // otherwise they are dropped.
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(new OperationFailedRunnable(activity, e));
        }
    }

    @Override
    public void willShow(boolean b) {

    }
}
