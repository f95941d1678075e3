/*
 * Maps names to int ids through public static final fields only, with no methods and no mutable
 * state. A field with an initializer is a constant variable, so javac copies its number into every
 * class that reads it. The 19 blank finals get their numbers from the static block at the end, and
 * readers load them at run time. All values share the upper half 0x7f0a. Blank-final values fill
 * slots in the same numeric sequence as the declared constants, so both kinds of field must be
 * edited together to keep numbers from clashing.
 */
package app.paging2;

/**
 * Generated view and attribute id constants. Most ids are compile-time
 * constants; the ones the app refers to are set in the static initializer.
 */
public final class ViewIds {
    /**
     * The lowest value in the class is BOTTOM_END at 0x7f0a0001. The values are not contiguous:
     * BOTTOM_START is 0x7f0a0002 and the next field, NO_DEBUG, is 0x7f0a0006. A loop over a
     * numeric range cannot expect every number in it to match a field here.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int NO_DEBUG = 0x7f0a0006;
    public static final int SHOW_ALL = 0x7f0a0008;
    public static final int SHOW_PATH = 0x7f0a0009;
    public static final int SHOW_PROGRESS = 0x7f0a000a;
    public static final int TOP_END = 0x7f0a000c;
    public static final int TOP_START = 0x7f0a000d;
    /**
     * Fields are declared in name order, and from here to zero_corner_chip the values rise with
     * that order, with one exception at square. Adding a field in the middle therefore needs an
     * unused number between its neighbours, such as 0x7f0a0003 to 0x7f0a0005.
     */
    public static final int accelerate = 0x7f0a000e;
    public static final int accessibility_action_clickable_span = 0x7f0a000f;
    /**
     * The accessibility_custom_action fields are ordered as strings, not as numbers, so _10
     * (0x7f0a0012) comes right after _1 (0x7f0a0011), and _2 only gets 0x7f0a001c. The id for
     * index N cannot be computed as accessibility_custom_action_0 + N. For example, 0x7f0a0010 + 2
     * gives 0x7f0a0012, which is the value of _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0010;
    public static final int accessibility_custom_action_1 = 0x7f0a0011;
    public static final int accessibility_custom_action_10 = 0x7f0a0012;
    public static final int accessibility_custom_action_11 = 0x7f0a0013;
    public static final int accessibility_custom_action_12 = 0x7f0a0014;
    public static final int accessibility_custom_action_13 = 0x7f0a0015;
    public static final int accessibility_custom_action_14 = 0x7f0a0016;
    public static final int accessibility_custom_action_15 = 0x7f0a0017;
    public static final int accessibility_custom_action_16 = 0x7f0a0018;
    public static final int accessibility_custom_action_17 = 0x7f0a0019;
    public static final int accessibility_custom_action_18 = 0x7f0a001a;
    public static final int accessibility_custom_action_19 = 0x7f0a001b;
    public static final int accessibility_custom_action_2 = 0x7f0a001c;
    public static final int accessibility_custom_action_20 = 0x7f0a001d;
    public static final int accessibility_custom_action_21 = 0x7f0a001e;
    public static final int accessibility_custom_action_22 = 0x7f0a001f;
    public static final int accessibility_custom_action_23 = 0x7f0a0020;
    public static final int accessibility_custom_action_24 = 0x7f0a0021;
    public static final int accessibility_custom_action_25 = 0x7f0a0022;
    public static final int accessibility_custom_action_26 = 0x7f0a0023;
    public static final int accessibility_custom_action_27 = 0x7f0a0024;
    public static final int accessibility_custom_action_28 = 0x7f0a0025;
    public static final int accessibility_custom_action_29 = 0x7f0a0026;
    public static final int accessibility_custom_action_3 = 0x7f0a0027;
    public static final int accessibility_custom_action_30 = 0x7f0a0028;
    public static final int accessibility_custom_action_31 = 0x7f0a0029;
    public static final int accessibility_custom_action_4 = 0x7f0a002a;
    public static final int accessibility_custom_action_5 = 0x7f0a002b;
    public static final int accessibility_custom_action_6 = 0x7f0a002c;
    public static final int accessibility_custom_action_7 = 0x7f0a002d;
    public static final int accessibility_custom_action_8 = 0x7f0a002e;
    public static final int accessibility_custom_action_9 = 0x7f0a002f;
    public static final int action_bar = 0x7f0a0030;
    public static final int action_bar_activity_content = 0x7f0a0031;
    public static final int action_bar_container = 0x7f0a0032;
    public static final int action_bar_root = 0x7f0a0033;
    public static final int action_bar_spinner = 0x7f0a0034;
    public static final int action_bar_subtitle = 0x7f0a0035;
    public static final int action_bar_title = 0x7f0a0036;
    public static final int action_container = 0x7f0a0037;
    public static final int action_context_bar = 0x7f0a0038;
    public static final int action_divider = 0x7f0a0039;
    public static final int action_image = 0x7f0a003d;
    public static final int action_menu_divider = 0x7f0a003e;
    public static final int action_menu_presenter = 0x7f0a003f;
    public static final int action_mode_bar = 0x7f0a0040;
    public static final int action_mode_bar_stub = 0x7f0a0041;
    public static final int action_mode_close_button = 0x7f0a0042;
    public static final int action_text = 0x7f0a0043;
    public static final int actions = 0x7f0a0044;
    public static final int activity_chooser_view_content = 0x7f0a0045;
    public static final int add = 0x7f0a0046;
    public static final int adjust_height = 0x7f0a004b;
    public static final int adjust_width = 0x7f0a004c;
    public static final int alertTitle = 0x7f0a004d;
    public static final int aligned = 0x7f0a004e;
    public static final int animateToEnd = 0x7f0a0052;
    public static final int animateToStart = 0x7f0a0053;
    public static final int asConfigured = 0x7f0a0058;
    public static final int async = 0x7f0a0059;
    public static final int auto = 0x7f0a005a;
    public static final int autoComplete = 0x7f0a005b;
    public static final int autoCompleteToEnd = 0x7f0a005c;
    public static final int autoCompleteToStart = 0x7f0a005d;
    public static final int baseline = 0x7f0a0060;
    public static final int blocking = 0x7f0a0062;
    public static final int bottom = 0x7f0a0065;
    public static final int bounce = 0x7f0a0066;
    public static final int browser_actions_header_text = 0x7f0a0067;
    public static final int browser_actions_menu_item_icon = 0x7f0a0068;
    public static final int browser_actions_menu_item_text = 0x7f0a0069;
    public static final int browser_actions_menu_items = 0x7f0a006a;
    public static final int browser_actions_menu_view = 0x7f0a006b;
    /**
     * This field has no initializer, so Java requires the static block to assign it exactly once.
     * A missing or second assignment fails to compile. Its value 0x7f0a006c sits between
     * browser_actions_menu_view at 0x7f0a006b and btn_decrease at 0x7f0a0070.
     */
    public static final int btn_add_message;
    /**
     * As a constant variable, 0x7f0a0070 is written into each class that reads btn_decrease when
     * that class is compiled. Changing this number has no effect on readers until they are
     * recompiled too.
     */
    public static final int btn_decrease = 0x7f0a0070;
    public static final int btn_increase = 0x7f0a0075;
    /**
     * A blank final like this is not a constant expression, so it cannot be used as a case label
     * in a switch statement; readers must compare it with if/else instead. Its value comes from
     * the static block: 0x7f0a007e.
     */
    public static final int btn_share;
    public static final int btn_show_question_answers;
    public static final int buttonPanel = 0x7f0a0088;
    public static final int cancel_button = 0x7f0a0089;
    public static final int center = 0x7f0a008c;
    public static final int chain = 0x7f0a008f;
    public static final int checkbox = 0x7f0a0091;
    public static final int checked = 0x7f0a0092;
    public static final int chip = 0x7f0a0093;
    public static final int chip1 = 0x7f0a0094;
    public static final int chip2 = 0x7f0a0095;
    public static final int chip3 = 0x7f0a0096;
    /**
     * The three chip_action blank finals get consecutive values 0x7f0a0097 to 0x7f0a0099 in the
     * static block. These fall right after chip3 at 0x7f0a0096 and before chip_group at
     * 0x7f0a009b. They remain non-constant even though their numbers are fixed.
     */
    public static final int chip_action_consultancy;
    public static final int chip_action_legal_services;
    public static final int chip_action_request_attorney;
    public static final int chip_group = 0x7f0a009b;
    public static final int chronometer = 0x7f0a00af;
    public static final int clear_text = 0x7f0a00b0;
    public static final int confirm_button = 0x7f0a00b4;
    public static final int container = 0x7f0a00b5;
    public static final int content = 0x7f0a00b6;
    public static final int contentPanel = 0x7f0a00b7;
    public static final int coordinator = 0x7f0a00b8;
    public static final int cos = 0x7f0a00b9;
    public static final int custom = 0x7f0a00bc;
    public static final int customPanel = 0x7f0a00bd;
    public static final int cut = 0x7f0a00be;
    public static final int dark = 0x7f0a00bf;
    public static final int date_picker_actions = 0x7f0a00c0;
    public static final int decelerate = 0x7f0a00c1;
    public static final int decelerateAndComplete = 0x7f0a00c2;
    public static final int decor_content_parent = 0x7f0a00c3;
    public static final int default_activity_button = 0x7f0a00c4;
    public static final int deltaRelative = 0x7f0a00c5;
    public static final int design_bottom_sheet = 0x7f0a00c6;
    public static final int design_menu_item_action_area = 0x7f0a00c7;
    public static final int design_menu_item_action_area_stub = 0x7f0a00c8;
    public static final int design_menu_item_text = 0x7f0a00c9;
    public static final int design_navigation_view = 0x7f0a00ca;
    public static final int dialog_button = 0x7f0a00cb;
    public static final int divider = 0x7f0a00d4;
    public static final int dragDown = 0x7f0a00d7;
    public static final int dragEnd = 0x7f0a00d8;
    public static final int dragLeft = 0x7f0a00d9;
    public static final int dragRight = 0x7f0a00da;
    public static final int dragStart = 0x7f0a00db;
    public static final int dragUp = 0x7f0a00dc;
    public static final int dropdown_menu = 0x7f0a00de;
    public static final int easeIn = 0x7f0a00df;
    public static final int easeInOut = 0x7f0a00e0;
    public static final int easeOut = 0x7f0a00e1;
    public static final int edit_query = 0x7f0a00e2;
    public static final int end = 0x7f0a00e3;
    public static final int et_search_box = 0x7f0a00e6;
    public static final int expand_activities_button = 0x7f0a00e8;
    public static final int expanded_menu = 0x7f0a00e9;
    /**
     * Reading a non-constant static field such as fab_ask_question makes the JVM initialize
     * ViewIds first, so the static block has run before the reader sees 0x7f0a00ea. Reading a
     * constant variable such as fade does not trigger that initialization.
     */
    public static final int fab_ask_question;
    public static final int fade = 0x7f0a00ed;
    public static final int fill = 0x7f0a00ee;
    public static final int filled = 0x7f0a00f1;
    public static final int fixed = 0x7f0a00f3;
    public static final int flip = 0x7f0a00f4;
    public static final int floating = 0x7f0a00f5;
    public static final int forever = 0x7f0a00f6;
    public static final int fragment_container_view_tag = 0x7f0a0109;
    public static final int fragment_messages = 0x7f0a0117;
    public static final int fragment_question_previews = 0x7f0a011e;
    public static final int ghost_view = 0x7f0a0131;
    public static final int ghost_view_holder = 0x7f0a0132;
    public static final int gone = 0x7f0a0133;
    public static final int group_divider = 0x7f0a0136;
    public static final int home = 0x7f0a013f;
    public static final int honorRequest = 0x7f0a0159;
    public static final int icon = 0x7f0a015b;
    public static final int icon_frame = 0x7f0a015c;
    public static final int icon_group = 0x7f0a015d;
    public static final int icon_only = 0x7f0a015e;
    public static final int ignore = 0x7f0a0160;
    public static final int ignoreRequest = 0x7f0a0161;
    public static final int image = 0x7f0a0162;
    public static final int img_date_icon = 0x7f0a0172;
    public static final int img_profile = 0x7f0a0177;
    public static final int img_voice_search_button = 0x7f0a017a;
    public static final int info = 0x7f0a017b;
    public static final int invisible = 0x7f0a01b5;
    public static final int italic = 0x7f0a01b6;
    public static final int item_touch_helper_previous_elevation = 0x7f0a01b7;
    public static final int jumpToEnd = 0x7f0a01b8;
    public static final int jumpToStart = 0x7f0a01b9;
    public static final int labeled = 0x7f0a01ba;
    public static final int largeLabel = 0x7f0a01bb;
    public static final int layout = 0x7f0a01bc;
    public static final int left = 0x7f0a01cf;
    public static final int light = 0x7f0a01d0;
    public static final int line1 = 0x7f0a01d1;
    public static final int line3 = 0x7f0a01d2;
    public static final int linear = 0x7f0a01d3;
    public static final int listMode = 0x7f0a01d7;
    public static final int list_item = 0x7f0a01d8;
    /**
     * main_layout receives 0x7f0a01dd in the static block, between list_item at 0x7f0a01d8 and
     * masked at 0x7f0a01df.
     */
    public static final int main_layout;
    public static final int masked = 0x7f0a01df;
    public static final int message = 0x7f0a01eb;
    public static final int middle = 0x7f0a01ec;
    public static final int mini = 0x7f0a01ed;
    public static final int month_grid = 0x7f0a01ee;
    public static final int month_navigation_bar = 0x7f0a01ef;
    public static final int month_navigation_fragment_toggle = 0x7f0a01f0;
    public static final int month_navigation_next = 0x7f0a01f1;
    public static final int month_navigation_previous = 0x7f0a01f2;
    public static final int month_title = 0x7f0a01f3;
    public static final int motion_base = 0x7f0a01f4;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a01f5;
    public static final int mtrl_calendar_days_of_week = 0x7f0a01f6;
    public static final int mtrl_calendar_frame = 0x7f0a01f7;
    public static final int mtrl_calendar_main_pane = 0x7f0a01f8;
    public static final int mtrl_calendar_months = 0x7f0a01f9;
    public static final int mtrl_calendar_selection_frame = 0x7f0a01fa;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a01fb;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a01fc;
    public static final int mtrl_card_checked_layer_id = 0x7f0a01fd;
    public static final int mtrl_child_content_container = 0x7f0a01fe;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a01ff;
    public static final int mtrl_motion_snapshot_view = 0x7f0a0200;
    public static final int mtrl_picker_fullscreen = 0x7f0a0201;
    public static final int mtrl_picker_header = 0x7f0a0202;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0203;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0204;
    public static final int mtrl_picker_header_toggle = 0x7f0a0205;
    public static final int mtrl_picker_text_input_date = 0x7f0a0206;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0207;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0208;
    public static final int mtrl_picker_title_text = 0x7f0a0209;
    public static final int multiply = 0x7f0a020a;
    public static final int nav_controller_view_tag = 0x7f0a0211;
    public static final int nav_host_fragment_container = 0x7f0a0212;
    public static final int nav_questions = 0x7f0a0214;
    public static final int navigation_header_container = 0x7f0a0219;
    public static final int none = 0x7f0a021e;
    public static final int normal = 0x7f0a021f;
    public static final int notification_background = 0x7f0a0220;
    public static final int notification_main_column = 0x7f0a0221;
    public static final int notification_main_column_container = 0x7f0a0222;
    public static final int off = 0x7f0a0241;
    public static final int on = 0x7f0a0242;
    public static final int outline = 0x7f0a0244;
    public static final int packed = 0x7f0a0245;
    public static final int parallax = 0x7f0a0248;
    public static final int parent = 0x7f0a0249;
    public static final int parentPanel = 0x7f0a024a;
    public static final int parentRelative = 0x7f0a024b;
    public static final int parent_matrix = 0x7f0a024c;
    public static final int password_toggle = 0x7f0a024d;
    public static final int path = 0x7f0a024e;
    public static final int pathRelative = 0x7f0a024f;
    public static final int percent = 0x7f0a0251;
    public static final int pin = 0x7f0a0253;
    public static final int position = 0x7f0a0254;
    public static final int postLayout = 0x7f0a0255;
    /**
     * progress_circular (0x7f0a0256) and question_previews_to_messages (0x7f0a0258) alternate with
     * the constants progress_horizontal (0x7f0a0257) and radio (0x7f0a0259). Blank finals and
     * constants therefore draw from one numbering sequence, and a new constant must not take a
     * number the static block already uses.
     */
    public static final int progress_circular;
    public static final int progress_horizontal = 0x7f0a0257;
    public static final int question_previews_to_messages;
    public static final int radio = 0x7f0a0259;
    public static final int rectangles = 0x7f0a0276;
    /**
     * recycler_view is set to 0x7f0a0277 in the static block, one above rectangles at 0x7f0a0276
     * and below reverseSawtooth at 0x7f0a027c.
     */
    public static final int recycler_view;
    public static final int reverseSawtooth = 0x7f0a027c;
    public static final int right = 0x7f0a0286;
    public static final int right_icon = 0x7f0a0287;
    public static final int right_side = 0x7f0a0288;
    public static final int rounded = 0x7f0a0289;
    public static final int row_index_key = 0x7f0a028a;
    public static final int save_non_transition_alpha = 0x7f0a0291;
    public static final int save_overlay_view = 0x7f0a0292;
    public static final int sawtooth = 0x7f0a0293;
    public static final int scale = 0x7f0a0294;
    public static final int screen = 0x7f0a0295;
    public static final int scrollIndicatorDown = 0x7f0a0297;
    public static final int scrollIndicatorUp = 0x7f0a0298;
    public static final int scrollView = 0x7f0a0299;
    public static final int scrollable = 0x7f0a029a;
    public static final int search_badge = 0x7f0a029b;
    public static final int search_bar = 0x7f0a029c;
    public static final int search_button = 0x7f0a029e;
    public static final int search_close_btn = 0x7f0a029f;
    public static final int search_edit_frame = 0x7f0a02a0;
    public static final int search_go_btn = 0x7f0a02a1;
    public static final int search_mag_icon = 0x7f0a02a2;
    public static final int search_plate = 0x7f0a02a3;
    public static final int search_src_text = 0x7f0a02a4;
    public static final int search_voice_btn = 0x7f0a02a5;
    public static final int seekbar = 0x7f0a02a6;
    public static final int seekbar_value = 0x7f0a02a7;
    public static final int select_dialog_listview = 0x7f0a02a8;
    public static final int selected = 0x7f0a02a9;
    public static final int shortcut = 0x7f0a02b1;
    public static final int sin = 0x7f0a02b8;
    public static final int slide = 0x7f0a02ba;
    public static final int smallLabel = 0x7f0a02bb;
    public static final int snackbar_action = 0x7f0a02bc;
    public static final int snackbar_text = 0x7f0a02bd;
    public static final int spacer = 0x7f0a02c6;
    public static final int spinner = 0x7f0a02c7;
    public static final int spline = 0x7f0a02c8;
    public static final int split_action_bar = 0x7f0a02c9;
    public static final int spread = 0x7f0a02ca;
    public static final int spread_inside = 0x7f0a02cb;
    public static final int src_atop = 0x7f0a02ce;
    public static final int src_in = 0x7f0a02cf;
    public static final int src_over = 0x7f0a02d0;
    /**
     * square is declared after src_over (0x7f0a02d0) but holds 0x7f0a02cd, which is below
     * src_atop's 0x7f0a02ce. Declaration order is therefore not value order here. A lookup that
     * assumes sorted values, such as a binary search over the fields in source order, would miss
     * it.
     */
    public static final int square = 0x7f0a02cd;
    public static final int standard = 0x7f0a02d1;
    public static final int start = 0x7f0a02d2;
    public static final int startHorizontal = 0x7f0a02d3;
    public static final int startVertical = 0x7f0a02d4;
    public static final int staticLayout = 0x7f0a02d5;
    public static final int staticPostLayout = 0x7f0a02d6;
    public static final int stop = 0x7f0a02d7;
    public static final int stretch = 0x7f0a02d8;
    public static final int submenuarrow = 0x7f0a02d9;
    public static final int submit_area = 0x7f0a02da;
    public static final int swipe_refresh = 0x7f0a02db;
    public static final int switchWidget = 0x7f0a02dc;
    public static final int tabMode = 0x7f0a02dd;
    public static final int tag_accessibility_actions = 0x7f0a02df;
    public static final int tag_accessibility_clickable_spans = 0x7f0a02e0;
    public static final int tag_accessibility_heading = 0x7f0a02e1;
    public static final int tag_accessibility_pane_title = 0x7f0a02e2;
    public static final int tag_screen_reader_focusable = 0x7f0a02e3;
    public static final int tag_transition_group = 0x7f0a02e4;
    public static final int tag_unhandled_key_event_manager = 0x7f0a02e5;
    public static final int tag_unhandled_key_listeners = 0x7f0a02e6;
    public static final int test_checkbox_android_button_tint = 0x7f0a02e8;
    public static final int test_checkbox_app_button_tint = 0x7f0a02e9;
    public static final int test_radiobutton_android_button_tint = 0x7f0a02ea;
    public static final int test_radiobutton_app_button_tint = 0x7f0a02eb;
    public static final int text = 0x7f0a02ec;
    public static final int text2 = 0x7f0a02ed;
    public static final int textSpacerNoButtons = 0x7f0a02ef;
    public static final int textSpacerNoTitle = 0x7f0a02f0;
    public static final int text_input_end_icon = 0x7f0a02fc;
    public static final int text_input_start_icon = 0x7f0a02fd;
    public static final int textinput_counter = 0x7f0a02fe;
    public static final int textinput_error = 0x7f0a02ff;
    public static final int textinput_helper_text = 0x7f0a0300;
    public static final int textinput_placeholder = 0x7f0a0301;
    public static final int textinput_prefix_text = 0x7f0a0302;
    public static final int textinput_suffix_text = 0x7f0a0303;
    public static final int time = 0x7f0a030a;
    public static final int title = 0x7f0a030b;
    public static final int titleDividerNoCustom = 0x7f0a030c;
    public static final int title_template = 0x7f0a030d;
    public static final int top = 0x7f0a0316;
    public static final int topPanel = 0x7f0a0317;
    public static final int touch_outside = 0x7f0a0318;
    public static final int transition_current_scene = 0x7f0a031b;
    public static final int transition_layout_save = 0x7f0a031c;
    public static final int transition_position = 0x7f0a031d;
    public static final int transition_scene_layoutid_cache = 0x7f0a031e;
    public static final int transition_transform = 0x7f0a031f;
    public static final int triangle = 0x7f0a0320;
    /**
     * tv_answer_count gets 0x7f0a0323 from the static block, one below the constant
     * tv_answer_count_label at 0x7f0a0324. Moving either field from one kind to the other must
     * keep the two numbers distinct.
     */
    public static final int tv_answer_count;
    public static final int tv_answer_count_label = 0x7f0a0324;
    public static final int tv_author;
    public static final int tv_body;
    public static final int tv_content;
    public static final int tv_date;
    public static final int tv_questioner;
    /**
     * This constant's 0x7f0a033d is adjacent to 0x7f0a033c, which the static block assigns to
     * tv_questioner, the blank final declared just above.
     */
    public static final int tv_questioner_label = 0x7f0a033d;
    public static final int tv_time;
    public static final int tv_title;
    /**
     * tv_value at 0x7f0a0343 directly follows 0x7f0a0342, which the static block gives tv_title.
     * It is the last value in the run of tv_ fields.
     */
    public static final int tv_value = 0x7f0a0343;
    public static final int unchecked = 0x7f0a0350;
    public static final int uniform = 0x7f0a0351;
    public static final int unlabeled = 0x7f0a0352;
    public static final int up = 0x7f0a0353;
    public static final int view_offset_helper = 0x7f0a0355;
    public static final int visible = 0x7f0a0357;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0358;
    public static final int wide = 0x7f0a0359;
    public static final int withinBounds = 0x7f0a035b;
    public static final int wrap = 0x7f0a035d;
    public static final int wrap_content = 0x7f0a035e;
    /**
     * 0x7f0a035f is the largest value in the class. Every static-block value is lower, the highest
     * of them being tv_title at 0x7f0a0342.
     */
    public static final int zero_corner_chip = 0x7f0a035f;

