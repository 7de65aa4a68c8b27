/*
 * Gives each of fourteen names a fixed int value from 0x7f0c0000 to 0x7f0c000d, held like the
 * constants in R$id; the upper half here is 0x7f0c rather than 0x7f0e, so no value here equals one
 * there.
 */
package com.fenrozo.mikroscope.activity;

public final class R$integer {
        /**
         * Listing follows the names, not the values: abc_max_action_buttons, third here, holds the
         * lowest, 0x7f0c0000.
         */
        public static final int abc_config_activityDefaultDur = 0x7f0c0002;
        public static final int abc_config_activityShortDur = 0x7f0c0003;
        public static final int abc_max_action_buttons = 0x7f0c0000;
        public static final int bottom_sheet_slide_duration = 0x7f0c0004;
        public static final int cancel_button_image_alpha = 0x7f0c0005;
        public static final int default_circle_indicator_orientation = 0x7f0c0006;
        public static final int default_title_indicator_footer_indicator_style = 0x7f0c0007;
        public static final int default_title_indicator_line_position = 0x7f0c0008;
        public static final int default_underline_indicator_fade_delay = 0x7f0c0009;
        public static final int default_underline_indicator_fade_length = 0x7f0c000a;
        public static final int design_snackbar_text_max_lines = 0x7f0c0001;
        public static final int google_play_services_version = 0x7f0c000b;
        public static final int preference_fragment_scrollbarStyle = 0x7f0c000c;
        public static final int status_bar_notification_info_maxnum = 0x7f0c000d;
    }
