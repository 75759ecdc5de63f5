/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object for
 * five message diffusion layouts. layoutBindingIds gives each layout a local index from 1 to 5.
 * getDataBinder then requires the root view's tag to equal the expected "layout/<name>_0" string
 * before it constructs the binding. LayoutTagIds is the reverse map from tag to layout id, which
 * getLayoutId uses. BrIdNames holds the variable-id names.
 */
package net.cyritro.dynmessagediffusion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cyritro.dynmessagediffusion.databinding.ActivityMessageDiffusionBindingImpl;
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageCreationBindingImpl;
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageResumeBindingImpl;
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageSelectionSubjectsBindingImpl;
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageSendedBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so local indexes start at 1, and 0 means this
   * mapper does not handle the layout.
   */
  private static final SparseIntArray layoutBindingIds = new SparseIntArray(5);

  static {
    layoutBindingIds.put(net.cyritro.dynmessagediffusion.R.layout.activity_message_diffusion, 1);
    layoutBindingIds.put(net.cyritro.dynmessagediffusion.R.layout.fragment_message_creation, 2);
    layoutBindingIds.put(net.cyritro.dynmessagediffusion.R.layout.fragment_message_resume, 3);
    layoutBindingIds.put(net.cyritro.dynmessagediffusion.R.layout.fragment_message_selection_subjects, 4);
    layoutBindingIds.put(net.cyritro.dynmessagediffusion.R.layout.fragment_message_sended, 5);
  }

  /**
   * Only id 0 is registered, so convertBrIdToString returns null for any other id.
   */
  private static class BrIdNames {
    static final SparseArray<String> sKeys = new SparseArray<>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, so a tag accepted there maps back to
   * its own layout id here.
   */
  private static class LayoutTagIds {
    static final HashMap<String, Integer> tagIds = new HashMap<>(5);

    static {
      tagIds.put("layout/activity_message_diffusion_0", net.cyritro.dynmessagediffusion.R.layout.activity_message_diffusion);
      tagIds.put("layout/fragment_message_creation_0", net.cyritro.dynmessagediffusion.R.layout.fragment_message_creation);
      tagIds.put("layout/fragment_message_resume_0", net.cyritro.dynmessagediffusion.R.layout.fragment_message_resume);
      tagIds.put("layout/fragment_message_selection_subjects_0", net.cyritro.dynmessagediffusion.R.layout.fragment_message_selection_subjects);
      tagIds.put("layout/fragment_message_sended_0", net.cyritro.dynmessagediffusion.R.layout.fragment_message_sended);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_message_resume gives 3, which selects the third case; an unknown
    // layout id gives 0 and falls through to return null.
    int localizedLayoutId = layoutBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string; any other tag on a known layout throws instead
          // of returning null.
          if ("layout/activity_message_diffusion_0".equals(tag)) {
            return new ActivityMessageDiffusionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_diffusion is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_message_creation_0".equals(tag)) {
            return new FragmentMessageCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_creation is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_message_resume_0".equals(tag)) {
            return new FragmentMessageResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_resume is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_message_selection_subjects_0".equals(tag)) {
            return new FragmentMessageSelectionSubjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_selection_subjects is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_message_sended_0".equals(tag)) {
            return new FragmentMessageSendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_sended is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup; with no cases in the switch, a known
    // layout with a tagged first view also ends at null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both give 0, the same value that stands for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained in, so only these five layouts are resolved through this
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }
}
