package com.jalmetor.togethertravel.api;

import com.jalmetor.togethertravel.entity.AboradCityListBean;
import com.jalmetor.togethertravel.entity.AcceptFriendApplyBean;
import com.jalmetor.togethertravel.entity.ActivityPostDataBean;
import com.jalmetor.togethertravel.entity.AdListBean;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.BankListBean;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.BindPhoneBean;
import com.jalmetor.togethertravel.entity.BindUserInfoBean;
import com.jalmetor.togethertravel.entity.BingBean;
import com.jalmetor.togethertravel.entity.ChangePasswordBean;
import com.jalmetor.togethertravel.entity.ChangeSexBean;
import com.jalmetor.togethertravel.entity.ChangeUserInfoBean;
import com.jalmetor.togethertravel.entity.ChinaCityListBean;
import com.jalmetor.togethertravel.entity.CircleLikeBean;
import com.jalmetor.togethertravel.entity.CityListBean;
import com.jalmetor.togethertravel.entity.CollectBean;
import com.jalmetor.togethertravel.entity.CollectionListBean;
import com.jalmetor.togethertravel.entity.ConImageListBean;
import com.jalmetor.togethertravel.entity.CountryListBean;
import com.jalmetor.togethertravel.entity.CradShareBean;
import com.jalmetor.togethertravel.entity.CustomDetailBean;
import com.jalmetor.togethertravel.entity.CustomPostDataBean;
import com.jalmetor.togethertravel.entity.DateListBean;
import com.jalmetor.togethertravel.entity.DeleteCommentBean;
import com.jalmetor.togethertravel.entity.DeleteFriendBean;
import com.jalmetor.togethertravel.entity.DeleteTravelBean;
import com.jalmetor.togethertravel.entity.DeleteYuebanBean;
import com.jalmetor.togethertravel.entity.DestinationAdListBean;
import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.entity.ExchangeServiceBean;
import com.jalmetor.togethertravel.entity.FansListBean;
import com.jalmetor.togethertravel.entity.FeedBackBean;
import com.jalmetor.togethertravel.entity.FreeDetailBean;
import com.jalmetor.togethertravel.entity.FreePayOrderBean;
import com.jalmetor.togethertravel.entity.FriendApplyListBean;
import com.jalmetor.togethertravel.entity.FriendListBean;
import com.jalmetor.togethertravel.entity.GetGroupId;
import com.jalmetor.togethertravel.entity.GetHavemoneybean;
import com.jalmetor.togethertravel.entity.GetPrivilegeBean;
import com.jalmetor.togethertravel.entity.GetPrivilegeDetailBean;
import com.jalmetor.togethertravel.entity.GetRedPacket;
import com.jalmetor.togethertravel.entity.GetRedPocketBean;
import com.jalmetor.togethertravel.entity.GetUserExtraInfoBean;
import com.jalmetor.togethertravel.entity.GroupMemberListBean;
import com.jalmetor.togethertravel.entity.Guanzhubean;
import com.jalmetor.togethertravel.entity.Havemoneybean;
import com.jalmetor.togethertravel.entity.Havemoneylistbean;
import com.jalmetor.togethertravel.entity.HotPeopleListBean;
import com.jalmetor.togethertravel.entity.ImageListBean;
import com.jalmetor.togethertravel.entity.IsFriendBean;
import com.jalmetor.togethertravel.entity.JoinYuebanBean;
import com.jalmetor.togethertravel.entity.LableBean;
import com.jalmetor.togethertravel.entity.LoginBean;
import com.jalmetor.togethertravel.entity.LogoutBean;
import com.jalmetor.togethertravel.entity.MapClockBean;
import com.jalmetor.togethertravel.entity.MapClockDetailBean;
import com.jalmetor.togethertravel.entity.MessageCountBean;
import com.jalmetor.togethertravel.entity.MineReplyBean;
import com.jalmetor.togethertravel.entity.MoneyCommentBean;
import com.jalmetor.togethertravel.entity.MoneyCommentList;
import com.jalmetor.togethertravel.entity.MoneyDetailBean;
import com.jalmetor.togethertravel.entity.MoneyLikeBean;
import com.jalmetor.togethertravel.entity.MoneyLikeListBean;
import com.jalmetor.togethertravel.entity.MyCommentListBean;
import com.jalmetor.togethertravel.entity.MyMessageBean;
import com.jalmetor.togethertravel.entity.Nearlist_bean;
import com.jalmetor.togethertravel.entity.OrderDetailBean;
import com.jalmetor.togethertravel.entity.OrderListBean;
import com.jalmetor.togethertravel.entity.OrderPayBean;
import com.jalmetor.togethertravel.entity.PassportDetailBean;
import com.jalmetor.togethertravel.entity.PostCustomBean;
import com.jalmetor.togethertravel.entity.PostXGToken;
import com.jalmetor.togethertravel.entity.ProductListBean;
import com.jalmetor.togethertravel.entity.Realnamebean;
import com.jalmetor.togethertravel.entity.RecommBean;
import com.jalmetor.togethertravel.entity.RegisterBean;
import com.jalmetor.togethertravel.entity.ReleaserCardBean;
import com.jalmetor.togethertravel.entity.SaveBean;
import com.jalmetor.togethertravel.entity.ScoreListBean;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;
import com.jalmetor.togethertravel.entity.SetoffListBean;
import com.jalmetor.togethertravel.entity.SetoffnoticeBean;
import com.jalmetor.togethertravel.entity.TrakeListBean;
import com.jalmetor.togethertravel.entity.TrakeOrderBean;
import com.jalmetor.togethertravel.entity.TravelCircleBean;
import com.jalmetor.togethertravel.entity.TravelCricleDetailBean;
import com.jalmetor.togethertravel.entity.TravelReleaseBean;
import com.jalmetor.togethertravel.entity.TravelReleaseCommentBean;
import com.jalmetor.togethertravel.entity.UpdateAvatarBean;
import com.jalmetor.togethertravel.entity.UpdateBean;
import com.jalmetor.togethertravel.entity.UploadPicBean;
import com.jalmetor.togethertravel.entity.UserFollowBean;
import com.jalmetor.togethertravel.entity.UserInfoBean;
import com.jalmetor.togethertravel.entity.WallteHistoryBean;
import com.jalmetor.togethertravel.entity.WechatInfoBean;
import com.jalmetor.togethertravel.entity.YueBanMapBean;
import com.jalmetor.togethertravel.entity.YuebanCommentBean;
import com.jalmetor.togethertravel.entity.YuebanCommentListBean;
import com.jalmetor.togethertravel.entity.YuebanDetailBean;
import com.jalmetor.togethertravel.entity.YuebanFollowBean;
import com.jalmetor.togethertravel.entity.YuebanLikeBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.entity.YuebanMembersBean;
import com.jalmetor.togethertravel.entity.namestatesbean;
import com.jalmetor.togethertravel.entity.userselectbean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 定义请求接口
 */
