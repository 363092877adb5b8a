/*
 * Holds one flat table of named int identifiers and nothing else: it has no methods, no instance
 * state and no logic. Every value lies in the unbroken range 2131296256 to 2131296997. The values
 * rise by exactly one as the names rise in case-sensitive character order, so uppercase names come
 * first and an underscore sorts between uppercase and lowercase letters. Most fields get their
 * value at their declaration; the rest are blank finals that the static block at the end assigns,
 * and those values fill the gaps left in the declared run. Callers only read the fields, and the
 * table holds no mutable state.
 */
package game.trivia.android;

/**
 * Declared final and made up only of static final int fields, so there is no behaviour to override
 * and the class is read field by field. No value appears twice anywhere in the table. Any code
 * that compares an int against these fields depends on that: two fields holding the same number
 * could not be told apart.
 */
public final class ResourceIds {
  /**
   * Start of the run. The six uppercase names take 2131296256 to 2131296261 because uppercase
   * letters have lower character codes than lowercase ones, so ALT through SYM sort ahead of every
   * lowercase name. This field is a constant expression, so other classes that read it get the
   * number copied into their own compiled code. Changing a value here has no effect on such code
   * until it is recompiled.
   */
  public static final int ALT = 2131296256;
  public static final int CTRL = 2131296257;
  public static final int FUNCTION = 2131296258;
  public static final int META = 2131296259;
  public static final int SHIFT = 2131296260;
  public static final int SYM = 2131296261;
  /**
   * action0 through action3 take 2131296262 to 2131296265 and come before action_bar at
   * 2131296266, because the digits 0 to 3 have lower character codes than the underscore. The
   * suffixes here are single digits, so digit and value move in step: action0 plus n equals
   * actionN for n from 0 to 3.
   */
  public static final int action0 = 2131296262;
  public static final int action1 = 2131296263;
  public static final int action2 = 2131296264;
  public static final int action3 = 2131296265;
  public static final int action_bar = 2131296266;
  public static final int action_bar_activity_content = 2131296267;
  public static final int action_bar_container = 2131296268;
  public static final int action_bar_root = 2131296269;
  public static final int action_bar_spinner = 2131296270;
  public static final int action_bar_subtitle = 2131296271;
  public static final int action_bar_title = 2131296272;
  /**
   * Names are compared character by character, not word by word. action_bar_title (2131296272) and
   * this name share the prefix action_ba, and then r sorts before t, so this field follows at
   * 2131296273. The next three names share action_battleHomeFragment_to_ and are ordered by the
   * letters D, F and L, taking 2131296274, 2131296275 and 2131296276.
   */
  public static final int action_battleDetailFragment_to_battleSelectGameFragment = 2131296273;
  public static final int action_battleHomeFragment_to_battleDetailFragment = 2131296274;
  public static final int action_battleHomeFragment_to_battleFriendlyFragment = 2131296275;
  public static final int action_battleHomeFragment_to_battleLeaderBoardFragment = 2131296276;
  public static final int action_container = 2131296277;
  public static final int action_context_bar = 2131296278;
  public static final int action_divider = 2131296279;
  public static final int action_image = 2131296280;
  public static final int action_list = 2131296281;
  public static final int action_menu_divider = 2131296282;
  public static final int action_menu_presenter = 2131296283;
  public static final int action_mode_bar = 2131296284;
  public static final int action_mode_bar_stub = 2131296285;
  public static final int action_mode_close_button = 2131296286;
  public static final int action_text = 2131296287;
  /**
   * actions (2131296288) comes straight after action_text (2131296287) rather than before the
   * action_ names: at the seventh character the underscore, code 95, sorts before s, code 115.
   * actions_container then follows at 2131296289, because a name that is a prefix of another sorts
   * first.
   */
  public static final int actions = 2131296288;
  public static final int actions_container = 2131296289;
  public static final int activity_chooser_view_content = 2131296290;
  public static final int add = 2131296291;
  public static final int adjust_height = 2131296292;
  public static final int adjust_width = 2131296293;
  public static final int alertTitle = 2131296294;
  public static final int all = 2131296295;
  public static final int always = 2131296296;
  public static final int app_name = 2131296297;
  public static final int async = 2131296298;
  public static final int auto = 2131296299;
  public static final int barrier = 2131296300;
  /**
   * First blank final. It has no value here, so the compiler requires the static block to assign
   * it exactly once. Its number, 2131296301, and base_toast_text's 2131296302 fill the gap between
   * barrier at 2131296300 and battleDetailFragment at 2131296303, which keeps the table one
   * unbroken sequence. Other classes read this field from the class at run time; they do not get a
   * number copied in at compile time.
   */
  public static final int base_toast_card;
  public static final int base_toast_text;
  /**
   * battleSelectGameFragment (2131296307) comes before battle_fragment_container (2131296308).
   * After the shared prefix battle, the uppercase S, code 83, sorts before the underscore, code
   * 95. The same rule puts battleDetailFragment through battleSelectGameFragment, 2131296303 to
   * 2131296307, ahead of every battle_ name.
   */
  public static final int battleDetailFragment = 2131296303;
  public static final int battleFriendlyFragment = 2131296304;
  public static final int battleHomeFragment = 2131296305;
  public static final int battleLeaderBoardFragment = 2131296306;
  public static final int battleSelectGameFragment = 2131296307;
  public static final int battle_fragment_container = 2131296308;
  public static final int battle_nav_graph = 2131296309;
  public static final int battle_toolbar = 2131296310;
  public static final int beginning = 2131296311;
  public static final int bg_avatar = 2131296312;
  public static final int big_picture_container = 2131296313;
  public static final int big_picture_image = 2131296314;
  public static final int blocking = 2131296315;
  public static final int bottom = 2131296316;
  public static final int browser_actions_header_text = 2131296317;
  public static final int browser_actions_menu_item_icon = 2131296318;
  public static final int browser_actions_menu_item_text = 2131296319;
  public static final int browser_actions_menu_items = 2131296320;
  public static final int browser_actions_menu_view = 2131296321;
  /**
   * btnNext and btnSignUp are blank finals that the static block sets to 2131296322 and
   * 2131296323. They sit between browser_actions_menu_view at 2131296321 and btn_battle at
   * 2131296324. The uppercase N and S after btn sort before the underscore, so both land ahead of
   * btn_battle and btn_invite_friends.
   */
  public static final int btnNext;
  public static final int btnSignUp;
  public static final int btn_battle = 2131296324;
  public static final int btn_invite_friends = 2131296325;
  public static final int button = 2131296326;
  public static final int buttonPanel = 2131296327;
  public static final int button_accept = 2131296328;
  public static final int button_claim = 2131296329;
  public static final int button_claim_primary_action = 2131296330;
  public static final int button_friendly_play = 2131296331;
  public static final int button_home_live_view_play = 2131296332;
  public static final int button_invite_friend = 2131296333;
  public static final int button_join_game = 2131296334;
  /**
   * Blank final assigned 2131296335, the one value missing between button_join_game at 2131296334
   * and button_play at 2131296336. It is not a constant expression, so it cannot be a case label
   * in a switch or an annotation element value; such code fails to compile. A plain == comparison
   * still works.
   */
  public static final int button_not_now;
  public static final int button_play = 2131296336;
  public static final int button_play_section_normal = 2131296337;
  public static final int button_play_web_games = 2131296338;
  public static final int button_player = 2131296339;
  public static final int button_purchase = 2131296340;
  public static final int button_random_play = 2131296341;
  public static final int button_reject = 2131296342;
  public static final int button_rematch = 2131296343;
  public static final int button_scroll_down = 2131296344;
  public static final int button_search = 2131296345;
  public static final int button_set_referrer = 2131296346;
  public static final int button_share_ref_code = 2131296347;
  public static final int button_share_referrer_code = 2131296348;
  /**
   * button_share_win (2131296349), button_submit_rating (2131296350) and button_update
   * (2131296352) are blank finals mixed in with the constant button_submit_referrer at 2131296351.
   * submit_rating sorts before submit_referrer because a comes before e. Taken together, the
   * static block's values and the declared values keep the run ascending with no gap.
   */
  public static final int button_share_win;
  public static final int button_submit_rating;
  public static final int button_submit_referrer = 2131296351;
  public static final int button_update;
  public static final int button_watch_game = 2131296353;
  public static final int cancel_action = 2131296354;
  /**
   * card_avatar gets 2131296355 in the static block, between cancel_action at 2131296354 and
   * card_battle at 2131296356; at the second character a sorts after a and then n before r, which
   * places cancel ahead of card.
   */
  public static final int card_avatar;
  public static final int card_battle = 2131296356;
  public static final int card_confirmation_code = 2131296357;
  public static final int card_extra_life = 2131296358;
  public static final int card_find_friend = 2131296359;
  public static final int card_game_toast = 2131296360;
  public static final int card_ibhan = 2131296361;
  public static final int card_invitation = 2131296362;
  public static final int card_logout = 2131296363;
  public static final int card_mini_game_image = 2131296364;
  public static final int card_phone_number = 2131296365;
  public static final int card_referrer = 2131296366;
  public static final int card_self_rank = 2131296367;
  public static final int card_setting = 2131296368;
  public static final int card_sign_up_referral = 2131296369;
  public static final int card_sign_up_user_name = 2131296370;
  public static final int card_sound = 2131296371;
  public static final int card_terms = 2131296372;
  public static final int card_total_winners = 2131296373;
  public static final int card_view = 2131296374;
  public static final int card_winners_count = 2131296375;
  public static final int carousel_body_landscape = 2131296376;
  public static final int carousel_body_portrait = 2131296377;
  public static final int carousel_landscape_container = 2131296378;
  public static final int carousel_landscape_desc = 2131296379;
  public static final int carousel_landscape_image = 2131296380;
  public static final int carousel_portrait_0_container = 2131296381;
  public static final int carousel_portrait_0_desc = 2131296382;
  public static final int carousel_portrait_0_image = 2131296383;
  public static final int carousel_portrait_1_container = 2131296384;
  public static final int carousel_portrait_1_desc = 2131296385;
  public static final int carousel_portrait_1_image = 2131296386;
  public static final int carousel_portrait_2_container = 2131296387;
  public static final int carousel_portrait_2_desc = 2131296388;
  public static final int carousel_portrait_2_image = 2131296389;
  public static final int carousel_v1_body = 2131296390;
  public static final int center = 2131296391;
  public static final int center_horizontal = 2131296392;
  public static final int center_vertical = 2131296393;
  public static final int chains = 2131296394;
  public static final int chat_recycler_view = 2131296395;
  public static final int checkbox = 2131296396;
  public static final int choice_root = 2131296397;
  public static final int chronometer = 2131296398;
  public static final int cl_root = 2131296399;
  public static final int clip_horizontal = 2131296400;
  public static final int clip_vertical = 2131296401;
  public static final int collapseActionView = 2131296402;
  public static final int container = 2131296403;
  public static final int content = 2131296404;
  public static final int contentPanel = 2131296405;
  public static final int coordinator = 2131296406;
  public static final int custom = 2131296407;
  public static final int customPanel = 2131296408;
  public static final int custom_base_container = 2131296409;
  public static final int custom_container = 2131296410;
  public static final int custom_head_container = 2131296411;
  public static final int custom_icon = 2131296412;
  public static final int custom_message = 2131296413;
  public static final int custom_small_head_container = 2131296414;
  public static final int custom_title = 2131296415;
  public static final int dark = 2131296416;
  public static final int dataBinding = 2131296417;
  public static final int decor_content_parent = 2131296418;
  public static final int deeplink = 2131296419;
  public static final int default_activity_button = 2131296420;
  public static final int design_bottom_sheet = 2131296421;
  public static final int design_menu_item_action_area = 2131296422;
  public static final int design_menu_item_action_area_stub = 2131296423;
  public static final int design_menu_item_text = 2131296424;
  public static final int design_navigation_view = 2131296425;
  /**
   * dialog_button_dismiss takes 2131296426 from the static block, between design_navigation_view
   * at 2131296425 and dialog_button_earned_dismiss at 2131296427. Both share the prefix
   * dialog_button_, and d sorts before e, so dismiss comes first.
   */
  public static final int dialog_button_dismiss;
  public static final int dialog_button_earned_dismiss = 2131296427;
  public static final int dialog_button_primary = 2131296428;
  public static final int dialog_button_secondary = 2131296429;
  public static final int dialog_card_container = 2131296430;
  public static final int dialog_image_avatar = 2131296431;
  public static final int dialog_image_logo = 2131296432;
  public static final int dialog_text_answered_questions = 2131296433;
  public static final int dialog_text_highest_score_so_far = 2131296434;
  public static final int dialog_text_streak_description = 2131296435;
  public static final int dialog_text_streak_title = 2131296436;
  public static final int dialog_text_view_desc = 2131296437;
  public static final int dialog_text_view_description = 2131296438;
  public static final int dialog_text_view_title = 2131296439;
  public static final int dimensions = 2131296440;
  public static final int direct = 2131296441;
  public static final int disableHome = 2131296442;
  public static final int edit_iban = 2131296443;
  public static final int edit_query = 2131296444;
  public static final int edit_text_set_referrer = 2131296445;
  public static final int end = 2131296446;
  public static final int end_padder = 2131296447;
  public static final int enterAlways = 2131296448;
  public static final int enterAlwaysCollapsed = 2131296449;
  /**
   * Four blank finals in a row: etConfirmationCode, etPhoneNumber, etReferrerCode and etUsername
   * take 2131296450 to 2131296453. They fill the four-value gap between enterAlwaysCollapsed at
   * 2131296449 and et_message at 2131296454. The uppercase letter after et sorts before the
   * underscore, which puts all four ahead of et_message, and their values follow the order C, P,
   * R, U.
   */
  public static final int etConfirmationCode;
  public static final int etPhoneNumber;
  public static final int etReferrerCode;
  public static final int etUsername;
  public static final int et_message = 2131296454;
  public static final int exitUntilCollapsed = 2131296455;
  public static final int expand_activities_button = 2131296456;
  public static final int expanded_menu = 2131296457;
  public static final int fill = 2131296458;
  public static final int fillRipple = 2131296459;
  public static final int fill_horizontal = 2131296460;
  public static final int fill_vertical = 2131296461;
  public static final int filled = 2131296462;
  public static final int fixed = 2131296463;
  public static final int forever = 2131296464;
  public static final int fortune_wheel = 2131296465;
  public static final int frame_container = 2131296466;
  public static final int frame_root = 2131296467;
  public static final int ghost_view = 2131296468;
  public static final int glide_custom_view_target_tag = 2131296469;
  public static final int gone = 2131296470;
  public static final int group_divider = 2131296471;
  public static final int group_history = 2131296472;
  public static final int group_opponent_turn = 2131296473;
  public static final int group_user_turn = 2131296474;
  public static final int groups = 2131296475;
  public static final int guideline = 2131296476;
  public static final int home = 2131296477;
  public static final int homeAsUp = 2131296478;
  public static final int horizontal = 2131296479;
  public static final int icon = 2131296480;
  public static final int icon_group = 2131296481;
  public static final int icon_only = 2131296482;
  public static final int ifRoom = 2131296483;
  public static final int image = 2131296484;
  /**
   * imageView (2131296485) through imageView7 (2131296491) sort before image_1 (2131296492)
   * because the uppercase V sorts before the underscore. imageView is a prefix of imageView2, so
   * it comes first. After it the single-digit suffixes 2 to 7 step with the values, so imageView2
   * plus k equals imageView(2+k) for k from 0 to 5.
   */
  public static final int imageView = 2131296485;
  public static final int imageView2 = 2131296486;
  public static final int imageView3 = 2131296487;
  public static final int imageView4 = 2131296488;
  public static final int imageView5 = 2131296489;
  public static final int imageView6 = 2131296490;
  public static final int imageView7 = 2131296491;
  public static final int image_1 = 2131296492;
  public static final int image_avatar = 2131296493;
  public static final int image_avatar_opponent = 2131296494;
  public static final int image_avatar_self = 2131296495;
  /**
   * image_back is a blank final given 2131296496 in the static block, between image_avatar_self at
   * 2131296495 and image_back_game_club at 2131296497. It is a prefix of the two image_back_ names
   * after it, so it sorts ahead of them.
   */
  public static final int image_back;
  public static final int image_back_game_club = 2131296497;
  public static final int image_back_titles = 2131296498;
  public static final int image_banner = 2131296499;
  public static final int image_battle = 2131296500;
  public static final int image_battle_header = 2131296501;
  public static final int image_bg_stand = 2131296502;
  public static final int image_cash_out_header = 2131296503;
  public static final int image_cashout_header = 2131296504;
  public static final int image_cashout_spark_1 = 2131296505;
  public static final int image_cashout_spark_2 = 2131296506;
  public static final int image_cashout_spark_3 = 2131296507;
  public static final int image_cashout_spark_4 = 2131296508;
  public static final int image_check_set_referrer = 2131296509;
  public static final int image_claim_header = 2131296510;
  public static final int image_coin_icon = 2131296511;
  public static final int image_dismiss = 2131296512;
  /**
   * image_faq (2131296513) and image_page_title (2131296525) are blank finals that each fill a
   * single missing value. image_faq sits between image_dismiss at 2131296512 and image_game_icon
   * at 2131296514, and image_page_title between image_no_result at 2131296524 and
   * image_participant at 2131296526.
   */
  public static final int image_faq;
  public static final int image_game_icon = 2131296514;
  public static final int image_heart = 2131296515;
  public static final int image_icon = 2131296516;
  public static final int image_income = 2131296517;
  public static final int image_instagram = 2131296518;
  public static final int image_life_quantity = 2131296519;
  public static final int image_losers_icon = 2131296520;
  public static final int image_mini_game_icon = 2131296521;
  public static final int image_mini_game_icon_section_normal = 2131296522;
  public static final int image_no_connection = 2131296523;
  public static final int image_no_result = 2131296524;
  public static final int image_page_title;
  public static final int image_participant = 2131296526;
  public static final int image_participant_section_normal = 2131296527;
  public static final int image_plus = 2131296528;
  public static final int image_receipt_bottom_border = 2131296529;
  public static final int image_self_avatar = 2131296530;
  public static final int image_tick = 2131296531;
  public static final int image_trophy = 2131296532;
  public static final int image_twitter = 2131296533;
  public static final int image_user_avatar = 2131296534;
  public static final int image_vc = 2131296535;
  public static final int image_winners_header = 2131296536;
  public static final int image_winners_icon = 2131296537;
  /**
   * imgSplashLogo takes 2131296538. Every image name comes before every img name because at the
   * third character a sorts before g. Among the img names, the uppercase S puts imgSplashLogo
   * ahead of img_avatar at 2131296539.
   */
  public static final int imgSplashLogo;
  public static final int img_avatar = 2131296539;
  public static final int img_bg = 2131296540;
  /**
   * img_empty_icon and img_first_place_avatar are blank finals assigned 2131296541 and 2131296542,
   * the two values between img_bg at 2131296540 and img_icon at 2131296543.
   */
  public static final int img_empty_icon;
  public static final int img_first_place_avatar;
  public static final int img_icon = 2131296543;
  /**
   * img_icon at 2131296543 is a prefix of img_icon1 to img_icon4, so it comes first, and the
   * numbered four take 2131296544 to 2131296547 in digit order.
   */
  public static final int img_icon1 = 2131296544;
  public static final int img_icon2 = 2131296545;
  public static final int img_icon3 = 2131296546;
  public static final int img_icon4 = 2131296547;
  public static final int img_participants = 2131296548;
  /**
   * img_referrer_help and img_second_place_avatar are blank finals holding 2131296549 and
   * 2131296550, the pair between img_participants at 2131296548 and img_send_message at
   * 2131296551.
   */
  public static final int img_referrer_help;
  public static final int img_second_place_avatar;
  public static final int img_send_message = 2131296551;
  public static final int img_start_messaging = 2131296552;
  /**
   * img_third_place_avatar, img_user_avatar, img_user_avatar_self and img_username_help are four
   * consecutive blank finals holding 2131296553 to 2131296556. img_user_avatar_self follows
   * img_user_avatar because the shorter name is its prefix. img_username_help comes after both
   * because the underscore after img_user sorts before n.
   */
  public static final int img_third_place_avatar;
  public static final int img_user_avatar;
  public static final int img_user_avatar_self;
  public static final int img_username_help;
  public static final int img_virtual_currency = 2131296557;
  public static final int indicator = 2131296558;
  public static final int info = 2131296559;
  public static final int invisible = 2131296560;
  public static final int italic = 2131296561;
  public static final int item_touch_helper_previous_elevation = 2131296562;
  public static final int labeled = 2131296563;
  public static final int largeLabel = 2131296564;
  public static final int lay_battle_toolbar = 2131296565;
  public static final int layout_timer = 2131296566;
  public static final int layout_timer_section_normal = 2131296567;
  public static final int layout_timer_visibility = 2131296568;
  public static final int left = 2131296569;
  public static final int light = 2131296570;
  public static final int line1 = 2131296571;
  public static final int line3 = 2131296572;
  public static final int linear_streak = 2131296573;
  public static final int listMode = 2131296574;
  public static final int list_item = 2131296575;
  public static final int lottie_layer_name = 2131296576;
  public static final int lottie_winners = 2131296577;
  public static final int mask_inactive_players = 2131296578;
  public static final int masked = 2131296579;
  public static final int media_actions = 2131296580;
  public static final int message = 2131296581;
  public static final int message_input_layout = 2131296582;
  public static final int middle = 2131296583;
  public static final int mini = 2131296584;
  public static final int mtrl_child_content_container = 2131296585;
  public static final int mtrl_internal_children_alpha_tag = 2131296586;
  public static final int multiply = 2131296587;
  public static final int nav_controller_view_tag = 2131296588;
  public static final int navigation_header_container = 2131296589;
  public static final int never = 2131296590;
  public static final int next = 2131296591;
  public static final int none = 2131296592;
  public static final int normal = 2131296593;
  public static final int notification_background = 2131296594;
  public static final int notification_main_column = 2131296595;
  public static final int notification_main_column_container = 2131296596;
  public static final int onAttachStateChangeListener = 2131296597;
  public static final int onDateChanged = 2131296598;
  public static final int outline = 2131296599;
  public static final int packed = 2131296600;
  public static final int pager_leader_board = 2131296601;
  public static final int pager_schedule = 2131296602;
  public static final int parallax = 2131296603;
  public static final int parent = 2131296604;
  public static final int parentPanel = 2131296605;
  public static final int parent_matrix = 2131296606;
  public static final int percent = 2131296607;
  public static final int pin = 2131296608;
  public static final int player_view_mask = 2131296609;
  public static final int prev = 2131296610;
  public static final int progress_bar_choice = 2131296611;
  /**
   * progress_bar_life (2131296612), progress_extra_life (2131296615) and progress_resend
   * (2131296621) are blank finals spread among constants, and each fills exactly one missing
   * value. For example, 2131296612 sits between progress_bar_choice at 2131296611 and
   * progress_circular at 2131296613.
   */
  public static final int progress_bar_life;
  public static final int progress_circular = 2131296613;
  public static final int progress_claim = 2131296614;
  public static final int progress_extra_life;
  public static final int progress_horizontal = 2131296616;
  public static final int progress_live_stat_eliminated = 2131296617;
  public static final int progress_live_stat_solved = 2131296618;
  public static final int progress_live_stat_solving = 2131296619;
  public static final int progress_question_time = 2131296620;
  public static final int progress_resend;
  public static final int progress_set_referrer = 2131296622;
  public static final int progress_streak = 2131296623;
  public static final int progress_web = 2131296624;
  public static final int push_base_container = 2131296625;
  public static final int push_base_margin_view = 2131296626;
  public static final int radio = 2131296627;
  /**
   * rating is assigned 2131296628 in the static block. It is a prefix of every rating_v1_ name, so
   * it sorts ahead of rating_v1_body at 2131296629.
   */
  public static final int rating;
  public static final int rating_v1_body = 2131296629;
  public static final int rating_v1_frame = 2131296630;
  public static final int rating_v1_icon = 2131296631;
  public static final int rating_v1_image = 2131296632;
  public static final int rating_v1_message = 2131296633;
  /**
   * Star names sort as strings, not as numbers: rating_v1_star1 is 2131296634, rating_v1_star10 is
   * 2131296635, and rating_v1_star2 through rating_v1_star9 are 2131296636 to 2131296643. So
   * adding an index to rating_v1_star1 does not give star n: rating_v1_star1 plus 1 is
   * rating_v1_star10, and for n from 2 to 9, star n is rating_v1_star1 plus n.
   */
  public static final int rating_v1_star1 = 2131296634;
  public static final int rating_v1_star10 = 2131296635;
  public static final int rating_v1_star2 = 2131296636;
  public static final int rating_v1_star3 = 2131296637;
  public static final int rating_v1_star4 = 2131296638;
  public static final int rating_v1_star5 = 2131296639;
  public static final int rating_v1_star6 = 2131296640;
  public static final int rating_v1_star7 = 2131296641;
  public static final int rating_v1_star8 = 2131296642;
  public static final int rating_v1_star9 = 2131296643;
  public static final int rating_v1_star_body = 2131296644;
  public static final int rating_v1_submit = 2131296645;
  public static final int rating_v1_submit_margin = 2131296646;
  public static final int rating_v1_title = 2131296647;
  public static final int recycler_game_winners = 2131296648;
  /**
   * recycler_leader_board is a blank final holding 2131296649, between recycler_game_winners at
   * 2131296648 and recycler_purchase_items at 2131296650.
   */
  public static final int recycler_leader_board;
  public static final int recycler_purchase_items = 2131296650;
  public static final int restart = 2131296651;
  public static final int reverse = 2131296652;
  public static final int right = 2131296653;
  public static final int right_icon = 2131296654;
  public static final int right_side = 2131296655;
  public static final int ripple_live_show = 2131296656;
  public static final int root = 2131296657;
  public static final int rv_battle_history = 2131296658;
  public static final int rv_friends = 2131296659;
  public static final int rv_game_cub = 2131296660;
  public static final int rv_home = 2131296661;
  public static final int rv_leader_board = 2131296662;
  public static final int rv_live_game_show = 2131296663;
  public static final int rv_mini_game_expired = 2131296664;
  public static final int rv_mini_game_normal = 2131296665;
  public static final int rv_mini_game_promotion = 2131296666;
  public static final int rv_mini_game_reward = 2131296667;
  public static final int rv_mini_game_special = 2131296668;
  public static final int rv_opponent_turn = 2131296669;
  public static final int rv_rounds = 2131296670;
  /**
   * rv_slot_1 to rv_slot_3 hold 2131296671 to 2131296673, so with single-digit suffixes slot n is
   * rv_slot_1 plus n minus 1.
   */
  public static final int rv_slot_1 = 2131296671;
  public static final int rv_slot_2 = 2131296672;
  public static final int rv_slot_3 = 2131296673;
  public static final int rv_streak = 2131296674;
  public static final int rv_user_turn = 2131296675;
  public static final int save_image_matrix = 2131296676;
  public static final int save_non_transition_alpha = 2131296677;
  public static final int save_scale_type = 2131296678;
  public static final int screen = 2131296679;
  public static final int scroll = 2131296680;
  public static final int scrollIndicatorDown = 2131296681;
  public static final int scrollIndicatorUp = 2131296682;
  public static final int scrollView = 2131296683;
  public static final int scroll_view_home = 2131296684;
  public static final int scrollable = 2131296685;
  public static final int search_badge = 2131296686;
  public static final int search_bar = 2131296687;
  public static final int search_button = 2131296688;
  public static final int search_close_btn = 2131296689;
  public static final int search_edit_frame = 2131296690;
  public static final int search_go_btn = 2131296691;
  public static final int search_mag_icon = 2131296692;
  public static final int search_plate = 2131296693;
  public static final int search_src_text = 2131296694;
  public static final int search_voice_btn = 2131296695;
  public static final int select_dialog_listview = 2131296696;
  public static final int selected = 2131296697;
  public static final int separator_view = 2131296698;
  public static final int shortcut = 2131296699;
  public static final int showCustom = 2131296700;
  public static final int showHome = 2131296701;
  public static final int showTitle = 2131296702;
  public static final int smallLabel = 2131296703;
  public static final int small_icon = 2131296704;
  public static final int snackbar_action = 2131296705;
  public static final int snackbar_text = 2131296706;
  public static final int snap = 2131296707;
  public static final int snapMargins = 2131296708;
  public static final int spacer = 2131296709;
  public static final int split_action_bar = 2131296710;
  public static final int spread = 2131296711;
  public static final int spread_inside = 2131296712;
  public static final int src_atop = 2131296713;
  public static final int src_in = 2131296714;
  public static final int src_over = 2131296715;
  public static final int standard = 2131296716;
  public static final int start = 2131296717;
  public static final int status_bar_latest_event_content = 2131296718;
  public static final int stretch = 2131296719;
  public static final int strokeRipple = 2131296720;
  public static final int strong = 2131296721;
  /**
   * stub_content and stub_empty_view are blank finals holding 2131296722 and 2131296723, between
   * strong at 2131296721 and submenuarrow at 2131296724. stub sorts before sub because t comes
   * before u, and after strong because r comes before u.
   */
  public static final int stub_content;
  public static final int stub_empty_view;
  public static final int submenuarrow = 2131296724;
  public static final int submit_area = 2131296725;
  public static final int swipe_refresh_layout = 2131296726;
  public static final int switch_sound = 2131296727;
  public static final int switch_topic_jet = 2131296728;
  public static final int switch_topic_words = 2131296729;
  public static final int tabMode = 2131296730;
  public static final int tab_layout = 2131296731;
  public static final int tab_periods = 2131296732;
  public static final int tag_transition_group = 2131296733;
  public static final int tag_unhandled_key_event_manager = 2131296734;
  public static final int tag_unhandled_key_listeners = 2131296735;
  public static final int text = 2131296736;
  /**
   * text2 (2131296737) comes before textLifeQuantity (2131296738) because the digit 2 sorts before
   * every letter. The names from text up to textWatcher (2131296742) all come before the text_
   * block that starts at text_balance (2131296743), since digits and uppercase letters sort before
   * the underscore.
   */
  public static final int text2 = 2131296737;
  public static final int textLifeQuantity = 2131296738;
  public static final int textSpacerNoButtons = 2131296739;
  public static final int textSpacerNoTitle = 2131296740;
  public static final int textStart = 2131296741;
  public static final int textWatcher = 2131296742;
  public static final int text_balance = 2131296743;
  public static final int text_battle_badge = 2131296744;
  public static final int text_battle_description = 2131296745;
  public static final int text_battle_result = 2131296746;
  public static final int text_battle_score = 2131296747;
  public static final int text_battle_title = 2131296748;
  public static final int text_battle_trophy = 2131296749;
  public static final int text_cash_out_history = 2131296750;
  public static final int text_cashout_description = 2131296751;
  public static final int text_claim_description = 2131296752;
  public static final int text_claim_title = 2131296753;
  /**
   * text_coin_amount1 to text_coin_amount4 hold 2131296754 to 2131296757, and text_coin_unit1 to
   * text_coin_unit4 hold 2131296760 to 2131296763. The suffixes are single digits, so amount n is
   * text_coin_amount1 plus n minus 1, and the unit names work the same way. text_coin_earn_amount
   * and text_coin_earn_title sit between the two groups because a comes before e, which comes
   * before u.
   */
  public static final int text_coin_amount1 = 2131296754;
  public static final int text_coin_amount2 = 2131296755;
  public static final int text_coin_amount3 = 2131296756;
  public static final int text_coin_amount4 = 2131296757;
  public static final int text_coin_earn_amount = 2131296758;
  public static final int text_coin_earn_title = 2131296759;
  public static final int text_coin_unit1 = 2131296760;
  public static final int text_coin_unit2 = 2131296761;
  public static final int text_coin_unit3 = 2131296762;
  public static final int text_coin_unit4 = 2131296763;
  public static final int text_colon_1 = 2131296764;
  public static final int text_colon_2 = 2131296765;
  public static final int text_congrats = 2131296766;
  public static final int text_contact_us = 2131296767;
  /**
   * text_date1 to text_date4 hold 2131296768 to 2131296771 in digit order, just after
   * text_contact_us at 2131296767.
   */
  public static final int text_date1 = 2131296768;
  public static final int text_date2 = 2131296769;
  public static final int text_date3 = 2131296770;
  public static final int text_date4 = 2131296771;
  public static final int text_description = 2131296772;
  /**
   * text_empty_message (2131296773) and text_extra_life_countdown (2131296775) are blank finals on
   * either side of the constant text_enter_referrer_code (2131296774). empty, enter and extra are
   * ordered by m, n and x.
   */
  public static final int text_empty_message;
  public static final int text_enter_referrer_code = 2131296774;
  public static final int text_extra_life_countdown;
  public static final int text_extra_lives = 2131296776;
  public static final int text_extra_lives_title = 2131296777;
  public static final int text_faq = 2131296778;
  public static final int text_first_place_badge = 2131296779;
  /**
   * Each podium place follows the same pattern: a blank final name, a constant record, then a
   * blank final score. For first place these are 2131296780, 2131296781 and 2131296782. Second
   * place repeats it at 2131296844 to 2131296846 and third place at 2131296862 to 2131296864,
   * because name, record and score sort in that order.
   */
  public static final int text_first_user_name;
  public static final int text_first_user_record = 2131296781;
  public static final int text_first_user_score;
  public static final int text_footer_contact_us = 2131296783;
  public static final int text_footer_faq = 2131296784;
  public static final int text_game_prize = 2131296785;
  public static final int text_game_time = 2131296786;
  public static final int text_game_toast = 2131296787;
  public static final int text_home_live_view_prize = 2131296788;
  public static final int text_home_live_view_timer_hour = 2131296789;
  public static final int text_home_live_view_timer_minute = 2131296790;
  public static final int text_home_live_view_timer_second = 2131296791;
  public static final int text_home_live_view_title = 2131296792;
  public static final int text_input_password_toggle = 2131296793;
  public static final int text_invite_friend_description = 2131296794;
  public static final int text_invite_friend_title = 2131296795;
  public static final int text_life_quantity = 2131296796;
  public static final int text_list_title = 2131296797;
  public static final int text_live_stat_eliminated = 2131296798;
  public static final int text_live_stat_eliminated_title = 2131296799;
  public static final int text_live_stat_solved = 2131296800;
  public static final int text_live_stat_solved_title = 2131296801;
  public static final int text_live_stat_solving = 2131296802;
  public static final int text_live_stat_solving_title = 2131296803;
  public static final int text_logout = 2131296804;
  public static final int text_losers = 2131296805;
  public static final int text_main_price = 2131296806;
  public static final int text_mini_game_reward = 2131296807;
  public static final int text_next_game = 2131296808;
  public static final int text_no_connection = 2131296809;
  public static final int text_no_data = 2131296810;
  public static final int text_old_price = 2131296811;
  public static final int text_opponent_score = 2131296812;
  public static final int text_opponent_user_name = 2131296813;
  public static final int text_opponent_username = 2131296814;
  public static final int text_page_header = 2131296815;
  /**
   * text_page_title gets 2131296816 from the static block, between text_page_header at 2131296815
   * and text_participant at 2131296817.
   */
  public static final int text_page_title;
  public static final int text_participant = 2131296817;
  public static final int text_participant_section_normal = 2131296818;
  public static final int text_participants = 2131296819;
  public static final int text_payment_amount = 2131296820;
  public static final int text_payment_details = 2131296821;
  public static final int text_payment_receipt_title = 2131296822;
  public static final int text_payment_result_title = 2131296823;
  public static final int text_phone_number = 2131296824;
  /**
   * text_play_streak (2131296825) is a blank final that comes straight before
   * text_play_streak_title (2131296826), because it is a prefix of that name.
   */
  public static final int text_play_streak;
  public static final int text_play_streak_title = 2131296826;
  public static final int text_privacy = 2131296827;
  public static final int text_prize = 2131296828;
  public static final int text_prize_description = 2131296829;
  public static final int text_prize_description_section_normal = 2131296830;
  public static final int text_query_string = 2131296831;
  public static final int text_question_time = 2131296832;
  public static final int text_rank = 2131296833;
  public static final int text_rank_amount = 2131296834;
  public static final int text_rank_title = 2131296835;
  public static final int text_referrer = 2131296836;
  /**
   * text_resend_code is a blank final holding 2131296837, between text_referrer at 2131296836 and
   * text_rv_history_title at 2131296838.
   */
  public static final int text_resend_code;
  public static final int text_rv_history_title = 2131296838;
  public static final int text_rv_opponent_turn_title = 2131296839;
  public static final int text_rv_user_turn_title = 2131296840;
  public static final int text_score = 2131296841;
  public static final int text_score_title = 2131296842;
  public static final int text_second_place_badge = 2131296843;
  public static final int text_second_user_name;
  public static final int text_second_user_record = 2131296845;
  public static final int text_second_user_score;
  public static final int text_section_title_expired = 2131296847;
  public static final int text_section_title_live_show = 2131296848;
  public static final int text_section_title_normal = 2131296849;
  public static final int text_section_title_promotion = 2131296850;
  public static final int text_self_placement = 2131296851;
  public static final int text_self_prize = 2131296852;
  public static final int text_self_score = 2131296853;
  public static final int text_self_username = 2131296854;
  public static final int text_share_ref_code = 2131296855;
  public static final int text_sound = 2131296856;
  public static final int text_spin_title = 2131296857;
  public static final int text_streak_title = 2131296858;
  public static final int text_terms = 2131296859;
  /**
   * text_terms_and_conditions (2131296860) follows text_terms (2131296859), which is its prefix.
   * It is a blank final, while text_terms is a constant.
   */
  public static final int text_terms_and_conditions;
  public static final int text_third_place_badge = 2131296861;
  public static final int text_third_user_name;
  public static final int text_third_user_record = 2131296863;
  public static final int text_third_user_score;
  public static final int text_time_description = 2131296865;
  public static final int text_timer_desc = 2131296866;
  public static final int text_timer_desc_section_normal = 2131296867;
  public static final int text_timer_hour = 2131296868;
  public static final int text_timer_hour_section_normal = 2131296869;
  public static final int text_timer_minute = 2131296870;
  public static final int text_timer_minute_section_normal = 2131296871;
  public static final int text_timer_second = 2131296872;
  public static final int text_timer_second_section_normal = 2131296873;
  public static final int text_title = 2131296874;
  public static final int text_title_notifications = 2131296875;
  public static final int text_title_purchase_items = 2131296876;
  public static final int text_title_section_normal = 2131296877;
  public static final int text_title_set_referrer = 2131296878;
  public static final int text_title_share_ref_code = 2131296879;
  public static final int text_title_special = 2131296880;
  public static final int text_topic_jet = 2131296881;
  public static final int text_topic_words = 2131296882;
  public static final int text_total_winners = 2131296883;
  public static final int text_update_description = 2131296884;
  public static final int text_update_title = 2131296885;
  /**
   * text_use_extra_life gets 2131296886 from the static block, before text_user_details at
   * 2131296887, because the e after text_us sorts before the r of text_user.
   */
  public static final int text_use_extra_life;
  public static final int text_user_details = 2131296887;
  /**
   * From text_user_name at 2131296888 to text_user_score_self at 2131296895, six of the eight
   * values belong to blank finals. Only text_user_placement (2131296890) and
   * text_user_record_seconds (2131296893) are constants. Each _self name follows its base name
   * directly, since the base is its prefix, so for name, rank and score the _self value is the
   * base value plus one.
   */
  public static final int text_user_name;
  public static final int text_user_name_self;
  public static final int text_user_placement = 2131296890;
  public static final int text_user_rank;
  public static final int text_user_rank_self;
  public static final int text_user_record_seconds = 2131296893;
  public static final int text_user_score;
  public static final int text_user_score_self;
  public static final int text_user_title = 2131296896;
  public static final int text_username = 2131296897;
  public static final int text_userstats_words_title = 2131296898;
  public static final int text_vc = 2131296899;
  public static final int text_vc_quantity = 2131296900;
  public static final int text_vc_reward = 2131296901;
  public static final int text_version = 2131296902;
  public static final int text_view_choice = 2131296903;
  public static final int text_view_count = 2131296904;
  public static final int text_view_more_expired = 2131296905;
  public static final int text_view_more_normal = 2131296906;
  public static final int text_view_question = 2131296907;
  public static final int text_view_subtitle = 2131296908;
  public static final int text_view_title = 2131296909;
  public static final int text_winner_description = 2131296910;
  public static final int text_winners = 2131296911;
  public static final int text_winners_count = 2131296912;
  public static final int text_words_pregame_description = 2131296913;
  public static final int text_words_pregame_title = 2131296914;
  public static final int text_words_question = 2131296915;
  /**
   * textinput_counter (2131296916) and the two names after it come after every text_ name: at the
   * fifth character the underscore, code 95, sorts before i, code 105. The last text_ name,
   * text_words_question, holds 2131296915.
   */
  public static final int textinput_counter = 2131296916;
  public static final int textinput_error = 2131296917;
  public static final int textinput_helper_text = 2131296918;
  public static final int time = 2131296919;
  public static final int title = 2131296920;
  public static final int titleDividerNoCustom = 2131296921;
  public static final int title_template = 2131296922;
  public static final int top = 2131296923;
  public static final int topPanel = 2131296924;
  public static final int touch_outside = 2131296925;
  public static final int transition_current_scene = 2131296926;
  public static final int transition_layout_save = 2131296927;
  public static final int transition_position = 2131296928;
  public static final int transition_scene_layoutid_cache = 2131296929;
  public static final int transition_transform = 2131296930;
  /**
   * tvPromptConfirmationCode (2131296931) is a blank final that comes before the constants
   * tvPromptEnterIdentities (2131296932) and tvPromptEnterPhone (2131296933). After them,
   * tvRemainingTimeTillResend and tv_app_version take 2131296934 and 2131296935 from the static
   * block: P sorts before R, and both sort before the underscore.
   */
  public static final int tvPromptConfirmationCode;
  public static final int tvPromptEnterIdentities = 2131296932;
  public static final int tvPromptEnterPhone = 2131296933;
  public static final int tvRemainingTimeTillResend;
  public static final int tv_app_version;
  public static final int txt_income = 2131296936;
  public static final int txt_user_name = 2131296937;
  public static final int uniform = 2131296938;
  public static final int unlabeled = 2131296939;
  public static final int up = 2131296940;
  public static final int useLogo = 2131296941;
  public static final int v_guide_begin = 2131296942;
  public static final int v_guide_end = 2131296943;
  public static final int vertical = 2131296944;
  public static final int view_1 = 2131296945;
  public static final int view_2 = 2131296946;
  public static final int view_3 = 2131296947;
  public static final int view_4 = 2131296948;
  /**
   * view_base_root is a blank final holding 2131296949. It follows view_4 at 2131296948 because
   * digits sort before letters, and it comes before view_battle_info at 2131296950 because s sorts
   * before t.
   */
  public static final int view_base_root;
  public static final int view_battle_info = 2131296950;
  public static final int view_button_divider = 2131296951;
  public static final int view_cashout_form = 2131296952;
  public static final int view_chat_input = 2131296953;
  /**
   * view_choice_1 to view_choice_3 hold 2131296954 to 2131296956, so choice n is view_choice_1
   * plus n minus 1 for n from 1 to 3.
   */
  public static final int view_choice_1 = 2131296954;
  public static final int view_choice_2 = 2131296955;
  public static final int view_choice_3 = 2131296956;
  public static final int view_divider = 2131296957;
  public static final int view_divider_rv_opponent_turn = 2131296958;
  public static final int view_divider_rv_user_turn = 2131296959;
  public static final int view_extra_life_streak = 2131296960;
  public static final int view_footer = 2131296961;
  public static final int view_game_top_bar = 2131296962;
  public static final int view_group_footer = 2131296963;
  public static final int view_group_headlines = 2131296964;
  public static final int view_high_score_container = 2131296965;
  public static final int view_info = 2131296966;
  public static final int view_invalid_attempts = 2131296967;
  public static final int view_keyboard = 2131296968;
  public static final int view_keyboard_mask = 2131296969;
  /**
   * view_leader_board_root (2131296970), view_progress (2131296976) and view_self (2131296980) are
   * blank finals, and each fills one missing value among the view_ constants.
   */
  public static final int view_leader_board_root;
  public static final int view_list_section = 2131296971;
  public static final int view_live_show = 2131296972;
  public static final int view_live_stats = 2131296973;
  public static final int view_offset_helper = 2131296974;
  public static final int view_pager = 2131296975;
  public static final int view_progress;
  public static final int view_puzzle = 2131296977;
  public static final int view_question = 2131296978;
  public static final int view_referrer_background = 2131296979;
  public static final int view_self;
  public static final int view_settings_header = 2131296981;
  public static final int view_share_ref_code = 2131296982;
  public static final int view_show_case_position = 2131296983;
  public static final int view_touch_interceptor = 2131296984;
  public static final int view_user_stats = 2131296985;
  public static final int view_vertical_divider = 2131296986;
  public static final int view_words_components = 2131296987;
  public static final int visible = 2131296988;
  public static final int weak = 2131296989;
  public static final int web_game = 2131296990;
  public static final int web_view = 2131296991;
  /**
   * webview (2131296992) follows web_view (2131296991). Both start with web, and the underscore,
   * code 95, sorts before v, code 118. It is the last blank final in name order and the last one
   * the static block assigns.
   */
  public static final int webview;
  public static final int wide = 2131296993;
  public static final int withText = 2131296994;
  public static final int wrap = 2131296995;
  public static final int wrap_content = 2131296996;
  /**
   * Last value, 2131296997. The range from 2131296256 to here holds 742 values, and the class
   * declares 742 fields, each taking one of them, so no number in the range is unused or repeated.
   * Every value is below Integer.MAX_VALUE, 2147483647, so none wraps to a negative int.
   */
  public static final int xlsp_player = 2131296997;

