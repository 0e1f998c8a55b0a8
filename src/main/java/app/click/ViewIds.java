/*
 * Holds 480 int constants, one per view name, that run without gaps or repeats from 2131230720
 * (ALT) to 2131231199 (zoom) in declaration order. Most get their value where they are declared.
 * The other 25 are blank finals that only the static block at the end assigns, each with the
 * number its position in the sequence leaves free. The class has no methods and no mutable state,
 * so these values never change once class initialization has run.
 */
package app.click;

public final class ViewIds {
  /**
   * ALT holds the smallest value, 2131230720. Every later field is exactly one higher than the
   * field declared just before it, so the field at position n (counting from zero) equals
   * 2131230720 + n. For example, action0 is ten fields after ALT and holds 2131230730.
   */
  public static final int ALT = 2131230720;

  /**
   * Fields with an initializer like this one are compile-time constants, so the compiler copies
   * the number into any class that reads them. If a value here changes, those readers keep the old
   * number until they are recompiled too.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230721;

  public static final int BaseQuickAdapter_dragging_support = 2131230722;

  public static final int BaseQuickAdapter_swiping_support = 2131230723;

  public static final int BaseQuickAdapter_viewholder_support = 2131230724;

  public static final int CTRL = 2131230725;

  public static final int FUNCTION = 2131230726;

  public static final int META = 2131230727;

  public static final int SHIFT = 2131230728;

  public static final int SYM = 2131230729;

  public static final int action0 = 2131230730;

  public static final int action_bar = 2131230731;

  public static final int action_bar_activity_content = 2131230732;

  public static final int action_bar_container = 2131230733;

  public static final int action_bar_root = 2131230734;

  public static final int action_bar_spinner = 2131230735;

  public static final int action_bar_subtitle = 2131230736;

  public static final int action_bar_title = 2131230737;

  public static final int action_container = 2131230738;

  public static final int action_context_bar = 2131230739;

  public static final int action_divider = 2131230740;

  public static final int action_image = 2131230741;

  public static final int action_menu_divider = 2131230742;

  public static final int action_menu_presenter = 2131230743;

  public static final int action_mode_bar = 2131230744;

  public static final int action_mode_bar_stub = 2131230745;

  public static final int action_mode_close_button = 2131230746;

  public static final int action_text = 2131230747;

  public static final int actions = 2131230748;

  public static final int activity_chooser_view_content = 2131230749;

  public static final int add = 2131230750;

  public static final int alertTitle = 2131230751;

  public static final int all = 2131230752;

  public static final int always = 2131230753;

  public static final int aplaycntView = 2131230754;

  public static final int appdownloader_action = 2131230755;

  public static final int appdownloader_desc = 2131230756;

  public static final int appdownloader_download_progress = 2131230757;

  public static final int appdownloader_download_size = 2131230758;

  public static final int appdownloader_download_status = 2131230759;

  public static final int appdownloader_download_success = 2131230760;

  public static final int appdownloader_download_success_size = 2131230761;

  public static final int appdownloader_download_success_status = 2131230762;

  public static final int appdownloader_download_text = 2131230763;

  public static final int appdownloader_icon = 2131230764;

  public static final int appdownloader_root = 2131230765;

  public static final int artistView = 2131230766;

  public static final int async = 2131230767;

  public static final int auto = 2131230768;

  /**
   * Declared without a value. The static block sets it to 2131230769, the slot between auto
   * (2131230768) and barrier (2131230770). As a blank final it is not a compile-time constant, so
   * the compiler cannot inline it and it cannot be a switch case label. Every read goes through
   * this class, which must have finished its static block first.
   */
  public static final int backBtn;

  public static final int barrier = 2131230770;

  public static final int beginning = 2131230771;

  public static final int bgImg = 2131230772;

  public static final int bgView = 2131230773;

  public static final int blocking = 2131230774;

  public static final int bottom = 2131230775;

  public static final int bottomLayout = 2131230776;

  public static final int bottomTextView = 2131230777;

  public static final int buttonPanel = 2131230778;

  public static final int cancelView = 2131230779;

  public static final int cancel_action = 2131230780;

  public static final int card_view = 2131230781;

