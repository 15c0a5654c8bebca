/*
 * Holds one int identifier for each named animation resource, as public static fields of a class
 * that cannot be instantiated.
 */
package com.scwang.smart.refresh.layout.kernel;

/**
 * The class has only static fields and a private constructor, so code uses it by name and never as
 * an object. Each field is a public static int without final. Because of that, a caller reads the
 * value from this class at runtime rather than having it copied in at compile time. Any code can
 * also reassign a field, and no field is a constant expression, so none can serve as a switch case
 * label.
 */
public final class R$anim {
    /**
     * Values are written in decimal and rise in declaration order. No two fields share a value, so
     * a value maps back to exactly one name in this class.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * The numbering jumps from 2130771979 to 2130771988 here. The identifiers do not form a dense
     * range, so do not derive one field by adding an offset to a neighbouring field.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771990;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
    /**
     * Another gap: 2130771999 is followed by 2130772002, and a third gap follows at
     * fragment_fast_out_extra_slow_in, which comes after 2130772005 as 2130772008.
     */
    public static int design_bottom_sheet_slide_in = 2130772002;
    public static int design_bottom_sheet_slide_out = 2130772003;
    public static int design_snackbar_in = 2130772004;
    public static int design_snackbar_out = 2130772005;
    public static int fragment_fast_out_extra_slow_in = 2130772008;
    public static int linear_indeterminate_line1_head_interpolator = 2130772009;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772010;
    public static int linear_indeterminate_line2_head_interpolator = 2130772011;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772012;
    public static int m3_bottom_sheet_slide_in = 2130772013;
    public static int m3_bottom_sheet_slide_out = 2130772014;
    public static int m3_motion_fade_enter = 2130772015;
    public static int m3_motion_fade_exit = 2130772016;
    public static int m3_side_sheet_enter_from_left = 2130772017;
    public static int m3_side_sheet_enter_from_right = 2130772018;
    public static int m3_side_sheet_exit_to_left = 2130772019;
    public static int m3_side_sheet_exit_to_right = 2130772020;
    public static int mtrl_bottom_sheet_slide_in = 2130772021;
    public static int mtrl_bottom_sheet_slide_out = 2130772022;
    public static int mtrl_card_lowers_interpolator = 2130772023;

    /**
     * Private so that no instance can exist; the class acts only as a holder for the fields above.
     */
    private R$anim() {
    }
}