public interface TTInterface {
	//--------------用户信息接口-----------------//
	//获取用户扩展信息
	@FormUrlEncoded
	@POST("v2_getUserBingInfo")
	Call<GetUserExtraInfoBean> getUserExtraInfo(@Field("user_id")String userId, @Field("user_token")String userToken);

	//扩展信息绑定接口
	@FormUrlEncoded
	@POST("v2_bindingUserInfo")
	Call<BindUserInfoBean> postUserExtraInfo(@Field("user_id")String userId,
									 @Field("user_token")String userToken,
									 @Field("user_image")String userImage,
									 @Field("user_nickname")String userName,
									 @Field("user_label")String userLable,
									 @Field("user_birthday")String userBirthDay,
									 @Field("user_sex")String userSex);

	//获取用户信息
	@FormUrlEncoded
	@POST("user_information")
	Call<UserInfoBean> getUserInfo(@Field("user_id")String userId,
								   @Field("user_token")String userToken);

	//获取穷游豆列表
	@FormUrlEncoded
	@POST("user_score")
	Call<ScoreListBean> getScoreList(@Field("user_id")String userId,
									 @Field("user_token")String userToken);

	//获取收藏列表
	@FormUrlEncoded
	@POST("user_collection")
	Call<CollectionListBean> getCollectionList(@Field("user_id")String userId,
											   @Field("user_token")String userToken,
											   @Field("page")String pageIndex);
	//取消、添加收藏
	@FormUrlEncoded
	@POST("collect")
	Call<CollectBean> postCollect(@Field("user_id")String userId,
								  @Field("user_token")String userToken,
								  @Field("product_type")String productType,
								  @Field("product_id")String productId,
								  @Field("collect_type")String collectType);//1 收藏 2取消收藏
	//用户登录
	@FormUrlEncoded
	@POST("login")
	Call<LoginBean> postLogin(@Field("user_tel")String userTel,
				   @Field("user_password")String userPassword);
	//用户注册
	@FormUrlEncoded
	@POST("register")
	Call<RegisterBean> postRegister(@Field("user_tel")String userTel,
					  @Field("verification_code")String code,
					  @Field("user_password")String userPassword,
					  @Field("invitation_code")String invitationCode);
	// 获取验证码
	@FormUrlEncoded
	@POST("get_captcha")
	Call<BaseBean> getCaptcha(@Field("user_tel")String userTel,
							  @Field("type")String type);//1注册 2重置密码 3绑定手机号

	//修改用户信息
	@FormUrlEncoded
	@POST("v2_editUserinfo")
	Call<ChangeUserInfoBean> postChangeUserInfo(@Field("user_id")String userId,
									  @Field("user_token")String userToken,
									  @Field("user_nickname")String userName,
									  @Field("user_email")String email,
									  @Field("user_label")String UserLable,
									  @Field("user_place")String userPlace,
									  @Field("user_profession")String userProfession,
									  @Field("user_declaration")String userDeclaration,
									  @Field("user_age")String userAge,
									  @Field("user_interest")String userInterest);

	//修改头像
	@FormUrlEncoded
	@POST("update_avatar")
	Call<UpdateAvatarBean> postUpdateAvatar(@Field("user_id")String userId,
											@Field("user_token")String userToken,
											@Field("user_avatar")String userAvatar);

	//修改昵称
	@FormUrlEncoded
	@POST("update_nickname")
	Call<BaseBean> postUpdateNickname(@Field("user_id")String userId,
									  @Field("user_token")String userToken,
									  @Field("user_nickname")String userName);

	//修改邮箱
	@FormUrlEncoded
	@POST("update_email")
	Call<BaseBean> postUpdateEmail(@Field("user_id")String userId,
															@Field("user_token")String userToken,
															@Field("user_email")String userEmail);

	//修改性别
	@FormUrlEncoded
	@POST("update_sex")
	Call<ChangeSexBean> postChangeSex(@Field("user_id")String userId,
													@Field("user_token")String userToken,
													@Field("user_sex")String userSex);

