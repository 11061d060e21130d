/*
 * Turns the root view of an inflated layout into its generated binding object. A layout resource
 * id is first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a compact id from 1 to 21. A switch on
 * that id then checks the root view's tag against a string of the form layout/name_0, and only on
 * a match builds the matching BindingImpl. Two more tables run the other way: InnerLayoutIdLookup
 * maps a tag string back to its layout resource id, and InnerBrLookup maps the ids 0 and 1 back to
 * their names. All three layout tables list the same 21 layouts, so adding or removing a layout
 * means editing each of them and the switch together.
 */
package com.health.ayurveda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.ayurveda.databinding.ActivityAlarmSettingBindingImpl;
import com.health.ayurveda.databinding.ActivityHoroscopeDetailsBindingImpl;
import com.health.ayurveda.databinding.ActivityPlayYoutubeBindingImpl;
import com.health.ayurveda.databinding.ActivityShowDetailsBindingImpl;
import com.health.ayurveda.databinding.ActivitySplashBindingImpl;
import com.health.ayurveda.databinding.ActivityStoryFeedDetailsBindingImpl;
import com.health.ayurveda.databinding.ActivityViewpdfBindingImpl;
import com.health.ayurveda.databinding.EbooksFragmentBindingImpl;
import com.health.ayurveda.databinding.FragmentAyurvedaEbookBindingImpl;
import com.health.ayurveda.databinding.FragmentAyurvedaTipsBindingImpl;
import com.health.ayurveda.databinding.FragmentBeautyTipsBindingImpl;
import com.health.ayurveda.databinding.FragmentCalorieChartBindingImpl;
import com.health.ayurveda.databinding.FragmentHealthEbookBindingImpl;
import com.health.ayurveda.databinding.FragmentHoroscopeBindingImpl;
import com.health.ayurveda.databinding.FragmentStoryFeedBindingImpl;
import com.health.ayurveda.databinding.FragmentTabVastuLayoutBindingImpl;
import com.health.ayurveda.databinding.FragmentVastuBusinessBindingImpl;
import com.health.ayurveda.databinding.FragmentVastuHomeBindingImpl;
import com.health.ayurveda.databinding.FragmentYogaTipsMoreBindingImpl;
import com.health.ayurveda.databinding.HomeActivityBindingImpl;
import com.health.ayurveda.databinding.NotificationActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares this module's mapper; collectDependencies hands over two more mappers for layouts or
 * ids outside these tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Compact ids run from 1 to 21 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one
   * of ours".
   */
  private static final int LAYOUT_ACTIVITYALARMSETTING = 1;

  private static final int LAYOUT_ACTIVITYHOROSCOPEDETAILS = 2;

  private static final int LAYOUT_ACTIVITYPLAYYOUTUBE = 3;

  private static final int LAYOUT_ACTIVITYSHOWDETAILS = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYSTORYFEEDDETAILS = 6;

  private static final int LAYOUT_ACTIVITYVIEWPDF = 7;

  private static final int LAYOUT_EBOOKSFRAGMENT = 8;

  private static final int LAYOUT_FRAGMENTAYURVEDAEBOOK = 9;

  private static final int LAYOUT_FRAGMENTAYURVEDATIPS = 10;

  private static final int LAYOUT_FRAGMENTBEAUTYTIPS = 11;

  private static final int LAYOUT_FRAGMENTCALORIECHART = 12;

  private static final int LAYOUT_FRAGMENTHEALTHEBOOK = 13;

  private static final int LAYOUT_FRAGMENTHOROSCOPE = 14;

  private static final int LAYOUT_FRAGMENTSTORYFEED = 15;

  private static final int LAYOUT_FRAGMENTTABVASTULAYOUT = 16;

  private static final int LAYOUT_FRAGMENTVASTUBUSINESS = 17;

  private static final int LAYOUT_FRAGMENTVASTUHOME = 18;

  private static final int LAYOUT_FRAGMENTYOGATIPSMORE = 19;

  private static final int LAYOUT_HOMEACTIVITY = 20;

  private static final int LAYOUT_NOTIFICATIONACTIVITY = 21;

  /**
   * Maps R.layout resource ids, which are large and scattered, to the compact ids above so the
   * switch can use small constants; the capacity of 21 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once when the class is first initialized, so the table is full before either
    // getDataBinder can read it; the order of these puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_setting, LAYOUT_ACTIVITYALARMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horoscope_details, LAYOUT_ACTIVITYHOROSCOPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_youtube, LAYOUT_ACTIVITYPLAYYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_details, LAYOUT_ACTIVITYSHOWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_feed_details, LAYOUT_ACTIVITYSTORYFEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewpdf, LAYOUT_ACTIVITYVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ebooks_fragment, LAYOUT_EBOOKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ayurveda_ebook, LAYOUT_FRAGMENTAYURVEDAEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ayurveda_tips, LAYOUT_FRAGMENTAYURVEDATIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beauty_tips, LAYOUT_FRAGMENTBEAUTYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calorie_chart, LAYOUT_FRAGMENTCALORIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_ebook, LAYOUT_FRAGMENTHEALTHEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horoscope, LAYOUT_FRAGMENTHOROSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_feed, LAYOUT_FRAGMENTSTORYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_vastu_layout, LAYOUT_FRAGMENTTABVASTULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vastu_business, LAYOUT_FRAGMENTVASTUBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vastu_home, LAYOUT_FRAGMENTVASTUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yoga_tips_more, LAYOUT_FRAGMENTYOGATIPSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_activity, LAYOUT_NOTIFICATIONACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is absent yields 0, not an exception, which the check below relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so a view with no tag causes no error
      // for any other layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a binding or throws, so control leaves the switch
      // only if no case matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARMSETTING: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and reaches the throw below instead of raising a ClassCastException.
          if ("layout/activity_alarm_setting_0".equals(tag)) {
            return new ActivityAlarmSettingBindingImpl(component, view);
          }
          // The tag was present but belongs to a different layout or variant; the message carries
          // the received tag to help find the mismatch.
          throw new IllegalArgumentException("The tag for activity_alarm_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOROSCOPEDETAILS: {
          if ("layout/activity_horoscope_details_0".equals(tag)) {
            return new ActivityHoroscopeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horoscope_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYYOUTUBE: {
          if ("layout/activity_play_youtube_0".equals(tag)) {
            return new ActivityPlayYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWDETAILS: {
          if ("layout/activity_show_details_0".equals(tag)) {
            return new ActivityShowDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYFEEDDETAILS: {
          if ("layout/activity_story_feed_details_0".equals(tag)) {
            return new ActivityStoryFeedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_feed_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPDF: {
          if ("layout/activity_viewpdf_0".equals(tag)) {
            return new ActivityViewpdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewpdf is invalid. Received: " + tag);
        }
        case  LAYOUT_EBOOKSFRAGMENT: {
          if ("layout/ebooks_fragment_0".equals(tag)) {
            return new EbooksFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ebooks_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAYURVEDAEBOOK: {
          if ("layout/fragment_ayurveda_ebook_0".equals(tag)) {
            return new FragmentAyurvedaEbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ayurveda_ebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAYURVEDATIPS: {
          if ("layout/fragment_ayurveda_tips_0".equals(tag)) {
            return new FragmentAyurvedaTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ayurveda_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAUTYTIPS: {
          if ("layout/fragment_beauty_tips_0".equals(tag)) {
            return new FragmentBeautyTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIECHART: {
          if ("layout/fragment_calorie_chart_0".equals(tag)) {
            return new FragmentCalorieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHEBOOK: {
          if ("layout/fragment_health_ebook_0".equals(tag)) {
            return new FragmentHealthEbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_ebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOROSCOPE: {
          if ("layout/fragment_horoscope_0".equals(tag)) {
            return new FragmentHoroscopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYFEED: {
          if ("layout/fragment_story_feed_0".equals(tag)) {
            return new FragmentStoryFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABVASTULAYOUT: {
          if ("layout/fragment_tab_vastu_layout_0".equals(tag)) {
            return new FragmentTabVastuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_vastu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVASTUBUSINESS: {
          if ("layout/fragment_vastu_business_0".equals(tag)) {
            return new FragmentVastuBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vastu_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVASTUHOME: {
          if ("layout/fragment_vastu_home_0".equals(tag)) {
            return new FragmentVastuHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vastu_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOGATIPSMORE: {
          if ("layout/fragment_yoga_tips_more_0".equals(tag)) {
            return new FragmentYogaTipsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yoga_tips_more is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITY: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONACTIVITY: {
          if ("layout/notification_activity_0".equals(tag)) {
            return new NotificationActivityBindingImpl(component, view);
          }
          // Same pattern as each case above: one exact tag string, then one constructor call.
          throw new IllegalArgumentException("The tag for notification_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because any value from 1 to 21 has a case that returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a layout in the table, a missing tag on the first view throws here, just as in the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so a known layout with a tag falls through to the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer from the map may be null for an unknown tag; checking it before returning avoids
    // a NullPointerException from unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are used because both classes have the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder whose static table is built only when sKeys is first used, which under Java's
   * class initialization rules happens on the first convertBrIdToString call; the ids match the
   * two BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and built on first use
   * through getLayoutId; each key must match, character for character, the literal in the matching
   * getDataBinder case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // The HashMap capacity of 21 is this count of puts; a key added here with no case in
      // getDataBinder would map a tag to a layout that cannot be bound.
      sKeys.put("layout/activity_alarm_setting_0", R.layout.activity_alarm_setting);
      sKeys.put("layout/activity_horoscope_details_0", R.layout.activity_horoscope_details);
      sKeys.put("layout/activity_play_youtube_0", R.layout.activity_play_youtube);
      sKeys.put("layout/activity_show_details_0", R.layout.activity_show_details);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_story_feed_details_0", R.layout.activity_story_feed_details);
      sKeys.put("layout/activity_viewpdf_0", R.layout.activity_viewpdf);
      sKeys.put("layout/ebooks_fragment_0", R.layout.ebooks_fragment);
      sKeys.put("layout/fragment_ayurveda_ebook_0", R.layout.fragment_ayurveda_ebook);
      sKeys.put("layout/fragment_ayurveda_tips_0", R.layout.fragment_ayurveda_tips);
      sKeys.put("layout/fragment_beauty_tips_0", R.layout.fragment_beauty_tips);
      sKeys.put("layout/fragment_calorie_chart_0", R.layout.fragment_calorie_chart);
      sKeys.put("layout/fragment_health_ebook_0", R.layout.fragment_health_ebook);
      sKeys.put("layout/fragment_horoscope_0", R.layout.fragment_horoscope);
      sKeys.put("layout/fragment_story_feed_0", R.layout.fragment_story_feed);
      sKeys.put("layout/fragment_tab_vastu_layout_0", R.layout.fragment_tab_vastu_layout);
      sKeys.put("layout/fragment_vastu_business_0", R.layout.fragment_vastu_business);
      sKeys.put("layout/fragment_vastu_home_0", R.layout.fragment_vastu_home);
      sKeys.put("layout/fragment_yoga_tips_more_0", R.layout.fragment_yoga_tips_more);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/notification_activity_0", R.layout.notification_activity);
    }
  }
}
