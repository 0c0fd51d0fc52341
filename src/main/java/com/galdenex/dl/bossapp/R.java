package com.galdenex.dl.bossapp;

public final class R {
	private R() {}

	public static final class menu {
		private menu() {}

		public static final int album_menu_album = 2131492864;

		public static final int album_menu_gallery = 2131492865;

		public static final int album_menu_item_camera = 2131492866;

		public static final int durban_menu_activity = 2131492867;

		public static final int menu_contextual_action_bar = 2131492868;
	}

	public static final class mipmap {
		private mipmap() {}

		public static final int app_new_logo = 2131558400;

		public static final int home_states_icon = 2131558401;

		public static final int ic_after_adsl = 2131558402;

		public static final int ic_after_head = 2131558403;

		public static final int ic_after_home_adsl = 2131558404;

		public static final int ic_after_home_img1 = 2131558405;

		public static final int ic_after_home_img2 = 2131558406;

		public static final int ic_after_home_mobile = 2131558407;

		public static final int ic_after_home_pstn = 2131558408;

		public static final int ic_after_mine4 = 2131558409;

		public static final int ic_after_mine_bg = 2131558410;

		public static final int ic_after_mine_img4 = 2131558411;

		public static final int ic_after_mobile = 2131558412;

		public static final int ic_after_pstn = 2131558413;

		public static final int ic_back_img = 2131558414;

		public static final int ic_background_icon = 2131558415;

		public static final int ic_balance = 2131558416;

		public static final int ic_balance_img = 2131558417;

		public static final int ic_balance_transfer_money = 2131558418;

		public static final int ic_bk_btn_bg = 2131558419;

		public static final int ic_bundle_purchase_bg = 2131558420;

		public static final int ic_button_bg = 2131558421;

		public static final int ic_buy_bundle_select = 2131558422;

		public static final int ic_buy_bundle_unselect = 2131558423;

		public static final int ic_buy_bundles_4g = 2131558424;

		public static final int ic_buy_bundles_bg = 2131558425;

		public static final int ic_buy_bundles_img = 2131558426;

		public static final int ic_buy_bundles_unbg = 2131558427;

		public static final int ic_buy_bundles_xx = 2131558428;

		public static final int ic_buyvoucher_img1 = 2131558429;

		public static final int ic_buyvoucher_img2 = 2131558430;

		public static final int ic_center_img1 = 2131558431;

		public static final int ic_center_img2 = 2131558432;

		public static final int ic_center_img3 = 2131558433;

		public static final int ic_center_img4 = 2131558434;

		public static final int ic_default_head = 2131558435;

		public static final int ic_details_bg = 2131558436;

		public static final int ic_details_img1 = 2131558437;

		public static final int ic_details_img2 = 2131558438;

		public static final int ic_details_img3 = 2131558439;

		public static final int ic_down_arrow = 2131558440;

		public static final int ic_empty = 2131558441;

		public static final int ic_h_btn_bg = 2131558442;

		public static final int ic_help_icon1 = 2131558443;

		public static final int ic_help_icon2 = 2131558444;

		public static final int ic_help_icon3 = 2131558445;

		public static final int ic_help_icon4 = 2131558446;

		public static final int ic_home = 2131558447;

		public static final int ic_home_bg = 2131558448;

		public static final int ic_home_bottom_bg = 2131558449;

		public static final int ic_home_center_bg = 2131558450;

		public static final int ic_home_help = 2131558451;

		public static final int ic_home_icon1 = 2131558452;

		public static final int ic_home_icon2 = 2131558453;

		public static final int ic_home_icon3 = 2131558454;

		public static final int ic_home_icon4 = 2131558455;

		public static final int ic_home_icon5 = 2131558456;

		public static final int ic_home_icon6 = 2131558457;

		public static final int ic_home_icon7 = 2131558458;

		public static final int ic_home_icon8 = 2131558459;

