/*
 * Maps Android layout resources to data binding classes. Given a layout id and an inflated root
 * view, it turns the resource id into a local number from 1 to 119, checks that the root view
 * carries the expected tag string, and builds the matching binding object. getDataBinder does the
 * dispatch: it picks one of three range methods by local number, and each one is a switch that
 * builds the binding or throws when the tag does not match. The static tables
 * INTERNAL_LAYOUT_ID_LOOKUP, InnerLayoutIdLookup and InnerBrLookup are filled once at class load
 * and shared by every call; getLayoutId and convertBrIdToString read the latter two for reverse
 * lookups. collectDependencies returns one further mapper from the base adapters library.
 */
package com.mj.app.galrotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.ComposeBinding;
import app.databinding.MainActivityBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.InputListBinding;
import app.databinding.ReportListBinding5;
import app.databinding.SwipeItemBinding;
import app.databinding.ScanBinding;
import app.databinding.SelectAllListBinding;
import app.databinding.RemakeListBinding;
import app.databinding.FilterListBinding;
import app.databinding.GoodsDetailBinding;
import app.databinding.ReportDetailBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchBinding2;
import app.databinding.BpListBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.SignatureBinding2;
import app.databinding.ImageTextBinding3;
import app.databinding.TaskListEditBinding;
import app.databinding.VelriVoHistoryItemBindingImpl;
import app.databinding.VideoItemBinding3;
import app.databinding.HeadTabPagerBinding;
import app.databinding.LoginBinding;
import app.databinding.ListContainerBinding;
import app.databinding.VideoItemBinding;
import app.databinding.ImageSelectItemBinding;
import app.databinding.MediaItemLayoutBinding;
import app.databinding.AdapterStringListBindingImpl;
import app.databinding.ShipInfoBinding2;
import app.databinding.PackCreateBinding;
import app.mars.report.ui.databinding.BasicDetailListActivityBindingImpl;
import app.databinding.TaskDetailBinding;
import app.databinding.HatchSplintBindingImpl;
import app.databinding.StatusSelectBinding;
import app.databinding.ListOnlyBinding;
import app.databinding.SwipeListBinding2;
import app.databinding.ReportListBinding2;
import app.databinding.TaskPackDetailBinding;
import app.databinding.ReportDetailBinding2;
import app.databinding.ReportListBinding4;
import app.databinding.HatchBinding2;
import app.databinding.PackDetailBinding;
import app.databinding.GroupSettingsBinding;
import app.databinding.TaskPackItemBinding;
import app.databinding.DetailFormBindingImpl;
import app.mars.report.ui.databinding.CommonDetailListItemBindingImpl;
import app.mars.report.ui.databinding.CommonPackageListInfoBindingImpl;
import app.mars.report.ui.databinding.CommonPlListActivityBindingImpl;
import app.mars.report.ui.databinding.CommonSpinnerItemBindingImpl;
import app.databinding.WebViewBinding2;
import app.databinding.FriendInfoBinding;
import app.mars.report.ui.databinding.DialogEditRemakeBindingImpl;
import app.mars.report.ui.databinding.DialogMsgBindingImpl;
import app.databinding.ShipSizeBinding;
import app.databinding.PrivacyDialogBinding;
import app.mars.report.ui.databinding.DialogRulePlDeailBindingImpl;
import app.databinding.FilterTaskDetailBinding;
import app.mars.report.ui.databinding.FragmentDiscoveryBindingImpl;
import app.mars.report.ui.databinding.FragmentHomeBindingImpl;
import app.mars.report.ui.databinding.FragmentMessageBindingImpl;
import app.mars.report.ui.databinding.FragmentMessageItemBindingImpl;
import app.mars.report.ui.databinding.FragmentTaskBindingImpl;
import app.databinding.TaskInfoBinding2;
import app.databinding.UserItemBinding;
import app.mars.report.ui.databinding.HeadViewBindingImpl;
import app.mars.report.ui.databinding.HeadViewV2BindingImpl;
import app.databinding.HeadBarBinding;
import app.databinding.ChatBinding;
import app.mars.report.ui.databinding.ImChatActivityInfoBindingImpl;
import app.databinding.TaskItemBinding;
import app.mars.report.ui.databinding.ItemTaskedListItemBindingImpl;
import app.mars.report.ui.databinding.ItemTaskingListItemBindingImpl;
import app.mars.report.ui.databinding.LayoutListBindingImpl;
import app.mars.report.ui.databinding.LayoutReaderBindingImpl;
import app.mars.report.ui.databinding.LayoutStringSelectListBindingImpl;
import app.mars.report.ui.databinding.ListLayoutBindingImpl;
import app.databinding.LpsGroupSettingsBinding;
import app.mars.report.ui.databinding.LpsActivityGroupListBindingImpl;
import app.mars.report.ui.databinding.LpsActivityTimelogBindingImpl;
import app.databinding.CreateTaskBinding;
import app.databinding.TaskPackDetailBindingImpl;
import app.databinding.TaskPackDetailBinding4;
import app.databinding.TagEditBinding;
import app.mars.report.ui.databinding.LpsGroupHatchListBindingImpl;
import app.databinding.HeadListBinding;
import app.mars.report.ui.databinding.LpsGroupStowBindingImpl;
import app.mars.report.ui.databinding.LpsPagerLoadingBindingImpl;
import app.mars.report.ui.databinding.LpsPagerLoadingGoodsBindingImpl;
import app.mars.report.ui.databinding.LpsPagerLoadingItemBindingImpl;
import app.databinding.ReportListBinding3;
import app.mars.report.ui.databinding.LpsEvlelinPackagelistBindingImpl;
import app.mars.report.ui.databinding.MarsCreateActivityBindingImpl;
import app.databinding.MemberListBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.MemberBinding;
import app.databinding.HeadBarBinding2;
import app.mars.report.ui.databinding.PayPointsInfoBindingImpl;
import app.databinding.HeadTitleListBinding;
import app.mars.report.ui.databinding.ReportConfigUpdateActivityBindingImpl;
import app.mars.report.ui.databinding.ReportTaskActivityBindingImpl;
import app.mars.report.ui.databinding.SplashBindingImpl;
import app.mars.report.ui.databinding.TaskDialogBindCompanyBindingImpl;
import app.databinding.QueueStatusBinding;
import app.mars.report.ui.databinding.UserActivityBindEmailBindingImpl;
import app.mars.report.ui.databinding.UserActivityBindPhoneBindingImpl;
import app.databinding.ProfileInfoBinding;
import app.databinding.LoginBindingImpl2;
import app.databinding.ImageSelectBinding;
import app.databinding.VdsGroupDetailBinding;
import app.mars.report.ui.databinding.VdsActivityGroupListBindingImpl;
import app.databinding.HeadBackListBinding;
import app.mars.report.ui.databinding.VdsDischargeProgressBindingImpl;
import app.databinding.HatchBinding;
import app.mars.report.ui.databinding.VdsMianViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, and each overridden method answers one kind of lookup.
 * The numbered constants, the two layout tables and the three range methods must stay in step. A
 * layout listed in INTERNAL_LAYOUT_ID_LOOKUP but given no case comes back as null. A tag present
 * in InnerLayoutIdLookup but absent from the case literals is resolved by getLayoutId yet rejected
 * with an exception by getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as a layout this mapper does not list. Numbers 1 to 50 are served by
   * createBinding1To50.
   */
  private static final int LAYOUT_ABOUTMARSLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYCHECKNEWPHONE = 2;

  private static final int LAYOUT_ACTIVITYCHECKOLDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCREATEDYNAMIC = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYOVERALLMEDIAITEM = 6;

  private static final int LAYOUT_ACTIVITYOVERALLPHOTO = 7;

  private static final int LAYOUT_ACTIVITYPL = 8;

  private static final int LAYOUT_ACTIVITYPLITEM = 9;

  private static final int LAYOUT_ACTIVITYQRCODESCAN = 10;

  private static final int LAYOUT_ACTIVITYRULEBATCH = 11;

  private static final int LAYOUT_ACTIVITYRULECHECKREPORT = 12;

  private static final int LAYOUT_ACTIVITYRULER = 13;

  private static final int LAYOUT_ACTIVITYRULERSHOW = 14;

  private static final int LAYOUT_ACTIVITYRULERWORK = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSEARCHMAIN = 17;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 18;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTMARS = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSIGN = 21;

  private static final int LAYOUT_ACTIVITYSORTARCHIVE = 22;

  private static final int LAYOUT_ACTIVITYSORTMEDIA = 23;

  private static final int LAYOUT_ACTIVITYSORTMEDIAHISTORYLISTITEM = 24;

  private static final int LAYOUT_ACTIVITYSORTMEDIAITEM = 25;

  private static final int LAYOUT_ACTIVITYSUPERVISION = 26;

  private static final int LAYOUT_ACTIVITYUPDATEPWD = 27;

  private static final int LAYOUT_ACTIVITYVIEWIMAGE = 28;

  private static final int LAYOUT_ACTIVITYVIEWIMAGEITEM = 29;

  private static final int LAYOUT_ACTIVITYZOOMIMAGE = 30;

  private static final int LAYOUT_ACTIVITYZOOMMEDIADATA = 31;

  private static final int LAYOUT_ADAPTERSTRINGLIST = 32;

  private static final int LAYOUT_BASICCREATEVESSELACTIVITY = 33;

  private static final int LAYOUT_BASICDETAILGROUPINFOACTIVITY = 34;

  private static final int LAYOUT_BASICDETAILLISTACTIVITY = 35;

  private static final int LAYOUT_BASICDETAILSHOWACTIVITY = 36;

  private static final int LAYOUT_BASICEDITVESSELHOLDSACTIVITY = 37;

  private static final int LAYOUT_BASICEDITVESSELHOLDSACTIVITYITEM = 38;

  private static final int LAYOUT_BASICLISTLAYOUT = 39;

  private static final int LAYOUT_BASICSHOWVESSELACTIVITY = 40;

  private static final int LAYOUT_BASICSWIPELISTLAYOUT = 41;

  private static final int LAYOUT_CGIACTIVITYDETAIL = 42;

  private static final int LAYOUT_CGIACTIVITYDETAILSHOW = 43;

  private static final int LAYOUT_CGIACTIVITYDETAILWORK = 44;

  private static final int LAYOUT_CGIACTIVITYPL = 45;

  private static final int LAYOUT_CGIBATCH = 46;

  private static final int LAYOUT_CGIDETAILEDITLAYOUT = 47;

  private static final int LAYOUT_CGIDETAILLISTITEM = 48;

  private static final int LAYOUT_COMMONDETAILGROUPLISTITEM = 49;

  /**
   * Last of the numbers that createBinding1To50 handles; its case is the final one in that method.
   */
  private static final int LAYOUT_COMMONDETAILINFO = 50;

  /**
   * First number of the second block: (51 - 1) / 50 = 1 routes it to createBinding51To100. If a
   * layout's number moves across the 50/51 boundary, its case must move to the other method too,
   * or it will fall through to null.
   */
  private static final int LAYOUT_COMMONDETAILLISTITEM = 51;

  private static final int LAYOUT_COMMONPACKAGELISTINFO = 52;

  private static final int LAYOUT_COMMONPLLISTACTIVITY = 53;

  private static final int LAYOUT_COMMONSPINNERITEM = 54;

  private static final int LAYOUT_CONFIRMVESSELLAYOUT = 55;

  private static final int LAYOUT_CONTACTFRIENDINFO = 56;

  private static final int LAYOUT_DIALOGEDITREMAKE = 57;

  private static final int LAYOUT_DIALOGMSG = 58;

  private static final int LAYOUT_DIALOGOVERALLMEAR = 59;

  private static final int LAYOUT_DIALOGPRIVACY = 60;

  private static final int LAYOUT_DIALOGRULEPLDEAIL = 61;

  private static final int LAYOUT_FILTERDETAIL = 62;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 63;

  private static final int LAYOUT_FRAGMENTHOME = 64;

  private static final int LAYOUT_FRAGMENTMESSAGE = 65;

  private static final int LAYOUT_FRAGMENTMESSAGEITEM = 66;

  private static final int LAYOUT_FRAGMENTTASK = 67;

  private static final int LAYOUT_FRAGMENTTASKTASKINFO = 68;

  private static final int LAYOUT_FRAGMENTUSER = 69;

  private static final int LAYOUT_HEADVIEW = 70;

  private static final int LAYOUT_HEADVIEWV2 = 71;

  private static final int LAYOUT_HEADVIEWW = 72;

  private static final int LAYOUT_IMCHATACTIVITY = 73;

  private static final int LAYOUT_IMCHATACTIVITYINFO = 74;

  private static final int LAYOUT_ITEMTASKLISTITEM = 75;

  private static final int LAYOUT_ITEMTASKEDLISTITEM = 76;

  private static final int LAYOUT_ITEMTASKINGLISTITEM = 77;

  private static final int LAYOUT_LAYOUTLIST = 78;

  private static final int LAYOUT_LAYOUTREADER = 79;

  private static final int LAYOUT_LAYOUTSTRINGSELECTLIST = 80;

  private static final int LAYOUT_LISTLAYOUT = 81;

  private static final int LAYOUT_LPSACTIVITYCREATEGROUP = 82;

  private static final int LAYOUT_LPSACTIVITYGROUPLIST = 83;

  private static final int LAYOUT_LPSACTIVITYTIMELOG = 84;

  private static final int LAYOUT_LPSCREATEPLDIALOG = 85;

  private static final int LAYOUT_LPSDETAILEDITLAYOUT = 86;

  private static final int LAYOUT_LPSDETAILSHOWLAYOUT = 87;

  private static final int LAYOUT_LPSDIALOGEDITREMAKE = 88;

  private static final int LAYOUT_LPSGROUPHATCHLIST = 89;

  private static final int LAYOUT_LPSGROUPSPACELIST = 90;

  private static final int LAYOUT_LPSGROUPSTOW = 91;

  private static final int LAYOUT_LPSPAGERLOADING = 92;

  private static final int LAYOUT_LPSPAGERLOADINGGOODS = 93;

  private static final int LAYOUT_LPSPAGERLOADINGITEM = 94;

  private static final int LAYOUT_LPSPLLISTACTIVITY = 95;

  private static final int LAYOUT_LPSSTOWAGEPACKAGELIST = 96;

  private static final int LAYOUT_MARSCREATEACTIVITY = 97;

  private static final int LAYOUT_MEMBERLISTACTIVITY = 98;

  private static final int LAYOUT_MEMBERSEARCH = 99;

  /**
   * (100 - 1) / 50 = 1, so this is the last number still handled by createBinding51To100.
   */
  private static final int LAYOUT_MEMBERSHOWUSER = 100;

  /**
   * Numbers 101 to 119 give (n - 1) / 50 = 2 and reach createBinding101To119.
   */
  private static final int LAYOUT_NAVIGATIONLAYOUT = 101;

  private static final int LAYOUT_PAYPOINTSINFO = 102;

  private static final int LAYOUT_REPORTCONFIGACTIVITY = 103;

  private static final int LAYOUT_REPORTCONFIGUPDATEACTIVITY = 104;

  private static final int LAYOUT_REPORTTASKACTIVITY = 105;

  private static final int LAYOUT_SPLASH = 106;

  private static final int LAYOUT_TASKDIALOGBINDCOMPANY = 107;

  private static final int LAYOUT_TASKREQUESTQUEUEDIALOG = 108;

  private static final int LAYOUT_USERACTIVITYBINDEMAIL = 109;

  private static final int LAYOUT_USERACTIVITYBINDPHONE = 110;

  private static final int LAYOUT_USERACTIVITYINFO = 111;

  private static final int LAYOUT_USERACTIVITYLOGIN = 112;

  private static final int LAYOUT_USERZOOMIMAGE = 113;

  private static final int LAYOUT_VDSACTIVITYCREATEGROUP = 114;

  private static final int LAYOUT_VDSACTIVITYGROUPLIST = 115;

  private static final int LAYOUT_VDSACTIVITYTIMELOG = 116;

  private static final int LAYOUT_VDSDISCHARGEPROGRESS = 117;

  private static final int LAYOUT_VDSGDPINPUT = 118;

  /**
   * Highest local number, equal to the initial capacity of 119 given to both layout tables. A new
   * layout numbered 120 would still compute method index 2, so it needs a case in
   * createBinding101To119. Numbers from 151 upward compute index 3, which getDataBinder does not
   * test, so they would return null.
   */
  private static final int LAYOUT_VDSMIANVIEW = 119;

  /**
   * Maps each layout resource id (R.layout.*) to its local number. It is keyed by the resource id
   * because that is what getDataBinder receives, and absent keys read back as 0. The initial
   * capacity of 119 equals the number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Each layout is registered once. Putting the same resource id twice would keep only the last
    // number. Two resource ids sharing one number would both reach the same case, whose tag check
    // accepts only one of them, so views of the other layout would throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_mars_layout, LAYOUT_ABOUTMARSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_new_phone, LAYOUT_ACTIVITYCHECKNEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_old_phone, LAYOUT_ACTIVITYCHECKOLDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_dynamic, LAYOUT_ACTIVITYCREATEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overall_media_item, LAYOUT_ACTIVITYOVERALLMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overall_photo, LAYOUT_ACTIVITYOVERALLPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pl, LAYOUT_ACTIVITYPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pl_item, LAYOUT_ACTIVITYPLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scan, LAYOUT_ACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_batch, LAYOUT_ACTIVITYRULEBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_check_report, LAYOUT_ACTIVITYRULECHECKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ruler, LAYOUT_ACTIVITYRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ruler_show, LAYOUT_ACTIVITYRULERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ruler_work, LAYOUT_ACTIVITYRULERWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_main, LAYOUT_ACTIVITYSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result_mars, LAYOUT_ACTIVITYSEARCHRESULTMARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sort_archive, LAYOUT_ACTIVITYSORTARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sort_media, LAYOUT_ACTIVITYSORTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sort_media_history_list_item, LAYOUT_ACTIVITYSORTMEDIAHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sort_media_item, LAYOUT_ACTIVITYSORTMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_vision, LAYOUT_ACTIVITYSUPERVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_image, LAYOUT_ACTIVITYVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_image_item, LAYOUT_ACTIVITYVIEWIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, LAYOUT_ACTIVITYZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_media_data, LAYOUT_ACTIVITYZOOMMEDIADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_string_list, LAYOUT_ADAPTERSTRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_create_vessel_activity, LAYOUT_BASICCREATEVESSELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_detail_group_info_activity, LAYOUT_BASICDETAILGROUPINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_detail_list_activity, LAYOUT_BASICDETAILLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_detail_show_activity, LAYOUT_BASICDETAILSHOWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_edit_vessel_holds_activity, LAYOUT_BASICEDITVESSELHOLDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_edit_vessel_holds_activity_item, LAYOUT_BASICEDITVESSELHOLDSACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_list_layout, LAYOUT_BASICLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_show_vessel_activity, LAYOUT_BASICSHOWVESSELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_swipe_list_layout, LAYOUT_BASICSWIPELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgi_activity_detail, LAYOUT_CGIACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgi_activity_detail_show, LAYOUT_CGIACTIVITYDETAILSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgi_activity_detail_work, LAYOUT_CGIACTIVITYDETAILWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgi_activity_pl, LAYOUT_CGIACTIVITYPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgi_batch, LAYOUT_CGIBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgi_detail_edit_layout, LAYOUT_CGIDETAILEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cgi_detail_list_item, LAYOUT_CGIDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_detail_group_list_item, LAYOUT_COMMONDETAILGROUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_detail_info, LAYOUT_COMMONDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_detail_list_item, LAYOUT_COMMONDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_package_list_info, LAYOUT_COMMONPACKAGELISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_pl_list_activity, LAYOUT_COMMONPLLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_spinner_item, LAYOUT_COMMONSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_vessel_layout, LAYOUT_CONFIRMVESSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_friend_info, LAYOUT_CONTACTFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_remake, LAYOUT_DIALOGEDITREMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_msg, LAYOUT_DIALOGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_overall_mear, LAYOUT_DIALOGOVERALLMEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rule_pl_deail, LAYOUT_DIALOGRULEPLDEAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_detail, LAYOUT_FILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item, LAYOUT_FRAGMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_task_info, LAYOUT_FRAGMENTTASKTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view, LAYOUT_HEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_v2, LAYOUT_HEADVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_w, LAYOUT_HEADVIEWW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_chat_activity, LAYOUT_IMCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_chat_activity_info, LAYOUT_IMCHATACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_list_item, LAYOUT_ITEMTASKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tasked_list_item, LAYOUT_ITEMTASKEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tasking_list_item, LAYOUT_ITEMTASKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list, LAYOUT_LAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reader, LAYOUT_LAYOUTREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_string_select_list, LAYOUT_LAYOUTSTRINGSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout, LAYOUT_LISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_activity_create_group, LAYOUT_LPSACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_activity_group_list, LAYOUT_LPSACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_activity_timelog, LAYOUT_LPSACTIVITYTIMELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_create_pl_dialog, LAYOUT_LPSCREATEPLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_detail_edit_layout, LAYOUT_LPSDETAILEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_detail_show_layout, LAYOUT_LPSDETAILSHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_dialog_edit_remake, LAYOUT_LPSDIALOGEDITREMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_group_hatch_list, LAYOUT_LPSGROUPHATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_group_space_list, LAYOUT_LPSGROUPSPACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_group_stow, LAYOUT_LPSGROUPSTOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_pager_loading, LAYOUT_LPSPAGERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_pager_loading_goods, LAYOUT_LPSPAGERLOADINGGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_pager_loading_item, LAYOUT_LPSPAGERLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_pl_list_activity, LAYOUT_LPSPLLISTACTIVITY);
    // Local number 96 is keyed on lps_evlelin_packagelist, and its case in createBinding51To100
    // tests that layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lps_evlelin_packagelist, LAYOUT_LPSSTOWAGEPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mars_create_activity, LAYOUT_MARSCREATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_list_activity, LAYOUT_MEMBERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_search, LAYOUT_MEMBERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_show_user, LAYOUT_MEMBERSHOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_layout, LAYOUT_NAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_points_info, LAYOUT_PAYPOINTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_config_activity, LAYOUT_REPORTCONFIGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_config_update_activity, LAYOUT_REPORTCONFIGUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_task_activity, LAYOUT_REPORTTASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash, LAYOUT_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_bind_company, LAYOUT_TASKDIALOGBINDCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_request_queue_dialog, LAYOUT_TASKREQUESTQUEUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_bind_email, LAYOUT_USERACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_bind_phone, LAYOUT_USERACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_info, LAYOUT_USERACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_zoom_image, LAYOUT_USERZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vds_activity_create_group, LAYOUT_VDSACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vds_activity_group_list, LAYOUT_VDSACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vds_activity_timelog, LAYOUT_VDSACTIVITYTIMELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vds_discharge_progress, LAYOUT_VDSDISCHARGEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vds_gdp_input, LAYOUT_VDSGDPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vds_mian_view, LAYOUT_VDSMIANVIEW);
  }

  /**
   * Builds bindings for local numbers 1 to 50. In each case the root view's tag must equal that
   * layout's literal of the form "layout/<name>_0". On a match it returns a new binding built from
   * the component and the view; otherwise it throws IllegalArgumentException quoting the received
   * tag. A number with no case here falls through to null.
   */
  public final ViewDataBinding createBinding1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Switches on the dense local number rather than the resource id, so the case labels are the
    // consecutive constants 1 to 50.
    switch(localizedLayoutId) {
      case  LAYOUT_ABOUTMARSLAYOUT: {
        // The literal is the receiver of equals, so a tag that is not a String, or is a different
        // string, fails the test instead of raising a NullPointerException or ClassCastException.
        // getDataBinder has already rejected a null tag before this point.
        if ("layout/about_mars_layout_0".equals(tag)) {
          return new AboutBinding(component, view);
        }
        // String concatenation calls the tag's toString. For example, a tag of
        // "layout/activity_main_0" on a view bound as about_mars_layout yields "The tag for
        // about_mars_layout is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for about_mars_layout is invalid. Received: " + tag);
      }
      // The binding class cannot be inferred from the layout name. Numbers 2, 3, 27 and 112 build
      // LoginBinding2, LoginBinding3, LoginBinding and LoginBindingImpl2 respectively, and these
      // are four separate types.
      case  LAYOUT_ACTIVITYCHECKNEWPHONE: {
        if ("layout/activity_check_new_phone_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_new_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOLDPHONE: {
        if ("layout/activity_check_old_phone_0".equals(tag)) {
          return new LoginBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_old_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEDYNAMIC: {
        if ("layout/activity_create_dynamic_0".equals(tag)) {
          return new ComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // VideoItemBinding2 is built for number 6, VideoItemBinding3 for 25 and VideoItemBinding for
      // 29. Each is a distinct class tied to a different layout, so swapping them would bind
      // against the wrong view tree.
      case  LAYOUT_ACTIVITYOVERALLMEDIAITEM: {
        if ("layout/activity_overall_media_item_0".equals(tag)) {
          return new VideoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overall_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERALLPHOTO: {
        if ("layout/activity_overall_photo_0".equals(tag)) {
          return new InputListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overall_photo is invalid. Received: " + tag);
      }
      // ReportListBinding5 is built for number 8, while ReportListBinding2, ReportListBinding4 and
      // ReportListBinding3 serve 42, 45 and 95. The numeric suffix does not follow the local
      // number.
      case  LAYOUT_ACTIVITYPL: {
        if ("layout/activity_pl_0".equals(tag)) {
          return new ReportListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pl is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLITEM: {
        if ("layout/activity_pl_item_0".equals(tag)) {
          return new SwipeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pl_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODESCAN: {
        if ("layout/activity_qrcode_scan_0".equals(tag)) {
          return new ScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRULEBATCH: {
        if ("layout/activity_rule_batch_0".equals(tag)) {
          return new SelectAllListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rule_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRULECHECKREPORT: {
        if ("layout/activity_rule_check_report_0".equals(tag)) {
          return new RemakeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rule_check_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRULER: {
        if ("layout/activity_ruler_0".equals(tag)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ruler is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRULERSHOW: {
        if ("layout/activity_ruler_show_0".equals(tag)) {
          return new GoodsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ruler_show is invalid. Received: " + tag);
      }
      // ReportDetailBinding is built here for number 15, and ReportDetailBinding2 for
      // cgi_activity_detail_work at 44.
      case  LAYOUT_ACTIVITYRULERWORK: {
        if ("layout/activity_ruler_work_0".equals(tag)) {
          return new ReportDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ruler_work is invalid. Received: " + tag);
      }
      // Three search-related classes are in play: SearchBinding for 16, SearchBinding2 for 17 and
      // SearchBindingImpl for member_search at 99. Each check still demands its own layout's tag.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHMAIN: {
        if ("layout/activity_search_main_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new BpListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULTMARS: {
        if ("layout/activity_search_result_mars_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result_mars is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGN: {
        if ("layout/activity_sign_0".equals(tag)) {
          return new SignatureBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTARCHIVE: {
        if ("layout/activity_sort_archive_0".equals(tag)) {
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sort_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTMEDIA: {
        if ("layout/activity_sort_media_0".equals(tag)) {
          return new TaskListEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sort_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTMEDIAHISTORYLISTITEM: {
        if ("layout/activity_sort_media_history_list_item_0".equals(tag)) {
          return new VelriVoHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sort_media_history_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTMEDIAITEM: {
        if ("layout/activity_sort_media_item_0".equals(tag)) {
          return new VideoItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sort_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPERVISION: {
        if ("layout/activity_super_vision_0".equals(tag)) {
          return new HeadTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_vision is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPWD: {
        if ("layout/activity_update_pwd_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWIMAGE: {
        if ("layout/activity_view_image_0".equals(tag)) {
          return new ListContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWIMAGEITEM: {
        if ("layout/activity_view_image_item_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZOOMIMAGE: {
        if ("layout/activity_zoom_image_0".equals(tag)) {
          return new ImageSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZOOMMEDIADATA: {
        if ("layout/activity_zoom_media_data_0".equals(tag)) {
          return new MediaItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zoom_media_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSTRINGLIST: {
        if ("layout/adapter_string_list_0".equals(tag)) {
          return new AdapterStringListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_string_list is invalid. Received: " + tag);
      }
      // ShipInfoBinding2 is built here and again for basic_show_vessel_activity at number 40, so
      // one binding class serves two layouts. Any change to that class has to fit both view trees.
      case  LAYOUT_BASICCREATEVESSELACTIVITY: {
        if ("layout/basic_create_vessel_activity_0".equals(tag)) {
          return new ShipInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_create_vessel_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICDETAILGROUPINFOACTIVITY: {
        if ("layout/basic_detail_group_info_activity_0".equals(tag)) {
          return new PackCreateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_detail_group_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICDETAILLISTACTIVITY: {
        if ("layout/basic_detail_list_activity_0".equals(tag)) {
          return new BasicDetailListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_detail_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICDETAILSHOWACTIVITY: {
        if ("layout/basic_detail_show_activity_0".equals(tag)) {
          return new TaskDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_detail_show_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICEDITVESSELHOLDSACTIVITY: {
        if ("layout/basic_edit_vessel_holds_activity_0".equals(tag)) {
          return new HatchSplintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_edit_vessel_holds_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICEDITVESSELHOLDSACTIVITYITEM: {
        if ("layout/basic_edit_vessel_holds_activity_item_0".equals(tag)) {
          return new StatusSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_edit_vessel_holds_activity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICLISTLAYOUT: {
        if ("layout/basic_list_layout_0".equals(tag)) {
          return new ListOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_list_layout is invalid. Received: " + tag);
      }
      // Second use of ShipInfoBinding2. The tag string still differs from number 33's, so each
      // layout's root view must carry its own name even though the resulting class is the same.
      case  LAYOUT_BASICSHOWVESSELACTIVITY: {
        if ("layout/basic_show_vessel_activity_0".equals(tag)) {
          return new ShipInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_show_vessel_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BASICSWIPELISTLAYOUT: {
        if ("layout/basic_swipe_list_layout_0".equals(tag)) {
          return new SwipeListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_swipe_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CGIACTIVITYDETAIL: {
        if ("layout/cgi_activity_detail_0".equals(tag)) {
          return new ReportListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cgi_activity_detail is invalid. Received: " + tag);
      }
      // TaskPackDetailBinding is built for number 43, TaskPackDetailBindingImpl for 86 and
      // TaskPackDetailBinding4 for 87. These are three distinct types despite the shared stem.
      case  LAYOUT_CGIACTIVITYDETAILSHOW: {
        if ("layout/cgi_activity_detail_show_0".equals(tag)) {
          return new TaskPackDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cgi_activity_detail_show is invalid. Received: " + tag);
      }
      case  LAYOUT_CGIACTIVITYDETAILWORK: {
        if ("layout/cgi_activity_detail_work_0".equals(tag)) {
          return new ReportDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cgi_activity_detail_work is invalid. Received: " + tag);
      }
      case  LAYOUT_CGIACTIVITYPL: {
        if ("layout/cgi_activity_pl_0".equals(tag)) {
          return new ReportListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for cgi_activity_pl is invalid. Received: " + tag);
      }
      // HatchBinding2 is built for cgi_batch at 46, while HatchBinding belongs to vds_gdp_input at
      // 118 in the third method.
      case  LAYOUT_CGIBATCH: {
        if ("layout/cgi_batch_0".equals(tag)) {
          return new HatchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cgi_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_CGIDETAILEDITLAYOUT: {
        if ("layout/cgi_detail_edit_layout_0".equals(tag)) {
          return new PackDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cgi_detail_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CGIDETAILLISTITEM: {
        if ("layout/cgi_detail_list_item_0".equals(tag)) {
          return new GroupSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cgi_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDETAILGROUPLISTITEM: {
        if ("layout/common_detail_group_list_item_0".equals(tag)) {
          return new TaskPackItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_detail_group_list_item is invalid. Received: " + tag);
      }
      // Final case of this method; local number 50 lands here because (50 - 1) / 50 = 0.
      case  LAYOUT_COMMONDETAILINFO: {
        if ("layout/common_detail_info_0".equals(tag)) {
          return new DetailFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_detail_info is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case above. Through getDataBinder, that happens only if
    // a number from 1 to 50 is declared but never given a case, and the null then goes straight
    // back to the caller.
    return null;
  }

  /**
   * Same shape as createBinding1To50, for local numbers 51 to 100: match the exact tag, construct
   * the binding, or throw IllegalArgumentException naming the layout and the received tag.
   */
  public final ViewDataBinding createBinding51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (51 - 1) / 50 = 1 is what brings the first number of this block here.
      case  LAYOUT_COMMONDETAILLISTITEM: {
        if ("layout/common_detail_list_item_0".equals(tag)) {
          return new CommonDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPACKAGELISTINFO: {
        if ("layout/common_package_list_info_0".equals(tag)) {
          return new CommonPackageListInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_package_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPLLISTACTIVITY: {
        if ("layout/common_pl_list_activity_0".equals(tag)) {
          return new CommonPlListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_pl_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONSPINNERITEM: {
        if ("layout/common_spinner_item_0".equals(tag)) {
          return new CommonSpinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_spinner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMVESSELLAYOUT: {
        if ("layout/confirm_vessel_layout_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_vessel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTFRIENDINFO: {
        if ("layout/contact_friend_info_0".equals(tag)) {
          return new FriendInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_friend_info is invalid. Received: " + tag);
      }
      // dialog_edit_remake at 57 builds DialogEditRemakeBindingImpl, but lps_dialog_edit_remake at
      // 88 builds TagEditBinding, so similarly named layouts do not share a binding class.
      case  LAYOUT_DIALOGEDITREMAKE: {
        if ("layout/dialog_edit_remake_0".equals(tag)) {
          return new DialogEditRemakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_remake is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMSG: {
        if ("layout/dialog_msg_0".equals(tag)) {
          return new DialogMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOVERALLMEAR: {
        if ("layout/dialog_overall_mear_0".equals(tag)) {
          return new ShipSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overall_mear is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new PrivacyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRULEPLDEAIL: {
        if ("layout/dialog_rule_pl_deail_0".equals(tag)) {
          return new DialogRulePlDeailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rule_pl_deail is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERDETAIL: {
        if ("layout/filter_detail_0".equals(tag)) {
          return new FilterTaskDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new FragmentDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEITEM: {
        if ("layout/fragment_message_item_0".equals(tag)) {
          return new FragmentMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKTASKINFO: {
        if ("layout/fragment_task_task_info_0".equals(tag)) {
          return new TaskInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_task_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADVIEW: {
        if ("layout/head_view_0".equals(tag)) {
          return new HeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADVIEWV2: {
        if ("layout/head_view_v2_0".equals(tag)) {
          return new HeadViewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_view_v2 is invalid. Received: " + tag);
      }
      // head_view_w at 72 builds HeadBarBinding, while navigation_layout at 101 builds
      // HeadBarBinding2 in the third method.
      case  LAYOUT_HEADVIEWW: {
        if ("layout/head_view_w_0".equals(tag)) {
          return new HeadBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for head_view_w is invalid. Received: " + tag);
      }
      case  LAYOUT_IMCHATACTIVITY: {
        if ("layout/im_chat_activity_0".equals(tag)) {
          return new ChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_chat_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_IMCHATACTIVITYINFO: {
        if ("layout/im_chat_activity_info_0".equals(tag)) {
          return new ImChatActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for im_chat_activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKLISTITEM: {
        if ("layout/item_task_list_item_0".equals(tag)) {
          return new TaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKEDLISTITEM: {
        if ("layout/item_tasked_list_item_0".equals(tag)) {
          return new ItemTaskedListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasked_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKINGLISTITEM: {
        if ("layout/item_tasking_list_item_0".equals(tag)) {
          return new ItemTaskingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasking_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIST: {
        if ("layout/layout_list_0".equals(tag)) {
          return new LayoutListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREADER: {
        if ("layout/layout_reader_0".equals(tag)) {
          return new LayoutReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTRINGSELECTLIST: {
        if ("layout/layout_string_select_list_0".equals(tag)) {
          return new LayoutStringSelectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_string_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLAYOUT: {
        if ("layout/list_layout_0".equals(tag)) {
          return new ListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSACTIVITYCREATEGROUP: {
        if ("layout/lps_activity_create_group_0".equals(tag)) {
          return new LpsGroupSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSACTIVITYGROUPLIST: {
        if ("layout/lps_activity_group_list_0".equals(tag)) {
          return new LpsActivityGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_activity_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSACTIVITYTIMELOG: {
        if ("layout/lps_activity_timelog_0".equals(tag)) {
          return new LpsActivityTimelogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_activity_timelog is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSCREATEPLDIALOG: {
        if ("layout/lps_create_pl_dialog_0".equals(tag)) {
          return new CreateTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_create_pl_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSDETAILEDITLAYOUT: {
        if ("layout/lps_detail_edit_layout_0".equals(tag)) {
          return new TaskPackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_detail_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSDETAILSHOWLAYOUT: {
        if ("layout/lps_detail_show_layout_0".equals(tag)) {
          return new TaskPackDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_detail_show_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSDIALOGEDITREMAKE: {
        if ("layout/lps_dialog_edit_remake_0".equals(tag)) {
          return new TagEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_dialog_edit_remake is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSGROUPHATCHLIST: {
        if ("layout/lps_group_hatch_list_0".equals(tag)) {
          return new LpsGroupHatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_group_hatch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSGROUPSPACELIST: {
        if ("layout/lps_group_space_list_0".equals(tag)) {
          return new HeadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_group_space_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSGROUPSTOW: {
        if ("layout/lps_group_stow_0".equals(tag)) {
          return new LpsGroupStowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_group_stow is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSPAGERLOADING: {
        if ("layout/lps_pager_loading_0".equals(tag)) {
          return new LpsPagerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_pager_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSPAGERLOADINGGOODS: {
        if ("layout/lps_pager_loading_goods_0".equals(tag)) {
          return new LpsPagerLoadingGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_pager_loading_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSPAGERLOADINGITEM: {
        if ("layout/lps_pager_loading_item_0".equals(tag)) {
          return new LpsPagerLoadingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_pager_loading_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LPSPLLISTACTIVITY: {
        if ("layout/lps_pl_list_activity_0".equals(tag)) {
          return new ReportListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_pl_list_activity is invalid. Received: " + tag);
      }
      // The case uses the constant for number 96. The tag tested and the message both use the
      // lps_evlelin_packagelist name, matching the resource registered for 96.
      case  LAYOUT_LPSSTOWAGEPACKAGELIST: {
        if ("layout/lps_evlelin_packagelist_0".equals(tag)) {
          return new LpsEvlelinPackagelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lps_evlelin_packagelist is invalid. Received: " + tag);
      }
      case  LAYOUT_MARSCREATEACTIVITY: {
        if ("layout/mars_create_activity_0".equals(tag)) {
          return new MarsCreateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mars_create_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERLISTACTIVITY: {
        if ("layout/member_list_activity_0".equals(tag)) {
          return new MemberListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for member_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSEARCH: {
        if ("layout/member_search_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_search is invalid. Received: " + tag);
      }
      // (100 - 1) / 50 = 1, so this is the last case reachable in this method.
      case  LAYOUT_MEMBERSHOWUSER: {
        if ("layout/member_show_user_0".equals(tag)) {
          return new MemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for member_show_user is invalid. Received: " + tag);
      }
    }
    // Falls back to null for any number that has no case in this block.
    return null;
  }

  /**
   * Handles local numbers 101 to 119 the same way. Any number from 120 to 150 would also arrive
   * here, since those give method index 2 as well, and returns null until a case exists for it.
   */
  public final ViewDataBinding createBinding101To119(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the block: (101 - 1) / 50 = 2.
      case  LAYOUT_NAVIGATIONLAYOUT: {
        if ("layout/navigation_layout_0".equals(tag)) {
          return new HeadBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYPOINTSINFO: {
        if ("layout/pay_points_info_0".equals(tag)) {
          return new PayPointsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_points_info is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTCONFIGACTIVITY: {
        if ("layout/report_config_activity_0".equals(tag)) {
          return new HeadTitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_config_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTCONFIGUPDATEACTIVITY: {
        if ("layout/report_config_update_activity_0".equals(tag)) {
          return new ReportConfigUpdateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_config_update_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTTASKACTIVITY: {
        if ("layout/report_task_activity_0".equals(tag)) {
          return new ReportTaskActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_task_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASH: {
        if ("layout/splash_0".equals(tag)) {
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDIALOGBINDCOMPANY: {
        if ("layout/task_dialog_bind_company_0".equals(tag)) {
          return new TaskDialogBindCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_dialog_bind_company is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKREQUESTQUEUEDIALOG: {
        if ("layout/task_request_queue_dialog_0".equals(tag)) {
          return new QueueStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_request_queue_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYBINDEMAIL: {
        if ("layout/user_activity_bind_email_0".equals(tag)) {
          return new UserActivityBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_bind_email is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYBINDPHONE: {
        if ("layout/user_activity_bind_phone_0".equals(tag)) {
          return new UserActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYINFO: {
        if ("layout/user_activity_info_0".equals(tag)) {
          return new ProfileInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYLOGIN: {
        if ("layout/user_activity_login_0".equals(tag)) {
          return new LoginBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_USERZOOMIMAGE: {
        if ("layout/user_zoom_image_0".equals(tag)) {
          return new ImageSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_zoom_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VDSACTIVITYCREATEGROUP: {
        if ("layout/vds_activity_create_group_0".equals(tag)) {
          return new VdsGroupDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vds_activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VDSACTIVITYGROUPLIST: {
        if ("layout/vds_activity_group_list_0".equals(tag)) {
          return new VdsActivityGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vds_activity_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VDSACTIVITYTIMELOG: {
        if ("layout/vds_activity_timelog_0".equals(tag)) {
          return new HeadBackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vds_activity_timelog is invalid. Received: " + tag);
      }
      case  LAYOUT_VDSDISCHARGEPROGRESS: {
        if ("layout/vds_discharge_progress_0".equals(tag)) {
          return new VdsDischargeProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vds_discharge_progress is invalid. Received: " + tag);
      }
      // HatchBinding here is a different class from HatchBinding2, which number 46 builds in
      // createBinding1To50.
      case  LAYOUT_VDSGDPINPUT: {
        if ("layout/vds_gdp_input_0".equals(tag)) {
          return new HatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vds_gdp_input is invalid. Received: " + tag);
      }
      // 119 is the top number; (119 - 1) / 50 = 2 keeps it in this method.
      case  LAYOUT_VDSMIANVIEW: {
        if ("layout/vds_mian_view_0".equals(tag)) {
          return new VdsMianViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vds_mian_view is invalid. Received: " + tag);
      }
    }
    // Null for any number in this range that has no case.
    return null;
  }

  /**
   * Single-root entry point. It returns null for layout ids that INTERNAL_LAYOUT_ID_LOOKUP does
   * not contain. For a listed layout it either returns a binding or throws, so a missing or wrong
   * root tag surfaces as an exception rather than a null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to a local number. An unknown id reads as 0 because that is
    // SparseIntArray's default; R.layout.splash, for example, becomes 106.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value means the layout is listed here; 0 skips straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so views of other layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root view has no tag fails here, before any range method runs. It
        // raises a plain RuntimeException, not the IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: splash is 106, so (106 - 1) / 50 = 2 and the third method builds
      // SplashBindingImpl. common_detail_list_item is 51, giving 1 and the second method.
      // about_mars_layout is 1, giving 0 and the first method.
      if (methodIndex == 0) {
        return createBinding1To50(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return createBinding51To100(component, view, localizedLayoutId, tag);
      }
      // Index 2 covers local numbers 101 to 150. No branch exists for index 3 or higher.
      if (methodIndex == 2) {
        return createBinding101To119(component, view, localizedLayoutId, tag);
      }
    }
    // Returned both for layout ids not in the table and for a listed number whose method index
    // falls outside 0 to 2.
    return null;
  }

  /**
   * Multi-root variant. It never constructs a binding: it throws only when the layout is listed
   * and the first view has no tag, and otherwise returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions run left to right, so a null or empty array never reaches views[0], and views
    // are not inspected for an unlisted layout id. Only the first view's tag is tested; any later
    // views in the array are not looked at.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that does not throw ends here, including a listed layout whose first view does
    // carry a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id, not the local number. The result
   * is the same kind of id that getDataBinder accepts as layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 at once, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Exact string match: "layout/splash_0" finds R.layout.splash, while "layout/splash" or a
    // differently cased name finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing, so an absent key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name using InnerBrLookup. For example, 9 gives
   * "task", while an id with no entry, such as 10, gives null because SparseArray.get returns null
   * for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. A fresh base adapters mapper is created on every call
   * rather than kept in a field.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class shares the simple name DataBinderMapperImpl with this
    // one; it comes from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of the ten binding variable names, indexed 0 to 9, read only by
   * convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 10 equals the entries added below. The array is public and mutable, so a put
     * anywhere else would change what convertBrIdToString returns for every caller.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 holds "_all"; ids 1 to 9 hold names in alphabetical order, from "data" to "task".
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "detail");
      sKeys.put(3, "detailInfo");
      sKeys.put(4, "filterMeta");
      sKeys.put(5, "friend");
      sKeys.put(6, "groupInfo");
      sKeys.put(7, "info");
      sKeys.put(8, "member");
      sKeys.put(9, "task");
    }
  }

  /**
   * Static table from tag string to layout resource id, used by getLayoutId. Its 119 keys are the
   * same literals the range methods compare against, so a tag accepted there also resolves here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 119 is only an initial size. With the default load factor of 0.75, the table rounds up to
     * 128 slots with a resize threshold of 96, so filling all 119 keys triggers one resize.
     * Lookups are unaffected.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(119);

    static {
      // Each key ends in "_0" and must match the literal in the corresponding case character for
      // character. A mismatch would make getLayoutId and getDataBinder disagree about which tags
      // are valid.
      sKeys.put("layout/about_mars_layout_0", R.layout.about_mars_layout);
      sKeys.put("layout/activity_check_new_phone_0", R.layout.activity_check_new_phone);
      sKeys.put("layout/activity_check_old_phone_0", R.layout.activity_check_old_phone);
      sKeys.put("layout/activity_create_dynamic_0", R.layout.activity_create_dynamic);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_overall_media_item_0", R.layout.activity_overall_media_item);
      sKeys.put("layout/activity_overall_photo_0", R.layout.activity_overall_photo);
      sKeys.put("layout/activity_pl_0", R.layout.activity_pl);
      sKeys.put("layout/activity_pl_item_0", R.layout.activity_pl_item);
      sKeys.put("layout/activity_qrcode_scan_0", R.layout.activity_qrcode_scan);
      sKeys.put("layout/activity_rule_batch_0", R.layout.activity_rule_batch);
      sKeys.put("layout/activity_rule_check_report_0", R.layout.activity_rule_check_report);
      sKeys.put("layout/activity_ruler_0", R.layout.activity_ruler);
      sKeys.put("layout/activity_ruler_show_0", R.layout.activity_ruler_show);
      sKeys.put("layout/activity_ruler_work_0", R.layout.activity_ruler_work);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_main_0", R.layout.activity_search_main);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_search_result_mars_0", R.layout.activity_search_result_mars);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_sort_archive_0", R.layout.activity_sort_archive);
      sKeys.put("layout/activity_sort_media_0", R.layout.activity_sort_media);
      sKeys.put("layout/activity_sort_media_history_list_item_0", R.layout.activity_sort_media_history_list_item);
      sKeys.put("layout/activity_sort_media_item_0", R.layout.activity_sort_media_item);
      sKeys.put("layout/activity_super_vision_0", R.layout.activity_super_vision);
      sKeys.put("layout/activity_update_pwd_0", R.layout.activity_update_pwd);
      sKeys.put("layout/activity_view_image_0", R.layout.activity_view_image);
      sKeys.put("layout/activity_view_image_item_0", R.layout.activity_view_image_item);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/activity_zoom_media_data_0", R.layout.activity_zoom_media_data);
      sKeys.put("layout/adapter_string_list_0", R.layout.adapter_string_list);
      sKeys.put("layout/basic_create_vessel_activity_0", R.layout.basic_create_vessel_activity);
      sKeys.put("layout/basic_detail_group_info_activity_0", R.layout.basic_detail_group_info_activity);
      sKeys.put("layout/basic_detail_list_activity_0", R.layout.basic_detail_list_activity);
      sKeys.put("layout/basic_detail_show_activity_0", R.layout.basic_detail_show_activity);
      sKeys.put("layout/basic_edit_vessel_holds_activity_0", R.layout.basic_edit_vessel_holds_activity);
      sKeys.put("layout/basic_edit_vessel_holds_activity_item_0", R.layout.basic_edit_vessel_holds_activity_item);
      sKeys.put("layout/basic_list_layout_0", R.layout.basic_list_layout);
      sKeys.put("layout/basic_show_vessel_activity_0", R.layout.basic_show_vessel_activity);
      sKeys.put("layout/basic_swipe_list_layout_0", R.layout.basic_swipe_list_layout);
      sKeys.put("layout/cgi_activity_detail_0", R.layout.cgi_activity_detail);
      sKeys.put("layout/cgi_activity_detail_show_0", R.layout.cgi_activity_detail_show);
      sKeys.put("layout/cgi_activity_detail_work_0", R.layout.cgi_activity_detail_work);
      sKeys.put("layout/cgi_activity_pl_0", R.layout.cgi_activity_pl);
      sKeys.put("layout/cgi_batch_0", R.layout.cgi_batch);
      sKeys.put("layout/cgi_detail_edit_layout_0", R.layout.cgi_detail_edit_layout);
      sKeys.put("layout/cgi_detail_list_item_0", R.layout.cgi_detail_list_item);
      sKeys.put("layout/common_detail_group_list_item_0", R.layout.common_detail_group_list_item);
      sKeys.put("layout/common_detail_info_0", R.layout.common_detail_info);
      sKeys.put("layout/common_detail_list_item_0", R.layout.common_detail_list_item);
      sKeys.put("layout/common_package_list_info_0", R.layout.common_package_list_info);
      sKeys.put("layout/common_pl_list_activity_0", R.layout.common_pl_list_activity);
      sKeys.put("layout/common_spinner_item_0", R.layout.common_spinner_item);
      sKeys.put("layout/confirm_vessel_layout_0", R.layout.confirm_vessel_layout);
      sKeys.put("layout/contact_friend_info_0", R.layout.contact_friend_info);
      sKeys.put("layout/dialog_edit_remake_0", R.layout.dialog_edit_remake);
      sKeys.put("layout/dialog_msg_0", R.layout.dialog_msg);
      sKeys.put("layout/dialog_overall_mear_0", R.layout.dialog_overall_mear);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_rule_pl_deail_0", R.layout.dialog_rule_pl_deail);
      sKeys.put("layout/filter_detail_0", R.layout.filter_detail);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_item_0", R.layout.fragment_message_item);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_task_task_info_0", R.layout.fragment_task_task_info);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/head_view_0", R.layout.head_view);
      sKeys.put("layout/head_view_v2_0", R.layout.head_view_v2);
      sKeys.put("layout/head_view_w_0", R.layout.head_view_w);
      sKeys.put("layout/im_chat_activity_0", R.layout.im_chat_activity);
      sKeys.put("layout/im_chat_activity_info_0", R.layout.im_chat_activity_info);
      sKeys.put("layout/item_task_list_item_0", R.layout.item_task_list_item);
      sKeys.put("layout/item_tasked_list_item_0", R.layout.item_tasked_list_item);
      sKeys.put("layout/item_tasking_list_item_0", R.layout.item_tasking_list_item);
      sKeys.put("layout/layout_list_0", R.layout.layout_list);
      sKeys.put("layout/layout_reader_0", R.layout.layout_reader);
      sKeys.put("layout/layout_string_select_list_0", R.layout.layout_string_select_list);
      sKeys.put("layout/list_layout_0", R.layout.list_layout);
      sKeys.put("layout/lps_activity_create_group_0", R.layout.lps_activity_create_group);
      sKeys.put("layout/lps_activity_group_list_0", R.layout.lps_activity_group_list);
      sKeys.put("layout/lps_activity_timelog_0", R.layout.lps_activity_timelog);
      sKeys.put("layout/lps_create_pl_dialog_0", R.layout.lps_create_pl_dialog);
      sKeys.put("layout/lps_detail_edit_layout_0", R.layout.lps_detail_edit_layout);
      sKeys.put("layout/lps_detail_show_layout_0", R.layout.lps_detail_show_layout);
      sKeys.put("layout/lps_dialog_edit_remake_0", R.layout.lps_dialog_edit_remake);
      sKeys.put("layout/lps_group_hatch_list_0", R.layout.lps_group_hatch_list);
      sKeys.put("layout/lps_group_space_list_0", R.layout.lps_group_space_list);
      sKeys.put("layout/lps_group_stow_0", R.layout.lps_group_stow);
      sKeys.put("layout/lps_pager_loading_0", R.layout.lps_pager_loading);
      sKeys.put("layout/lps_pager_loading_goods_0", R.layout.lps_pager_loading_goods);
      sKeys.put("layout/lps_pager_loading_item_0", R.layout.lps_pager_loading_item);
      sKeys.put("layout/lps_pl_list_activity_0", R.layout.lps_pl_list_activity);
      // Key for the layout that INTERNAL_LAYOUT_ID_LOOKUP numbers 96.
      sKeys.put("layout/lps_evlelin_packagelist_0", R.layout.lps_evlelin_packagelist);
      sKeys.put("layout/mars_create_activity_0", R.layout.mars_create_activity);
      sKeys.put("layout/member_list_activity_0", R.layout.member_list_activity);
      sKeys.put("layout/member_search_0", R.layout.member_search);
      sKeys.put("layout/member_show_user_0", R.layout.member_show_user);
      sKeys.put("layout/navigation_layout_0", R.layout.navigation_layout);
      sKeys.put("layout/pay_points_info_0", R.layout.pay_points_info);
      sKeys.put("layout/report_config_activity_0", R.layout.report_config_activity);
      sKeys.put("layout/report_config_update_activity_0", R.layout.report_config_update_activity);
      sKeys.put("layout/report_task_activity_0", R.layout.report_task_activity);
      sKeys.put("layout/splash_0", R.layout.splash);
      sKeys.put("layout/task_dialog_bind_company_0", R.layout.task_dialog_bind_company);
      sKeys.put("layout/task_request_queue_dialog_0", R.layout.task_request_queue_dialog);
      sKeys.put("layout/user_activity_bind_email_0", R.layout.user_activity_bind_email);
      sKeys.put("layout/user_activity_bind_phone_0", R.layout.user_activity_bind_phone);
      sKeys.put("layout/user_activity_info_0", R.layout.user_activity_info);
      sKeys.put("layout/user_activity_login_0", R.layout.user_activity_login);
      sKeys.put("layout/user_zoom_image_0", R.layout.user_zoom_image);
      sKeys.put("layout/vds_activity_create_group_0", R.layout.vds_activity_create_group);
      sKeys.put("layout/vds_activity_group_list_0", R.layout.vds_activity_group_list);
      sKeys.put("layout/vds_activity_timelog_0", R.layout.vds_activity_timelog);
      sKeys.put("layout/vds_discharge_progress_0", R.layout.vds_discharge_progress);
      sKeys.put("layout/vds_gdp_input_0", R.layout.vds_gdp_input);
      // Last of the 119 entries. The key count equals INTERNAL_LAYOUT_ID_LOOKUP's, one tag per
      // listed layout.
      sKeys.put("layout/vds_mian_view_0", R.layout.vds_mian_view);
    }
  }
}
