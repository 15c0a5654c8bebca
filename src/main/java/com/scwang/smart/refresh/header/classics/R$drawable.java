/*
 * Maps drawable resource names to integer handles held in static fields, so code can pass a
 * drawable by name wherever an integer resource handle is expected. The values rise strictly from
 * 0x7f080029 to 0x7f08032a down the list, and each is distinct. Every value shares the 0x7f08
 * prefix, which keeps them apart from the handles in R$anim of the same package, whose values all
 * start with 0x7f01. Nothing here computes or validates anything; the class is only a table of
 * names and numbers.
 */
package com.scwang.smart.refresh.header.classics;

/**
 * Because the class is final and has a private constructor, it cannot be subclassed or
 * instantiated, so its static fields are its whole use. None of the fields is final, so Java
 * treats none of them as a compile-time constant. Each read is a field access at run time, and a
 * switch cannot use them as case labels, so code that branches on a drawable handle must compare
 * with if statements.
 */
public final class R$drawable {

  /**
   * Every field is public and not final, so any code can assign a new value to it. A reassignment
   * changes what all later readers see, and nothing here checks that the values stay unique.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
  public static int abc_action_bar_item_background_material = 0x7f08002a;
  public static int abc_btn_borderless_material = 0x7f08002b;
  public static int abc_btn_check_material = 0x7f08002c;
  public static int abc_btn_check_material_anim = 0x7f08002d;
  /**
   * The two numbered variants differ by exactly one (0x7f08002e and 0x7f08002f), as does every
   * neighbouring pair in this run. The digits in a name bear no relation to its value, so a handle
   * cannot be worked out from the suffix.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
  public static int abc_btn_colored_material = 0x7f080030;
  public static int abc_btn_default_mtrl_shape = 0x7f080031;
  public static int abc_btn_radio_material = 0x7f080032;
  public static int abc_btn_radio_material_anim = 0x7f080033;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
  /**
   * The same holds here: the 00001 suffix gets 0x7f080036 and the 00012 suffix gets 0x7f080037, so
   * adjacent fields stay one apart whatever their names say.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
  public static int abc_cab_background_internal_bg = 0x7f080038;
  public static int abc_cab_background_top_material = 0x7f080039;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
  public static int abc_control_background_material = 0x7f08003b;
  public static int abc_dialog_material_background = 0x7f08003c;
  public static int abc_edit_text_material = 0x7f08003d;
  public static int abc_ic_ab_back_material = 0x7f08003e;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
  public static int abc_ic_clear_material = 0x7f080040;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
  public static int abc_ic_go_search_api_material = 0x7f080042;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
  public static int abc_ic_menu_overflow_material = 0x7f080045;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
  public static int abc_ic_search_api_material = 0x7f080049;
  public static int abc_ic_voice_search_api_material = 0x7f08004a;
  public static int abc_item_background_holo_dark = 0x7f08004b;
  public static int abc_item_background_holo_light = 0x7f08004c;
  public static int abc_list_divider_material = 0x7f08004d;
  public static int abc_list_divider_mtrl_alpha = 0x7f08004e;
  public static int abc_list_focused_holo = 0x7f08004f;
  public static int abc_list_longpressed_holo = 0x7f080050;
  public static int abc_list_pressed_holo_dark = 0x7f080051;
  public static int abc_list_pressed_holo_light = 0x7f080052;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080053;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080054;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080055;
  public static int abc_list_selector_disabled_holo_light = 0x7f080056;
  public static int abc_list_selector_holo_dark = 0x7f080057;
  public static int abc_list_selector_holo_light = 0x7f080058;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
  public static int abc_popup_background_mtrl_mult = 0x7f08005a;
  public static int abc_ratingbar_indicator_material = 0x7f08005b;
  public static int abc_ratingbar_material = 0x7f08005c;
  public static int abc_ratingbar_small_material = 0x7f08005d;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080062;
  public static int abc_seekbar_thumb_material = 0x7f080063;
  public static int abc_seekbar_tick_mark_material = 0x7f080064;
  public static int abc_seekbar_track_material = 0x7f080065;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080066;
  public static int abc_spinner_textfield_background_material = 0x7f080067;
  public static int abc_star_black_48dp = 0x7f080068;
  public static int abc_star_half_black_48dp = 0x7f080069;
  public static int abc_switch_thumb_material = 0x7f08006a;
  public static int abc_switch_track_mtrl_alpha = 0x7f08006b;
  public static int abc_tab_indicator_material = 0x7f08006c;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
  public static int abc_text_cursor_material = 0x7f08006e;
  public static int abc_text_select_handle_left_mtrl = 0x7f08006f;
  public static int abc_text_select_handle_middle_mtrl = 0x7f080070;
  public static int abc_text_select_handle_right_mtrl = 0x7f080071;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080072;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080073;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
  public static int abc_textfield_search_material = 0x7f080076;
  /**
   * Between this field and the next, the value jumps from 0x7f080077 to 0x7f080081, skipping nine
   * numbers. An array indexed by handle minus 0x7f080029 would therefore hold slots that match no
   * field.
   */
  public static int abc_vector_test = 0x7f080077;
  public static int avd_hide_password = 0x7f080081;
  public static int avd_show_password = 0x7f080082;
  public static int btn_checkbox_checked_mtrl = 0x7f080085;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080086;
  public static int btn_checkbox_unchecked_mtrl = 0x7f080087;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080088;
  public static int btn_radio_off_mtrl = 0x7f080089;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08008a;
  public static int btn_radio_on_mtrl = 0x7f08008b;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08008c;
  /**
   * Another jump sits here: 0x7f08008c is followed by 0x7f0800fa, leaving 109 numbers unused
   * between two adjacent fields.
   */
  public static int design_fab_background = 0x7f0800fa;
  public static int design_ic_visibility = 0x7f0800fb;
  public static int design_ic_visibility_off = 0x7f0800fc;
  public static int design_password_eye = 0x7f0800fd;
  public static int design_snackbar_background = 0x7f0800fe;
  /**
   * The value moves from 0x7f0800fe to 0x7f080156 at this field, and further gaps follow within
   * the ic_ run, for example from 0x7f080156 to 0x7f080160. Neighbouring names do not imply
   * neighbouring numbers.
   */
  public static int ic_arrow_back_black_24 = 0x7f080156;
  public static int ic_clear_black_24 = 0x7f080160;
  public static int ic_clock_black_24dp = 0x7f080161;
  public static int ic_keyboard_black_24dp = 0x7f080184;
  public static int ic_m3_chip_check = 0x7f080187;
  public static int ic_m3_chip_checked_circle = 0x7f080188;
  public static int ic_m3_chip_close = 0x7f080189;
  /**
   * A jump from 0x7f080189 to 0x7f080213 falls between the ic_m3_ and ic_mtrl_ fields. Each handle
   * must be read from its own field, never computed as an offset from another.
   */
  public static int ic_mtrl_checked_circle = 0x7f080213;
  public static int ic_mtrl_chip_checked_black = 0x7f080214;
  public static int ic_mtrl_chip_checked_circle = 0x7f080215;
  public static int ic_mtrl_chip_close_circle = 0x7f080216;
  public static int ic_search_black_24 = 0x7f080217;
  /**
   * The m3_ fields continue at 0x7f080225 after 0x7f080217, leaving 13 numbers unused, and then
   * run without gaps through 0x7f080239.
   */
  public static int m3_avd_hide_password = 0x7f080225;
  public static int m3_avd_show_password = 0x7f080226;
  public static int m3_bottom_sheet_drag_handle = 0x7f080227;
  public static int m3_password_eye = 0x7f080228;
  public static int m3_popupmenu_background_overlay = 0x7f080229;
  public static int m3_radiobutton_ripple = 0x7f08022a;
  public static int m3_selection_control_ripple = 0x7f08022b;
  public static int m3_tabs_background = 0x7f08022c;
  public static int m3_tabs_line_indicator = 0x7f08022d;
  public static int m3_tabs_rounded_line_indicator = 0x7f08022e;
  public static int m3_tabs_transparent_background = 0x7f08022f;
  public static int material_cursor_drawable = 0x7f080230;
  public static int material_ic_calendar_black_24dp = 0x7f080231;
  public static int material_ic_clear_black_24dp = 0x7f080232;
  public static int material_ic_edit_black_24dp = 0x7f080233;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080234;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080235;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080236;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080237;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080238;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080239;
  /**
   * The values skip from 0x7f080239 to 0x7f0802a4 here. They then run one apart through
   * 0x7f0802d1, forty-six consecutive handles.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0802a4;
  public static int mtrl_checkbox_button = 0x7f0802a5;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0802a6;
  public static int mtrl_checkbox_button_icon = 0x7f0802a7;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802a8;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0802a9;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0802aa;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0802ab;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0802ac;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0802ad;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0802ae;
  public static int mtrl_dialog_background = 0x7f0802af;
  public static int mtrl_dropdown_arrow = 0x7f0802b0;
  public static int mtrl_ic_arrow_drop_down = 0x7f0802b1;
  public static int mtrl_ic_arrow_drop_up = 0x7f0802b2;
  public static int mtrl_ic_cancel = 0x7f0802b3;
  public static int mtrl_ic_check_mark = 0x7f0802b4;
  public static int mtrl_ic_checkbox_checked = 0x7f0802b5;
  public static int mtrl_ic_checkbox_unchecked = 0x7f0802b6;
  public static int mtrl_ic_error = 0x7f0802b7;
  public static int mtrl_ic_indeterminate = 0x7f0802b8;
  public static int mtrl_navigation_bar_item_background = 0x7f0802b9;
  public static int mtrl_popupmenu_background = 0x7f0802ba;
  public static int mtrl_popupmenu_background_overlay = 0x7f0802bb;
  public static int mtrl_switch_thumb = 0x7f0802bc;
  public static int mtrl_switch_thumb_checked = 0x7f0802bd;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f0802be;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0802bf;
  public static int mtrl_switch_thumb_pressed = 0x7f0802c0;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f0802c1;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0802c2;
  public static int mtrl_switch_thumb_unchecked = 0x7f0802c3;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0802c4;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0802c5;
  public static int mtrl_switch_track = 0x7f0802c6;
  public static int mtrl_switch_track_decoration = 0x7f0802c7;
  public static int mtrl_tabs_default_indicator = 0x7f0802c8;
  public static int navigation_empty_icon = 0x7f0802c9;
  public static int notification_action_background = 0x7f0802ca;
  public static int notification_bg = 0x7f0802cb;
  public static int notification_bg_low = 0x7f0802cc;
  public static int notification_bg_low_normal = 0x7f0802cd;
  public static int notification_bg_low_pressed = 0x7f0802ce;
  public static int notification_bg_normal = 0x7f0802cf;
  public static int notification_bg_normal_pressed = 0x7f0802d0;
  public static int notification_icon_background = 0x7f0802d1;
  /**
   * The previous field ends at 0x7f0802d1 and this one starts at 0x7f0802d3, so no field in this
   * class holds 0x7f0802d2. A loop stepping by one across this range would reach a value that
   * names nothing here.
   */
  public static int notification_template_icon_bg = 0x7f0802d3;
  public static int notification_template_icon_low_bg = 0x7f0802d4;
  public static int notification_tile_bg = 0x7f0802d5;
  public static int notify_panel_notification_icon_bg = 0x7f0802d6;
  /**
   * The last large jump, from 0x7f0802d6 to 0x7f080328, comes just before the final three fields.
   * Those three run one apart up to 0x7f08032a, the highest value in the class.
   */
  public static int test_level_drawable = 0x7f080328;
  public static int tooltip_frame_dark = 0x7f080329;
  public static int tooltip_frame_light = 0x7f08032a;

  /**
   * This private constructor is the only one, so no code outside the class can create an instance.
   */
  private R$drawable() {}
}
