package com.app.kunga;

public final class R {
    private R() {
    }
    public static final class anim {
        public static int fade_in = 2130772003;
        public static int fade_out = 2130772004;
        public static int slide_down = 2130772027;
        public static int slide_left = 2130772028;
        public static int slide_nothing = 2130772029;
        public static int slide_right = 2130772030;
        public static int slide_up = 2130772031;
    
      private anim() {}
    
    }
    public static final class animator {
        public static int blink = 2130837504;
        public static int fade_in = 2130837508;
        public static int fade_out = 2130837509;
        public static int overshoot_slide_down = 2130837543;
        public static int overshoot_slide_up = 2130837544;
        public static int scale_fade_in = 2130837545;
        public static int scale_fade_out = 2130837546;
        public static int slide_down = 2130837547;
        public static int slide_left_in = 2130837548;
        public static int slide_left_in_fade_in = 2130837549;
        public static int slide_left_out = 2130837550;
        public static int slide_left_out_fade_out = 2130837551;
        public static int slide_right_in = 2130837552;
        public static int slide_right_in_fade_in = 2130837553;
        public static int slide_right_out = 2130837554;
        public static int slide_right_out_fade_out = 2130837555;
        public static int slide_up = 2130837556;
    
      private animator() {}
    
    }
    public static final class array {
        public static int ethnicity_array = 2130903040;
        public static int religious_belief_array = 2130903041;
    
      private array() {}
    
    }
    public static final class attr {
        public static int centered = 2130968838;
        public static int fillColor = 2130969181;
        public static int pageColor = 2130969619;
        public static int radius = 2130969670;
        public static int rb_color = 2130969675;
        public static int rb_duration = 2130969676;
        public static int rb_radius = 2130969677;
        public static int rb_rippleAmount = 2130969678;
        public static int rb_scale = 2130969679;
        public static int rb_strokeWidth = 2130969680;
        public static int rb_type = 2130969681;
        public static int selectedColor = 2130969726;
        public static int snap = 2130969771;
        public static int strokeColor = 2130969806;
        public static int strokeWidth = 2130969807;
        public static int unselectedColor = 2130970032;
        public static int vpiCirclePageIndicatorStyle = 2130970050;
        public static int vpiIconPageIndicatorStyle = 2130970051;
        public static int vpiLinePageIndicatorStyle = 2130970052;
        public static int vpiTabPageIndicatorStyle = 2130970053;
        public static int vpiTitlePageIndicatorStyle = 2130970054;
        public static int vpiUnderlinePageIndicatorStyle = 2130970055;
    
      private attr() {}
    
    }
    public static final class bool {
        public static int default_circle_indicator_centered = 2131034114;
        public static int default_circle_indicator_snap = 2131034115;
    
      private bool() {}
    
    }
    public static final class color {
        public static int colorAccent = 2131099704;
        public static int colorAddPhotoBg = 2131099705;
        public static int colorAddPhotoPlaceholder = 2131099706;
        public static int colorBlack = 2131099707;
        public static int colorBlackTransparent = 2131099708;
        public static int colorChatBarBg = 2131099709;
        public static int colorChatMsgsTime = 2131099710;
        public static int colorCheckBoxNormal = 2131099711;
        public static int colorDisabledText = 2131099712;
        public static int colorDivider = 2131099713;
        public static int colorFacebookButton = 2131099714;
        public static int colorGoogleButton = 2131099715;
        public static int colorGrayBg = 2131099716;
        public static int colorGreen = 2131099717;
        public static int colorGreenLogo = 2131099718;
        public static int colorInputEditTextHint = 2131099719;
        public static int colorInputEditTextStroke = 2131099720;
        public static int colorInputEditTextValue = 2131099721;
        public static int colorMemoriesText = 2131099722;
        public static int colorPlaceHolderImage = 2131099723;
        public static int colorPlaceHolderImageDark = 2131099724;
        public static int colorPrimary = 2131099725;
        public static int colorPrimaryDark = 2131099726;
        public static int colorPrimaryText = 2131099727;
        public static int colorProfileLocation = 2131099728;
        public static int colorRadioButtonChecked = 2131099729;
        public static int colorRadioButtonFilterChecked = 2131099730;
        public static int colorRadioButtonNormal = 2131099731;
        public static int colorRecMsgBubbleStroke = 2131099732;
        public static int colorRecylerViewDivider = 2131099733;
        public static int colorRed = 2131099734;
        public static int colorSearchViewBg = 2131099735;
        public static int colorSecondaryText = 2131099736;
        public static int colorSettingsHeaderBg = 2131099737;
        public static int colorSubBtnGradEnd = 2131099738;
        public static int colorSubBtnGradStart = 2131099739;
        public static int colorTransparent = 2131099740;
        public static int colorWhite = 2131099741;
        public static int default_circle_indicator_fill_color = 2131099768;
        public static int default_circle_indicator_page_color = 2131099769;
        public static int default_circle_indicator_stroke_color = 2131099770;
        public static int rippelColor = 2131100847;
        public static int white = 2131100889;
    
