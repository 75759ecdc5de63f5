package it.evverel.modules.argosdk.commons.lockservice;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130969197;
        public static final int fontProviderAuthority = 2130969199;
        public static final int fontProviderCerts = 2130969200;
        public static final int fontProviderFetchStrategy = 2130969201;
        public static final int fontProviderFetchTimeout = 2130969202;
        public static final int fontProviderPackage = 2130969203;
        public static final int fontProviderQuery = 2130969204;
        public static final int fontStyle = 2130969206;
        public static final int fontWeight = 2130969208;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100549;
        public static final int notification_icon_bg_color = 2131100550;
        public static final int ripple_material_light = 2131100579;
        public static final int secondary_text_default_material_light = 2131100585;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165297;
        public static final int compat_button_inset_vertical_material = 2131165298;
        public static final int compat_button_padding_horizontal_material = 2131165299;
        public static final int compat_button_padding_vertical_material = 2131165300;
        public static final int compat_control_corner_material = 2131165301;
        public static final int notification_action_icon_size = 2131166071;
        public static final int notification_action_text_size = 2131166072;
        public static final int notification_big_circle_margin = 2131166073;
        public static final int notification_content_margin_start = 2131166074;
        public static final int notification_large_icon_height = 2131166075;
        public static final int notification_large_icon_width = 2131166076;
        public static final int notification_main_column_padding_top = 2131166077;
        public static final int notification_media_narrow_margin = 2131166078;
        public static final int notification_right_icon_size = 2131166079;
        public static final int notification_right_side_padding_top = 2131166080;
        public static final int notification_small_icon_background_padding = 2131166081;
        public static final int notification_small_icon_size_as_large = 2131166082;
        public static final int notification_subtext_size = 2131166083;
        public static final int notification_top_pad = 2131166084;
        public static final int notification_top_pad_large_text = 2131166085;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_stat_notify_dfu = 2131231471;
        public static final int notification_action_background = 2131231609;
        public static final int notification_bg = 2131231610;
        public static final int notification_bg_low = 2131231611;
        public static final int notification_bg_low_normal = 2131231612;
        public static final int notification_bg_low_pressed = 2131231613;
        public static final int notification_bg_normal = 2131231614;
        public static final int notification_bg_normal_pressed = 2131231615;
        public static final int notification_icon_background = 2131231617;
        public static final int notification_template_icon_bg = 2131231619;
        public static final int notification_template_icon_low_bg = 2131231620;
        public static final int notification_tile_bg = 2131231621;
        public static final int notify_panel_notification_icon_bg = 2131231622;
        public static final int ic_action_notify_cancel = 2131231282;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361868;
        public static final int action_divider = 2131361870;
        public static final int action_image = 2131361872;
        public static final int action_text = 2131361931;
        public static final int actions = 2131361934;
        public static final int async = 2131361981;
        public static final int blocking = 2131362004;
        public static final int chronometer = 2131362207;
        public static final int forever = 2131362610;
        public static final int icon = 2131362699;
        public static final int icon_group = 2131362701;
        public static final int info = 2131362960;
        public static final int italic = 2131362968;
        public static final int line1 = 2131363198;
        public static final int line3 = 2131363199;
        public static final int normal = 2131363566;
        public static final int notification_background = 2131363572;
        public static final int notification_main_column = 2131363573;
        public static final int notification_main_column_container = 2131363574;
        public static final int right_icon = 2131363719;
        public static final int right_side = 2131363720;
        public static final int text = 2131364199;
        public static final int text2 = 2131364200;
        public static final int time = 2131364284;
        public static final int title = 2131364287;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427401;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558836;
        public static final int notification_action_tombstone = 2131558837;
        public static final int notification_template_custom_big = 2131558844;
        public static final int notification_template_icon_group = 2131558845;
        public static final int notification_template_part_chronometer = 2131558849;
        public static final int notification_template_part_time = 2131558850;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2132018076;
        public static final int dfu_action_abort = 2132018198;
        public static final int dfu_channel_description = 2132018199;
        public static final int dfu_channel_name = 2132018200;
        public static final int dfu_status_aborted = 2132018201;
        public static final int dfu_status_aborted_msg = 2132018202;
        public static final int dfu_status_aborting = 2132018203;
        public static final int dfu_status_completed = 2132018204;
        public static final int dfu_status_completed_msg = 2132018205;
        public static final int dfu_status_connecting = 2132018206;
        public static final int dfu_status_connecting_msg = 2132018207;
        public static final int dfu_status_disconnecting = 2132018208;
        public static final int dfu_status_disconnecting_msg = 2132018209;
        public static final int dfu_status_error = 2132018210;
        public static final int dfu_status_error_msg = 2132018211;
        public static final int dfu_status_foreground_content = 2132018212;
        public static final int dfu_status_foreground_title = 2132018213;
        public static final int dfu_status_initializing = 2132018214;
        public static final int dfu_status_starting = 2132018215;
        public static final int dfu_status_starting_msg = 2132018216;
        public static final int dfu_status_switching_to_dfu = 2132018217;
        public static final int dfu_status_switching_to_dfu_msg = 2132018218;
        public static final int dfu_status_uploading = 2132018219;
        public static final int dfu_status_uploading_msg = 2132018220;
        public static final int dfu_status_uploading_part = 2132018221;
        public static final int dfu_status_validating = 2132018222;
        public static final int dfu_status_validating_msg = 2132018223;
        public static final int dfu_unknown_name = 2132018224;
        public static final int status_bar_notification_info_overflow = 2132018801;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083345;
        public static final int TextAppearance_Compat_Notification_Info = 2132083346;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083348;
        public static final int TextAppearance_Compat_Notification_Time = 2132083351;
        public static final int TextAppearance_Compat_Notification_Title = 2132083353;
        public static final int Widget_Compat_NotificationActionContainer = 2132083723;
        public static final int Widget_Compat_NotificationActionText = 2132083724;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969197, 2130969206, 2130969207, 2130969208, 2130970083};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int argo_tzdata = 2132213762;

        private xml() {
        }
    }
}
