/*
 * Groups int compile-time constants under names used elsewhere as identifiers; the class has only
 * public static final fields and no behavior. Each initializer is a constant expression, so the
 * Java compiler copies the value into every referencing class, and a changed value reaches those
 * classes only after they are recompiled. Being constant, each field can also be a case label in a
 * switch, where two equal values would fail to compile. No two fields here share a value, and
 * every value lies between 2131361793 and 2131362655.
 */
package app.resource;

public final class ViewIds {
    /**
     * The lowest value in the class; from here down to zero_corner_chip, values rise strictly as
     * the names run in sorted order, with upper-case names before lower-case ones.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    public static final int NO_DEBUG = 2131361798;

    public static final int SHOW_ALL = 2131361800;

    public static final int SHOW_PATH = 2131361801;

    public static final int SHOW_PROGRESS = 2131361802;

    public static final int TOP_END = 2131361804;

    public static final int TOP_START = 2131361805;

    public static final int accelerate = 2131361806;

    public static final int accessibility_action_clickable_span = 2131361807;

    /**
     * The suffix is not an offset from this field: names sort as text, so _10 comes right after _1
     * and gets 2131361810, while _2 follows _19 and gets 2131361820.
     */
    public static final int accessibility_custom_action_0 = 2131361808;

    public static final int accessibility_custom_action_1 = 2131361809;

    public static final int accessibility_custom_action_10 = 2131361810;

    public static final int accessibility_custom_action_11 = 2131361811;

    public static final int accessibility_custom_action_12 = 2131361812;

    public static final int accessibility_custom_action_13 = 2131361813;

    public static final int accessibility_custom_action_14 = 2131361814;

    public static final int accessibility_custom_action_15 = 2131361815;

    public static final int accessibility_custom_action_16 = 2131361816;

    public static final int accessibility_custom_action_17 = 2131361817;

    public static final int accessibility_custom_action_18 = 2131361818;

    public static final int accessibility_custom_action_19 = 2131361819;

    public static final int accessibility_custom_action_2 = 2131361820;

    public static final int accessibility_custom_action_20 = 2131361821;

    public static final int accessibility_custom_action_21 = 2131361822;

    public static final int accessibility_custom_action_22 = 2131361823;

    public static final int accessibility_custom_action_23 = 2131361824;

    public static final int accessibility_custom_action_24 = 2131361825;

    public static final int accessibility_custom_action_25 = 2131361826;

    public static final int accessibility_custom_action_26 = 2131361827;

    public static final int accessibility_custom_action_27 = 2131361828;

    public static final int accessibility_custom_action_28 = 2131361829;

    public static final int accessibility_custom_action_29 = 2131361830;

    public static final int accessibility_custom_action_3 = 2131361831;

    public static final int accessibility_custom_action_30 = 2131361832;

    public static final int accessibility_custom_action_31 = 2131361833;

    public static final int accessibility_custom_action_4 = 2131361834;

    public static final int accessibility_custom_action_5 = 2131361835;

    public static final int accessibility_custom_action_6 = 2131361836;

    public static final int accessibility_custom_action_7 = 2131361837;

    public static final int accessibility_custom_action_8 = 2131361838;

    public static final int accessibility_custom_action_9 = 2131361839;

    /**
     * Values in this block skip numbers now and then, for example 2131361849 to 2131361853 after
     * action_divider; fields listed further down take some of the skipped numbers.
     */
    public static final int action_bar = 2131361840;

    public static final int action_bar_activity_content = 2131361841;

    public static final int action_bar_container = 2131361842;

    public static final int action_bar_root = 2131361843;

    public static final int action_bar_spinner = 2131361844;

    public static final int action_bar_subtitle = 2131361845;

    public static final int action_bar_title = 2131361846;

    public static final int action_container = 2131361847;

    public static final int action_context_bar = 2131361848;

    public static final int action_divider = 2131361849;

    public static final int action_image = 2131361853;

    public static final int action_menu_divider = 2131361854;

