/*
 * Maps string resource names to fixed int ids, all compile-time constants starting with 0x7f11. As
 * with any static final int literal, the compiler inlines each use, so readers never load this
 * class and a changed value only takes effect in callers that are recompiled. The prefix differs
 * from the 0x7f0a ids in ResourceIds, so an id from one class never equals one from the other.
 */
package app.res.strings;

public final class StringResourceIds {
    /**
     * The abc_ entries form one unbroken run from 0x7f110211 to 0x7f11022b, one step per name in
     * ASCII order.
     */
    public static final int abc_action_bar_home_description = 0x7f110211;
    public static final int abc_action_bar_up_description = 0x7f110212;
    public static final int abc_action_menu_overflow_description = 0x7f110213;
    public static final int abc_action_mode_done = 0x7f110214;
    public static final int abc_activity_chooser_view_see_all = 0x7f110215;
    public static final int abc_activitychooserview_choose_application = 0x7f110216;
    public static final int abc_capital_off = 0x7f110217;
    public static final int abc_capital_on = 0x7f110218;
    public static final int abc_menu_alt_shortcut_label = 0x7f110219;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11021a;
    public static final int abc_menu_delete_shortcut_label = 0x7f11021b;
    public static final int abc_menu_enter_shortcut_label = 0x7f11021c;
    public static final int abc_menu_function_shortcut_label = 0x7f11021d;
    public static final int abc_menu_meta_shortcut_label = 0x7f11021e;
    public static final int abc_menu_shift_shortcut_label = 0x7f11021f;
    public static final int abc_menu_space_shortcut_label = 0x7f110220;
    public static final int abc_menu_sym_shortcut_label = 0x7f110221;
    public static final int abc_prepend_shortcut_label = 0x7f110222;
    public static final int abc_search_hint = 0x7f110223;
    public static final int abc_searchview_description_clear = 0x7f110224;
    public static final int abc_searchview_description_query = 0x7f110225;
    public static final int abc_searchview_description_search = 0x7f110226;
    public static final int abc_searchview_description_submit = 0x7f110227;
    public static final int abc_searchview_description_voice = 0x7f110228;
    public static final int abc_shareactionprovider_share_with = 0x7f110229;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11022a;
    public static final int abc_toolbar_collapse_description = 0x7f11022b;
    /**
     * After abc_toolbar_collapse_description at 0x7f11022b, the ids jump to 0x7f110586, so the
     * values are unique and ascending but not dense.
     */
    public static final int fingerprint_acquired_imager_dirty = 0x7f110586;
    public static final int fingerprint_acquired_insufficient = 0x7f110587;
    public static final int fingerprint_acquired_partial = 0x7f110588;
    public static final int fingerprint_acquired_too_fast = 0x7f110589;
    public static final int fingerprint_acquired_too_slow = 0x7f11058a;
    public static final int fingerprint_error_canceled = 0x7f11058b;
    public static final int fingerprint_error_hw_not_available = 0x7f11058c;
    public static final int fingerprint_error_lockout = 0x7f11058d;
    public static final int fingerprint_error_no_space = 0x7f11058e;
    public static final int fingerprint_error_timeout = 0x7f11058f;
    public static final int fingerprint_error_unable_to_process = 0x7f110590;
    /**
     * fingerprint_error_unable_to_process is 0x7f110590 and fingerprint_not_recognized is
     * 0x7f110596, a gap of six inside the same name group.
     */
    public static final int fingerprint_not_recognized = 0x7f110596;
    public static final int fingerprints = 0x7f110597;
    public static final int search_menu_title = 0x7f110932;
    public static final int status_bar_notification_info_overflow = 0x7f110965;

    /**
     * The private constructor blocks instantiation, so the class only groups constants.
     */
    private StringResourceIds() {
    }
}
