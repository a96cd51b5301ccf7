/*
 * Retrofit interface whose methods all post a prebuilt RequestBody and return an RxJava 1
 * Observable of a typed reply. Every method posts to ".", which Retrofit resolves against the base
 * URL of the Retrofit instance that builds this service. So every call hits the same address, and
 * the method chosen fixes only which class the reply is converted into. Callers assemble the body,
 * call a method and subscribe to the Observable to receive the parsed object or an error.
 */
package com.obvatec.shoppingguide.network;

import com.obvatec.shoppingguide.model.response.ResponseAdPopularize;
import com.obvatec.shoppingguide.model.response.ResponseAppConfig;
import com.obvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.obvatec.shoppingguide.model.response.ResponseBaiDu;
import com.obvatec.shoppingguide.model.response.ResponseCommonData;
import com.obvatec.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.obvatec.shoppingguide.model.response.ResponseGoods;
import com.obvatec.shoppingguide.model.response.ResponseLauncherGuide;
import com.obvatec.shoppingguide.model.response.ResponseMessage;
import com.obvatec.shoppingguide.model.response.ResponseMqttClient;
import com.obvatec.shoppingguide.model.response.ResponseRushBuyRound;
import com.obvatec.shoppingguide.model.response.ResponseServerTime;
import com.obvatec.shoppingguide.model.response.ResponseSharePic;
import com.obvatec.shoppingguide.model.response.ResponseStartPage;
import com.obvatec.shoppingguide.model.response.ResponseTodayClassify;
import com.obvatec.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsDetailNew;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsDetailPic;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsDetailShare;
import com.obvatec.shoppingguide.page.detail.bean.ResponseGoodsRecommendHot;
import com.obvatec.shoppingguide.page.detail.bean.ResponseSoreGoodsList;
import com.obvatec.shoppingguide.page.discount.bean.ResponseDiscountGoods;
import com.obvatec.shoppingguide.page.favorite.bean.ResponseCollectList;
import com.obvatec.shoppingguide.page.footprint.bean.ResponseFootGoods;
import com.obvatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obvatec.shoppingguide.page.index.ddq.bean.ResponseDdqListNew;
import com.obvatec.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.obvatec.shoppingguide.page.index.home.bean.ResponseHomePickGoods;
import com.obvatec.shoppingguide.page.index.home.bean.ResponsePageConfig;
import com.obvatec.shoppingguide.page.index.nine.bean.ResponseNineListNew;
import com.obvatec.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.obvatec.shoppingguide.page.list.bean.GoodsListData;
import com.obvatec.shoppingguide.page.mrbj.bean.ResponseHalfFareNew;
import com.obvatec.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.obvatec.shoppingguide.page.pin.model.PinGoodsResponse;
import com.obvatec.shoppingguide.page.rank.bean.ResponseSnapUpNew;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchCategory;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchGoods;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchGoodsAll;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchHot;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchWordRelative;
import com.obvatec.shoppingguide.ui.widget.dialog.global.bean.ResponseGlobalDialog;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 所有接口都以POST提交RequestBodyAssembler拼装的表单（路由在加密的data的r参数中）
 */
public interface ApiService {
    /**
     * Each annotation here and below is the same relative path, so renaming or reordering methods
     * never changes the address. The endpoint is selected only by what the body carries.
     */
    @POST(".")
    Observable<ResponseMqttClient> getMqttClient(@Body RequestBody body);

    /**
     * getMessageB, getMessageK, getMessageL and getMessageS all parse into ResponseMessage. They
     * differ only by name, so the body a caller passes decides which of them gets which reply.
     */
    @POST(".")
    Observable<ResponseMessage> getMessageB(@Body RequestBody body);

    @POST(".")
    Observable<ResponseSearchWordRelative> getSearchWordRelative(@Body RequestBody body);

    @POST(".")
    Observable<ResponseBaiDu> getBaiDu(@Body RequestBody body);

    @POST(".")
    Observable<ResponseLauncherGuide> getLauncherGuide(@Body RequestBody body);

    @POST(".")
    Observable<ResponseCategoryPro> getCategoryPro(@Body RequestBody body);

    @POST(".")
    Observable<ResponseHalfFareNew> getHalfFareNew(@Body RequestBody body);

    @POST(".")
    Observable<ResponseNineNew> getNineNew(@Body RequestBody body);

    /**
     * getNineListNew and getNineListNewPage share the ResponseNineListNew type. Which request they
     * represent comes from the body contents, not from the method.
     */
    @POST(".")
    Observable<ResponseNineListNew> getNineListNew(@Body RequestBody body);

