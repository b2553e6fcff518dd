package play.lq_empty.base;

public final class R {
    public static final class anim {
        public static final int dialog_bottom_enter = 2130771996;
        public static final int dialog_bottom_exit = 2130771997;
        public static final int dialog_enter_guide_position = 2130771998;
        public static final int dialog_exit_guide_position = 2130771999;
        public static final int dialog_left_enter = 2130772000;
        public static final int dialog_left_exit = 2130772001;
        public static final int view_banner_bottom_enter = 2130772022;
        public static final int view_banner_bottom_exit = 2130772023;

        private anim() {
        }
    }

    public static final class attr {
        public static final int backColor = 2130903105;
        public static final int border_inside_color = 2130903173;
        public static final int border_outside_color = 2130903174;
        public static final int border_thickness = 2130903175;
        public static final int cd_animator_time = 2130903226;
        public static final int cd_animator_time_unit = 2130903227;
        public static final int cd_arc_color = 2130903228;
        public static final int cd_arc_width = 2130903229;
        public static final int cd_bg_color = 2130903230;
        public static final int cd_circle_radius = 2130903231;
        public static final int cd_location = 2130903232;
        public static final int cd_retreat_type = 2130903233;
        public static final int cd_text_color = 2130903234;
        public static final int cd_text_size = 2130903235;
        public static final int checkedColor = 2130903243;
        public static final int circle = 2130903271;
        public static final int defaultColor = 2130903406;
        public static final int gif = 2130903548;
        public static final int gifViewStyle = 2130903550;
        public static final int isGoneBack = 2130903599;
        public static final int isPwd = 2130903604;
        public static final int isWaitInput = 2130903605;
        public static final int ivLeftIcon = 2130903635;
        public static final int ivRightIcon = 2130903636;
        public static final int ivRightIconTwo = 2130903637;
        public static final int ivRightIsVisibility = 2130903638;
        public static final int ivRightTwoIsVisibility = 2130903639;
        public static final int lineTitle = 2130903730;
        public static final int paused = 2130903896;
        public static final int rightTitle = 2130903955;
        public static final int round = 2130903959;
        public static final int spacePwd = 2130904017;
        public static final int sriv_border_color = 2130904030;
        public static final int sriv_border_width = 2130904031;
        public static final int sriv_left_bottom_corner_radius = 2130904032;
        public static final int sriv_left_top_corner_radius = 2130904033;
        public static final int sriv_oval = 2130904034;
        public static final int sriv_right_bottom_corner_radius = 2130904035;
        public static final int sriv_right_top_corner_radius = 2130904036;
        public static final int strokeWidth = 2130904112;
        public static final int textColor = 2130904209;
        public static final int textLength = 2130904222;
        public static final int textSize = 2130904228;
        public static final int title = 2130904255;
        public static final int waitInputColor = 2130904314;

        private attr() {
        }
    }

    public static final class color {
        public static final int baseColor = 2131034152;
        public static final int base_bg_lib = 2131034155;
        public static final int bg_color_9d9d9d = 2131034156;
        public static final int bg_color_f5f5f5 = 2131034157;
        public static final int but_color_0275D2 = 2131034165;
        public static final int but_color_0C82E2 = 2131034166;
        public static final int but_color_B1CFFF = 2131034167;
        public static final int but_color_D4D3D3 = 2131034168;
        public static final int but_color_FAA801 = 2131034169;
        public static final int dividing_color_e6e6e6 = 2131034221;
        public static final int partTranslucent = 2131034698;
        public static final int text_color_000000 = 2131034773;
        public static final int text_color_108eec = 2131034774;
        public static final int text_color_13b88a = 2131034775;
        public static final int text_color_212121 = 2131034776;
        public static final int text_color_2191F0 = 2131034777;
        public static final int text_color_313131 = 2131034778;
        public static final int text_color_333333 = 2131034779;
        public static final int text_color_666666 = 2131034780;
        public static final int text_color_989898 = 2131034781;
        public static final int text_color_999999 = 2131034782;
        public static final int text_color_AAAAAA = 2131034783;
        public static final int text_color_E8403E = 2131034784;
        public static final int text_color_F12929 = 2131034785;
        public static final int text_color_F56C6C = 2131034786;
        public static final int white_ff = 2131034792;

