/*
 * Maps this app's layout resources to the binding classes that the androidx data binding framework
 * creates for them. A layout resource id is first turned into a small local constant through a
 * sparse table. A switch on that constant then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding. The reverse lookup, from such a
 * tag string back to a resource id, uses a separate map in a nested class, and a second nested
 * class turns binding-variable ids into names. Every table is static, filled once during class
 * initialization and only read afterwards.
 */
package com.tool.audio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.databinding.ActivityAudioReportBindingImpl;
import com.tool.audio.databinding.ActivityChooseTopicBindingImpl;
import com.tool.audio.databinding.ActivityLoginBindingImpl;
import com.tool.audio.databinding.ActivityLoginByPhoneBindingImpl;
import com.tool.audio.databinding.ActivityTopicBindingImpl;
import com.tool.audio.databinding.ActivityUserCenterBindingImpl;
import com.tool.audio.databinding.ActivityUserInfoBindingImpl;
import com.tool.audio.databinding.ActivityVideoContentReadBindingImpl;
import com.tool.audio.databinding.FragmentHomeBindingImpl;
import com.tool.audio.databinding.FragmentMyBindingImpl;
import com.tool.audio.databinding.HomeActivityAnswerQuestionsBindingImpl;
import com.tool.audio.databinding.HomeActivityChannelBindingImpl;
import com.tool.audio.databinding.HomeActivityChooseTopicBindingImpl;
import com.tool.audio.databinding.HomeActivityMessageListBindingImpl;
import com.tool.audio.databinding.HomeActivityQuestionListBindingImpl;
import com.tool.audio.databinding.HomeActivityRecordBindingImpl;
import com.tool.audio.databinding.HomeActivitySearchBindingImpl;
import com.tool.audio.databinding.HomeActivityTestRecordBindingImpl;
import com.tool.audio.databinding.HomeActivityTestResultBindingImpl;
import com.tool.audio.databinding.HomeActivityUploadAudioBindingImpl;
import com.tool.audio.databinding.HomeFragmentChannelAudioBindingImpl;
import com.tool.audio.databinding.HomeFragmentChannelBindingImpl;
import com.tool.audio.databinding.HomeFragmentFocusBindingImpl;
import com.tool.audio.databinding.HomeFragmentRecommendBindingImpl;
import com.tool.audio.databinding.HomeFragmentTopicBindingImpl;
import com.tool.audio.databinding.MineActivityAboutUsBindingImpl;
import com.tool.audio.databinding.MineActivityDynamicInfoBindingImpl;
import com.tool.audio.databinding.MineActivityPrivacyBindingImpl;
import com.tool.audio.databinding.MineActivitySettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from its static lookup tables, so any number of instances can share them and
 * answer the framework's calls in any order; only the lookups that the framework drives through
 * the overridden methods below touch those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run upward from 1 so that 0 stays free to mean "layout not handled here", which is
   * what the sparse lookup returns for an unknown key.
   */
  private static final int LAYOUT_ACTIVITYAUDIOREPORT = 1;

  private static final int LAYOUT_ACTIVITYCHOOSETOPIC = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINBYPHONE = 4;

  private static final int LAYOUT_ACTIVITYMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYPHONEALREADYBIND = 6;

  private static final int LAYOUT_ACTIVITYPHONEBIND = 7;

  private static final int LAYOUT_ACTIVITYSETTINGSIGNATURE = 8;

  private static final int LAYOUT_ACTIVITYTOPIC = 9;

  private static final int LAYOUT_ACTIVITYUPLOADVIDEOSTORY = 10;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 11;

  private static final int LAYOUT_ACTIVITYUSERINFO = 12;

  private static final int LAYOUT_ACTIVITYVIDEOCONTENTREAD = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTMAIN = 15;

  private static final int LAYOUT_FRAGMENTMY = 16;

  private static final int LAYOUT_FRAGMENTMYFOLLOW = 17;

  private static final int LAYOUT_FRAGMENTTOPIC = 18;

  private static final int LAYOUT_FRAGMENTWORK = 19;

  private static final int LAYOUT_HOMEACTIVITYANSWERQUESTIONS = 20;

  private static final int LAYOUT_HOMEACTIVITYCHANNEL = 21;

  private static final int LAYOUT_HOMEACTIVITYCHOOSETOPIC = 22;

  private static final int LAYOUT_HOMEACTIVITYMESSAGELIST = 23;

  private static final int LAYOUT_HOMEACTIVITYQUESTIONLIST = 24;

  private static final int LAYOUT_HOMEACTIVITYRECORD = 25;

  private static final int LAYOUT_HOMEACTIVITYSEARCH = 26;

  private static final int LAYOUT_HOMEACTIVITYTESTRECORD = 27;

  private static final int LAYOUT_HOMEACTIVITYTESTRESULT = 28;

  private static final int LAYOUT_HOMEACTIVITYUPLOADAUDIO = 29;

  private static final int LAYOUT_HOMEFRAGMENTCHANNEL = 30;

  private static final int LAYOUT_HOMEFRAGMENTCHANNELAUDIO = 31;

  private static final int LAYOUT_HOMEFRAGMENTFOCUS = 32;

  private static final int LAYOUT_HOMEFRAGMENTRECOMMEND = 33;

  private static final int LAYOUT_HOMEFRAGMENTTOPIC = 34;

  private static final int LAYOUT_MINEACTIVITYABOUTUS = 35;

  private static final int LAYOUT_MINEACTIVITYDYNAMICINFO = 36;

  private static final int LAYOUT_MINEACTIVITYPRIVACY = 37;

  private static final int LAYOUT_MINEACTIVITYSETTING = 38;

  /**
   * The 38 is only an initial capacity; the array grows if needed, and its real contents are
   * exactly the puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs a resource id from R.layout with its local constant, so getDataBinder can
    // switch on dense small numbers rather than on resource ids, which are not compile-time
    // constants in every build setup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_report, LAYOUT_ACTIVITYAUDIOREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_topic, LAYOUT_ACTIVITYCHOOSETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_phone, LAYOUT_ACTIVITYLOGINBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_content_read, LAYOUT_ACTIVITYVIDEOCONTENTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_answer_questions, LAYOUT_HOMEACTIVITYANSWERQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_channel, LAYOUT_HOMEACTIVITYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_choose_topic, LAYOUT_HOMEACTIVITYCHOOSETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_message_list, LAYOUT_HOMEACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_question_list, LAYOUT_HOMEACTIVITYQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_record, LAYOUT_HOMEACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_search, LAYOUT_HOMEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_test_record, LAYOUT_HOMEACTIVITYTESTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_test_result, LAYOUT_HOMEACTIVITYTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_upload_audio, LAYOUT_HOMEACTIVITYUPLOADAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_channel, LAYOUT_HOMEFRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_channel_audio, LAYOUT_HOMEFRAGMENTCHANNELAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_focus, LAYOUT_HOMEFRAGMENTFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_recommend, LAYOUT_HOMEFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_topic, LAYOUT_HOMEFRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about_us, LAYOUT_MINEACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_dynamic_info, LAYOUT_MINEACTIVITYDYNAMICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_privacy, LAYOUT_MINEACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The framework calls it with
   * a layout resource id, and the result is either a new binding bound to that view, null for a
   * layout this mapper does not handle, or an exception when the tag does not fit.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. For example, R.layout.fragment_my yields 16,
    // while a layout that is not registered yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper reach the tag checks; every other id skips them and gets
    // null, which lets the framework try other mappers.
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout file and variant the view was inflated from, so
      // it is read once and compared in the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view carries no tag cannot be matched to a binding, so
        // this is treated as a hard failure rather than as "not handled".
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: compare the tag with the one string expected for that
      // layout, build the binding on a match, and otherwise throw with the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOREPORT: {
          // The constant sits on the left of equals so a tag of any type is compared without a
          // cast. For example, layoutId R.layout.fragment_my with tag "layout/fragment_my_0"
          // builds FragmentMyBindingImpl, while the same layoutId with tag
          // "layout/fragment_home_0" throws IllegalArgumentException.
          if ("layout/activity_audio_report_0".equals(tag)) {
            return new ActivityAudioReportBindingImpl(component, view);
          }
          // Reached when the view was registered under this layout but tagged for another layout
          // or variant, so returning a binding would wire the wrong fields to the view.
          throw new IllegalArgumentException("The tag for activity_audio_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSETOPIC: {
          if ("layout/activity_choose_topic_0".equals(tag)) {
            return new ActivityChooseTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPHONE: {
          if ("layout/activity_login_by_phone_0".equals(tag)) {
            return new ActivityLoginByPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPIC: {
          if ("layout/activity_topic_0".equals(tag)) {
            return new ActivityTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCONTENTREAD: {
          if ("layout/activity_video_content_read_0".equals(tag)) {
            return new ActivityVideoContentReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_content_read is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        // The home_ and mine_ cases below follow the same rule as the ones above: one accepted tag
        // per layout, compared by exact string equality.
        case  LAYOUT_HOMEACTIVITYANSWERQUESTIONS: {
          if ("layout/home_activity_answer_questions_0".equals(tag)) {
            return new HomeActivityAnswerQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_answer_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYCHANNEL: {
          if ("layout/home_activity_channel_0".equals(tag)) {
            return new HomeActivityChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYCHOOSETOPIC: {
          if ("layout/home_activity_choose_topic_0".equals(tag)) {
            return new HomeActivityChooseTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_choose_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYMESSAGELIST: {
          if ("layout/home_activity_message_list_0".equals(tag)) {
            return new HomeActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYQUESTIONLIST: {
          if ("layout/home_activity_question_list_0".equals(tag)) {
            return new HomeActivityQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYRECORD: {
          if ("layout/home_activity_record_0".equals(tag)) {
            return new HomeActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSEARCH: {
          if ("layout/home_activity_search_0".equals(tag)) {
            return new HomeActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYTESTRECORD: {
          if ("layout/home_activity_test_record_0".equals(tag)) {
            return new HomeActivityTestRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_test_record is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYTESTRESULT: {
          if ("layout/home_activity_test_result_0".equals(tag)) {
            return new HomeActivityTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYUPLOADAUDIO: {
          if ("layout/home_activity_upload_audio_0".equals(tag)) {
            return new HomeActivityUploadAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_upload_audio is invalid. Received: " + tag);
        }
        // Channel and channel-audio fragments have separate tags, and
        // "layout/home_fragment_channel_audio_0" does not equal "layout/home_fragment_channel_0",
        // so neither case can accept the other's view.
        case  LAYOUT_HOMEFRAGMENTCHANNEL: {
          if ("layout/home_fragment_channel_0".equals(tag)) {
            return new HomeFragmentChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTCHANNELAUDIO: {
          if ("layout/home_fragment_channel_audio_0".equals(tag)) {
            return new HomeFragmentChannelAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_channel_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFOCUS: {
          if ("layout/home_fragment_focus_0".equals(tag)) {
            return new HomeFragmentFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTRECOMMEND: {
          if ("layout/home_fragment_recommend_0".equals(tag)) {
            return new HomeFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTTOPIC: {
          if ("layout/home_fragment_topic_0".equals(tag)) {
            return new HomeFragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYABOUTUS: {
          if ("layout/mine_activity_about_us_0".equals(tag)) {
            return new MineActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYDYNAMICINFO: {
          if ("layout/mine_activity_dynamic_info_0".equals(tag)) {
            return new MineActivityDynamicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_dynamic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPRIVACY: {
          if ("layout/mine_activity_privacy_0".equals(tag)) {
            return new MineActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_privacy is invalid. Received: " + tag);
        }
        // Last case; a local id with no case here would skip the switch and return null below.
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId, for instance an id outside the lookup
    // table.
    return null;
  }

  /**
   * Variant for layouts whose root is made of several views, for example when the layout is merged
   * into a parent. The tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is unknown and the tag is
    // not checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view raises the same RuntimeException as
      // the single-view path; when the tag is present, the method goes on to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: turns a tag string such as "layout/activity_login_0" into its
   * layout resource id, or 0 when the tag is null or not registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps a null key out of the map lookup and gives the same 0 as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so under Java's class-initialization
    // rules the map is built on demand and only once, even with concurrent callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null check, so an unknown tag yields 0 rather
    // than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding-variable id for the framework's messages and lookups, using the
   * small table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 gives a name ("_all") and every
    // other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers the framework should consult along with this one; here that is the single
   * mapper from the androidx base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added next; a new mapper instance is created on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names, kept in its own class so that it is filled only when
   * convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all", the name used when a change applies to all variables of a
      // binding rather than to a named one.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, initialized only on the first call to getLayoutId, so views
   * that are only ever bound through getDataBinder never build it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is a sizing hint only; the map holds exactly the entries put below, each tag
     * string mapped to one layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys must match, character for character, the tag strings accepted in getDataBinder; a tag
      // present there but missing here would bind correctly, yet getLayoutId would return 0 for
      // it.
      sKeys.put("layout/activity_audio_report_0", R.layout.activity_audio_report);
      sKeys.put("layout/activity_choose_topic_0", R.layout.activity_choose_topic);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_by_phone_0", R.layout.activity_login_by_phone);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_content_read_0", R.layout.activity_video_content_read);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/home_activity_answer_questions_0", R.layout.home_activity_answer_questions);
      sKeys.put("layout/home_activity_channel_0", R.layout.home_activity_channel);
      sKeys.put("layout/home_activity_choose_topic_0", R.layout.home_activity_choose_topic);
      sKeys.put("layout/home_activity_message_list_0", R.layout.home_activity_message_list);
      sKeys.put("layout/home_activity_question_list_0", R.layout.home_activity_question_list);
      sKeys.put("layout/home_activity_record_0", R.layout.home_activity_record);
      sKeys.put("layout/home_activity_search_0", R.layout.home_activity_search);
      sKeys.put("layout/home_activity_test_record_0", R.layout.home_activity_test_record);
      sKeys.put("layout/home_activity_test_result_0", R.layout.home_activity_test_result);
      sKeys.put("layout/home_activity_upload_audio_0", R.layout.home_activity_upload_audio);
      sKeys.put("layout/home_fragment_channel_0", R.layout.home_fragment_channel);
      sKeys.put("layout/home_fragment_channel_audio_0", R.layout.home_fragment_channel_audio);
      sKeys.put("layout/home_fragment_focus_0", R.layout.home_fragment_focus);
      sKeys.put("layout/home_fragment_recommend_0", R.layout.home_fragment_recommend);
      sKeys.put("layout/home_fragment_topic_0", R.layout.home_fragment_topic);
      sKeys.put("layout/mine_activity_about_us_0", R.layout.mine_activity_about_us);
      sKeys.put("layout/mine_activity_dynamic_info_0", R.layout.mine_activity_dynamic_info);
      sKeys.put("layout/mine_activity_privacy_0", R.layout.mine_activity_privacy);
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
    }
  }
}