    @POST(".")
    Observable<ResponseNineListNew> getNineListNewPage(@Body RequestBody body);

    @POST(".")
    Observable<GoodsListData> getListBean(@Body RequestBody body);

    /**
     * The reply parses into ResponseSharePic, whose image string sits under data.
     */
    @POST(".")
    Observable<ResponseSharePic> getSharePic(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGoodsDetailNew> getGoodsDetailNew(@Body RequestBody body);

    /**
     * Replies are ResponseSoreGoodsList, which carries total and cac_id beside the StoreGoodsBean
     * list.
     */
    @POST(".")
    Observable<ResponseSoreGoodsList> getSoreGoodsList(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGoodsDetailShare> getGoodsDetailShare(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGoodsDetailPic> getGoodsDetailPic(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGoodsRecommendHot> getGoodsRecommendHot(@Body RequestBody body);

    @POST(".")
    Observable<ResponseUserCenter> getUserCenter(@Body RequestBody body);

    @POST(".")
    Observable<ResponseCollectList> getCollectList(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGetCouponTimes> getCouponTimes(@Body RequestBody body);

    @POST(".")
    Observable<PinGoodsResponse> getPinBean(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGlobalDialog> getGlobalDialog(@Body RequestBody body);

    @POST(".")
    Observable<ResponseServerTime> getServerTime();

    @POST(".")
    Observable<ResponseStartPage> getStartPage(@Body RequestBody body);

    @POST(".")
    Observable<ResponseTodayClassify> getTodayClassify(@Body RequestBody body);

    @POST(".")
    Observable<ResponseHomePickGoods> getHomePickGoods(@Body RequestBody body);

    @POST(".")
    Observable<ResponsePageConfig> getPageConfig(@Body RequestBody body);

    /**
     * getGoods, getGoodsN, getGoodsQ and getGoodsT all parse into ResponseGoods. A body built for
     * one of the other reply types still arrives here, but it is converted as ResponseGoods.
     */
    @POST(".")
    Observable<ResponseGoods> getGoods(@Body RequestBody body);

    @POST(".")
    Observable<ResponseSearchHot> getSearchHot(@Body RequestBody body);

    @POST(".")
    Observable<ResponseSearchCategory> getSearchCategory(@Body RequestBody body);

    @POST(".")
    Observable<ResponseSearchGoods> getSearchGoods(@Body RequestBody body);

    @POST(".")
    Observable<ResponseSearchGoodsAll> getSearchGoodsAll(@Body RequestBody body);

    @POST(".")
    Observable<ResponseFootGoods> getFootGoods(@Body RequestBody body);

    @POST(".")
    Observable<ResponseMessage> getMessageK(@Body RequestBody body);

    @POST(".")
    Observable<ResponseMessage> getMessageL(@Body RequestBody body);

    @POST(".")
    Observable<ResponseAppUpdate> getAppUpdate(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGoods> getGoodsN(@Body RequestBody body);

    @POST(".")
    Observable<ResponseSnapUpNew> getSnapUpNew(@Body RequestBody body);

    /**
     * The ResponseDiscountGoods reply adds total and server_time to its DiscountGoodsData list.
     */
    @POST(".")
    Observable<ResponseDiscountGoods> getDiscountGoods(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGoods> getGoodsQ(@Body RequestBody body);

    @POST(".")
    Observable<ResponseAppConfig> getAppConfig(@Body RequestBody body);

    @POST(".")
    Observable<ResponseMessage> getMessageS(@Body RequestBody body);

    @POST(".")
    Observable<ResponseGoods> getGoodsT(@Body RequestBody body);

    @POST(".")
    Observable<ResponseAdPopularize> getAdPopularize(@Body RequestBody body);

    @POST(".")
    Observable<ResponseDdqListNew> getDdqList(@Body RequestBody body);

    @POST(".")
    Observable<ResponseRushBuyRound> getRushBuyRound(@Body RequestBody body);

    /**
     * Reads a single count through ResponseTodayTotalUpdateData.getData().getTotal(), together
     * with a server_time value.
     */
    @POST(".")
    Observable<ResponseTodayTotalUpdateData> getTodayTotalUpdate(@Body RequestBody body);

    @POST(".")
    Observable<ResponseCommonData> getCommonData(@Body RequestBody body);

    /**
     * Returns ResponseEveryRushIntentData. Like every other method, it posts a caller-built body
     * to the shared base URL and yields its reply only to subscribers.
     */
    @POST(".")
    Observable<ResponseEveryRushIntentData> getRushIntentData(@Body RequestBody body);
}
