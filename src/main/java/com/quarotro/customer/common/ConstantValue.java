/*
 * Collects app-wide constants: activity request and result codes, storage keys, and the HTTPS
 * interface address with the numeric request codes sent alongside each call. It also holds handler
 * message codes, list and RecyclerView type indices, and parking release codes. A few static
 * fields are mutable and shared by the whole process, such as the push ID, screen size, device
 * UUID, session marker and connection flags. The storage root is chosen once, at class
 * initialization, from the external-storage state.
 */
package com.quarotro.customer.common;

import android.os.Environment;

/**
 * 全局常量类
 * 说明: 封装系统的全局常量和包路径名, 给出相关的数据模型list, 这将被加载的时候初始化完成。
 */
public class ConstantValue {

    /***
     * 界面请求码
     * **/
    public static final int ACTIVITY_REQUEST_CODE_NICKNAME = 0;

    /**
     * Request codes 0 to 2 are distinct from one another, so onActivityResult can tell these
     * screens apart; the result codes below are a separate set that reuses the same numbers.
     */
    public static final int ACTIVITY_REQUEST_CODE_LOGIN_PROMOTION = 1;

    public static final int ACTIVITY_REQUEST_CODE_BIND_CAR = 2;

    /*******
     * 界面返回码
     * ********/
    public static final int ACTIVITY_RESPONSE_CODE_START_TIME = 0;

    public static final int ACTIVITY_RESPONSE_CODE_END_TIME = 1;

    /**
     * Result codes run 0 to 3 and are unique within this group, so a caller can switch on the code
     * a returned result carries.
     */
    public static final int ACTIVITY_RESPONSE_CODE_PARKING_PHOTO = 2;

    public static final int ACTIVITY_RESPONSE_CODE_PARKING_PHOTO_RESULT = 3;

    /**
     * 操作提示信息用
     */
    public static final String TOAST = "toast";
    /*保存系统相关的KEY*/
    public static final String CURRENT_ADMIN_ID = "id";
    /**
     * Readers and writers must use the same key string, so renaming a value here leaves data
     * written under the old key unreachable.
     */
    public static final String CURRENT_LOGIN_NO = "no";
    public static final String CURRENT_LOGIN_NAME = "loginName";
    public static final String CURRENT_ID = "CURRENT_ID";
    /*应用系统相关*/
    public static final String ROOTDIR = getRootDir();
    /**
     * PACKAGE_PATH is a compile-time constant, so getRootDir can read it while ROOTDIR initializes
     * even though it is declared later; a non-constant initializer here would still be null at
     * that point.
     */
    public static final String PACKAGE_PATH = "/data/data/com.gty.ryt/";
    /**
     * Built once at class load from ROOTDIR, which is declared above and already set: with storage
     * mounted it is the external root plus "/ryt/parkingCarPhotoCache/", otherwise PACKAGE_PATH
     * plus "parkingCarPhotoCache/".
     */
    public static final String PARKING_CAR_PHOTO_CACHE = ROOTDIR + "parkingCarPhotoCache/";
    public static final String COOKIE_PARAM = "Cookie";//参数里面的session
    public static final String DEVICE_NAME = "device_name"; //蓝牙设备名字
    public static final String RESPONSE_SUCCESS = "0";
    /**
     * Request codes are four-digit strings that select the operation at the single interface
     * address; AboutFragment passes UPGRADE_VERSION and INVOICE_APPLY_ADDRESS this way.
     */
    public static final String BACK_PASSWORD = "1023";//忘记密码

    public static final String CALCULATE_FEE = "1017";//计算停车费

    public static final String ENTER_PARKING_NUM = "1016";

    public static final String SISSION_PASTDUE_6001 = "6001";//服务器session过期，退出系统重新登陆
    public static final String SISSION_PASTDUE_6002 = "6002";//无此用户

