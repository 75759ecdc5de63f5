package app.ui.touch;

import android.view.KeyEvent;

// Forwards onTouch to the handler chosen by kind; the handler's result tells
// whether the touch is consumed.
public final class TouchDispatcher implements android.view.View.OnTouchListener
{
  public final int kind;
  public final KeyEvent.Callback target;

  public TouchDispatcher(KeyEvent.Callback target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onTouch(android.view.View view, android.view.MotionEvent e)
  {
    // Only kind 0 is matched; every other value takes the default branch. The target must be of
    // the type cast in the chosen branch, or onTouch throws ClassCastException.
    switch(kind)
    {
      default:
        return ((net.cyritro.features.digitek.activities.mvvm.view.DigitekActivity) target).onQrTouch(view, e);

      case 0:
        return ((com.talnedex.carrousel.Carrousel) target).onViewPagerTouch(view, e);
    }
  }
}
