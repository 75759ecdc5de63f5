/*
 * Holds typed references to every view of one exams list item: a card, a top and a bottom area, a
 * details container, four rows with an icon and a text view each, date, hour, title, a show-more
 * area with an arrow and a separator. Static factories inflate R.layout.exams_item_layout or
 * attach to an existing view, all ending in ViewDataBinding.bind or inflateInternal, which return
 * the concrete subclass that fills these fields. Nothing here sets text or images; the caller
 * writes into the views after creating the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ExamsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemExamContent;

  /**
   * Icon views whose names match the four row containers and text views below: class rooms, exam
   * type, group and observations.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivImageClassRooms;

  @NonNull
  public final AppCompatImageView ivImageExamType;

  @NonNull
  public final AppCompatImageView ivImageGroup;

  @NonNull
  public final AppCompatImageView ivImageObservations;

  @NonNull
  public final RelativeLayout lyBottomContent;

  /**
   * Row containers paired one to one with the icons above and the text views of the same name
   * below.
   */
  @NonNull
  public final RelativeLayout lyClassRooms;

  @NonNull
  public final LinearLayout lyDetails;

  @NonNull
  public final RelativeLayout lyExamType;

  @NonNull
  public final RelativeLayout lyGroups;

  @NonNull
  public final RelativeLayout lyObservations;

  /**
   * rlShowMore holds ivArrow and tvMas only if the layout nests them so; the fields themselves are
   * flat and carry no nesting.
   */
  @NonNull
  public final RelativeLayout rlShowMore;

  @NonNull
  public final RelativeLayout rlTopContent;

  @NonNull
  public final AppCompatTextView tvClassRooms;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvExamType;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMas;

  @NonNull
  public final AppCompatTextView tvObservations;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class the layout uses for the separator fits this field.
   */
  @NonNull
  public final View vSeparator;

  public ExamsItemLayoutBinding(Object _bindingComponent, View _root,
      CardView itemExamContent, AppCompatImageView ivArrow, AppCompatImageView ivImageClassRooms,
      AppCompatImageView ivImageExamType, AppCompatImageView ivImageGroup,
      AppCompatImageView ivImageObservations, RelativeLayout lyBottomContent,
      RelativeLayout lyClassRooms, LinearLayout lyDetails, RelativeLayout lyExamType,
      RelativeLayout lyGroups, RelativeLayout lyObservations, RelativeLayout rlShowMore,
      RelativeLayout rlTopContent, AppCompatTextView tvClassRooms, AppCompatTextView tvDate,
      AppCompatTextView tvExamType, AppCompatTextView tvGroup, AppCompatTextView tvHour,
      AppCompatTextView tvMas, AppCompatTextView tvObservations, AppCompatTextView tvTitle,
      View vSeparator) {
    // The 0 local field count means this binding registers no observable slots; unlike the events
    // and fragment bindings it has no included layout among its fields.
    super(_bindingComponent, _root, 0);
    this.itemExamContent = itemExamContent;
    this.ivArrow = ivArrow;
    this.ivImageClassRooms = ivImageClassRooms;
    this.ivImageExamType = ivImageExamType;
    this.ivImageGroup = ivImageGroup;
    this.ivImageObservations = ivImageObservations;
    this.lyBottomContent = lyBottomContent;
    this.lyClassRooms = lyClassRooms;
    this.lyDetails = lyDetails;
    this.lyExamType = lyExamType;
    this.lyGroups = lyGroups;
    this.lyObservations = lyObservations;
    this.rlShowMore = rlShowMore;
    this.rlTopContent = rlTopContent;
    this.tvClassRooms = tvClassRooms;
    this.tvDate = tvDate;
    this.tvExamType = tvExamType;
    this.tvGroup = tvGroup;
    this.tvHour = tvHour;
    this.tvMas = tvMas;
    this.tvObservations = tvObservations;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  /**
   * Wraps a view already inflated from exams_item_layout, for example a recycled item view, using
   * the default component.
   */
  public static ExamsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExamsItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.exams_item_layout);
  }

  /**
   * Passing the parent with attachToRoot false gives the item layout parameters from the parent
   * without adding it, which suits a RecyclerView adapter because the RecyclerView adds item views
   * itself.
   */
  @NonNull
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal unchanged; null is allowed by the annotation.
   */
  @Deprecated
  @NonNull
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ExamsItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exams_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item gets no parent-derived layout parameters and is attached
   * nowhere.
   */
  @NonNull
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent and attach flag are fixed to null and false; only the component varies.
    return (ExamsItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exams_item_layout, null, false, component);
  }
}
