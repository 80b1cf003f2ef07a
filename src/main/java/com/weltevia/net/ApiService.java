/*
 * Declares the Retrofit contract for the app's backend: each method binds one HTTP call to a path
 * relative to the Retrofit base URL. Retrofit builds the request from the annotated parameters,
 * sending @Body objects through its converter and @Part values as multipart sections. Every method
 * returns an RxJava Observable, so nothing is sent until something subscribes. Most calls take the
 * access token as an explicit Authorization argument; sending a code, resetting a password,
 * registering and fetching the web address go without one. Several paths are declared more than
 * once, so the method chosen decides only how the reply is parsed.
 */
package com.weltevia.net;

import com.weltevia.base.BaseBean;
import com.weltevia.bean.PayBean;
import com.weltevia.bean.RegisterBean;
import com.weltevia.mvp.model.ActiveMessageModel;
import com.weltevia.mvp.model.AudioBookInfoModel;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.mvp.model.AudioLanguageModel;
import com.weltevia.mvp.model.AudioLectureInfoModel;
import com.weltevia.mvp.model.AudioLectureModel;
import com.weltevia.mvp.model.BindPassportModel;
import com.weltevia.mvp.model.ChooseSeatModel;
import com.weltevia.mvp.model.ComboModel;
import com.weltevia.mvp.model.HealthTalkModel;
import com.weltevia.mvp.model.HomeModel;
import com.weltevia.mvp.model.LoginModel;
import com.weltevia.mvp.model.MainModel;
import com.weltevia.mvp.model.MessageListModel;
import com.weltevia.mvp.model.MineModel;
import com.weltevia.mvp.model.MoreAudioBookModel;
import com.weltevia.mvp.model.MusicCollectModel;
import com.weltevia.mvp.model.MusicInfoModel;
import com.weltevia.mvp.model.MusicModel;
import com.weltevia.mvp.model.MyComboListModel;
import com.weltevia.mvp.model.MyComboModel;
import com.weltevia.mvp.model.NursingHomeModel;
import com.weltevia.mvp.model.OrderInfoModel;
import com.weltevia.mvp.model.OrderListModel;
import com.weltevia.mvp.model.PayForAnotherModel;
import com.weltevia.mvp.model.PointConversionModel;
import com.weltevia.mvp.model.QuestionnaireSurveyModel;
import com.weltevia.mvp.model.RemainingModel;
import com.weltevia.mvp.model.ScanModel;
import com.weltevia.mvp.model.SearchModel;
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.mvp.model.VideoPlayModel;
import com.weltevia.net.req.AudioBookInfoReq;
import com.weltevia.net.req.AudioBookPayReq;
import com.weltevia.net.req.AudioLectureReq;
import com.weltevia.net.req.BuyAgainReq;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.ComboListReq;
import com.weltevia.net.req.DrainageReq;
import com.weltevia.net.req.GetCodeReq;
import com.weltevia.net.req.GetHealthTalkReq;
import com.weltevia.net.req.GetHomeComprehensionDataReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.GetSeatDataReq;
import com.weltevia.net.req.GetSeatStatusReq;
import com.weltevia.net.req.GetServiceDataReq;
import com.weltevia.net.req.GiftReq;
import com.weltevia.net.req.MoreBookReq;
import com.weltevia.net.req.MusicReq;
import com.weltevia.net.req.NursingBuyReq;
import com.weltevia.net.req.OrderInfoReq;
import com.weltevia.net.req.OrderListReq;
import com.weltevia.net.req.SearchReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.net.req.TicketCheckingReq;
import com.weltevia.net.req.TravelReq;
import com.weltevia.net.req.UpdateInfoReq;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation as a dynamic proxy and parses each method on its own, so
 * overloads like the two buyCourse and buyCourse_wx pairs are legal; the compiler picks between
 * them by the static type of the body argument, BuyCourseReq or TravelReq. The adapter's
 * Observables are cold: each subscription issues a fresh request, so subscribing twice to one
 * returned Observable sends the call twice. Both login methods send credentials and device details
 * as GET query parameters on the same token path, and differ only in mobile/code versus
 * username/password.
 */
public interface ApiService {

    //发送验证码
    @POST("app/tsmssendlog/loginSms")
    Observable<BaseBean> getCode(@Body GetCodeReq req);

    //手机号找回密码
    @POST("app/tcustomer/updateCustomerPassword")
    Observable<BaseBean> forget(@Body RegisterBean bean);