  public static final int center = 2131230782;

  public static final int center_horizontal = 2131230783;

  public static final int center_vertical = 2131230784;

  public static final int chains = 2131230785;

  public static final int checkbox = 2131230786;

  public static final int chronometer = 2131230787;

  public static final int circularProgressBar = 2131230788;

  public static final int classifiedBtn = 2131230789;

  public static final int classified_icon = 2131230790;

  public static final int clip_horizontal = 2131230791;

  public static final int clip_vertical = 2131230792;

  public static final int collapseActionView = 2131230793;

  /**
   * The static block fills this blank final with 2131230794, the number between collapseActionView
   * (2131230793) and content (2131230795). Dropping that assignment would stop compilation,
   * because a static blank final must be definitely assigned by the end of class initialization.
   */
  public static final int container;

  public static final int content = 2131230795;

  public static final int contentPanel = 2131230796;

  public static final int contentView = 2131230797;

  public static final int coordinator = 2131230798;

  /**
   * countView and currTime, the next field, are adjacent blank finals. The static block gives them
   * 2131230799 and 2131230800, continuing after coordinator at 2131230798 and ending just before
   * custom at 2131230801.
   */
  public static final int countView;

  public static final int currTime;

  public static final int custom = 2131230801;

  public static final int customPanel = 2131230802;

  public static final int decor_content_parent = 2131230803;

  public static final int default_activity_button = 2131230804;

  /**
   * Set to 2131230805 in the static block, the value between default_activity_button (2131230804)
   * and design_bottom_sheet (2131230806).
   */
  public static final int descriptionView;

  public static final int design_bottom_sheet = 2131230806;

  public static final int design_menu_item_action_area = 2131230807;

  public static final int design_menu_item_action_area_stub = 2131230808;

  public static final int design_menu_item_text = 2131230809;

  public static final int design_navigation_view = 2131230810;

  public static final int dialog_view = 2131230811;

  public static final int dialog_view_bg = 2131230812;

  public static final int dialog_view_bg_toast = 2131230813;

  public static final int dialog_window_background = 2131230814;

  public static final int dimensions = 2131230815;

  public static final int direct = 2131230816;

  public static final int disableHome = 2131230817;

  public static final int divisionLine = 2131230818;

  /**
   * editLayout, editView and emptyIcon (three fields later) are blank finals taking 2131230819,
   * 2131230820 and 2131230822. edit_query keeps 2131230821 in between through its own initializer,
   * so assigned and unassigned fields interleave without breaking the one-step sequence.
   */
  public static final int editLayout;

  public static final int editView;

  public static final int edit_query = 2131230821;

  public static final int emptyIcon;

  public static final int end = 2131230823;

  public static final int end_padder = 2131230824;

  public static final int enterAlways = 2131230825;

  public static final int enterAlwaysCollapsed = 2131230826;

  public static final int enterView = 2131230827;

  public static final int exitUntilCollapsed = 2131230828;

  public static final int exo_artwork = 2131230829;

  public static final int exo_buffering = 2131230830;

  public static final int exo_content_frame = 2131230831;

  public static final int exo_controller = 2131230832;

  public static final int exo_controller_placeholder = 2131230833;

  public static final int exo_duration = 2131230834;

  public static final int exo_error_message = 2131230835;

  public static final int exo_ffwd = 2131230836;

  public static final int exo_next = 2131230837;

  public static final int exo_overlay = 2131230838;

  public static final int exo_pause = 2131230839;

  public static final int exo_play = 2131230840;

  public static final int exo_position = 2131230841;

  public static final int exo_prev = 2131230842;

  public static final int exo_progress = 2131230843;

  public static final int exo_repeat_toggle = 2131230844;

  public static final int exo_rew = 2131230845;

  public static final int exo_shuffle = 2131230846;

  public static final int exo_shutter = 2131230847;

  public static final int exo_subtitles = 2131230848;

  public static final int exo_track_selection_view = 2131230849;

  public static final int expand_activities_button = 2131230850;

  public static final int expanded_menu = 2131230851;

  public static final int fill = 2131230852;

  public static final int fill_horizontal = 2131230853;

