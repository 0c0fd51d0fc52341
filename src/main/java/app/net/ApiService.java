/*
 * Declares the Retrofit endpoints of the account service. Each endpoint is a POST that returns an
 * RxJava Observable of BaseResponse wrapping a typed result. Most methods send one string as the
 * body, and EncryptedRequestConverter parses it as JSON and wraps it in an encrypted envelope.
 * Relative paths resolve against the Retrofit base URL, while absolute ones replace it. The
 * otherLogin and otherTimeLogin methods instead pass token, app credentials, key, type, body and
 * language as query parameters, so their values skip the request-body converter. All responses
 * still pass through EncryptedResponseConverter.
 */
package app.net;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.galdenex.dl.bossapp.bean.AfterPayBean;
import com.galdenex.dl.bossapp.bean.BalanceBean;
import com.galdenex.dl.bossapp.bean.BillRecordsBean;
import com.galdenex.dl.bossapp.bean.BundlePurchaseRecordsBean;
import com.galdenex.dl.bossapp.bean.BuyBundleBean;
import com.galdenex.dl.bossapp.bean.CallRecordsBean;
import com.galdenex.dl.bossapp.bean.DataRecordsBean;
import com.galdenex.dl.bossapp.bean.DetailsBean;
import com.galdenex.dl.bossapp.bean.ExistingAccountBean;
import com.galdenex.dl.bossapp.bean.HomeDetailsBean;
import com.galdenex.dl.bossapp.bean.ImageBean;
import com.galdenex.dl.bossapp.bean.LoginBean;
import com.galdenex.dl.bossapp.bean.MyActivityBundleBean;
import com.galdenex.dl.bossapp.bean.MyServiceDetailsBean;
import com.galdenex.dl.bossapp.bean.MyServiceListBean;
import com.galdenex.dl.bossapp.bean.OrderSaveBean;
import com.galdenex.dl.bossapp.bean.PayTypeBean;
import com.galdenex.dl.bossapp.bean.SMSRecordsBean;
import com.galdenex.dl.bossapp.bean.TopUpBean;
import com.galdenex.dl.bossapp.bean.TopUpRecordsBean;
import com.galdenex.dl.bossapp.bean.TransferLimitBean;
import com.galdenex.dl.bossapp.bean.TransferRecordsBean;
import com.galdenex.dl.bossapp.bean.UnPayBillBean;
import com.galdenex.dl.bossapp.bean.UserInfoBean;
import com.galdenex.dl.bossapp.bean.UserInformationBean;
import com.galdenex.dl.bossapp.bean.ValidCodeBean;
import com.galdenex.dl.bossapp.bean.VoucherBean;
import com.galdenex.dl.bossapp.http.BaseResponse;

import io.reactivex.Observable;

/**
 * Some paths are shared by several methods that differ only in their result type.
 * offer/searchPackage.json serves three result types and boss/otherLogin serves five. For these,
 * the method a caller picks decides only how the decrypted response is parsed, so it must match
 * the data the request asks for.
 */
public interface ApiService {
    /**
     * 登录
     *
     * @return
     */
    @POST("https://api.example/BaseService/cust/login.json")
    Observable<BaseResponse<LoginBean>> login(@Body String requestBody);


    /**
     * 修改密码
     *
     * @return
     */
    @POST("cust/updateUserPwd.json")
    Observable<BaseResponse<String>> updatePassword(@Body String requestBody);

    /**
     * 转账搜索是否收取手续费
     *
     * @return
     */
    @POST("payment/transferLimit.json")
    Observable<BaseResponse<TransferLimitBean>> searchTransferLimit(@Body String requestBody);

    /**
     * 搜索继续购买的活动套餐信息
     *
     * @return
     */
    @POST("offer/searchPackage.json")
    Observable<BaseResponse<MyActivityBundleBean>> searchActivityBundles(@Body String requestBody);

