/*
 * Binds the JalveLix screen layout to a JalveLixViewModel. It looks up the layout's views once,
 * listens to the view model as an Observable, and pushes labels, visibility switches, chart data
 * and a background colour into those views. Changes reach the views in two steps: setViewModel or
 * onChangeViewModel only set bits in dirtyFlags and ask for a rebind, then executeBindings takes
 * and clears those bits and refreshes just the views whose masks they hit. Clicks on three views
 * come back through onItemClick, which forwards them to the current view model.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.jalvelix.JalveLixViewModel;
import it.bps.scrigno.helpers.ui.BPSTextView;

import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.BR;

/**
 * Acts as its own ItemClickHandler, so the click listeners built in the constructor hold no view
 * model reference and use whatever view model is stored when the click happens.
 */
public class JalveLixBindingImpl extends AbstractJalveLixBinding implements PositionClickListener.ItemClickHandler {
  /**
   * Maps view ids to slots in the array that mapBindings returns. These nineteen views are reached
   * by id and fill slots 19 to 37, while mapBindings fills slots 0 to 18 without this map. The
   * slot count of 38 passed in the constructor must cover the highest slot used here.
   */
  @Nullable
  public static final SparseIntArray viewIdsMap;
  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.garsavex_proteggere, 19);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.coordinator, 20);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.app_bar, 21);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.toolbar_layout, 22);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.recyclerView_fondiGrid, 23);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.totale_info, 24);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.tooltip_container, 25);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.appBarForeground, 26);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.nestedScrollView, 27);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.frame_nested, 28);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.layout_container, 29);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.frameLayout_jalveLixSubFragmentContainer, 30);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.nestedScrollViewForeground, 31);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.label_rapporto_figlia, 32);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.icon_back_multilinea, 33);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.selector_arrow, 34);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.expandable_layout, 35);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.recyclerView_select_rapporto_fondo, 36);
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.nestedScrollViewForegroundFontoType, 37);
  }

  /**
   * Views used only by this binding's expressions or listeners. Each is cast from a fixed slot in
   * the constructor, so the indices there must follow any change to the layout.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final LinearLayout rapportoTabLayout;

  @NonNull
  public final TextView rapportoKeyText;

  @NonNull
  public final TextView rapportoValueText;

  @NonNull
  public final LinearLayout fondiSelectLayout;

  @NonNull
  public final TextView fondoTypeLabel;

  @NonNull
  public final BPSTextView noDataMessageText;

  @NonNull
  public final LinearLayout errorBoxLayout;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final LinearLayout infoTotaleLayout;

  @NonNull
  public final TextView totaleTitleText;

  @NonNull
  public final TextView totalePatrimonioText;

  /**
   * Click listeners built with this handler and the numbers 2, 3 and 1 that onItemClick switches
   * on. mCallback2 goes on the back button layout, mCallback3 on the selector container and
   * mCallback4 on the total info row.
   */
  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback4;

  @Nullable
  public final View.OnClickListener mCallback3;

  /**
   * Bits 0 to 10 follow the view model and its properties as listed in the flag mapping below, and
   * bit 11 (0x800) means full invalidation. Every method that reads or writes the field does so
   * inside synchronized(this).
   */
  public long dirtyFlags = -1L;

  /**
   * mapBindings walks the inflated tree into a 38-slot array, whose highest used slot is 37, and
   * hands it to the private constructor.
   */
  public JalveLixBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, viewIdsMap));
  }

  private JalveLixBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one local observable slot, index 0, for the view model. The casts must follow the
    // parent constructor's parameter order; for example bindings[10] becomes fondoSelector and
    // bindings[17] becomes selectorContainer. A wrong index gives a ClassCastException or the
    // wrong view.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[21]
        , (android.widget.FrameLayout) bindings[26]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[20]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[35]
        , (android.widget.FrameLayout) bindings[30]
        , (android.widget.FrameLayout) bindings[28]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[32]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[29]
        , (androidx.core.widget.NestedScrollView) bindings[27]
        , (android.widget.FrameLayout) bindings[31]
        , (android.widget.FrameLayout) bindings[37]
        , (android.widget.FrameLayout) bindings[10]
        , (com.github.mikephil.charting.charts.PieChart) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.FrameLayout) bindings[17]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[22]
        , (it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout) bindings[25]
        , (android.widget.ImageView) bindings[24]
        );
    // Clears the tag of each view taken from the lower slots once it is collected, so the view no
    // longer carries the layout's binding marker.
    this.rapportoTitle.setTag(null);
    this.frameContainer = (android.widget.FrameLayout) bindings[0];
    this.frameContainer.setTag(null);
    this.headerLayout = (android.widget.RelativeLayout) bindings[1];
    this.headerLayout.setTag(null);
    this.backButtonLayout = (android.widget.LinearLayout) bindings[11];
    this.backButtonLayout.setTag(null);
    this.rapportoTabLayout = (android.widget.LinearLayout) bindings[12];
    this.rapportoTabLayout.setTag(null);
    this.rapportoKeyText = (android.widget.TextView) bindings[13];
    this.rapportoKeyText.setTag(null);
    this.rapportoValueText = (android.widget.TextView) bindings[14];
    this.rapportoValueText.setTag(null);
    this.fondiSelectLayout = (android.widget.LinearLayout) bindings[15];
    this.fondiSelectLayout.setTag(null);
    this.fondoTypeLabel = (android.widget.TextView) bindings[18];
    this.fondoTypeLabel.setTag(null);
    this.noDataMessageText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[2];
    this.noDataMessageText.setTag(null);
    this.errorBoxLayout = (android.widget.LinearLayout) bindings[3];
    this.errorBoxLayout.setTag(null);
    this.errorMessageText = (android.widget.TextView) bindings[4];
    this.errorMessageText.setTag(null);
    this.chartLayout = (android.widget.LinearLayout) bindings[5];
    this.chartLayout.setTag(null);
    this.infoTotaleLayout = (android.widget.LinearLayout) bindings[7];
    this.infoTotaleLayout.setTag(null);
    this.totaleTitleText = (android.widget.TextView) bindings[8];
    this.totaleTitleText.setTag(null);
    this.totalePatrimonioText = (android.widget.TextView) bindings[9];
    this.totalePatrimonioText.setTag(null);
    this.fondoSelector.setTag(null);
    this.pieChart.setTag(null);
    this.selectorContainer.setTag(null);
    // Registers this binding on the root view so that library lookups from the root, such as
    // DataBindingUtil.getBinding, return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    mCallback4 = new PositionClickListener(this, 1);
    mCallback3 = new PositionClickListener(this, 3);
    // Runs last so the first rebind comes only after every field and listener is set. It replaces
    // the initial -1L with 0x800 alone.
    invalidateAll();
  }

  /**
   * Sets only bit 11. Every mask tested in executeBindings contains that bit, so this single bit
   * refreshes every view and also reapplies the fonts and click listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2048L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, whether it comes from a property change or from a full
   * invalidation.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Generic setter called by the library that accepts only BR.viewModel. The value is cast, so
   * another type for that id throws ClassCastException. Other ids return false and change nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((JalveLixViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable JalveLixViewModel Model) {
    // Moves the property-change listener from the previous view model to this one under local
    // field 0, so the model's later property notifications arrive in onFieldChange. A null model
    // only drops the old registration.
    updateRegistration(0, Model);
    this.viewModel = Model;
    synchronized(this) {
      // Bit 0 is in every value mask tested in executeBindings. A new view model therefore
      // refreshes all bound values, but not the fonts and listeners that only bit 11 triggers.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the registered view model, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        JalveLixViewModel model = (JalveLixViewModel) object;
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  /**
   * Turns a view-model property id into its dirty bit and returns true, which makes the library
   * schedule a rebind. BR._all sets bit 0 and so refreshes everything bound to the model. For
   * example, a change of BR.errorMessage sets 0x10; among the masks in executeBindings only 0x811
   * contains it, so only errorMessageText is rewritten. Unknown ids return false and cause no
   * rebind.
   */
  public final boolean onChangeViewModel(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.showNoDataBox) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.noDataMessage) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.showErrorBox) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.errorMessage) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.chartVisible) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.chartData) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.totalePatrimonioLabel) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.selectedRapportoLabel) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.fondiRapportiSelectViewModels) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == BR.selectedFondoTypeLabel) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies the bits and clears the field under the lock. A change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost. All later tests and
    // additions work on this local copy only.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each value starts at what the views receive when the view model or one of its parts is
    // missing: null text, 0 for ints and false for flags.
    java.lang.String viewModelSelectedRapportoLabelKey = null;
    java.lang.String viewModelGetNoDataMessage = null;
    int viewModelShowNoDataBoxViewVISIBLEViewGONE = 0;
    it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel viewModelSelectedRapportoLabel = null;
    int viewModelShowErrorBoxViewVISIBLEViewGONE = 0;
    int viewModelChartVisibleViewVISIBLEViewGONE = 0;
    it.bps.scrigno.features.jalvelix.JalveLixViewModel viewModel = this.viewModel;
    java.lang.String viewModelSelectedRapportoLabelValue = null;
    java.util.List<it.bps.scrigno.entities.jalvelix.PieChartSection> viewModelChartData = null;
    boolean viewModelSelectedRapportoLabelColorBackground = false;
    java.lang.String viewModelTotalePatrimonioLabel = null;
    int ColorUtilsGetColorFromResourceRapportoTabLayoutViewModelSelectedRapportoLabelColorBackgroundAndroidColorBackground_tab_mav_unselectedAndroidColorText_white = 0;
    java.lang.String viewModelErrorMessage = null;
    java.lang.String viewModelSelectedFondoTypeLabel = null;
    boolean viewModelFondiRapportiSelectViewModels = false;

    // Skips all computation when none of bits 0 to 11 is set.
    if ((dirtyFlags & 0xfffL) != 0) {


      // The mask 0x821 is bit 11 (full invalidate), bit 5 (chartVisible) and bit 0 (view model).
      // With no view model the result is false, so chartLayout becomes GONE.
      if ((dirtyFlags & 0x821L) != 0) {
        // read viewModel != null
        boolean viewModelNonViewModelNull0 = false;
        // read viewModel.chartVisible
        boolean viewModelChartVisible = false;
        // read viewModel != null ? viewModel.isChartVisible() : false
        boolean viewModelIsChartVisibleViewModelBoolTrueViewModelBoolFalse = false;

        viewModelNonViewModelNull0 = (viewModel) != (null);
        if (viewModelNonViewModelNull0) {


          viewModelChartVisible = viewModel.isChartVisible();
        }
        viewModelIsChartVisibleViewModelBoolTrueViewModelBoolFalse = viewModelNonViewModelNull0 ? viewModelChartVisible : false;
        // Records the chosen branch in the local copy: bit 17 when visible, bit 16 when gone.
        if((dirtyFlags & 0x821L) != 0) {
          if(viewModelIsChartVisibleViewModelBoolTrueViewModelBoolFalse) {
                dirtyFlags |= 0x20000L;
          }
          else {
                dirtyFlags |= 0x10000L;
          }
        }


        // read viewModel != null ? viewModel.isChartVisible() : false ? View.VISIBLE : View.GONE
        viewModelChartVisibleViewVISIBLEViewGONE = viewModelIsChartVisibleViewModelBoolTrueViewModelBoolFalse ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      // Under mask 0x805, noDataMessageText is refreshed on full invalidate, on a view-model
      // change or on a noDataMessage change. With no view model it receives null.
      if ((dirtyFlags & 0x805L) != 0) {



        if (viewModel != null) {
          // read viewModel.getNoDataMessage()
          viewModelGetNoDataMessage = viewModel.getNoDataMessage();
        }
      }
      // Mask 0x881 covers totalePatrimonioLabel and follows the same pattern, giving null when no
      // model is set.
      if ((dirtyFlags & 0x881L) != 0) {



        if (viewModel != null) {
          // read viewModel.getTotalePatrimonioLabel()
          viewModelTotalePatrimonioLabel = viewModel.getTotalePatrimonioLabel();
        }
      }
      // Mask 0x901 covers selectedRapportoLabel. Either a missing view model or a missing label
      // leaves key and value null and colorBackground false.
      if ((dirtyFlags & 0x901L) != 0) {
        // read viewModel != null
        boolean viewModelNonViewModelNull8 = false;
        // read viewModel != null ? viewModel.getSelectedRapportoLabel() : null

        viewModelNonViewModelNull8 = (viewModel) != (null);
        if (viewModelNonViewModelNull8) {
          viewModelSelectedRapportoLabel = viewModel.getSelectedRapportoLabel();
        }
        if (viewModelSelectedRapportoLabel != null) {
          // read viewModel.getSelectedRapportoLabel().key
          viewModelSelectedRapportoLabelKey = viewModelSelectedRapportoLabel.getKey();
          // read viewModel.getSelectedRapportoLabel().isColorBackground()
          viewModelSelectedRapportoLabelColorBackground = viewModelSelectedRapportoLabel.isColorBackground();
          // read viewModel.getSelectedRapportoLabel().value
          viewModelSelectedRapportoLabelValue = viewModelSelectedRapportoLabel.getValue();
        }
        if((dirtyFlags & 0x901L) != 0) {
          if(viewModelSelectedRapportoLabelColorBackground) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }

        // Picks the tab background colour: background_tab_mav_unselected when colorBackground is
        // true, and text_white when it is false, including both null cases above. The colour
        // resource is resolved through rapportoTabLayout.
        ColorUtilsGetColorFromResourceRapportoTabLayoutViewModelSelectedRapportoLabelColorBackgroundAndroidColorBackground_tab_mav_unselectedAndroidColorText_white = ViewDataBinding.getColorFromResource(rapportoTabLayout,
        viewModelSelectedRapportoLabelColorBackground ? it.popso.SCRIGNOapp.R.color.background_tab_mav_unselected : it.popso.SCRIGNOapp.R.color.text_white);
      }
      if ((dirtyFlags & 0xc01L) != 0) {



        if (viewModel != null) {
          // read viewModel.getSelectedFondoTypeLabel()
          viewModelSelectedFondoTypeLabel = viewModel.getSelectedFondoTypeLabel();
        }
      }
      // Mask 0xa01 covers fondiRapportiSelectViewModels. Only null-ness counts, so an empty list
      // still gives true, while a missing view model or list gives false.
      if ((dirtyFlags & 0xa01L) != 0) {
        // read viewModel != null
        boolean viewModelNonViewModelNull15 = false;
        // read viewModel.fondiRapportiSelectViewModels
        Object fondiRapportiSelectViewModels = null;
        // read viewModel != null ? viewModel.getFondiRapportiSelectViewModels() : null

        viewModelNonViewModelNull15 = (viewModel) != (null);
        if (viewModelNonViewModelNull15) {


          fondiRapportiSelectViewModels = viewModel.getFondiRapportiSelectViewModels();
        }

        // read (viewModel != null ? viewModel.getFondiRapportiSelectViewModels() : null) != null
        viewModelFondiRapportiSelectViewModels = (fondiRapportiSelectViewModels) != (null);
      }
      if ((dirtyFlags & 0x841L) != 0) {



        if (viewModel != null) {
          // read viewModel.getChartData()
          viewModelChartData = viewModel.getChartData();
        }
      }
      if ((dirtyFlags & 0x811L) != 0) {



        if (viewModel != null) {
          // read viewModel.getErrorMessage()
          viewModelErrorMessage = viewModel.getErrorMessage();
        }
      }
      // Mask 0x803 covers showNoDataBox. The visibility computed here is applied to headerLayout
      // below and is GONE when no view model is set.
      if ((dirtyFlags & 0x803L) != 0) {
        // read viewModel != null
        boolean viewModelNonViewModelNull3 = false;
        // read viewModel.showNoDataBox
        boolean viewModelShowNoDataBox = false;
        // read viewModel != null ? viewModel.isShowNoDataBox() : false
        boolean viewModelIsShowNoDataBoxViewModelBoolTrueViewModelBoolFalse = false;

        viewModelNonViewModelNull3 = (viewModel) != (null);
        if (viewModelNonViewModelNull3) {


          viewModelShowNoDataBox = viewModel.isShowNoDataBox();
        }
        viewModelIsShowNoDataBoxViewModelBoolTrueViewModelBoolFalse = viewModelNonViewModelNull3 ? viewModelShowNoDataBox : false;
        if((dirtyFlags & 0x803L) != 0) {
          if(viewModelIsShowNoDataBoxViewModelBoolTrueViewModelBoolFalse) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
          }
        }


        // read viewModel != null ? viewModel.isShowNoDataBox() : false ? View.VISIBLE : View.GONE
        viewModelShowNoDataBoxViewVISIBLEViewGONE = viewModelIsShowNoDataBoxViewModelBoolTrueViewModelBoolFalse ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      // Mask 0x809 covers showErrorBox and drives errorBoxLayout in the same way.
      if ((dirtyFlags & 0x809L) != 0) {
        // read viewModel != null
        boolean viewModelNonViewModelNull5 = false;
        // read viewModel.showErrorBox
        boolean viewModelShowErrorBox = false;
        // read viewModel != null ? viewModel.isShowErrorBox() : false
        boolean viewModelIsShowErrorBoxViewModelBoolTrueViewModelBoolFalse = false;

        viewModelNonViewModelNull5 = (viewModel) != (null);
        if (viewModelNonViewModelNull5) {


          viewModelShowErrorBox = viewModel.isShowErrorBox();
        }
        viewModelIsShowErrorBoxViewModelBoolTrueViewModelBoolFalse = viewModelNonViewModelNull5 ? viewModelShowErrorBox : false;
        if((dirtyFlags & 0x809L) != 0) {
          if(viewModelIsShowErrorBoxViewModelBoolTrueViewModelBoolFalse) {
                dirtyFlags |= 0x80000L;
          }
          else {
                dirtyFlags |= 0x40000L;
          }
        }


        // read viewModel != null ? viewModel.isShowErrorBox() : false ? View.VISIBLE : View.GONE
        viewModelShowErrorBoxViewVISIBLEViewGONE = viewModelIsShowErrorBoxViewModelBoolTrueViewModelBoolFalse ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    // Only bit 11 enters this block. The fonts and the three click listeners are therefore applied
    // once after construction and again after each invalidateAll, never on ordinary property
    // changes.
    if ((dirtyFlags & 0x800L) != 0) {
      it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.rapportoTitle, "Montserrat-Light");
      this.backButtonLayout.setOnClickListener(mCallback2);
      it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.rapportoKeyText, "Montserrat-Light");
      it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.rapportoValueText, "Montserrat-Regular");
      it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.fondoTypeLabel, "Montserrat-Light");
      it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.errorMessageText, "Montserrat-Regular");
      this.infoTotaleLayout.setOnClickListener(mCallback4);
      it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.totaleTitleText, "Montserrat-Bold");
      it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.totalePatrimonioText, "Montserrat-Light");
      this.selectorContainer.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x803L) != 0) {
      this.headerLayout.setVisibility(viewModelShowNoDataBoxViewVISIBLEViewGONE);
    }
    // The background, key and value of the selected rapporto tab are written together because all
    // three come from the same label object.
    if ((dirtyFlags & 0x901L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rapportoTabLayout, new ColorDrawable(ColorUtilsGetColorFromResourceRapportoTabLayoutViewModelSelectedRapportoLabelColorBackgroundAndroidColorBackground_tab_mav_unselectedAndroidColorText_white));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rapportoKeyText, viewModelSelectedRapportoLabelKey);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rapportoValueText, viewModelSelectedRapportoLabelValue);
    }
    // The boolean from the null check above is turned into a visibility value by
    // Bindings.booleanToVisibility.
    if ((dirtyFlags & 0xa01L) != 0) {
      this.fondiSelectLayout.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelFondiRapportiSelectViewModels));
    }
    if ((dirtyFlags & 0xc01L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fondoTypeLabel, viewModelSelectedFondoTypeLabel);
    }
    if ((dirtyFlags & 0x805L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDataMessageText, viewModelGetNoDataMessage);
    }
    if ((dirtyFlags & 0x809L) != 0) {
      this.errorBoxLayout.setVisibility(viewModelShowErrorBoxViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x811L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessageText, viewModelErrorMessage);
    }
    if ((dirtyFlags & 0x821L) != 0) {
      this.chartLayout.setVisibility(viewModelChartVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x881L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalePatrimonioText, viewModelTotalePatrimonioLabel);
    }
    // The chart list, which may be null, is handed to Bindings.bindPieData whenever a view-model
    // change, a chartData change or a full invalidate is pending.
    if ((dirtyFlags & 0x841L) != 0) {
      it.bps.scrigno.helpers.ui.binding.Bindings.bindPieData(this.pieChart, viewModelChartData);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int viewId, android.view.View callbackArg_0) {
    // viewModel
    it.bps.scrigno.features.jalvelix.JalveLixViewModel viewModel = null;
    // viewModel != null
    boolean viewModelNonViewModelNull = false;
    // The view model is read at click time, so a click before setViewModel, or after it was set to
    // null, does nothing. Cases 2 and 3, the back button layout and the selector container, both
    // call toggleRapportoSelection; case 1, the total info row, calls getInfoTotale.
    switch(viewId) {
      case 2: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelNonViewModelNull = (viewModel) != (null);
        if (viewModelNonViewModelNull) {




          viewModel.toggleRapportoSelection();
        }
        break;
      }
      case 1: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelNonViewModelNull = (viewModel) != (null);
        if (viewModelNonViewModelNull) {

          viewModel.getInfoTotale();
        }
        break;
      }
      case 3: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelNonViewModelNull = (viewModel) != (null);
        if (viewModelNonViewModelNull) {




          viewModel.toggleRapportoSelection();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.showNoDataBox
      flag 2 (0x4L): viewModel.noDataMessage
      flag 3 (0x8L): viewModel.showErrorBox
      flag 4 (0x10L): viewModel.errorMessage
      flag 5 (0x20L): viewModel.chartVisible
      flag 6 (0x40L): viewModel.chartData
      flag 7 (0x80L): viewModel.totalePatrimonioLabel
      flag 8 (0x100L): viewModel.selectedRapportoLabel
      flag 9 (0x200L): viewModel.fondiRapportiSelectViewModels
      flag 10 (0x400L): viewModel.selectedFondoTypeLabel
      flag 11 (0x800L): invalidate all
      flag 12 (0x1000L): viewModel != null ? viewModel.isShowNoDataBox() : false ? View.VISIBLE : View.GONE
      flag 13 (0x2000L): viewModel != null ? viewModel.isShowNoDataBox() : false ? View.VISIBLE : View.GONE
      flag 14 (0x4000L): viewModel != null ? viewModel.getSelectedRapportoLabel() : null.isColorBackground()?@color/background_tab_mav_unselected:@color/text_white
      flag 15 (0x8000L): viewModel != null ? viewModel.getSelectedRapportoLabel() : null.isColorBackground()?@color/background_tab_mav_unselected:@color/text_white
      flag 16 (0x10000L): viewModel != null ? viewModel.isChartVisible() : false ? View.VISIBLE : View.GONE
      flag 17 (0x20000L): viewModel != null ? viewModel.isChartVisible() : false ? View.VISIBLE : View.GONE
      flag 18 (0x40000L): viewModel != null ? viewModel.isShowErrorBox() : false ? View.VISIBLE : View.GONE
      flag 19 (0x80000L): viewModel != null ? viewModel.isShowErrorBox() : false ? View.VISIBLE : View.GONE
    flag mapping end*/
}
