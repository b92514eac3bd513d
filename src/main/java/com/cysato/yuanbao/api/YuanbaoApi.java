package com.cysato.yuanbao.api;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cysato.yuanbao.common.param.Params;

/**
 * api
 */
public class YuanbaoApi {
    public static final int REGISTER_INTENT = 1;                       // 注册返回参数
    public static final String ARTICLE_URL = "app/article/";           // 新闻地址


    /**
     * 案件详情列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getConsultList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultation/list", params, handler);
    }

    /**
     * 获取单个案件
     * @param params 参数
     * @param handler 回调
     */
    public static void getConsult(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultation/getConsultationDetail", params, handler);
    }

    /**
     * 发布案件
     *
     * @param params 参数
     * @param handler 回调
     */

    public static void pubConsult(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultation/saveConsultation",params, handler);
    }

    /**
     * 删除案件
     * @param params 参数
     * @param handler 回调
     */
    public static void delConsult(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultation/delete",params, handler);
    }

    /**
     * 发布评论
     *
     * @param params 参数
     * @param handler 回调
     */
    public static void pubConsultComment(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReply/saveConsultationReply",params, handler);
    }

    /**
     * 获取评论列表
     *
     * @param params 参数
     * @param handler 回调
     */
    public static void getConsultComment(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReply/list",params, handler);
    }

    /**
     * 发布支持
     * @param params 参数
     * @param handler 回调
     */
    public static void pubConsultSup(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationSupport/saveConsultationSupport",params, handler);
    }

    /**
     * 获取支持列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getConsultSup(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationSupport/list",params, handler);
    }

    /**
     * 删除支持记录
     * @param params 参数
     * @param handler 回调
     */
    public static void deleteConsultationSupport(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationSupport/deleteConsultationSupport",params, handler);
    }

    /**
     *  点赞
     * @param params 参数
     * @param handler 回调
     */
    public static void pubConsultReplyLike(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReplyLike/saveConsultationReplyLike", params, handler);
    }

    /**
     * 删除点赞
     * @param params 参数
     * @param handler 回调
     */
    public static void deleteConsultationReplyLike(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReplyLike/deleteConsultationReplyLike",params, handler);
    }

    /**
     * 获取回复列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getCommentReply(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReply/replyList",params, handler);
    }

    /**
     * 发布回复
     * @param params 参数
     * @param handler 回调
     */
    public static void pubConsultCommentReply(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReply/saveConsultationReply",params, handler);
    }

    /**
     * 删除评论
     * @param params 参数
     * @param handler 回调
     */
    public static void pubConsultCommentDel(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReply/deleteReply",params, handler);
    }

    /**
     * 登陆接口
     * @param params params
     * @param handler  handler
     */
    public static void getUserLogin(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/login",params, handler);
    }

    /**
     * 发送验证码
     * @param params 参数
     * @param handler  回调
     */
    public static void sendSmsCode(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/checkIdentifyingCode",params, handler);
    }

    /**
     * 注册
     * @param params 参数
     * @param handler  回调
     */
    public static void registerUser(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/register",params, handler);
    }

    /**
     * 忘记密码
     * @param params 参数
     * @param handler  回调
     */
    public static void forgetPassword(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/forgetPassword",params, handler);
    }

    /**
     * 保存用户
     * @param params 参数
     * @param handler  回调
     */
    public static void saveUser(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/updateMemberUser",params, handler);
    }

    /**
     * 保存用户
     * @param params 参数
     * @param handler  回调
     */
    public static void saveTx(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.post("/app/member/updateTx",params, handler);
    }
    /**
     * 修改密码
     * @param params 参数
     * @param handler  回调
     */
    public static void updatePassword(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/updatePassword",params, handler);
    }

    /**
     * 保存律师信息
     * @param params 参数
     * @param handler  回调
     */
    public static void saveLawyerUser(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/lawyer/updateMemberLawyer",params, handler);
    }

    /**
     * 擅长
     * @param params 参数
     * @param handler  回调
     */
    public static void beGoodAt(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/lawyer/beGoodAt",params, handler);
    }

    /**
     * 词典
     * @param params 参数
     * @param handler  回调
     */
    public static void dict(Params params, TextHttpResponseHandler handler){
            ApiHttpClient.postJson("/app/dict/dict",params, handler);
    }

    /**
     * 保存律师证书
     * @param params 参数
     * @param handler  回调
     */
    public static void saveLawyerZs(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.post("/app/lawyer/updateLawyerCertificate",params, handler);
    }

