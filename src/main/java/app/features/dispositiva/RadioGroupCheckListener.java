/*
 * Keeps a single radio checked across the holder's container rows by unchecking the row at the
 * stored selected index, then storing the changed button's tag as the new index when it became
 * checked.
 */
package app.features.dispositiva;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import it.popso.SCRIGNOapp.R;

public class RadioGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final CondividiDialogFragment.SentencesFragment holder;

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ((RadioButton) this.holder.container.getChildAt(this.holder.selectedIndex)
        .findViewById(R.id.radio)).setChecked(false);
    if (isChecked) {
      // The button's tag must be a non-null Integer row index, or the cast or unboxing throws.
      this.holder.selectedIndex = ((Integer) buttonView.getTag());
    }
  }

  public RadioGroupCheckListener(CondividiDialogFragment.SentencesFragment holder) {
    this.holder = holder;
  }
}