      private color() {}
    
    }
    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int button_bottom_margin_offset = 2131165285;
        public static int button_horizontal_padding = 2131165286;
        public static int camera_rotate_margin = 2131165287;
        public static int chat_bubble_max_width = 2131165292;
        public static int chat_bubble_min_width = 2131165293;
        public static int damage_image_width_offset = 2131165318;
        public static int damages_list_padding_offset = 2131165319;
        public static int default_button_height = 2131165321;
        public static int default_circle_indicator_radius = 2131165322;
        public static int default_circle_indicator_stroke_width = 2131165323;
        public static int default_edittext_height = 2131165324;
        public static int divider_height = 2131165375;
        public static int dp_10 = 2131165376;
        public static int dp_100 = 2131165377;
        public static int dp_12 = 2131165378;
        public static int dp_120 = 2131165379;
        public static int dp_14 = 2131165380;
        public static int dp_15 = 2131165381;
        public static int dp_150 = 2131165382;
        public static int dp_170 = 2131165383;
        public static int dp_18 = 2131165384;
        public static int dp_2 = 2131165385;
        public static int dp_20 = 2131165386;
        public static int dp_22 = 2131165387;
        public static int dp_24 = 2131165388;
        public static int dp_25 = 2131165389;
        public static int dp_27 = 2131165390;
        public static int dp_270 = 2131165391;
        public static int dp_28 = 2131165392;
        public static int dp_3 = 2131165393;
        public static int dp_30 = 2131165394;
        public static int dp_300 = 2131165395;
        public static int dp_35 = 2131165396;
        public static int dp_38 = 2131165397;
        public static int dp_4 = 2131165398;
        public static int dp_40 = 2131165399;
        public static int dp_44 = 2131165400;
        public static int dp_48 = 2131165401;
        public static int dp_5 = 2131165402;
        public static int dp_50 = 2131165403;
        public static int dp_54 = 2131165404;
        public static int dp_56 = 2131165405;
        public static int dp_57 = 2131165406;
        public static int dp_6 = 2131165407;
        public static int dp_60 = 2131165408;
        public static int dp_64 = 2131165409;
        public static int dp_66 = 2131165410;
        public static int dp_67 = 2131165411;
        public static int dp_70 = 2131165412;
        public static int dp_75 = 2131165413;
        public static int dp_8 = 2131165414;
        public static int dp_80 = 2131165415;
        public static int dp_90 = 2131165416;
        public static int dp_94 = 2131165417;
        public static int fab_botton_size = 2131165418;
        public static int flag_image_height = 2131165430;
        public static int flag_image_width = 2131165431;
        public static int fragment_vertical_margin = 2131165432;
        public static int gender_radio_button_height = 2131165433;
        public static int gender_radio_button_width = 2131165434;
        public static int home_card_elevation = 2131165443;
        public static int image_downsample_size = 2131165444;
        public static int line_spacing_extra = 2131165448;
        public static int login_btn_topMargin = 2131165449;
        public static int login_et_topMargin = 2131165450;
        public static int login_header_size = 2131165451;
        public static int login_padding = 2131165452;
        public static int margin_home_box_spacing = 2131165841;
        public static int material_button_height = 2131165843;
        public static int media_thumb_size = 2131165880;
        public static int nav_header_height = 2131166079;
        public static int new_offer_stroke_width = 2131166080;
        public static int price_bullet_circle_size = 2131166110;
        public static int product_image_size = 2131166111;
        public static int product_tab_size = 2131166112;
        public static int profile_pic_size = 2131166113;
        public static int restaurant_image_offset = 2131166114;
        public static int restaurant_recyclerview_spacing_offset = 2131166115;
        public static int rippleRadius = 2131166116;
        public static int rippleStrokeWidth = 2131166117;
        public static int road_polyline_width = 2131166118;
        public static int rounded_corner_radius = 2131166119;
        public static int rounding_border_width = 2131166120;
        public static int sign_pad_height = 2131166121;
        public static int sign_pad_text_min_width = 2131166122;
        public static int sp_32 = 2131166123;
        public static int start_end_margin_offset = 2131166124;
        public static int stroke_width = 2131166125;
        public static int tab_strip_height = 2131166130;
        public static int toolbar_elevation = 2131166131;
        public static int toolbar_size = 2131166132;
        public static int unread_count_badge_size = 2131166163;
        public static int uploads_images_offset = 2131166164;
        public static int user_image_downsample_size = 2131166165;
        public static int user_image_rounded_border_width = 2131166166;
        public static int user_image_rounded_corner_radius = 2131166167;
        public static int user_image_size = 2131166168;
        public static int user_image_size_chat = 2131166169;
        public static int user_image_size_listing = 2131166170;
        public static int user_image_size_nav_header = 2131166171;
        public static int venue_image_border_width = 2131166172;
        public static int venue_rounded_corner_radius = 2131166173;
        public static int viewpager_indicator_radius = 2131166174;
    