  public static final int fill_vertical = 2131230854;

  public static final int filled = 2131230855;

  public static final int fit = 2131230856;

  public static final int fixed = 2131230857;

  public static final int fixed_height = 2131230858;

  public static final int fixed_width = 2131230859;

  public static final int forever = 2131230860;

  public static final int fragmentContainer = 2131230861;

  public static final int gdt_splash_layout = 2131230862;

  public static final int ghost_view = 2131230863;

  public static final int glide_custom_view_target_tag = 2131230864;

  public static final int gone = 2131230865;

  public static final int group_divider = 2131230866;

  public static final int groups = 2131230867;

  public static final int home = 2131230868;

  public static final int homeAsUp = 2131230869;

  public static final int homeProfileBtn = 2131230870;

  public static final int horizontalProgressBar = 2131230871;

  public static final int icon = 2131230872;

  public static final int icon_group = 2131230873;

  public static final int ifRoom = 2131230874;

  public static final int image = 2131230875;

  public static final int imageStatus = 2131230876;

  public static final int img_notifyClose = 2131230877;

  public static final int img_notifyFavorite = 2131230878;

  public static final int img_notifyIcon = 2131230879;

  public static final int img_notifyLyrics = 2131230880;

  public static final int img_notifyNext = 2131230881;

  public static final int img_notifyPlayOrPause = 2131230882;

  public static final int img_notifyPre = 2131230883;

  public static final int immersion_fits_layout_overlap = 2131230884;

  public static final int immersion_navigation_bar_view = 2131230885;

  public static final int immersion_status_bar_view = 2131230886;

  public static final int info = 2131230887;

  public static final int invisible = 2131230888;

  public static final int italic = 2131230889;

  public static final int item_touch_helper_previous_elevation = 2131230890;

  public static final int ivLeftShow = 2131230891;

  public static final int labeled = 2131230892;

  public static final int largeLabel = 2131230893;

  public static final int layout_player = 2131230894;

  public static final int lcv_circleload = 2131230895;

  public static final int left = 2131230896;

  public static final int line1 = 2131230897;

  public static final int line3 = 2131230898;

  public static final int listMode = 2131230899;

  public static final int list_item = 2131230900;

  public static final int ll_custom_button = 2131230901;

  public static final int ll_custom_button2 = 2131230902;

  public static final int load_more_load_end_view = 2131230903;

  public static final int load_more_load_fail_view = 2131230904;

  public static final int load_more_loading_view = 2131230905;

  public static final int loading_progress = 2131230906;

  public static final int loading_text = 2131230907;

  public static final int lv_circularring = 2131230908;

  public static final int masked = 2131230909;

  public static final int md_button_layout = 2131230910;

  public static final int md_button_negative = 2131230911;

  public static final int md_button_neutral = 2131230912;

  public static final int md_button_positive = 2131230913;

  public static final int md_checkbox_prompt = 2131230914;

  public static final int md_control = 2131230915;

  public static final int md_icon_title = 2131230916;

  public static final int md_recyclerview_content = 2131230917;

  public static final int md_root = 2131230918;

  public static final int md_scrollview_content = 2131230919;

  public static final int md_scrollview_frame_content = 2131230920;

  public static final int md_text_message = 2131230921;

  public static final int md_text_title = 2131230922;

  public static final int md_title = 2131230923;

  public static final int md_title_layout = 2131230924;

  public static final int media_actions = 2131230925;

  public static final int message = 2131230926;

  public static final int middle = 2131230927;

  public static final int mini = 2131230928;

  public static final int moreTitleView = 2131230929;

  public static final int more_icon = 2131230930;

  public static final int mtrl_child_content_container = 2131230931;

  public static final int mtrl_internal_children_alpha_tag = 2131230932;

  public static final int multiply = 2131230933;

  public static final int nameView = 2131230934;

  public static final int navigation_header_container = 2131230935;

  /**
   * Gets 2131230936 from the static block. nextBtn, two fields on, gets 2131230938, and never
   * holds the fixed 2131230937 between them.
   */
  public static final int navpicView;

  public static final int never = 2131230937;