    /**
     * 搜充值记录
     *
     * @return
     */
    @POST("https://api.example/BaseService/boss/otherLogin")
    Observable<BaseResponse<TopUpBean>> otherLoginTopUp(@Query("access_token") String access_token,
                                                 @Query("appCode") String appCode,
                                                 @Query("appSecret") String appSecret,
                                                 @Query("ip") String ip,
                                                 @Query("name") String name,
                                                 @Query("privateKey") String privateKey,
                                                 @Query("type") String type,
                                                 @Query("requestBody") String requestBody,
                                                 @Query("i18n") String i18n);

    /**
     * 转账
     *
     * @return
     */
    @POST("payment/transfer.json")
    Observable<BaseResponse<String>> transfer(@Body String requestBody);

    /**
     * 查余额
     *
     * @return
     */
    @POST("payment/searchBalance.json")
    Observable<BaseResponse<BalanceBean>> searchBalance(@Body String requestBody);


    /**
     * 通话记录
     *
     * @return
     */
    @POST("list/searchVoice.json")
    Observable<BaseResponse<CallRecordsBean>> searchCallRecords(@Body String requestBody);


    /**
     * 后付费业务
     *
     * @return
     */
    @POST("https://api.example/BaseService/boss/otherTimeLogin")
    Observable<BaseResponse<AfterPayBean>> otherTimeLoginAfterPay(@Query("access_token") String access_token,
                                                           @Query("appCode") String appCode,
                                                           @Query("appSecret") String appSecret,
                                                           @Query("ip") String ip,
                                                           @Query("name") String name,
                                                           @Query("privateKey") String privateKey,
                                                           @Query("type") String type,
                                                           @Query("requestBody") String requestBody,
                                                           @Query("i18n") String i18n);


    /**
     * 搜索个人信息
     *
     * @return
     */
    @POST("cust/searchUser.json")
    Observable<BaseResponse<UserInfoBean>> searchUserInfo(@Body String requestBody);


    /**
     * 搜索套包详情
     *
     * @return
     */
    @POST("offer/searchPackage.json")
    Observable<BaseResponse<DetailsBean>> searchPackageDetails(@Body String requestBody);


    /**
     * 订购
     *
     * @return
     */
    @POST("order/saveOrder.json")
    Observable<BaseResponse<OrderSaveBean>> saveOrder(@Body String requestBody);


    /**
     * 上传头像
     *
     * @return
     */
    @POST("cust/updatePhoto.json")
    Observable<BaseResponse<ImageBean>> updatePhoto(@Body String requestBody);


    /**
     * 搜索账单
     *
     * @return
     */
    @POST("https://api.example/BaseService/boss/otherLogin")
    Observable<BaseResponse<BillRecordsBean>> otherLoginBillRecords(@Query("access_token") String access_token,
                                                             @Query("appCode") String appCode,
                                                             @Query("appSecret") String appSecret,
                                                             @Query("ip") String ip,
                                                             @Query("name") String name,
                                                             @Query("privateKey") String privateKey,
                                                             @Query("type") String type,
                                                             @Query("requestBody") String requestBody,
                                                             @Query("i18n") String i18n);


    /**
     * 订购记录
     *
     * @return
     */
    @POST("order/searchOrder.json")
    Observable<BaseResponse<BundlePurchaseRecordsBean>> searchOrders(@Body String requestBody);


    /**
     * 转账记录
     *
     * @return
     */
    @POST("list/searchTransfer.json")
    Observable<BaseResponse<TransferRecordsBean>> searchTransferRecords(@Body String requestBody);


    /**
     * 服务号码套餐
     *
     * @return
     */
    @POST("https://api.example/BaseService/boss/otherLogin")
    Observable<BaseResponse<MyServiceListBean>> otherLoginServiceList(@Query("access_token") String access_token,
                                                               @Query("appCode") String appCode,
                                                               @Query("appSecret") String appSecret,
                                                               @Query("ip") String ip,
                                                               @Query("name") String name,
                                                               @Query("privateKey") String privateKey,
                                                               @Query("type") String type,
                                                               @Query("requestBody") String requestBody,
                                                               @Query("i18n") String i18n);


