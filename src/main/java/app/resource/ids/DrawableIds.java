/*
 * Maps drawable names to fixed int identifiers through a holder of public static final fields,
 * with no methods or state beyond these values. About half the fields carry their value in the
 * declaration. The rest are blank finals filled by the static initializer at the end. The two
 * groups behave differently for callers: declared values are copied into the code that uses them,
 * while block-assigned values are read from this class at run time. No code here links one field
 * to another or checks the values.
 */
package app.resource.ids;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so fields are reached only through the class name, as in
 * DrawableIds.abc_btn_check_material.
 */
public final class DrawableIds {
	
	/**
	 * This empty private constructor exists so that the compiler does not add a public default
	 * one.
	 */
	private DrawableIds(){
		
	}
	
	/**
	 * Declared without an initializer, so this field and every other blank final below must be
	 * assigned exactly once in the static block. Leaving one out or assigning it twice is a
	 * compile error, and renaming a field here means renaming its assignment too.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_star_black_48dp;
	public static final int abc_star_half_black_48dp;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl;
	public static final int abc_text_select_handle_middle_mtrl;
	public static final int abc_text_select_handle_right_mtrl;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	/**
	 * A literal initializer makes this a constant expression. The compiler copies 2131230727 into
	 * every class that reads it, so a changed number takes effect there only after those classes
	 * are recompiled. Such constants can also serve as switch case labels and annotation values.
	 */
	public static final int abc_action_bar_item_background_material = 2131230727;
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	/**
	 * Inline and block-assigned fields share one number range: abc_btn_check_material_anim gets
	 * 2131230730 in the static block and this field holds the next value, 2131230731. Looking up
	 * which field has a given number therefore means searching both groups.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230737;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230738;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
	public static final int abc_control_background_material = 2131230744;
	public static final int abc_dialog_material_background;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230748;
	public static final int abc_ic_clear_material = 2131230749;
	public static final int abc_ic_go_search_api_material = 2131230751;
	public static final int abc_ic_menu_overflow_material = 2131230754;
	public static final int abc_ic_search_api_material = 2131230758;
	public static final int abc_ic_voice_search_api_material = 2131230759;
	public static final int abc_item_background_holo_dark = 2131230760;
	public static final int abc_item_background_holo_light = 2131230761;
	public static final int abc_list_divider_material = 2131230762;
	public static final int abc_list_focused_holo = 2131230764;
	public static final int abc_list_longpressed_holo = 2131230765;
	public static final int abc_list_pressed_holo_dark = 2131230766;
	public static final int abc_list_pressed_holo_light = 2131230767;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230768;
	public static final int abc_list_selector_background_transition_holo_light = 2131230769;
	public static final int abc_list_selector_disabled_holo_dark = 2131230770;
	public static final int abc_list_selector_disabled_holo_light = 2131230771;
	public static final int abc_list_selector_holo_dark = 2131230772;
	public static final int abc_list_selector_holo_light = 2131230773;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230779;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230782;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230783;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230794;
	public static final int abc_vector_test = 2131230804;
	/**
	 * From here the values jump, from 2131230804 to 2131230871 and later to 2131231366 and
	 * 2131231568, so the fields do not form a dense sequence and no index arithmetic over them
	 * holds.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230871;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230872;
	public static final int btn_checkbox_unchecked_mtrl = 2131230873;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230874;
	public static final int btn_radio_off_mtrl = 2131230875;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230876;
	public static final int btn_radio_on_mtrl = 2131230877;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230878;
	public static final int notification_action_background = 2131231366;
	public static final int notification_bg = 2131231367;
	public static final int notification_bg_low = 2131231368;
	public static final int notification_bg_low_normal = 2131231369;
	public static final int notification_bg_low_pressed = 2131231370;
	public static final int notification_bg_normal = 2131231371;
	public static final int notification_bg_normal_pressed = 2131231372;
	public static final int notification_icon_background = 2131231373;
	public static final int notification_template_icon_bg = 2131231374;
	public static final int notification_template_icon_low_bg = 2131231375;
	public static final int notification_tile_bg = 2131231376;
	public static final int notify_panel_notification_icon_bg = 2131231377;
	public static final int tooltip_frame_dark = 2131231568;
	public static final int tooltip_frame_light = 2131231569;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Reading any field assigned here first runs this whole block as part of class
		// initialization. Reading an inline constant does not, since its value is already compiled
		// into the caller.
		abc_ab_share_pack_mtrl_alpha = 2131230726;
		abc_btn_colored_material = 2131230733;
		abc_btn_default_mtrl_shape = 2131230734;
		abc_btn_radio_material = 2131230735;
		abc_btn_radio_material_anim = 2131230736;
		abc_cab_background_internal_bg = 2131230741;
		abc_cab_background_top_material = 2131230742;
		abc_cab_background_top_mtrl_alpha = 2131230743;
		abc_edit_text_material = 2131230746;
		abc_ic_ab_back_material = 2131230747;
		abc_ic_commit_search_api_mtrl_alpha = 2131230750;
		abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
		abc_ic_menu_cut_mtrl_alpha = 2131230753;
		abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
		abc_ic_menu_selectall_mtrl_alpha = 2131230756;
		abc_ic_menu_share_mtrl_alpha = 2131230757;
		abc_list_divider_mtrl_alpha = 2131230763;
		abc_menu_hardkey_panel_mtrl_mult = 2131230774;
		abc_popup_background_mtrl_mult = 2131230775;
		abc_ratingbar_indicator_material = 2131230776;
		abc_ratingbar_material = 2131230777;
		abc_ratingbar_small_material = 2131230778;
		abc_seekbar_thumb_material = 2131230784;
		abc_seekbar_tick_mark_material = 2131230785;
		abc_seekbar_track_material = 2131230786;
		abc_spinner_mtrl_am_alpha = 2131230787;
		abc_spinner_textfield_background_material = 2131230788;
		abc_star_black_48dp = 2131230789;
		abc_star_half_black_48dp = 2131230790;
		abc_switch_thumb_material = 2131230791;
		abc_switch_track_mtrl_alpha = 2131230792;
		abc_tab_indicator_material = 2131230793;
		abc_text_cursor_material = 2131230795;
		abc_text_select_handle_left_mtrl = 2131230796;
		abc_text_select_handle_middle_mtrl = 2131230797;
		abc_text_select_handle_right_mtrl = 2131230798;
		abc_textfield_activated_mtrl_alpha = 2131230799;
		abc_textfield_default_mtrl_alpha = 2131230800;
		abc_textfield_search_activated_mtrl_alpha = 2131230801;
		abc_textfield_search_default_mtrl_alpha = 2131230802;
		abc_textfield_search_material = 2131230803;
		// These four assignments come after the textfield fields even though their values are
		// lower (2131230728 to 2131230730, and 2131230745), because the block follows declaration
		// order rather than numeric order. The order has no effect on the result, since each
		// statement only stores a literal.
		abc_btn_borderless_material = 2131230728;
		abc_btn_check_material = 2131230729;
		abc_btn_check_material_anim = 2131230730;
		abc_dialog_material_background = 2131230745;
	}

}
