package com.alrovik;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int active_item = 2130903094;

    public static int show_texts = 2130904202;

    public static int total_items = 2130904461;
  }

  public static final class color {
    private color() {}

    public static int activity_bg = 2131034139;

    public static int activity_bg_greyshed = 2131034140;

    public static int addon_bg = 2131034141;

    public static int admin_message_background = 2131034142;

    public static int black = 2131034149;

    public static int black_trans_20 = 2131034150;

    public static int black_trans_40 = 2131034151;

    public static int brand_color = 2131034152;

    public static int button_color = 2131034163;

    public static int button_stroke_grey = 2131034166;

    public static int center_card = 2131034173;

    public static int colorAccent = 2131034174;

    public static int colorBlack = 2131034175;

    public static int colorGreen = 2131034176;

    public static int colorLine = 2131034177;

    public static int colorPrimary = 2131034178;

    public static int colorPrimaryDark = 2131034179;

    public static int colorRed = 2131034180;

    public static int dark_grey_color = 2131034205;

    public static int dark_logo_color = 2131034206;

    public static int dim_dim_black = 2131034245;

    public static int dim_dim_orange = 2131034246;

    public static int disabled_color = 2131034251;

    public static int divider = 2131034252;

    public static int dividerdark = 2131034253;

    public static int dividerlite = 2131034254;

    public static int filter_background = 2131034257;

    public static int font_gray = 2131034258;

    public static int golden = 2131034261;

    public static int green_dark = 2131034263;

    public static int greenbutton = 2131034264;

    public static int ic_launcher_background = 2131034267;

    public static int left_card = 2131034269;

    public static int light_black = 2131034270;

    public static int light_grey = 2131034271;

    public static int light_pink = 2131034272;

    public static int logo_color = 2131034273;

    public static int material_filter_button = 2131034786;

    public static int menu_color = 2131034871;

    public static int nonowner_message_background = 2131034927;

    public static int orange_button = 2131034931;

    public static int owner_message_background = 2131034932;

    public static int persian_green = 2131034939;

    public static int placeholder_bg = 2131034940;

    public static int red = 2131034949;

    public static int right_card = 2131034950;

    public static int second_text_color = 2131034953;

    public static int shadow_five = 2131034958;

    public static int shadow_four = 2131034959;

    public static int shadow_one = 2131034960;

    public static int shadow_three = 2131034961;

    public static int shadow_two = 2131034962;

    public static int shimmer_background = 2131034963;

    public static int textColor = 2131035045;

    public static int textColor1 = 2131035046;

    public static int text_font_color = 2131035047;

    public static int text_round_color = 2131035048;

    public static int transparent = 2131035051;

    public static int transparent_99000000 = 2131035052;

    public static int user_message_background = 2131035053;

    public static int white = 2131035069;
  }

  public static final class drawable {
    private drawable() {}

    public static int addon_circle_bg = 2131165320;

    public static int allergy_crab = 2131165321;

    public static int allergy_eggs = 2131165322;

    public static int allergy_fish = 2131165323;

    public static int allergy_gluten = 2131165324;

    public static int allergy_halal = 2131165325;

    public static int allergy_milk = 2131165326;

    public static int allergy_nuts = 2131165327;

    public static int allergy_shell = 2131165328;

    public static int allergy_so2 = 2131165329;

    public static int allergy_sulphite = 2131165330;

    public static int allergy_vegan = 2131165331;

    public static int allergy_vegetarian = 2131165332;

    public static int app_asset_location = 2131165333;

    public static int appicon = 2131165334;

    public static int banner_placeholder = 2131165337;

    public static int baseline_star_border_black_24dp = 2131165338;

    public static int baseline_star_border_white_24dp = 2131165339;

    public static int baseline_star_half_black_24dp = 2131165340;

    public static int baseline_star_half_white_24dp = 2131165341;

    public static int baseline_star_white_24dp = 2131165342;

    public static int bg_otp_selector = 2131165343;

    public static int bg_solid_grey_rounded = 2131165344;

    public static int bottom_rounded_filled_lightgrey = 2131165345;

    public static int bottomsheet_icon_checkout = 2131165346;

    public static int bottomsheet_icon_explore = 2131165347;

    public static int bottomsheet_icon_profile = 2131165348;

    public static int bottomsheet_icon_setting = 2131165349;

    public static int bottomsheet_icon_tiffin = 2131165350;

    public static int bottomsheet_ios_top_dragger_button = 2131165351;

    public static int bottomsheet_round_corner_bg = 2131165352;

    public static int bottomsheet_round_corner_grey_bg = 2131165353;

    public static int bottomsheet_round_corner_teal_bg = 2131165354;

    public static int brand_circle_button_selector = 2131165355;

    public static int brand_color_progressbar = 2131165356;

    public static int brand_color_radio_button_text = 2131165357;

    public static int button_outline_lightgrey = 2131165366;

    public static int button_outlined_grey = 2131165367;

    public static int button_outlined_primary_dark = 2131165368;

    public static int button_outlined_white = 2131165369;

    public static int card_bg = 2131165370;

    public static int chat_image_message_nonowner = 2131165371;

    public static int chat_image_message_owner = 2131165372;

    public static int checkouticon_selected = 2131165373;

    public static int checkouticon_unselected = 2131165374;

    public static int chip_icon = 2131165375;

    public static int circle = 2131165376;

    public static int country_india_filled = 2131165415;

    public static int country_india_outline = 2131165416;

    public static int country_uk_filled = 2131165417;

    public static int county_uk_outline = 2131165418;

    public static int custom_checkbox_with_greencheck = 2131165419;

    public static int custom_primary_radiobutton_round = 2131165420;

    public static int custom_radio_checked = 2131165421;

    public static int custom_radio_checked_primary_round = 2131165422;

    public static int custom_radio_unchecked = 2131165423;

    public static int custom_radio_unchecked_round = 2131165424;

    public static int custome_checkbox = 2131165425;

    public static int custome_radiobutton = 2131165426;

    public static int custome_switch_thumb = 2131165427;

    public static int custome_switch_trake = 2131165428;

    public static int device2 = 2131165434;

    public static int disabled_black_shape = 2131165435;

    public static int dot_brand_circle = 2131165436;

    public static int dot_grey_checkbox = 2131165437;

    public static int dot_grey_circle = 2131165438;

    public static int dot_white_circle = 2131165439;

    public static int editicon = 2131165441;

    public static int enable_black_shape = 2131165442;

    public static int exploreicon_selected = 2131165443;

    public static int exploreicon_unselected = 2131165444;

    public static int facebookicon = 2131165445;

    public static int g_icon1 = 2131165446;

    public static int global_black_button_bg = 2131165447;

    public static int golden_color_progressbar_order = 2131165448;

    public static int home_category_item_bg = 2131165453;

    public static int home_category_item_normal = 2131165454;

    public static int home_category_item_selected = 2131165455;

    public static int home_category_item_text_color = 2131165456;

    public static int ic_about = 2131165457;

    public static int ic_baseline_add_24 = 2131165459;

    public static int ic_baseline_add_circle_outline_24 = 2131165460;

    public static int ic_baseline_arrow_drop_down_24 = 2131165461;

    public static int ic_baseline_call_24 = 2131165462;

    public static int ic_baseline_cancel_24 = 2131165463;

    public static int ic_baseline_close_24 = 2131165464;

    public static int ic_baseline_done_18_black = 2131165465;

    public static int ic_baseline_done_18_white = 2131165466;

    public static int ic_baseline_done_24 = 2131165467;

    public static int ic_baseline_done_24_black = 2131165468;

    public static int ic_baseline_favorite_24 = 2131165469;

    public static int ic_baseline_favorite_border_24 = 2131165470;

    public static int ic_baseline_navigate_next_24 = 2131165471;

    public static int ic_baseline_navigate_next_24_black = 2131165472;

    public static int ic_baseline_pause_24 = 2131165473;

    public static int ic_baseline_photo_camera_24 = 2131165474;

    public static int ic_baseline_play_arrow_24 = 2131165475;

    public static int ic_baseline_remove_circle_outline_24 = 2131165476;

    public static int ic_baseline_reply_24 = 2131165477;

    public static int ic_baseline_search_24 = 2131165478;

    public static int ic_card_american = 2131165485;

    public static int ic_card_master = 2131165486;

    public static int ic_card_paypal = 2131165487;

    public static int ic_card_visa = 2131165488;

    public static int ic_close = 2131165491;

    public static int ic_credit = 2131165492;

    public static int ic_envelope = 2131165495;

    public static int ic_facebook = 2131165496;

    public static int ic_feedback = 2131165497;

    public static int ic_help = 2131165498;

    public static int ic_launcher_background = 2131165500;

    public static int ic_launcher_foreground = 2131165501;

    public static int ic_notification = 2131165509;

    public static int ic_outline_credit_card_24 = 2131165510;

    public static int ic_outline_info_24 = 2131165511;

    public static int ic_outline_near_me_24 = 2131165512;

    public static int ic_partner = 2131165513;

    public static int ic_send = 2131165515;

    public static int ic_share = 2131165516;

    public static int ic_signout = 2131165517;

    public static int ic_tiffin = 2131165518;

    public static int ic_tiffin_square = 2131165519;

    public static int icon_add_card = 2131165520;

    public static int icon_address = 2131165521;

    public static int icon_address_book = 2131165522;

    public static int icon_back_arrow = 2131165523;

    public static int icon_basket = 2131165524;

    public static int icon_cod = 2131165525;

    public static int icon_delivery = 2131165526;

    public static int icon_delivery_white = 2131165527;

    public static int icon_dinein_history = 2131165528;

    public static int icon_distance = 2131165529;

    public static int icon_favourite = 2131165530;

    public static int icon_filter = 2131165531;

    public static int icon_hot = 2131165532;

    public static int icon_min_order_amount = 2131165533;

    public static int icon_order_history = 2131165534;

    public static int icon_ordervalue = 2131165535;

    public static int icon_pickup = 2131165536;

    public static int icon_pickup_white = 2131165537;

    public static int icon_profile = 2131165538;

    public static int icon_rating = 2131165539;

    public static int icon_reservation = 2131165540;

    public static int icon_rewards = 2131165541;

    public static int icon_visa = 2131165542;

    public static int icon_wallet = 2131165543;

    public static int indicator_selected = 2131165544;

    public static int indicator_unselected = 2131165545;

    public static int info_icon_addmenu = 2131165546;

    public static int info_icon_delivery = 2131165547;

    public static int info_icon_discover = 2131165548;

    public static int info_icon_placeorder = 2131165549;

    public static int left_rounded_corners_pill = 2131165550;

    public static int logo_color_progressbar = 2131165551;

    public static int marketing_icon = 2131165563;

    public static int menu_item_placeholder = 2131165574;

    public static int microphone_icon = 2131165575;

    public static int minus_icon = 2131165576;

    public static int mopedicon = 2131165577;

    public static int number_of_people_radio_button = 2131165629;

    public static int number_of_people_radio_normal = 2131165630;

    public static int number_of_people_radio_selected = 2131165631;

    public static int number_of_people_radio_text_color = 2131165632;

    public static int partner_icon1 = 2131165633;

    public static int partner_icon4 = 2131165634;

    public static int partner_icon5 = 2131165635;

    public static int partner_icon6 = 2131165636;

    public static int password_eye = 2131165637;

    public static int phone1 = 2131165642;

    public static int playarrow = 2131165643;

    public static int plus_icon = 2131165644;

    public static int profileicon_selected = 2131165645;

    public static int profileicon_unselected = 2131165646;

    public static int remove_cuisine = 2131165656;

    public static int restaurant_banner_placeholder = 2131165657;

    public static int restaurant_logo_placeholder = 2131165658;

    public static int rewardpoints = 2131165659;

    public static int round_corner_button_white_filled = 2131165660;

    public static int round_corner_edittext_bg_outlined = 2131165661;

    public static int round_corner_left_radio_normal = 2131165662;

    public static int round_corner_left_radio_selected = 2131165663;

    public static int round_corner_radio_button = 2131165664;

    public static int round_corner_radio_normal = 2131165665;

    public static int round_corner_radio_selected = 2131165666;

    public static int round_corner_right_radio_normal = 2131165667;

    public static int round_corner_right_radio_selected = 2131165668;

    public static int round_corner_viewpager = 2131165669;

    public static int rounded_button_brand_filled = 2131165670;

    public static int rounded_button_filled = 2131165671;

    public static int rounded_button_filled_darkgrey = 2131165672;

    public static int rounded_button_filled_grey = 2131165673;

    public static int rounded_button_outlined_grey = 2131165674;

    public static int rounded_button_red_filled = 2131165675;

    public static int rounded_button_white_filled = 2131165676;

    public static int rounded_corner_16_filled_primary = 2131165677;

    public static int scancard_icon = 2131165678;

    public static int scanner_icon = 2131165679;

    public static int settingsicon_selected = 2131165680;

    public static int settingsicon_unselected = 2131165681;

    public static int shadow_12 = 2131165682;

    public static int shadow_14 = 2131165683;

    public static int shadow_16 = 2131165684;

    public static int shadow_4 = 2131165685;

    public static int shadow_6 = 2131165686;

    public static int shadow_8 = 2131165687;

    public static int shadow_rectangle = 2131165688;

    public static int shareicon = 2131165689;

    public static int shimmer_drawable_16 = 2131165690;

    public static int shimmer_drawable_8 = 2131165691;

    public static int splash_animation = 2131165692;

    public static int tab_icon_info = 2131165841;

    public static int tab_icon_menu = 2131165842;

    public static int tab_icon_offers = 2131165843;

    public static int tab_icon_previous = 2131165844;

    public static int tab_icon_reviews = 2131165845;

    public static int tab_icon_upcoming = 2131165846;

    public static int tiffin_indicator = 2131165848;

    public static int tiffin_outline = 2131165849;

    public static int tiffinicon_deselect = 2131165850;

    public static int tiffinicon_selected = 2131165851;

    public static int tiffinicon_unselected = 2131165852;

    public static int tiffintomlogo = 2131165853;

    public static int user_delete_account = 2131165856;

    public static int user_profile_image_placeholder = 2131165857;

    public static int whatsappicon = 2131165858;

    public static int white_circle = 2131165859;

    public static int white_pill = 2131165860;

    public static int white_rating_bar = 2131165861;
  }

  public static final class font {
    private font() {}

    public static int avenir_book = 2131230720;

    public static int avenir_font_family = 2131230721;

    public static int avenir_heavy = 2131230722;

    public static int avenir_medium = 2131230723;

    public static int avenir_roman = 2131230724;

    public static int avenir_roman_bold1 = 2131230725;

    public static int bold = 2131230726;

    public static int caviardreams = 2131230727;

    public static int corbel = 2131230728;

    public static int corbel_b = 2131230729;

    public static int corbel_bold = 2131230730;

    public static int corbel_bold_ialic = 2131230731;

    public static int corbel_italic = 2131230732;

    public static int corbeli = 2131230733;

    public static int corbelz = 2131230734;

    public static int lato_regular = 2131230735;

    public static int light = 2131230736;

    public static int medium = 2131230737;

    public static int normal = 2131230738;
  }

  public static final class id {
    private id() {}

    public static int FAQQuestionAnswer = 2131296260;

    public static int about = 2131296271;

    public static int aboutWebView = 2131296272;

    public static int action_FAQQuestionAnswer_to_deepLink = 2131296313;

    public static int action_about_to_aboutWebView = 2131296314;

    public static int action_becomePartner_to_partnerDetail = 2131296322;

    public static int action_cart_to_free_item = 2131296323;

    public static int action_cart_to_login = 2131296324;

    public static int action_cart_to_menu = 2131296325;

    public static int action_cart_to_payment = 2131296326;

    public static int action_cart_to_profile = 2131296327;

    public static int action_cart_to_resclose = 2131296328;

    public static int action_cart_to_resdetails = 2131296329;

    public static int action_cart_to_timeslot = 2131296330;

    public static int action_cart_to_voucher_list = 2131296331;

    public static int action_changePassword_to_home = 2131296332;

    public static int action_changePassword_to_postcode = 2131296333;

    public static int action_companydetail_to_menuLogoFragment = 2131296335;

    public static int action_country_to_splash = 2131296338;

    public static int action_credit_to_select_card = 2131296339;

    public static int action_deepLink_to_addressBook = 2131296340;

    public static int action_deepLink_to_credit = 2131296341;

    public static int action_deepLink_to_editProfile = 2131296342;

    public static int action_deepLink_to_home = 2131296343;

    public static int action_deepLink_to_login = 2131296344;

    public static int action_deepLink_to_notification = 2131296345;

    public static int action_deepLink_to_orderHistoryTabs = 2131296346;

    public static int action_deepLink_to_profile = 2131296347;

    public static int action_deepLink_to_reservationHistory = 2131296348;

    public static int action_deepLink_to_setting = 2131296349;

    public static int action_deepLink_to_wallet = 2131296350;

    public static int action_editProfile_to_changePassword = 2131296352;

    public static int action_editProfile_to_phoneEmailVerification = 2131296353;

    public static int action_editProfile_to_postcode = 2131296354;

    public static int action_feedback_to_feedbackSubject = 2131296355;

    public static int action_freeitem_to_cart = 2131296356;

    public static int action_helpFAQFragment_to_FAQQuestionAnswer = 2131296357;

    public static int action_helpMain_to_SelectRestaurant = 2131296358;

    public static int action_helpMain_to_helpFAQFragment = 2131296359;

    public static int action_helpMain_to_login = 2131296360;

    public static int action_helpMain_to_tiffintomchat = 2131296361;

    public static int action_home_to_editprofile = 2131296362;

    public static int action_home_to_login = 2131296363;

    public static int action_home_to_order_orderreceipt = 2131296364;

    public static int action_home_to_order_trackorder = 2131296365;

    public static int action_home_to_resdetails = 2131296366;

    public static int action_home_to_sort = 2131296367;

    public static int action_login_to_changePassword = 2131296369;

    public static int action_login_to_country = 2131296370;

    public static int action_login_to_home = 2131296371;

    public static int action_login_to_postcode = 2131296372;

    public static int action_login_to_profile_edit = 2131296373;

    public static int action_login_to_signup = 2131296374;

    public static int action_login_to_verifyfragment = 2131296375;

    public static int action_maintenance_to_splash = 2131296376;

    public static int action_menuLogoFragment_to_summeryFragment = 2131296377;

    public static int action_menu_to_confirmation = 2131296380;

    public static int action_menu_to_login = 2131296381;

    public static int action_menu_to_menu_detail = 2131296382;

    public static int action_menu_to_resclose = 2131296383;

    public static int action_menu_to_search_menu = 2131296384;

    public static int action_partnerDetail_to_recevingOrderFragment = 2131296388;

    public static int action_payment_to_addcard = 2131296389;

    public static int action_payment_to_home = 2131296390;

    public static int action_payment_to_trackorder = 2131296391;

    public static int action_payment_to_verifyfragment = 2131296392;

    public static int action_payment_to_webview = 2131296393;

    public static int action_postcode_to_home = 2131296394;

    public static int action_postcode_to_login = 2131296395;

    public static int action_postcode_to_splash = 2131296396;

    public static int action_profile_to_addressBook = 2131296397;

    public static int action_profile_to_credit = 2131296398;

    public static int action_profile_to_editProfile = 2131296399;

    public static int action_profile_to_favouriteRestaurants = 2131296400;

    public static int action_profile_to_login = 2131296401;

    public static int action_profile_to_orderHistoryTabs = 2131296402;

    public static int action_profile_to_reservationHistory = 2131296403;

    public static int action_profile_to_rewards = 2131296404;

    public static int action_profile_to_wallet = 2131296405;

    public static int action_recent_order_to_res_chat = 2131296406;

    public static int action_recevingOrderFragment_to_companydetail = 2131296407;

    public static int action_res_chat_to_home = 2131296408;

    public static int action_reservation_to_change_reservation_detail = 2131296409;

    public static int action_reservation_to_resclose = 2131296410;

    public static int action_reservation_to_select_card = 2131296411;

    public static int action_reservation_to_timeslot = 2131296412;

    public static int action_reservation_to_trackorder = 2131296413;

    public static int action_reservation_to_verifyfragment = 2131296414;

    public static int action_restaurantAgreementFragment_to_thankYouFragment = 2131296415;

    public static int action_restaurant_details_to_editProfile = 2131296416;

    public static int action_rewards_to_rewards_history = 2131296417;

    public static int action_rewards_to_webview = 2131296418;

    public static int action_select_card_to_addcard = 2131296420;

    public static int action_select_restaurant_to_chat = 2131296421;

    public static int action_select_restaurant_to_orders = 2131296422;

    public static int action_setting_to_about = 2131296423;

    public static int action_setting_to_becomePartner = 2131296424;

    public static int action_setting_to_feedback = 2131296425;

    public static int action_setting_to_helpMain = 2131296426;

    public static int action_setting_to_login = 2131296427;

    public static int action_setting_to_notification = 2131296428;

    public static int action_signup_to_home = 2131296429;

    public static int action_signup_to_postcode = 2131296430;

    public static int action_signup_to_verifyfragment = 2131296431;

    public static int action_splash_to_country = 2131296432;

    public static int action_splash_to_home = 2131296433;

    public static int action_splash_to_login = 2131296434;

    public static int action_splash_to_maintenance = 2131296435;

    public static int action_splash_to_postcode = 2131296436;

    public static int action_splash_to_profile_edit = 2131296437;

    public static int action_splash_to_update_app = 2131296438;

    public static int action_summeryFragment_to_restaurantAgreementFragment = 2131296439;

    public static int action_alrovik_chat_to_home = 2131296441;

    public static int action_track_to_home = 2131296442;

    public static int action_wallet_to_addCard = 2131296443;

    public static int addCard = 2131296447;

    public static int addressBook = 2131296449;

    public static int animationPostcode = 2131296465;

    public static int animationRedeemLoading = 2131296466;

    public static int animation_view = 2131296467;

    public static int appbarLayout = 2131296470;

    public static int appbar_layout = 2131296471;

    public static int barrierResendOtp = 2131296485;

    public static int becomePartner = 2131296488;

    public static int bottmNavigationView = 2131296498;

    public static int btnAdd = 2131296515;

    public static int btnAppLogo = 2131296516;

    public static int btnApplyPromocode = 2131296517;

    public static int btnBack = 2131296518;

    public static int btnCancel = 2131296519;

    public static int btnConfirm = 2131296520;

    public static int btnContinue = 2131296521;

    public static int btnFacebook = 2131296522;

    public static int btnHomepage = 2131296523;

    public static int btnLookup = 2131296524;

    public static int btnNext = 2131296525;

    public static int btnRebook = 2131296526;

    public static int btnRefresh = 2131296527;

    public static int btnReset = 2131296528;

    public static int btnSave = 2131296529;

    public static int btnSearch = 2131296530;

    public static int btnSelectOrder = 2131296531;

    public static int btnSend = 2131296532;

    public static int btnSendOtp = 2131296533;

    public static int btnSignin = 2131296534;

    public static int btnSignup = 2131296535;

    public static int btnUpdate = 2131296536;

    public static int btnUpdateApp = 2131296537;

    public static int btnVerify = 2131296538;

    public static int btn_ok = 2131296539;

    public static int card_multiline_widget = 2131296555;

    public static int cart_checkout = 2131296561;

    public static int cbAgreed = 2131296562;

    public static int cbCharity = 2131296563;

    public static int cbCheck = 2131296564;

    public static int cbCuisine = 2131296565;

    public static int cbEmailAccepted = 2131296566;

    public static int cbEmailBooked = 2131296567;

    public static int cbEmailDelivered = 2131296568;

    public static int cbEmailRejected = 2131296569;

    public static int cbEmailReservation = 2131296570;

    public static int cbEmailUpdate = 2131296571;

    public static int cbEmailplaced = 2131296572;

    public static int cbLocation = 2131296573;

    public static int cbPushAccepted = 2131296574;

    public static int cbPushBooked = 2131296575;

    public static int cbPushDelivered = 2131296576;

    public static int cbPushPlaced = 2131296577;

    public static int cbPushRejected = 2131296578;

    public static int cbPushReservation = 2131296579;

    public static int cbPushUpdate = 2131296580;

    public static int cbRedeem = 2131296581;

    public static int cbSelect = 2131296582;

    public static int cbSmsAccepted = 2131296583;

    public static int cbSmsBooked = 2131296584;

    public static int cbSmsDeliverd = 2131296585;

    public static int cbSmsPlaced = 2131296586;

    public static int cbSmsRejected = 2131296587;

    public static int cbSmsResevration = 2131296588;

    public static int cbSmsUpdate = 2131296589;

    public static int changePassword = 2131296598;

    public static int change_reservation_detail = 2131296599;

    public static int chronometer = 2131296603;

    public static int collapsingLayout = 2131296613;

    public static int collapsingToolbar = 2131296614;

    public static int companyTypeBottomSheet = 2131296625;

    public static int companydetail = 2131296626;

    public static int confirmation_dialog = 2131296631;

    public static int country = 2131296645;

    public static int credit = 2131296650;

    public static int cuisineBottomSheetFragment = 2131296651;

    public static int customToolbar = 2131296655;

    public static int cvAbout = 2131296657;

    public static int cvAddReview = 2131296658;

    public static int cvAddress = 2131296659;

    public static int cvBanner = 2131296660;

    public static int cvBecomePartner = 2131296661;

    public static int cvCard = 2131296662;

    public static int cvCod = 2131296663;

    public static int cvCopyright = 2131296664;

    public static int cvCountry = 2131296665;

    public static int cvCuisine = 2131296666;

    public static int cvCurrentLocation = 2131296667;

    public static int cvDeleteAccount = 2131296668;

    public static int cvDeliveryInstruction = 2131296669;

    public static int cvDeliveryInstructions = 2131296670;

    public static int cvFailedReason = 2131296671;

    public static int cvFaq = 2131296672;

    public static int cvFeedback = 2131296673;

    public static int cvHelp = 2131296674;

    public static int cvHome = 2131296675;

    public static int cvInstruction = 2131296676;

    public static int cvLogout = 2131296677;

    public static int cvMenuImage = 2131296678;

    public static int cvMenuItem = 2131296679;

    public static int cvMessage = 2131296680;

    public static int cvNotifications = 2131296681;

    public static int cvOffer = 2131296682;

    public static int cvPaypal = 2131296683;

    public static int cvPrivacyPolicy = 2131296684;

    public static int cvProfileMenu = 2131296685;

    public static int cvRemember = 2131296686;

    public static int cvReservationDate = 2131296687;

    public static int cvReservationTime = 2131296688;

    public static int cvRestaurant = 2131296689;

    public static int cvRestaurantMessage = 2131296690;

    public static int cvTermCondition = 2131296691;

    public static int cvTimes = 2131296692;

    public static int cvVisitwebsite = 2131296693;

    public static int deepLink = 2131296711;

    public static int dinein_animation_view = 2131296724;

    public static int dot = 2131296734;

    public static int dotsBannerIndicator = 2131296735;

    public static int dotsIndicator = 2131296736;

    public static int editProfile = 2131296751;

    public static int etBuldingNumber = 2131296764;

    public static int etBussinessName = 2131296765;

    public static int etCardHolder = 2131296766;

    public static int etCardNumber = 2131296767;

    public static int etCity = 2131296768;

    public static int etCompanyName = 2131296769;

    public static int etConfirmNewPassword = 2131296770;

    public static int etConfirmPassword = 2131296771;

    public static int etCvv = 2131296772;

    public static int etDeliveryInstructions = 2131296773;

    public static int etDialogEmail = 2131296774;

    public static int etDialogOtp = 2131296775;

    public static int etEmail = 2131296776;

    public static int etExpDate = 2131296777;

    public static int etFeedback = 2131296778;

    public static int etFeedbackSubject = 2131296779;

    public static int etFirstName = 2131296780;

    public static int etFlatNo = 2131296781;

    public static int etFundAmount = 2131296782;

    public static int etInstructions = 2131296783;

    public static int etLastName = 2131296784;

    public static int etMessage = 2131296785;

    public static int etMobile = 2131296786;

    public static int etNewPassword = 2131296787;

    public static int etOldPassword = 2131296788;

    public static int etOrderInstruction = 2131296789;

    public static int etOtp = 2131296790;

    public static int etPassword = 2131296791;

    public static int etPhone = 2131296792;

    public static int etPhoneNumber = 2131296793;

    public static int etPostcode = 2131296794;

    public static int etPromocode = 2131296795;

    public static int etReason = 2131296796;

    public static int etReferral = 2131296797;

    public static int etRegisterdPostcode = 2131296798;

    public static int etSearch = 2131296799;

    public static int etStreet = 2131296800;

    public static int etSurname = 2131296801;

    public static int et_Reviewtext = 2131296802;

    public static int exploreTab = 2131296823;

    public static int fabClose = 2131296824;

    public static int fabFacebook = 2131296825;

    public static int fabNext = 2131296826;

    public static int fabShare = 2131296827;

    public static int fabWhatsapp = 2131296828;

    public static int favouriteRestaurants = 2131296830;

    public static int fbButton = 2131296831;

    public static int feedback = 2131296832;

    public static int feedbackSubject = 2131296833;

    public static int filterAppbar = 2131296838;

    public static int first = 2131296839;

    public static int five = 2131296845;

    public static int flBike = 2131296847;

    public static int flTimer = 2131296848;

    public static int four = 2131296853;

    public static int freeitem = 2131296856;

    public static int gplusButton = 2131296875;

    public static int helpFAQFragment = 2131296884;

    public static int helpMain = 2131296885;

    public static int homepage = 2131296894;

    public static int horizontal = 2131296896;

    public static int id_appbar = 2131296902;

    public static int include_profile = 2131296908;

    public static int included = 2131296909;

    public static int included_layout = 2131296910;

    public static int ivAddCard = 2131296921;

    public static int ivAddFirstCard = 2131296922;

    public static int ivAddToCart = 2131296923;

    public static int ivAllergy = 2131296924;

    public static int ivBackArrow = 2131296925;

    public static int ivBanner = 2131296926;

    public static int ivBasket = 2131296927;

    public static int ivCamera = 2131296928;

    public static int ivCategory = 2131296929;

    public static int ivClose = 2131296930;

    public static int ivCloseMenu = 2131296931;

    public static int ivClosePostcode = 2131296932;

    public static int ivCloseSplit = 2131296933;

    public static int ivConfirmEyeOn = 2131296934;

    public static int ivCountryMap = 2131296935;

    public static int ivCrab = 2131296936;

    public static int ivCurrentLocation = 2131296937;

    public static int ivCustomDelivery = 2131296938;

    public static int ivCustomPickup = 2131296939;

    public static int ivDairy = 2131296940;

    public static int ivDecrease = 2131296941;

    public static int ivDistance = 2131296942;

    public static int ivEditLogo = 2131296943;

    public static int ivEditMenu = 2131296944;

    public static int ivEggs = 2131296945;

    public static int ivFavourite = 2131296946;

    public static int ivFavouriteImage = 2131296947;

    public static int ivFilter = 2131296948;

    public static int ivFish = 2131296949;

    public static int ivGluten = 2131296950;

    public static int ivHalal = 2131296951;

    public static int ivIncrease = 2131296952;

    public static int ivIndiaMap = 2131296953;

    public static int ivInfo = 2131296954;

    public static int ivItem = 2131296955;

    public static int ivKoshar = 2131296956;

    public static int ivMap = 2131296957;

    public static int ivMenuItem = 2131296958;

    public static int ivMessage = 2131296959;

    public static int ivMethod = 2131296960;

    public static int ivMinus = 2131296961;

    public static int ivMostPopular = 2131296962;

    public static int ivMustard = 2131296963;

    public static int ivNewEyeOn = 2131296964;

    public static int ivNonDeliverable = 2131296965;

    public static int ivNuts = 2131296966;

    public static int ivOldEyeOn = 2131296967;

    public static int ivOrderValue = 2131296968;

    public static int ivPaymentMethod = 2131296969;

    public static int ivPlay = 2131296970;

    public static int ivPlus = 2131296971;

    public static int ivProfileMenuIcon = 2131296972;

    public static int ivRating = 2131296973;

    public static int ivRecord = 2131296974;

    public static int ivRecordingStatus = 2131296975;

    public static int ivRemove = 2131296976;

    public static int ivRestaurant = 2131296977;

    public static int ivRestaurantBanner = 2131296978;

    public static int ivRestaurantLogo = 2131296979;

    public static int ivScan = 2131296980;

    public static int ivSearch = 2131296981;

    public static int ivSearchMenu = 2131296982;

    public static int ivSelect = 2131296983;

    public static int ivSelectCard = 2131296984;

    public static int ivSelectCod = 2131296985;

    public static int ivSelectPaypal = 2131296986;

    public static int ivSelectProducts = 2131296987;

    public static int ivSelectedCountry = 2131296988;

    public static int ivSelectedTime = 2131296989;

    public static int ivSend = 2131296990;

    public static int ivSenderImage = 2131296991;

    public static int ivShare = 2131296992;

    public static int ivShell = 2131296993;

    public static int ivSo2 = 2131296994;

    public static int ivSplash = 2131296995;

    public static int ivStatusIcon = 2131296996;

    public static int ivStop = 2131296997;

    public static int ivSulphites = 2131296998;

    public static int ivTabLogo = 2131296999;

    public static int ivTiffin = 2131297000;

    public static int ivUKMap = 2131297001;

    public static int ivUserImage = 2131297002;

    public static int ivVegan = 2131297003;

    public static int ivVegetarian = 2131297004;

    public static int ivViewpagerImg1 = 2131297005;

    public static int ivWalletSplit = 2131297006;

    public static int labelVerification = 2131297010;

    public static int line = 2131297019;

    public static int llAboutus = 2131297025;

    public static int llAction = 2131297026;

    public static int llAddAddress = 2131297027;

    public static int llAddToBasket = 2131297028;

    public static int llAddress = 2131297029;

    public static int llAddressBlock = 2131297030;

    public static int llAfterOtpSend = 2131297031;

    public static int llBackArrow = 2131297032;

    public static int llBanners = 2131297033;

    public static int llCall = 2131297034;

    public static int llCard = 2131297035;

    public static int llCharity = 2131297036;

    public static int llCharityAmount = 2131297037;

    public static int llCharityTitle = 2131297038;

    public static int llCheckBox = 2131297039;

    public static int llCompany = 2131297040;

    public static int llCountry = 2131297041;

    public static int llCuisine = 2131297042;

    public static int llCustomDelivery = 2131297043;

    public static int llCustomPickup = 2131297044;

    public static int llData = 2131297045;

    public static int llDelete = 2131297046;

    public static int llDelivery = 2131297047;

    public static int llDeliveryDate = 2131297048;

    public static int llDeliveryFee = 2131297049;

    public static int llDeliveryInstructions = 2131297050;

    public static int llDialogOtp = 2131297051;

    public static int llDineIn = 2131297052;

    public static int llDiscount = 2131297053;

    public static int llDistance = 2131297054;

    public static int llDownloadApp = 2131297055;

    public static int llEarn = 2131297056;

    public static int llEdit = 2131297057;

    public static int llError = 2131297058;

    public static int llFilter = 2131297059;

    public static int llFriday = 2131297060;

    public static int llHowReferralWorks = 2131297061;

    public static int llIndia = 2131297062;

    public static int llInput = 2131297063;

    public static int llInputMain = 2131297064;

    public static int llLoading = 2131297065;

    public static int llLocation = 2131297066;

    public static int llLocationCount = 2131297067;

    public static int llMessage = 2131297068;

    public static int llMinOrder = 2131297069;

    public static int llMiniSnippet = 2131297070;

    public static int llMonday = 2131297071;

    public static int llMostPopular = 2131297072;

    public static int llNext = 2131297073;

    public static int llNoData = 2131297074;

    public static int llOpeningTimes = 2131297075;

    public static int llOpeningTimesTab = 2131297076;

    public static int llOrderDetails = 2131297077;

    public static int llOrderValue = 2131297078;

    public static int llOtpPassword = 2131297079;

    public static int llPaymentMethod = 2131297080;

    public static int llPickupFriday = 2131297081;

    public static int llPickupMonday = 2131297082;

    public static int llPickupSaturday = 2131297083;

    public static int llPickupSunday = 2131297084;

    public static int llPickupThursday = 2131297085;

    public static int llPickupTimes = 2131297086;

    public static int llPickupTimesTab = 2131297087;

    public static int llPickupTuesday = 2131297088;

    public static int llPickupWed = 2131297089;

    public static int llPlaceOrder = 2131297090;

    public static int llPopup = 2131297091;

    public static int llPostcode = 2131297092;

    public static int llPurchaseOrder = 2131297093;

    public static int llRating = 2131297094;

    public static int llRecordingView = 2131297095;

    public static int llRedeem = 2131297096;

    public static int llReferralHistory = 2131297097;

    public static int llReservationDetails = 2131297098;

    public static int llRestaurantMessage = 2131297099;

    public static int llRestaurantReply = 2131297100;

    public static int llRewardDiscount = 2131297101;

    public static int llSaturday = 2131297102;

    public static int llSelectProducts = 2131297103;

    public static int llServiceCharge = 2131297104;

    public static int llSplitWalletMethod = 2131297105;

    public static int llSunday = 2131297106;

    public static int llThursday = 2131297107;

    public static int llTimer = 2131297108;

    public static int llTip = 2131297109;

    public static int llTipAmount = 2131297110;

    public static int llToastMessage = 2131297111;

    public static int llTopCustomDelivery = 2131297112;

    public static int llTopCustomPickup = 2131297113;

    public static int llTuesday = 2131297114;

    public static int llUk = 2131297115;

    public static int llWalletAmount = 2131297116;

    public static int llWalletSplit = 2131297117;

    public static int llWed = 2131297118;

    public static int ll_Cuisine = 2131297119;

    public static int ll_Discount = 2131297120;

    public static int ll_DriverTip = 2131297121;

    public static int ll_EditProfile = 2131297122;

    public static int ll_Reward_Discount = 2131297123;

    public static int ll_ServiceCharge = 2131297124;

    public static int ll_SubTotal = 2131297125;

    public static int ll_Total = 2131297126;

    public static int ll_logo = 2131297127;

    public static int ll_menu = 2131297128;

    public static int loadingAnim = 2131297129;

    public static int lodingView = 2131297133;

    public static int login = 2131297134;

    public static int main_content = 2131297139;

    public static int maintenance = 2131297140;

    public static int map = 2131297142;

    public static int mapImage = 2131297143;

    public static int mapView = 2131297144;

    public static int masked = 2131297146;

    public static int menu = 2131297173;

    public static int menuLogoFragment = 2131297174;

    public static int menuitem = 2131297175;

    public static int nav_host_fragment = 2131297216;

    public static int navigation_graph = 2131297224;

    public static int nestedScrollView = 2131297226;

    public static int no_internet = 2131297233;

    public static int notification = 2131297237;

    public static int one = 2131297246;

    public static int orderHistoryTabs = 2131297262;

    public static int order_receipt = 2131297263;

    public static int order_statusView = 2131297264;

    public static int otpView = 2131297265;

    public static int partnerDetail = 2131297277;

    public static int payment = 2131297283;

    public static int pbAddress = 2131297287;

    public static int pbLoading = 2131297288;

    public static int pbPercentage = 2131297289;

    public static int pbPoints = 2131297290;

    public static int pbTime = 2131297291;

    public static int phoneEmailVerification = 2131297294;

    public static int postcode = 2131297303;

    public static int profile = 2131297308;

    public static int progress_edit_profile = 2131297312;

    public static int progress_forget_password = 2131297313;

    public static int progress_maintenance = 2131297315;

    public static int rating = 2131297318;

    public static int rb1 = 2131297320;

    public static int rb10 = 2131297321;

    public static int rb2 = 2131297322;

    public static int rb20 = 2131297323;

    public static int rb30 = 2131297324;

    public static int rbAll = 2131297325;

    public static int rbCollection = 2131297326;

    public static int rbComapnyType = 2131297327;

    public static int rbCrashed = 2131297328;

    public static int rbCustom = 2131297329;

    public static int rbDataInaccurate = 2131297330;

    public static int rbDeliveries = 2131297331;

    public static int rbDelivery = 2131297332;

    public static int rbDeliveryCollection = 2131297333;

    public static int rbEdit = 2131297334;

    public static int rbFive = 2131297335;

    public static int rbFour = 2131297336;

    public static int rbFree = 2131297337;

    public static int rbGuest = 2131297338;

    public static int rbHome = 2131297339;

    public static int rbLimited = 2131297340;

    public static int rbMessage = 2131297341;

    public static int rbNo = 2131297342;

    public static int rbNotRegistered = 2131297343;

    public static int rbNotWorking = 2131297344;

    public static int rbOne = 2131297345;

    public static int rbOther = 2131297346;

    public static int rbPartnership = 2131297347;

    public static int rbPayment = 2131297348;

    public static int rbPurchase = 2131297349;

    public static int rbSixPlus = 2131297350;

    public static int rbSlow = 2131297351;

    public static int rbSoleTrader = 2131297352;

    public static int rbSubjects = 2131297353;

    public static int rbSuggestions = 2131297354;

    public static int rbThree = 2131297355;

    public static int rbTitle = 2131297356;

    public static int rbTwo = 2131297357;

    public static int rbWork = 2131297358;

    public static int recent_orders = 2131297359;

    public static int recevingOrderFragment = 2131297360;

    public static int record_button = 2131297361;

    public static int record_view = 2131297362;

    public static int recyclerIndicator = 2131297367;

    public static int resclose = 2131297370;

    public static int reservation = 2131297371;

    public static int reservationHistory = 2131297372;

    public static int restaurantAgreementFragment = 2131297374;

    public static int restaurant_chat = 2131297375;

    public static int restaurant_details = 2131297376;

    public static int restrauarntRating = 2131297377;

    public static int rewards = 2131297380;

    public static int rewards_history = 2131297381;

    public static int rgAddressTitle = 2131297382;

    public static int rgAmount = 2131297383;

    public static int rgNumberOfPeople = 2131297384;

    public static int rgTip = 2131297385;

    public static int rlCountries = 2131297391;

    public static int rlCountry = 2131297392;

    public static int rlCuisines = 2131297393;

    public static int rlEditextSubject = 2131297394;

    public static int rlTextSubject = 2131297395;

    public static int rlTime = 2131297396;

    public static int rlToolbar = 2131297397;

    public static int rlUSerImage = 2131297398;

    public static int rlUnreadCount = 2131297399;

    public static int rl_Card = 2131297400;

    public static int rl_FirstCard = 2131297401;

    public static int rvAddons = 2131297406;

    public static int rvAddress = 2131297407;

    public static int rvAllergies = 2131297408;

    public static int rvBanner = 2131297409;

    public static int rvCards = 2131297410;

    public static int rvCartItems = 2131297411;

    public static int rvCategory = 2131297412;

    public static int rvChatRestaurant = 2131297413;

    public static int rvCountries = 2131297414;

    public static int rvCuisine = 2131297415;

    public static int rvDeliveryInstructions = 2131297416;

    public static int rvGuest = 2131297417;

    public static int rvHelp = 2131297418;

    public static int rvHorizontalCards = 2131297419;

    public static int rvIndicators = 2131297420;

    public static int rvMenu = 2131297421;

    public static int rvMenuCategory = 2131297422;

    public static int rvMenuVariants = 2131297423;

    public static int rvMessages = 2131297424;

    public static int rvMethods = 2131297425;

    public static int rvNearBy = 2131297426;

    public static int rvOffers = 2131297427;

    public static int rvOrders = 2131297428;

    public static int rvPaymentMethods = 2131297429;

    public static int rvProfile = 2131297430;

    public static int rvQuestions = 2131297431;

    public static int rvRecentOrders = 2131297432;

    public static int rvReferHistory = 2131297433;

    public static int rvRemoveCusion = 2131297434;

    public static int rvReservations = 2131297435;

    public static int rvRestaurant = 2131297436;

    public static int rvRestaurants = 2131297437;

    public static int rvSnippetItems = 2131297438;

    public static int rvTime = 2131297439;

    public static int rvTransactionHistory = 2131297440;

    public static int rvVouchers = 2131297441;

    public static int searchmenu = 2131297465;

    public static int second = 2131297466;

    public static int seekbar = 2131297468;

    public static int select_card = 2131297469;

    public static int select_restaurant = 2131297472;

    public static int setting = 2131297478;

    public static int signup = 2131297489;

    public static int signupButton = 2131297490;

    public static int skipButton = 2131297492;

    public static int sort_restaurant = 2131297505;

    public static int splash = 2131297509;

    public static int standardBottomSheet = 2131297520;

    public static int stateProgressBar = 2131297525;

    public static int summeryFragment = 2131297542;

    public static int swipeRefreshLayout = 2131297544;

    public static int swipeRevealLayout = 2131297545;

    public static int switchEmail = 2131297546;

    public static int switchPush = 2131297547;

    public static int switchSms = 2131297548;

    public static int tabLayout = 2131297549;

    public static int text = 2131297566;

    public static int thankYouFragment = 2131297588;

    public static int three = 2131297589;

    public static int alrovik_chat = 2131297590;

    public static int tilConfirmPassword = 2131297591;

    public static int tilEmail = 2131297592;

    public static int tilFirstName = 2131297593;

    public static int tilLastName = 2131297594;

    public static int tilMobile = 2131297595;

    public static int tilPassword = 2131297596;

    public static int tilPhone = 2131297597;

    public static int tilReferral = 2131297598;

    public static int timeslot = 2131297600;

    public static int toast_layout_root = 2131297615;

    public static int toolbar = 2131297617;

    public static int track_order = 2131297622;

    public static int tvAddAddress = 2131297631;

    public static int tvAddFirstCard = 2131297632;

    public static int tvAddOnTotal = 2131297633;

    public static int tvAddReview = 2131297634;

    public static int tvAddToBasket = 2131297635;

    public static int tvAddress = 2131297636;

    public static int tvAddressUsername = 2131297637;

    public static int tvAfterTransactionLabel = 2131297638;

    public static int tvAmount = 2131297639;

    public static int tvAnswer = 2131297640;

    public static int tvAppName = 2131297641;

    public static int tvAppVersion = 2131297642;

    public static int tvApply = 2131297643;

    public static int tvAvailableVouchers = 2131297644;

    public static int tvAverageRating = 2131297645;

    public static int tvBalance = 2131297646;

    public static int tvBrowseLogo = 2131297647;

    public static int tvBrowseMenu = 2131297648;

    public static int tvCancel = 2131297649;

    public static int tvCardDefault = 2131297650;

    public static int tvCardDetails = 2131297651;

    public static int tvCardExpiry = 2131297652;

    public static int tvCardHolder = 2131297653;

    public static int tvCardNumber = 2131297654;

    public static int tvCardsLabel = 2131297655;

    public static int tvCartTotal = 2131297656;

    public static int tvCashDefault = 2131297657;

    public static int tvCategory = 2131297658;

    public static int tvChange = 2131297659;

    public static int tvChangeLocation = 2131297660;

    public static int tvChangePassword = 2131297661;

    public static int tvCharityAmount = 2131297662;

    public static int tvCharityAmountTitle = 2131297663;

    public static int tvCharityMessage = 2131297664;

    public static int tvCharityMessageTitle = 2131297665;

    public static int tvChatDate = 2131297666;

    public static int tvChatGroupDate = 2131297667;

    public static int tvCheckout = 2131297668;

    public static int tvClosed = 2131297669;

    public static int tvCode = 2131297670;

    public static int tvComapnyType = 2131297671;

    public static int tvCompleteProfile = 2131297672;

    public static int tvConfirm = 2131297673;

    public static int tvContact = 2131297674;

    public static int tvCopyright = 2131297675;

    public static int tvCount = 2131297676;

    public static int tvCountCuisine = 2131297677;

    public static int tvCountry = 2131297678;

    public static int tvCountryName = 2131297679;

    public static int tvCountryText = 2131297680;

    public static int tvCredit = 2131297681;

    public static int tvCuisine = 2131297682;

    public static int tvCurrency = 2131297683;

    public static int tvCurrentLocation = 2131297684;

    public static int tvCustomDelivery = 2131297685;

    public static int tvCustomPickup = 2131297686;

    public static int tvCustomSubDelivery = 2131297687;

    public static int tvCustomSubPickup = 2131297688;

    public static int tvDate = 2131297689;

    public static int tvDefault = 2131297690;

    public static int tvDeliveryDate = 2131297691;

    public static int tvDeliveryFee = 2131297692;

    public static int tvDeliveryInstructions = 2131297693;

    public static int tvDeliveryInstructionsTitle = 2131297694;

    public static int tvDescription = 2131297695;

    public static int tvDiscount = 2131297696;

    public static int tvDiscountTitle = 2131297697;

    public static int tvDistance = 2131297698;

    public static int tvDriverTip = 2131297699;

    public static int tvDriverTipAmount = 2131297700;

    public static int tvEarn = 2131297701;

    public static int tvEditLogo = 2131297702;

    public static int tvEditMenu = 2131297703;

    public static int tvEditOrder = 2131297704;

    public static int tvEditProfile = 2131297705;

    public static int tvEmail = 2131297706;

    public static int tvFailedReason = 2131297707;

    public static int tvFailedReasonLabel = 2131297708;

    public static int tvForgotPass = 2131297709;

    public static int tvFridayTime = 2131297710;

    public static int tvFridayTimeLabel = 2131297711;

    public static int tvHeading = 2131297712;

    public static int tvHelpCount = 2131297713;

    public static int tvIndia = 2131297714;

    public static int tvInfo = 2131297715;

    public static int tvInstructions = 2131297716;

    public static int tvInstructionsTitle = 2131297717;

    public static int tvIsDeliver = 2131297718;

    public static int tvItems = 2131297719;

    public static int tvLabel = 2131297720;

    public static int tvLabelCardHolder = 2131297721;

    public static int tvLabelExpiry = 2131297722;

    public static int tvLocation = 2131297723;

    public static int tvLoyalityPoint = 2131297724;

    public static int tvMenu = 2131297725;

    public static int tvMenuItemCartCount = 2131297726;

    public static int tvMenuItemDescription = 2131297727;

    public static int tvMenuPrice = 2131297728;

    public static int tvMenuTitle = 2131297729;

    public static int tvMessage = 2131297730;

    public static int tvMessageTime = 2131297731;

    public static int tvMinOrder = 2131297732;

    public static int tvMondayTime = 2131297733;

    public static int tvMondayTimeLabel = 2131297734;

    public static int tvName = 2131297735;

    public static int tvNoData = 2131297736;

    public static int tvNotDeliverable = 2131297737;

    public static int tvNotification_Badge = 2131297738;

    public static int tvNumberOfLocation = 2131297739;

    public static int tvOkey = 2131297740;

    public static int tvOldPassLabel = 2131297741;

    public static int tvOnlineOrders = 2131297742;

    public static int tvOpeningTimes = 2131297743;

    public static int tvOr = 2131297744;

    public static int tvOrderCount = 2131297745;

    public static int tvOrderDate = 2131297746;

    public static int tvOrderDateLabel = 2131297747;

    public static int tvOrderId = 2131297748;

    public static int tvOrderNumber = 2131297749;

    public static int tvOrderStatus = 2131297750;

    public static int tvOrderThankYouMessage = 2131297751;

    public static int tvOrderTimer = 2131297752;

    public static int tvOrderTitle = 2131297753;

    public static int tvOrderTotal = 2131297754;

    public static int tvOrderType = 2131297755;

    public static int tvOrderValue = 2131297756;

    public static int tvPayOrFree = 2131297757;

    public static int tvPayTitle = 2131297758;

    public static int tvPaymentMethodName = 2131297759;

    public static int tvPaymentType = 2131297760;

    public static int tvPaypalDefault = 2131297761;

    public static int tvPhone = 2131297762;

    public static int tvPickupFridayTime = 2131297763;

    public static int tvPickupFridayTimeLabel = 2131297764;

    public static int tvPickupMondayTime = 2131297765;

    public static int tvPickupMondayTimeLabel = 2131297766;

    public static int tvPickupSaturdayTime = 2131297767;

    public static int tvPickupSaturdayTimeLabel = 2131297768;

    public static int tvPickupSundayTime = 2131297769;

    public static int tvPickupSundayTimeLabel = 2131297770;

    public static int tvPickupThursdayTime = 2131297771;

    public static int tvPickupThursdayTimeLabel = 2131297772;

    public static int tvPickupTimes = 2131297773;

    public static int tvPickupTuesdayTime = 2131297774;

    public static int tvPickupTuesdayTimeLabel = 2131297775;

    public static int tvPickupWednesdayTime = 2131297776;

    public static int tvPickupWednesdayTimeLabel = 2131297777;

    public static int tvPlaceOrder = 2131297778;

    public static int tvPoints = 2131297779;

    public static int tvPopular = 2131297780;

    public static int tvPostcode = 2131297781;

    public static int tvPreOrder = 2131297782;

    public static int tvPrice = 2131297783;

    public static int tvPrivacyPolicy = 2131297784;

    public static int tvProfileCompletion = 2131297785;

    public static int tvProfileMenuTitle = 2131297786;

    public static int tvQuantity = 2131297787;

    public static int tvQuestion = 2131297788;

    public static int tvRating = 2131297789;

    public static int tvRatingHeader = 2131297790;

    public static int tvRatingInfo = 2131297791;

    public static int tvRatingUserName = 2131297792;

    public static int tvReOrder = 2131297793;

    public static int tvRecentOrders = 2131297794;

    public static int tvRecentTransactionLabel = 2131297795;

    public static int tvRecordingTime = 2131297796;

    public static int tvRedeemPoints = 2131297797;

    public static int tvReferralCode = 2131297798;

    public static int tvRemove = 2131297799;

    public static int tvResendOtp = 2131297800;

    public static int tvResendOtpStatic = 2131297801;

    public static int tvReservation = 2131297802;

    public static int tvReservationCancelReason = 2131297803;

    public static int tvReservationDate = 2131297804;

    public static int tvReservationDateTime = 2131297805;

    public static int tvReservationEmail = 2131297806;

    public static int tvReservationGuest = 2131297807;

    public static int tvReservationId = 2131297808;

    public static int tvReservationInstructions = 2131297809;

    public static int tvReservationName = 2131297810;

    public static int tvReservationPhone = 2131297811;

    public static int tvReservationStatus = 2131297812;

    public static int tvReservationTime = 2131297813;

    public static int tvRestaurant = 2131297814;

    public static int tvRestaurantReply = 2131297815;

    public static int tvReview = 2131297816;

    public static int tvReviewDate = 2131297817;

    public static int tvRewardDiscount = 2131297818;

    public static int tvRewardDiscountLabel = 2131297819;

    public static int tvRewardPoints = 2131297820;

    public static int tvRewardPointsInfo = 2131297821;

    public static int tvSaturdayTime = 2131297822;

    public static int tvSaturdayTimeLabel = 2131297823;

    public static int tvSavedLocations = 2131297824;

    public static int tvScreenTitle = 2131297825;

    public static int tvSeeMenu = 2131297826;

    public static int tvSelect = 2131297827;

    public static int tvSelectProducts = 2131297828;

    public static int tvSelectedCountry = 2131297829;

    public static int tvSelectedCuisine = 2131297830;

    public static int tvSend = 2131297831;

    public static int tvServiceFee = 2131297832;

    public static int tvSkip = 2131297833;

    public static int tvSplitWalletInfo = 2131297834;

    public static int tvStatus = 2131297835;

    public static int tvStrikedPrice = 2131297836;

    public static int tvSubAddon = 2131297837;

    public static int tvSubTotal = 2131297838;

    public static int tvSubject = 2131297839;

    public static int tvSubmit = 2131297840;

    public static int tvSubtitle = 2131297841;

    public static int tvSubtotal = 2131297842;

    public static int tvSundayTime = 2131297843;

    public static int tvSundayTimeLabel = 2131297844;

    public static int tvSwipeRemove = 2131297845;

    public static int tvTabTitle = 2131297846;

    public static int tvTermCondition = 2131297847;

    public static int tvText = 2131297848;

    public static int tvThursdayTime = 2131297849;

    public static int tvThursdayTimeLabel = 2131297850;

    public static int tvTime = 2131297851;

    public static int tvTimer = 2131297852;

    public static int tvTipAmount = 2131297853;

    public static int tvTitile = 2131297854;

    public static int tvTitle = 2131297855;

    public static int tvToastMessage = 2131297856;

    public static int tvTotal = 2131297857;

    public static int tvTotalReviews = 2131297858;

    public static int tvTrackOrder = 2131297859;

    public static int tvTuesdayTime = 2131297860;

    public static int tvTuesdayTimeLabel = 2131297861;

    public static int tvTypeOfCuisine = 2131297862;

    public static int tvUk = 2131297863;

    public static int tvUnreadCount = 2131297864;

    public static int tvUserName = 2131297865;

    public static int tvUserNameSub = 2131297866;

    public static int tvUserProfilename = 2131297867;

    public static int tvVerifyEmail = 2131297868;

    public static int tvVerifyPhone = 2131297869;

    public static int tvView = 2131297870;

    public static int tvViewReceipt = 2131297871;

    public static int tvVisitWebsite = 2131297872;

    public static int tvVoucherLists = 2131297873;

    public static int tvWalletAmount = 2131297874;

    public static int tvWalletSplitInfo = 2131297875;

    public static int tvWalletSplitName = 2131297876;

    public static int tvWebsite = 2131297877;

    public static int tvWednesdayTime = 2131297878;

    public static int tvWednesdayTimeLabel = 2131297879;

    public static int tvWordcounter = 2131297880;

    public static int tvYouGetTitle = 2131297881;

    public static int tvZipcode = 2131297882;

    public static int two = 2131297883;

    public static int txtAmount = 2131297884;

    public static int txtCard = 2131297885;

    public static int txt_amount = 2131297886;

    public static int txt_booking_amount = 2131297887;

    public static int txt_message = 2131297888;

    public static int update_app = 2131297894;

    public static int userRating = 2131297896;

    public static int vBottomsheetIcon = 2131297897;

    public static int vCategory = 2131297898;

    public static int vDelivery = 2131297899;

    public static int vPickup = 2131297900;

    public static int vRestaurant = 2131297901;

    public static int view = 2131297904;

    public static int viewBottom = 2131297905;

    public static int viewPager = 2131297906;

    public static int view_bottom = 2131297907;

    public static int visible = 2131297915;

    public static int voucherlist = 2131297917;

    public static int vpBanners = 2131297918;

    public static int vpHorizontalCards = 2131297919;

    public static int vpReservations = 2131297920;

    public static int vpRestaurant = 2131297921;

    public static int wallet = 2131297922;

    public static int webView = 2131297923;

    public static int webview = 2131297926;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131492892;

    public static int address_book_item = 2131492893;

    public static int address_item_elibility = 2131492894;

    public static int allergy_caution_item = 2131492895;

    public static int allery_item_with_text = 2131492896;

    public static int bottomnavigation_notification_badge = 2131492897;

    public static int bottomsheet_select_card = 2131492898;

    public static int cart_basket_item = 2131492901;

    public static int cart_suggestion_header = 2131492902;

    public static int cart_suggestion_item = 2131492903;

    public static int country_item = 2131492909;

    public static int cuisine_item = 2131492910;

    public static int cuision_remove_items = 2131492911;

    public static int custom_toast = 2131492913;

    public static int custom_toolbar_restaurant_details = 2131492914;

    public static int custom_toolbar_with_user = 2131492915;

    public static int custom_toolbar_with_user_and_back = 2131492916;

    public static int dailog_message = 2131492917;

    public static int dialog_addressbook_items = 2131492933;

    public static int dialog_checkout_changeaddress = 2131492934;

    public static int dialog_confirmation_fragment = 2131492935;

    public static int dialog_edit_fund = 2131492936;

    public static int dialog_enter_phonenumber = 2131492937;

    public static int dialog_forgot_password = 2131492938;

    public static int dialog_logout = 2131492939;

    public static int dialog_order_placed = 2131492940;

    public static int dialog_postcode_confirmation = 2131492941;

    public static int dialog_remove_card = 2131492942;

    public static int dialog_reservation_cancel_reason = 2131492943;

    public static int dialog_restaurant_closed = 2131492944;

    public static int dialog_write_review = 2131492945;

    public static int dinein_cart_basket_item = 2131492946;

    public static int explore_category_item = 2131492948;

    public static int explore_nearby_item = 2131492949;

    public static int favourite_restaurant_item = 2131492950;

    public static int fragment_about = 2131492951;

    public static int fragment_about_webview = 2131492952;

    public static int fragment_add_card = 2131492953;

    public static int fragment_address_book = 2131492954;

    public static int fragment_become_partner = 2131492955;

    public static int fragment_becomepartner_detail = 2131492956;

    public static int fragment_cancellation_reason = 2131492957;

    public static int fragment_cart_checkout = 2131492958;

    public static int fragment_change_password = 2131492959;

    public static int fragment_change_reservation_details = 2131492960;

    public static int fragment_company_type = 2131492961;

    public static int fragment_company_type_bottom_sheet = 2131492962;

    public static int fragment_companydetail = 2131492963;

    public static int fragment_credits = 2131492964;

    public static int fragment_cuisine_type = 2131492965;

    public static int fragment_deeplink_process = 2131492966;

    public static int fragment_deliverable_addresses = 2131492967;

    public static int fragment_deliverable_change_address_dialog = 2131492968;

    public static int fragment_edit_profile = 2131492969;

    public static int fragment_explore_category = 2131492970;

    public static int fragment_explore_nearby_restaurants = 2131492971;

    public static int fragment_explore_tab = 2131492972;

    public static int fragment_favourite_restaurants = 2131492973;

    public static int fragment_feedback = 2131492974;

    public static int fragment_feedback_subject = 2131492975;

    public static int fragment_help_main = 2131492976;

    public static int fragment_home = 2131492977;

    public static int fragment_locationcount_bottomsheet = 2131492978;

    public static int fragment_login = 2131492979;

    public static int fragment_maintenance = 2131492980;

    public static int fragment_make_reservation = 2131492981;

    public static int fragment_make_reservation_bottom_sheet = 2131492982;

    public static int fragment_menu_logo = 2131492983;

    public static int fragment_menuitem_view = 2131492984;

    public static int fragment_multiple_offers = 2131492985;

    public static int fragment_new_address = 2131492986;

    public static int fragment_no_internet = 2131492987;

    public static int fragment_notification = 2131492988;

    public static int fragment_number_of_location_bottom_sheet = 2131492989;

    public static int fragment_order_history = 2131492990;

    public static int fragment_order_receipt = 2131492991;

    public static int fragment_order_tabs = 2131492992;

    public static int fragment_payment_method = 2131492993;

    public static int fragment_phone_email_verification = 2131492994;

    public static int fragment_profile = 2131492995;

    public static int fragment_provide_delivery_bottom_sheet = 2131492996;

    public static int fragment_providedeliver = 2131492997;

    public static int fragment_question_answer = 2131492998;

    public static int fragment_recent_orders = 2131492999;

    public static int fragment_receving_order = 2131493000;

    public static int fragment_referral_history = 2131493001;

    public static int fragment_reservation_history = 2131493002;

    public static int fragment_reservations_previous = 2131493003;

    public static int fragment_reservations_upcoming = 2131493004;

    public static int fragment_restaurant_agreement = 2131493005;

    public static int fragment_restaurant_chat_window = 2131493006;

    public static int fragment_restaurant_closed_dialog = 2131493007;

    public static int fragment_restaurant_details = 2131493008;

    public static int fragment_restaurant_info = 2131493009;

    public static int fragment_restaurant_menu = 2131493010;

    public static int fragment_restaurant_offers = 2131493011;

    public static int fragment_reviews = 2131493012;

    public static int fragment_rewards = 2131493013;

    public static int fragment_search_menu = 2131493014;

    public static int fragment_select_restaurant = 2131493015;

    public static int fragment_set_country = 2131493016;

    public static int fragment_set_postcode = 2131493017;

    public static int fragment_setting = 2131493018;

    public static int fragment_show_time = 2131493019;

    public static int fragment_show_time_slot_bottom_sheet = 2131493020;

    public static int fragment_signup = 2131493021;

    public static int fragment_sort_dialog = 2131493022;

    public static int fragment_splash = 2131493023;

    public static int fragment_summery = 2131493024;

    public static int fragment_thank_you = 2131493025;

    public static int fragment_alrovik_chat_window = 2131493026;

    public static int fragment_track_order = 2131493027;

    public static int fragment_update_app = 2131493028;

    public static int fragment_voucher_list = 2131493029;

    public static int fragment_wallet = 2131493030;

    public static int guest_item = 2131493031;

    public static int home_banner_item = 2131493032;

    public static int home_category_item = 2131493033;

    public static int home_cuisine_item = 2131493034;

    public static int home_restaurant_item = 2131493035;

    public static int indicator_item = 2131493038;

    public static int indicator_view = 2131493039;

    public static int item_addon_header = 2131493040;

    public static int item_chat_audio_message_nonowner = 2131493041;

    public static int item_chat_audio_message_owner = 2131493042;

    public static int item_chat_date_group = 2131493043;

    public static int item_chat_image_message_nonowner = 2131493044;

    public static int item_chat_image_message_owner = 2131493045;

    public static int item_chat_message_nonowner = 2131493046;

    public static int item_chat_message_owner = 2131493047;

    public static int item_chat_order = 2131493048;

    public static int item_chat_orders_snippet = 2131493049;

    public static int item_chat_response_options = 2131493050;

    public static int item_chat_restaurant = 2131493051;

    public static int item_country = 2131493052;

    public static int item_default_instruction = 2131493053;

    public static int item_default_questions_item = 2131493054;

    public static int item_default_response = 2131493055;

    public static int item_faq = 2131493056;

    public static int item_multiple_product_offer = 2131493057;

    public static int item_recent_orders = 2131493058;

    public static int item_referred_list = 2131493059;

    public static int item_restaurant_offer = 2131493060;

    public static int item_restaurant_offer_home = 2131493061;

    public static int item_saved_card = 2131493062;

    public static int item_saved_card_ui = 2131493063;

    public static int item_tab_with_icon = 2131493064;

    public static int item_voucher = 2131493065;

    public static int layout_bottom_last_order = 2131493067;

    public static int layout_bottom_miniview = 2131493068;

    public static int menu_addon_item = 2131493088;

    public static int menu_subaddon_item = 2131493089;

    public static int menu_variant_item = 2131493090;

    public static int order_history_item = 2131493138;

    public static int order_history_item_cart_item = 2131493139;

    public static int payment_method_item = 2131493141;

    public static int popup_select_country = 2131493142;

    public static int profile_menu_item = 2131493143;

    public static int progress_dialog_layout = 2131493144;

    public static int reservation_item = 2131493146;

    public static int restaurant_allergy_recyclerview = 2131493147;

    public static int restaurant_menu_header_category = 2131493148;

    public static int restaurant_menu_header_main = 2131493149;

    public static int restaurant_menu_item = 2131493150;

    public static int restaurant_review_item = 2131493151;

    public static int select_country_bottomsheet_fragment = 2131493153;

    public static int shimmer_cart = 2131493157;

    public static int shimmer_menudetails_bottomsheet = 2131493158;

    public static int show_time_item = 2131493159;

    public static int viewpager_enter_postcode = 2131493211;

    public static int viewpager_layout = 2131493212;

    public static int wallet_transaction_history_item = 2131493214;
  }

  public static final class menu {
    private menu() {}

    public static int main_menu = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class navigation {
    private navigation() {}

    public static int navigation_graph = 2131755008;
  }

  public static final class raw {
    private raw() {}

    public static int become_partner = 2131886080;

    public static int checkout_animation = 2131886081;

    public static int delete = 2131886082;

    public static int delete_account = 2131886083;

    public static int dine_in = 2131886084;

    public static int dine_in_icon = 2131886085;

    public static int enter_postcode = 2131886086;

    public static int food_delivered = 2131886088;

    public static int heart = 2131886089;

    public static int loader = 2131886090;

    public static int loading_menu = 2131886091;

    public static int logout_animation = 2131886092;

    public static int maintenace = 2131886093;

    public static int no_connection = 2131886094;

    public static int no_records = 2131886095;

    public static int on_the_way_order = 2131886096;

    public static int order_placed = 2131886097;

    public static int order_rejected = 2131886098;

    public static int order_waiting = 2131886099;

    public static int preparing_food = 2131886100;

    public static int review_star = 2131886104;
  }

  public static final class string {
    private string() {}

    public static int Edit = 2131951616;

    public static int action_sign_in = 2131951644;

    public static int action_sign_in_short = 2131951645;

    public static int agreement = 2131951646;

    public static int app_name = 2131951648;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951670;

    public static int completeProfile = 2131951712;

    public static int complete_website = 2131951713;

    public static int default_web_client_id = 2131951717;

    public static int dine_in = 2131951721;

    public static int edit = 2131951723;

    public static int facebook_app_id = 2131951730;

    public static int firebase_database_url = 2131951735;

    public static int gcm_defaultSenderId = 2131951736;

    public static int google_api_key = 2131951737;

    public static int google_app_id = 2131951738;

    public static int google_crash_reporting_api_key = 2131951739;

    public static int google_storage_bucket = 2131951740;

    public static int hello_blank_fragment = 2131951742;

    public static int invalid_password = 2131951747;

    public static int invalid_username = 2131951748;

    public static int login_failed = 2131951759;

    public static int maps_api_key = 2131951776;

    public static int no_ingrediants = 2131951864;

    public static int ok = 2131951866;

    public static int packagename_scheme = 2131951867;

    public static int project_id = 2131951873;

    public static int prompt_email = 2131951874;

    public static int prompt_password = 2131951875;

    public static int remove_with_underline = 2131951878;

    public static int restruant_agreemet = 2131951879;

    public static int rewards_explained = 2131951880;

    public static int see_list_of_all_available_promo_code_s = 2131951885;

    public static int signup = 2131951889;

    public static int skip_reason = 2131951890;

    public static int thank_you = 2131952226;

    public static int view = 2131952229;

    public static int website = 2131952231;

    public static int welcome = 2131952232;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017163;

    public static int AppTheme_NoActionBar = 2132017164;

    public static int BaseBottomSheetDialog = 2132017441;

    public static int BottomSheet = 2132017446;

    public static int BottomSheetDialogTheme = 2132017447;

    public static int ButtonTextViewStyle = 2132017448;

    public static int CustomTabTextAppearance = 2132017452;

    public static int DialogCustomTheme = 2132017453;

    public static int MyCustomTabText = 2132017477;

    public static int NormalTheme = 2132017478;

    public static int WhiteRatingBar = 2132017971;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] IndicatorView = new int[] { 2130903094, 2130904202, 2130904461 };

    public static int IndicatorView_active_item = 0;

    public static int IndicatorView_show_texts = 1;

    public static int IndicatorView_total_items = 2;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int provider_paths = 2132148227;
  }
}
