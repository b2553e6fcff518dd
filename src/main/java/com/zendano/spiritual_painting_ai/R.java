package com.zendano.spiritual_painting_ai;

/**
 * Field name maps to resource name.
 */
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int baseColor = 2131034152;

        public static final int baseColor22252B = 2131034153;

        public static final int baseColor525252 = 2131034154;

        public static final int black = 2131034158;

        public static final int navBgColor = 2131034694;

        public static final int purple_200 = 2131034750;

        public static final int purple_500 = 2131034751;

        public static final int purple_700 = 2131034752;

        public static final int tabTextColor = 2131034766;

        public static final int teal_200 = 2131034767;

        public static final int teal_700 = 2131034768;

        public static final int textHintColor = 2131034772;

        public static final int white = 2131034791;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_background = 2131165299;

        public static final int ic_launcher_foreground = 2131165300;

        public static final int icon_account_unregister = 2131165308;

        public static final int icon_add_create = 2131165309;

        public static final int icon_add_create_mark = 2131165310;

        public static final int icon_agreen_choice = 2131165311;

        public static final int icon_agreen_no_choice = 2131165312;

        public static final int icon_back_white = 2131165314;

        public static final int icon_common_pop_tip = 2131165317;

        public static final int icon_create_add_same_pic = 2131165318;

        public static final int icon_create_detail_clean_explain = 2131165319;

        public static final int icon_create_detail_test = 2131165320;

        public static final int icon_create_detail_z = 2131165321;

        public static final int icon_create_detailn_z = 2131165322;

        public static final int icon_create_file = 2131165323;

        public static final int icon_create_hight_set = 2131165324;

        public static final int icon_create_lg_but = 2131165325;

        public static final int icon_create_no_select = 2131165326;

        public static final int icon_create_no_z = 2131165327;

        public static final int icon_create_num_tip = 2131165328;

        public static final int icon_create_random_content = 2131165329;

        public static final int icon_create_same_pic = 2131165330;

        public static final int icon_create_screen_16bi9 = 2131165331;

        public static final int icon_create_screen_1bi1 = 2131165332;

        public static final int icon_create_screen_1bi2 = 2131165333;

        public static final int icon_create_screen_3bi4 = 2131165334;

        public static final int icon_create_screen_4bi3 = 2131165335;

        public static final int icon_create_select = 2131165336;

        public static final int icon_create_title = 2131165337;

        public static final int icon_create_z = 2131165338;

        public static final int icon_defualt_head = 2131165339;

        public static final int icon_delete_me_share = 2131165340;

        public static final int icon_empty_mark = 2131165342;

        public static final int icon_home_choice = 2131165343;

        public static final int icon_home_make_fail = 2131165344;

        public static final int icon_home_makeing = 2131165345;

        public static final int icon_home_makeing_gif = 2131165346;

        public static final int icon_home_no_choice = 2131165347;

        public static final int icon_home_no_select = 2131165348;

        public static final int icon_home_select = 2131165349;

        public static final int icon_home_star_create_bg = 2131165350;

        public static final int icon_login_bg = 2131165351;

        public static final int icon_login_but_bg = 2131165352;

        public static final int icon_login_wx_mark = 2131165353;

        public static final int icon_logo_title = 2131165354;

        public static final int icon_me_bg = 2131165355;

        public static final int icon_me_chat_gruop = 2131165356;

        public static final int icon_me_create_edit = 2131165357;

        public static final int icon_me_jf = 2131165358;

        public static final int icon_me_member_bg = 2131165359;

        public static final int icon_me_member_bg_2 = 2131165360;

        public static final int icon_me_member_mark = 2131165361;

        public static final int icon_me_no_select = 2131165362;

        public static final int icon_me_right = 2131165363;

        public static final int icon_me_select = 2131165364;

        public static final int icon_me_share = 2131165365;

        public static final int icon_me_suggestion = 2131165366;

        public static final int icon_me_user_xy = 2131165367;

        public static final int icon_me_wx_customer = 2131165368;

        public static final int icon_me_ys = 2131165369;

        public static final int icon_member_alipay = 2131165370;

        public static final int icon_member_eva_mark = 2131165371;

        public static final int icon_member_explain_1 = 2131165372;

        public static final int icon_member_explain_2 = 2131165373;

        public static final int icon_member_explain_3 = 2131165374;

        public static final int icon_member_explain_4 = 2131165375;

        public static final int icon_member_explain_5 = 2131165376;

        public static final int icon_member_explain_7 = 2131165377;

        public static final int icon_member_mark = 2131165378;

        public static final int icon_member_pay_choice = 2131165379;

        public static final int icon_member_pay_no = 2131165380;

        public static final int icon_member_wx = 2131165381;

        public static final int icon_mj_no_select = 2131165382;

        public static final int icon_mj_select = 2131165383;

        public static final int icon_more_delete = 2131165384;

        public static final int icon_more_make_same = 2131165385;

        public static final int icon_more_publish_create = 2131165386;

        public static final int icon_my_create_cancel = 2131165387;

        public static final int icon_my_create_more = 2131165388;

        public static final int icon_open_member_pop_bg = 2131165389;

        public static final int icon_pic_result_loading = 2131165390;

        public static final int icon_pic_result_loading_gif = 2131165391;

        public static final int icon_pop_close = 2131165392;

        public static final int icon_pop_make_pic_fail = 2131165393;

        public static final int icon_pop_refresh = 2131165394;

        public static final int icon_save_img = 2131165396;

        public static final int icon_score_bg = 2131165397;

        public static final int icon_splash = 2131165398;

        public static final int icon_style_down_more = 2131165399;

        public static final int icon_thumb = 2131165400;

        public static final int icon_unlogin_account = 2131165401;

        public static final int icon_update_version = 2131165402;

        public static final int ixon_member_top_bg = 2131165403;

        public static final int shape_090c13_6 = 2131165510;

        public static final int shape_base_5_r_b = 2131165511;

        public static final int shape_but_25 = 2131165537;

        public static final int shape_but_25_8f9093 = 2131165538;

        public static final int shape_create_but = 2131165541;

        public static final int shape_create_but_standard = 2131165542;

        public static final int shape_create_edit_bord = 2131165543;

        public static final int shape_create_image_size = 2131165544;

        public static final int shape_create_style_choice_6 = 2131165545;

        public static final int shape_create_style_more = 2131165546;

        public static final int shape_feedback_bg = 2131165547;

        public static final int shape_img_banner_bg = 2131165551;

        public static final int shape_member_choice_10 = 2131165553;

        public static final int shape_member_no_choice_10 = 2131165554;

        public static final int shape_member_price_bottom_tip = 2131165555;

        public static final int shape_pic_progress = 2131165557;

        public static final int shape_pop = 2131165558;

        public static final int shape_pop_item_no_choice = 2131165559;

        public static final int shape_pop_open_member = 2131165560;

        public static final int shape_pop_socre_sub_bg = 2131165561;

        public static final int shape_thumb = 2131165567;

        public static final int shape_white_25 = 2131165571;
    }

    public static final class id {
        private id() {
        }

        public static final int background = 2131230821;

        public static final int btn_cancel = 2131230847;

        public static final int btn_ok = 2131230849;

        public static final int butAccountCancel = 2131230851;

        public static final int butBuyScore = 2131230852;

        public static final int butCancel = 2131230853;

        public static final int butDetailCopy = 2131230854;

        public static final int butDetailSavePic = 2131230855;

        public static final int butLookCreateResult = 2131230856;

        public static final int butMakeSamePic = 2131230857;

        public static final int butOpenMember = 2131230858;

        public static final int butPay = 2131230859;

        public static final int butSaveCustomerImg = 2131230860;

        public static final int butStarDraw = 2131230861;

        public static final int butSubmit = 2131230862;

        public static final int butSure = 2131230863;

        public static final int butUpdateUrl = 2131230864;

        public static final int but_high_definition = 2131230865;

        public static final int but_standard = 2131230866;

        public static final int cd_view = 2131230874;

        public static final int createAdvSet = 2131230912;

        public static final int createBut = 2131230913;

        public static final int editAccountCancelContent = 2131230955;

        public static final int editContent = 2131230956;

        public static final int editEmail = 2131230957;

        public static final int editExplainContent = 2131230958;

        public static final int editNegativeDescription = 2131230959;

        public static final int flContent = 2131230988;

        public static final int flMemberPriceBase = 2131230989;

        public static final int footer = 2131230993;

        public static final int frame_loading = 2131230998;

        public static final int imgMakePicList = 2131231027;

        public static final int ivAliPayStatus = 2131231038;

        public static final int ivBiliImage = 2131231040;

        public static final int ivChoiceItem = 2131231041;

        public static final int ivCleanExplain = 2131231042;

        public static final int ivClose = 2131231043;

        public static final int ivCreateHSet = 2131231044;

        public static final int ivCreateImg = 2131231045;

        public static final int ivCreateTitle = 2131231046;

        public static final int ivCustomerBg = 2131231047;

        public static final int ivDelete = 2131231048;

        public static final int ivDeleteShare = 2131231049;

        public static final int ivDetailHead = 2131231050;

        public static final int ivExplain = 2131231052;

        public static final int ivHeadEva = 2131231053;

        public static final int ivHomeLogo = 2131231054;

        public static final int ivImagePic = 2131231056;

        public static final int ivInspirationTIp = 2131231057;

        public static final int ivMakeGif = 2131231059;

        public static final int ivMyCreateImage = 2131231060;

        public static final int ivPicLoading = 2131231062;

        public static final int ivStyleBg = 2131231067;

        public static final int ivStyleMoreDownAndUp = 2131231068;

        public static final int ivUserHead = 2131231069;

        public static final int ivWorksMore = 2131231070;

        public static final int ivWxPayStatus = 2131231071;

        public static final int llAliPay = 2131231088;

        public static final int llCreateButList = 2131231090;

        public static final int llCreateHSet = 2131231091;

        public static final int llCreateHSetContent = 2131231092;

        public static final int llDeleteWorks = 2131231093;

        public static final int llEvaUserHeadList = 2131231094;

        public static final int llImageSizeBg = 2131231095;

        public static final int llItemScore = 2131231096;

        public static final int llManager = 2131231097;

        public static final int llMemberBg = 2131231098;

        public static final int llMemberButTitle = 2131231099;

        public static final int llSamePrc = 2131231100;

        public static final int llStyleChoiceBg = 2131231102;

        public static final int llStyleMoreLook = 2131231103;

        public static final int llUserHead = 2131231104;

        public static final int llWxPay = 2131231105;

        public static final int nav = 2131231182;

        public static final int navBottomBar = 2131231184;

        public static final int npbVersion = 2131231203;

        public static final int progress = 2131231233;

        public static final int refresh = 2131231257;

        public static final int rlAccountCancel = 2131231266;

        public static final int rlExitAccount = 2131231267;

        public static final int rlFeedback = 2131231268;

        public static final int rlMeShare = 2131231269;

        public static final int rlScoreBuy = 2131231270;

        public static final int rlUserXY = 2131231271;

        public static final int rlUserYSZC = 2131231272;

        public static final int rlWxCustomer = 2131231273;

        public static final int rlWxCustomerQun = 2131231274;

        public static final int rvCreateAddPic = 2131231282;

        public static final int rvCreateContent = 2131231283;

        public static final int rvCreateScreenSize = 2131231284;

        public static final int rvCreateStyle = 2131231285;

        public static final int rvCreateTab = 2131231286;

        public static final int rvEvaList = 2131231287;

        public static final int rvMemberExplain = 2131231288;

        public static final int rvMemberPrice = 2131231289;

        public static final int rvMyCreate = 2131231290;

        public static final int rvScoreList = 2131231291;

        public static final int rvTip = 2131231292;

        public static final int seekBarProgress = 2131231314;

        public static final int tDetailWords = 2131231370;

        public static final int tvAgreementLink = 2131231427;

        public static final int tvBili = 2131231428;

        public static final int tvBiliExplain = 2131231429;

        public static final int tvButTitle = 2131231430;

        public static final int tvButTitle2 = 2131231431;

        public static final int tvBuyScoreNum = 2131231432;

        public static final int tvCloseTip = 2131231435;

        public static final int tvCommonTipSubTitle = 2131231436;

        public static final int tvCommonTipTitle = 2131231437;

        public static final int tvCreateFreeCount = 2131231438;

        public static final int tvCreateFreeDrawCount = 2131231439;

        public static final int tvCreateModelName = 2131231440;

        public static final int tvCreateTime = 2131231441;

        public static final int tvCurrentScore = 2131231442;

        public static final int tvDetailBili = 2131231443;

        public static final int tvDetailCKPic = 2131231444;

        public static final int tvDetailModel = 2131231445;

        public static final int tvEditContentNum = 2131231446;

        public static final int tvEditMyCreate = 2131231447;

        public static final int tvEmptyTip = 2131231448;

        public static final int tvEvaContent = 2131231449;

        public static final int tvEvaMemberType = 2131231450;

        public static final int tvEvaTitle = 2131231451;

        public static final int tvEvaUserNickName = 2131231452;

        public static final int tvFailReason = 2131231453;

        public static final int tvFansCount = 2131231454;

        public static final int tvImgTitle = 2131231455;

        public static final int tvIsFHD = 2131231456;

        public static final int tvMakePicStatusTip = 2131231458;

        public static final int tvMeScore = 2131231459;

        public static final int tvMemberAgreement = 2131231460;

        public static final int tvMemberPrice = 2131231461;

        public static final int tvMemberPriceOld = 2131231462;

        public static final int tvMemberTipDes = 2131231463;

        public static final int tvMemberTipDesSub = 2131231464;

        public static final int tvMemberTopTitle = 2131231465;

        public static final int tvModelNameTitle = 2131231466;

        public static final int tvModelTitle = 2131231467;

        public static final int tvMorePayTime = 2131231468;

        public static final int tvMorePopDelete = 2131231469;

        public static final int tvMorePopMakeSame = 2131231470;

        public static final int tvMorePopPublishShare = 2131231471;

        public static final int tvMorePopTitle = 2131231472;

        public static final int tvName = 2131231473;

        public static final int tvNickName = 2131231474;

        public static final int tvOpenMemberTip = 2131231476;

        public static final int tvProgressPrc = 2131231478;

        public static final int tvRefreshTipList = 2131231479;

        public static final int tvResolutionTitle = 2131231480;

        public static final int tvRoleTypeEsc = 2131231482;

        public static final int tvScoreDw = 2131231483;

        public static final int tvScorePrice = 2131231484;

        public static final int tvShareTime = 2131231486;

        public static final int tvStatus = 2131231487;

        public static final int tvStatusFailReason = 2131231488;

        public static final int tvStyleMoreTip = 2131231489;

        public static final int tvStyleTitle = 2131231490;

        public static final int tvSubName = 2131231491;

        public static final int tvSubTitle = 2131231492;

        public static final int tvTipsTitle = 2131231495;

        public static final int tvTitle = 2131231496;

        public static final int tvUerAgree = 2131231497;

        public static final int tvVersionContent = 2131231498;

        public static final int vpCreateContent = 2131231537;

        public static final int webUrl = 2131231540;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_account_cancel = 2131427376;

        public static final int activity_create = 2131427378;

        public static final int activity_create_detail = 2131427379;

        public static final int activity_feedback = 2131427380;

        public static final int activity_main = 2131427381;

        public static final int activity_me_share = 2131427382;

        public static final int activity_member = 2131427383;

        public static final int activity_splash = 2131427385;

        public static final int activity_web = 2131427386;

        public static final int fragment_create = 2131427415;

        public static final int fragment_create_content = 2131427416;

        public static final int fragment_home = 2131427417;

        public static final int fragment_me = 2131427418;

        public static final int include_create_advanced_set = 2131427421;

        public static final int item_add_pic = 2131427422;

        public static final int item_create_content11 = 2131427423;

        public static final int item_create_content12 = 2131427424;

        public static final int item_create_content16bi9 = 2131427425;

        public static final int item_create_content34 = 2131427426;

        public static final int item_create_content9bi16 = 2131427427;

        public static final int item_create_image_size = 2131427428;

        public static final int item_create_style = 2131427429;

        public static final int item_img_detail_banner = 2131427430;

        public static final int item_me_share = 2131427432;

        public static final int item_member_eva = 2131427433;

        public static final int item_member_explain = 2131427434;

        public static final int item_member_price = 2131427435;

        public static final int item_model = 2131427436;

        public static final int item_my_create = 2131427437;

        public static final int item_my_create_make_fail = 2131427438;

        public static final int item_my_create_makeing = 2131427439;

        public static final int item_pop_inspiration = 2131427440;

        public static final int item_score_buy = 2131427441;

        public static final int layout_empty_create_fragment = 2131427442;

        public static final int layout_empty_my_create = 2131427443;

        public static final int layout_member_eva_head = 2131427444;

        public static final int pop_buy_socre = 2131427508;

        public static final int pop_common = 2131427509;

        public static final int pop_customer_info = 2131427510;

        public static final int pop_inspiration = 2131427511;

        public static final int pop_open_member = 2131427512;

        public static final int pop_picture_production = 2131427513;

        public static final int pop_update_version = 2131427514;

        public static final int pop_work_more = 2131427515;

        public static final int xpop_user_agreement = 2131427562;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131492864;

        public static final int ic_launcher_round = 2131492865;

        public static final int icon_logo = 2131492866;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689501;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_Spiritual_Painting_AI = 2131755622;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2131886080;

        public static final int data_extraction_rules = 2131886081;

        public static final int file_paths = 2131886082;

        public static final int network_security_config = 2131886083;
    }
}
