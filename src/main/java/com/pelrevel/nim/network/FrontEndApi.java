/*
 * Declares the app's HTTP calls to its back end as a Retrofit service interface, so each method is
 * a request description rather than code. Relative paths under "frontEnd/" resolve against the
 * base URL of whatever Retrofit instance builds the implementation. Most calls are form-encoded
 * POSTs whose bodies are built from the annotated parameters. Responses arrive as RxJava
 * Observables, wrapping one entity in ApiResult or a list in ApiListResult. A few calls return a
 * bare entity or a raw ResponseBody instead. Two GET calls take a complete URL through @Url and
 * ignore the base path.
 */
package com.pelrevel.nim.network;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.AgreementInfo;
import com.pelrevel.nim.api.result.entity.AmountLimit;
import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.api.result.entity.ArticleType;
import com.pelrevel.nim.api.result.entity.BannerInfo;
import com.pelrevel.nim.api.result.entity.CheckUpdateInfo;
import com.pelrevel.nim.api.result.entity.NewVersionInfo;
import com.pelrevel.nim.api.result.entity.CircleUnreadCountEntity;
import com.pelrevel.nim.api.result.entity.ConnectInfo;
import com.pelrevel.nim.api.result.entity.CustomerAndSubscribeEntity;
import com.pelrevel.nim.api.result.entity.DeviceStatusEntity;
import com.pelrevel.nim.api.result.entity.DynamicEntity;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;
import com.pelrevel.nim.api.result.entity.FavoriteInfo;
import com.pelrevel.nim.api.result.entity.FeedBackInfo;
import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.api.result.entity.GameHallEntity;
import com.pelrevel.nim.api.result.entity.GameRateEntity;
import com.pelrevel.nim.api.result.entity.HelpInfo;
import com.pelrevel.nim.api.result.entity.InviteInfo;
import com.pelrevel.nim.api.result.entity.InviteInfoEntity;
import com.pelrevel.nim.api.result.entity.LoginEntity;
import com.pelrevel.nim.api.result.entity.LotteryRecordEntity;
import com.pelrevel.nim.api.result.entity.MineOrderEntity;
import com.pelrevel.nim.api.result.entity.MyBettingEntity;
import com.pelrevel.nim.api.result.entity.MyTaskEntity;
import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.api.result.entity.PayPassage;
import com.pelrevel.nim.api.result.entity.PwdErrorEntity;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.api.result.entity.RateAndTimeEntity;
import com.pelrevel.nim.api.result.entity.ReceiveRedInfo;
import com.pelrevel.nim.api.result.entity.RedInInfo;
import com.pelrevel.nim.api.result.entity.RedOutInfo;
import com.pelrevel.nim.api.result.entity.RedPacketHeadInfo;
import com.pelrevel.nim.api.result.entity.RedPacketInfo;
import com.pelrevel.nim.api.result.entity.SignInfo;
import com.pelrevel.nim.api.result.entity.SquarePermissionEntity;
import com.pelrevel.nim.api.result.entity.StateEnableEntity;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.api.result.entity.SystemInfoEntity;
import com.pelrevel.nim.api.result.entity.SystemNoticeInfo;
import com.pelrevel.nim.api.result.entity.TaskDetailEntity;
import com.pelrevel.nim.api.result.entity.TaskCenterEntity;
import com.pelrevel.nim.api.result.entity.TaskCenterScrollEntity;
import com.pelrevel.nim.api.result.entity.TaskConfigEntity;
import com.pelrevel.nim.api.result.entity.TeamBoardMsg;
import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.api.result.entity.TeamFunctionStateEntity;
import com.pelrevel.nim.api.result.entity.TeamNotice;
import com.pelrevel.nim.api.result.entity.TeamPowerEntity;
import com.pelrevel.nim.api.result.entity.TeamTabAvailableEntity;
import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.api.result.entity.TeamWhiteBoardPowerListEntity;
import com.pelrevel.nim.api.result.entity.TimeRedInfo;
import com.pelrevel.nim.api.result.entity.UnreadInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.api.result.entity.UserPosterEntity;
import com.pelrevel.nim.api.result.entity.UserSendMsgEntity;
import com.pelrevel.nim.api.result.entity.UserStatisticMoneyEntity;
import com.pelrevel.nim.api.result.entity.WalletDetail;
import com.pelrevel.nim.api.result.entity.WalletType;
import com.pelrevel.nim.api.result.entity.WordFilterEntity;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FrontEndApi {

    /**
     * 执行登录.
     */
    @FormUrlEncoded
    @POST("frontEnd/login")
    Observable<ApiResult<LoginEntity>> login(@Field("phoneNumber") String phone,
                                    @Field("password") String pwdMd5,
                                    @Field("browerType") String browerType,
                                    @Field("deviceId") String deviceId);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("frontEnd/smsLogin")
    Observable<ApiResult<LoginEntity>> smsLogin(@Field("mobileNum") String phone,
                                       @Field("attach") String validCode,
                                       @Field("browerType") String browerType);


    /**
     * 获取敏感词汇.
     */
    @POST("frontEnd/getWordFilterList")
    Observable<WordFilterEntity> getWordFilterList();


    /**
     * 检查版本更新.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryVersionControlList")
    Observable<ApiListResult<CheckUpdateInfo>> queryVersionControlList(
            @Field("appType") String appType);

    /**
     * 判断是否签到
     */
    @POST("frontEnd/queryUserSignIn")
    Observable<ApiResult<SignInfo>> getSignInInfo();

    /**
     * 执行签到
     */
    @POST("frontEnd/setUserSignIn")
    Observable<ApiResult<EmptyData>> signIn();

    /**
     * 获取文章类别
     */
    @POST("frontEnd/queryAllArticleType")
    Observable<ApiListResult<ArticleType>> getArticleTypes();

    /**
     * 获取文章或文章简介.
     */
    @FormUrlEncoded
    @POST("frontEnd/querySubArticleList")
    Observable<ApiListResult<ArticleInfo>> querySubArticles(@FieldMap Map<String, String> params);

    /**
     * 获取用户私信限制消息.
     */
    @POST("frontEnd/queryUserMessageLimit")
    Observable<ApiResult<UserSendMsgEntity>> getMessageLimit();

    /**
     * 用户出账.
     **/
    @FormUrlEncoded
    @POST("frontEnd/userAccOut")
    Observable<ApiResult<PwdErrorEntity>> accountOutVerify(@FieldMap Map<String, String> params);

    /**
     * 查询用户收到的未读消息条数.
     */
    @POST("frontEnd/queryUserNotViewCount")
    Observable<ApiResult<UnreadInfo>> getUnreadCount();

    /**
     * 验证用户登录密码.
     */
    @FormUrlEncoded
    @POST("frontEnd/checkAccountPassword")
    Observable<ApiResult<PwdErrorEntity>> checkAccountPassword(
            @Field("accountPassword") String pwdMd5
    );

    /**
     * 获取用户邀请信息
     */
    @POST("frontEnd/queryUserInviteIn")
    Observable<ApiResult<InviteInfo>> getUserInviteInfo();

    /**
     * 获取banner广告.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryBannerAd")
    Observable<ApiListResult<BannerInfo>> getBannerAd(@Field("location") String location);

    /**
     * 变更资金密码.
     */
    @FormUrlEncoded
    @POST("frontEnd/updateWithdrawPassword")
    Observable<ApiResult<EmptyData>> updateWithdrawPassword(
            @Field("newAccountPassword") String pwdMd5
    );

    /**
     * 登陆密码修改.
     */
    @FormUrlEncoded
    @POST("frontEnd/updateAccountPassword")
    Observable<ApiResult<EmptyData>> updateAccountPassword(
            @Field("oldAccountPassword") String oldPwd,
            @Field("newAccountPassword") String newPwd
    );

    /**
     * 获取帮助文档列表
     */
    @POST("frontEnd/getHelpDocument")
    Observable<ApiListResult<HelpInfo>> getHelpDocuments();

    /**
     * 获取帮助文档详情
     */
    @FormUrlEncoded
    @POST("frontEnd/getHelpDocumentDetail")
    Observable<ApiResult<HelpInfo>> getHelpDocumentDetail(@Field("id") String id);

    /**
     * 获取协议文档
     */
    @FormUrlEncoded
    @POST("frontEnd/queryExplainWordByType")
    Observable<ApiResult<AgreementInfo>> getAgreementByType(@Field("type") String type);


    /**
     * 获取个人信息.
     */
    @POST("frontEnd/queryUserCommonInfo")
    Observable<ApiResult<UserInfo>> queryUserCommonInfo();

    /**
     * 获取系统消息.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryUserNoticeById")
    Observable<ApiResult<NoticeInfo>> getNoticeById(@Field("id") String noticeId);


    /**
     * 获取系统消息列表.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryUserNoticeList")
    Observable<ApiListResult<NoticeInfo>> getNoticeList(@Field("startRow") int startRow,
                                               @Field("pageSize") int pageSize);


    /**
     * 获取系统消息(置顶)
     */
    @POST("frontEnd/queryUserNoticeNew")
    Observable<ApiResult<SystemNoticeInfo>> getSystemNotice();

    /**
     * 删除系统公告.
     */
    @FormUrlEncoded
    @POST("frontEnd/deleteUserNoticeById")
    Observable<ApiResult<EmptyData>> deleteNotice(@Field("noticeId") String noticeId);

    /**
     * 获取资讯.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryUserNewsById")
    Observable<ApiResult<NoticeInfo>> getNewsById(@Field("id") String newsId);

    /**
     * 获取资讯列表.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryUserNewsList")
    Observable<ApiListResult<NoticeInfo>> getUserNewsList(@Field("startRow") int startRow,
                                                 @Field("pageSize") int pageSize);

    /**
     * 查询副号信息.
     */
    @FormUrlEncoded
    @POST("frontEnd/querySubNum")
    Observable<ApiResult<SubNumInfo>> getSubNum(@Field("id") String subNumId);

    /**
     * 查询副号列表.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryUserSubNumList")
    Observable<ApiListResult<SubNumInfo>> getSubNumList(@Field("startRow") int startRow,
                                               @Field("pageSize") int pageSize);

    /**
     * 版本更新.
     */
    @GET
    Observable<ApiResult<NewVersionInfo>> checkUpdate(@Url String path, @Query("appType") String appType);

    /**
     * 意见反馈.
     */
    @FormUrlEncoded
    @POST("frontEnd/insertFeedBack")
    Observable<ApiResult<EmptyData>> insertFeedback(@Field("type") String type,
                                           @Field("content") String content,
                                           @Field("contact") String contact,
                                           @Field("picList") String picListStr,
                                           @Field("deviceInfo") String deviceInfo);

    /**
     * 投诉举报提交.
     */
    @FormUrlEncoded
    @POST("frontEnd/insertComplaint")
    Observable<ApiResult<EmptyData>> insertComplaint(@Field("complaintObject") String complaintObject,
                                            @Field("contact") String contact,
                                            @Field("content") String content,
                                            @Field("picList") String picList,
                                            @Field("type") String type,
                                            @Field("problemUrl") String problemUrl,
                                            @Field("deviceInfo") String deviceInfo);

    /**
     * 获取反馈类型列表.
     */
    @POST("frontEnd/queryFeedBackType")
    Observable<ApiListResult<FeedBackInfo>> getFeedBackTypes();


    /**
     * 获取流水详情.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryUserAccInfoListForPage")
    Observable<ApiListResult<WalletDetail>> getAccountDetailList(@FieldMap Map<String, String> params);

    /**
     * 获取七牛云上传信息.
     */
    @POST("frontEnd/getQNYInfo.API")
    Observable<ApiResult<QNYInfo>> getQnyInfo();

    /**
     * 获取发红包总金额等统计信息
     */
    @POST("frontEnd/querySendRedPackTotal")
    Observable<ApiResult<RedPacketHeadInfo>> getSentRedPackTotal();

    /**
     * 接收的红包信息统计
     */
    @POST("frontEnd/queryReceiveRedPackTotal")
    Observable<ApiResult<RedPacketHeadInfo>> getReceivedRedPackTotal();

    /**
     * 获取账户类型.
     */
    @POST("frontEnd/queryAccTypeList")
    Observable<ApiListResult<WalletType>> queryAccountTypes();

    /**
     * 获取账户金额限制.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryAccAmountLimitForFront")
    Observable<ApiResult<AmountLimit>> queryAmountLimit(@Field("accType") int accType);

    /**
     * 发红包.
     */
    @FormUrlEncoded
    @POST("frontEnd/sendRedPack")
    Observable<ApiResult<RedPacketInfo>> sendRedPack(@Field("receiveId") String receiveId,
                                            @Field("money") String money,
                                            @Field("num") int num,
                                            @Field("receiveType") int receiveType,
                                            @Field("sendType") int sendType,
                                            @Field("title") String title,
                                            @Field("password") String pwdMd5
    );

    /**
     * 查询红包详情
     */
    @FormUrlEncoded
    @POST("frontEnd/querySendRedPackById")
    Observable<ApiResult<RedPacketInfo>> querySendRedPack(@Field("redPackRecordId") String redPackRecordId);

    /**
     * 查询出账信息.
     */
    @FormUrlEncoded
    @POST("frontEnd/querySendRedPackList")
    Observable<ApiListResult<RedOutInfo>> getSentRedPackList(@Field("startRow") int startRow,
                                                    @Field("pageSize") int pageSize);


    /**
     * 查询入账信息.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryReceiveRedPackList")
    Observable<ApiListResult<RedInInfo>> getReceivedRedPackList(@Field("startRow") int startRow,
                                                       @Field("pageSize") int pageSize);

    /**
     * 获取时段红包列表
     */
    @FormUrlEncoded
    @POST("frontEnd/queryReceiveTimeRedPackList")
    Observable<ApiListResult<RedInInfo>> getTimeRedPackReceivedList(@Field("num") int num);


    /**
     * 领取红包
     */
    @FormUrlEncoded
    @POST("frontEnd/receiveRedPack")
    Observable<ApiResult<ReceiveRedInfo>> receiveRedPack(@Field("redPackRecordId") String recordId);

    /**
     * 查询时间红包
     */
    @POST("frontEnd/queryTimeRedPack")
    Observable<ApiResult<TimeRedInfo>> queryTimeRedPack();

    /**
     * 提交线下入账
     */
    @FormUrlEncoded
    @POST("frontEnd/createAccountInByOffLine")
    Observable<ApiResult<EmptyData>> createOfflineAccount(@FieldMap Map<String, String> params);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("frontEnd/sendSMVerificationCode")
    Observable<ApiResult<EmptyData>> sendSmsVerificationCode(
            @Field("mobile") String mobile,
            @Field("id") String id,
            @Field("attachCode") String attachCode
    );


    /**
     * 获取圈子未读数量
     */
    @FormUrlEncoded
    @POST("frontEnd/Circle/getListCountByPage")
    Observable<ApiResult<CircleUnreadCountEntity>> getCircleUnreadCount(@Field("queryDateTime") String queryTime);


    /**
     * 圈子列表数据
     */
    @FormUrlEncoded
    @POST("frontEnd/Circle/getListByPage")
    Observable<ApiListResult<FriendArticleNewEntity>> getCircleList(@Field("startRow") int startRow,
                                                           @Field("pageSize") int pageSize);


    /**
     * 文章点赞
     */
    @FormUrlEncoded
    @POST("frontEnd/Circle/pointRatioSet")
    Observable<ApiResult<FriendArticleNewEntity>> setMomentPointRatio(@Field("pointRatioState") int pointRatioState,
                                                             @Field("MomentId") String momentId);


    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("frontEnd/Circle/addReplyInfo")
    Observable<ApiResult<FriendArticleNewEntity>> addMomentReply(@Field("reply") String replyStr,
                                                        @Field("MomentId") String momentId);


    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("frontEnd/Circle/delReplyInfo")
    Observable<ApiResult<FriendArticleNewEntity>> deleteMomentReply(@Field("replyId") String replyId,
                                                           @Field("MomentId") String momentId);


    /**
     * 删除朋友圈
     */
    @FormUrlEncoded
    @POST("frontEnd/Moment/delById")
    Observable<ApiResult<EmptyData>> deleteMoment(@Field("id") String id);


    /**
     * 发表朋友圈
     *
     * @param info       内容文本
     * @param toCircle   是否发表圈子
     * @param toSquare   是否发表广场
     * @param imageUrl   图片路径
     */
    @FormUrlEncoded
    @POST("frontEnd/Moment/add")
    Observable<ApiResult<EmptyData>> addMoment(@Field("info") String info,
                                      @Field("pubToCircle") int toCircle,
                                      @Field("pubToSquare") int toSquare,
                                      @Field("imgs") String imageUrl);

    /**
     * 广场列表数据
     */
    @FormUrlEncoded
    @POST("frontEnd/Square/getListByPage")
    Observable<ApiListResult<FriendArticleNewEntity>> getSquareList(@Field("startRow") int startRow,
                                                           @Field("pageSize") int pageSize);

    /**
     * 获取圈子广场权限
     */
    @FormUrlEncoded
    @POST("frontEnd/Square/getRight")
    Observable<ApiResult<SquarePermissionEntity>> getSquarePermission(@Field("star") int star);

    /**
     * 获取拼团权限
     */
    @FormUrlEncoded
    @POST("frontEnd/queryTeamPowerByTeamId")
    Observable<ApiResult<TeamPowerEntity>> getTeamPower(@Field("tid") String tid);


    /**
     * 获取拼团公告列表.
     */
    @FormUrlEncoded
    @POST("frontEnd/queryYxTeamAnnouncementsByTid")
    Observable<ApiListResult<AnnouncementInfo>> getYxTeamAnnouncements(@Field("tid") String tid);

    /**
     * 删除拼团公告.
     */
    @FormUrlEncoded
    @POST("frontEnd/deleteYxTeamAnnouncementById")
    Observable<ApiResult<EmptyData>> deleteYxTeamAnnouncement(@Field("id") String id);

    /**
     * 查看拼团公告详情
     */
    @FormUrlEncoded
    @POST("frontEnd/queryYxTeamAnnouncementById")
    Observable<ApiResult<AnnouncementInfo>> queryYxTeamAnnouncement(@Field("id") String id);

    /**
     * 添加拼团公告.
     */
    @FormUrlEncoded
    @POST("frontEnd/addTeamAnnoucement")
    Observable<ApiResult<EmptyData>> addTeamAnnouncement(@Field("tid") String tid,
                                                @Field("title") String title,
                                                @Field("announcement") String announcement,
                                                @Field("imgs") String imgs);

    /**
     * 修改拼团公告.
     */
    @FormUrlEncoded
    @POST("frontEnd/updateTeamAnnoucement")
    Observable<ApiResult<EmptyData>> updateTeamAnnouncement(@Field("tid") String tid,
                                                   @Field("id") String id,
                                                   @Field("title") String title,
                                                   @Field("announcement") String announcement,
                                                   @Field("imgs") String imgs);

    /**
     * 校验邀请码信息.
     */
    @POST("frontEnd/userRegCheckInvitationCode")
    Observable<ApiResult<InviteInfoEntity>> checkInvitationCode();


    /**
     * 用户注册前置查看
     */
    @FormUrlEncoded
    @POST("frontEnd/userRegCheck")
    Observable<ApiResult<EmptyData>> checkUserReg(@Field("userId") String userId,
                                         @Field("attach") String smsCode,
                                         @Field("invitationCode") String invitationCode);

    /**
     * 用户注册.
     */
    @FormUrlEncoded
    @POST("frontEnd/userReg")
    Observable<ApiResult<LoginEntity>> registerUser(@Field("userId") String userId,
                                           @Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("userName") String userName,
                                           @Field("invitationCode") String invitationCode,
                                           @Field("attach") String sms);


    /**
     * 重置用户密码
     */
    @FormUrlEncoded
    @POST("frontEnd/updateUserPassword")
    Observable<ApiResult<EmptyData>> resetUserPassword(@Field("userId") String userId,
                                              @Field("phone") String phone,
                                              @Field("attach") String smsCode,
                                              @Field("password") String password,
                                              @Field("confirmPassword") String confirmPassword);

    /**
     * 获取拼团通知
     */
    @FormUrlEncoded
    @POST("frontEnd/queryTeamNotice")
    Observable<ApiResult<TeamNotice>> getTeamNotice(@Field("teamId") String teamId);


    /**
     * 获取拼团配置信息
     */
    @FormUrlEncoded
    @POST("frontEnd/queryTeamFunctionByTeamId")
    Observable<ApiResult<TeamFunctionStateEntity>> getTeamFunctions(@Field("tid") String tid);


    /**
     * 拼团设置导航栏目选择
     */
    @FormUrlEncoded
    @POST("frontEnd/setTeamTabStateByTeamId")
    Observable<ApiResult<EmptyData>> setTeamTabState(@Field("state") int state, @Field("tid") String teamId);


    /**
     * 添加导航栏导航项
     */
    @FormUrlEncoded
    @POST("frontEnd/setTeamTabByTeamIdV2")
    Observable<ApiResult<EmptyData>> setTeamTab(@Field("teamTabId") String teamTabId, @Field("tid") String tid);


    /**
     * 删除导航栏导航项
     */
    @FormUrlEncoded
    @POST("frontEnd/deleteTabByTeamIdAndTabIdV2")
    Observable<ApiResult<EmptyData>> deleteTeamTab(@Field("teamId") String teamId, @Field("tabId") int tabId);


    /**
     * 获取拼团导航分类信息
     */
    @FormUrlEncoded
    @POST("frontEnd/queryTeamTabByTeamIdV2")
    Observable<ApiListResult<TeamTabInfoEntity>> queryTeamTabs(@Field("tid") String tid);

    /**
     * 获取拼团功能链接
     */
    @FormUrlEncoded
    @POST("frontEnd/TeamLink_getListByTeamID")
    Observable<ApiListResult<TeamUrlListEntity>> getTeamLinks(@Field("userId") String userid, @Field("teamId") String tid);


    /**
     * 获取可添加的拼团功能链接
     */
    @FormUrlEncoded
    @POST("frontEnd/AvailableTeamLink_getListByTeamID")
    Observable<ApiListResult<TeamUrlListEntity>> getAvailableTeamLinks(@Field("teamId") String tid, @Field("userId") String userid);

    /**
     * 批量添加拼团功能链接
     */
    @FormUrlEncoded
    @POST("frontEnd/TeamLink_addListByTeamID")
    Observable<ApiResult<EmptyData>> addTeamLinks(@Field("teamLinkIdList") String teamLinkIdList, @Field("userId") String userid, @Field("teamId") String tid);

    /**
     * 设置单个拼团链接是否启用
     */
    @FormUrlEncoded
    @POST("frontEnd/TeamLink_setByTeamID")
    Observable<ApiResult<EmptyData>> setTeamLinkEnable(@Field("teamId") String tid, @Field("userId") String userid, @Field("teamLinkId") String teamLinkId, @Field("enable") int enable);

    /**
     * 删除拼团链接
     */
    @FormUrlEncoded
    @POST("frontEnd/TeamLink_delByTeamID")
    Observable<ApiResult<EmptyData>> deleteTeamLink(@Field("teamId") String tid, @Field("userId") String userid, @Field("teamLinkId") String teamLinkId);


    /**
     * 设置拼团app跳转链接的是否启用
     */
    @FormUrlEncoded
    @POST("frontEnd/TeamLink_setFunctionByTeamID")
    Observable<ApiResult<EmptyData>> setTeamLinkFunction(@Field("enable") int enable, @Field("userId") String userid, @Field("teamId") String tid);


    /**
     * 获取拼团app跳转链接列表
     */
    @FormUrlEncoded
    @POST("frontEnd/TeamLink_getFunctionByTeamID")
    Observable<ApiListResult<StateEnableEntity>> getTeamLinkFunctions(@Field("teamId") String tid, @Field("userId") String userid);


    /**
     * 设置拼团客服链接的是否启用
     */
    @FormUrlEncoded
    @POST("frontEnd/setTeamCustomerFunctionByTeamID")
    Observable<ApiResult<EmptyData>> setTeamCustomerFunction(@Field("enable") int enable, @Field("userId") String userid, @Field("teamId") String tid);


    /**
     * 获取拼团客服链接列表
     */
    @FormUrlEncoded
    @POST("frontEnd/getTeamCustomerFunctionByTeamID")
    Observable<ApiListResult<StateEnableEntity>> getTeamCustomerFunctions(@Field("userId") String userid, @Field("teamId") String tid);


    /**
     * 获取可添加拼团客服链接
     */
    @FormUrlEncoded
    @POST("frontEnd/getAvailableTeamCustomerListByTeamID")
    Observable<ApiListResult<TeamCustomerListEntity>> getAvailableTeamCustomers(@Field("teamId") String tid, @Field("userId") String userid);


    /**
     * 获取拼团客服链接
     */
    @FormUrlEncoded
    @POST("frontEnd/getTeamCustomerListByTeamID")
    Observable<ApiListResult<TeamCustomerListEntity>> getTeamCustomers(@Field("teamId") String tid, @Field("userId") String userid);


    /**
     * 设置单个拼团客服链接是否启用
     */
    @FormUrlEncoded
    @POST("frontEnd/setTeamCustomerByTeamID")
    Observable<ApiResult<EmptyData>> setTeamCustomerEnable(@Field("teamId") String tid, @Field("userId") String userid, @Field("teamCustomerId") String teamCustomerId, @Field("enable") int enable);


    /**
     * 批量添加拼团客服链接
     */
    @FormUrlEncoded
    @POST("frontEnd/addTeamCustomerListByTeamID")
    Observable<ApiResult<EmptyData>> addTeamCustomers(@Field("teamCustomerIdList") String teamCustomerId, @Field("userId") String userid, @Field("teamId") String tid);


    /**
     * 删除单个拼团客服链接
     */
    @FormUrlEncoded
    @POST("frontEnd/delTeamCustomerByTeamID")
    Observable<ApiResult<EmptyData>> deleteTeamCustomer(@Field("teamId") String tid, @Field("userId") String userid, @Field("teamCustomerId") String teamCustomerId);


    /**
     * 新增副号接口
     */
    @FormUrlEncoded
    @POST("frontEnd/addSubNumForce")
    Observable<ApiResult<EmptyData>> addSubNumForce(@Field("id") String subNum, @Field("isForce") int isForce);


    /**
     * 获取用户是否有入群的权限接口
     */
    @POST("frontEnd/queryJoinTeamPer")
    Observable<ApiResult<EmptyData>> checkJoinTeamPermission();

    /**
     * 获取用户是否有强制入群的权限接口
     */
    @POST("frontEnd/queryJoinTeamForcePer")
    Observable<ApiResult<EmptyData>> checkJoinTeamForcePermission();

    /**
     * 用户是否有添加好友的权限接口
     */
    @POST("frontEnd/checkPerAddFriend")
    Observable<ApiResult<EmptyData>> checkAddFriendPermission();

    /**
     * 用户是否有强制添加好友的权限
     */
    @POST("frontEnd/checkPerAddFriendForce")
    Observable<ApiResult<EmptyData>> checkAddFriendForcePermission();

    /**
     * 检查强制添加拼团的权限
     */
    @POST("frontEnd/queryAddTeamForcePer")
    Observable<ApiResult<EmptyData>> checkAddTeamForcePermission();

    /**
     * 获取邀请的客户信息列表
     */
    @POST("frontEnd/queryCustomerList")
    Observable<ApiListResult<UserInfo>> queryCustomerList();

    /**
     * 邀请的客户进行强制入群
     */
    @FormUrlEncoded
    @POST("frontEnd/joinTeamForce")
    Observable<ApiResult<EmptyData>> joinTeamForce(@Field("accIds") String accidStr, @Field("tid") String tid);


    /**
     * 获取充值通道（按类型分类）
     */
    @POST("frontEnd/queryAccInBankListForType")
    Observable<ApiListResult<PayPassage>> queryAccInBankListForType();

    /**
     * 设置拼团白板状态
     */
    @FormUrlEncoded
    @POST("frontEnd/setWhileBoardStateByTeamId")
    Observable<ApiResult<EmptyData>> setWhiteBoardState(@Field("state") int state, @Field("tid") String tid);

    /**
     * 查询拼团白板授权名单
     */
    @FormUrlEncoded
    @POST("frontEnd/queryTeamWhiteBoardPowerUserByTeamId")
    Observable<ApiListResult<TeamWhiteBoardPowerListEntity>> getWhiteBoardPowerUsers(@Field("tid") String tid);

    /**
     * 查询拼团白板成员
     */
    @FormUrlEncoded
    @POST("frontEnd/queryTeamWhiteBoardUserByTeamId")
    Observable<ApiListResult<TeamWhiteBoardPowerListEntity>> getWhiteBoardUsers(@Field("tid") String tid);

    /**
     * 拼团白板删除授权
     */
    @FormUrlEncoded
    @POST("frontEnd/delTeamWhiteBoardPowerUser")
    Observable<ApiResult<EmptyData>> deleteWhiteBoardUser(@Field("id") String id);

    /**
     * 拼团白板批量增加
     */
    @FormUrlEncoded
    @POST("frontEnd/addTeamWhiteBoardPowerUser")
    Observable<ApiResult<EmptyData>> addTeamWhiteBoardUsers(@Field("addUserList") String idsStr, @Field("tid") String tid);

    /**
     * 拼团白板发送消息
     */
    @FormUrlEncoded
    @POST("frontEnd/sendWhiteBoardRecord")
    Observable<ApiResult<EmptyData>> sendWhiteBoardRecord(@Field("sendUrl") String url, @Field("sendRecord") String sendRecord,
                                                 @Field("tid") String tid);

    /**
     * 查询用户拼团权限
     */
    @POST("frontEnd/queryTeamPer")
    Observable<ApiResult<EmptyData>> queryTeamPermission();

    /**
     * 拼团白板最新一条消息
     */
    @FormUrlEncoded
    @POST("frontEnd/queryLatelyWhileBoardRecordByTeamId")
    Observable<ApiResult<TeamBoardMsg>> queryRecentWhiteBoardRecord(@Field("tid") String tid);


    /**
     * 查询拼团未启用的导航
     */
    @FormUrlEncoded
    @POST("frontEnd/queryNoTeamTabByTeamId")
    Observable<ApiListResult<TeamTabAvailableEntity>> queryNoTeamTabs(@Field("tid") String tid);


    /**
     * 获取白名单和黑名单.
     */
    @POST("frontEnd/sendWhileOrBlack")
    Observable<ConnectInfo> sendWhiteOrBlackList();


    /**
     * 获取动态条目
     */
    @POST("frontEnd/userExtendFindItems")
    Observable<ApiListResult<DynamicEntity>> getDynamicItems();


    /**
     * 获取游戏列表
     */
    @POST("frontEnd/Game/getGameList")
    Observable<ApiListResult<GameHallEntity>> getGameList();


    /**
     * 获取游戏对应赔率列表和玩法名字
     */
    @FormUrlEncoded
    @POST("frontEnd/Game/getProTypeAndRate")
    Observable<ApiListResult<GameRateEntity>> getGameRates(@Field("gameType") String gameType);


    /**
     * 获取赔率和时间列表
     */
    @FormUrlEncoded
    @POST("frontEnd/Game/getIssueIDAndTime")
    Observable<ApiResult<RateAndTimeEntity>> getGameIssueTime(@Field("gameType") String gameType);


    /**
     * 游戏下注
     */
    @FormUrlEncoded
    @POST("frontEnd/Game/addOrder")
    Observable<ApiResult<EmptyData>> addGameOrder(
            @Field("gameType") String gameType,
            @Field("issueId") String issueId,
            @Field("batchOrder") String batchOrder); // 注单对象


    /**
     * 获取我的下注信息
     */
    @FormUrlEncoded
    @POST("frontEnd/Game/getOrderListByUserId")
    Observable<ApiListResult<MyBettingEntity>> getGameOrderList(
            @Field("gameType") String gameType,
            @Field("pageSize") int pagesize,
            @Field("startRow") int startRow,
            @Field("queryOrderType") int queryOrderType);


    /**
     * 获取游戏结果
     */
    @FormUrlEncoded
    @POST("frontEnd/Game/getGameResult")
    Observable<ApiListResult<LotteryRecordEntity>> getGameResult(
            @Field("gameType") String gameType,
            @Field("pageSize") int pagesize,
            @Field("startRow") int startRow);


    /**
     * 兑换商城商品详情
     */
    @FormUrlEncoded
    @POST("frontEnd/Goods/getById")
    Observable<ApiListResult<ExchangeMallEntity>> getGoodsById(
            @Field("userId") String userId,
            @Field("goodsId") int goodsId);


    /**
     * 获取兑换商城列表
     */
    @FormUrlEncoded
    @POST("frontEnd/Goods/getAllList")
    Observable<ApiListResult<ExchangeMallEntity>> getGoodsList(
            @Field("userId") String userId,
            @Field("startRow") int startRow,
            @Field("pageSize") int pageSize);


    /**
     * 购买商城商品
     */
    @FormUrlEncoded
    @POST("frontEnd/Goods/buyByID")
    Observable<ApiResult<EmptyData>> buyGoods(
            @Field("goodsId") int goodsId,
            @Field("receiveAddr") String address,
            @Field("receiveName") String receiveName,
            @Field("receivePhone") String phone,
            @Field("memo") String memo);


    /**
     * 查询我的订单
     */
    @FormUrlEncoded
    @POST("frontEnd/ShopOrder/getAllList")
    Observable<ApiListResult<MineOrderEntity>> getShopOrderList(
            @Field("startRow") int startRow,
            @Field("pageSize") int pageSize);

    /**
     * 查询我的订单详情
     */
    @FormUrlEncoded
    @POST("frontEnd/ShopOrder/getDetailByID")
    Observable<ApiListResult<MineOrderEntity>> getShopOrderDetail(
            @Field("shopOrderId") String orderId);


    /**
     * 设置群禁言状态.
     */
    @FormUrlEncoded
    @POST("frontEnd/muteMember")
    Observable<ApiResult<EmptyData>> muteTeamMember(
            @Field("tid") String tid,
            @Field("accid") String accid,
            @Field("minute") int minute);


    /**
     * 获取海报信息
     */
    @POST("frontEnd/getPosterInfo")
    Observable<ApiResult<UserPosterEntity>> getPosterInfo();


    /**
     * 发消息撤回
     */
    @FormUrlEncoded
    @POST("frontEnd/recallMessageV2")
    Observable<ApiResult<EmptyData>> recallMessageV2(@Field("convType") String convType,
                                            @Field("fromAccount") String fromAccount,
                                            @Field("msgId") String msgId,
                                            @Field("msgTime") String msgTime,
                                            @Field("toUser") String toUser);

    /**
     * 按客户端消息ID撤回消息
     */
    @FormUrlEncoded
    @POST("frontEnd/recallMessage")
    Observable<ApiResult<EmptyData>> recallMessage(@Field("msgIdClient") String msgIdClient);


    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("frontEnd/queryFavoriteList")
    Observable<ApiListResult<FavoriteInfo>> queryFavoriteList(@Field("state") int state,
                                                     @Field("startRow") int startRow,
                                                     @Field("pageSize") int pageSize);


    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("frontEnd/addFavorite")
    Observable<ApiResult<EmptyData>> addFavorite(@Field("msgId") String msgId,
                                        @Field("source") String source,
                                        @Field("type") int type,
                                        @Field("content") String content);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("frontEnd/delFavorite")
    Observable<ApiResult<EmptyData>> deleteFavorite(@Field("id") String id);


    /**
     * 下载文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String downloadUrl);

    /**
     * 获取所有任务列表
     */
    @FormUrlEncoded
    @POST("frontEnd/extendTaskItems")
    Observable<ApiListResult<TaskCenterEntity>> extendTaskItems(@Field("pageNum") int pageNum,
                                                  @Field("pageSize") int pageSize);

    /**
     * 获取我的任务列表
     */
    @FormUrlEncoded
    @POST("frontEnd/extendTaskUserItems")
    Observable<ApiListResult<MyTaskEntity>> getUserTaskItems(@Field("pageNum") int pageNum,
                                                    @Field("pageSize") int pageSize);

    /**
     * 获取任务配置
     */
    @POST("frontEnd/extendTaskConfig")
    Observable<ApiResult<TaskConfigEntity>> getTaskConfig();


    /**
     * 获取用户任务统计
     */
    @POST("frontEnd/extendTaskUserStatistic")
    Observable<ApiResult<UserStatisticMoneyEntity>> getTaskUserStatistic();

    /**
     * 获取已完成任务
     */
    @POST("frontEnd/extendUserFinishedTaskItems")
    Observable<ApiListResult<TaskCenterScrollEntity>> getFinishedTaskItems();

    /**
     * 获取任务详情
     */
    @FormUrlEncoded
    @POST("frontEnd/extendTaskItemDetails")
    Observable<ApiResult<TaskDetailEntity>> getTaskItemDetails(@Field("id") String id);


    /**
     * 提交任务完成
     */
    @FormUrlEncoded
    @POST("frontEnd/extendTaskFinishedCommit")
    Observable<ApiResult<EmptyData>> submitTaskFinished(@Field("desc") String desc,
                                               @Field("imgs") String imgs,
                                               @Field("taskId") String taskId);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("frontEnd/updateUserInfoForFront")
    Observable<ApiResult<EmptyData>> updateUserInfo(@Field("updateUserName") String username,
                                           @Field("realName") String realName,
                                           @Field("gender") String gender,
                                           @Field("userPic") String userPic);


    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("frontEnd/search")
    Observable<ApiResult<CustomerAndSubscribeEntity>> searchUsers(
            @Field("userName") String searchUser);


    /**
     * 查询设备登录状态
     */
    @POST("frontEnd/queryuserDeviceid")
    Observable<ApiResult<DeviceStatusEntity>> getUserDeviceStatus();


    /**
     * 修改设备登录状态
     */
    @FormUrlEncoded
    @POST("frontEnd/userDeviceid")
    Observable<ApiResult<EmptyData>> updateUserDevice(@Field("status") int status,
                                             @Field("deviceId") String deviceId,
                                             @Field("deviceName") String deviceName);


    /**
     * 查询系统信息
     */
    @POST("frontEnd/querySystemInfo")
    Observable<ApiResult<SystemInfoEntity>> getSystemInfo();


}