    static {
        // The block runs once, when the JVM initializes ViewIds and before another class can read
        // any of the fields it assigns. It assigns all 19 blank finals declared above, one line
        // each. None of the 19 numbers repeats the value of a declared constant, and none repeats
        // another in this block.
        btn_add_message = 0x7f0a006c;
        btn_share = 0x7f0a007e;
        btn_show_question_answers = 0x7f0a0081;
        chip_action_consultancy = 0x7f0a0097;
        chip_action_legal_services = 0x7f0a0098;
        chip_action_request_attorney = 0x7f0a0099;
        // 0x7f0a00ea lies between expanded_menu at 0x7f0a00e9 and fade at 0x7f0a00ed, so it takes
        // an otherwise unused slot in the shared sequence.
        fab_ask_question = 0x7f0a00ea;
        main_layout = 0x7f0a01dd;
        progress_circular = 0x7f0a0256;
        // 0x7f0a0258 is used only here. A new constant next to progress_horizontal or radio must
        // avoid it, because a numeric clash would go unnoticed at compile time.
        question_previews_to_messages = 0x7f0a0258;
        recycler_view = 0x7f0a0277;
        // The assignments to the tv_ fields run in name order, and their values rise from
        // 0x7f0a0323 to 0x7f0a0342. The gaps between them, such as 0x7f0a0324 and 0x7f0a033d, hold
        // declared constants.
        tv_answer_count = 0x7f0a0323;
        tv_author = 0x7f0a0325;
        tv_body = 0x7f0a0326;
        tv_content = 0x7f0a032c;
        tv_date = 0x7f0a032e;
        tv_questioner = 0x7f0a033c;
        tv_time = 0x7f0a0341;
        // After this assignment every blank final has its value, and class initialization
        // completes. Any exception thrown inside this block would leave ViewIds unusable, and
        // later reads of these fields would fail with NoClassDefFoundError.
        tv_title = 0x7f0a0342;
    }
}