    public static final int action_menu_presenter = 2131361855;

    public static final int action_mode_bar = 2131361856;

    public static final int action_mode_bar_stub = 2131361857;

    public static final int action_mode_close_button = 2131361858;

    public static final int action_text = 2131361859;

    public static final int actions = 2131361860;

    public static final int activity_chooser_view_content = 2131361861;

    public static final int add = 2131361862;

    public static final int adjust_height = 2131361867;

    public static final int adjust_width = 2131361868;

    public static final int alertTitle = 2131361869;

    public static final int aligned = 2131361870;

    public static final int animateToEnd = 2131361874;

    public static final int animateToStart = 2131361875;

    public static final int asConfigured = 2131361880;

    public static final int async = 2131361881;

    public static final int auto = 2131361882;

    public static final int autoComplete = 2131361883;

    public static final int autoCompleteToEnd = 2131361884;

    public static final int autoCompleteToStart = 2131361885;

    public static final int baseline = 2131361888;

    public static final int blocking = 2131361890;

    public static final int bottom = 2131361893;

    public static final int bounce = 2131361894;

    public static final int browser_actions_header_text = 2131361895;

    public static final int browser_actions_menu_item_icon = 2131361896;

    public static final int browser_actions_menu_item_text = 2131361897;

    public static final int browser_actions_menu_items = 2131361898;

    public static final int browser_actions_menu_view = 2131361899;

    public static final int btn_decrease = 2131361904;

    public static final int btn_increase = 2131361909;

    public static final int buttonPanel = 2131361928;

    public static final int cancel_button = 2131361929;

    public static final int center = 2131361932;

    public static final int chain = 2131361935;

    public static final int checkbox = 2131361937;

    public static final int checked = 2131361938;

    public static final int chip = 2131361939;

    public static final int chip1 = 2131361940;

    public static final int chip2 = 2131361941;

    public static final int chip3 = 2131361942;

    public static final int chip_group = 2131361947;

    public static final int chronometer = 2131361967;

    public static final int clear_text = 2131361968;

    public static final int confirm_button = 2131361972;

    public static final int container = 2131361973;

    public static final int content = 2131361974;

    public static final int contentPanel = 2131361975;

    public static final int coordinator = 2131361976;

    public static final int cos = 2131361977;

    public static final int custom = 2131361980;

    public static final int customPanel = 2131361981;

    public static final int cut = 2131361982;

    public static final int dark = 2131361983;

    public static final int date_picker_actions = 2131361984;

    public static final int decelerate = 2131361985;

    public static final int decelerateAndComplete = 2131361986;

    public static final int decor_content_parent = 2131361987;

    public static final int default_activity_button = 2131361988;

    public static final int deltaRelative = 2131361989;

    public static final int design_bottom_sheet = 2131361990;

    public static final int design_menu_item_action_area = 2131361991;

    public static final int design_menu_item_action_area_stub = 2131361992;

    public static final int design_menu_item_text = 2131361993;

    public static final int design_navigation_view = 2131361994;

    public static final int dialog_button = 2131361995;

    public static final int dialog_filter_address = 2131361997;

    public static final int dragDown = 2131362007;

    public static final int dragEnd = 2131362008;

    public static final int dragLeft = 2131362009;

    public static final int dragRight = 2131362010;

    public static final int dragStart = 2131362011;

    public static final int dragUp = 2131362012;

    public static final int dropdown_menu = 2131362014;

    public static final int easeIn = 2131362015;

    public static final int easeInOut = 2131362016;

    public static final int easeOut = 2131362017;

    public static final int edit_query = 2131362018;

    public static final int end = 2131362019;

    public static final int et_search_box = 2131362022;

    public static final int expand_activities_button = 2131362024;

    public static final int expanded_menu = 2131362025;

    public static final int fade = 2131362029;

    public static final int fill = 2131362030;

    public static final int filled = 2131362033;

    public static final int fixed = 2131362035;

    public static final int flip = 2131362036;

    public static final int floating = 2131362037;