	//修改密码(已登录)
	@FormUrlEncoded
	@POST("update_password")
	Call<ChangePasswordBean> postChangePassowrd(@Field("user_id")String userId,
													@Field("user_token")String userToken,
													@Field("user_tel")String userPhone,
													@Field("verification_code")String code,
													@Field("user_password")String oldPsw,
													@Field("user_new_password")String newPsw);


	//重置密码(未登录)
	@FormUrlEncoded
	@POST("forget_password")
	Call<BaseBean> postForgetPassword(@Field("user_tel")String userPhone,
									  @Field("verification_code")String code,
									  @Field("user_password")String psw);

	//第三方登录
	@FormUrlEncoded
	@POST("third_login")
	Call<LoginBean> postThirdLogin(@Field("login_only_info")String onlyToken,
								   @Field("user_login_type")String  type,
								   @Field("third_avatar")String avatar,
								   @Field("third_nickname")String nickname);

	//绑定手机
	@FormUrlEncoded
	@POST("third_login_bing")
	Call<BindPhoneBean> postBindPhone(@Field("user_id")String userId,
									  @Field("user_tel")String userTel,
									  @Field("verification_code")String code,
									  @Field("user_password")String userPassword);

	//更新登录信息
	@FormUrlEncoded
	@POST("v2_updateLoginInfo")
	Call<BaseBean> postLoginInfo(@Field("user_id")String userId,
								 @Field("user_token")String userToken,
								 @Field("city")String city,
								 @Field("lat")String lat,
								 @Field("lng")String lng,
								 @Field("login_time")String loginTime,
								 @Field("iphone_type")String phoneType);

	//退出登录
	@FormUrlEncoded
	@POST("user_logout")
	Call<LogoutBean> postLogout(@Field("user_id")String userId);

	//注册环信成功后请求接口
	@FormUrlEncoded
	@POST("user_set_token")
	Call<PostXGToken> postXGToken(@Field("user_id")String userId,
								  @Field("user_token")String userToken,
								  @Field("user_push_token")String userPushToken);

	//--------------穷游圈接口-----------------//

	//获取穷游朋友圈列表
	@FormUrlEncoded
	@POST("v2_travelList")
	Call<TravelCircleBean> getTravelCircle(@Field("user_id")String userId,
											@Field("user_token")String userToken,
											@Field("is_user")String isUser,//1全部 2关注
											@Field("follow_id")String liveStyle,//生活状态 1-4
											@Field("page")String pageIndex);

	//发表穷游活动
	@FormUrlEncoded
	@POST("v2_releaseTravel")
	Call<TravelReleaseBean> postTravelRelease(@Field("user_id")String userId,
					  @Field("user_token")String userToken,
					  @Field("travel_content")String content,
					  @Field("travel_images")String  images,
					  @Field("travel_release_lng")String lng,
					  @Field("travel_release_lat")String lat,
					  @Field("travel_release_place")String place);

	//发表评论
	@FormUrlEncoded
	@POST("travel_release_comment")
	Call<TravelReleaseCommentBean> postTravelReleaseComment(@Field("user_id")String userId,
										  @Field("user_token")String userToken,
										  @Field("comment_content")String commentContent,
										  @Field("travel_id")String travelId,
										  @Field("to_user_id")String toUserId);

	//删除评论
	@FormUrlEncoded
	@POST("travel_delete_comment")
	Call<DeleteCommentBean> postDeleteComment(@Field("user_id")String userId,
								  @Field("user_token")String userToken,
								  @Field("comment_id")String comment_id);

	//删除动态
	@FormUrlEncoded
	@POST("travel_delete")
	Call<DeleteTravelBean> postDeleteTravel(@Field("user_id")String userId,
								  @Field("user_token")String userToken,
								  @Field("travel_id")String travel_id);

	//动态点赞
	@FormUrlEncoded
	@POST("travel_like")
	Call<CircleLikeBean> postCircleLike(@Field("user_id")String userId,
											@Field("user_token")String userToken,
											@Field("travel_id")String travelId,
											@Field("is_like")String isLike);//0 取消赞 1 赞

	//穷游详情
	@FormUrlEncoded
	@POST("travel_detail")
	Call<TravelCricleDetailBean> getTravelCircleDetail(@Field("user_id")String userId,
										   @Field("user_token")String userToken,
										   @Field("travel_id")String travelId);

	//------------我的留言---------------//
	//获取留言列表
	@FormUrlEncoded
	@POST("user_news")
	Call<MyMessageBean> getMyMessage(@Field("user_id")String userId,
									 @Field("user_token")String userToken);

	//获取留言数
	@FormUrlEncoded
	@POST("user_message_count")
	Call<MessageCountBean> getMessageCount(@Field("user_id")String userId,
										   @Field("user_token")String userToken);

	//---------------帮助反馈---------------//
	//提交反馈
	@FormUrlEncoded
	@POST("user_feedback")
	Call<FeedBackBean> postFeeBack(@Field("user_id")String userId,
								   @Field("user_token")String userToken,
								   @Field("feedback_content")String feedback_content);

	//-------------我的评论---------------//
	//获取评论列表
	@FormUrlEncoded
	@POST("travel_my_comment")
	Call<MyCommentListBean> getMyCommentList(@Field("user_id")String userId,
											@Field("user_token")String userToken);

	//获取我的回复列表
	@FormUrlEncoded
	@POST("v2_userCommentList")
	Call<MineReplyBean> getMyReply(@Field("user_id")String userId,
								   @Field("user_token")String userToken,
								   @Field("page")String page,
								   @Field("count")String count);


