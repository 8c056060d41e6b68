/*
 * A field that shows the chosen reason for blocking a card, or a hint when none is chosen.
 * setListaRapporti stores the options and makes the row open a MotivoDialog when there is more
 * than one. The chosen reason is pushed back through setRapportoSelected, which stores it,
 * notifies motivoListener and shows either the reason's code or the help hint. Until
 * setListaRapporti is called the row has no click listener.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.core.util.ResultCallback;
import app.core.rubrica.listeners.MotivoDialog;
import it.bps.scrigno.entities.enumeration.MotivoBloccoCarta;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class SelectorMotivoBloccoCarta extends LinearLayout {
  /**
   * Stored by reference from setListaRapporti and read again on each tap.
   */
  public List<MotivoBloccoCarta> motivi;
  public Context context;
  public LayoutInflater inflater;
  public TextView titleView;
  public TextView valueView;
  public TextView hintView;
  public LinearLayout containerView;
  public ResultCallback motivoListener;
  public MotivoBloccoCarta selectedMotivo;

  public SelectorMotivoBloccoCarta(Context context) {
    super(context);
    this.context = context;
    initViews();
    applyAttributes(null);
    setErrore(false);
  }

  public SelectorMotivoBloccoCarta(Context context, AttributeSet attr) {
    super(context, attr);
    this.context = context;
    initViews();
    applyAttributes(attr);
    setErrore(false);
  }

  public SelectorMotivoBloccoCarta(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    this.context = context;
    initViews();
    applyAttributes(attr);
    setErrore(false);
  }

  /**
   * Final, so the constructors never dispatch to a subclass override. The styleable indices are 5
   * for the title, 6 for the value and 1 for the hint. A value text hides the hint because it is
   * checked last.
   */
  public final void applyAttributes(AttributeSet attributeSet) {
    if (attributeSet != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SelectorOperatoreTelefonico);
      String title = typedArray.getString(5);
      String textValue = typedArray.getString(6);
      String hintValue = typedArray.getString(1);
      if (title != null)
        titleView.setText(title);
      if (hintValue != null) {
        hintView.setText(hintValue);
        hintView.setVisibility(View.VISIBLE);
      }
      if (textValue != null) {
        valueView.setText(textValue);
        hintView.setVisibility(View.GONE);
      }
      typedArray.recycle();
    }
  }

  /**
   * The picker icon is only fetched here; setListaRapporti looks it up again by id to change its
   * visibility.
   */
  public final void initViews() {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.text_button_row, this);
    titleView = (TextView) findViewById(R.id.label_title_rapporto);
    ImageView imageView = (ImageView) findViewById(R.id.img_scelta_rapporti);
    valueView = (TextView) findViewById(R.id.tv_rapporto);
    hintView = (TextView) findViewById(R.id.tv_hint);
    containerView = (LinearLayout) findViewById(R.id.container_rap);
  }

  /**
   * Uses the frame_button view from the inflated layout and switches its background between the
   * error and the normal drawable.
   */
  public void setErrore(boolean errore) {
    ViewGroup linLayout = (ViewGroup) findViewById(R.id.frame_button);
    int drawable = errore ? R.drawable.layout_edittext_selector_error : R.drawable.layout_edittext_selector;
    linLayout.setBackgroundResource(drawable);
  }

  public void setHintText(String text) {
    hintView.setText(text);
    hintView.setVisibility(VISIBLE);
  }

  /**
   * Each call replaces the click listener on the container. With 0 or 1 options the picker icon is
   * hidden; with 2 or more it is shown.
   */
  public void setListaRapporti(List<MotivoBloccoCarta> rapporti, BaseDialogFragment target, MotivoDialog.MotivoSelectedListener listener, FragmentManager fm) {
    this.motivi = rapporti;
    containerView.setOnClickListener(v -> showRapportoList(target, listener, fm));
    if (this.motivi.size() < 2) {
      findViewById(R.id.img_scelta_rapporti).setVisibility(GONE);
    } else {
      findViewById(R.id.img_scelta_rapporti).setVisibility(VISIBLE);
    }
  }

  private void showRapportoList(BaseDialogFragment target, MotivoDialog.MotivoSelectedListener listener, FragmentManager fm) {
    // With fewer than two options a tap does nothing, which matches the hidden icon.
    if (this.motivi.size() > 1) {
      MotivoDialog dialog = new MotivoDialog();
      Bundle bundle = new Bundle();
      // The list is cast to ArrayList for the bundle, so callers have to pass an ArrayList of
      // MotivoBloccoCarta.
      bundle.putParcelableArrayList("dispositiveList", (ArrayList) motivi);
      dialog.setArguments(bundle);
      dialog.setTargetFragment(target, 300);
      // The listener is set directly on the dialog rather than passed in the bundle.
      dialog.listener = listener;
      dialog.show(fm, "listRapporti");
    }
  }

  public void setMotivoSelectedListener(ResultCallback motivoSelectedListener) {
    this.motivoListener = motivoSelectedListener;
  }

  /**
   * The listener hears the new value, including null, before the views change. Null empties the
   * value and shows the help hint string again.
   */
  public void setRapportoSelected(MotivoBloccoCarta motivo) {
    this.selectedMotivo = motivo;
    if (motivoListener != null)
      motivoListener.onResult(motivo);
    if (motivo != null) {
      hintView.setVisibility(View.GONE);
      valueView.setText(motivo.getCode(getContext().getResources()));
    } else {
      valueView.setText("");
      setHintText(getResources().getString(R.string.help_blocco_carta_motivo_hint));
    }
  }

  public void setText(String text) {
    valueView.setText(text);
  }

  public void setTitle(String s) {
    titleView.setText(s);
  }

}