    public static final int forever = 2131362038;

    public static final int fragment_address = 2131362040;

    public static final int fragment_address_list = 2131362041;

    public static final int fragment_addresses_db_loader = 2131362042;

    public static final int fragment_bookmarked_addresses = 2131362049;

    public static final int fragment_container_view_tag = 2131362057;

    public static final int fragment_map = 2131362070;

    public static final int ghost_view = 2131362097;

    public static final int ghost_view_holder = 2131362098;

    public static final int gone = 2131362099;

    public static final int group_divider = 2131362102;

    public static final int home = 2131362111;

    public static final int honorRequest = 2131362137;

    public static final int hybrid = 2131362138;

    public static final int icon = 2131362139;

    public static final int icon_frame = 2131362140;

    public static final int icon_group = 2131362141;

    public static final int icon_only = 2131362142;

    public static final int ignore = 2131362144;

    public static final int ignoreRequest = 2131362145;

    public static final int image = 2131362146;

    public static final int img_address_icon = 2131362157;

    public static final int img_phone_icon = 2131362165;

    public static final int img_voice_search_button = 2131362170;

    public static final int info = 2131362171;

    public static final int invisible = 2131362229;

    public static final int italic = 2131362230;

    public static final int item_touch_helper_previous_elevation = 2131362231;

    public static final int jumpToEnd = 2131362232;

    public static final int jumpToStart = 2131362233;

    public static final int labeled = 2131362234;

    public static final int largeLabel = 2131362235;

    public static final int layout = 2131362236;

    public static final int left = 2131362255;

    public static final int light = 2131362256;

    public static final int line1 = 2131362257;

    public static final int line3 = 2131362258;

    public static final int linear = 2131362259;

    public static final int listMode = 2131362263;

    public static final int list_item = 2131362264;

    public static final int masked = 2131362271;

    public static final int message = 2131362283;

    public static final int middle = 2131362284;

    public static final int mini = 2131362285;

    public static final int month_grid = 2131362286;

    public static final int month_navigation_bar = 2131362287;

    public static final int month_navigation_fragment_toggle = 2131362288;

    public static final int month_navigation_next = 2131362289;

    public static final int month_navigation_previous = 2131362290;

    public static final int month_title = 2131362291;

    public static final int motion_base = 2131362292;

    public static final int mtrl_calendar_day_selector_frame = 2131362293;

    public static final int mtrl_calendar_days_of_week = 2131362294;

    public static final int mtrl_calendar_frame = 2131362295;

    public static final int mtrl_calendar_main_pane = 2131362296;

    public static final int mtrl_calendar_months = 2131362297;

    public static final int mtrl_calendar_selection_frame = 2131362298;

    public static final int mtrl_calendar_text_input_frame = 2131362299;

    public static final int mtrl_calendar_year_selector_frame = 2131362300;

    public static final int mtrl_card_checked_layer_id = 2131362301;

    public static final int mtrl_child_content_container = 2131362302;

    public static final int mtrl_internal_children_alpha_tag = 2131362303;

    public static final int mtrl_motion_snapshot_view = 2131362304;

    public static final int mtrl_picker_fullscreen = 2131362305;

    public static final int mtrl_picker_header = 2131362306;

    public static final int mtrl_picker_header_selection_text = 2131362307;

    public static final int mtrl_picker_header_title_and_selection = 2131362308;

    public static final int mtrl_picker_header_toggle = 2131362309;

    public static final int mtrl_picker_text_input_date = 2131362310;

    public static final int mtrl_picker_text_input_range_end = 2131362311;

    public static final int mtrl_picker_text_input_range_start = 2131362312;

    public static final int mtrl_picker_title_text = 2131362313;

    public static final int multiply = 2131362314;

    public static final int nav_controller_view_tag = 2131362321;

    public static final int nav_host_fragment_container = 2131362322;

    public static final int navigation_header_container = 2131362329;

    public static final int none = 2131362334;

    public static final int normal = 2131362335;

    public static final int notification_background = 2131362336;