    /**
     * 支付
     *
     * @return
     */
    @POST("payment/unifiedPay.json")
    Observable<BaseResponse<String>> unifiedPay(@Body String requestBody);


    /**
     * 充值记录
     *
     * @return
     */
    @POST("list/searchRecharge.json")
    Observable<BaseResponse<TopUpRecordsBean>> searchTopUpRecords(@Body String requestBody);


    /**
     * 搜索个人信息
     *
     * @return
     */
    @POST("cust/searchCust.json")
    Observable<BaseResponse<UserInformationBean>> searchCustomer(@Body String requestBody);


    /**
     * 优惠卷
     *
     * @return
     */
    @POST("payment/prepayCard.json")
    Observable<BaseResponse<VoucherBean>> prepayCard(@Body String requestBody);


    /**
     * 支付类型
     *
     * @return
     */
    @POST("payment/searchPaymentMethod.json")
    Observable<BaseResponse<PayTypeBean>> searchPaymentMethods(@Body String requestBody);

    /**
     * 绑定已有账号
     *
     * @return
     */
    @POST("cust/searchExistServiceNbr.json")
    Observable<BaseResponse<ExistingAccountBean>> searchExistingAccount(@Body String requestBody);


    /**
     * 套包超额购买
     *
     * @return
     */
    @POST("offer/searchOffer.json")
    Observable<BaseResponse<BuyBundleBean>> searchBuyBundles(@Body String requestBody);

    /**
     * 获取注册验证码
     *
     * @return
     */
    @POST("https://api.example/BaseService/reg/sendValidateCode.json")
    Observable<BaseResponse<ValidCodeBean>> sendValidateCode(@Body String requestBody);

    /**
     * 搜流量记录
     *
     * @return
     */
    @POST("list/searchData.json")
    Observable<BaseResponse<DataRecordsBean>> searchDataRecords(@Body String requestBody);

    /**
     * 获取登录时的验证码
     *
     * @return
     */
    @POST("https://api.example/BaseService/reg/sendLoginValidateCode.json")
    Observable<BaseResponse<String>> sendLoginValidateCode(@Body String requestBody);

    /**
     * 找回密码
     *
     * @return
     */
    @POST("reg/saveFindPwd.json")
    Observable<BaseResponse<String>> saveFindPassword(@Body String requestBody);


    /**
     * 未出账单
     *
     * @return
     */
    @POST("https://api.example/BaseService/boss/otherLogin")
    Observable<BaseResponse<UnPayBillBean>> otherLoginUnpaidBills(@Query("access_token") String access_token,
                                                           @Query("appCode") String appCode,
                                                           @Query("appSecret") String appSecret,
                                                           @Query("ip") String ip,
                                                           @Query("name") String name,
                                                           @Query("privateKey") String privateKey,
                                                           @Query("type") String type,
                                                           @Query("requestBody") String requestBody,
                                                           @Query("i18n") String i18n);

    /**
     * 短信记录
     *
     * @return
     */
    @POST("list/searchMessage.json")
    Observable<BaseResponse<SMSRecordsBean>> searchSmsRecords(@Body String requestBody);


    /**
     * 搜索套包详情
     *
     * @return
     */
    @POST("offer/searchPackage.json")
    Observable<BaseResponse<HomeDetailsBean>> searchHomeDetails(@Body String requestBody);

    /**
     * 搜我购买的服务号码详情信息
     *
     * @return
     */
    @POST("https://api.example/BaseService/boss/otherLogin")
    Observable<BaseResponse<MyServiceDetailsBean>> otherLoginServiceDetails(@Query("access_token") String access_token,
                                                                     @Query("appCode") String appCode,
                                                                     @Query("appSecret") String appSecret,
                                                                     @Query("ip") String ip,
                                                                     @Query("name") String name,
                                                                     @Query("privateKey") String privateKey,
                                                                     @Query("type") String type,
                                                                     @Query("requestBody") String requestBody,
                                                                     @Query("i18n") String i18n);

}
