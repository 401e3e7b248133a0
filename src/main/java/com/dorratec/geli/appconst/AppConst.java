/*
 * Holds the app's fixed strings and codes: display name, share links, HTTP request type codes, the
 * notification action, server endpoint URLs and category codes. Endpoint constants are built as
 * URL_BASE plus "m=<module>&a=<action>", so the server picks the handler from those two
 * parameters. Every field is a compile-time constant, which Java copies into each class that reads
 * it, so a changed value takes effect only in classes that are compiled again.
 */
package com.dorratec.geli.appconst;

/**
 * No instance is needed; every member is static.
 */
public class AppConst {


	// Application

	public static final String APP_NAME = "示例商城";



    /**
     * The share links are absolute; SHARE_URL ends with "rec=" so a value is appended to it.
     */
    public static final String SHARE_URL = "http://www.shop.example/index.php?rec=";
    public static final String SHARE_ICON = "http://www.shop.example/mobile/static/app_images/share_logo.png";

	//返回请求码
	public static final int HTTP_GET_REQUEST = 0;
	/**
	 * Request type codes are compared by value: HTTP_GET_REQUEST is 0 and HTTP_POST_REQUEST is 1.
	 */
	public static final int HTTP_POST_REQUEST = 1;

	//通知跳转的action
	public static final String NOTIFY_ACTION = "com.dorratec.geli.notifyAction";

	// URL
	public static final String HOME_PAGE = "http://www.shop.example/";

	/**
	 * Ends with "?" so each endpoint below can append its parameters directly; changing it moves
	 * every URL built from it, but not HOME_PAGE, URL_IS_UPDATE or the share links.
	 */
	public static final String URL_BASE = "http://www.shop.example/mobile/api.php?";

	/**
	 * Written out in full rather than built on URL_BASE, so it stays the same when URL_BASE
	 * changes.
	 */
	public static final String URL_IS_UPDATE = "http://www.update.example/service/api.php?m=More&a=checkUpgrade";


	/**
	 * The query already holds m and a, so a caller adding more parameters has to start each with
	 * "&".
	 */
	public static final String URL_BANNER = URL_BASE + "m=Tao&a=getBannerList";


	/**
	 * The login, third-party login, callback and session check endpoints all use the Passport
	 * module and differ only in the action parameter.
	 */
	public static final String URL_LOGIN = URL_BASE + "m=Passport&a=loginNormal";

	public static final String URL_LOGIN_THIRD = URL_BASE + "m=Passport&a=loginThird";

	public static final String URL_LOGIN_THIRD_CALLBACK = URL_BASE + "m=Passport&a=loginThirdCallback";

	public static final String URL_UPDATE_TOKEN = URL_BASE + "m=Passport&a=checkSessionExpired";

	//获取首页的tab数据
	public static final String URL_HOME = URL_BASE + "m=Tao&a=getHomeList";
	//获取商城的数据
	public static final String URL_MALL = URL_BASE + "m=Mall&a=getList";

	public static final String URL_GET_CATEGORY_DATA = URL_BASE + "m=Tao&a=getList";

	//搜索关键字
	public static final String URL_SEARCH_KEY = URL_BASE + "m=Search&a=keywords";

	//搜索关键词搜索
	public static final String URL_TAO_SEARCH = URL_BASE + "m=Tao&a=searchTaoByKeyword";

	//搜索关键词搜索
	public static final String URL_SEARCH = URL_BASE + "m=Search&a=searchByKeyword";

	//申请忘记密码，发送邮件
	public static final String URL_FWD_EMAIL = URL_BASE + "m=Passport&a=sendEmailCode";
	
	//申请忘记密码，邮箱验证码验证
	public static final String URL_FWD_EMAIL_CODE_CHECK = URL_BASE + "m=Passport&a=checkEmailCode";

	//申请忘记密码，发送短信
	public static final String URL_FWD_PHONE = URL_BASE + "m=Passport&a=sendMobileCode";

	//申请忘记密码，短信验证码验证
	public static final String URL_FWD_PHONE_CODE_CHECK = URL_BASE + "m=Passport&a=checkMobileCode";

	//修改密码
	public static final String URL_MODIFY_PWD = URL_BASE + "m=Passport&a=modifyPassword";

	//补充信息，验证码
	public static final String URL_PHONE_CODE = URL_BASE + "m=Passport&a=sendMobileAuthCode";
	