    //手机号登录
    @GET("auth/oauth/token")
    Observable<LoginModel.Bean> Login(
            @Header("Authorization") String Authorization,
            @Query("mobile") String mobile,
            @Query("code") String code,
            @Query("grant_type") String grant_type,
            @Query("appVersion") String version,
            @Query("appType") String appType,
            @Query("deviceName") String deviceName,
            @Query("systemVersion") String systemVersion,
            @Query("phoneModel") String phoneModel);

    //密码登录
    @GET("auth/oauth/token")
    Observable<LoginModel.Bean> pwdLogin(
            @Header("Authorization") String Authorization,
            @Query("username") String username,
            @Query("password") String password,
            @Query("grant_type") String grant_type,
            @Query("appVersion") String version,
            @Query("appType") String appType,
            @Query("deviceName") String deviceName,
            @Query("systemVersion") String systemVersion,
            @Query("phoneModel") String phoneModel);

    //注册
    @POST("app/tcustomer/registerNewCustomer")
    Observable<BaseBean> register(@Body RegisterBean bean);

    //更新用户信息
    @POST("app/tcustomer/updateByUser")
    Observable<MineModel.Bean> updateInfo(@Header("Authorization") String Authorization, @Body UpdateInfoReq req);

    //更新用户头像
    @Multipart
    @POST("app/tcustomer/updateByUserAvatar")
    Observable<MineModel.Bean> updatePhoto(
            @Header("Authorization") String Authorization,
            @Part MultipartBody.Part file);

    //首页banner和图标配置
    @GET("app/tbanner/selectAppIndexInfoVo")
    Observable<HomeModel.Bean> getHomeData(@Header("Authorization") String Authorization);

    //首页推荐文章
    @POST("app/tarticle/pageByRecommendIndex")
    Observable<HomeModel.ComprehensionBean> getComprehensionData(@Header("Authorization") String Authorization, @Body GetHomeComprehensionDataReq req);

    //登录信息
    @GET("app/tcustomeropenlog/saveCustomerOpen")
    Observable<MainModel.Bean> getLoginInfoData(@Header("Authorization") String Authorization);

    //我的
    @GET("app/tcustomer/getCustomerInfo")
    Observable<MineModel.Bean> getMineData(@Header("Authorization") String Authorization);

    //我的资料
    @GET("app/tcustomer/selectMineInfo")
    Observable<MineModel.MineInfoBean> getMineInfoData(@Header("Authorization") String Authorization);

    //获取网页地址
    @GET("app/common/getIndexVo")
    Observable<LoginModel.WebBean> getWebUrl();

    //服务页面信息
    @POST("elderly/elderly/selectElderlyCareInfoVo")
    Observable<ServiceFragmentModel.Bean> getService(@Header("Authorization") String Authorization, @Body GetServiceDataReq req);

    //搜索推荐
    @POST("app/tdict/type/getByType")
    Observable<SearchModel.RecommendBean> getSearchRecommendData(@Header("Authorization") String Authorization, @Body SearchReq req);

    //搜索
    @POST("app/tdict/type/getByTypeSearch")
    Observable<SearchModel.RecommendBean> getSearchData(@Header("Authorization") String Authorization, @Body SearchReq req);

    //引流记录
    @POST("app/tcustomeryinliulog/saveYinliuLog")
    Observable<BaseBean> drainage(@Header("Authorization") String Authorization, @Body DrainageReq req);

    //上传反馈信息图片信息
    @Multipart
    @POST("app/tfeedback/saveFeedback")
    Observable<BaseBean> upFeedbackImgData(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> parts);

    //上传护照资料图片
    @Multipart
    @POST("app/tpassportmeans/savePassportMeans")
    Observable<BaseBean> upDataPicData(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> parts);

    //绑定护照
    @Multipart
    @POST("app/tpassport/bindPassport")
    Observable<BindPassportModel.Bean> submitPassportData(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> parts);

    //上传文章图片信息
    @Multipart
    @POST("app/tarticle/saveArticle")
    Observable<BaseBean> upImgData(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> parts);

    //选择座位
    @POST("elderly/elderly/selectElderlyCareVo")
    Observable<ChooseSeatModel.Bean> getSeatData(@Header("Authorization") String Authorization, @Body GetSeatDataReq req);

    //选择套餐
    @POST("app/tcoursemeal/getAllByType")
    Observable<ComboModel.Bean> getComboList(@Header("Authorization") String Authorization, @Body ComboListReq req);

    //购买护理套餐订单
    @POST("elderly/elderly/createMealOrder")
    Observable<PayBean.Bean> buyNursingCombo_ali(@Header("Authorization") String Authorization, @Body BuyCourseReq req);

