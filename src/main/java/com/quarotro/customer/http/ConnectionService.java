/*
 * Declares the Retrofit endpoints of the parking customer backend: login and registration, parking
 * lots, areas and berths, orders, renewals and fees, plate numbers, arrears, balance, help and
 * feedback, and recharge. Each method pairs an HTTP verb with a path relative to the base URL.
 * Arguments go either as URL query parameters through @Query, even on POST and PUT, or as path
 * segments through @Path. Every method returns an rx Observable of HttpResult around its payload
 * type, and Retrofit sends the request only when that Observable is subscribed. HttpMethods
 * obtains the implementation with Retrofit.create and unwraps each HttpResult.
 */
package com.quarotro.customer.http;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.bean.BillBean;
import com.quarotro.customer.bean.CarNumBean;
import com.quarotro.customer.bean.HistoryBean;
import com.quarotro.customer.bean.HttpResult;
import com.quarotro.customer.bean.IssueBean;
import com.quarotro.customer.bean.ParkAreaDetail;
import com.quarotro.customer.bean.ParkFeeDetailBean;
import com.quarotro.customer.bean.ParkListResponseBean;
import com.quarotro.customer.bean.WxBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ConnectionService {
    /*-------------------------------登录模块-------------------------------*/
    /**
     * 登录接口
     *
     * @param phone      电话
     * @param password   密码
     * @param jPushId    极光推送的Id
     */
    @POST("login/")
    Observable<HttpResult<String>> getToLogin(@Query("phone") String phone,
                                              @Query("password") String password,
                                              @Query("registrationId") String jPushId);

    /**
     * 验证码获取接口
     *
     * @param phone 电话
     * @param type  验证码的类型
     */
    @POST("sms/send")
    Observable<HttpResult<String>> getToSMS(@Query("phone") String phone,
                                            @Query("type") String type);

    /**
     * 客户注册接口
     *
     * @param phone        电话
     * @param password     密码
     * @param validateCode 验证码
     * @param referAccount 推荐码(没有时为null)
     */
    @POST("customer/")
    Observable<HttpResult<String>> getToRister(@Query("phone") String phone,
                                               @Query("password") String password,
                                               @Query("validateCode") String validateCode,
                                               @Query("referAccount") String referAccount);

    /**
     * 修改密码的接口
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    @PUT("mine/changePassword")
    Observable<HttpResult<String>> getUpDatePsd(@Query("oldPassword") String oldPassword,
                                                @Query("newPassword") String newPassword);

    /**
     * 找回密码的接口
     *
     * @param phone        电话
     * @param password     密码
     * @param validateCode 验证码
     * @param type         验证码的类型
     */
    @POST("login/forgetPassword")
    Observable<HttpResult<String>> getToFindPsd(@Query("phone") String phone,
                                                @Query("password") String password,
                                                @Query("validateCode") String validateCode,
                                                @Query("type") String type);

    /**
     * 发送极光推送的Id的接口
     *
     * @param registrationId 极光推送Id
     */
    @POST("registration/")
    Observable<HttpResult<String>> getToJPushId(@Query("registrationId") String registrationId);

    /**
     * 注销登录的接口
     */
    @GET("login/logout")
    Observable<HttpResult<String>> getLogout();


    /*-------------------------------停车模块-------------------------------*/
    /**
     * 停车列表接口
     *
     * @return 停车场列表
     */
    @POST("home/")
    Observable<HttpResult<ParkListResponseBean>> getToParkList(@Query("lat") double lat, @Query("lot") double lot,
                                                               @Query("condition") String condition);

    /**
     * 获取停车区域接口
     */
    @GET("home/area/{lat}/{lot}")
    Observable<HttpResult<Long[]>> getToParkArea(@Path("lat") double lat, @Path("lot") double lot);

    /**
     * 获取停车区域的详情
     */
    @GET("parking/berth/{areaId}/{code}")
    Observable<HttpResult<List<ParkAreaDetail>>> getToParkAreaDetail(@Path("areaId") long areaId, @Path("code") long code);

    /**
     * 获取停车价格的接口
     */
    @GET("order/arithmetic/{areaId}/{type}/{parkId}/{carType}/{hours}")
    Observable<HttpResult<Integer>> getToFee(@Path("areaId") long areaId, @Path("type") String type,
                                             @Path("parkId") long parkId, @Path("carType") int carType,
                                             @Path("hours") int hours);

    /**
     * 请求下单的接口
     */
    @POST("order/")
    Observable<HttpResult<String>> getToOrder(@Query("areaId") long areaId, @Query("code") int code,
                                              @Query("carTypeId") int carTypeId, @Query("duration") int duration,
                                              @Query("payWay") String payWay);

    /**
     * 请求下单的接口
     */
    @POST("order/")
    Observable<HttpResult<WxBean>> getToOrderWX(@Query("areaId") long areaId, @Query("code") int code,
                                                @Query("carTypeId") int carTypeId, @Query("duration") int duration,
                                                @Query("payWay") String payWay);

    /**
     * 获取用户车牌号接口
     */
    @GET("plateNumber/")
    Observable<HttpResult<List<CarNumBean>>> getPlageCarNums();

    /**
     * 请求设置车牌号为主车牌号
     */
    @PUT("plateNumber/")
    Observable<HttpResult<String>> getToSetPalte(@Query("plateId") long plateId);

    /**
     * 请求删除车牌号
     */
    @POST("plateNumber/delete")
    Observable<HttpResult<String>> getToDeleteCarNum(@Query("plateId") long plateId);

    /**
     * 请求添加车牌号
     */
    @POST("plateNumber/")
    Observable<HttpResult<String>> getToBindCarNum(@Query("plateNumber") String plateNumber);

    /**
     * 请求用户订单信息的接口
     */
    @GET("order/billing")
    Observable<HttpResult<BillBean>> getToBuyOrder();

    /**
     * 请求额外购买小时的接口
     */
    @POST("order/renew")
    Observable<HttpResult<String>> getToRenew(@Query("duration") int duration, @Query("payWay") String payWay);

    /**
     * 请求额外购买小时的接口
     */
    @POST("order/renew")
    Observable<HttpResult<WxBean>> getToRenewWX(@Query("duration") int duration, @Query("payWay") String payWay);

    /**
     * 请求续时停车的费用
     */
    @GET("order/renewArithmetic/{hours}")
    Observable<HttpResult<Integer>> getGoOnFee(@Path("hours") int hours);

    /**
     * 请求停车场的价格详情
     */
    @GET("home/details/{parkId}")
    Observable<HttpResult<ParkFeeDetailBean>> getParkDetail(@Path("parkId") long parkId);

    /**
     * 请求停车历史记录
     */
    @GET("order/parkingRecord/{pageIndex}/{pageSize}/{status}")
    Observable<HttpResult<List<HistoryBean>>> getToParkHisTory(@Path("pageIndex") int pageIndex, @Path("pageSize") int pageSize, @Path("status") String status);

    /**
     * 请求评价的接口
     */
    @POST("comment/")
    Observable<HttpResult<String>> getToComment(@Query("orderId") long orderId, @Query("parkId") long parkId,
                                                @Query("start") byte start, @Query("details") String details);

    /**
     * 请求欠费缴纳的接口
     */
    @POST("order/payArrearage")
    Observable<HttpResult<String>> getToArrearage(@Query("orderIds") String orderIds,
                                                  @Query("payWay") String payWay);

    /**
     * 请求欠费缴纳的接口
     */
    @POST("order/payArrearage")
    Observable<HttpResult<WxBean>> getToArrearageWX(@Query("orderIds") String orderIds,
                                                    @Query("payWay") String payWay);

    /*-------------------------------个人模块-------------------------------*/
    /**
     * 请求用户余额
     */
    @GET("mine/balance")
    Observable<HttpResult<Integer>> getToBalance();

    /*-------------------------------订单模块-------------------------------*/

    /**
     * 请求用户最近的订单
     */
    @GET("order/newestOrder")
    Observable<HttpResult<HistoryBean>> getToLatelyOrder();

    /*-------------------------------帮助模块-------------------------------*/
    /**
     * 请求反馈分类列表
     */
    @GET("customerHelp/helpType")
    Observable<HttpResult<List<IssueBean>>> getToFeedList();

    /**
     * 请求发送申诉
     */
    @POST("customerHelp/")
    Observable<HttpResult<String>> getToSendAppeal(@Query("type") String type, @Query("orderId") long orderId,
                                                   @Query("content") String content);

    /**
     * 请求意见反馈
     */
    @POST("feedback/")
    Observable<HttpResult<String>> getToSendFeedBack(@Query("content") String content);

    /*-------------------------------账户模块-------------------------------*/

    /**
     * 请求充值余额的接口
     */
    @POST("mine/recharge")
    Observable<HttpResult<String>> getToRecharge(@Query("amount") int amount, @Query("payWay") String payWay);

    /**
     * 请求充值余额的接口
     */
    @POST("mine/recharge")
    Observable<HttpResult<WxBean>> getToRechargeWX(@Query("amount") int amount, @Query("payWay") String payWay);

    /**
     * 请求充值的历史记录
     */
    @GET("mine/recharge")
    Observable<HttpResult<List<JSONObject>>> getToRechargeHistory();
}
