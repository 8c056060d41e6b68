/*
 * Maps string resource names to fixed int identifiers through public static final fields, some
 * given inline and the rest set in the static block, with no instances or behavior.
 */
package app.resource.ids;

/**
 * Only a private constructor exists, so StringIds is a namespace of values reached as
 * StringIds.field.
 */
public final class StringIds {
	
	private StringIds(){
		
	}
	
	public static final int abc_action_bar_home_description = 2131821073;
	/**
	 * This blank final takes 2131821074 from the static block, which places it between the inline
	 * values of its neighbours, 2131821073 and 2131821075.
	 */
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 2131821075;
	public static final int abc_action_mode_done = 2131821076;
	public static final int abc_activity_chooser_view_see_all = 2131821077;
	public static final int abc_activitychooserview_choose_application = 2131821078;
	public static final int abc_capital_off;
	public static final int abc_capital_on;
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 2131821091;
	public static final int abc_searchview_description_clear = 2131821092;
	public static final int abc_searchview_description_query = 2131821093;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 2131821095;
	public static final int abc_searchview_description_voice = 2131821096;
	public static final int abc_shareactionprovider_share_with = 2131821097;
	public static final int abc_shareactionprovider_share_with_application = 2131821098;
	public static final int abc_toolbar_collapse_description = 2131821099;
	public static final int status_bar_notification_info_overflow = 2131822949;
	/**
	 * Placed after status_bar_notification_info_overflow though its value, 2131822898, is smaller
	 * than 2131822949; nothing here relies on fields being in numeric order.
	 */
	public static final int search_menu_title = 2131822898;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Each blank final is assigned exactly once here. Switching one to an inline initializer
		// requires deleting its line in this block, since a second assignment to a final field
		// does not compile.
		abc_action_bar_up_description = 2131821074;
		abc_capital_off = 2131821079;
		abc_capital_on = 2131821080;
		abc_menu_alt_shortcut_label = 2131821081;
		abc_menu_ctrl_shortcut_label = 2131821082;
		abc_menu_delete_shortcut_label = 2131821083;
		abc_menu_enter_shortcut_label = 2131821084;
		abc_menu_function_shortcut_label = 2131821085;
		abc_menu_meta_shortcut_label = 2131821086;
		abc_menu_shift_shortcut_label = 2131821087;
		abc_menu_space_shortcut_label = 2131821088;
		abc_menu_sym_shortcut_label = 2131821089;
		abc_prepend_shortcut_label = 2131821090;
		abc_searchview_description_search = 2131821094;
	}

}
