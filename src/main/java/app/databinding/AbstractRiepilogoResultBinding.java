/*
 * Holds views of an operation-result card layout and a bindable RiepilogoOperationResultViewModel;
 * subclasses set the views' content and manage the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RiepilogoOperationResultViewModel;
import it.bps.scrigno.helpers.ui.BPSTextView;

public abstract class AbstractRiepilogoResultBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final BPSTextView messageText;

  @Bindable
  public RiepilogoOperationResultViewModel viewModel;

  /**
   * Keeps only three of the six views. cardContainer is stored as buttonLayout, while cardImage,
   * cardTitle and messageImage are accepted but not kept.
   */
  public AbstractRiepilogoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardImage, RelativeLayout cardLayout,
      RelativeLayout cardContainer, BPSTextView cardTitle, BPSTextView messageText,
      ImageView messageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.buttonLayout = cardContainer;
    this.messageText = messageText;
  }
}