	//补充信息，绑定手机
	public static final String URL_COMMIT_PHONE = URL_BASE + "m=User&a=bindMobile";
	
	//补充信息，支付宝认证
	public static final String URL_COMMIT_ALIPAY = URL_BASE + "m=User&a=bindAlipay";
	
	//补充信息，绑定邮箱
	public static final String URL_EMAIL_BIND = URL_BASE + "m=User&a=bindEmail";

	//宝贝转化
	public static final String URL_CONVERT_TAO = URL_BASE + "m=ConvertTaobao&a=danpin";


	//我的钱包，签到
	public static final String URL_PUNCH_CARD = URL_BASE + "m=User&a=checkQiandao";
	//我的钱包，确定签到
	public static final String URL_SURE_PUNCH_CARD = URL_BASE + "m=User&a=subQiandao";

	//我的基本信息
	public static final String URL_MY_CENTER = URL_BASE + "m=User&a=getBaseInfo";
	
	//我的返利现金提交
	public static final String URL_REBATE_CASH = URL_BASE + "&m=User&a=subWithdrawRebate";

	//我的积分宝提现
	public static final String URL_JIFENBAO = URL_BASE + "m=User&a=subWithdrawJifenbao";
	
	//我的设置
	public static final String URL_MY_SETTING = URL_BASE + "m=User&a=getSecurityInfo";
	
	//意见反馈
	public static final String URL_FEED_BACK = URL_BASE + "m=More&a=advise";

	//意见反馈列表
	public static final String URL_ADVISE_LIST = URL_BASE + "m=More&a=adviseList";
	
	//我的订单
	public static final String URL_MY_ORDER = URL_BASE + "m=User&a=getOrderList";
	
	//我的返利明细
	public static final String URL_MY_MONEY = URL_BASE + "m=User&a=getRebateList";

	//我的积分宝
	public static final String URL_MY_JI_FEN_BAO = URL_BASE + "m=User&a=getJfbList";
	
	//我的兑换记录
	public static final String URL_MY_EXCHANGE = URL_BASE + "m=User&a=getExchangeList";

	//我的提现记录
	public static final String URL_MY_HISTORY = URL_BASE + "m=User&a=getWithdrawList";

	//我的邀请
	public static final String URL_MY_INVITE = URL_BASE + "m=User&a=getInviteInfo";

	//我的邀请明细
	public static final String URL_INVITE_INFO = URL_BASE + "m=User&a=getInviteList";

	//订单通知开关
	public static final String URL_NOTIFY_SWITCH = URL_BASE + "m=More&a=filterOrderNotify";

	public static final String URL_APS = URL_BASE + "m=User&a=saveAps";

	//返利分类常量
	public static final String CATEGORY_ALL = "0";
	public static final String CATEGORY_NVZHUANG = "1";
	public static final String CATEGORY_NANZHUANG = "2";
	public static final String CATEGORY_XIEBAO = "3";
	public static final String CATEGORY_MUYING = "4";
	public static final String CATEGORY_BAIHUO = "5";
	public static final String CATEGORY_MEISHI = "6";
	public static final String CATEGORY_PEISHI = "7";
	public static final String CATEGORY_MEIZHUANG = "8";
	public static final String CATEGORY_SHUMA = "9";


	/**
	 * These hold the same codes 0 to 9 as the string constants above, in the same order: each
	 * INT_CATEGORY value is the parsed form of its CATEGORY string, e.g. 9 for "9". Edit both sets
	 * together so String.valueOf and Integer.parseInt keep converting between them.
	 */
	public static final int INT_CATEGORY_ALL = 0;
	public static final int INT_CATEGORY_NVZHUANG = 1;
	public static final int INT_CATEGORY_NANZHUANG = 2;
	public static final int INT_CATEGORY_XIEBAO = 3;
	public static final int INT_CATEGORY_MUYING = 4;
	public static final int INT_CATEGORY_BAIHUO = 5;
	public static final int INT_CATEGORY_MEISHI = 6;
	public static final int INT_CATEGORY_PEISHI = 7;
	public static final int INT_CATEGORY_MEIZHUANG = 8;
	public static final int INT_CATEGORY_SHUMA = 9;

	/**
	 * Held as strings of digits, so they are used as text rather than numbers.
	 */
	public static final String SERVICE_QQ_1 = "100000001";
	public static final String SERVICE_QQ_2 = "100000002";

}
