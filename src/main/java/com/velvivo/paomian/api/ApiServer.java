/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation,
 * and each method sends one POST to a path relative to the configured base URL, serialising its
 * single @Body argument as JSON under the fixed Content-Type header. Every call returns an RxJava
 * Observable, so no request goes out until something subscribes. The reply arrives wrapped in
 * BaseResponse, either typed with a payload bean or left raw when the caller only needs the
 * outcome. Many methods share the generic BaseBean as their body, leaving the caller to fill
 * whichever fields that endpoint reads. Some paths are declared twice with different body or reply
 * types, so a change to one server reply can affect both methods.
 */
package com.velvivo.paomian.api;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCicrleDetileBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCircleDiscussTwoBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GetFriendCircleDetilsBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GetFriendCircleDiscussTwoBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GiftsPeopleListBean;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.SendDiscussBean;
import com.velvivo.paomian.pages.ground.recommend.bean.GetCircleFriendBean;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.ground.recommend.bean.SendCircleFriendBean;
import com.velvivo.paomian.pages.login.bean.LoginSuccessBean;
import com.velvivo.paomian.pages.login.bean.SendSmsBean;
import com.velvivo.paomian.pages.login.fillinfomation.bean.FillImformationBean;
import com.velvivo.paomian.pages.login.settag.bean.GetTagBean;
import com.velvivo.paomian.pages.login.settag.bean.SendTagBean;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.main.addfriendplus.bean.AddFriendPluslListBean;
import com.velvivo.paomian.pages.main.addfriendplus.bean.SendPhotoWallBean;
import com.velvivo.paomian.pages.main.bean.LoginBean;
import com.velvivo.paomian.pages.main.bean.SendAdressBean;
import com.velvivo.paomian.pages.main.black.bean.BlackListBean;
import com.velvivo.paomian.pages.main.nearpeople.bean.GetNearPeopleListBean;
import com.velvivo.paomian.pages.main.nearpeople.bean.NearPeopleBean;
import com.velvivo.paomian.pages.main.recommendwall.bean.GetRecommendWallBean;
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;
import com.velvivo.paomian.pages.main.searchfriend.bean.FriendBean;
import com.velvivo.paomian.pages.main.searchfriend.bean.GetSearchFriend;
import com.velvivo.paomian.pages.main.shopping.bean.MoneyListBean;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;
import com.velvivo.paomian.pages.message.activity.bean.ReportTagBean;
import com.velvivo.paomian.pages.message.activity.bean.RoomNumBean;
import com.velvivo.paomian.pages.message.bean.CircleNumBean;
import com.velvivo.paomian.pages.message.bean.DiscussBean;
import com.velvivo.paomian.pages.message.bean.DiscussMyCommenBean;
import com.velvivo.paomian.pages.message.bean.GetDealFriendBeam;
import com.velvivo.paomian.pages.message.bean.ZanBean;
import com.velvivo.paomian.pages.message.mineAite.bean.MineAtteBean;
import com.velvivo.paomian.pages.message.newfriend.bean.NewFriendListBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.GetIsFansBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.GetIsFriendBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.bean.SignBean;
import com.velvivo.paomian.pages.mine.bean.SignSuccBean;
import com.velvivo.paomian.pages.mine.credit.bean.jiaBean;
import com.velvivo.paomian.pages.mine.credit.bean.jianBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EditSingleInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EmotionTagsBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.GetMineDynamicBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MineDataBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.FollowFansBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.CashInfoBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.MineReciveGiftListBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.MemberServiceBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.WXPayInfoBean;
import com.velvivo.paomian.txt.InfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 网络请求对象
 */
public interface ApiServer {


    /**
     * Login sends a LoginBean and expects a LoginSuccessBean payload. sendSex below declares the
     * same payload type, so a change to LoginSuccessBean changes how both replies are parsed.
     * sendSms, by contrast, declares a raw BaseResponse, so only the wrapper of the code-request
     * reply is mapped to a type and any data it carries is not bound to a bean.
     */
    @POST("api/login/login")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<LoginSuccessBean>> login(@Body LoginBean loginBean);

    //获取登录验证码
    @POST("api/login/loginCaptcha")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendSms(@Body SendSmsBean sendSmsBean);

    //保存性别
    @POST("api/user/saveUserSex")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<LoginSuccessBean>> sendSex(@Body BaseBean baseBean);


