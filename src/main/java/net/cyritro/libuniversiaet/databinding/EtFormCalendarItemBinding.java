/*
 * Binds a LinearLayout row that pairs a title TextView with an EditText for picking a date, and
 * keeps both as non-null fields. The inflate overloads inflate the row detached, attach it only
 * when asked, and pass it to bind, and callers with an existing view can call bind directly. bind
 * checks the picker first and the title second, and it casts the root between those two checks. It
 * throws NullPointerException naming the first missing id. The root is kept both as rootView and
 * as llFormCalendarItem.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtFormCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCalendarPicker;

  /**
   * This is the root itself, stored again under a field name; it is not a child found by id.
   */
  @NonNull
  public final LinearLayout llFormCalendarItem;

  @NonNull
  public final TextView tvCalendarItemTitle;

  private EtFormCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCalendarPicker, @NonNull LinearLayout llFormCalendarItem,
      @NonNull TextView tvCalendarItemTitle) {
    this.rootView = rootView;
    this.etCalendarPicker = etCalendarPicker;
    this.llFormCalendarItem = llFormCalendarItem;
    this.tvCalendarItemTitle = tvCalendarItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The value passed as attachToRoot is always false, and attaching is done later with addView,
    // so the view returned is the row itself. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.et_form_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormCalendarItemBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.etCalendarPicker;
      EditText etCalendarPicker = ViewBindings.findChildViewById(rootView, id);
      if (etCalendarPicker == null) {
        break missingId;
      }

      // The cast comes after the picker lookup, so a missing picker is reported before a root of
      // the wrong type, which would throw ClassCastException.
      LinearLayout llFormCalendarItem = (LinearLayout) rootView;

      id = R.id.tvCalendarItemTitle;
      TextView tvCalendarItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarItemTitle == null) {
        break missingId;
      }

      return new EtFormCalendarItemBinding((LinearLayout) rootView, etCalendarPicker,
          llFormCalendarItem, tvCalendarItemTitle);
    }
    // This runs only after a break; the message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
