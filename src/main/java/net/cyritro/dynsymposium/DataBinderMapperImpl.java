/*
 * Resolves a layout resource id plus an inflated root view to the matching binding object for the
 * 22 symposium layouts, and resolves the reverse direction from a root tag string back to the
 * layout id. getDataBinder first turns the resource id into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks that the root view's tag
 * equals the exact string that layout expects before constructing its binding. getLayoutId uses
 * InnerLayoutIdLookup, whose keys are those same tag strings, so the two tables and the switch
 * must list the same layouts. convertBrIdToString names the two binding variable ids, and
 * collectDependencies reports no other mappers.
 */
package net.cyritro.dynsymposium;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.cyritro.dynsymposium.databinding.SymActivityAttendanceBindingImpl;
import net.cyritro.dynsymposium.databinding.SymActivityBaseWebviewBindingImpl;
import net.cyritro.dynsymposium.databinding.SymActivityEventDetailsBindingImpl;
import net.cyritro.dynsymposium.databinding.SymActivityEventsBindingImpl;
import net.cyritro.dynsymposium.databinding.SymActivityProgrammeBindingImpl;
import net.cyritro.dynsymposium.databinding.SymActivitySpeakerBindingImpl;
import net.cyritro.dynsymposium.databinding.SymAttendanceListItemLayoutBindingImpl;
import net.cyritro.dynsymposium.databinding.SymAttendeeListItemLayoutBindingImpl;
import net.cyritro.dynsymposium.databinding.SymDateListItemLayoutBindingImpl;
import net.cyritro.dynsymposium.databinding.SymEventListItemLayoutBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentAttendanceEventBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentAttendanceRegistrationBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentAttendancesListBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentEventAttendeesBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentEventIntroductionBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentEventProgrammeBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentEventSpeakersBindingImpl;
import net.cyritro.dynsymposium.databinding.SymFragmentEventsListBindingImpl;
import net.cyritro.dynsymposium.databinding.SymItemListProgressLayoutBindingImpl;
import net.cyritro.dynsymposium.databinding.SymProgrammeListItemLayoutBindingImpl;
import net.cyritro.dynsymposium.databinding.SymSpeakerListItemLayoutBindingImpl;
import net.cyritro.dynsymposium.databinding.SymSponsorListItemLayoutBindingImpl;