      private dimen() {}
    
    }
    public static final class drawable {
        public static int app_logo = 2131230847;
        public static int cancel = 2131230859;
        public static int drawable_black_overlay_gradient = 2131230905;
        public static int drawable_bottom_color_divider_stroke = 2131230906;
        public static int drawable_button_bg = 2131230907;
        public static int drawable_color_accent_rounded_corners_solid = 2131230908;
        public static int drawable_color_accent_solid_btn_selector = 2131230909;
        public static int drawable_color_primary_top_rounded_corners_solid = 2131230910;
        public static int drawable_color_searchview_rounded_corners_solid = 2131230911;
        public static int drawable_color_white_rounded_corners_solid = 2131230912;
        public static int drawable_color_white_top_rounded_corners_solid = 2131230913;
        public static int drawable_color_yellow_bottom_rounded_corners_solid = 2131230914;
        public static int drawable_edit_text_bg = 2131230915;
        public static int drawable_input_edittext_focussed = 2131230916;
        public static int drawable_input_edittext_normal = 2131230917;
        public static int drawable_input_edittext_selector = 2131230918;
        public static int drawable_light_theme_searchview_cursor = 2131230919;
        public static int drawable_recyclerview_divider = 2131230920;
        public static int drawable_recyclerview_divider_horizontal = 2131230921;
        public static int drawable_submit_button_gradient_bg = 2131230922;
        public static int drawable_top_bottom_color_divider_stroke = 2131230923;
        public static int gap_stroke = 2131231173;
        public static int grey_rounded_bg = 2131231176;
        public static int ic_add_icon = 2131231177;
        public static int ic_add_image = 2131231178;
        public static int ic_back = 2131231180;
        public static int ic_back_white = 2131231181;
        public static int ic_baseline_camera_24 = 2131231183;
        public static int ic_baseline_clear_24 = 2131231184;
        public static int ic_baseline_crop_rotate_24 = 2131231185;
        public static int ic_baseline_done_all_24 = 2131231186;
        public static int ic_close_white = 2131231196;
        public static int ic_cross = 2131231197;
        public static int ic_error_message = 2131231198;
        public static int ic_image_placeholder = 2131231199;
        public static int ic_launcher_background = 2131231201;
        public static int ic_launcher_foreground = 2131231202;
        public static int ic_logout = 2131231203;
        public static int ic_nrm_party = 2131231211;
        public static int ic_nup_party = 2131231212;
        public static int ic_profile_placeholder = 2131231213;
        public static int ic_save = 2131231214;
        public static int ic_sync = 2131231216;
        public static int ic_upload_icon = 2131231217;
        public static int ic_visibility_off = 2131231218;
        public static int ic_visible = 2131231219;
        public static int images = 2131231220;
        public static int mike = 2131231243;
        public static int pause = 2131231295;
        public static int play = 2131231299;
        public static int progress_bar = 2131231300;
    
      private drawable() {}
    
    }
    public static final class font {
        public static int font_aileron_heavy = 2131296256;
        public static int font_poppins_bold = 2131296257;
        public static int font_poppins_medium = 2131296258;
        public static int font_poppins_regular = 2131296259;
        public static int font_poppins_semibold = 2131296260;
    
      private font() {}
    
    }
    public static final class id {
        public static int appBarLayout = 2131361950;
        public static int btnForgotSubmit = 2131361976;
        public static int btnLogin = 2131361977;
        public static int btnSignUp = 2131361978;
        public static int btnSubmit = 2131361979;
        public static int btnUpdate = 2131361980;
        public static int btnView = 2131361981;
        public static int btnVisitor = 2131361982;
        public static int btn_forgot_submit = 2131361983;
        public static int btn_login_submit = 2131361984;
        public static int btn_pauseRecording = 2131361985;
        public static int btn_play = 2131361986;
        public static int btn_recorf = 2131361987;
        public static int btn_signup_submit = 2131361988;
        public static int btn_stop = 2131361989;
        public static int btn_stopplay = 2131361990;
        public static int btn_yes = 2131361991;
        public static int buttonPauseRecording = 2131361994;
        public static int buttonPlayRecording = 2131361995;
        public static int buttonStartRecording = 2131361996;
        public static int ccp = 2131362003;
        public static int chat = 2131362012;
        public static int circlePagerIndicator = 2131362016;
        public static int clSync = 2131362018;
        public static int divider = 2131362079;
        public static int divider2 = 2131362080;
        public static int er_login_password = 2131362106;
        public static int er_signup_password = 2131362107;
        public static int etEmail = 2131362109;
        public static int etForgotEmail = 2131362110;
        public static int etForgotNewPass = 2131362111;
        public static int etForgotTempPass = 2131362112;
        public static int etName = 2131362113;
        public static int etNrmParty = 2131362114;
        public static int etNumber = 2131362115;
        public static int etNupCount = 2131362116;
        public static int etPassword = 2131362117;
        public static int etPhone = 2131362118;
        public static int etSubTitle = 2131362119;
        public static int etTitle = 2131362120;
        public static int etUserId = 2131362121;
        public static int et_login_email = 2131362122;
        public static int et_signup_email = 2131362123;
        public static int et_signup_fname = 2131362124;
        public static int et_signup_lname = 2131362125;
        public static int fillRipple = 2131362132;
        public static int first = 2131362136;
        public static int flChats = 2131362144;
        public static int flDrashBoard = 2131362146;
        public static int flMainFragment = 2131362148;
        public static int forgot_header = 2131362156;
        public static int fragment_take_photos = 2131362158;
        public static int headerToolbar = 2131362170;
        public static int ivAddList = 2131362205;
        public static int ivCancel = 2131362206;
        public static int ivCapture = 2131362207;
        public static int ivCross = 2131362208;
        public static int ivDone = 2131362209;
        public static int ivForgotBack = 2131362210;
        public static int ivForgotImg = 2131362211;
        public static int ivImage = 2131362213;
        public static int ivLogo = 2131362214;
        public static int ivLogout = 2131362215;
        public static int ivPayment = 2131362216;
        public static int ivRotate = 2131362218;
        public static int ivToolbarRightIcon = 2131362219;
        public static int ivUploadIcon = 2131362220;
        public static int ivVisibility = 2131362221;
        public static int llCount = 2131362243;
        public static int llImage = 2131362244;
        public static int llLoadMore = 2131362245;
        public static int llNrmParty = 2131362246;
        public static int llNupPart = 2131362247;
        public static int llParent = 2131362248;
        public static int llPhoneNumber = 2131362249;
        public static int loadMore = 2131362250;
        public static int loader = 2131362251;
        public static int login_header = 2131362252;
        public static int login_tv_forgotPass = 2131362253;
        public static int login_tv_signup = 2131362254;
        public static int main = 2131362256;
        public static int nav_graph_xml = 2131362320;
        public static int otpBox = 2131362360;
        public static int payment_toolbar = 2131362374;
        public static int progressBar = 2131362402;
        public static int progress_bar = 2131362403;
        public static int recyclerView = 2131362409;
        public static int rootLayout = 2131362420;
        public static int rootView = 2131362421;
        public static int rvForm = 2131362427;
        public static int rvList = 2131362428;
        public static int sdvFlagImage = 2131362441;
        public static int sdvLoader = 2131362442;
        public static int sdvUserImage = 2131362443;
        public static int searchView = 2131362444;
        public static int signup_header = 2131362464;
        public static int signup_tv_signup = 2131362465;
        public static int sivImage = 2131362467;
        public static int sivListImage = 2131362468;
        public static int sivNrmParty = 2131362469;
        public static int sivNupParty = 2131362470;
        public static int sivProfile = 2131362471;
        public static int strokeRipple = 2131362509;
        public static int svProfile = 2131362513;
        public static int swipeRefreshLayout = 2131362514;
        public static int tabLayout = 2131362515;
        public static int text = 2131362531;
        public static int toolbar = 2131362560;
        public static int tvAccount = 2131362576;
        public static int tvCamera = 2131362577;
        public static int tvCancel = 2131362578;
        public static int tvCaption = 2131362579;
        public static int tvCountryCode = 2131362580;
        public static int tvCountryName = 2131362581;
        public static int tvDidNotGetOtp = 2131362582;
        public static int tvDistrictName = 2131362583;
        public static int tvEmail = 2131362584;
        public static int tvForgotPassword = 2131362585;
        public static int tvGallery = 2131362586;
        public static int tvName = 2131362587;
        public static int tvNo = 2131362588;
        public static int tvNoData = 2131362589;
        public static int tvNoMoreData = 2131362590;
        public static int tvNrm = 2131362591;
        public static int tvNrmCount = 2131362592;
        public static int tvNumber = 2131362593;
        public static int tvNup = 2131362594;
        public static int tvNupCount = 2131362595;
        public static int tvResend = 2131362596;
        public static int tvSaved = 2131362597;
        public static int tvSignUp = 2131362598;
        public static int tvSubTitle = 2131362599;
        public static int tvSuperSubTitle = 2131362600;
        public static int tvSync = 2131362601;
        public static int tvSyncData = 2131362602;
        public static int tvTime = 2131362604;
        public static int tvTitle = 2131362605;
        public static int tvToolbarTitle = 2131362606;
        public static int tvUserId = 2131362607;
        public static int tvYes = 2131362608;
        public static int tv_cancel = 2131362609;
        public static int tv_scan_document = 2131362610;
        public static int txt_age = 2131362611;
        public static int txt_dalary = 2131362612;
        public static int txt_name = 2131362613;
        public static int viewPager = 2131362625;
        public static int webView = 2131362635;
        public static int wvPayment = 2131362650;
        public static int zdvImage = 2131362653;
    
      private id() {}
    
    }
    public static final class integer {
        public static int default_circle_indicator_orientation = 2131427335;
    
      private integer() {}
    
    }
    public static final class layout {
        public static int activity_add_list = 2131558428;
        public static int activity_audio_record_test = 2131558429;
        public static int activity_base = 2131558430;
        public static int activity_chat_web = 2131558431;
        public static int activity_dashboard = 2131558432;
        public static int activity_home_page = 2131558433;
        public static int activity_login = 2131558434;
        public static int activity_login2 = 2131558435;
        public static int activity_main = 2131558436;
        public static int activity_profile = 2131558438;
        public static int activity_reset_pass = 2131558439;
        public static int activity_sign_up = 2131558440;
        public static int activity_sign_up2 = 2131558441;
        public static int activity_splash = 2131558442;
        public static int activity_upload_dr_form = 2131558443;
        public static int activity_verify = 2131558444;
        public static int add_list_layout = 2131558445;
        public static int camera_gallery_popup = 2131558450;
        public static int custom_progress_dialog = 2131558457;
        public static int dialog_fragment_camera = 2131558473;
        public static int dialog_fragment_country_code = 2131558474;
        public static int dialog_progress_loader = 2131558475;
        public static int dialogbox_enter_email = 2131558476;
        public static int dialogfragment_image_preview = 2131558477;
        public static int dialogfragment_webview = 2131558478;
        public static int fragment_base_recycler_view = 2131558481;
        public static int fragment_base_tab_layout = 2131558482;
        public static int fragment_first_demofrag = 2131558483;
        public static int fragment_home = 2131558484;
        public static int fragment_image = 2131558485;
        public static int fragment_main = 2131558486;
        public static int fragment_payment_web_view = 2131558487;
        public static int fragment_secondfrag = 2131558488;
        public static int fragment_third = 2131558489;
        public static int load_data_layout = 2131558496;
        public static int logout_alert_dialog = 2131558497;
        public static int row_country = 2131558572;
        public static int row_list = 2131558573;
        public static int row_load_more = 2131558574;
        public static int row_uploaded_form = 2131558575;
        public static int show_picture_options_bottom_sheet = 2131558579;
        public static int toolbar = 2131558582;
        public static int toolbar_dialog_fragments = 2131558583;
        public static int user_image = 2131558591;
    
      private layout() {}
    
    }
    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    
      private mipmap() {}
    
    }
    public static final class navigation {
        public static int nav_graph = 2131820544;
    
      private navigation() {}
    
    }
    public static final class string {
        public static int about_us = 2132017179;
        public static int accept_terms_and_privacy_policy = 2132017180;
        public static int action_okay = 2132017181;
        public static int add_image = 2132017182;
        public static int add_photos_text = 2132017183;
        public static int age = 2132017184;
        public static int agree_to_terms_and_conditions = 2132017185;
        public static int already_have_an_account = 2132017186;
        public static int app_name = 2132017188;
        public static int are_you_sure_you_want_to_logout = 2132017190;
        public static int at_least_2_photos_are_required = 2132017191;
        public static int audio_db_title_format = 2132017192;
        public static int bachelors = 2132017193;
        public static int both = 2132017194;
        public static int btn_continue = 2132017201;
        public static int camera_permission_denied = 2132017209;
        public static int can_we_get_your_dob = 2132017210;
        public static int can_we_get_your_loc = 2132017211;
        public static int can_we_get_your_name = 2132017212;
        public static int cancel = 2132017213;
        public static int chat = 2132017217;
        public static int chats = 2132017218;
        public static int choose_from_gallery = 2132017219;
        public static int confirm = 2132017263;
        public static int congrats_its_a_match = 2132017264;
        public static int connect_with_facebook = 2132017265;
        public static int connect_with_mobile = 2132017266;
        public static int contact = 2132017267;
        public static int country_name_code_placeholder = 2132017268;
        public static int country_phone_number_placeholder = 2132017269;
        public static int default_country = 2132017270;
        public static int default_country_code = 2132017271;
        public static int delete_account = 2132017272;
        public static int dialog = 2132017273;
        public static int did_not_get_otp = 2132017274;
        public static int didnot_get_otp = 2132017275;
        public static int discover = 2132017276;
        public static int discover_partner = 2132017277;
        public static int distance = 2132017279;
        public static int distance_unit = 2132017280;
        public static int dob = 2132017281;
        public static int dont_have_an_account = 2132017282;
        public static int dont_show = 2132017283;
        public static int empty_country_code = 2132017284;
        public static int empty_dob = 2132017285;
        public static int empty_email = 2132017286;
        public static int empty_email2 = 2132017287;
        public static int empty_first_name = 2132017288;
        public static int empty_image = 2132017289;
        public static int empty_location = 2132017290;
        public static int empty_mobile = 2132017291;
        public static int empty_name = 2132017292;
        public static int empty_name_meaning = 2132017293;
        public static int empty_name_story = 2132017294;
        public static int empty_otp = 2132017295;
        public static int empty_password = 2132017296;
        public static int empty_phone_number = 2132017297;
        public static int empty_subTitle = 2132017298;
        public static int empty_title = 2132017299;
        public static int enable_camera_permission = 2132017300;
        public static int enable_location_permission = 2132017301;
        public static int enable_read_contacts_permission = 2132017302;
        public static int enable_storage_permission = 2132017303;
        public static int enter_full_name = 2132017304;
        public static int enter_phone_number = 2132017305;
        public static int enter_phone_number_description = 2132017306;
        public static int enter_top_description = 2132017307;
        public static int enter_your_email = 2132017308;
        public static int ethnicity = 2132017311;
        public static int facebook_app_id = 2132017315;
        public static int fb_login_protocol_scheme = 2132017316;
        public static int feeds = 2132017318;
        public static int female = 2132017319;
        public static int filter_max_range_placeholder = 2132017320;
        public static int filter_range_placeholder = 2132017321;
        public static int forgot_btn = 2132017322;
        public static int forgot_name = 2132017323;
        public static int forgot_new_pass = 2132017324;
        public static int forgot_password = 2132017325;
        public static int forgot_temppass = 2132017326;
        public static int full_name_placeholder = 2132017327;
        public static int gender_you_want_to_date = 2132017328;
        public static int graduate = 2132017329;
        public static int height = 2132017330;
        public static int height_placeholder = 2132017331;
        public static int hello_blank_fragment = 2132017332;
        public static int help_and_support = 2132017333;
        public static int high_school = 2132017335;
        public static int hint_caption = 2132017336;
        public static int hint_first_name = 2132017337;
        public static int hint_height = 2132017338;
        public static int hint_last_name = 2132017339;
        public static int hint_name_meaning = 2132017340;
        public static int hint_name_story = 2132017341;
        public static int hint_search = 2132017342;
        public static int home = 2132017343;
        public static int how_tall_are_you = 2132017344;
        public static int interested_in = 2132017346;
        public static int invalid_answer = 2132017347;
        public static int invalid_dob = 2132017348;
        public static int invalid_email = 2132017349;
        public static int invalid_ethnicity = 2132017350;
        public static int invalid_gender = 2132017351;
        public static int invalid_height = 2132017352;
        public static int invalid_image = 2132017353;
        public static int invalid_mobile = 2132017354;
        public static int invalid_number_of_photos = 2132017355;
        public static int invalid_password = 2132017356;
        public static int keep_discovering = 2132017358;
        public static int keep_me_visible = 2132017359;
        public static int km = 2132017360;
        public static int label_dob = 2132017361;
        public static int label_email = 2132017362;
        public static int label_gender = 2132017363;
        public static int label_password = 2132017364;
        public static int load_earlier_messages = 2132017366;
        public static int location_permission_needed = 2132017367;
        public static int login = 2132017368;
        public static int login_btn = 2132017369;
        public static int login_forgot = 2132017370;
        public static int logout = 2132017371;
        public static int male = 2132017388;
        public static int matched_user_text = 2132017389;
        public static int matches = 2132017390;
        public static int meaning_of_name = 2132017413;
        public static int miles = 2132017414;
        public static int my_contact_number_is = 2132017479;
        public static int my_discovery_status = 2132017480;
        public static int name_age_placeholder = 2132017481;
        public static int next = 2132017484;
        public static int no = 2132017485;
        public static int no_chat = 2132017486;
        public static int no_i_am_good = 2132017487;
        public static int no_internet = 2132017488;
        public static int no_match = 2132017489;
        public static int no_more_matches = 2132017490;
        public static int no_new_user_nearby = 2132017491;
        public static int off = 2132017493;
        public static int ok = 2132017494;
        public static int on = 2132017495;
        public static int other = 2132017496;
        public static int otp_send_to = 2132017497;
        public static int please_enter_verification_code = 2132017511;
        public static int polling_stations_reported = 2132017512;
        public static int post_graduate = 2132017513;
        public static int prefer_not_to_say = 2132017514;
        public static int privacy_policy = 2132017515;
        public static int processing_image = 2132017516;
        public static int profile = 2132017517;
        public static int push_notifications = 2132017518;
        public static int reading_contacts_permission_required = 2132017519;
        public static int register_btn = 2132017520;
        public static int resend = 2132017521;
        public static int retrofit_failure = 2132017522;
        public static int save = 2132017523;
        public static int select = 2132017529;
        public static int select_country_code = 2132017531;
        public static int send_message = 2132017532;
        public static int session_expired = 2132017533;
        public static int set_up_your_profile = 2132017534;
        public static int share_via = 2132017535;
        public static int signup = 2132017538;
        public static int some_college = 2132017539;
        public static int storage_permission_needed = 2132017541;
        public static int storage_permissions_denied = 2132017542;
        public static int story_behind_name = 2132017543;
        public static int submit = 2132017544;
        public static int take_photo = 2132017545;
        public static int terms_and_conditions = 2132017546;
        public static int tv_email = 2132017547;
        public static int tv_firstName = 2132017548;
        public static int tv_lastName = 2132017549;
        public static int tv_login = 2132017550;
        public static int tv_password = 2132017551;
        public static int tv_signup = 2132017552;
        public static int type_message_text = 2132017553;
        public static int update = 2132017562;
        public static int update_basic_info = 2132017563;
        public static int upload = 2132017564;
        public static int upload_image = 2132017565;
        public static int use_my_current_location = 2132017566;
        public static int verify_otp = 2132017567;
        public static int want_to_see_notifications_from_us = 2132017568;
        public static int we_dont_post_on_facebook = 2132017569;
        public static int yes = 2132017570;
        public static int yes_i_am_in = 2132017571;
        public static int your_ethnicity = 2132017572;
        public static int your_gender = 2132017573;
    
      private string() {}
    
    }
    public static final class style {
        public static int AppTheme = 2132082705;
        public static int AppTheme_AppBarOverlay = 2132082706;
        public static int AppTheme_PopupOverlay = 2132082707;
        public static int BaseAppTheme = 2132082984;
        public static int BottomSheetDialogStyle = 2132082985;
        public static int CheckboxBaseTheme = 2132082989;
        public static int DarkSearchViewTheme = 2132082990;
        public static int DialogFragmentAnimations = 2132082991;
        public static int EditTextBaseTheme = 2132082992;
        public static int LightSearchViewStyle = 2132082993;
        public static int LightSearchViewTheme = 2132082994;
        public static int LightThemeCursorColor = 2132082995;
        public static int ShapeAppearanceOverlay_App_CircleImage = 2132083095;
        public static int ShapeAppearanceOverlay_App_RoundedImage = 2132083096;
        public static int ShapeAppearanceOverlay_App_TopRoundedImage = 2132083097;
        public static int StyleBold = 2132083117;
        public static int StyleBoldHeadline = 2132083118;
        public static int StyleCheckboxText = 2132083119;
        public static int StyleHeaderText = 2132083120;
        public static int StyleHeavy = 2132083121;
        public static int StyleInputEditText = 2132083122;
        public static int StyleInputEditTextHint = 2132083123;
        public static int StyleInputEditTextLabel = 2132083124;
        public static int StyleLabelText = 2132083125;
        public static int StyleMedium = 2132083126;
        public static int StyleMediumBody = 2132083127;
        public static int StyleMediumCaption = 2132083128;
        public static int StyleMediumTitle = 2132083129;
        public static int StylePopupMenu = 2132083130;
        public static int StyleRegular = 2132083131;
        public static int StyleRegularBody = 2132083132;
        public static int StyleSemiBold = 2132083133;
        public static int StyleSemiBoldBody = 2132083134;
        public static int StyleSemiBoldHeadline = 2132083135;
        public static int StyleSemiBoldLarge = 2132083136;
        public static int StyleSemiBoldTitle = 2132083137;
        public static int StyleSettingValueText = 2132083138;
        public static int StyleSettingsHeaderText = 2132083139;
        public static int StyleSubmitButton = 2132083140;
        public static int StyleText = 2132083141;
        public static int StyleTextViewInput = 2132083142;
        public static int StyleTextViewNoData = 2132083143;
        public static int StyleTextViewUnreadCount = 2132083144;
        public static int StyleToolbarTitle = 2132083145;
        public static int Theme_Dialog = 2132083490;
        public static int bottomSheetBackground = 2132083875;
    
      private style() {}
    
    }
    public static final class styleable {
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 3;
        public static int CirclePageIndicator_pageColor = 4;
        public static int CirclePageIndicator_radius = 5;
        public static int CirclePageIndicator_snap = 6;
        public static int CirclePageIndicator_strokeColor = 7;
        public static int CirclePageIndicator_strokeWidth = 8;
        public static int[] CirclePageIndicator = {
            16842948, 16842964, 2130968838, 2130969181,
            2130969619, 2130969670, 2130969771, 2130969806,
            2130969807
        };
        public static int RippleBackground_rb_color = 0;
        public static int RippleBackground_rb_duration = 1;
        public static int RippleBackground_rb_radius = 2;
        public static int RippleBackground_rb_rippleAmount = 3;
        public static int RippleBackground_rb_scale = 4;
        public static int RippleBackground_rb_strokeWidth = 5;
        public static int RippleBackground_rb_type = 6;
        public static int[] RippleBackground = {
            2130969675, 2130969676, 2130969677, 2130969678,
            2130969679, 2130969680, 2130969681
        };
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static int[] ViewPagerIndicator = {
            2130970050, 2130970051, 2130970052, 2130970053,
            2130970054, 2130970055
        };
    
      private styleable() {}
    
    }
    public static final class xml {
        public static int file_paths = 2132213760;
        public static int network_security_config = 2132213761;
        public static int provider_paths = 2132213762;
    
      private xml() {}
    
    }
}