        private color() {
        }
    }

    public static final class dimen {
        public static final int badge_text_size = 2131099733;
        public static final int bottom_navigation_height = 2131099737;
        public static final int dp_1 = 2131099804;
        public static final int dp_100 = 2131099806;
        public static final int dp_108 = 2131099807;
        public static final int dp_111 = 2131099808;
        public static final int dp_12 = 2131099809;
        public static final int dp_13 = 2131099810;
        public static final int dp_14 = 2131099811;
        public static final int dp_143 = 2131099812;
        public static final int dp_147 = 2131099813;
        public static final int dp_15 = 2131099814;
        public static final int dp_155 = 2131099815;
        public static final int dp_16 = 2131099816;
        public static final int dp_18 = 2131099817;
        public static final int dp_19 = 2131099818;
        public static final int dp_190 = 2131099819;
        public static final int dp_2 = 2131099820;
        public static final int dp_20 = 2131099821;
        public static final int dp_21 = 2131099822;
        public static final int dp_22 = 2131099823;
        public static final int dp_24 = 2131099824;
        public static final int dp_242 = 2131099825;
        public static final int dp_25 = 2131099826;
        public static final int dp_26 = 2131099827;
        public static final int dp_28 = 2131099828;
        public static final int dp_285 = 2131099829;
        public static final int dp_3 = 2131099830;
        public static final int dp_30 = 2131099831;
        public static final int dp_32 = 2131099832;
        public static final int dp_34 = 2131099833;
        public static final int dp_36 = 2131099834;
        public static final int dp_37 = 2131099835;
        public static final int dp_38 = 2131099836;
        public static final int dp_40 = 2131099838;
        public static final int dp_43 = 2131099839;
        public static final int dp_44 = 2131099840;
        public static final int dp_45 = 2131099841;
        public static final int dp_49 = 2131099842;
        public static final int dp_5 = 2131099843;
        public static final int dp_50 = 2131099844;
        public static final int dp_52 = 2131099845;
        public static final int dp_55 = 2131099846;
        public static final int dp_59 = 2131099847;
        public static final int dp_6 = 2131099848;
        public static final int dp_60 = 2131099849;
        public static final int dp_65 = 2131099850;
        public static final int dp_7 = 2131099851;
        public static final int dp_70 = 2131099852;
        public static final int dp_75 = 2131099853;
        public static final int dp_8 = 2131099854;
        public static final int dp_80 = 2131099855;
        public static final int dp_85 = 2131099856;
        public static final int dp_90 = 2131099857;
        public static final int dp_98 = 2131099858;
        public static final int fixed_height_bottom_padding = 2131099863;
        public static final int fixed_height_top_padding_active = 2131099864;
        public static final int fixed_height_top_padding_inactive = 2131099865;
        public static final int px_1 = 2131100293;
        public static final int sp_10 = 2131100312;
        public static final int sp_11 = 2131100313;
        public static final int sp_12 = 2131100314;
        public static final int sp_13 = 2131100315;
        public static final int sp_15 = 2131100317;
        public static final int sp_16 = 2131100318;
        public static final int sp_17 = 2131100319;
        public static final int sp_18 = 2131100320;
        public static final int sp_19 = 2131100321;
        public static final int sp_20 = 2131100322;
        public static final int sp_21 = 2131100323;
        public static final int sp_22 = 2131100324;
        public static final int sp_23 = 2131100325;
        public static final int sp_24 = 2131100326;
        public static final int sp_25 = 2131100327;
        public static final int sp_28 = 2131100328;
        public static final int sp_30 = 2131100329;
        public static final int sp_32 = 2131100330;
        public static final int sp_36 = 2131100331;
        public static final int sp_45 = 2131100332;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int check_box_bg = 2131165282;
        public static final int dialog_custom_bg = 2131165288;
        public static final int dialog_custom_bg_radio10 = 2131165289;
        public static final int ic_development = 2131165297;
        public static final int icon_back = 2131165313;
        public static final int icon_back_white = 2131165314;
        public static final int icon_check = 2131165315;
        public static final int icon_check_no = 2131165316;
        public static final int icon_empty_content = 2131165341;
        public static final int icon_right = 2131165395;
        public static final int loading = 2131165404;
        public static final int loading_green = 2131165405;
        public static final int msg_unread = 2131165424;
        public static final int shape_bg_black_a_80_round_4 = 2131165512;
        public static final int shape_bg_black_a_80_round_8 = 2131165513;
        public static final int shape_bg_blue = 2131165514;
        public static final int shape_bg_blue_radio = 2131165515;
        public static final int shape_bg_color_dc_15_lb = 2131165516;
        public static final int shape_bg_gray = 2131165517;
        public static final int shape_bg_gray_radio = 2131165518;
        public static final int shape_bg_gray_radio4 = 2131165519;
        public static final int shape_bg_grayf5 = 2131165520;
        public static final int shape_bord_66 = 2131165521;
        public static final int shape_bord_66_no_radius = 2131165522;
        public static final int shape_bord_eq_choice = 2131165523;
        public static final int shape_bord_eq_no_choice = 2131165524;
        public static final int shape_btn_blue = 2131165525;
        public static final int shape_btn_blue_2 = 2131165526;
        public static final int shape_btn_blue_empty = 2131165527;
        public static final int shape_btn_clickable = 2131165528;
        public static final int shape_btn_clickable_5 = 2131165529;
        public static final int shape_btn_no_clickable = 2131165530;
        public static final int shape_btn_press_clickable = 2131165531;
        public static final int shape_btn_press_shop_clickable = 2131165532;
        public static final int shape_btn_shop_clickable = 2131165533;
        public static final int shape_btn_shop_clickable_5 = 2131165534;
        public static final int shape_btn_shop_state = 2131165535;
        public static final int shape_btn_state = 2131165536;
        public static final int shape_but_bg_5_r_b = 2131165539;
        public static final int shape_c_no_solid = 2131165540;
        public static final int shape_green = 2131165548;
        public static final int shape_green_frame = 2131165549;
        public static final int shape_green_radius2 = 2131165550;
        public static final int shape_m800 = 2131165552;
        public static final int shape_model = 2131165556;
        public static final int shape_send_25_rb_rt_lb = 2131165562;
        public static final int shape_send_25_rb_rt_lb_green = 2131165563;
        public static final int shape_shadow = 2131165564;
        public static final int shape_stoker_gray_25 = 2131165565;
        public static final int shape_text_fae697_5 = 2131165566;
        public static final int shape_unbind_choice = 2131165568;
        public static final int shape_unbind_no_choice = 2131165569;
        public static final int shape_white_15_lib = 2131165570;
        public static final int shape_white_25_rb_lt_lb = 2131165572;
        public static final int shape_white_5 = 2131165573;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131230820;
        public static final int bottom = 2131230833;
        public static final int btCommon = 2131230844;
        public static final int btn_cancel = 2131230847;
        public static final int btn_ok = 2131230849;
        public static final int butCancel = 2131230853;
        public static final int butSure = 2131230863;
        public static final int doNotification = 2131230939;
        public static final int footer = 2131230993;
        public static final int forward = 2131230995;
        public static final int frame_loading = 2131230998;
        public static final int gigLoading = 2131231003;
        public static final int grid = 2131231008;
        public static final int ivBack = 2131231039;
        public static final int ivLeftImage = 2131231058;
        public static final int ivRight = 2131231065;
        public static final int ivRightTwo = 2131231066;
        public static final int left = 2131231080;
        public static final int llBottomBut = 2131231089;
        public static final int llScreenContent = 2131231101;
        public static final int lv = 2131231116;
        public static final int mWebView = 2131231117;
        public static final int navBankTitle = 2131231183;
        public static final int refresh = 2131231257;
        public static final int relativeRight = 2131231258;
        public static final int right = 2131231262;
        public static final int top = 2131231414;
        public static final int tvLineTitle = 2131231457;
        public static final int tvNotificationContent = 2131231475;
        public static final int tvRight = 2131231481;
        public static final int tvScreen1 = 2131231485;
        public static final int tvTipContent = 2131231493;
        public static final int tvTipText = 2131231494;
        public static final int tvTitle = 2131231496;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_agreement = 2131427377;
        public static final int common_but = 2131427389;
        public static final int common_but_black = 2131427390;
        public static final int common_empty_content = 2131427391;
        public static final int common_navbar_view = 2131427392;
        public static final int common_refresh = 2131427393;
        public static final int common_refresh_grid = 2131427394;
        public static final int common_right = 2131427395;
        public static final int dialog_common_two_button_lib = 2131427412;
        public static final int dialog_loading = 2131427413;
        public static final int item_loading = 2131427431;
        public static final int xpop_notification_tip = 2131427561;