  // Assigned here, so these ids are not compile-time constants.
  static {
    // Runs once, when the class is initialised. That happens the first time code reads one of
    // these blank finals; reading a constant field does not trigger it, because that value was
    // already copied into the caller. The compiler checks that each blank final gets exactly one
    // assignment here, so dropping a line or assigning a field twice is a compile error. The lines
    // follow the same name order as the declarations, so the values ascend down the block.
    base_toast_card = 2131296301;
    base_toast_text = 2131296302;
    btnNext = 2131296322;
    btnSignUp = 2131296323;
    button_not_now = 2131296335;
    button_share_win = 2131296349;
    button_submit_rating = 2131296350;
    button_update = 2131296352;
    card_avatar = 2131296355;
    dialog_button_dismiss = 2131296426;
    // The four et names get back-to-back values because no other name in the table sorts between
    // etConfirmationCode and etUsername.
    etConfirmationCode = 2131296450;
    etPhoneNumber = 2131296451;
    etReferrerCode = 2131296452;
    etUsername = 2131296453;
    image_back = 2131296496;
    image_faq = 2131296513;
    image_page_title = 2131296525;
    imgSplashLogo = 2131296538;
    img_empty_icon = 2131296541;
    img_first_place_avatar = 2131296542;
    img_referrer_help = 2131296549;
    img_second_place_avatar = 2131296550;
    img_third_place_avatar = 2131296553;
    img_user_avatar = 2131296554;
    img_user_avatar_self = 2131296555;
    img_username_help = 2131296556;
    progress_bar_life = 2131296612;
    progress_extra_life = 2131296615;
    progress_resend = 2131296621;
    rating = 2131296628;
    recycler_leader_board = 2131296649;
    stub_content = 2131296722;
    stub_empty_view = 2131296723;
    text_empty_message = 2131296773;
    text_extra_life_countdown = 2131296775;
    // The block jumps from 2131296780 to 2131296782 because text_first_user_record owns 2131296781
    // as a constant at its declaration. The same skip happens wherever a constant sorts between
    // two blank finals.
    text_first_user_name = 2131296780;
    text_first_user_score = 2131296782;
    text_page_title = 2131296816;
    text_play_streak = 2131296825;
    text_resend_code = 2131296837;
    text_second_user_name = 2131296844;
    text_second_user_score = 2131296846;
    text_terms_and_conditions = 2131296860;
    text_third_user_name = 2131296862;
    text_third_user_score = 2131296864;
    text_use_extra_life = 2131296886;
    // These six assignments skip 2131296890 and 2131296893, the two values that the constants
    // text_user_placement and text_user_record_seconds already hold.
    text_user_name = 2131296888;
    text_user_name_self = 2131296889;
    text_user_rank = 2131296891;
    text_user_rank_self = 2131296892;
    text_user_score = 2131296894;
    text_user_score_self = 2131296895;
    tvPromptConfirmationCode = 2131296931;
    tvRemainingTimeTillResend = 2131296934;
    tv_app_version = 2131296935;
    view_base_root = 2131296949;
    view_leader_board_root = 2131296970;
    view_progress = 2131296976;
    view_self = 2131296980;
    // Last assignment: once it runs, every blank final holds its number and class initialisation
    // is done. Only code reached during a circular class initialisation could read one of these
    // fields before this point and see the int default 0. All other reads see the assigned value.
    webview = 2131296992;
  }
}