	//-------------我的定制-------------//
	//定制列表
	@FormUrlEncoded
	@POST("user_customization")
	Call<PostCustomBean> postCustom(@Field("user_id")String userId,
									@Field("user_token")String userToken,
									@Field("destination")String destination,
									@Field("num")String num,
									@Field("name")String name,
									@Field("tel")String tel,
									@Field("remarks")String remarks);


	//-----------接口公用------------//
	//上传图片
	@Multipart
	@POST("upload_picture")
	Call<UploadPicBean> postUploadPic(@PartMap Map<String, RequestBody> params);
	//获取护照详情
	@FormUrlEncoded
	@POST("visa_detail")
	Call<PassportDetailBean> getPassportDetail(@Field("user_id")String userId,
									   @Field("user_token")String userToken,
									   @Field("product_id")String productId);

	//获取微信支付下单信息
	@FormUrlEncoded
	@POST("wx_order_create")
	Call<WechatInfoBean> getWechatInfo(@Field("device_info")String PayType,
												   @Field("total_fee")String price,
												   @Field("body")String body,
												   @Field("out_trade_no")String orderId,
												   @Field("timestamp")String timestamp);

	//生成护照订单
	@FormUrlEncoded
	@POST("visa_pay")
	Call<FreePayOrderBean> postPassportOrder(@Field("user_id")String userId,
											   @Field("user_token")String userToken,
											   @Field("product_id")String productId,
											   @Field("contact_name")String contactName,
											   @Field("contact_tel")String contactTel,
											   @Field("contact_email")String contactEmail,
											   @Field("contact_passport")String contactPassport,
											   @Field("contact_card")String contactCard,
											   @Field("num")String num,
											   @Field("pay_price")String payPrice);

	//获取国家城市列表
	@FormUrlEncoded
	@POST("destination_country")
	Call<CountryListBean> getDestinationCountry(@Field("user_id")String userId,
											 @Field("user_token")String userToken,
											 @Field("city_id")String cityId);

	/*查询城市列表*/
	@POST("city_lista")
	Call<CityListBean> getCityList();

	//------------获取用户目的地图片列表----------/
	@POST("v3_userDestination")
	Call<ImageListBean> getImageList();


	//------------首页自助游产品列表----------/
	@FormUrlEncoded
	@POST("index")
	Call<ProductListBean> getProductList(@Field("user_id")String userId,
										 @Field("user_token")String userToken,
										 @Field("country_id")String countryId,
										 @Field("type")String type,//1自助游 2自助餐 3签证 4机票酒店 5门票通票 6自驾游
										 @Field("city_id")String cityId);

	//------------首页中部广告列表----------/
	@FormUrlEncoded
	@POST("v2_adList")
	Call<AdListBean> getAdList(@Field("ad_type")String type,
							@Field("ad_city_id")String cityId,
							@Field("ad_city_type")String cityType);

	//------------查询城市初始化列表----------/
	@GET("v2_destinationList")
	Call<DestinationListBean> getDestinationList();

	//------------查询城市关联的广告列表----------/
	@FormUrlEncoded
	@POST("v2_destinationAdList")
	Call<DestinationAdListBean> getDesAdList(@Field("destination_id")String cityId);

	//------------国内城市列表----------/
	@FormUrlEncoded
	@POST("v2_chinaCityList")
	Call<ChinaCityListBean> getChinaCityList(@Field("keyword")String keyword,
											 @Field("index")String index);
	//------------国内城市列表---目的地----------/
	@FormUrlEncoded
	@POST("v2_chinaCityList_des")
	Call<ChinaCityListBean> getDesChinaCityList(@Field("keyword")String keyword,
											 @Field("index")String index);
	//------------海外城市列表----------/
	@FormUrlEncoded
	@POST("v2_abroadCityList")
	Call<AboradCityListBean> getAboradList(@Field("keyword")String keyword,
										   @Field("index")String index);
	//------------国外城市列表---目的地----------/
	@FormUrlEncoded
	@POST("v2_abroadCityList_des")
	Call<AboradCityListBean> getDesAboradList(@Field("keyword")String keyword,
										   @Field("index")String index);


	//------------获取标签列表----------/
	@FormUrlEncoded
	@POST("v2_userLabel")
	Call<LableBean> getLableList(@Field("type")String type);

	//-------------获取银行列表----------//
	@GET("v2_payType")
	Call<BankListBean> getBankList();

	//-------------获取热门用户列表----------//
	@FormUrlEncoded
	@POST("v2_hotPeople")
	Call<HotPeopleListBean> getHotPeopleList(@Field("count")String count,
											@Field("keyword")String keyword,
											@Field("page")String page);

	//-------------获取个人信息----------//
	@FormUrlEncoded
	@POST("v2_userInfo")
	Call<UserInfoBean> getPersonInfo(@Field("user_id")String userId,
									 @Field("user_token")String userToken,
									 @Field("people_id")String peopleId);

	//-------------获取上传图片字符串转List--------------//
	@FormUrlEncoded
	@POST("getimage_info")
	Call<ConImageListBean> getConImageList(@Field("str")String str);

	//-------------获取创建群组ID----------------//
	@FormUrlEncoded
	@POST("get_group_id")
	Call<GetGroupId> getGroupId(@Field("user_id")String userId,
								@Field("user_token")String userToken,
								@Field("product_id")String productId,
								@Field("type")String type);

	//-------------获取群成员列表----------------//
	@FormUrlEncoded
	@POST("group_list")
	Call<GroupMemberListBean> getGroupMemberList(@Field("user_id")String userId,
												 @Field("user_token")String userToken,
												 @Field("group_id")String groupId);

