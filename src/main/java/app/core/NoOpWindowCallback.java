/*
 * Implements a Window.Callback that consumes no events and creates no panels, menus or action
 * modes. Its onMenuOpened and onWindowFocusChanged come from WindowCallbackDelegate, so those two
 * events still reach the monitor logic there.
 */
package app.core;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * Provides no-op implementations of {@link Window.Callback} methods.
 */
public final class NoOpWindowCallback extends WindowCallbackDelegate implements Window.Callback {
  /**
   * Returns this object, so anyone asking for the callback gets this handler itself.
   */
  @Override public Window.Callback getCallback() {
    return this;
  }

  /**
   * false reports the key event as not consumed; the other dispatch methods answer the same way.
   */
  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    return false;
  }

  @Override public boolean dispatchKeyShortcutEvent(KeyEvent event) {
    return false;
  }

  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    return false;
  }

  @Override public boolean dispatchTrackballEvent(MotionEvent event) {
    return false;
  }

  @Override public boolean dispatchGenericMotionEvent(MotionEvent event) {
    return false;
  }

  @Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    return false;
  }

  /**
   * Supplies no custom panel view.
   */
  @Override public View onCreatePanelView(int featureId) {
    return null;
  }

  /**
   * false means no panel menu is created here.
   */
  @Override public boolean onCreatePanelMenu(int featureId, Menu menu) {
    return false;
  }

  @Override public boolean onPreparePanel(int featureId, View view, Menu menu) {
    return false;
  }

  @Override public boolean onMenuItemSelected(int featureId, MenuItem item) {
    return false;
  }

  /**
   * Attribute and content changes are ignored, as are attach and detach.
   */
  @Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
  }

  @Override public void onContentChanged() {
  }

  @Override public void onAttachedToWindow() {
  }

  @Override public void onDetachedFromWindow() {
  }

  @Override public void onPanelClosed(int featureId, Menu menu) {
  }

  @Override public boolean onSearchRequested() {
    return false;
  }

  @Override public boolean onSearchRequested(SearchEvent searchEvent) {
    return false;
  }

  /**
   * Supplies no action mode of its own, with or without a mode type.
   */
  @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
    return null;
  }

  @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
    return null;
  }

  /**
   * Action-mode start and finish notices are ignored.
   */
  @Override public void onActionModeStarted(ActionMode mode) {
  }

  @Override public void onActionModeFinished(ActionMode mode) {
  }
}
