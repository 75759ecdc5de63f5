/*
 * Turns an inflated root view into its typed binding object for seventeen survey and poll layouts,
 * and answers the reverse lookups the data binding library asks of a mapper. A layout resource id
 * is first mapped through layoutIds to a small local number, which picks the switch case. The root
 * view's tag must then match the expected "layout/<name>_0" string before the binding class for
 * that layout is built. InnerLayoutIdLookup holds the same tags in the other direction for
 * getLayoutId, and InnerBrLookup turns binding variable ids into names. All tables are static,
 * filled once in static initialisers and afterwards only read.
 */
package net.cyritro.dynsurveys;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cyritro.dynsurveys.databinding.ActivityCreateSurveysBindingImpl;
import net.cyritro.dynsurveys.databinding.ActivityInitSurveysBindingImpl;
import net.cyritro.dynsurveys.databinding.ActivitySurveysListBindingImpl;
import net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBindingImpl;
import net.cyritro.dynsurveys.databinding.FragmentCreateSurveyBindingImpl;
import net.cyritro.dynsurveys.databinding.FragmentFinishSurveyBindingImpl;
import net.cyritro.dynsurveys.databinding.FragmentQuestionsSurveyBindingImpl;
import net.cyritro.dynsurveys.databinding.ItemSurveyAnswerBindingImpl;
import net.cyritro.dynsurveys.databinding.ItemSurveyQuestionAnswersBindingImpl;
import net.cyritro.dynsurveys.databinding.PollAnswerItemLayoutBindingImpl;
import net.cyritro.dynsurveys.databinding.PollAppbarSearchviewBindingImpl;
import net.cyritro.dynsurveys.databinding.PollDetailLayoutBindingImpl;
import net.cyritro.dynsurveys.databinding.PollListItemLayoutBindingImpl;
import net.cyritro.dynsurveys.databinding.PollQuestionItemBindingImpl;
import net.cyritro.dynsurveys.databinding.PollQuestionLayoutBindingImpl;
import net.cyritro.dynsurveys.databinding.PollsCodeValidLayoutBindingImpl;
import net.cyritro.dynsurveys.databinding.PollsUserItemLayoutBindingImpl;