	//--------------推荐关注----------------//
	@FormUrlEncoded
	@POST("v2_hotPeople")
	Call<RecommBean> getRecomms(@Field("keyword")String keyword,
								 @Field("page")String pageIndex,
								 @Field("count")String pageSize);
	//-------------关注、取消----------------//
	@FormUrlEncoded
	@POST("v3_followUser")
	Call<Guanzhubean> getv3_followUser(@Field("user_id")String user_id,
									   @Field("user_token")String user_token,
									   @Field("follow_id")String follow_id);

	//-------------关注列表或粉丝列表----------------//
	@FormUrlEncoded
	@POST("v3_follow_list")
	Call<FansListBean> getFansList(@Field("user_id")String user_id,
								   @Field("people_id")String people_id,
								   @Field("type")String type,
								   @Field("count")String count,
								   @Field("page")String page);

	//-------------地图打卡直接分享----------------//
	@FormUrlEncoded
	@POST("v3_clock_share")
	Call<CradShareBean> getv3_clock_share(@Field("user_id")String user_id,
										  @Field("user_token")String user_token);
	//-------------用户信息检测----------------//
	@FormUrlEncoded
	@POST("v2_getUserGiven")
	Call<GetRedPacket> getUserRedPacket(@Field("user_id")String user_id,
										@Field("user_token")String user_token);

	//-------------获取穷钱兔首页列表----------------//
	@FormUrlEncoded
	@POST("v3_youqiantuList")
	Call<Havemoneybean> postyouqiantuList(@Field("user_id")String user_id,
										  @Field("type")String type,
										  @Field("page")String page,
										  @Field("count")String count);
	//-------------获取有钱兔详情列表----------------//
	@FormUrlEncoded
	@POST("v3_youqiantuDetail")
	Call<GetHavemoneybean> postv3_youqiantuDetail(@Field("youqiantu_id")String youqiantuId);

	//-------------获取有钱兔详情的参与用户----------------//
	@FormUrlEncoded
	@POST("v3_youqiantuWorkList")
	Call<Havemoneylistbean> postv3_youqiantuWorkList(@Field("user_id")String user_id,
												  @Field("user_token")String user_token,
												  @Field("youqiantu_id")String youqiantu_id,
												  @Field("type")String type,
												  @Field("count")String count,
												  @Field("page")String page,
												  @Field("people_id")String people_id);
	//-------------发布有赚兔----------------//
	@FormUrlEncoded
	@POST("v3_releaseWork")
	Call<TravelReleaseBean> postMoneyRelease(@Field("user_id")String user_id,
											 @Field("user_token")String user_token,
											 @Field("images")String images,
											 @Field("content")String content,
											 @Field("youqiantu_id")String youqiantu_id);

	//-------------用户点赞有赚兔----------------//
	@FormUrlEncoded
	@POST("v3_workLike")
	Call<MoneyLikeBean> postzan(@Field("user_id")String user_id,
								@Field("user_token")String user_token,
								@Field("work_id")String work_id);
	//-------------用户关注----------------//
	@FormUrlEncoded
	@POST("v3_followUser")
	Call<UserFollowBean> postMoneyFollow(@Field("user_id")String userId,
										 @Field("user_token")String userToken,
										 @Field("follow_id")String followId);

	//-------------用户点赞有钱兔----------------//
	@FormUrlEncoded
	@POST("v3_workLike")
	Call<MoneyLikeBean> postMoneyLike(@Field("user_id")String userId,
									  @Field("user_token")String userToken,
									  @Field("work_id")String workId);

	//-------------有钱兔点赞人列表----------------//
	@FormUrlEncoded
	@POST("v3_workLikeList")
	Call<MoneyLikeListBean> getMoneyLikeList(@Field("user_id")String user_id,
											 @Field("user_token")String user_token,
											 @Field("work_id")String work_id,
											 @Field("count")String count,
											 @Field("page")String page);

	//-------------有钱兔详情----------------//
	@FormUrlEncoded
	@POST("v3_workDetail")
	Call<MoneyDetailBean> postMoneyDetail(@Field("work_id")String work_id,
										  @Field("user_id")String user_id,
										  @Field("user_token")String user_token);

	//-------------用户评价有钱兔----------------//
	@FormUrlEncoded
	@POST("v3_workComment")
	Call<MoneyCommentBean> postMoneyComment(@Field("user_id")String user_id,
											@Field("user_token")String user_token,
											@Field("comment_content")String comment_content,
											@Field("work_id")String work_id,
											@Field("to_user_id")String to_user_id);

	//-------------获取我收藏的约伴列表----------------//
	@FormUrlEncoded
	@POST("v2_userCollectYueban")
	Call<YuebanListBean> getMineCollect(@Field("user_id")String userId,
									 @Field("user_token")String userToken,
									 @Field("count")String count,
									 @Field("page")String page);


	//-------------删除有钱兔或有赚兔----------------//
	@FormUrlEncoded
	@POST("v3_workDelete")
	Call<BaseBean> getv3_workDelete(@Field("user_id")String user_id,
									 @Field("user_token")String user_token,
									 @Field("work_id")String work_id);

	//-------------有钱兔评论列表----------------//
	@FormUrlEncoded
	@POST("v3_workCommentList")
	Call<MoneyCommentList> getMoneyCommentList(@Field("work_id")String work_id,
											   @Field("count")String count,
											   @Field("page")String page);

	//-------------退出群组----------------//
	@FormUrlEncoded
	@POST("v3_outGroups")
	Call<BaseBean> postExitGroup(@Field("user_id")String userId,
								 @Field("user_token")String userToken,
								 @Field("groupId")String groupId);

