/*
 * Holds named integer constants, one per dimension resource, in the shape of an Android generated
 * resource class, so other code can refer to a dimension by field name rather than by raw number.
 * Nothing here runs: there are no methods, no instance state and no order of calls, only public
 * static final ints that callers read. Each value is a compile-time constant, so the Java compiler
 * copies it into any class that reads it; after a value changes, every class that reads it must be
 * recompiled or it keeps the old number.
 */
package d.b;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies an
 * implicit public no-argument one, though all members are static and no instance is needed to read
 * them.
 */
public final class dimen {
   /**
    * The values rise by one per line in declaration order within each run: this field holds
    * 2131165784 and the next holds 2131165785, up to 2131165861 for
    * abc_text_size_title_material_toolbar, which makes 78 consecutive values. Each value must stay
    * unique within the class, because two fields with the same number could not be told apart by a
    * caller that compares them.
    */
   public static final int abc_action_bar_content_inset_material = 2131165784;
   public static final int abc_action_bar_content_inset_with_nav = 2131165785;
   public static final int abc_action_bar_default_height_material = 2131165786;
   public static final int abc_action_bar_default_padding_end_material = 2131165787;
   public static final int abc_action_bar_default_padding_start_material = 2131165788;
   public static final int abc_action_bar_elevation_material = 2131165789;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131165790;
   public static final int abc_action_bar_overflow_padding_end_material = 2131165791;
   public static final int abc_action_bar_overflow_padding_start_material = 2131165792;
   public static final int abc_action_bar_stacked_max_height = 2131165793;
   public static final int abc_action_bar_stacked_tab_max_width = 2131165794;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165795;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131165796;
   public static final int abc_action_button_min_height_material = 2131165797;
   public static final int abc_action_button_min_width_material = 2131165798;
   public static final int abc_action_button_min_width_overflow_material = 2131165799;
   public static final int abc_alert_dialog_button_bar_height = 2131165800;
   public static final int abc_alert_dialog_button_dimen = 2131165801;
   public static final int abc_button_inset_horizontal_material = 2131165802;
   public static final int abc_button_inset_vertical_material = 2131165803;
   public static final int abc_button_padding_horizontal_material = 2131165804;
   public static final int abc_button_padding_vertical_material = 2131165805;
   public static final int abc_cascading_menus_min_smallest_width = 2131165806;
   public static final int abc_config_prefDialogWidth = 2131165807;
   public static final int abc_control_corner_material = 2131165808;
   public static final int abc_control_inset_material = 2131165809;
   public static final int abc_control_padding_material = 2131165810;
   public static final int abc_dialog_corner_radius_material = 2131165811;
   public static final int abc_dialog_fixed_height_major = 2131165812;
   public static final int abc_dialog_fixed_height_minor = 2131165813;
   public static final int abc_dialog_fixed_width_major = 2131165814;
   public static final int abc_dialog_fixed_width_minor = 2131165815;
   public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165816;
   public static final int abc_dialog_list_padding_top_no_title = 2131165817;
   public static final int abc_dialog_min_width_major = 2131165818;
   public static final int abc_dialog_min_width_minor = 2131165819;
   public static final int abc_dialog_padding_material = 2131165820;
   public static final int abc_dialog_padding_top_material = 2131165821;
   public static final int abc_dialog_title_divider_material = 2131165822;
   /**
    * Names that mention alpha are still plain ints here; the field holds only an identifying
    * number, not the alpha amount itself, which this class never stores.
    */
   public static final int abc_disabled_alpha_material_dark = 2131165823;
   public static final int abc_disabled_alpha_material_light = 2131165824;
   public static final int abc_dropdownitem_icon_width = 2131165825;
   public static final int abc_dropdownitem_text_padding_left = 2131165826;
   public static final int abc_dropdownitem_text_padding_right = 2131165827;
   public static final int abc_edit_text_inset_bottom_material = 2131165828;
   public static final int abc_edit_text_inset_horizontal_material = 2131165829;
   public static final int abc_edit_text_inset_top_material = 2131165830;
   public static final int abc_floating_window_z = 2131165831;
   public static final int abc_list_item_height_large_material = 2131165832;
   public static final int abc_list_item_height_material = 2131165833;
   public static final int abc_list_item_height_small_material = 2131165834;
   public static final int abc_list_item_padding_horizontal_material = 2131165835;
   public static final int abc_panel_menu_list_width = 2131165836;
   public static final int abc_progress_bar_height_material = 2131165837;
   public static final int abc_search_view_preferred_height = 2131165838;
   public static final int abc_search_view_preferred_width = 2131165839;
   public static final int abc_seekbar_track_background_height_material = 2131165840;
   public static final int abc_seekbar_track_progress_height_material = 2131165841;
   public static final int abc_select_dialog_padding_start_material = 2131165842;
   public static final int abc_switch_padding = 2131165843;
   public static final int abc_text_size_body_1_material = 2131165844;
   public static final int abc_text_size_body_2_material = 2131165845;
   public static final int abc_text_size_button_material = 2131165846;
   public static final int abc_text_size_caption_material = 2131165847;
   public static final int abc_text_size_display_1_material = 2131165848;
   public static final int abc_text_size_display_2_material = 2131165849;
   public static final int abc_text_size_display_3_material = 2131165850;
   public static final int abc_text_size_display_4_material = 2131165851;
   public static final int abc_text_size_headline_material = 2131165852;
   public static final int abc_text_size_large_material = 2131165853;
   public static final int abc_text_size_medium_material = 2131165854;
   public static final int abc_text_size_menu_header_material = 2131165855;
   public static final int abc_text_size_menu_material = 2131165856;
   public static final int abc_text_size_small_material = 2131165857;
   public static final int abc_text_size_subhead_material = 2131165858;
   public static final int abc_text_size_subtitle_material_toolbar = 2131165859;
   public static final int abc_text_size_title_material = 2131165860;
   public static final int abc_text_size_title_material_toolbar = 2131165861;
   /**
    * The run restarts at 2131165874, so no field of this class holds a value from 2131165862
    * through 2131165873; ascending order and uniqueness still hold across the jump.
    */
   public static final int compat_button_inset_horizontal_material = 2131165874;
   public static final int compat_button_inset_vertical_material = 2131165875;
   public static final int compat_button_padding_horizontal_material = 2131165876;
   public static final int compat_button_padding_vertical_material = 2131165877;
   public static final int compat_control_corner_material = 2131165878;
   public static final int compat_notification_large_icon_max_height = 2131165879;
   public static final int compat_notification_large_icon_max_width = 2131165880;
   /**
    * Another jump, from 2131165880 to 2131165931; the two values here differ by one.
    */
   public static final int disabled_alpha_material_dark = 2131165931;
   public static final int disabled_alpha_material_light = 2131165932;
   /**
    * Seven consecutive values from 2131165949 to 2131165955 cover the highlight and hint alpha
    * entries, each with its own number even where two names differ only in a dark or light suffix.
    */
   public static final int highlight_alpha_material_colored = 2131165949;
   public static final int highlight_alpha_material_dark = 2131165950;
   public static final int highlight_alpha_material_light = 2131165951;
   public static final int hint_alpha_material_dark = 2131165952;
   public static final int hint_alpha_material_light = 2131165953;
   public static final int hint_pressed_alpha_material_dark = 2131165954;
   public static final int hint_pressed_alpha_material_light = 2131165955;
   /**
    * The notification run spans 2131166114 to 2131166128, fifteen values, after a jump of 159 from
    * 2131165955.
    */
   public static final int notification_action_icon_size = 2131166114;
   public static final int notification_action_text_size = 2131166115;
   public static final int notification_big_circle_margin = 2131166116;
   public static final int notification_content_margin_start = 2131166117;
   public static final int notification_large_icon_height = 2131166118;
   public static final int notification_large_icon_width = 2131166119;
   public static final int notification_main_column_padding_top = 2131166120;
   public static final int notification_media_narrow_margin = 2131166121;
   public static final int notification_right_icon_size = 2131166122;
   public static final int notification_right_side_padding_top = 2131166123;
   public static final int notification_small_icon_background_padding = 2131166124;
   public static final int notification_small_icon_size_as_large = 2131166125;
   public static final int notification_subtext_size = 2131166126;
   public static final int notification_top_pad = 2131166127;
   public static final int notification_top_pad_large_text = 2131166128;
   /**
    * The last run, 2131166149 to 2131166156, holds eight tooltip values; 2131166156 is the largest
    * in the class, and every value here stays below 2131230728, the smallest value in the drawable
    * class, so the two classes share no number.
    */
   public static final int tooltip_corner_radius = 2131166149;
   public static final int tooltip_horizontal_padding = 2131166150;
   public static final int tooltip_margin = 2131166151;
   public static final int tooltip_precise_anchor_extra_offset = 2131166152;
   public static final int tooltip_precise_anchor_threshold = 2131166153;
   public static final int tooltip_vertical_padding = 2131166154;
   public static final int tooltip_y_offset_non_touch = 2131166155;
   public static final int tooltip_y_offset_touch = 2131166156;
}