    public static final int notification_main_column = 2131362337;

    public static final int notification_main_column_container = 2131362338;

    public static final int off = 2131362369;

    public static final int on = 2131362370;

    public static final int outline = 2131362372;

    public static final int packed = 2131362373;

    public static final int parallax = 2131362376;

    public static final int parent = 2131362377;

    public static final int parentPanel = 2131362378;

    public static final int parentRelative = 2131362379;

    public static final int parent_matrix = 2131362380;

    public static final int password_toggle = 2131362381;

    public static final int path = 2131362382;

    public static final int pathRelative = 2131362383;

    public static final int percent = 2131362385;

    public static final int pin = 2131362387;

    public static final int position = 2131362388;

    public static final int postLayout = 2131362389;

    public static final int progress_circular = 2131362390;

    public static final int progress_horizontal = 2131362391;

    public static final int radio = 2131362393;

    public static final int rectangles = 2131362422;

    public static final int reverseSawtooth = 2131362428;

    public static final int right = 2131362438;

    public static final int right_icon = 2131362439;

    public static final int right_side = 2131362440;

    public static final int rounded = 2131362441;

    public static final int row_index_key = 2131362442;

    public static final int satellite = 2131362448;

    public static final int save_non_transition_alpha = 2131362449;

    public static final int save_overlay_view = 2131362450;

    public static final int sawtooth = 2131362451;

    public static final int scale = 2131362452;

    public static final int screen = 2131362453;

    public static final int scrollIndicatorDown = 2131362455;

    public static final int scrollIndicatorUp = 2131362456;

    public static final int scrollView = 2131362457;

    public static final int scrollable = 2131362458;

    public static final int search_badge = 2131362459;

    public static final int search_bar = 2131362460;

    public static final int search_button = 2131362462;

    public static final int search_close_btn = 2131362463;

    public static final int search_edit_frame = 2131362464;

    public static final int search_go_btn = 2131362465;

    public static final int search_mag_icon = 2131362466;

    public static final int search_plate = 2131362467;

    public static final int search_src_text = 2131362468;

    public static final int search_voice_btn = 2131362469;

    public static final int seekbar = 2131362470;

    public static final int seekbar_value = 2131362471;

    public static final int select_dialog_listview = 2131362472;

    public static final int selected = 2131362473;

    public static final int shortcut = 2131362481;

    public static final int sin = 2131362488;

    public static final int slide = 2131362490;

    public static final int smallLabel = 2131362491;

    public static final int snackbar_action = 2131362492;

    public static final int snackbar_text = 2131362493;

    public static final int spacer = 2131362502;

    public static final int spinner = 2131362503;

    public static final int spline = 2131362504;

    public static final int split_action_bar = 2131362505;

    public static final int spread = 2131362506;

    public static final int spread_inside = 2131362507;

    public static final int square = 2131362509;

    public static final int src_atop = 2131362510;

    public static final int src_in = 2131362511;

    public static final int src_over = 2131362512;

    public static final int standard = 2131362513;

    public static final int start = 2131362514;

    public static final int startHorizontal = 2131362515;

    public static final int startVertical = 2131362516;

    public static final int staticLayout = 2131362517;

    public static final int staticPostLayout = 2131362518;

    public static final int stop = 2131362519;

    public static final int stretch = 2131362520;

    public static final int submenuarrow = 2131362521;

    public static final int submit_area = 2131362522;

    public static final int switchWidget = 2131362524;

    public static final int tabMode = 2131362525;

    public static final int tag_accessibility_actions = 2131362527;

    public static final int tag_accessibility_clickable_spans = 2131362528;

    public static final int tag_accessibility_heading = 2131362529;

    public static final int tag_accessibility_pane_title = 2131362530;

    public static final int tag_screen_reader_focusable = 2131362531;

    public static final int tag_transition_group = 2131362532;

    public static final int tag_unhandled_key_event_manager = 2131362533;

    public static final int tag_unhandled_key_listeners = 2131362534;