    /**
     * Not appended to SERVER_IP_PORT; the HTTPS address relies on the scheme's default port, which
     * is also 443.
     */
    public static final String SERVER_PORT = "443";
    public static final String NOTPAY_TOTAL_FEE = "1052"; //查询欠费账单
    /**
     * Message codes 1 to 7 are distinct, so one handler can switch on all of them.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_CONNECTION_LOST = 6;
    public static final int MESSAGE_UNABLE_CONNECT = 7;
    /**
     * server
     */
    public static final String SERVER_IP = "app.example";
    public static final String SERVER_IP_PORT = "https://" + SERVER_IP + "/";
    public static final String SERVER_INTERFACE_URL = SERVER_IP_PORT + "ryt250002/app/execute.do"; //服务器接口地址
    /**
     * 绑定车牌号
     */
    public static final String BIND_CAR_NUMBER = "1019";
    /**
     * 注册
     */
    public static final String REGISTER = "1021";
    /**
     * 获取注册验证码
     */
    public static final String REGISTER_CODE = "1022";
    public static final String INVOICE_APPLY_ADDRESS = "1039";//查询本用发票地址
    /**
     * 登陆
     */
    public static final String LOGIN_PATH = "1001";
    public static final String LOGOUT_PATH = "1027";
    /**
     * 余额账单
     */
    public static final String CHECK_BALANCE = "1020";
    /**
     * 获取最近未支付的停车单编号
     */
    public static final String GET_NOW_ORDER_PRICETAG = "1018";
    /**
     * 搜索停车场
     **/
    public static final String SEARCH_PARK = "1029";
    /**
     * 停车场详情
     **/
    public static final String GET_PARK_DETAIL = "1030";
    /**
     * 获取系统停车场列表
     */
    public static final String GET_PARK_LIST = "1028";
    /**
     * 停车历史列表
     */
    public static final String GET_PARKHISTORY_LIST = "1056";
    /**
     * 修改个人信息
     */
    public static final String CHANGE_NICKNAME = "1026";
    public static final String CHANGE_PASSWORD = "1025";
    public static final String GET_VALIDATE_CODE = "1024";
    /**
     * 升级请求
     */
    public static final String UPGRADE_VERSION = "1007";
    /**
     * 获取钱包订单编号
     */
    public static final String WALLET_GET_ORDER_NUM = "1031";
    public static final String GET_NOTPAY_ORDERNUM = "1055";
    /**
     * 用户积分
     */
    public static final String GET_ALL_PROMOTIONS = "1034";
    public static final String USE_PARKING_CARD = "1035";
    /**
     * 停车详情
     */
    public static final String ORDERNUM_DETAIL = "1050"; //停车详情
    public static final String NOTPAY_DETAIL = "1053"; //查询欠费明细
    public static final String NOTPAY_DETAIL_SINGEL = "1054"; //查询欠费明细(单个订单)
    public static final String INVOICE_APPLY = "1037";//发票申请
    public static final String INVOICE_APPLY_COUNT = "1038";//获取申请发票次数
    public static final String CONTINUE_PAY_TIME_NUM = "1040"; //继续停留时间/次数
    public static final String SETTLE_ACCOUNT = "1042"; //结算账单
    public static final String BANLANCE_PAY = "1044"; //余额支付
    public static final String PAY_HISTPRY = "1041"; //支付历史
    public static final String USER_MONTH_TASK_DETAIL = "8001";//8001 本月用户任务详情
    public static final String CUSTOMER_FEEDBACK = "1036"; //意见反馈
    /**
     * 推送注册ID
     **/
    public static String JPUSH_REGISTER_ID = "";
    /**
     * Mutable process-wide flags that start true; any code can change them, and they return to
     * true when the process restarts.
     */
    public static boolean isConnection = true;
    public static boolean isSign = true;
    public static boolean isDistrictArea = true;

    /*** 调用摄像头  **/
    public static final int REQUEST_CAMER = 4;  //拍照
    public static final int REQUEST_CHOSE_BMP = 3;
    /**
     * Zero until assigned elsewhere, so sizing or dividing by these is only meaningful after they
     * are set.
     */
    public static int WINDOW_WIDTH = 0;
    public static int WINDOW_HEIGHT = 0;
    public static String DEVICE_UUID = "";
    /**
     * A mutable array shared by reference: changing an element changes it for every reader.
     */
    public static Integer[] prepayArray = {6, 8, 10}; // 充值数组
    /**
     * Null stands for not logged in; a non-null value only marks that a session key came back.
     */
    public static String session = null;//仅仅用于通过判断，是否返回session_key 作为登录判断使用

