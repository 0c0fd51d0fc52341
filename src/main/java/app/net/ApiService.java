package app.net;

import a6.a_2;
import a6.o_2;
import a6.t_2;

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

import n4.d_2;

public interface ApiService {
    /**
     * 登录
     *
     * @return
     */
    @o_2("https://api.example/BaseService/cust/login.json")
    d_2<BaseResponse<LoginBean>> login(@a_2 String requestBody);


    /**
     * 修改密码
     *
     * @return
     */
    @o_2("cust/updateUserPwd.json")
    d_2<BaseResponse<String>> updatePassword(@a_2 String requestBody);

    /**
     * 转账搜索是否收取手续费
     *
     * @return
     */
    @o_2("payment/transferLimit.json")
    d_2<BaseResponse<TransferLimitBean>> searchTransferLimit(@a_2 String requestBody);

    /**
     * 搜索继续购买的活动套餐信息
     *
     * @return
     */
    @o_2("offer/searchPackage.json")
    d_2<BaseResponse<MyActivityBundleBean>> searchActivityBundles(@a_2 String requestBody);

    /**
     * 搜充值记录
     *
     * @return
     */
    @o_2("https://api.example/BaseService/boss/otherLogin")
    d_2<BaseResponse<TopUpBean>> otherLoginTopUp(@t_2("access_token") String access_token,
                                                 @t_2("appCode") String appCode,
                                                 @t_2("appSecret") String appSecret,
                                                 @t_2("ip") String ip,
                                                 @t_2("name") String name,
                                                 @t_2("privateKey") String privateKey,
                                                 @t_2("type") String type,
                                                 @t_2("requestBody") String requestBody,
                                                 @t_2("i18n") String i18n);

    /**
     * 转账
     *
     * @return
     */
    @o_2("payment/transfer.json")
    d_2<BaseResponse<String>> transfer(@a_2 String requestBody);

    /**
     * 查余额
     *
     * @return
     */
    @o_2("payment/searchBalance.json")
    d_2<BaseResponse<BalanceBean>> searchBalance(@a_2 String requestBody);


    /**
     * 通话记录
     *
     * @return
     */
    @o_2("list/searchVoice.json")
    d_2<BaseResponse<CallRecordsBean>> searchCallRecords(@a_2 String requestBody);


    /**
     * 后付费业务
     *
     * @return
     */
    @o_2("https://api.example/BaseService/boss/otherTimeLogin")
    d_2<BaseResponse<AfterPayBean>> otherTimeLoginAfterPay(@t_2("access_token") String access_token,
                                                           @t_2("appCode") String appCode,
                                                           @t_2("appSecret") String appSecret,
                                                           @t_2("ip") String ip,
                                                           @t_2("name") String name,
                                                           @t_2("privateKey") String privateKey,
                                                           @t_2("type") String type,
                                                           @t_2("requestBody") String requestBody,
                                                           @t_2("i18n") String i18n);


    /**
     * 搜索个人信息
     *
     * @return
     */
    @o_2("cust/searchUser.json")
    d_2<BaseResponse<UserInfoBean>> searchUserInfo(@a_2 String requestBody);


    /**
     * 搜索套包详情
     *
     * @return
     */
    @o_2("offer/searchPackage.json")
    d_2<BaseResponse<DetailsBean>> searchPackageDetails(@a_2 String requestBody);


    /**
     * 订购
     *
     * @return
     */
    @o_2("order/saveOrder.json")
    d_2<BaseResponse<OrderSaveBean>> saveOrder(@a_2 String requestBody);


    /**
     * 上传头像
     *
     * @return
     */
    @o_2("cust/updatePhoto.json")
    d_2<BaseResponse<ImageBean>> updatePhoto(@a_2 String requestBody);


    /**
     * 搜索账单
     *
     * @return
     */
    @o_2("https://api.example/BaseService/boss/otherLogin")
    d_2<BaseResponse<BillRecordsBean>> otherLoginBillRecords(@t_2("access_token") String access_token,
                                                             @t_2("appCode") String appCode,
                                                             @t_2("appSecret") String appSecret,
                                                             @t_2("ip") String ip,
                                                             @t_2("name") String name,
                                                             @t_2("privateKey") String privateKey,
                                                             @t_2("type") String type,
                                                             @t_2("requestBody") String requestBody,
                                                             @t_2("i18n") String i18n);


    /**
     * 订购记录
     *
     * @return
     */
    @o_2("order/searchOrder.json")
    d_2<BaseResponse<BundlePurchaseRecordsBean>> searchOrders(@a_2 String requestBody);


    /**
     * 转账记录
     *
     * @return
     */
    @o_2("list/searchTransfer.json")
    d_2<BaseResponse<TransferRecordsBean>> searchTransferRecords(@a_2 String requestBody);