  /**
   * Blank final assigned 2131230938. Like the other static-block values, it cannot appear as a
   * case label, so any code matching an id against it has to use an if comparison.
   */
  public static final int nextBtn;

  public static final int none = 2131230939;

  public static final int normal = 2131230940;

  public static final int notification_background = 2131230941;

  public static final int notification_main_column = 2131230942;

  public static final int notification_main_column_container = 2131230943;

  public static final int one = 2131230944;

  public static final int outline = 2131230945;

  public static final int packed = 2131230946;

  public static final int parallax = 2131230947;

  public static final int parent = 2131230948;

  public static final int parentPanel = 2131230949;

  public static final int parent_matrix = 2131230950;

  public static final int percent = 2131230951;

  public static final int pin = 2131230952;

  /**
   * playModeBtn, playOrPauseBtn and profileBgView form a run of three blank finals. They get
   * 2131230953, 2131230954 and 2131230955 in that order, between pin (2131230952) and profile_icon
   * (2131230956).
   */
  public static final int playModeBtn;

  public static final int playOrPauseBtn;

  public static final int profileBgView;

  public static final int profile_icon = 2131230956;

  public static final int progressBar = 2131230957;

  public static final int progress_circular = 2131230958;

  public static final int progress_horizontal = 2131230959;

  public static final int progress_wheel = 2131230960;

  public static final int radio = 2131230961;

  public static final int rdv_right = 2131230962;

  public static final int recommendBtn = 2131230963;

  public static final int recommend_icon = 2131230964;

  /**
   * Assigned 2131230965 by the static block, between progress-related ids ending at
   * rdv_right/recommend_icon (2131230964) and right (2131230966).
   */
  public static final int recyclerView;

  public static final int right = 2131230966;

  public static final int right_icon = 2131230967;

  public static final int right_side = 2131230968;

  public static final int rootLayout = 2131230969;

  public static final int saveBtn = 2131230970;

  public static final int save_image_matrix = 2131230971;

  public static final int save_non_transition_alpha = 2131230972;

  public static final int save_scale_type = 2131230973;

  public static final int screen = 2131230974;

  public static final int scroll = 2131230975;

  public static final int scrollIndicatorDown = 2131230976;

  public static final int scrollIndicatorUp = 2131230977;

  public static final int scrollView = 2131230978;

  public static final int scrollable = 2131230979;

  public static final int search_badge = 2131230980;

  public static final int search_bar = 2131230981;

  public static final int search_button = 2131230982;

  public static final int search_close_btn = 2131230983;

  public static final int search_edit_frame = 2131230984;

  public static final int search_go_btn = 2131230985;

  public static final int search_mag_icon = 2131230986;

  public static final int search_plate = 2131230987;

  public static final int search_src_text = 2131230988;

  public static final int search_voice_btn = 2131230989;

  public static final int select_dialog_listview = 2131230990;

  public static final int selected = 2131230991;

  /**
   * sendBtn and setting take 2131230992 and 2131230993 from the static block, between selected
   * (2131230991) and shortcut (2131230994).
   */
  public static final int sendBtn;

  public static final int setting;

  public static final int shortcut = 2131230994;

  public static final int showCustom = 2131230995;

  public static final int showHome = 2131230996;

  public static final int showTitle = 2131230997;

  /**
   * Given 2131230998 in the static block, just after showTitle (2131230997) and before skip_view
   * (2131230999).
   */
  public static final int sizeLayout;

  public static final int skip_view = 2131230999;

  public static final int smallLabel = 2131231000;

  public static final int snackbar_action = 2131231001;

  public static final int snackbar_text = 2131231002;

  public static final int snap = 2131231003;

  public static final int snapMargins = 2131231004;

  /**
   * songArtistView and songNameView are assigned 2131231005 and 2131231006, following snapMargins
   * (2131231004) and preceding spacer (2131231007). The static block lists them in the same order
   * as they are declared here.
   */
  public static final int songArtistView;

  public static final int songNameView;

  public static final int spacer = 2131231007;

  public static final int speedOne = 2131231008;

  public static final int speedTwo = 2131231009;

  public static final int spherical_view = 2131231010;

  public static final int splash_container = 2131231011;

  public static final int splash_container_gdt = 2131231012;

