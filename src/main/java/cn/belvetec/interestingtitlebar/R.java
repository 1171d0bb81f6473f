package cn.belvetec.interestingtitlebar;

public final class R {

    public static final class color {
        public static final int B2 = 2131427328;
        public static final int L1 = 2131427329;
        public static final int T12 = 2131427330;
        public static final int T12_click = 2131427331;
        public static final int T12_disable = 2131427332;
        public static final int bar_title_text_shadow = 2131427343;
        public static final int selector_color_title = 2131427510;
        public static final int status_bar_shadow_bg = 2131427469;
    }

    public static final class dimen {
        public static final int title_bar_btn_margin = 2131165334;
        public static final int title_bar_main_alpha_height = 2131165335;
        public static final int title_bar_main_content_height = 2131165211;
        public static final int title_bar_min_height = 2131165336;
        public static final int title_bar_nav_btn_height = 2131165337;
        public static final int title_bar_nav_btn_width = 2131165338;
        public static final int title_bar_text_size = 2131165339;
        public static final int title_bar_title_text_size = 2131165340;
        public static final int title_bar_title_width = 2131165341;
    }

    public static final class drawable {
        public static final int selector_skin_nav_icon_l_return = 2130838310;
        public static final int selector_skin_nav_icon_r_refresh = 2130838311;
        public static final int skin_nav_icon_l_return = 2130838336;
        public static final int skin_nav_icon_l_return_click = 2130838337;
        public static final int skin_nav_icon_r_refresh = 2130838338;
        public static final int skin_nav_icon_r_refresh_click = 2130838339;
        public static final int skin_nav_title_bar_bg = 2130838340;
        public static final int status_bar_shadow = 2130838394;
    }

    public static final class id {
        public static final int bar_left_button = 2131493824;
        public static final int bar_right_button = 2131493826;
        public static final int bar_title = 2131493822;
        public static final int leftButtonArea = 2131493823;
        public static final int rightButtonArea = 2131493825;
        public static final int title_bar = 2131493212;
    }

    public static final class layout {
        public static final int title_bar = 2130968877;
    }

    public static final class string {
        public static final int app_name = 2131099996;
    }

    public static final class style {
        public static final int theme_custom_title = 2131230781;
    }
}