    /**
     * Same path and BuyCourseReq body as buyNursingCombo_ali; only the declared return type
     * differs, so the reply is converted into PayBean.WXBean instead of PayBean.Bean. The _ali/_wx
     * pairs below follow the same pattern, and the caller has to pick the variant whose model
     * matches the reply the server sends for that order.
     */
    @POST("elderly/elderly/createMealOrder")
    Observable<PayBean.WXBean> buyNursingCombo_wx(@Header("Authorization") String Authorization, @Body BuyCourseReq req);

    //购买课程
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.Bean> buyCourse(@Header("Authorization") String Authorization, @Body BuyCourseReq req);

    /**
     * WX-typed twin of buyCourse for BuyCourseReq. The same buyCourse path is also declared for
     * audio books, courses paid for another user and travel courses, each with its own body class,
     * so one server endpoint sits behind eight methods here.
     */
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.WXBean> buyCourse_wx(@Header("Authorization") String Authorization, @Body BuyCourseReq req);

    //购买选座
    @POST("elderly/elderly/createSeatOrder")
    Observable<PayBean.Bean> nursingBuy_ali(@Header("Authorization") String Authorization, @Body NursingBuyReq req);

    /**
     * Seat-order twin of nursingBuy_ali; the NursingBuyReq is posted to the same path and only the
     * response model switches to PayBean.WXBean.
     */
    @POST("elderly/elderly/createSeatOrder")
    Observable<PayBean.WXBean> nursingBuy_wx(@Header("Authorization") String Authorization, @Body NursingBuyReq req);

    //用户扩展信息
    @GET("app/tcustomer/getCustomerExtendInfo")
    Observable<MineModel.ExtendInfo> getCustomerExtendInfo(@Header("Authorization") String Authorization);

    //查看订单列表数据
    @POST("app/tpaytradeorder/selectOrderFromApp")
    Observable<OrderListModel.Bean> getOrderListData(@Header("Authorization") String Authorization, @Body OrderListReq req);

    //查看订单详情
    @POST("elderly/elderly/selectElderlyOrderId")
    Observable<OrderInfoModel.Bean> getOrderInfo(@Header("Authorization") String Authorization, @Body OrderInfoReq req);

    //查看课程订单列表数据
    @POST("app/tcourseusermeallog/selectPageByUser")
    Observable<MyComboListModel.Bean> getMyComboListData(@Header("Authorization") String Authorization, @Body OrderListReq req);

    //查看护理订单列表数据
    @POST("elderly/elderly/selectOrderPage")
    Observable<OrderListModel.NursingBean> getNursingOrderListData(@Header("Authorization") String Authorization, @Body OrderListReq req);

    //查看护理套餐记录
    @POST("elderly/elderly/selectElderlyMealLog")
    Observable<MyComboListModel.Bean> getNursingComboListData(@Header("Authorization") String Authorization, @Body OrderListReq req);

    //护理首页
    @GET("elderly/elderly/selectElderlyIndexVo")
    Observable<NursingHomeModel.Bean> getNursingHome(@Header("Authorization") String Authorization);

    //查询积分转换信息
    @GET("app/tintegrallog/selectIntegralExchangeRule")
    Observable<PointConversionModel.PointConversionBean> getPointConversionInfo(@Header("Authorization") String Authorization);

    //查询问卷调查信息
    @GET("app/twenjuan/selectWenjuanList")
    Observable<QuestionnaireSurveyModel.ModelBean> getQuestionnaireData(@Header("Authorization") String Authorization);

    //查询有声课程剩余条数
    @GET("app/tcourseusermeal/selectByUserId")
    Observable<MyComboModel.Bean> getAudioCombo(@Header("Authorization") String Authorization);

    /**
     * Differs from getAudioCombo only by the Live suffix on the path; both parse into
     * MyComboModel.Bean, so callers tell the results apart only by which method they subscribed
     * to. getNursingCombo and getRemaining go the other way: they share one path but read its
     * reply into two different models.
     */
    @GET("app/tcourseusermeal/selectByUserIdLive")
    Observable<MyComboModel.Bean> getTimingCombo(@Header("Authorization") String Authorization);

    //查询护理套餐
    @GET("elderly/elderly/selectelderlyCareMealByUserId")
    Observable<MyComboModel.Bean> getNursingCombo(@Header("Authorization") String Authorization);

    //查询剩余次数
    @GET("elderly/elderly/selectelderlyCareMealByUserId")
    Observable<RemainingModel.Bean> getRemaining(@Header("Authorization") String Authorization);