    public static final int terrain = 2131362535;

    public static final int test_checkbox_android_button_tint = 2131362536;

    public static final int test_checkbox_app_button_tint = 2131362537;

    public static final int test_radiobutton_android_button_tint = 2131362538;

    public static final int test_radiobutton_app_button_tint = 2131362539;

    public static final int text = 2131362540;

    public static final int text2 = 2131362541;

    public static final int textSpacerNoButtons = 2131362543;

    public static final int textSpacerNoTitle = 2131362544;

    public static final int text_input_end_icon = 2131362556;

    public static final int text_input_start_icon = 2131362557;

    public static final int textinput_counter = 2131362558;

    public static final int textinput_error = 2131362559;

    public static final int textinput_helper_text = 2131362560;

    public static final int textinput_placeholder = 2131362561;

    public static final int textinput_prefix_text = 2131362562;

    public static final int textinput_suffix_text = 2131362563;

    public static final int time = 2131362570;

    public static final int title = 2131362571;

    public static final int titleDividerNoCustom = 2131362572;

    public static final int title_template = 2131362573;

    public static final int top = 2131362582;

    public static final int topPanel = 2131362583;

    public static final int touch_outside = 2131362584;

    public static final int transition_current_scene = 2131362587;

    public static final int transition_layout_save = 2131362588;

    public static final int transition_position = 2131362589;

    public static final int transition_scene_layoutid_cache = 2131362590;

    public static final int transition_transform = 2131362591;

    public static final int triangle = 2131362592;

    public static final int tv_value = 2131362627;

    public static final int unchecked = 2131362640;

    public static final int uniform = 2131362641;

    public static final int unlabeled = 2131362642;

    public static final int up = 2131362643;

    public static final int view_offset_helper = 2131362645;

    public static final int visible = 2131362647;

    public static final int visible_removing_fragment_view_tag = 2131362648;

    public static final int wide = 2131362649;

    public static final int withinBounds = 2131362651;

    public static final int wrap = 2131362653;

    public static final int wrap_content = 2131362654;

    /**
     * The highest value in the class, closing the ascending run that began with BOTTOM_END.
     */
    public static final int zero_corner_chip = 2131362655;

    /**
     * From here to the end the values are out of order; each one fills a gap left in the ascending
     * run above, so none equals an earlier value. For example, 2131361863 falls between add at
     * 2131361862 and adjust_height at 2131361867.
     */
    public static final int address_list_to_address = 2131361863;

    public static final int address_list_to_map = 2131361864;

    public static final int fab_show_on_map = 2131362028;

    public static final int fab_routing = 2131362027;

    public static final int bookmarked_addresses_to_address = 2131361891;

    public static final int show_filter_address = 2131362487;

    public static final int addresses_db_loader_to_bookmarked_addresses = 2131361866;

    public static final int img_close_button = 2131362160;

    public static final int tv_title = 2131362626;

    public static final int tv_address = 2131362593;

    public static final int btn_share = 2131361918;

    public static final int btn_bookmark = 2131361901;

    public static final int addresses_db_loader_to_addresses = 2131361865;

    public static final int app_bar_filter = 2131361878;

    public static final int btn_show_on_map = 2131361920;

    public static final int chip_add_filter = 2131361946;

    public static final int chip_group_category = 2131361949;

    public static final int chip_group_filters = 2131361950;

    public static final int map = 2131362270;

    public static final int nav_addresses = 2131362316;

    public static final int recycler_view = 2131362423;

    /**
     * Fills the single-number gap between search_bar at 2131362460 and search_button at
     * 2131362462.
     */
    public static final int search_box = 2131362461;

    public static final int tv_category = 2131362599;

    public static final int tv_content = 2131362604;

    public static final int tv_name = 2131362615;

    /**
     * This value and tv_name, one below it, both sit in the gap between triangle at 2131362592 and
     * tv_value at 2131362627, along with tv_address, tv_category, tv_content and tv_title.
     */
    public static final int tv_phone = 2131362616;
    
}