    /**
     * 申请律师
     * @param params 参数
     * @param handler  回调
     */
    public static void sqLawyer(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/lawyer/upToLawyer",params, handler);
    }

    /**
     * 律师回复咨询
     * @param params 参数
     * @param handler  回调
     */
    public static void replyConsultation(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/lawyer/replyConsultation",params, handler);
    }

    /**
     * 根据USer Id 获取用户信息
     * @param params 参数
     * @param handler 回调
     */
    public static void getUserById(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/getUserById",params, handler);
    }

    /**
     * 删除案件评论
     * @param params 参数
     * @param handler 回调
     */
    public static void pubConsultReplyDelete(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/consultationReply/deleteReply",params, handler);
    }

    /**
     * 保存微信用户信息
     * @param params 参数
     * @param handler 回调
     */
    public static void saveWeiXinUser(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/WXRegister",params, handler);
    }

    /**
     * 检测帐号是否存在
     * @param params 参数
     * @param handler 回调
     */
    public static void whetherExistence(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/whetherExistence",params, handler);
    }

    /**
     * 微信使用旧号绑定手机
     * @param params 参数
     * @param handler 回调
     */
    public static void bindingPhone(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/bindingPhone",params, handler);
    }

    /**
     * 检测新手机号是否存在
     * @param params 参数
     * @param handler 回调
     */
    public static void whetherExistencePhone(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/whetherExistencePhone",params, handler);
    }

    /**
     * 修改手机号
     * @param params 参数
     * @param handler 回调
     */
    public static void updatePhone(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/updatePhone",params, handler);
    }

    /**
     * Whether existence wx
     * @param params the params
     * @param handler the handler
     */
    public static void whetherExistenceWX(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/whetherExistenceWX",params, handler);
    }
    /**
     * Bind wx
     * @param params the params
     * @param handler the handler
     */
    public static void bindWX(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/bindWX",params, handler);
    }
    /**
     * Relieve wx
     * @param params the params
     * @param handler the handler
     */
    public static void relieveWX(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/relieveWX",params, handler);
    }