		public static final int ic_home_icon9 = 2131558460;

		public static final int ic_home_img1 = 2131558461;

		public static final int ic_home_un = 2131558462;

		public static final int ic_launcher = 2131558463;

		public static final int ic_launcher_round = 2131558464;

		public static final int ic_login_bg = 2131558465;

		public static final int ic_login_bg1 = 2131558466;

		public static final int ic_login_check_select = 2131558467;

		public static final int ic_login_check_unselect = 2131558468;

		public static final int ic_login_edit_bg = 2131558469;

		public static final int ic_login_title = 2131558470;

		public static final int ic_master = 2131558471;

		public static final int ic_me = 2131558472;

		public static final int ic_me_un = 2131558473;

		public static final int ic_mine_bottom_bg = 2131558474;

		public static final int ic_mine_center_img = 2131558475;

		public static final int ic_mine_img1 = 2131558476;

		public static final int ic_mine_img2 = 2131558477;

		public static final int ic_mine_img3 = 2131558478;

		public static final int ic_mobile_btn_bg = 2131558479;

		public static final int ic_order_bg = 2131558480;

		public static final int ic_package_icon = 2131558481;

		public static final int ic_pay_bg = 2131558482;

		public static final int ic_pay_success = 2131558483;

		public static final int ic_payment_bg = 2131558484;

		public static final int ic_payment_select = 2131558485;

		public static final int ic_payment_unselect = 2131558486;

		public static final int ic_paypal = 2131558487;

		public static final int ic_right_arrow = 2131558488;

		public static final int ic_scan = 2131558489;

		public static final int ic_select_order = 2131558490;

		public static final int ic_tag_bg = 2131558491;

		public static final int ic_tag_icon = 2131558492;

		public static final int ic_time_img = 2131558493;

		public static final int ic_title_logo = 2131558494;

		public static final int ic_titlebar_bg = 2131558495;

		public static final int ic_top_select_bg = 2131558496;

		public static final int ic_top_unselect_bg = 2131558497;

		public static final int ic_topup_img = 2131558498;

		public static final int ic_topup_records_bg = 2131558499;

		public static final int ic_topup_records_img = 2131558500;

		public static final int ic_type_select_bg = 2131558501;

		public static final int ic_type_unselect_bg = 2131558502;

		public static final int ic_unselect_order = 2131558503;

		public static final int ic_user_head_img = 2131558504;

		public static final int ic_user_img = 2131558505;

		public static final int ic_user_info_img1 = 2131558506;

		public static final int ic_user_info_img2 = 2131558507;

		public static final int ic_user_info_img3 = 2131558508;

		public static final int ic_user_info_img4 = 2131558509;

		public static final int ic_user_info_img5 = 2131558510;

		public static final int ic_user_info_img6 = 2131558511;

		public static final int ic_user_information_bg = 2131558512;

		public static final int ic_user_select_img = 2131558513;

		public static final int ic_user_unselect_img = 2131558514;

		public static final int ic_visa = 2131558515;

		public static final int img_head_change_camera_back = 2131558516;

		public static final int img_head_change_cancel_back = 2131558517;

		public static final int img_head_change_photo_back = 2131558518;

		public static final int loading = 2131558519;

		public static final int login_bg = 2131558520;

		public static final int qr_code_bg = 2131558521;

		public static final int scan_line = 2131558522;

		public static final int shadow = 2131558523;
	}

	public static final class plurals {
		private plurals() {}

		public static final int album_check_album_limit = 2131623936;

		public static final int album_check_album_limit_camera = 2131623937;

		public static final int album_check_image_limit = 2131623938;

		public static final int album_check_image_limit_camera = 2131623939;

		public static final int album_check_video_limit = 2131623940;

		public static final int album_check_video_limit_camera = 2131623941;
	}

	public static final class raw {
		private raw() {}

		public static final int beep = 2131689472;
	}
}
