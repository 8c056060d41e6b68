/*
 * Turns a click on any view into a back press on the held capture activity.
 */
package app.features.dispositiva;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.common.CaptureActivity;

public final class CaptureBackClickListener
  implements View.OnClickListener
{
  public final CaptureActivity activity;
  
  @Override
  public final void onClick(View paramView)
  {
    Callback.onClick_ENTER(paramView);
    try
    {
      activity.onBackPressed();
    }
    finally
    {
      // Sits in finally so the exit callback pairs with the enter callback even if onBackPressed
      // throws.
      Callback.onClick_EXIT();
    }
  }



  public CaptureBackClickListener(CaptureActivity activity)
  {
    this.activity = activity;
  }
}