	//-------------获取实名认证状态----------------//
	@FormUrlEncoded
	@POST("v3_realname_deatail")
	Call<namestatesbean> getv3_realname_deatail(@Field("user_id")String userId,
												@Field("user_token")String userToken);

	//-------------提交实名认证信息----------------//
	@FormUrlEncoded
	@POST("v3_realname_submit")
	Call<BaseBean> getv3_realname_submit(@Field("user_id")String userId,
										 @Field("user_token")String userToken,
										 @Field("name")String name,
										 @Field("card_num")String card_num,
										 @Field("card_image1")String card_image1,
										 @Field("card_image2")String card_image2);

	//-------------获取编辑城市列表和已选列表----------------//
	@FormUrlEncoded
	@POST("v3_userSelectDestination")
	Call<userselectbean> getv3_userSelectDestination(@Field("user_id")String user_id,
													 @Field("user_token")String user_token,
													 @Field("count")String count,
													 @Field("page")String page,
													 @Field("keyword")String keyword,
													 @Field("des_id")String des_id,
													 @Field("is_des_id")String is_des_id);


	//-------------附近列表----------------//
	@FormUrlEncoded
	@POST("v3_nearUsers")
	Call<Nearlist_bean> getv3_nearUsers(@Field("user_id")String user_id,
													 @Field("user_token")String user_token,
													 @Field("page")String page,
													 @Field("count")String count,
													 @Field("keyword")String keyword,
													 @Field("user_lng")String user_lng,
													 @Field("user_lat")String user_lat);

	//-------------实名认证时判断当前用户认证状态----------------//
	@FormUrlEncoded
	@POST("v3_is_realname")
	Call<Realnamebean> getv3_is_realname(@Field("user_id")String user_id,
													 @Field("user_token")String user_token);





	//-------------添加约伴评论----------------//
	@FormUrlEncoded
	@POST("v2_yuebanComment")
	Call<YuebanCommentBean> postYuebanComment(@Field("user_id")String userId,
											  @Field("user_token")String userToken,
											  @Field("comment_content")String commentContent,
											  @Field("yueban_id")String yuebanId,
											  @Field("to_user_id")String toUserId);

	//-------------约伴地图显示----------------//
	@FormUrlEncoded
	@POST("v3_mapYueban")
	Call<YueBanMapBean> getMapYueban(@Field("user_lng")String userLng,
									 @Field("user_lat")String userLat,
									 @Field("user_id")String userId,
									 @Field("user_token")String userToken);

	//-------------地图打卡----------------//
	@FormUrlEncoded
	@POST("v3_clock")
	Call<ReleaserCardBean> sendReleaseCard(@Field("user_id")String userId,
										   @Field("user_token")String userToken,
										   @Field("user_lng")String user_lng,
										   @Field("user_lat")String user_lat,
										   @Field("user_place")String user_place,
										   @Field("clock_introduce")String clock_introduce);

	//-------------地图打卡列表----------------//
	@FormUrlEncoded
	@POST("v3_mapClock")
	Call<MapClockBean> getMapClock(@Field("user_lng")String userLng,
									 @Field("user_lat")String userLat);

	//-------------地图打卡详情----------------//
	@FormUrlEncoded
	@POST("v3_clockDetail")
	Call<MapClockDetailBean> getMapClockDetail(@Field("user_id")String userId,
									 @Field("user_token")String userToken,
									 @Field("clock_id")String clockId);

	//-------------获取约伴评论列表----------------//
	@FormUrlEncoded
	@POST("v2_commentList")
	Call<YuebanCommentListBean> getYuebanCommentList(@Field("yueban_id")String yuebanId);

	//-------------约伴关注----------------//
	@FormUrlEncoded
	@POST("v2_yuebanCollect")
	Call<YuebanFollowBean> postYuebanFollow(@Field("user_id")String userId,
											 @Field("user_token")String userToken,
											 @Field("yueban_id")String yuebanId);


	//-------------约伴点赞----------------//
	@FormUrlEncoded
	@POST("v2_yuebanLike")
	Call<YuebanLikeBean> postYuebanLike(@Field("user_id")String userId,
										@Field("user_token")String userToken,
										@Field("yueban_id")String yuebanId);

	//-------------获取约伴详情----------------//
	@FormUrlEncoded
	@POST("v2_yuebanDetail")
	Call<YuebanDetailBean> getYuebanDetail(@Field("yueban_id")String yuebanId,
										   @Field("user_id")String userId,
										   @Field("user_token")String userToken);

	//-------------获取参与约伴的用户----------------//
	@FormUrlEncoded
	@POST("v2_yuebanMembers")
	Call<YuebanMembersBean> getYuebanMember(@Field("user_id")String userId,
										@Field("user_token")String userToken,
										@Field("type")String type,
										@Field("count")String count,
										@Field("page")String page,
										@Field("yueban_id")String yuebanId);

	//-------------获取我参与的约伴----------------//
	@FormUrlEncoded
	@POST("v2_taYueban")
	Call<YuebanListBean> getYuebanList(@Field("people_id")String peopleId,
										@Field("user_id")String user_id,
										@Field("user_token")String user_token,
										@Field("type")String type,
										@Field("count")String count,
										@Field("page")String page,
										@Field("originId")String originId,
										@Field("originId_type")String originId_type,
										@Field("destinationId")String destinationId,
										@Field("destinationId_type")String destinationId_type,
										@Field("sex")String sex,
										@Field("order")String order,
										@Field("now_lng")String now_lng,
										@Field("now_lat")String now_lat);