    /**
     * JPUSH_RYT_CUSTOMER_TAG 获取标签
     */
    public static final String JPUSH_RYT_CUSTOMER_TAG = "RYT_CUSTOMER";

    /**
     * 获取应用根目录(有SDCARD时使用外部存储, 否则使用应用内部目录)
     *
     * @return
     */
    public static String getRootDir() {
        String rootDir;
        // Runs while ROOTDIR initializes, so the storage check happens once per process; later
        // mounting or unmounting does not change ROOTDIR.
        if (ConstantValue.isHasSdcard()) {
            // The external path ends with "/ryt/" and PACKAGE_PATH with "/", so either result can
            // be followed directly by a folder name.
            rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ryt/";//SDCARD
        } else {
            rootDir = PACKAGE_PATH;//内存中
        }
        return rootDir;
    }

    /**
     * 判断是否存在SDCARD
     *
     * @return
     */
    public static boolean isHasSdcard() {
        // Only a fully mounted state counts; read-only, removed or unmounted storage returns false
        // and sends getRootDir to the internal path.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /** View 显示背后的一些数据 */
    static final public int IMAGE_PHOTO_VIEW_INDICATOR_DISPLAY = 0;

    /*****
     * ArrayList 常用数据列表 查询json的keyName
     *************/
    public static final int ARRAY_LIST_AVATAR = 0; // 我的基本信息
    /**
     * These indices are not unique: 0 and 1 each appear twice, so such a pair cannot both be case
     * labels in one switch.
     */
    public static final int ARRAY_LIST_SWITCH_ACCOUNT = 1; // 切换账号
    public static final int ARRAY_LIST_PARK_PROMOTION = 1; // 停车积分
    public static final int ARRAY_LIST_PARK_TRACE = 0; // 停车历史记录
    public static final int ARRAY_LIST_PARKING_LIST = 2; //搜索停车场列表
    public static final int ARRAY_LIST_SWITCH_PARKING = 3; // 切换停车场
    public static final int ARRAY_LIST_REVENUE_HISTORY = 4; // 收入历史记录
    public static final int ARRAY_LIST_REVENUE_CHARGE = 5; // 充值历史纪录
    public static final int ARRAY_LIST_NEWS = 6; // 系统消息
    public static final int ARRAY_LIST_STATISTICS = 7; // 统计信息
    public static final int ARRAY_LIST_PARKING_FEE_HISTORY = 8; //支付历史
    public static final int ARRAY_LIST_PARKING_DISTRICT_AREA = 9; //区域列表
    public static final int ARRAY_LIST_MONTH_TASK = 10; //本月任务
    public static final int EVALUATE_LIST = 20; // APP评论信息
    public static final int PARKING_CAR_PHOTO_1 = 0; //停车拍摄的照片
    public static final int PARKING_CAR_PHOTO_2 = 1; //停车拍摄的照片
    /**
     * recycle 对应的数据结构
     */
    public static final int RECYCLE_ARRAY_LIST_PARKING = 0;// 停车场recycle 对应的数据结构
    /**
     * 蓝牙返回
     **/
    public static final int REQUEST_CONNECT_DEVICE = 1;
    public static final int REQUEST_ENABLE_BT = 2;
    /***4种放车原因**/
    public static final int PARKING_RELEASE_CODE_NORMAL = 5; // 正常
    public static final int PARKING_RELEASE_CODE_OWN = 4; //车属于自己
    public static final int PARKING_RELEASE_CODE_ESCAPE = 3;//免费 软件问题
    public static final int PARKING_RELEASE_COUNT_FEE = 2; //计算价格

    /**
     * recycle 对应的数据结构
     */
    public static final int RECYCLE_ARRAY_LIST_CAR_CATEGORY = 1;// 车类型recycle 对应的数据结构
    /**
     * RecyclerView types 0 to 3 are unique across all RECYCLE_ARRAY_LIST constants, though
     * declared in separate blocks.
     */
    public static final int RECYCLE_ARRAY_LIST_PREPAY_CATEGORY = 2;// 充值recycle 对应的数据结构
    /**
     * recycle 对应的数据结构
     */
    public static final int RECYCLE_ARRAY_LIST_PARKING_AREA = 3;// 停车区域recycle 对应的数据结构

}
