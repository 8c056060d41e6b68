/*
 * Maps view and layout identifier names to fixed int ids. Every field is a static final int with a
 * literal initializer, which makes each one a compile-time constant. The compiler copies the value
 * into each use site, so code that reads one never loads this class, and any of them can serve as
 * a switch case label. Values rise strictly in declaration order, so no two names share an id, and
 * all of them start with 0x7f0a.
 */
package app.res.ids;

/**
 * The class is final and has a private constructor, so it cannot be subclassed or instantiated and
 * only groups the constants. Because the values are inlined, changing one here does not reach
 * callers that are already compiled; they keep the old number until they are recompiled as well.
 */
public final class ResourceIds {
    /**
     * The leading byte 0x7f keeps every id below 0x80000000, so each is a positive int and sorts
     * the same way whether it is compared as signed or unsigned.
     */
    public static final int action0 = 0x7f0a0037;
    /**
     * Declaration order follows the ASCII order of the names, where digits and uppercase letters
     * sort before underscore and lowercase letters. For example, action0 at 0x7f0a0037 comes
     * before action_bar at 0x7f0a0038 because '0' is 0x30 and '_' is 0x5f.
     */
    public static final int action_bar = 0x7f0a0038;
    public static final int action_bar_activity_content = 0x7f0a0039;
    public static final int action_bar_container = 0x7f0a003a;
    public static final int action_bar_root = 0x7f0a003b;
    public static final int action_bar_spinner = 0x7f0a003c;
    public static final int action_bar_subtitle = 0x7f0a003d;
    public static final int action_bar_title = 0x7f0a003e;
    public static final int action_btn_lay = 0x7f0a003f;
    public static final int action_container = 0x7f0a0040;
    public static final int action_context_bar = 0x7f0a0041;
    public static final int action_divider = 0x7f0a0042;
    public static final int action_image = 0x7f0a0043;
    public static final int action_menu_divider = 0x7f0a0044;
    public static final int action_menu_presenter = 0x7f0a0045;
    public static final int action_mode_bar = 0x7f0a0046;
    public static final int action_mode_bar_stub = 0x7f0a0047;
    public static final int action_mode_close_button = 0x7f0a0048;
    public static final int action_text = 0x7f0a0049;
    public static final int actions = 0x7f0a004a;
    public static final int activity_chooser_view_content = 0x7f0a004b;
    public static final int add = 0x7f0a004c;
    /**
     * Ids are not contiguous: add is 0x7f0a004c, but the next field, alertTitle, is 0x7f0a0071, a
     * jump of 0x25. An id therefore cannot be found by adding an offset to a neighbour's id.
     */
    public static final int alertTitle = 0x7f0a0071;
    public static final int async = 0x7f0a0083;
    public static final int auto = 0x7f0a0084;
    public static final int blocking = 0x7f0a00ba;
    public static final int bottom = 0x7f0a00d7;
    public static final int buttonPanel = 0x7f0a00fc;
    public static final int cancel_action = 0x7f0a0111;
    public static final int center = 0x7f0a011d;
    public static final int checkbox = 0x7f0a0129;
    public static final int chronometer = 0x7f0a0134;
    public static final int container = 0x7f0a018d;
    public static final int contentPanel = 0x7f0a01fd;
    public static final int coordinator = 0x7f0a020b;
    public static final int custom = 0x7f0a0213;
    public static final int customPanel = 0x7f0a0214;
    public static final int decor_content_parent = 0x7f0a0238;
    public static final int default_activity_button = 0x7f0a0239;
    public static final int design_bottom_sheet = 0x7f0a024b;
    public static final int design_menu_item_action_area = 0x7f0a024c;
    public static final int design_menu_item_action_area_stub = 0x7f0a024d;
    public static final int design_menu_item_text = 0x7f0a024e;
    public static final int design_navigation_view = 0x7f0a024f;
    public static final int edit_query = 0x7f0a028e;
    public static final int end = 0x7f0a0296;
    public static final int end_padder = 0x7f0a0298;
    public static final int expand_activities_button = 0x7f0a02af;
    public static final int expanded_menu = 0x7f0a02b3;
    public static final int fill = 0x7f0a02c5;
    public static final int fixed = 0x7f0a02d2;
    public static final int forever = 0x7f0a02d7;
    public static final int ghost_view = 0x7f0a02ee;
    public static final int header = 0x7f0a02fd;
    public static final int home = 0x7f0a0306;
    public static final int icon = 0x7f0a0314;
    public static final int icon_group = 0x7f0a0317;
    public static final int image = 0x7f0a031e;
    public static final int info = 0x7f0a0348;
    public static final int italic = 0x7f0a0365;
    public static final int item_touch_helper_previous_elevation = 0x7f0a036f;
    public static final int left = 0x7f0a03c0;
    public static final int line1 = 0x7f0a03cc;
    /**
     * line1 and line3 hold the consecutive values 0x7f0a03cc and 0x7f0a03cd even though their
     * names skip a number, so numeric suffixes in names say nothing about spacing.
     */
    public static final int line3 = 0x7f0a03cd;
    /**
     * listMode sorts before list_item because 'M' (0x4d) is below '_' (0x5f).
     */
    public static final int listMode = 0x7f0a03d7;
    public static final int list_item = 0x7f0a03db;
    public static final int listview = 0x7f0a03e1;
    public static final int masked = 0x7f0a03fa;
    public static final int media_actions = 0x7f0a0439;
    public static final int message = 0x7f0a043f;
    public static final int mini = 0x7f0a044a;
    public static final int month = 0x7f0a044e;
    public static final int monthPicker = 0x7f0a044f;
    public static final int multiply = 0x7f0a04a9;
    public static final int navigation_header_container = 0x7f0a04af;
    public static final int none = 0x7f0a04c6;
    public static final int normal = 0x7f0a04c8;
    public static final int notification_background = 0x7f0a04cb;
    public static final int notification_main_column = 0x7f0a04cc;
    public static final int notification_main_column_container = 0x7f0a04cd;
    public static final int ok_action = 0x7f0a04e4;
    public static final int parallax = 0x7f0a050f;
    public static final int parentPanel = 0x7f0a0511;
    public static final int parent_matrix = 0x7f0a0513;
    public static final int picker_view = 0x7f0a051e;
    public static final int pin = 0x7f0a0521;
    public static final int progress_circular = 0x7f0a0572;
    public static final int progress_horizontal = 0x7f0a0575;
    public static final int radio = 0x7f0a057c;
    public static final int right = 0x7f0a05ce;
    public static final int right_icon = 0x7f0a05d2;
    public static final int right_side = 0x7f0a05d3;
    public static final int save_non_transition_alpha = 0x7f0a05eb;
    public static final int screen = 0x7f0a05f0;
    /**
     * The four scroll names show case ordering: scrollIndicatorDown, scrollIndicatorUp and
     * scrollView (0x7f0a05f4 to 0x7f0a05f6) come before scrollable (0x7f0a05fd) because uppercase
     * 'I' and 'V' sort below lowercase 'a'.
     */
    public static final int scrollIndicatorDown = 0x7f0a05f4;
    public static final int scrollIndicatorUp = 0x7f0a05f5;
    public static final int scrollView = 0x7f0a05f6;
    public static final int scrollable = 0x7f0a05fd;
    public static final int search_badge = 0x7f0a0604;
    public static final int search_bar = 0x7f0a0605;
    public static final int search_button = 0x7f0a060b;
    public static final int search_close_btn = 0x7f0a060c;
    public static final int search_edit_frame = 0x7f0a060d;
    public static final int search_go_btn = 0x7f0a060e;
    public static final int search_mag_icon = 0x7f0a060f;
    public static final int search_plate = 0x7f0a0610;
    public static final int search_src_text = 0x7f0a0611;
    public static final int search_voice_btn = 0x7f0a0612;
    public static final int select_dialog_listview = 0x7f0a061a;
    public static final int shortcut = 0x7f0a063e;
    public static final int snackbar_action = 0x7f0a0649;
    public static final int snackbar_text = 0x7f0a064a;
    public static final int spacer = 0x7f0a0656;
    public static final int split_action_bar = 0x7f0a0659;
    public static final int src_atop = 0x7f0a065e;
    public static final int src_in = 0x7f0a065f;
    public static final int src_over = 0x7f0a0660;
    public static final int start = 0x7f0a0662;
    public static final int status_bar_latest_event_content = 0x7f0a066c;
    public static final int submenuarrow = 0x7f0a0670;
    public static final int submit_area = 0x7f0a0671;
    public static final int tabMode = 0x7f0a067e;
    public static final int tag_transition_group = 0x7f0a068b;
    public static final int text = 0x7f0a06a2;
    public static final int text2 = 0x7f0a06a4;
    public static final int textSpacerNoButtons = 0x7f0a06a7;
    public static final int textSpacerNoTitle = 0x7f0a06a8;
    public static final int textinput_counter = 0x7f0a06c2;
    public static final int textinput_error = 0x7f0a06c3;
    public static final int time = 0x7f0a06ca;
    public static final int title = 0x7f0a06d1;
    public static final int titleDividerNoCustom = 0x7f0a06d5;
    public static final int title_template = 0x7f0a06d8;
    public static final int top = 0x7f0a06f5;
    public static final int topPanel = 0x7f0a06f7;
    public static final int touch_outside = 0x7f0a0703;
    /**
     * The transition_ names from 0x7f0a0706 to 0x7f0a070a form one of the runs where adjacent
     * names get adjacent ids.
     */
    public static final int transition_current_scene = 0x7f0a0706;
    public static final int transition_layout_save = 0x7f0a0707;
    public static final int transition_position = 0x7f0a0708;
    public static final int transition_scene_layoutid_cache = 0x7f0a0709;
    public static final int transition_transform = 0x7f0a070a;
    public static final int uniform = 0x7f0a0735;
    public static final int up = 0x7f0a0737;
    public static final int view_offset_helper = 0x7f0a0746;
    public static final int visible = 0x7f0a074f;
    public static final int wrap_content = 0x7f0a075c;
    public static final int year = 0x7f0a075f;
    /**
     * yearView at 0x7f0a0760 is the largest id here. Since names and values rise together, a
     * duplicate or misplaced value shows up as a break in that order.
     */
    public static final int yearView = 0x7f0a0760;

    /**
     * The constructor is empty and private, so no instance can exist and all access goes through
     * the static fields.
     */
    private ResourceIds() {
    }
}