	//-------------获取约伴众筹列表----------------//
	@FormUrlEncoded
	@POST("v2_crowdfundingList")
	Call<TrakeListBean> getTrakeList(@Field("page")String page,
									 @Field("count")String count,
									 @Field("yueban_id")String yueban_id);


	//-------------取消约伴----------------//
	@FormUrlEncoded
	@POST("v2_deleteYueban")
	Call<DeleteYuebanBean> postDeleteYueban(@Field("user_id")String userId,
											@Field("user_token")String userToken,
											@Field("yueban_id")String yuebanId);

	//-------------参与约伴----------------//
	@FormUrlEncoded
	@POST("v2_joinYueban")
	Call<JoinYuebanBean> postJoinYueban(@Field("user_id")String userId,
										@Field("user_token")String userToken,
										@Field("yueban_id")String yuebanId);

	//--------------------获取订单列表--------------------//
	@FormUrlEncoded
	@POST("user_orders")
	Call<OrderListBean> getOrderList(@Field("user_id")String userId,
									 @Field("user_token")String userToken,
									 @Field("type")String type,
									 @Field("page")String pageIndex);//0 全部 1 待付款 2待成行 3 已完成 4 已取消

	//--------------------获取订单详情--------------------//
	@FormUrlEncoded
	@POST("order_detail")
	Call<OrderDetailBean> getOrderDetail(@Field("user_id")String userId,
										@Field("user_token")String userToken,
										 @Field("order_id")String orderId);

	//-------------提交约伴数据----------------//
	@FormUrlEncoded
	@POST("v2_releaseYueban")
	Call<SaveBean> saveYueBan(@Field("user_id")String userId,
							  @Field("user_token")String user_token,
							  @Field("yueban_originId")String originId,
							  @Field("yueban_originId_type")String originId_type,
							  @Field("yueban_destinationId")String destinationId,
							  @Field("yueban_destinationId_type")String destinationId_type,
							  @Field("yueban_outTime")String outTime,
							  @Field("yueban_introduction")String introduction,
							  @Field("yueban_label")String label,
							  @Field("yueban_images")String images,
							  @Field("yueban_releasePlace")String releasePlace,
							  @Field("yueban_releasePlaceLng")String releasePlaceLng,
							  @Field("yueban_releasePlaceLat")String releasePlaceLat,
							  @Field("yueban_crowdfunding")String crowdFunding);

	//--------------------支付约伴订金订单--------------------//
	@FormUrlEncoded
	@POST("v2_yuebanGiven")
	Call<TrakeOrderBean> postCreateOrder(@Field("user_id")String userId,
										 @Field("user_token")String userToken,
										 @Field("yueban_id")String yuebanId,
										 @Field("price")String price,
										 @Field("crowdfunding_id")String crowdfundingId,
										 @Field("password")String password,
										 @Field("pay_type")String payType);

	//--------------------获取活动出行列表--------------------//
	@FormUrlEncoded
	@POST("city_activity")
	Call<SetoffListBean> getSetoffList(@Field("user_id")String userId,
									   @Field("user_token")String userToken,
									   @Field("city_id")String cityId);

	//--------------------获取活动出行详情--------------------//
	@FormUrlEncoded
	@POST("activity_detail")
	Call<SetoffDetailBean> getSetoffDetail(@Field("user_id")String userId,
										   @Field("user_token")String userToken,
										   @Field("activity_id")String activity_id);

	//--------------------获取出行通知--------------------//
	@FormUrlEncoded
	@POST("order_message")
	Call<SetoffnoticeBean> getSetoffNotice(@Field("user_id")String userId,
										   @Field("user_token")String userToken);

	//--------------------活动出行订单支付--------------------//
	@FormUrlEncoded
	@POST("activity_postdata")
	Call<ActivityPostDataBean> postActivityData(@Field("user_id")String userId,
												@Field("user_token")String userToken,
												@Field("product_id")String productId,
												@Field("adult_num")String adultNum,
												@Field("child_num")String childNum,
												@Field("travel_date")String travelDate,
												@Field("product_price")String productPrice,
												@Field("contact_name")String contactName,
												@Field("contact_tel")String contactTel,
												@Field("contact_email")String contactEmail,
												@Field("contact_passport")String contactPassport,
												@Field("contact_card")String contactCard,
												@Field("tourist_list")String touristList,
												@Field("insurance_id")String insuranceId,
												@Field("product_unit_product")String product_unit_product,
												@Field("childerPrice")String childerPrice);

	//--------------------获取穷游券列表--------------------//
	@FormUrlEncoded
	@POST("v2_getBag")
	Call<GetRedPocketBean> getRedPocket(@Field("user_id")String userId,
										@Field("user_token")String userToken);

	//--------------------获取权益特惠列表--------------------//
	@FormUrlEncoded
	@POST("privilege_service")
	Call<GetPrivilegeBean> getPrivilegeList(@Field("user_id")String userId,
											@Field("user_token")String userToken);

	//--------------------获取权益特惠详情--------------------//
	@FormUrlEncoded
	@POST("service_detail")
	Call<GetPrivilegeDetailBean> getPrivilegeDetail(@Field("user_id")String userId,
													@Field("user_token")String userToken,
													@Field("service_id")String serivicesId);

	//--------------------申请兑换特惠优惠券--------------------//
	@FormUrlEncoded
	@POST("exchange_service")
	Call<ExchangeServiceBean> postExchangeService(@Field("user_id")String userId,
												  @Field("user_token")String userToken,
												  @Field("service_id")String serivicesId);