/**
 * Maps the module's layout resource ids to their generated binding classes, checking each root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense local numbers, one per layout, start at 1 because SparseIntArray.get returns 0 for a
   * missing key. getDataBinder treats 0 as "not a layout of this module", so no layout may be
   * given 0. The numbers follow the alphabetical order of the layout names. A new layout needs a
   * new number here, an entry in both lookup tables and a case in getDataBinder.
   */
  private static final int LAYOUT_SYMACTIVITYATTENDANCE = 1;
  private static final int LAYOUT_SYMACTIVITYBASEWEBVIEW = 2;
  private static final int LAYOUT_SYMACTIVITYEVENTDETAILS = 3;
  private static final int LAYOUT_SYMACTIVITYEVENTS = 4;
  private static final int LAYOUT_SYMACTIVITYPROGRAMME = 5;
  private static final int LAYOUT_SYMACTIVITYSPEAKER = 6;
  private static final int LAYOUT_SYMATTENDANCELISTITEMLAYOUT = 7;
  private static final int LAYOUT_SYMATTENDEELISTITEMLAYOUT = 8;
  private static final int LAYOUT_SYMDATELISTITEMLAYOUT = 9;
  private static final int LAYOUT_SYMEVENTLISTITEMLAYOUT = 10;
  private static final int LAYOUT_SYMFRAGMENTATTENDANCEEVENT = 11;
  private static final int LAYOUT_SYMFRAGMENTATTENDANCEREGISTRATION = 12;
  private static final int LAYOUT_SYMFRAGMENTATTENDANCESLIST = 13;
  private static final int LAYOUT_SYMFRAGMENTEVENTATTENDEES = 14;
  private static final int LAYOUT_SYMFRAGMENTEVENTINTRODUCTION = 15;
  private static final int LAYOUT_SYMFRAGMENTEVENTPROGRAMME = 16;
  private static final int LAYOUT_SYMFRAGMENTEVENTSPEAKERS = 17;
  private static final int LAYOUT_SYMFRAGMENTEVENTSLIST = 18;
  private static final int LAYOUT_SYMITEMLISTPROGRESSLAYOUT = 19;
  private static final int LAYOUT_SYMPROGRAMMELISTITEMLAYOUT = 20;
  private static final int LAYOUT_SYMSPEAKERLISTITEMLAYOUT = 21;
  /**
   * Highest local number; it equals the count of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_SYMSPONSORLISTITEMLAYOUT = 22;

  /**
   * Keyed by the R.layout resource id and holding the local number; a capacity of 22 fits the 22
   * entries put below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once when the class is initialized and only read afterwards; each resource id appears
    // once, and a second put for the same id would overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_activity_attendance, LAYOUT_SYMACTIVITYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_activity_base_webview, LAYOUT_SYMACTIVITYBASEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_activity_event_details, LAYOUT_SYMACTIVITYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_activity_events, LAYOUT_SYMACTIVITYEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_activity_programme, LAYOUT_SYMACTIVITYPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_activity_speaker, LAYOUT_SYMACTIVITYSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_attendance_list_item_layout, LAYOUT_SYMATTENDANCELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_attendee_list_item_layout, LAYOUT_SYMATTENDEELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_date_list_item_layout, LAYOUT_SYMDATELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_event_list_item_layout, LAYOUT_SYMEVENTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_attendance_event, LAYOUT_SYMFRAGMENTATTENDANCEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_attendance_registration, LAYOUT_SYMFRAGMENTATTENDANCEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_attendances_list, LAYOUT_SYMFRAGMENTATTENDANCESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_event_attendees, LAYOUT_SYMFRAGMENTEVENTATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_event_introduction, LAYOUT_SYMFRAGMENTEVENTINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_event_programme, LAYOUT_SYMFRAGMENTEVENTPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_event_speakers, LAYOUT_SYMFRAGMENTEVENTSPEAKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_fragment_events_list, LAYOUT_SYMFRAGMENTEVENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_item_list_progress_layout, LAYOUT_SYMITEMLISTPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_programme_list_item_layout, LAYOUT_SYMPROGRAMMELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_speaker_list_item_layout, LAYOUT_SYMSPEAKERLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.cyritro.dynsymposium.R.layout.sym_sponsor_list_item_layout, LAYOUT_SYMSPONSORLISTITEMLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. Returns null when layoutId is not one of this
   * module's layouts, and throws when the view has no tag or a tag other than the one expected for
   * that layout. Example: layoutId = R.layout.sym_activity_events gives local number 4, and only a
   * root tagged "layout/sym_activity_events_0" yields a SymActivityEventsBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0, which fails the test below and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; it tells which layout the view was inflated
      // from, which guards against pairing a view with the wrong layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root cannot be matched. This is thrown before any case is tried, so it
        // applies to every known layout alike.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals, so the check is exact and case-sensitive. A tag
      // that is not a String never matches and reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_SYMACTIVITYATTENDANCE: {
          if ("layout/sym_activity_attendance_0".equals(tag)) {
            return new SymActivityAttendanceBindingImpl(component, view);
          }
          // A tag that belongs to another layout lands here, and the message includes the received
          // tag. For example, a sym_activity_events root passed with the id of
          // sym_activity_attendance reports "layout/sym_activity_events_0".
          throw new IllegalArgumentException("The tag for sym_activity_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMACTIVITYBASEWEBVIEW: {
          if ("layout/sym_activity_base_webview_0".equals(tag)) {
            return new SymActivityBaseWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_activity_base_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMACTIVITYEVENTDETAILS: {
          if ("layout/sym_activity_event_details_0".equals(tag)) {
            return new SymActivityEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_activity_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMACTIVITYEVENTS: {
          if ("layout/sym_activity_events_0".equals(tag)) {
            return new SymActivityEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_activity_events is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMACTIVITYPROGRAMME: {
          if ("layout/sym_activity_programme_0".equals(tag)) {
            return new SymActivityProgrammeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_activity_programme is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMACTIVITYSPEAKER: {
          if ("layout/sym_activity_speaker_0".equals(tag)) {
            return new SymActivitySpeakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_activity_speaker is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMATTENDANCELISTITEMLAYOUT: {
          if ("layout/sym_attendance_list_item_layout_0".equals(tag)) {
            return new SymAttendanceListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_attendance_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMATTENDEELISTITEMLAYOUT: {
          if ("layout/sym_attendee_list_item_layout_0".equals(tag)) {
            return new SymAttendeeListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_attendee_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMDATELISTITEMLAYOUT: {
          if ("layout/sym_date_list_item_layout_0".equals(tag)) {
            return new SymDateListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_date_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMEVENTLISTITEMLAYOUT: {
          if ("layout/sym_event_list_item_layout_0".equals(tag)) {
            return new SymEventListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_event_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMFRAGMENTATTENDANCEEVENT: {
          if ("layout/sym_fragment_attendance_event_0".equals(tag)) {
            return new SymFragmentAttendanceEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_attendance_event is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMFRAGMENTATTENDANCEREGISTRATION: {
          if ("layout/sym_fragment_attendance_registration_0".equals(tag)) {
            return new SymFragmentAttendanceRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_attendance_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMFRAGMENTATTENDANCESLIST: {
          if ("layout/sym_fragment_attendances_list_0".equals(tag)) {
            return new SymFragmentAttendancesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_attendances_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMFRAGMENTEVENTATTENDEES: {
          if ("layout/sym_fragment_event_attendees_0".equals(tag)) {
            return new SymFragmentEventAttendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_event_attendees is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMFRAGMENTEVENTINTRODUCTION: {
          if ("layout/sym_fragment_event_introduction_0".equals(tag)) {
            return new SymFragmentEventIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_event_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMFRAGMENTEVENTPROGRAMME: {
          if ("layout/sym_fragment_event_programme_0".equals(tag)) {
            return new SymFragmentEventProgrammeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_event_programme is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMFRAGMENTEVENTSPEAKERS: {
          if ("layout/sym_fragment_event_speakers_0".equals(tag)) {
            return new SymFragmentEventSpeakersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_event_speakers is invalid. Received: " + tag);
        }
        // Number 18 and number 17 above differ only by "event_" versus "events_" in the layout
        // name. Their tags differ the same way, so the exact equals check keeps the two apart.
        case  LAYOUT_SYMFRAGMENTEVENTSLIST: {
          if ("layout/sym_fragment_events_list_0".equals(tag)) {
            return new SymFragmentEventsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_fragment_events_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMITEMLISTPROGRESSLAYOUT: {
          if ("layout/sym_item_list_progress_layout_0".equals(tag)) {
            return new SymItemListProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_item_list_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMPROGRAMMELISTITEMLAYOUT: {
          if ("layout/sym_programme_list_item_layout_0".equals(tag)) {
            return new SymProgrammeListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_programme_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYMSPEAKERLISTITEMLAYOUT: {
          if ("layout/sym_speaker_list_item_layout_0".equals(tag)) {
            return new SymSpeakerListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_speaker_list_item_layout is invalid. Received: " + tag);
        }
        // Last case, with the highest number 22. A number added to the table without a case here
        // would leave the switch and return null.
        case  LAYOUT_SYMSPONSORLISTITEMLAYOUT: {
          if ("layout/sym_sponsor_list_item_layout_0".equals(tag)) {
            return new SymSponsorListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sym_sponsor_list_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every mapped
    // number either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant. Null or empty input returns null before any lookup. For a known layout,
   * only a null tag on the first view is checked. No switch follows, so known and unknown ids both
   * end in null unless that first view is untagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is the only view looked at; the tags of the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. Null or an unknown tag gives 0; for
   * example, "layout/sym_date_list_item_layout_0" gives R.layout.sym_date_list_item_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and unboxing that null to int would throw, hence
    // the explicit null test before returning.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 gives "_all", 1 gives "attendee", and any other id gives null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Empty list with capacity 0: this mapper lists no other mapper, so it forwards no lookups for
   * layouts outside this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holder class: the JVM initializes a nested class only on first use, so this table is built on
   * the first access to sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "attendee");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, likewise built on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the same strings the cases in getDataBinder compare against. A tag spelled
     * differently in one place would make getLayoutId and getDataBinder disagree about the same
     * root.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/sym_activity_attendance_0", net.cyritro.dynsymposium.R.layout.sym_activity_attendance);
      sKeys.put("layout/sym_activity_base_webview_0", net.cyritro.dynsymposium.R.layout.sym_activity_base_webview);
      sKeys.put("layout/sym_activity_event_details_0", net.cyritro.dynsymposium.R.layout.sym_activity_event_details);
      sKeys.put("layout/sym_activity_events_0", net.cyritro.dynsymposium.R.layout.sym_activity_events);
      sKeys.put("layout/sym_activity_programme_0", net.cyritro.dynsymposium.R.layout.sym_activity_programme);
      sKeys.put("layout/sym_activity_speaker_0", net.cyritro.dynsymposium.R.layout.sym_activity_speaker);
      sKeys.put("layout/sym_attendance_list_item_layout_0", net.cyritro.dynsymposium.R.layout.sym_attendance_list_item_layout);
      sKeys.put("layout/sym_attendee_list_item_layout_0", net.cyritro.dynsymposium.R.layout.sym_attendee_list_item_layout);
      sKeys.put("layout/sym_date_list_item_layout_0", net.cyritro.dynsymposium.R.layout.sym_date_list_item_layout);
      sKeys.put("layout/sym_event_list_item_layout_0", net.cyritro.dynsymposium.R.layout.sym_event_list_item_layout);
      sKeys.put("layout/sym_fragment_attendance_event_0", net.cyritro.dynsymposium.R.layout.sym_fragment_attendance_event);
      sKeys.put("layout/sym_fragment_attendance_registration_0", net.cyritro.dynsymposium.R.layout.sym_fragment_attendance_registration);
      sKeys.put("layout/sym_fragment_attendances_list_0", net.cyritro.dynsymposium.R.layout.sym_fragment_attendances_list);
      sKeys.put("layout/sym_fragment_event_attendees_0", net.cyritro.dynsymposium.R.layout.sym_fragment_event_attendees);
      sKeys.put("layout/sym_fragment_event_introduction_0", net.cyritro.dynsymposium.R.layout.sym_fragment_event_introduction);
      sKeys.put("layout/sym_fragment_event_programme_0", net.cyritro.dynsymposium.R.layout.sym_fragment_event_programme);
      sKeys.put("layout/sym_fragment_event_speakers_0", net.cyritro.dynsymposium.R.layout.sym_fragment_event_speakers);
      sKeys.put("layout/sym_fragment_events_list_0", net.cyritro.dynsymposium.R.layout.sym_fragment_events_list);
      sKeys.put("layout/sym_item_list_progress_layout_0", net.cyritro.dynsymposium.R.layout.sym_item_list_progress_layout);
      sKeys.put("layout/sym_programme_list_item_layout_0", net.cyritro.dynsymposium.R.layout.sym_programme_list_item_layout);
      sKeys.put("layout/sym_speaker_list_item_layout_0", net.cyritro.dynsymposium.R.layout.sym_speaker_list_item_layout);
      sKeys.put("layout/sym_sponsor_list_item_layout_0", net.cyritro.dynsymposium.R.layout.sym_sponsor_list_item_layout);
    }
  }
}
