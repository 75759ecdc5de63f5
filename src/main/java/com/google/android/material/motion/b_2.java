package com.google.android.material.motion;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;

/**
 * Animator update listener that forwards each update to one of two handlers, chosen by {@link #a}.
 */
public final class b_2 implements ValueAnimator.AnimatorUpdateListener {

  // 0 forwards to the main container back helper, anything else to the drawer layout utils.
  public final int a;
  /**
   * When a is 0, onAnimationUpdate casts this to ClippableRoundedCornerLayout, otherwise to
   * DrawerLayout. A mismatched pair throws ClassCastException on the first animation update.
   */
  public final ViewGroup b;

  public b_2(ViewGroup viewGroup, int i) {
    this.a = i;
    this.b = viewGroup;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    int i = this.a;
    ViewGroup viewGroup = this.b;
    switch (i) {
      case 0:
        MaterialMainContainerBackHelper.e((ClippableRoundedCornerLayout) viewGroup, valueAnimator);
        break;
      default:
        DrawerLayoutUtils.a((DrawerLayout) viewGroup, valueAnimator);
        break;
    }
  }
}