  public static final int splash_holder = 2131231013;

  public static final int split_action_bar = 2131231014;

  public static final int spread = 2131231015;

  public static final int spread_inside = 2131231016;

  public static final int src_atop = 2131231017;

  public static final int src_in = 2131231018;

  public static final int src_over = 2131231019;

  public static final int standard = 2131231020;

  public static final int start = 2131231021;

  public static final int status_bar_latest_event_content = 2131231022;

  public static final int stretch = 2131231023;

  public static final int subTitleView = 2131231024;

  public static final int submenuarrow = 2131231025;

  public static final int submit_area = 2131231026;

  public static final int surface_view = 2131231027;

  public static final int tabMode = 2131231028;

  public static final int tagView = 2131231029;

  public static final int tag_transition_group = 2131231030;

  public static final int tag_unhandled_key_event_manager = 2131231031;

  public static final int tag_unhandled_key_listeners = 2131231032;

  public static final int text = 2131231033;

  public static final int text2 = 2131231034;

  public static final int textSpacerNoButtons = 2131231035;

  public static final int textSpacerNoTitle = 2131231036;

  public static final int textStart = 2131231037;

  public static final int text_input_password_toggle = 2131231038;

  public static final int textinput_counter = 2131231039;

  public static final int textinput_error = 2131231040;

  public static final int textinput_helper_text = 2131231041;

  public static final int texture_view = 2131231042;

  public static final int time = 2131231043;

  public static final int title = 2131231044;

  public static final int titleDividerNoCustom = 2131231045;

  /**
   * Receives 2131231046 in the static block, between titleDividerNoCustom (2131231045) and
   * title_template (2131231047).
   */
  public static final int titleView;

  public static final int title_template = 2131231047;

  public static final int toastBackgroundView = 2131231048;

  public static final int top = 2131231049;

  /**
   * topImgView and topLayout are set to 2131231050 and 2131231051. topLayout and top_layout
   * further down are separate fields with different values: top_layout is 2131231055, four higher.
   */
  public static final int topImgView;

  public static final int topLayout;

  public static final int topPanel = 2131231052;

  public static final int topTextView = 2131231053;

  public static final int topView = 2131231054;

  public static final int top_layout = 2131231055;

  public static final int touch_outside = 2131231056;

  public static final int transition_current_scene = 2131231057;

  public static final int transition_layout_save = 2131231058;

  public static final int transition_position = 2131231059;

  public static final int transition_scene_layoutid_cache = 2131231060;

  public static final int transition_transform = 2131231061;

  public static final int tt_ad_logo = 2131231062;

  public static final int tt_battery_time_layout = 2131231063;

  public static final int tt_browser_download_btn = 2131231064;

  public static final int tt_browser_download_btn_stub = 2131231065;

  public static final int tt_browser_progress = 2131231066;

  public static final int tt_browser_titlebar_dark_view_stub = 2131231067;

  public static final int tt_browser_titlebar_view_stub = 2131231068;

  public static final int tt_browser_webview = 2131231069;

  public static final int tt_browser_webview_loading = 2131231070;

  public static final int tt_click_lower_non_content_layout = 2131231071;

  public static final int tt_click_upper_non_content_layout = 2131231072;

  public static final int tt_column_line = 2131231073;

  public static final int tt_comment_backup = 2131231074;

  public static final int tt_comment_vertical = 2131231075;

  public static final int tt_dislike_header_back = 2131231076;

  public static final int tt_dislike_header_tv = 2131231077;

  public static final int tt_dislike_title_content = 2131231078;

  public static final int tt_filer_words_lv = 2131231079;

  public static final int tt_filer_words_lv_second = 2131231080;

  public static final int tt_image = 2131231081;

  public static final int tt_insert_ad_img = 2131231082;

  public static final int tt_insert_ad_logo = 2131231083;

  public static final int tt_insert_ad_text = 2131231084;

  public static final int tt_insert_dislike_icon_img = 2131231085;

  public static final int tt_insert_express_ad_fl = 2131231086;

  public static final int tt_insert_express_dislike_icon_img = 2131231087;

  public static final int tt_install_btn_no = 2131231088;

