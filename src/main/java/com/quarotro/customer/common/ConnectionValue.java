/*
 * Holds a plain-HTTP interface address, a mutable push registration ID that starts empty, and a
 * fixed push tag.
 */
package com.quarotro.customer.common;

/*服务器配置*/
public class ConnectionValue {

    public static final String SERVER_INTERFACE_URL = "http://test.example/v1.5/swagger-ui.html"; // 外网接口地址

    /***
     * 推送注册ID
     */
    public static String JPUSH_REGISTER_ID = "";


    /**
     * 推送标签
     **/
    public static final String JPUSH_RYT_CUSTOMER_TAG = "RYT_CUSTOMER";


}