    //电子护照核销
    @POST("elderly/elderly/checkCodeByUserId")
    Observable<ScanModel.Bean> getTicketChecking(@Header("Authorization") String Authorization, @Body TicketCheckingReq req);

    //电子护照核验
    @POST("app/tpassport/checkPassportCode")
    Observable<ScanModel.Bean> checkPassportCode(@Header("Authorization") String Authorization, @Body TicketCheckingReq req);

    //有声书首页推荐数据
    @GET("app/taudiobook/selectAudioBookHomeVo")
    Observable<AudioBookModel.RecommendBean> getRecommendData(@Header("Authorization") String Authorization);

    //有声书会员数据
    @GET("app/taudiobook/selectAudioBookVip")
    Observable<AudioBookModel.MyVipData> getVipData(@Header("Authorization") String Authorization);

    //代付查询
    @POST("app/tcustomer/selectByPhone")
    Observable<PayForAnotherModel.UserInfo> getUserInfo(@Header("Authorization") String Authorization, @Body GetCodeReq req);

    //收费视频课程列表
    @GET("app/tcourse/selectVideoChargeList")
    Observable<PayForAnotherModel.videoChargeList> getVideoChargeList(@Header("Authorization") String Authorization, @Query("isFree") String isFree);

    //音频课程列表
    @POST("app/tcourse/selectAudioListNew")
    Observable<AudioLectureModel.Bean> getAudioLecture(@Header("Authorization") String Authorization, @Body AudioLectureReq req);

    //昨日音频课程
    @GET("app/tcourse/selectAudioListYesterday")
    Observable<AudioLanguageModel.Bean> getAudioNotExpiredData(@Header("Authorization") String Authorization);

    //查询座位状态
    @POST("elderly/elderly/selectElderlySeatStatus")
    Observable<ChooseSeatModel.SeatStatusBean> getSeatStatus(@Header("Authorization") String Authorization, @Body GetSeatStatusReq req);

    //查询视频课程列表
    @POST("app/tcourse/selectVideoList")
    Observable<HealthTalkModel.Bean> getHealthTalk(@Header("Authorization") String Authorization, @Body GetHealthTalkReq req);

    //查询课程详情
    @POST("app/tcourseplaylist/selectCourseDetailVo")
    Observable<AudioLectureInfoModel.Bean> getInfoData(@Header("Authorization") String Authorization, @Body GetOrderPayStatusReq req);

    //查询护理课程支付状态
    @POST("elderly/elderly/selectElderlyCareCourseIsPay")
    Observable<ServiceFragmentModel.PayStatusBean> getOrderPayStatus(@Header("Authorization") String Authorization, @Body GetOrderPayStatusReq req);

    //查询课程视频信息
    @POST("app/tcourseplaylist/selectCourseDetailVo")
    Observable<VideoPlayModel.Bean> getVideoData(@Header("Authorization") String Authorization, @Body GetOrderPayStatusReq req);

    //查询有声书分类
    @GET("app/taudiobook/selectAudioBookClassifyVo")
    Observable<AudioBookModel.ClassificationBean> getClassificationData(@Header("Authorization") String Authorization);

    //查询有声书分类详情
    @POST("app/taudiobook/selectAudioBookClassifyDetail")
    Observable<MoreAudioBookModel.MoreAudioBook> getMoreAudioBookData(@Header("Authorization") String Authorization, @Body MoreBookReq req);

    //查询书架详情
    @POST("app/taudiobookshelf/selectAudioBookShelfDetail")
    Observable<AudioBookModel.bookshlefBean> getBookShelfData(@Header("Authorization") String Authorization, @Body MoreBookReq req);

    //购买有声书
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.Bean> buyBookCourse(@Header("Authorization") String Authorization, @Body AudioBookPayReq req);

    /**
     * WX-typed variant of buyBookCourse, posting an AudioBookPayReq to the shared buyCourse path.
     */
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.WXBean> buyBookCourse_wx(@Header("Authorization") String Authorization, @Body AudioBookPayReq req);

    //再次购买
    @POST("elderly/elderly/reBuy")
    Observable<PayBean.Bean> buyAgain_ali(@Header("Authorization") String Authorization, @Body BuyAgainReq req);

    /**
     * WX-typed variant of buyAgain_ali; the reBuy path takes a BuyAgainReq, and its reply is
     * parsed into PayBean.WXBean.
     */
    @POST("elderly/elderly/reBuy")
    Observable<PayBean.WXBean> buyAgain_wx(@Header("Authorization") String Authorization, @Body BuyAgainReq req);