    /**
     * 获取区域列表
     * @param params 参数
     * @param handler 回调
     */
    public static void areaList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/area/list",params, handler);
    }

    /**
     * 发布支持点赞
     * @param params 参数
     * @param handler 回调
     */
    public static void pubHelpComLike(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceCommentLike/saveAssistanceCommentLike", params, handler);
    }
    /**
     * 发布求助
     * @param params 参数
     * @param handler 回调
     */
    public static void pubHelp(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistance/saveAssistance",params, handler);
    }

    /**
     * 更新求助
     * @param params 参数
     * @param handler 回调
     */
    public static void updateHelp(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistance/saveAssistance",params, handler);
    }

    /**
     * 上传材料
     * @param params 参数
     * @param handler 回调
     */
    public static void upHelpMaterial(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.post("/app/assistance/upHelpMaterial",params, handler);
    }

    /**
     * 发布求助评论
     * @param params 参数
     * @param handler 回调
     */
    public static void pubHelpComment(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceComment/saveAssistanceComment",params, handler);
    }

    /**
     * 发布评论支持
     * @param params 参数
     * @param handler 回调
     */
    public static void pubHelpThumbUp(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceSupport/saveAssistanceSupport",params, handler);
    }

    /**
     * 删除评论支持
     * @param params 参数
     * @param handler 回调
     */
    public static void delHelpThumbUp(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceSupport/deleteAssistanceSupport",params, handler);
    }

    /**
     * 受理求助
     * @param params 参数
     * @param handler 回调
     */
    public static void pubHelpSlzt(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceAcceptance/save",params, handler);
    }

    /**
     * 获取评论列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getHelpComment(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceComment/list",params, handler);
    }
    /**
     * 删除求助评论
     * @param params 参数
     * @param handler 回调
     */
    public static void pubHelpComDelete(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceComment/deleteAssistanceComment",params, handler);
    }

    /**
     * 获取求助支持列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getHelpSup(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceSupport/list",params, handler);
    }

    /**
     * 删除处理流程
     * @param params 参数
     * @param handler 回调
     */
    public static void delHelpProcess(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceProcess/delete",params, handler);
    }

    /**
     * 获取求助处理列表
     * @param params 参数
     * @param handler 回调
     */
    public static void pubProcess(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceProcess/list",params, handler);
    }

    /**
     * 保存求助进程
     * @param params 参数
     * @param handler 回调
     */
    public static void saveProcess(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistanceProcess/save",params, handler);
    }

    /**
     * 获取求助列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getHelpList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistance/listH5",params, handler);
    }

    /**
     * 获取单个求助
     * @param params 参数
     * @param handler 回调
     */
    public static void getHelp(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/assistance/getAssistanceDetail",params, handler);
    }

    /**
     * 获取积分明细
     * @param params 参数
     * @param handler 回调
     */
    public static void getPointDetailsList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/integration/integrationDetailsList",params, handler);
    }

    /**
     * 获取积分规则
     * @param params 参数
     * @param handler 回调
     */
    public static void getPointRulesList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/integration/pointRulesList",params, handler);
    }

    /**
     * 获取用户积分
     * @param params 参数
     * @param handler 回调
     */
    public static void getUserTotalPoint(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/integration/totalPoint",params, handler);
    }

    /**
     * 获取积分排名
     * @param params 参数
     * @param handler 回调
     */
    public static void getPointRankingList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/integration/findRankingList",params, handler);
    }

    /**
     * 保存反馈
     * @param params 参数
     * @param handler 回调
     */
    public static void saveFeedBack(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("app/feedback/saveFeedBack",params, handler);
    }

    /**
     * 检测更新
     * @param params 参数
     * @param handler 回调
     */
    public static void checkUpdate(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("app/version/findVersion",params, handler);
    }

    /**
     * 获取新闻列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getNewsList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("app/article/list",params, handler);
    }

    /**
     * 获取文章详情
     * @param params 参数
     * @param handler 回调
     */
    public static void returnArticleDetail(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("app/article/returnArticleDetail",params, handler);
    }

    /**
     * 获取Banner列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getBannerList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("app/article/list",params, handler);
    }

    /**
     * 获取用户消息列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getUserMessageList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/message/list",params, handler);
    }

    /**
     * 获取消息详情
     * @param params 参数
     * @param handler 回调
     */
    public static void getMessageDetail(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/message/getMessageDetail",params, handler);
    }

    /**
     * 删除用户消息
     * @param params 参数
     * @param handler 回调
     */
    public static void delUserMessage(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/messageRecord/delete",params, handler);
    }

    /**
     * 检测直通车通道开启数量
     * @param params 参数
     * @param handler 回调
     */
    public static void whetherOpenDirectArea(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/directarea/whetherOpenDirectArea",params, handler);
    }

    /**
     * 获取直通车列表
     * @param params 参数
     * @param handler 回调
     */
    public static void ztcList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/directarea/list",params, handler);
    }

    /**
     * 搜索律所
     * @param params 参数
     * @param handler 回调
     */
    public static void searchLawyerFirm(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/lawyerfirm/searchLawyerFirm",params, handler);
    }

    /**
     * 获取律师信息
     * @param params 参数
     * @param handler 回调
     */
    public static void getLawyerInfo(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/lawyer/getMemberLawyer",params, handler);
    }

    /**
     * 获取聊天记录列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getMyChat(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/appchatm/list",params, handler);
    }

    /**
     * 获取聊天记录条数
     * @param params 参数
     * @param handler 回调
     */
    public static void getMyChatCount(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/appchatm/getMyChatCount",params, handler);
    }

    /**
     * 加载聊天记录
     * @param params 参数
     * @param handler 回调
     */
    public static void getLawyerChat(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/appchats/list",params, handler);
    }

    /**
     * 保存聊天记录
     * @param params 参数
     * @param handler 回调
     */
    public static void saveChat(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/appchatm/saveAppChatM",params, handler);
    }

    /**
     * 获取广告图片
     * @param params 参数
     * @param handler 回调
     */
    public static void getAdvertisementPicture(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/advertisement/findAdVertisement",params, handler);
    }

    /**
     * 获取未读消息数量
     * @param params 参数
     * @param handler 回调
     */
    public static void getUnreadMessageCount(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/messageRecord/isUnread",params, handler);
    }

    /**
     * 获取直通车详情
     * @param params 参数
     * @param handler 回调
     */
    public static void getZtcDetail(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/directarea/directAreaDetail",params, handler);
    }

    /**
     * 积分排行榜列表
     * @param params 参数
     * @param handler 回调
     */
    public static void getRinkingMainList(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/integrationRanking/list",params, handler);
    }

    /**
     * 个人中心
     * @param params 参数
     * @param handler 回调
     */
    public static void getMyNoticeCount(Params params, TextHttpResponseHandler handler){
        ApiHttpClient.postJson("/app/member/getMyNoticeCount",params, handler);
    }
}