    /**
     * 服务号码套餐
     *
     * @return
     */
    @o_2("https://api.example/BaseService/boss/otherLogin")
    d_2<BaseResponse<MyServiceListBean>> otherLoginServiceList(@t_2("access_token") String access_token,
                                                               @t_2("appCode") String appCode,
                                                               @t_2("appSecret") String appSecret,
                                                               @t_2("ip") String ip,
                                                               @t_2("name") String name,
                                                               @t_2("privateKey") String privateKey,
                                                               @t_2("type") String type,
                                                               @t_2("requestBody") String requestBody,
                                                               @t_2("i18n") String i18n);


    /**
     * 支付
     *
     * @return
     */
    @o_2("payment/unifiedPay.json")
    d_2<BaseResponse<String>> unifiedPay(@a_2 String requestBody);


    /**
     * 充值记录
     *
     * @return
     */
    @o_2("list/searchRecharge.json")
    d_2<BaseResponse<TopUpRecordsBean>> searchTopUpRecords(@a_2 String requestBody);


    /**
     * 搜索个人信息
     *
     * @return
     */
    @o_2("cust/searchCust.json")
    d_2<BaseResponse<UserInformationBean>> searchCustomer(@a_2 String requestBody);


    /**
     * 优惠卷
     *
     * @return
     */
    @o_2("payment/prepayCard.json")
    d_2<BaseResponse<VoucherBean>> prepayCard(@a_2 String requestBody);


    /**
     * 支付类型
     *
     * @return
     */
    @o_2("payment/searchPaymentMethod.json")
    d_2<BaseResponse<PayTypeBean>> searchPaymentMethods(@a_2 String requestBody);

    /**
     * 绑定已有账号
     *
     * @return
     */
    @o_2("cust/searchExistServiceNbr.json")
    d_2<BaseResponse<ExistingAccountBean>> searchExistingAccount(@a_2 String requestBody);


    /**
     * 套包超额购买
     *
     * @return
     */
    @o_2("offer/searchOffer.json")
    d_2<BaseResponse<BuyBundleBean>> searchBuyBundles(@a_2 String requestBody);

    /**
     * 获取注册验证码
     *
     * @return
     */
    @o_2("https://api.example/BaseService/reg/sendValidateCode.json")
    d_2<BaseResponse<ValidCodeBean>> sendValidateCode(@a_2 String requestBody);

    /**
     * 搜流量记录
     *
     * @return
     */
    @o_2("list/searchData.json")
    d_2<BaseResponse<DataRecordsBean>> searchDataRecords(@a_2 String requestBody);

    /**
     * 获取登录时的验证码
     *
     * @return
     */
    @o_2("https://api.example/BaseService/reg/sendLoginValidateCode.json")
    d_2<BaseResponse<String>> sendLoginValidateCode(@a_2 String requestBody);

    /**
     * 找回密码
     *
     * @return
     */
    @o_2("reg/saveFindPwd.json")
    d_2<BaseResponse<String>> saveFindPassword(@a_2 String requestBody);


    /**
     * 未出账单
     *
     * @return
     */
    @o_2("https://api.example/BaseService/boss/otherLogin")
    d_2<BaseResponse<UnPayBillBean>> otherLoginUnpaidBills(@t_2("access_token") String access_token,
                                                           @t_2("appCode") String appCode,
                                                           @t_2("appSecret") String appSecret,
                                                           @t_2("ip") String ip,
                                                           @t_2("name") String name,
                                                           @t_2("privateKey") String privateKey,
                                                           @t_2("type") String type,
                                                           @t_2("requestBody") String requestBody,
                                                           @t_2("i18n") String i18n);

    /**
     * 短信记录
     *
     * @return
     */
    @o_2("list/searchMessage.json")
    d_2<BaseResponse<SMSRecordsBean>> searchSmsRecords(@a_2 String requestBody);


    /**
     * 搜索套包详情
     *
     * @return
     */
    @o_2("offer/searchPackage.json")
    d_2<BaseResponse<HomeDetailsBean>> searchHomeDetails(@a_2 String requestBody);

    /**
     * 搜我购买的服务号码详情信息
     *
     * @return
     */
    @o_2("https://api.example/BaseService/boss/otherLogin")
    d_2<BaseResponse<MyServiceDetailsBean>> otherLoginServiceDetails(@t_2("access_token") String access_token,
                                                                     @t_2("appCode") String appCode,
                                                                     @t_2("appSecret") String appSecret,
                                                                     @t_2("ip") String ip,
                                                                     @t_2("name") String name,
                                                                     @t_2("privateKey") String privateKey,
                                                                     @t_2("type") String type,
                                                                     @t_2("requestBody") String requestBody,
                                                                     @t_2("i18n") String i18n);

}
