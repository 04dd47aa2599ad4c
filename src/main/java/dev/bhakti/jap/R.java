package dev.bhakti.jap;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int left_in = 0x7f01001f;

    public static final int left_out = 0x7f010020;

    public static final int page_curl_anim = 0x7f010036;

    public static final int right_in = 0x7f010037;

    public static final int right_out = 0x7f010038;
  }

  public static final class color {
    private color() {}

    public static final int accent = 0x7f050019;

    public static final int accentColorLight = 0x7f05001a;

    public static final int accentColorNight = 0x7f05001b;

    public static final int accent_dark = 0x7f05001c;

    public static final int backgroundLight = 0x7f050021;

    public static final int backgroundNight = 0x7f050022;

    public static final int bg_color_light = 0x7f050027;

    public static final int black = 0x7f050028;

    public static final int black_overlay = 0x7f050029;

    public static final int colorAccent = 0x7f05003f;

    public static final int colorBlack = 0x7f050040;

    public static final int colorBtnDisable = 0x7f050041;

    public static final int colorBtnTxtWhite = 0x7f050042;

    public static final int colorGreyDark = 0x7f050043;

    public static final int colorLightSky = 0x7f050044;

    public static final int colorLiteRed = 0x7f050045;

    public static final int colorOnPrimary = 0x7f050046;

    public static final int colorOnPrimaryLight = 0x7f050047;

    public static final int colorOnPrimaryNight = 0x7f050048;

    public static final int colorPrimary = 0x7f050049;

    public static final int colorPrimaryDark = 0x7f05004a;

    public static final int colorPrimaryLight = 0x7f05004b;

    public static final int colorPrimaryNight = 0x7f05004c;

    public static final int colorPrimaryVariant = 0x7f05004d;

    public static final int colorPrimaryVariantLight = 0x7f05004e;

    public static final int colorPrimaryVariantNight = 0x7f05004f;

    public static final int colorRed = 0x7f050050;

    public static final int colorWhite = 0x7f050051;

    public static final int dark_black = 0x7f05005e;

    public static final int dark_brown = 0x7f05005f;

    public static final int deep_brown = 0x7f050060;

    public static final int deep_saffron = 0x7f050061;

    public static final int earth_brown = 0x7f05008c;

    public static final int green = 0x7f050095;

    public static final int light_brown = 0x7f050098;

    public static final int light_overlay = 0x7f050099;

    public static final int light_yellow = 0x7f05009a;

    public static final int orange = 0x7f05033e;

    public static final int orangeDark = 0x7f05033f;

    public static final int purple_200 = 0x7f050348;

    public static final int purple_500 = 0x7f050349;

    public static final int purple_700 = 0x7f05034a;

    public static final int saffron = 0x7f05034f;

    public static final int secondary_text = 0x7f050350;

    public static final int soft_yellow = 0x7f050355;

    public static final int surfaceLight = 0x7f050357;

    public static final int surfaceNight = 0x7f050358;

    public static final int teal_200 = 0x7f050361;

    public static final int teal_700 = 0x7f050362;

    public static final int textColorPrimaryLight = 0x7f050363;

    public static final int textColorPrimaryNight = 0x7f050364;

    public static final int textColorSecondaryLight = 0x7f050365;

    public static final int textColorSecondaryNight = 0x7f050366;

    public static final int textHighlightLight = 0x7f050367;

    public static final int textHighlightNight = 0x7f050368;

    public static final int transparent = 0x7f05036f;

    public static final int white = 0x7f05038a;

    public static final int white_overlay = 0x7f05038b;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060051;

    public static final int activity_vertical_margin = 0x7f060052;

    public static final int app_bar_height = 0x7f060058;

    public static final int appbar_padding_top = 0x7f060059;

    public static final int dimen100dp = 0x7f06009c;

    public static final int dimen2dp = 0x7f06009d;

    public static final int dimen500dp = 0x7f06009e;

    public static final int dimen50dp = 0x7f06009f;

    public static final int dimen5dp = 0x7f0600a0;

    public static final int dimen_10dp = 0x7f0600a2;

    public static final int dimen_120dp = 0x7f0600a3;

    public static final int dimen_150dp = 0x7f0600a4;

    public static final int dimen_15dp = 0x7f0600a5;

    public static final int dimen_170dp = 0x7f0600a6;

    public static final int dimen_1dp = 0x7f0600a7;

    public static final int dimen_20dp = 0x7f0600a8;

    public static final int dimen_25dp = 0x7f0600a9;

    public static final int dimen_2dp = 0x7f0600aa;

    public static final int dimen_300dp = 0x7f0600ab;

    public static final int dimen_30dp = 0x7f0600ac;

    public static final int dimen_3dp = 0x7f0600ad;

    public static final int dimen_40dp = 0x7f0600ae;

    public static final int dimen_50dp = 0x7f0600af;

    public static final int dimen_5dp = 0x7f0600b0;

    public static final int dimen_60dp = 0x7f0600b1;

    public static final int dimen_70dp = 0x7f0600b2;

    public static final int dimen__5dp = 0x7f0600a1;

    public static final int fab_margin = 0x7f0600b5;

    public static final int nav_header_height = 0x7f060332;

    public static final int nav_header_vertical_spacing = 0x7f060333;

    public static final int nav_pager_padding_btm = 0x7f060334;

    public static final int spacing_large = 0x7f060346;

    public static final int spacing_medium = 0x7f060347;

    public static final int spacing_middle = 0x7f060348;

    public static final int spacing_mlarge = 0x7f060349;

    public static final int spacing_mxlarge = 0x7f06034a;

    public static final int spacing_small = 0x7f06034b;

    public static final int spacing_smlarge = 0x7f06034c;

    public static final int spacing_xlarge = 0x7f06034d;

    public static final int spacing_xmedium = 0x7f06034e;

    public static final int spacing_xmlarge = 0x7f06034f;

    public static final int spacing_xsmall = 0x7f060350;

    public static final int spacing_xxlarge = 0x7f060351;

    public static final int spacing_xxxlarge = 0x7f060352;

    public static final int text_margin = 0x7f060353;

    public static final int text_size_10sp = 0x7f060354;

    public static final int text_size_12sp = 0x7f060355;

    public static final int text_size_14sp = 0x7f060356;

    public static final int text_size_16sp = 0x7f060357;

    public static final int text_size_18sp = 0x7f060358;

    public static final int text_size_20sp = 0x7f060359;

    public static final int text_size_22sp = 0x7f06035a;

    public static final int text_size_24sp = 0x7f06035b;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add_page = 0x7f070077;

    public static final int arrow_left = 0x7f07007f;

    public static final int arrow_right = 0x7f070080;

    public static final int back_arrow = 0x7f070083;

    public static final int bg2 = 0x7f070084;

    public static final int border = 0x7f070086;

    public static final int border_set = 0x7f070087;

    public static final int button_back_2 = 0x7f070090;

    public static final int button_background = 0x7f070091;

    public static final int chakra = 0x7f070092;

    public static final int circle_shape = 0x7f070093;

    public static final int color_circle_bg = 0x7f070094;

    public static final int custom_divider = 0x7f0700a8;

    public static final int custom_spinner_background = 0x7f0700a9;

    public static final int default_center = 0x7f0700aa;

    public static final int drawable_pink_border_only = 0x7f0700b2;

    public static final int edit = 0x7f0700b3;

    public static final int empty_rect = 0x7f0700b4;

    public static final int extra_margin_page_2 = 0x7f0700b7;

    public static final int fab_label_background = 0x7f0700b8;

    public static final int hamburger = 0x7f0700bd;

    public static final int home = 0x7f0700be;

    public static final int ic = 0x7f0700bf;

    public static final int ic_add = 0x7f0700c0;

    public static final int ic_app_home = 0x7f0700c1;

    public static final int ic_backup_restore = 0x7f0700c3;

    public static final int ic_camera = 0x7f0700ca;

    public static final int ic_clock_yellow = 0x7f0700cd;

    public static final int ic_close = 0x7f0700ce;

    public static final int ic_counter = 0x7f0700cf;

    public static final int ic_delete = 0x7f0700d0;

    public static final int ic_drop_down = 0x7f0700d1;

    public static final int ic_favorite = 0x7f0700d2;

    public static final int ic_favorite_border = 0x7f0700d3;

    public static final int ic_feedback = 0x7f0700d4;

    public static final int ic_jap_list = 0x7f0700d5;

    public static final int ic_language = 0x7f0700d7;

    public static final int ic_launcher_background = 0x7f0700d8;

    public static final int ic_legal = 0x7f0700d9;

    public static final int ic_life_cycle = 0x7f0700da;

    public static final int ic_lock_screen = 0x7f0700db;

    public static final int ic_menu_camera = 0x7f0700df;

    public static final int ic_menu_gallery = 0x7f0700e0;

    public static final int ic_menu_slideshow = 0x7f0700e1;

    public static final int ic_music = 0x7f0700e6;

    public static final int ic_notification_bell = 0x7f0700e7;

    public static final int ic_other_card = 0x7f0700e8;

    public static final int ic_rating = 0x7f0700e9;

    public static final int ic_reset_daily = 0x7f0700ea;

    public static final int ic_round1 = 0x7f0700eb;

    public static final int ic_round3 = 0x7f0700ec;

    public static final int ic_round4 = 0x7f0700ed;

    public static final int ic_setting = 0x7f0700ef;

    public static final int ic_share_red = 0x7f0700f0;

    public static final int ic_splash_logo = 0x7f0700f1;

    public static final int ic_stat = 0x7f0700f2;

    public static final int ic_stat_name = 0x7f0700f3;

    public static final int ic_summery = 0x7f0700f4;

    public static final int ic_target = 0x7f0700f5;

    public static final int ic_target1 = 0x7f0700f6;

    public static final int ic_tick = 0x7f0700f7;

    public static final int ic_update = 0x7f0700f8;

    public static final int icon_volume_key = 0x7f0700f9;

    public static final int icons_fantasy = 0x7f0700fa;

    public static final int image_with_border = 0x7f0700fb;

    public static final int language = 0x7f0700fd;

    public static final int lock_screen = 0x7f0700fe;

    public static final int login_rounded_filled_bluegrd = 0x7f0700ff;

    public static final int mail_ic = 0x7f07010b;

    public static final int mala_round = 0x7f07010c;

    public static final int music = 0x7f07013c;

    public static final int next_arrow = 0x7f07013e;

    public static final int notification = 0x7f07013f;

    public static final int outline_button = 0x7f07014d;

    public static final int oval = 0x7f07014e;

    public static final int radha_card = 0x7f07014f;

    public static final int radha_center = 0x7f070150;

    public static final int ram_card = 0x7f070151;

    public static final int ram_center = 0x7f070152;

    public static final int ram_welcome = 0x7f070153;

    public static final int rounded_button_background = 0x7f070155;

    public static final int rounded_close_button = 0x7f070156;

    public static final int settings = 0x7f070157;

    public static final int side_nav_bar = 0x7f070158;

    public static final int summary = 0x7f07015b;

    public static final int thumb = 0x7f07015d;

    public static final int track = 0x7f070160;
  }

  public static final class id {
    private id() {}

    public static final int appBar = 0x7f080060;

    public static final int appBarLayout = 0x7f080061;

    public static final int appBarTitle = 0x7f080062;

    public static final int avgCount = 0x7f08006a;

    public static final int backButton = 0x7f08006b;

    public static final int backgroundImage = 0x7f08006c;

    public static final int bottomLinear = 0x7f080074;

    public static final int btnWrite = 0x7f08007e;

    public static final int btnWriteDaily = 0x7f08007f;

    public static final int btnWriteLifeTime = 0x7f080080;

    public static final int btn_alert_ok = 0x7f080081;

    public static final int btn_schedule_notification = 0x7f080082;

    public static final int button_backup = 0x7f080084;

    public static final int button_restore = 0x7f080085;

    public static final int cancelBtn = 0x7f080089;

    public static final int carPrivacy = 0x7f08008b;

    public static final int carUseful_apps = 0x7f08008c;

    public static final int closeButton = 0x7f08009e;

    public static final int cnsContainer = 0x7f0800a0;

    public static final int cnsInput = 0x7f0800a1;

    public static final int cnsLayout = 0x7f0800a2;

    public static final int cnsLayoutLifeTime = 0x7f0800a3;

    public static final int cns_app_bar = 0x7f0800a4;

    public static final int cns_app_bar1 = 0x7f0800a5;

    public static final int colorCircle = 0x7f0800a7;

    public static final int colorTextCircle = 0x7f0800a8;

    public static final int dateRangeSpinner = 0x7f0800bf;

    public static final int deleteButton = 0x7f0800c5;

    public static final int drawerLayout = 0x7f0800dd;

    public static final int editButton = 0x7f0800e4;

    public static final int editTextNumeric = 0x7f0800e5;

    public static final int englishBtn = 0x7f0800ec;

    public static final int fab = 0x7f0800f5;

    public static final int favoriteButton = 0x7f0800f7;

    public static final int fromDateEditText = 0x7f080106;

    public static final int fromDateTextView = 0x7f080107;

    public static final int highVibration = 0x7f080116;

    public static final int hindiBtn = 0x7f080117;

    public static final int img = 0x7f080128;

    public static final int imgCenterImage = 0x7f080129;

    public static final int imgNavigationBar = 0x7f08012a;

    public static final int imgTickEn = 0x7f08012b;

    public static final int imgTickHindi = 0x7f08012c;

    public static final int imgWelcomeFragment = 0x7f08012d;

    public static final int img_back = 0x7f08012e;

    public static final int img_mala = 0x7f08012f;

    public static final int img_previous = 0x7f080130;

    public static final int img_right = 0x7f080131;

    public static final int info_backup = 0x7f080136;

    public static final int info_restore = 0x7f080137;

    public static final int info_restore_note = 0x7f080138;

    public static final int inputField1 = 0x7f080139;

    public static final int inputField2 = 0x7f08013a;

    public static final int itemCardImage = 0x7f08013f;

    public static final int itemCardImageCircle = 0x7f080140;

    public static final int itemTextView = 0x7f080141;

    public static final int leftBorder = 0x7f08014b;

    public static final int lineLayout1 = 0x7f080151;

    public static final int lineLayout2 = 0x7f080152;

    public static final int lineLayout3 = 0x7f080153;

    public static final int lineLayout4 = 0x7f080154;

    public static final int lnEnglish = 0x7f080158;

    public static final int lnHomePageColor = 0x7f080159;

    public static final int lnHomeTextColor = 0x7f08015a;

    public static final int lnVibration = 0x7f08015b;

    public static final int lowVibration = 0x7f08015f;

    public static final int lping_root = 0x7f080160;

    public static final int mediumVibration = 0x7f08017e;

    public static final int mobile_navigation = 0x7f080184;

    public static final int nav_backup_restore = 0x7f0801a4;

    public static final int nav_change_language = 0x7f0801a5;

    public static final int nav_feedback = 0x7f0801a7;

    public static final int nav_home = 0x7f0801a8;

    public static final int nav_host_fragment_content_main = 0x7f0801aa;

    public static final int nav_mala_count = 0x7f0801ab;

    public static final int nav_mala_target = 0x7f0801ac;

    public static final int nav_more_setting = 0x7f0801ad;

    public static final int nav_privacy = 0x7f0801ae;

    public static final int nav_reset_daily_counter = 0x7f0801af;

    public static final int nav_reset_life_counter = 0x7f0801b0;

    public static final int nav_share_app = 0x7f0801b1;

    public static final int nav_show_jap_cards = 0x7f0801b2;

    public static final int nav_summery = 0x7f0801b3;

    public static final int nav_theme = 0x7f0801b4;

    public static final int nav_useful_apps = 0x7f0801b5;

    public static final int nav_volume_mode = 0x7f0801b6;

    public static final int navigation = 0x7f0801b7;

    public static final int navigationView = 0x7f0801b8;

    public static final int parentLinearLayout = 0x7f0801e3;

    public static final int progressBar1 = 0x7f0801f1;

    public static final int ratingBar = 0x7f0801f7;

    public static final int recyclerView = 0x7f0801fa;

    public static final int resetButton = 0x7f0801fc;

    public static final int retrieveDataButton = 0x7f0801fe;

    public static final int rlt = 0x7f080205;

    public static final int scrlView = 0x7f080210;

    public static final int scrollView = 0x7f080214;

    public static final int selectedDateRangeText = 0x7f080222;

    public static final int submitButton = 0x7f08024d;

    public static final int swHapticFeedback = 0x7f080252;

    public static final int swLockScreenMusic = 0x7f080253;

    public static final int swOnOffMusic = 0x7f080254;

    public static final int swOther = 0x7f080255;

    public static final int swRadha = 0x7f080256;

    public static final int swRam = 0x7f080257;

    public static final int swSoundAlert = 0x7f080258;

    public static final int swVolumeKey = 0x7f080259;

    public static final int switch_item = 0x7f08025a;

    public static final int switch_label = 0x7f08025b;

    public static final int textView2 = 0x7f080271;

    public static final int text_gallery = 0x7f080272;

    public static final int text_home = 0x7f080273;

    public static final int text_slideshow = 0x7f080277;

    public static final int themeSwitch = 0x7f080281;

    public static final int toDateEditText = 0x7f080287;

    public static final int toDateTextView = 0x7f080288;

    public static final int toolbar = 0x7f08028a;

    public static final int topParentLinearLayout = 0x7f08028e;

    public static final int totalCount = 0x7f08028f;

    public static final int totalCountLabel = 0x7f080290;

    public static final int totalCountTarget = 0x7f080291;

    public static final int totalCountTargetLabel = 0x7f080292;

    public static final int tv1 = 0x7f08029f;

    public static final int tvAppVersion = 0x7f0802a0;

    public static final int tvBottomPageNumber = 0x7f0802a1;

    public static final int tvCounter = 0x7f0802a2;

    public static final int tvEx = 0x7f0802a3;

    public static final int tvHapticFeedback = 0x7f0802a4;

    public static final int tvJapDate = 0x7f0802a5;

    public static final int tvJapDateDaily = 0x7f0802a6;

    public static final int tvJapDateLifeTime = 0x7f0802a7;

    public static final int tvLockScreenMusic = 0x7f0802a8;

    public static final int tvNavPrivacy = 0x7f0802a9;

    public static final int tvOnOffMusic = 0x7f0802aa;

    public static final int tvOther = 0x7f0802ab;

    public static final int tvRadha = 0x7f0802ac;

    public static final int tvRam = 0x7f0802ad;

    public static final int tvShareApp = 0x7f0802ae;

    public static final int tvSoundAlert = 0x7f0802af;

    public static final int tvTargetLbl = 0x7f0802b0;

    public static final int tvTargetUp = 0x7f0802b1;

    public static final int tvTargetValue = 0x7f0802b2;

    public static final int tvTargetValueDown = 0x7f0802b3;

    public static final int tvTextTitle = 0x7f0802b4;

    public static final int tvVolumeKey = 0x7f0802b5;

    public static final int tv_img = 0x7f0802b6;

    public static final int tv_loading = 0x7f0802b7;

    public static final int tv_mailid = 0x7f0802b8;

    public static final int tv_mailme = 0x7f0802b9;

    public static final int tv_note = 0x7f0802ba;

    public static final int tv_schedule_time = 0x7f0802bb;

    public static final int tv_title = 0x7f0802bc;

    public static final int txtLifeTimeCounter = 0x7f0802bd;

    public static final int txtLifeTimeCounterLabel = 0x7f0802be;

    public static final int txtLifeTimeCounterTarget = 0x7f0802bf;

    public static final int txtLifeTimeCounterTargetLabel = 0x7f0802c0;

    public static final int txt_message = 0x7f0802c1;

    public static final int txt_title = 0x7f0802c2;

    public static final int vibrationLevelGroup = 0x7f0802cc;

    public static final int viewPager = 0x7f0802cd;

    public static final int yourBarChart = 0x7f0802e8;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_backup_restore = 0x7f0b001c;

    public static final int activity_change_language = 0x7f0b001d;

    public static final int activity_feed_back = 0x7f0b001e;

    public static final int activity_jap_list_card = 0x7f0b001f;

    public static final int activity_main = 0x7f0b0020;

    public static final int activity_more_settings = 0x7f0b0021;

    public static final int activity_splash = 0x7f0b0022;

    public static final int activity_summary = 0x7f0b0023;

    public static final int activity_time_scheduler = 0x7f0b0024;

    public static final int alert_message = 0x7f0b0026;

    public static final int app_bar_main = 0x7f0b0029;

    public static final int content_main = 0x7f0b002c;

    public static final int custom_dialog = 0x7f0b002d;

    public static final int custom_divider = 0x7f0b002e;

    public static final int dialog_add_jap = 0x7f0b003e;

    public static final int dialog_numeric_input = 0x7f0b003f;

    public static final int dialog_theme_switch = 0x7f0b0040;

    public static final int fragment_gallery = 0x7f0b0041;

    public static final int fragment_home = 0x7f0b0042;

    public static final int fragment_page_one = 0x7f0b0043;

    public static final int fragment_slideshow = 0x7f0b0044;

    public static final int fragment_welcome = 0x7f0b0045;

    public static final int list_item_card = 0x7f0b0048;

    public static final int nav_switch_layout = 0x7f0b007c;

    public static final int nav_switch_layout_linear = 0x7f0b007d;

    public static final int notify_alert_message = 0x7f0b0084;

    public static final int ruled_line = 0x7f0b0085;
  }

  public static final class menu {
    private menu() {}

    public static final int navigation_items = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_background = 0x7f0e0001;

    public static final int ic_launcher_foreground = 0x7f0e0002;

    public static final int ic_launcher_monochrome = 0x7f0e0003;
  }

  public static final class navigation {
    private navigation() {}

    public static final int mobile_navigation = 0x7f0f0000;
  }

  public static final class raw {
    private raw() {}

    public static final int custom = 0x7f110000;

    public static final int radha = 0x7f110002;

    public static final int ram = 0x7f110003;

    public static final int shankhsound = 0x7f110004;

    public static final int shankhsound1 = 0x7f110005;

    public static final int tick = 0x7f110006;
  }

  public static final class string {
    private string() {}

    public static final int CloseDrawer = 0x7f120000;

    public static final int OpenDrawer = 0x7f120002;

    public static final int Permission_lbl = 0x7f120003;

    public static final int add_japa = 0x7f12001f;

    public static final int alarm_msg = 0x7f120020;

    public static final int app_name = 0x7f120022;

    public static final int app_share = 0x7f120023;

    public static final int app_share_msg = 0x7f120024;

    public static final int app_theme = 0x7f120025;

    public static final int app_update = 0x7f120026;

    public static final int are_you_sure = 0x7f120028;

    public static final int are_you_sure_you_want_to_delete_this = 0x7f120029;

    public static final int are_you_sure_you_want_to_reset_the_today_counter_this_can_not_be_undone = 0x7f12002a;

    public static final int average_jap_per_day = 0x7f12002b;

    public static final int avg_count = 0x7f12002c;

    public static final int backup_failed = 0x7f12002d;

    public static final int backup_instruction = 0x7f12002e;

    public static final int backup_success = 0x7f12002f;

    public static final int button_backup = 0x7f120036;

    public static final int button_restore = 0x7f120037;

    public static final int cancel = 0x7f12003f;

    public static final int cannot_write_on_previous_date = 0x7f120040;

    public static final int change_language = 0x7f120041;

    public static final int chant_music_is_off = 0x7f120042;

    public static final int chant_music_is_on = 0x7f120043;

    public static final int chant_with_devotion = 0x7f120044;

    public static final int chart_label = 0x7f120048;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12004a;

    public static final int confirmation = 0x7f12005d;

    public static final int count = 0x7f12005f;

    public static final int create_new_japa = 0x7f120060;

    public static final int daily_target = 0x7f120061;

    public static final int dark_mode = 0x7f120062;

    public static final int default_notification_channel_id = 0x7f120063;

    public static final int default_notification_channel_name = 0x7f120064;

    public static final int delete = 0x7f120066;

    public static final int do_not_show_again = 0x7f12006b;

    public static final int download_msg = 0x7f12006c;

    public static final int english = 0x7f12006d;

    public static final int ex_ram_radha = 0x7f120070;

    public static final int feedback = 0x7f120078;

    public static final int feedback_msg = 0x7f120079;

    public static final int feedbackstr = 0x7f12007a;

    public static final int from_date = 0x7f12007b;

    public static final int gcm_defaultSenderId = 0x7f12007c;

    public static final int get_more_info_via = 0x7f12007d;

    public static final int give_sound_alert_after_end_of_a_cycle = 0x7f12007e;

    public static final int go_to_settings = 0x7f12007f;

    public static final int google_api_key = 0x7f120080;

    public static final int google_app_id = 0x7f120081;

    public static final int google_crash_reporting_api_key = 0x7f120082;

    public static final int google_storage_bucket = 0x7f120083;

    public static final int high = 0x7f120085;

    public static final int hindi = 0x7f120086;

    public static final int home_background_color = 0x7f120087;

    public static final int home_text_color = 0x7f120088;

    public static final int invalid_date_selection = 0x7f12008a;

    public static final int jap_counter = 0x7f12008c;

    public static final int jap_reminder = 0x7f12008d;

    public static final int later = 0x7f12008e;

    public static final int let_s_start = 0x7f12008f;

    public static final int lifetime = 0x7f120090;

    public static final int lock_screen_chant_music_is_off = 0x7f120091;

    public static final int lock_screen_chant_music_is_on = 0x7f120092;

    public static final int low = 0x7f120093;

    public static final int low_rate_msg = 0x7f120094;

    public static final int medium = 0x7f1200bb;

    public static final int more_preference = 0x7f1200bc;

    public static final int msg_restore = 0x7f1200bd;

    public static final int my_jap_list = 0x7f1200fc;

    public static final int nav_backup_restore = 0x7f1200fd;

    public static final int new_version = 0x7f1200fe;

    public static final int no = 0x7f1200ff;

    public static final int no_preferences = 0x7f120100;

    public static final int note_please_add_this_app_to_auto_start_for_function_properly = 0x7f120101;

    public static final int notifcation_subscription_for_your_japa = 0x7f120102;

    public static final int notification_permission_needed = 0x7f120103;

    public static final int notification_permissions_msg = 0x7f120104;

    public static final int notification_scheduled = 0x7f120105;

    public static final int ok = 0x7f120106;

    public static final int on_off_lock_screen_music = 0x7f120107;

    public static final int other_spiritual = 0x7f120108;

    public static final int page = 0x7f120109;

    public static final int page_full = 0x7f12010a;

    public static final int please_enter_a_number = 0x7f120112;

    public static final int please_enter_japa = 0x7f120113;

    public static final int please_enter_the_1_cycle_mala_size = 0x7f120114;

    public static final int please_enter_your_japa_name = 0x7f120115;

    public static final int privacy_policy = 0x7f120116;

    public static final int project_id = 0x7f120117;

    public static final int radha_ji = 0x7f120118;

    public static final int ram = 0x7f120119;

    public static final int ram_jap = 0x7f12011a;

    public static final int ram_ji = 0x7f12011b;

    public static final int rate_us = 0x7f12011c;

    public static final int reset_daily_counter = 0x7f12011d;

    public static final int reset_lifetime_counter = 0x7f12011e;

    public static final int reset_to_default = 0x7f12011f;

    public static final int restore_data = 0x7f120120;

    public static final int restore_failed = 0x7f120121;

    public static final int restore_instruction = 0x7f120122;

    public static final int restore_instruction_note = 0x7f120123;

    public static final int restore_success = 0x7f120124;

    public static final int save = 0x7f120125;

    public static final int select_from_date = 0x7f12012a;

    public static final int select_to_date = 0x7f12012b;

    public static final int send_mail = 0x7f12012c;

    public static final int show = 0x7f12012d;

    public static final int shree = 0x7f12012e;

    public static final int size_of_1_cycle_mala = 0x7f120131;

    public static final int summary = 0x7f120133;

    public static final int tap = 0x7f120134;

    public static final int target = 0x7f120135;

    public static final int text_no_conn = 0x7f120136;

    public static final int text_timeout = 0x7f120137;

    public static final int theme_color = 0x7f120138;

    public static final int this_app_performs_best = 0x7f120139;

    public static final int to_date = 0x7f12013a;

    public static final int today = 0x7f12013b;

    public static final int total_count = 0x7f12013c;

    public static final int total_days = 0x7f12013d;

    public static final int total_days_count = 0x7f12013e;

    public static final int total_jap = 0x7f12013f;

    public static final int turn_off_lock_screen_music = 0x7f120140;

    public static final int turn_off_music = 0x7f120141;

    public static final int turn_off_volume_mode = 0x7f120142;

    public static final int turn_on_lock_screen_music = 0x7f120143;

    public static final int turn_on_music = 0x7f120144;

    public static final int turn_on_volume_mode = 0x7f120145;

    public static final int txt_error_msg = 0x7f120146;

    public static final int txt_invalid_response = 0x7f120147;

    public static final int txt_no_network_available = 0x7f120148;

    public static final int txt_some_problem_occured = 0x7f120149;

    public static final int txt_sorry_unable_to_load = 0x7f12014a;

    public static final int txt_try_again = 0x7f12014b;

    public static final int update = 0x7f120154;

    public static final int update_available = 0x7f120155;

    public static final int use_volume_keys_msg = 0x7f120156;

    public static final int useful_apps = 0x7f120157;

    public static final int vibrate_on_every_touch = 0x7f120158;

    public static final int volume_keys_chant_off = 0x7f120159;

    public static final int welcome = 0x7f12015a;

    public static final int welcome_to_ramram_jap = 0x7f12015b;

    public static final int write = 0x7f12015c;

    public static final int write_count_on_that_date = 0x7f12015d;

    public static final int yes = 0x7f12015e;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_AppBarOverlay = 0x7f13000b;

    public static final int AppTheme_MyDialog = 0x7f13000c;

    public static final int AppTheme_PopupOverlay = 0x7f13000d;

    public static final int CustomRatingBar = 0x7f130125;

    public static final int MyCustomTextAppearance = 0x7f13013a;

    public static final int SpiritualButton = 0x7f130198;

    public static final int SpiritualButtonText = 0x7f130199;

    public static final int SpiritualEditText = 0x7f13019a;

    public static final int SpiritualTextView = 0x7f13019b;

    public static final int Theme_JapCounter = 0x7f130230;

    public static final int Theme_JapCounter_AppBarOverlay = 0x7f130231;

    public static final int Theme_JapCounter_Light_Dialog_Alert = 0x7f130232;

    public static final int Theme_JapCounter_Light_NoActionBar = 0x7f130233;

    public static final int Theme_JapCounter_Main = 0x7f130234;

    public static final int Theme_JapCounter_Night_NoActionBar = 0x7f130235;

    public static final int Theme_JapCounter_PopupOverlay = 0x7f130236;

    public static final int et_message = 0x7f130479;

    public static final int et_title = 0x7f13047a;

    public static final int menu_labels_style = 0x7f13047b;

    public static final int style_card = 0x7f13047c;

    public static final int style_card_home = 0x7f13047d;

    public static final int style_card_home_text = 0x7f13047e;

    public static final int style_line = 0x7f13047f;

    public static final int style_linear = 0x7f130480;

    public static final int style_linear_tv = 0x7f130481;

    public static final int style_text_view_heading = 0x7f130482;

    public static final int textView = 0x7f130483;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int file_path = 0x7f150002;
  }
}