  public static final int tt_install_btn_yes = 2131231089;

  public static final int tt_install_content = 2131231090;

  public static final int tt_install_title = 2131231091;

  public static final int tt_item_arrow = 2131231092;

  public static final int tt_item_tv = 2131231093;

  public static final int tt_message = 2131231094;

  public static final int tt_native_video_container = 2131231095;

  public static final int tt_native_video_frame = 2131231096;

  public static final int tt_native_video_img_cover = 2131231097;

  public static final int tt_native_video_img_cover_viewStub = 2131231098;

  public static final int tt_native_video_img_id = 2131231099;

  public static final int tt_native_video_layout = 2131231100;

  public static final int tt_native_video_play = 2131231101;

  public static final int tt_native_video_titlebar = 2131231102;

  public static final int tt_negtive = 2131231103;

  public static final int tt_playable_ad_close = 2131231104;

  public static final int tt_playable_ad_close_layout = 2131231105;

  public static final int tt_positive = 2131231106;

  public static final int tt_rb_score = 2131231107;

  public static final int tt_rb_score_backup = 2131231108;

  public static final int tt_reward_ad_appname = 2131231109;

  public static final int tt_reward_ad_appname_backup = 2131231110;

  public static final int tt_reward_ad_countdown = 2131231111;

  public static final int tt_reward_ad_download = 2131231112;

  public static final int tt_reward_ad_download_backup = 2131231113;

  public static final int tt_reward_ad_download_layout = 2131231114;

  public static final int tt_reward_ad_icon = 2131231115;

  public static final int tt_reward_ad_icon_backup = 2131231116;

  public static final int tt_reward_browser_webview = 2131231117;

  public static final int tt_reward_full_endcard_backup = 2131231118;

  public static final int tt_reward_root = 2131231119;

  public static final int tt_rl_download = 2131231120;

  public static final int tt_root_view = 2131231121;

  public static final int tt_splash_ad_gif = 2131231122;

  public static final int tt_splash_skip_btn = 2131231123;

  public static final int tt_splash_video_ad_mute = 2131231124;

  public static final int tt_splash_video_container = 2131231125;

  public static final int tt_title = 2131231126;

  public static final int tt_titlebar_back = 2131231127;

  public static final int tt_titlebar_close = 2131231128;

  public static final int tt_titlebar_title = 2131231129;

  public static final int tt_video_ad_bottom_layout = 2131231130;

  public static final int tt_video_ad_button = 2131231131;

  public static final int tt_video_ad_button_draw = 2131231132;

  public static final int tt_video_ad_close = 2131231133;

  public static final int tt_video_ad_close_layout = 2131231134;

  public static final int tt_video_ad_cover = 2131231135;

  public static final int tt_video_ad_cover_center_layout = 2131231136;

  public static final int tt_video_ad_cover_center_layout_draw = 2131231137;

  public static final int tt_video_ad_covers = 2131231138;

  public static final int tt_video_ad_finish_cover_image = 2131231139;

  public static final int tt_video_ad_full_screen = 2131231140;

  public static final int tt_video_ad_logo_image = 2131231141;

  public static final int tt_video_ad_mute = 2131231142;

  public static final int tt_video_ad_mute_layout = 2131231143;

  public static final int tt_video_ad_name = 2131231144;

  public static final int tt_video_ad_replay = 2131231145;

  public static final int tt_video_back = 2131231146;

  public static final int tt_video_btn_ad_image_tv = 2131231147;

  public static final int tt_video_close = 2131231148;

  public static final int tt_video_current_time = 2131231149;

  public static final int tt_video_draw_layout_viewStub = 2131231150;

  public static final int tt_video_fullscreen_back = 2131231151;

  public static final int tt_video_loading_cover_image = 2131231152;

  public static final int tt_video_loading_progress = 2131231153;

  public static final int tt_video_loading_retry = 2131231154;

  public static final int tt_video_loading_retry_layout = 2131231155;

  public static final int tt_video_play = 2131231156;

  public static final int tt_video_progress = 2131231157;

  public static final int tt_video_retry = 2131231158;

  public static final int tt_video_retry_des = 2131231159;

  public static final int tt_video_reward_bar = 2131231160;

