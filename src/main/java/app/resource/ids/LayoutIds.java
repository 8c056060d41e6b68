/*
 * Maps layout names to fixed int identifiers in a holder class that cannot be instantiated, mixing
 * inline constants with blank finals that the static block assigns.
 */
package app.resource.ids;

/**
 * Final with a private constructor, so it is used only as LayoutIds.field and never as an object
 * or supertype.
 */
public final class LayoutIds {
	
	private LayoutIds(){
		
	}
	
	/**
	 * A blank final like this one compiles only because the static block assigns it exactly once;
	 * removing that assignment is a compile error.
	 */
	public static final int abc_action_bar_title_item;
	/**
	 * Inline literal values such as 2131558401 are compile-time constants copied into calling
	 * classes, so changing one requires those callers to be recompiled.
	 */
	public static final int abc_action_bar_up_container = 2131558401;
	public static final int abc_action_menu_item_layout;
	public static final int abc_action_menu_layout;
	public static final int abc_action_mode_bar = 2131558404;
	public static final int abc_action_mode_close_item_material;
	public static final int abc_activity_chooser_view;
	public static final int abc_activity_chooser_view_list_item;
	public static final int abc_alert_dialog_button_bar_material = 2131558408;
	public static final int abc_alert_dialog_material = 2131558409;
	public static final int abc_alert_dialog_title_material = 2131558410;
	public static final int abc_cascading_menu_item_layout;
	public static final int abc_dialog_title_material;
	public static final int abc_expanded_menu_layout;
	public static final int abc_list_menu_item_checkbox;
	public static final int abc_list_menu_item_icon;
	public static final int abc_list_menu_item_layout;
	public static final int abc_list_menu_item_radio;
	public static final int abc_popup_menu_header_item_layout;
	public static final int abc_popup_menu_item_layout;
	public static final int abc_screen_content_include = 2131558420;
	public static final int abc_screen_simple;
	public static final int abc_screen_simple_overlay_action_mode;
	public static final int abc_screen_toolbar;
	public static final int abc_search_dropdown_item_icons_2line;
	public static final int abc_search_view;
	public static final int abc_select_dialog_material = 2131558426;
	public static final int abc_tooltip;
	public static final int notification_action = 2131558753;
	public static final int notification_action_tombstone = 2131558754;
	public static final int notification_template_custom_big = 2131558761;
	public static final int notification_template_icon_group = 2131558762;
	public static final int notification_template_part_chronometer = 2131558766;
	public static final int notification_template_part_time = 2131558767;
	public static final int select_dialog_item_material = 2131558801;
	public static final int select_dialog_multichoice_material = 2131558802;
	public static final int select_dialog_singlechoice_material = 2131558803;
	public static final int support_simple_spinner_dropdown_item;
	/**
	 * Declared last although its value, 2131558472, lies between abc_select_dialog_material at
	 * 2131558426 and notification_action at 2131558753, so field order says nothing about value
	 * order.
	 */
	public static final int custom_dialog = 2131558472;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Values set here fill the gaps in the inline sequence: 2131558400 comes just before
		// abc_action_bar_up_container at 2131558401, and 2131558402 and 2131558403 follow it.
		abc_action_bar_title_item = 2131558400;
		abc_action_menu_item_layout = 2131558402;
		abc_action_menu_layout = 2131558403;
		abc_action_mode_close_item_material = 2131558405;
		abc_activity_chooser_view = 2131558406;
		abc_activity_chooser_view_list_item = 2131558407;
		abc_cascading_menu_item_layout = 2131558411;
		abc_dialog_title_material = 2131558412;
		abc_expanded_menu_layout = 2131558413;
		abc_list_menu_item_checkbox = 2131558414;
		abc_list_menu_item_icon = 2131558415;
		abc_list_menu_item_layout = 2131558416;
		abc_list_menu_item_radio = 2131558417;
		abc_popup_menu_header_item_layout = 2131558418;
		abc_popup_menu_item_layout = 2131558419;
		abc_screen_simple = 2131558421;
		abc_screen_simple_overlay_action_mode = 2131558422;
		abc_screen_toolbar = 2131558423;
		abc_search_dropdown_item_icons_2line = 2131558424;
		abc_search_view = 2131558425;
		abc_tooltip = 2131558427;
		// Unlike the other assignments, this value, 2131558806, sits past the abc block, near
		// select_dialog_singlechoice_material at 2131558803.
		support_simple_spinner_dropdown_item = 2131558806;
	}

}