/**
 * Layouts not listed in layoutIds are not handled: getDataBinder returns null for them and
 * getLayoutId returns 0 for their tags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 17 and must stay positive and distinct, because
   * layoutIds.get returns 0 for an absent key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCREATESURVEYS = 1;
  private static final int LAYOUT_ACTIVITYINITSURVEYS = 2;
  private static final int LAYOUT_ACTIVITYSURVEYSLIST = 3;
  private static final int LAYOUT_BOTTOMTEXTBARLAYOUT = 4;
  private static final int LAYOUT_FRAGMENTCREATESURVEY = 5;
  private static final int LAYOUT_FRAGMENTFINISHSURVEY = 6;
  private static final int LAYOUT_FRAGMENTQUESTIONSSURVEY = 7;
  private static final int LAYOUT_ITEMSURVEYANSWER = 8;
  private static final int LAYOUT_ITEMSURVEYQUESTIONANSWERS = 9;
  private static final int LAYOUT_POLLANSWERITEMLAYOUT = 10;
  private static final int LAYOUT_POLLAPPBARSEARCHVIEW = 11;
  private static final int LAYOUT_POLLDETAILLAYOUT = 12;
  private static final int LAYOUT_POLLLISTITEMLAYOUT = 13;
  private static final int LAYOUT_POLLQUESTIONITEM = 14;
  private static final int LAYOUT_POLLQUESTIONLAYOUT = 15;
  private static final int LAYOUT_POLLSCODEVALIDLAYOUT = 16;
  private static final int LAYOUT_POLLSUSERITEMLAYOUT = 17;
  /**
   * Keyed by layout resource id and valued by the local numbers above; the capacity of 17 matches
   * the entries put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(17);
  static {
    // Each put pairs a resource id with its local number. A layout added here also needs a
    // matching constant, a switch case in getDataBinder and a tag in InnerLayoutIdLookup, or one
    // method will recognise it and the others will not.
    layoutIds.put(R.layout.activity_create_surveys, LAYOUT_ACTIVITYCREATESURVEYS);
    layoutIds.put(R.layout.activity_init_surveys, LAYOUT_ACTIVITYINITSURVEYS);
    layoutIds.put(R.layout.activity_surveys_list, LAYOUT_ACTIVITYSURVEYSLIST);
    layoutIds.put(R.layout.bottom_textbar_layout, LAYOUT_BOTTOMTEXTBARLAYOUT);
    layoutIds.put(R.layout.fragment_create_survey, LAYOUT_FRAGMENTCREATESURVEY);
    layoutIds.put(R.layout.fragment_finish_survey, LAYOUT_FRAGMENTFINISHSURVEY);
    layoutIds.put(R.layout.fragment_questions_survey, LAYOUT_FRAGMENTQUESTIONSSURVEY);
    layoutIds.put(R.layout.item_survey_answer, LAYOUT_ITEMSURVEYANSWER);
    layoutIds.put(R.layout.item_survey_question_answers, LAYOUT_ITEMSURVEYQUESTIONANSWERS);
    layoutIds.put(R.layout.poll_answer_item_layout, LAYOUT_POLLANSWERITEMLAYOUT);
    layoutIds.put(R.layout.poll_appbar_searchview, LAYOUT_POLLAPPBARSEARCHVIEW);
    layoutIds.put(R.layout.poll_detail_layout, LAYOUT_POLLDETAILLAYOUT);
    layoutIds.put(R.layout.poll_list_item_layout, LAYOUT_POLLLISTITEMLAYOUT);
    layoutIds.put(R.layout.poll_question_item, LAYOUT_POLLQUESTIONITEM);
    layoutIds.put(R.layout.poll_question_layout, LAYOUT_POLLQUESTIONLAYOUT);
    layoutIds.put(R.layout.polls_code_valid_layout, LAYOUT_POLLSCODEVALIDLAYOUT);
    layoutIds.put(R.layout.polls_user_item_layout, LAYOUT_POLLSUSERITEMLAYOUT);
  }
  /**
   * Builds the binding for a single root view, which must already carry its layout tag; the layout
   * id and the tag together pick the binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, so an id missing from the table
    // gives 0 and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only layouts known here need a tag; a null tag for one of them fails at once with a
      // RuntimeException rather than building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.poll_detail_layout maps to 12, so LAYOUT_POLLDETAILLAYOUT
      // runs. Tag "layout/poll_detail_layout_0" returns a new PollDetailLayoutBindingImpl, while
      // any other tag, such as "layout/poll_detail_layout_1", throws IllegalArgumentException
      // naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATESURVEYS: {
          // The literal's equals is called with the tag, so a tag that is not an equal String
          // never matches and reaches the throw below.
          if ("layout/activity_create_surveys_0".equals(tag)) {
            return new ActivityCreateSurveysBindingImpl(component, view);
          }
          // Every case either returns a binding or throws, so no case falls through into the next.
          throw new IllegalArgumentException("The tag for activity_create_surveys is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINITSURVEYS: {
          if ("layout/activity_init_surveys_0".equals(tag)) {
            return new ActivityInitSurveysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init_surveys is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURVEYSLIST: {
          if ("layout/activity_surveys_list_0".equals(tag)) {
            return new ActivitySurveysListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surveys_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMTEXTBARLAYOUT: {
          if ("layout/bottom_textbar_layout_0".equals(tag)) {
            return new BottomTextbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_textbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESURVEY: {
          if ("layout/fragment_create_survey_0".equals(tag)) {
            return new FragmentCreateSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHSURVEY: {
          if ("layout/fragment_finish_survey_0".equals(tag)) {
            return new FragmentFinishSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONSSURVEY: {
          if ("layout/fragment_questions_survey_0".equals(tag)) {
            return new FragmentQuestionsSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questions_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYANSWER: {
          if ("layout/item_survey_answer_0".equals(tag)) {
            return new ItemSurveyAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYQUESTIONANSWERS: {
          if ("layout/item_survey_question_answers_0".equals(tag)) {
            return new ItemSurveyQuestionAnswersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_question_answers is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLANSWERITEMLAYOUT: {
          if ("layout/poll_answer_item_layout_0".equals(tag)) {
            return new PollAnswerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_answer_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLAPPBARSEARCHVIEW: {
          if ("layout/poll_appbar_searchview_0".equals(tag)) {
            return new PollAppbarSearchviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_appbar_searchview is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLDETAILLAYOUT: {
          if ("layout/poll_detail_layout_0".equals(tag)) {
            return new PollDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLLISTITEMLAYOUT: {
          if ("layout/poll_list_item_layout_0".equals(tag)) {
            return new PollListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLQUESTIONITEM: {
          if ("layout/poll_question_item_0".equals(tag)) {
            return new PollQuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLQUESTIONLAYOUT: {
          if ("layout/poll_question_layout_0".equals(tag)) {
            return new PollQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLSCODEVALIDLAYOUT: {
          if ("layout/polls_code_valid_layout_0".equals(tag)) {
            return new PollsCodeValidLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for polls_code_valid_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLSUSERITEMLAYOUT: {
          if ("layout/polls_user_item_layout_0".equals(tag)) {
            return new PollsUserItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for polls_user_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry for layoutId, because every value stored in
    // layoutIds has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array
   * and, after the tag check, for every other input as well, so this mapper builds no binding from
   * several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown lookup as the single-view method; only a known layout whose first view
    // has no tag throws.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup when only the tag is known: "layout/item_survey_answer_0" gives
   * R.layout.item_survey_answer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the value this method uses for any tag it does not know.
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, which is turned into 0 here instead of being unboxed and
    // throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name; only id 0, named "_all", is stored, and
   * SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new empty list on each call, so no further mappers are reached through this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holder class: its table is built on first use of InnerBrLookup, not when DataBinderMapperImpl
   * itself is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of layoutIds joined with the tags checked in getDataBinder; these tag strings must
   * match those literals exactly, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_create_surveys_0", R.layout.activity_create_surveys);
      sKeys.put("layout/activity_init_surveys_0", R.layout.activity_init_surveys);
      sKeys.put("layout/activity_surveys_list_0", R.layout.activity_surveys_list);
      sKeys.put("layout/bottom_textbar_layout_0", R.layout.bottom_textbar_layout);
      sKeys.put("layout/fragment_create_survey_0", R.layout.fragment_create_survey);
      sKeys.put("layout/fragment_finish_survey_0", R.layout.fragment_finish_survey);
      sKeys.put("layout/fragment_questions_survey_0", R.layout.fragment_questions_survey);
      sKeys.put("layout/item_survey_answer_0", R.layout.item_survey_answer);
      sKeys.put("layout/item_survey_question_answers_0", R.layout.item_survey_question_answers);
      sKeys.put("layout/poll_answer_item_layout_0", R.layout.poll_answer_item_layout);
      sKeys.put("layout/poll_appbar_searchview_0", R.layout.poll_appbar_searchview);
      sKeys.put("layout/poll_detail_layout_0", R.layout.poll_detail_layout);
      sKeys.put("layout/poll_list_item_layout_0", R.layout.poll_list_item_layout);
      sKeys.put("layout/poll_question_item_0", R.layout.poll_question_item);
      sKeys.put("layout/poll_question_layout_0", R.layout.poll_question_layout);
      sKeys.put("layout/polls_code_valid_layout_0", R.layout.polls_code_valid_layout);
      sKeys.put("layout/polls_user_item_layout_0", R.layout.polls_user_item_layout);
    }
  }
}