	//----------------------好友相关----------------------//

	//申请加某人为好友
	@FormUrlEncoded
	@POST("user_friend_apply")
	Call<ApplyFriendBean> postApplyFriend(@Field("user_id")String userId,
										  @Field("user_token")String userToken,
										  @Field("friend_id")String peopleId);

	//----------------获取好友申请列表----------------//
	@FormUrlEncoded
	@POST("user_friend_apply_list")
	Call<FriendApplyListBean> getFriendApplyList(@Field("user_id")String userId,
												 @Field("user_token")String userToken);

	//----------------同意某人加好友----------------//
	@FormUrlEncoded
	@POST("user_friend_agree")
	Call<AcceptFriendApplyBean> postAccepetApply(@Field("user_id")String userId,
												 @Field("user_token")String userToken,
												 @Field("friend_agree_id")String friendAgreeId);//此ID为用户申请列表中的ID号

	//判断用户是否为好友
	@FormUrlEncoded
	@POST("user_is_friend")
	Call<IsFriendBean> postIsFriend(@Field("user_id")String userId,
									@Field("user_token")String userToken,
									@Field("follow_id")String followId);

	//判断是否已绑定自己账号
	@FormUrlEncoded
	@POST("is_bing")
	Call<BingBean> postIsBing(@Field("user_id")String userId,
							  @Field("user_token")String userToken);

	//获取好友列表
	@FormUrlEncoded
	@POST("get_user_friends")
	Call<FriendListBean> getFriendList(@Field("user_id")String userId,
									   @Field("user_token")String userToken,
									   @Field("type")String type,
									   @Field("key")String key);

	//删除好友
	@FormUrlEncoded
	@POST("del_friend")
	Call<DeleteFriendBean> postDeleteFriend(@Field("user_id")String userId,
											@Field("user_token")String userToken,
											@Field("friend_user_id")String followId);//此ID为用户ID


	//----------------以下皆为自助游相关接口----------------//
	//免费下单
	@FormUrlEncoded
	@POST("free_pay")
	Call<FreePayOrderBean> postFreeOrder(@Field("user_id")String userId,
								   @Field("user_token")String userToken,
									 @Field("type")String type,
								   @Field("product_id")String productId,
								   @Field("contact_name")String contactName,
								   @Field("contact_tel")String contactTel,
								   @Field("contact_email")String contactEmail,
									 @Field("contact_passport")String passport,
									 @Field("contact_card")String card,
								   @Field("tourist_list")String personList,
								   @Field("pay_price")String payPrice);

	//--------------------获取自助游详情--------------------//
	@FormUrlEncoded
	@POST("freedom_detail")
	Call<FreeDetailBean> getFreeDetail(@Field("user_id")String userId,
										@Field("user_token")String userToken,
										@Field("product_id")String productId);

	//--------------------获取自助游日期价格--------------------//
	@FormUrlEncoded
	@POST("custom_price")
	Call<DateListBean> getCustomDatePriceList(@Field("user_id")String userId,
											  @Field("user_token")String userToken,
											  @Field("product_id")String productId,
											  @Field("month")String month,
											  @Field("type")String type);//0 自助游 1餐饮

	//--------------------自助游下单--------------------//
	@FormUrlEncoded
	@POST("custom_postdata")
	Call<CustomPostDataBean> postCustomData(@Field("user_id")String userId,
											@Field("user_token")String userToken,
											@Field("type")String type,
											@Field("product_id")String productId,
											@Field("adult_num")String adultNum,
											@Field("child_num")String childNum,
											@Field("travel_date")String traveDate,
											@Field("product_price")String productPrice,
											@Field("contact_name")String contactName,
											@Field("contact_tel")String contactTel,
											@Field("contact_email")String contactEmail,
											@Field("contact_passport")String contactPassport,
											@Field("contact_card")String contactCard,
											@Field("tourist_list")String touristList,
											@Field("product_unit_product")String product_unit_product,
											@Field("childerPrice")String childerPrice);

	//--------------------自助游详情--------------------//
	@FormUrlEncoded
	@POST("custom_detail")
	Call<CustomDetailBean> getCustomDetail(@Field("user_id")String userId,
										   @Field("user_token")String userToken,
										   @Field("product_id")String productId);

	//--------------------获取订单支付结果（微信）--------------------//
	@FormUrlEncoded
	@POST("order_pay")
	Call<OrderPayBean> postOrderPay(@Field("user_id")String userId,
									@Field("user_token")String userToken,
									@Field("pay_price")String payPrice,
									@Field("order_id")String orderId,
									@Field("pay_type")String payType,
									@Field("password")String password);

	//-------------------获取版本更新--------------------//
	@FormUrlEncoded
	@POST("banbengengxin")
	Call<UpdateBean> checkUpdate(@Field("now_number")String version);

	//----------------获取用户钱包记录--------------//
	@FormUrlEncoded
	@POST("v2_userWalletRecord")
	Call<WallteHistoryBean> getWallteHistory(@Field("user_id")String userId,
											 @Field("user_token")String userToken,
											 @Field("page")String pageIndex,
											 @Field("count")String count);

	//----------------提现到钱包--------------//
	@FormUrlEncoded
	@POST("v2_userWallet")
	Call<BaseBean> myWallte(@Field("user_id")String userId,
							@Field("user_token")String userToken,
							@Field("express_balance")String express_balance,
							@Field("name")String name,
							@Field("type")String type,
							@Field("card_num")String card_num);

}
