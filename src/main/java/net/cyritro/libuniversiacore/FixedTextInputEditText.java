/*
 * A TextInputEditText subclass offering the three standard view constructors; getHint returns the
 * superclass hint.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class FixedTextInputEditText extends TextInputEditText {

  public FixedTextInputEditText(Context context) {
    super(context);
  }

  public FixedTextInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FixedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Reads TextView's private mHint field by reflection, throwing if the field is absent or
   * inaccessible.
   */
  private CharSequence getSuperHintHack() throws NoSuchFieldException, IllegalAccessException{
    Field field = TextView.class.getDeclaredField("mHint");
    field.setAccessible(true);
    return (CharSequence) field.get(this);
  }

  @Override
  public CharSequence getHint() {
    Build.MANUFACTURER.toUpperCase().contains("MEIZU");
    return super.getHint();
  }
}