    /**
     * Reads the photo wall from the api/userinfo group, while profile data comes from the api/user
     * group. The body is a plain BaseBean, so nothing in the signature names the fields this
     * endpoint reads, and the caller must set them itself. releaseMyPhotos and delAliyunImages
     * below write to the same api/userinfo group, so a list shown from MinePhotoWallBean stays as
     * loaded until this call is made again.
     */
    @POST("api/userinfo/getPhotosWall")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<MinePhotoWallBean>> getPhotoWall(@Body BaseBean baseBean);


    //获取个人信息
    @POST("api/user/getUserInfo")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<MineInfoBean>> getMineInfo(@Body BaseBean baseBean);


    //9、需要的个人内容的模块列表、情感标签、兴趣、性格
    @POST("api/user/getTagsList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<MineDataBean>> getMineTag(@Body BaseBean baseBean);


    //10、请求获取个人动态 /api/dynamic/getDynamic  token   page 页数
    @POST("api/dynamic/getDynamic")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<DynamicBean>> getDynamicBean(@Body GetMineDynamicBean getMineDynamicBean);


    // 11、请获取我的关注页面数据 /api/fans/getFriendsList  参数：token   page
    @POST("api/fans/getFriendsList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<FollowFansBean>> getFollowFans(@Body GetFriendListBean getFriendListBean);

    //12、我的关注/粉丝页面数据 /api/fans/getFriendsList  参数：token   page
    @POST("api/fans/getFriendsList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<ArrayList<FriendListBean>>> getFriendList(@Body GetFriendListBean getFriendListBean);


    //13、礼物中心 接口：/api/gifts/getGiftLists 参数：diamond 当前钻石余额
    @POST("api/gifts/getGiftLists")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<GiftBean>> getGiftList(@Body GetGiftListBean getGiftListBean);

    //收到的礼物列表
    @POST("api/gifts/givenOutLifts")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<MineReciveGiftListBean>> mineReciveGiftsList(@Body BaseBean baseBean);


    //14、发送礼物 /api/gifts/sendGifts gift_id  to_user_id
    @POST("api/gifts/sendGifts")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendGift(@Body SendFriendRequestBean sendBean);


    // 15、获取动态的礼物   //api/dynamic/getDynamicGifts  参数： token    page      dynamic_id 话题id
    @POST("api/dynamic/getDynamicGifts")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<GiftsPeopleListBean>> getDynamicGifts(@Body BaseBean baseBean);


    //16、获取我收到的评论  /api/dynamic/getMyComment   参数： token  page
    @POST("api/dynamic/getMyComment")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<DiscussBean>> getMyComment(@Body BaseBean baseBean);


    //17、获取我收到的赞  /api/dynamic/getMyZan   参数： token  page
    @POST("api/dynamic/getMyZan")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<ZanBean>> getMyZan(@Body BaseBean baseBean);


    //18、获取我被@的列表 : ——   /api/dynamic/getMyAtter  参数： token  page
    @POST("api/dynamic/getMyAtter")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<MineAtteBean>> getMyAite(@Body BaseBean baseBean);


    /**
     * Removes photo-wall images by posting to delAliyunImages. Like the other writes here, it
     * declares a raw BaseResponse, so the caller learns the outcome only from the wrapper. No
     * updated list comes back typed, so the caller has to fetch the wall again with getPhotoWall
     * to show the result.
     */
    @POST("api/userinfo/delAliyunImages")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> deletePicWall(@Body BaseBean baseBean);


    /**
     * Publishes photos to the wall. Unlike deletePicWall, it takes a dedicated SendPhotoWallBean,
     * so its request fields are fixed by that class rather than by whatever a BaseBean happens to
     * carry. Only the wrapper of the reply is typed.
     */
    @POST("api/userinfo/releaseMyPhotos")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendPhotoWall(@Body SendPhotoWallBean sendBean);


    /**
     * Saves a profile edit through api/userinfo/saveUserInfo with an EditSingleInfoBean body.
     * Reading the profile back goes through getMineInfo on a different path in the api/user group,
     * so a field added to the edit bean is only seen on screen once the read reply and
     * MineInfoBean carry it too.
     */
    @POST("api/userinfo/saveUserInfo")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> editSingleInfo(@Body EditSingleInfoBean editSingleInfoBean);

    /**
     * Uses the same api/user/getTagsList path as getMineTag above, but with a GetTagBean body and
     * a TagBean reply. One server reply is therefore parsed into two different bean shapes,
     * depending on which method the caller uses, so a change to that reply or to either bean needs
     * checking against both callers. The imports place this method with the login tag-setting
     * screen and getMineTag with the profile home page.
     */
    @POST("api/user/getTagsList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<TagBean>> getTag(@Body GetTagBean getTagBean);


    /**
     * Declares the payload as ArrayList<EmotionTagsBean>, so the reply's data is expected to be a
     * JSON array rather than an object. Retrofit reads the full generic return type from this
     * method signature and passes it to the converter, which is why the element type is still
     * known here despite erasure.
     */
    @POST("api/user/getEmotionTags")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<ArrayList<EmotionTagsBean>>> getEmotionTags(@Body BaseBean baseBean);


    /**
     * Saves the tag selection with a SendTagBean body. That bean comes from the same login
     * tag-setting package as GetTagBean and TagBean, so this call pairs with getTag in that flow.
     * Only the wrapper of the reply is typed.
     */
    @POST("api/user/prefectTag")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendTag(@Body SendTagBean sendTagBean);


    /**
     * Submits filled-in user details to api/user/perfectInfo with a FillImformationBean body. Like
     * sendTag, it declares only the BaseResponse wrapper, so any data the server puts in the reply
     * is not mapped to a bean and the caller can only act on the outcome.
     */
    @POST("api/user/perfectInfo")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> fillImfo(@Body FillImformationBean fillImformationBean);

    //发表评论、回复
    @POST("api/dynamic/releaseComments")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> discussMyComment(@Body DiscussMyCommenBean body);

    //最新好友
    @POST("api/index/getRankingList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<RecommendWallListBean>> getRecommendWallList(@Body GetRecommendWallBean getRecommendWallBean);

    //附近的人
    @POST("api/index/peopleNearby")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<NearPeopleBean>> getNearFriendList(@Body GetNearPeopleListBean getNearPeopleListBean);

    //新的朋友

    @POST("api/friends/getFriendsApply")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<NewFriendListBean>> getNewFriendList(@Body BaseBean baseBean);


    //申请加好友
    @POST("api/friends/sendFriendsApply")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> addFriendRequest(@Body SendFriendRequestBean sendFriendRequestBean);

    /*搜索接口*/
    @POST("api/friends/searchUser")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<ArrayList<FriendBean>>> searchFriend(@Body GetSearchFriend searchBean);


    // 是否是好友
    @POST("api/friends/getFriendsRelation")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> isFriend(@Body GetIsFriendBean getIsFriendBean);


    // 是否有关注（粉丝<我，他>
    @POST("api/fans/getUserFans")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> isFansOther(@Body GetIsFansBean getIsFansBean);

    // 关注某人
    @POST("api/fans/setFriendsFans")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> atitudeFriend(@Body BaseBean baseBean);


    // 处理好友申请
    @POST("api/friends/dealFriends")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> dealFriend(@Body GetDealFriendBeam getDealFriendBeam);


    //设置加好友状态
    @POST("api/friends/setFriendstatus")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> deleteFriend(@Body BaseBean baseBean);


    //商城列表
    @POST("api/members/getChongLists")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<MoneyListBean>> MMoneyList(@Body BaseBean baseBean);

    /*推荐动态*/
    @POST("api/circlefriends/getFriendsDynamic")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<RecommentDynamicBean>> getCircleFriendList(@Body GetCircleFriendBean circleFriendBean);


    /*发布动态*/
    @POST("api/dynamic/publishingDynamics")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendFriendCircle(@Body SendCircleFriendBean sendCircleBean);

    /*朋友圈详情*/
    @POST("api/dynamic/getDynamicDetail")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<FriendCicrleDetileBean>> getCircleDetils(@Body GetFriendCircleDetilsBean getFriendCircleDetilsBean);


    /*评论*/
    @POST("api/dynamic/releaseComments")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendDiscuss(@Body SendDiscussBean sendDiscussBean);


    /*获取二级评论*/
    @POST("api/dynamic/getDynamicComment")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<FriendCircleDiscussTwoBean>> getCircleTwoDiscuss(@Body GetFriendCircleDiscussTwoBean getFriendCircleDiscussTwoBean);

    /*点赞取消点赞*/
    @POST("api/dynamic/releaseFabulous")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> zan(@Body BaseBean baseBean);

    /*谁喜欢我*/
    @POST("api/likes/getLikeMe")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<WhoLookMeBean>> whoLikeMe(@Body BaseBean baseBean);


    /**
     * Fetches the getSeeMe list from the api/usertracks group. The reply reuses WhoLookMeBean, the
     * same type as whoLikeMe above and iSeeWho below, so all three lists are parsed into one bean,
     * and a field change in that bean touches all three replies.
     */
    @POST("api/usertracks/getSeeMe")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<WhoLookMeBean>> whoSee(@Body BaseBean baseBean);


    /**
     * Fetches the getMyTracks list, the counterpart of whoSee in the same api/usertracks group.
     * Both take a BaseBean body and return the same type, so the caller tells them apart only by
     * which method it calls. Paging or other fields must be set on the bean by the caller.
     */
    @POST("api/usertracks/getMyTracks")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<WhoLookMeBean>> iSeeWho(@Body BaseBean baseBean);


    /*喜欢、不喜欢、超级喜欢*/
    @POST("api/likes/setLikeUser")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> likeUnlikeSupperLike(@Body BaseBean baseBean);


    /*信用中心信息*/

    @POST("api/reputation/getMyReputation")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<BaseBean>> creditCenterInfo(@Body BaseBean baseBean);

    /*加分记录*/

    @POST("api/reputation/getMyJiaList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<jiaBean>> getJia(@Body BaseBean baseBean);

    /*扣分记录*/

    @POST("api/reputation/getMyKouList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<jianBean>> getJian(@Body BaseBean baseBean);

    /*购买信用分*/

    @POST("api/reputation/buyMyXy")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> buyCreditScore(@Body BaseBean baseBean);

    /*创建聊天室*/

    @POST("api/chatroom/creatChatRoom")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<RoomNumBean>> getChatRoom(@Body BaseBean baseBean);

    /*获取动态圈的新消息数量*/

    @POST("api/message/getReadCount")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<CircleNumBean>> getCircleNum(@Body BaseBean baseBean);

    /*举报*/

    @POST("api/report/sendReportData")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendReport(@Body BaseBean baseBean);

    /*举报类型*/
    @POST("api/report/getReportType")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<ArrayList<ReportTagBean>>> getReportTag(@Body BaseBean baseBean);

    /*黑名单*/
    @POST("api/blackhouse/getHouseList")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<BlackListBean>> getBlackList(@Body BaseBean baseBean);

    /*检查最新版本*/
    @POST("api/download/checkVersion")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<BaseBean>> checkUpData(@Body BaseBean baseBean);

    /*绑定推荐人*/
    @POST("api/userinfo/bingProxy")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> bindRecommed(@Body BaseBean baseBean);

    /*上传经纬度*/
    @POST("api/user/saveLangLat")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> sendAddress(@Body SendAdressBean sendAdressBean);

    /*绑定提现账号*/
    @POST("api/tixian/addMyKard")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> BindCard(@Body BaseBean baseBean);

    /*获取文章内容*/
    @POST("api/hfive/getActile")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<InfoBean>> getArticle(@Body BaseBean baseBean);

    /*提现信息*/
    @POST("api/tixian/getTixianCash")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<CashInfoBean>> cashInfo(@Body BaseBean baseBean);

    /*提现记录*/
    @POST("api/tixian/getTixianLog")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<CashInfoBean>> getCashRecord(@Body BaseBean baseBean);

    /*提现*/
    @POST("api/tixian/addTixian")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> getCash(@Body BaseBean baseBean);

    /*会员列表*/
    @POST("api/members/getVipsLists")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<MemberServiceBean>> vipsLists(@Body BaseBean baseBean);


    /*签到信息*/
    @POST("api/sigin/getPatter")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<SignBean>> SignIn(@Body BaseBean baseBean);

    /*签到*/
    @POST("api/sigin/makeSign")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<SignSuccBean>> Sign(@Body BaseBean baseBean);

    /*设置好友备注名*/
    @POST("api/friends/setFriendNickname")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> setFriendName(@Body BaseBean baseBean);

    /*微信下单*/
    @POST("api/Wechat/wechatOrder")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<WXPayInfoBean>> getVipInfo(@Body BaseBean baseBean);

    /*加速匹配*/
    @POST("api/index/makeFriends")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<AddFriendPluslListBean>> addFriendPlusList(@Body BaseBean baseBean);


    /**
     * Deletes a dynamic post through api/dynamic/delDynamic. The BaseBean body must carry whatever
     * identifies the post, since the signature names no field. The reply is only the wrapper, so a
     * list loaded earlier through getDynamicBean stays as it was until it is fetched again or
     * updated locally.
     */
    @POST("api/dynamic/delDynamic")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> deleteMineDynamic(@Body BaseBean baseBean);


}