        private layout() {
        }
    }

    public static final class string {
        public static final int account_re_login = 2131689499;
        public static final int app_name = 2131689501;
        public static final int call_card_result_accept = 2131689510;
        public static final int cancel = 2131689518;
        public static final int confirm = 2131689526;
        public static final int got_it = 2131689534;
        public static final int loading = 2131689544;
        public static final int net_error = 2131689627;
        public static final int no_content = 2131689628;
        public static final int notice = 2131689630;
        public static final int onrefresh = 2131689633;
        public static final int pull_to_refresh = 2131689715;
        public static final int receive = 2131689718;
        public static final int refresh_after = 2131689719;
        public static final int refresh_complete = 2131689720;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131755017;
        public static final int CustomCheckBox = 2131755288;
        public static final int CustomDialog = 2131755289;
        public static final int CustomDialogAndAnim = 2131755290;
        public static final int CustomDialogAndAnimTransX = 2131755291;
        public static final int CustomDialogBottom = 2131755292;
        public static final int CustomDialogBottomNoDimEnabled = 2131755293;
        public static final int CustomDialogGuide = 2131755294;
        public static final int CustomStyleAnim = 2131755295;
        public static final int CustomStyleAnimBottom = 2131755296;
        public static final int CustomStyleAnimGuide = 2131755297;
        public static final int CustomStyleAnimX = 2131755298;
        public static final int Widget_GifView = 2131755807;
        public static final int filter_edit_style = 2131756070;
        public static final int filter_label = 2131756071;
        public static final int power = 2131756072;
        public static final int shop_et = 2131756073;
        public static final int shop_et_en = 2131756074;
        public static final int shop_style = 2131756075;
        public static final int shop_style2 = 2131756076;
        public static final int shop_tv = 2131756077;
        public static final int style_back = 2131756078;
        public static final int style_match_wrap = 2131756079;
        public static final int style_right = 2131756080;
        public static final int style_title_bar = 2131756081;
        public static final int text14_9d = 2131756082;
        public static final int textLineOne_size12_back = 2131756083;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CustomTheme = {2130903550};
        public static final int CustomTheme_gifViewStyle = 0;
        public static final int[] GifView = {2130903545, 2130903548, 2130903762, 2130903896};
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_gif = 1;
        public static final int GifView_loopCount = 2;
        public static final int GifView_paused = 3;
        public static final int[] NavigationBarView = {2130903115, 2130903448, 2130903599, 2130903606, 2130903607, 2130903612, 2130903613, 2130903617, 2130903618, 2130903619, 2130903631, 2130903632, 2130903633, 2130903636, 2130903637, 2130903638, 2130903639, 2130903646, 2130903811, 2130903955, 2130904255};
        public static final int NavigationBarView_backgroundTint = 0;
        public static final int NavigationBarView_elevation = 1;
        public static final int NavigationBarView_isGoneBack = 2;
        public static final int NavigationBarView_itemActiveIndicatorStyle = 3;
        public static final int NavigationBarView_itemBackground = 4;
        public static final int NavigationBarView_itemIconSize = 5;
        public static final int NavigationBarView_itemIconTint = 6;
        public static final int NavigationBarView_itemPaddingBottom = 7;
        public static final int NavigationBarView_itemPaddingTop = 8;
        public static final int NavigationBarView_itemRippleColor = 9;
        public static final int NavigationBarView_itemTextAppearanceActive = 10;
        public static final int NavigationBarView_itemTextAppearanceInactive = 11;
        public static final int NavigationBarView_itemTextColor = 12;
        public static final int NavigationBarView_ivRightIcon = 13;
        public static final int NavigationBarView_ivRightIconTwo = 14;
        public static final int NavigationBarView_ivRightIsVisibility = 15;
        public static final int NavigationBarView_ivRightTwoIsVisibility = 16;
        public static final int NavigationBarView_labelVisibilityMode = 17;
        public static final int NavigationBarView_menu = 18;
        public static final int NavigationBarView_rightTitle = 19;
        public static final int NavigationBarView_title = 20;
        public static final int[] PwdEditText = {2130903105, 2130903243, 2130903271, 2130903406, 2130903604, 2130903605, 2130903959, 2130904017, 2130904112, 2130904209, 2130904222, 2130904228, 2130904314};
        public static final int PwdEditText_backColor = 0;
        public static final int PwdEditText_checkedColor = 1;
        public static final int PwdEditText_circle = 2;
        public static final int PwdEditText_defaultColor = 3;
        public static final int PwdEditText_isPwd = 4;
        public static final int PwdEditText_isWaitInput = 5;
        public static final int PwdEditText_round = 6;
        public static final int PwdEditText_spacePwd = 7;
        public static final int PwdEditText_strokeWidth = 8;
        public static final int PwdEditText_textColor = 9;
        public static final int PwdEditText_textLength = 10;
        public static final int PwdEditText_textSize = 11;
        public static final int PwdEditText_waitInputColor = 12;
        public static final int[] RightView = {2130903635, 2130903730};
        public static final int RightView_ivLeftIcon = 0;
        public static final int RightView_lineTitle = 1;
        public static final int[] SelectableRoundedImageView_lq = {16843037, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036};
        public static final int SelectableRoundedImageView_lq_android_scaleType = 0;
        public static final int SelectableRoundedImageView_lq_sriv_border_color = 1;
        public static final int SelectableRoundedImageView_lq_sriv_border_width = 2;
        public static final int SelectableRoundedImageView_lq_sriv_left_bottom_corner_radius = 3;
        public static final int SelectableRoundedImageView_lq_sriv_left_top_corner_radius = 4;
        public static final int SelectableRoundedImageView_lq_sriv_oval = 5;
        public static final int SelectableRoundedImageView_lq_sriv_right_bottom_corner_radius = 6;
        public static final int SelectableRoundedImageView_lq_sriv_right_top_corner_radius = 7;
        public static final int[] SplashCountDownView = {2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235};
        public static final int SplashCountDownView_cd_animator_time = 0;
        public static final int SplashCountDownView_cd_animator_time_unit = 1;
        public static final int SplashCountDownView_cd_arc_color = 2;
        public static final int SplashCountDownView_cd_arc_width = 3;
        public static final int SplashCountDownView_cd_bg_color = 4;
        public static final int SplashCountDownView_cd_circle_radius = 5;
        public static final int SplashCountDownView_cd_location = 6;
        public static final int SplashCountDownView_cd_retreat_type = 7;
        public static final int SplashCountDownView_cd_text_color = 8;
        public static final int SplashCountDownView_cd_text_size = 9;
        public static final int[] roundedimageview_lq = {2130903173, 2130903174, 2130903175};
        public static final int roundedimageview_lq_border_inside_color = 0;
        public static final int roundedimageview_lq_border_outside_color = 1;
        public static final int roundedimageview_lq_border_thickness = 2;

        private styleable() {
        }
    }

    private R() {
    }
}