    //查询视频是否已购买
    @POST("app/tcourse/selectIsBuyVideo")
    Observable<AudioLectureModel.BuyVideo> getSelectIsBuyVideo(@Header("Authorization") String Authorization, @Body AudioLectureReq req);

    //查询有声书详情
    @POST("app/taudiobook/selectAudioBookById")
    Observable<AudioBookInfoModel.AudioBookInfoBean> getAudioBookInfo(@Header("Authorization") String Authorization, @Body AudioBookInfoReq req);

    //查询有声书章节列表
    @POST("app/taudiobookchapters/selectAudioBookChaptersVoList")
    Observable<AudioBookInfoModel.AudioBookChapterBean> getAudioBookChapter(@Header("Authorization") String Authorization, @Body AudioBookInfoReq req);

    //代付课程
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.Bean> buyHealthCourse(@Header("Authorization") String Authorization, @Body GiftReq req);

    /**
     * WX-typed variant of buyHealthCourse for a course paid for another user, posting a GiftReq to
     * the shared buyCourse path.
     */
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.WXBean> buyHealthCourse_wx(@Header("Authorization") String Authorization, @Body GiftReq req);

    //护照扣课
    @POST("app/tcourseusermeal/deductionPassportByUserId")
    Observable<AudioLectureModel.Bean> passPortLecture(@Header("Authorization") String Authorization, @Body GetOrderPayStatusReq req);

    //购买旅行课程
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.Bean> buyCourse(@Header("Authorization") String Authorization, @Body TravelReq req);

    /**
     * WX-typed overload for travel courses: a TravelReq argument resolves here at compile time and
     * a BuyCourseReq resolves to the earlier buyCourse_wx, though both post to the same path.
     */
    @POST("app/tpaytradeorder/buyCourse")
    Observable<PayBean.WXBean> buyCourse_wx(@Header("Authorization") String Authorization, @Body TravelReq req);

    //扣课
    @POST("app/tcourseusermeal/deductionCourseByUserId")
    Observable<AudioLectureModel.Bean> DeductionCourse(@Header("Authorization") String Authorization, @Body GetOrderPayStatusReq req);

    //音乐
    @GET("app/tmusic/getMusicIndexVo")
    Observable<MusicModel.Bean> getMusicHomeData(@Header("Authorization") String Authorization);

    /**
     * Pages the music list. It reuses MoreBookReq, the same body class as the audio-book category
     * detail, bookshelf and collected-music queries, so one request class serves all four list
     * calls.
     */
    @POST("app/tmusic/getMusicVoPage")
    Observable<MusicModel.MusicListBean> getMusicList(@Header("Authorization") String Authorization, @Body MoreBookReq req);

    /**
     * Fetches one music item with a MusicReq body, the same class used to add and remove a
     * favourite.
     */
    @POST("app/tmusic/getMusicVoById")
    Observable<MusicInfoModel.MusicBean> getMusicInfo(@Header("Authorization") String Authorization, @Body MusicReq req);

    /**
     * Adds a favourite. It returns MusicInfoModel.MusicCollectBean, the same type as
     * deleteMusicVoCollect, so one handler can read either reply.
     */
    @POST("app/tmusic/addMusicCollect")
    Observable<MusicInfoModel.MusicCollectBean> collectMusic(@Header("Authorization") String Authorization, @Body MusicReq req);

    /**
     * Removes a favourite, using the same MusicReq body that was used to add it.
     */
    @POST("app/tmusic/deleteMusicVoCollect")
    Observable<MusicInfoModel.MusicCollectBean> deleteMusicVoCollect(@Header("Authorization") String Authorization, @Body MusicReq req);

    /**
     * Pages the user's collected music, again with a MoreBookReq body.
     */
    @POST("app/tmusic/getMusicVoCollectPage")
    Observable<MusicCollectModel.MusicCollectListBean> getMusicCollectData(@Header("Authorization") String Authorization, @Body MoreBookReq req);

    //分享获取积分
    @POST("app/tintegrallog/addIntegralLogByType")
    Observable<BaseBean> shareGetIntegral(@Header("Authorization") String Authorization, @Body ShareReq req);

    /**
     * Home activity list: a GET that carries only the token, with no body or query parameters.
     */
    @GET("app/tindexactivity/selectIndexActivityVoList")
    Observable<ActiveMessageModel.ActiveBean> getActivityVoData(@Header("Authorization") String Authorization);

    /**
     * Latest notices for the message list, also a token-only GET whose reply is parsed into
     * MessageListModel.Bean.
     */
    @GET("app/tnotice/selectLastNoticeVoList")
    Observable<MessageListModel.Bean> getMsgListData(@Header("Authorization") String Authorization);

}