  public static final int tt_video_reward_container = 2131231161;

  public static final int tt_video_seekbar = 2131231162;

  public static final int tt_video_skip_ad_btn = 2131231163;

  public static final int tt_video_time_left_time = 2131231164;

  public static final int tt_video_time_play = 2131231165;

  public static final int tt_video_title = 2131231166;

  public static final int tt_video_top_layout = 2131231167;

  public static final int tt_video_top_title = 2131231168;

  public static final int tt_video_traffic_continue_play_btn = 2131231169;

  public static final int tt_video_traffic_continue_play_tv = 2131231170;

  public static final int tt_video_traffic_tip_layout = 2131231171;

  public static final int tt_video_traffic_tip_layout_viewStub = 2131231172;

  public static final int tt_video_traffic_tip_tv = 2131231173;

  public static final int tvShow = 2131231174;

  public static final int tvShowToast = 2131231175;

  public static final int tv_add_like = 2131231176;

  public static final int tv_add_unlike = 2131231177;

  public static final int tv_prompt = 2131231178;

  public static final int tv_show = 2131231179;

  public static final int txt_notifyArtistName = 2131231180;

  public static final int txt_notifySongName = 2131231181;

  public static final int uniform = 2131231182;

  public static final int unlabeled = 2131231183;

  public static final int up = 2131231184;

  /**
   * Given 2131231185 by the static block, between up (2131231184) and useLogo (2131231186).
   */
  public static final int updateLayout;

  public static final int useLogo = 2131231186;

  public static final int verticalView = 2131231187;

  public static final int view_offset_helper = 2131231188;

  public static final int visible = 2131231189;

  public static final int when_playing = 2131231190;

  public static final int withText = 2131231191;

  public static final int wrap = 2131231192;

  public static final int wrap_content = 2131231193;

  public static final int wv_wrong = 2131231194;

  /**
   * yhLayout (2131231195) and ysLayout (2131231198) are the last two blank finals. you1 and you2
   * hold 2131231196 and 2131231197 between them through their own initializers.
   */
  public static final int yhLayout;

  public static final int you1 = 2131231196;

  public static final int you2 = 2131231197;

  public static final int ysLayout;

  /**
   * zoom is the last field and holds the largest value, 2131231199. From ALT at 2131230720 that is
   * 480 consecutive integers, matching the 480 fields, so no number is repeated or skipped. Adding
   * a name mid-list with the next free number would collide with a value already in use.
   */
  public static final int zoom = 2131231199;

  static {
    // The static block assigns all 25 blank finals exactly once, in declaration order. The JVM
    // runs it a single time during class initialization, before any outside read of a static field
    // of this class completes. Java rejects the class if any of the 25 is left out or assigned
    // twice.
    backBtn = 2131230769;
    container = 2131230794;
    countView = 2131230799;
    currTime = 2131230800;
    descriptionView = 2131230805;
    // editLayout and editView get consecutive numbers, and emptyIcon two lines down skips one.
    // That skipped number, 2131230821, is already taken by edit_query's initializer.
    editLayout = 2131230819;
    editView = 2131230820;
    emptyIcon = 2131230822;
    navpicView = 2131230936;
    nextBtn = 2131230938;
    // These three assignments are the only consecutive trio in the block: 2131230953, 2131230954
    // and 2131230955.
    playModeBtn = 2131230953;
    playOrPauseBtn = 2131230954;
    profileBgView = 2131230955;
    recyclerView = 2131230965;
    sendBtn = 2131230992;
    setting = 2131230993;
    sizeLayout = 2131230998;
    songArtistView = 2131231005;
    songNameView = 2131231006;
    titleView = 2131231046;
    // topImgView and topLayout, the next line, take adjacent values 2131231050 and 2131231051,
    // matching their adjacent declarations.
    topImgView = 2131231050;
    topLayout = 2131231051;
    updateLayout = 2131231185;
    yhLayout = 2131231195;
    // Last assignment. ysLayout at 2131231198 sits between you2 (2131231197) and zoom
    // (2131231199), closing the final gap the blank finals leave in the sequence.
    ysLayout = 2131231198;
  }
}
