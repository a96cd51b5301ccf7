package com.obvatec.shoppingguide.network;

import b.aa;
import b.ab;
import b.d_2;
import b.t;
import b.w;
import b.z;

import com.obvatec.shoppingguide.GuideApplication;
import com.obvatec.shoppingguide.config.GlobalConfig;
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
import com.obvatec.shoppingguide.page.pin.bean.PinData;
import com.obvatec.shoppingguide.page.rank.bean.ResponseSnapUpNew;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchCategory;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchGoods;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchGoodsAll;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchHot;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchWordRelative;
import com.obvatec.shoppingguide.ui.widget.dialog.global.bean.ResponseGlobalDialog;
import com.obvatec.shoppingguide.util.net.NetworkUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static w client;
    private final ApiService service;

    private ApiClient(String baseUrl) {
        initClient();
        GsonConverterFactory factory = GsonConverterFactory.create(new Gson());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static ApiClient create(String baseUrl) {
        return new ApiClient(baseUrl);
    }

    /**
     * 配置缓存的拦截器
     */
    private t cacheInterceptor = new t() {
        @Override
        public ab a(a_2 chain) throws IOException {
            z request = chain.a();
            //进行无网络判断，再决定是否请求缓存
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.e()
                        .a(d_2.b_4)
                        .a();
            }
            ab response = chain.a(request);
            if (NetworkUtil.isNetworkAvailable()) {
                String cacheControl = request.f().toString();
                return response.i()
                        .a("Cache-Control", cacheControl)
                        .b("Pragma")
                        .a();
            } else {
                //  最大可以缓存1星期
                return response.i()
                        .a("Cache-Control", "public, only-if-cached, max-stale=604800")
                        .b("Pragma")
                        .a();
            }
        }
    };

    /**
     * 配置OkHttpClient
     */
    private void initClient() {
        //曰志拦截器
        b.b.a_2 loggingInterceptor = new b.b.a_2();
        loggingInterceptor.a(GlobalConfig.logLevel);
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    //设置缓存
                    b.c_2 cache = new b.c_2(new File(GuideApplication.getContext().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                    client = new w.a_2()
                            .a(cache)
                            .a(cacheInterceptor) // 设置对未联网下访问缓存的支持
                            .b(cacheInterceptor)
                            .a(loggingInterceptor)
                            .a(true)
                            .a(10L, TimeUnit.SECONDS)
                            .a();
                }
            }
        }
    }

    //ResponseMqttClient
    public d.a_2<ResponseMqttClient> getMqttClient(aa body) {
        return service.getMqttClient(body);
    }

    //ResponseMessage
    public d.a_2<ResponseMessage> getMessageB(aa body) {
        return service.getMessageB(body);
    }

    //ResponseSearchWordRelative
    public d.a_2<ResponseSearchWordRelative> getSearchWordRelative(aa body) {
        return service.getSearchWordRelative(body);
    }

    //ResponseBaiDu
    public d.a_2<ResponseBaiDu> getBaiDu(aa body) {
        return service.getBaiDu(body);
    }

    //ResponseLauncherGuide
    public d.a_2<ResponseLauncherGuide> getLauncherGuide(aa body) {
        return service.getLauncherGuide(body);
    }

    public d.a_2<ResponseCategoryPro> getCategoryPro(aa body) {
        return service.getCategoryPro(body);
    }

    public d.a_2<ResponseHalfFareNew> getHalfFareNew(aa body) {
        return service.getHalfFareNew(body);
    }

    public d.a_2<ResponseNineNew> getNineNew(aa body) {
        return service.getNineNew(body);
    }

    public d.a_2<ResponseNineListNew> getNineListNew(aa body) {
        return service.getNineListNew(body);
    }

    public d.a_2<ResponseNineListNew> getNineListNewPage(aa body) {
        return service.getNineListNewPage(body);
    }

    public d.a_2<GoodsListData> getListBean(aa body) {
        return service.getListBean(body);
    }

    public d.a_2<ResponseSharePic> getSharePic(aa body) {
        return service.getSharePic(body);
    }

    public d.a_2<ResponseGoodsDetailNew> getGoodsDetailNew(aa body) {
        return service.getGoodsDetailNew(body);
    }

    public d.a_2<ResponseSoreGoodsList> getSoreGoodsList(aa body) {
        return service.getSoreGoodsList(body);
    }

    public d.a_2<ResponseGoodsDetailShare> getGoodsDetailShare(aa body) {
        return service.getGoodsDetailShare(body);
    }

    public d.a_2<ResponseGoodsDetailPic> getGoodsDetailPic(aa body) {
        return service.getGoodsDetailPic(body);
    }

    public d.a_2<ResponseGoodsRecommendHot> getGoodsRecommendHot(aa body) {
        return service.getGoodsRecommendHot(body);
    }

    //用户中心
    public d.a_2<ResponseUserCenter> getUserCenter(aa body) {
        return service.getUserCenter(body);
    }

    //我的收藏
    public d.a_2<ResponseCollectList> getCollectList(aa body) {
        return service.getCollectList(body);
    }

    //领券次数
    public d.a_2<ResponseGetCouponTimes> getCouponTimes(aa body) {
        return service.getCouponTimes(body);
    }

    public d.a_2<PinData> getPinBean(aa body) {
        return service.getPinBean(body);
    }

    public d.a_2<ResponseGlobalDialog> getGlobalDialog(aa body) {
        return service.getGlobalDialog(body);
    }

    public d.a_2<ResponseServerTime> getServerTime() {
        return service.getServerTime();
    }

    //获取启动页数据
    public d.a_2<ResponseStartPage> getStartPage(aa body) {
        return service.getStartPage(body);
    }

    public d.a_2<ResponseTodayClassify> getTodayClassify(aa body) {
        return service.getTodayClassify(body);
    }

    public d.a_2<ResponseHomePickGoods> getHomePickGoods(aa body) {
        return service.getHomePickGoods(body);
    }

    public d.a_2<ResponsePageConfig> getPageConfig(aa body) {
        return service.getPageConfig(body);
    }

    public d.a_2<ResponseGoods> getGoods(aa body) {
        return service.getGoods(body);
    }

    //热搜词汇
    public d.a_2<ResponseSearchHot> getSearchHot(aa body) {
        return service.getSearchHot(body);
    }

    //搜索分类
    public d.a_2<ResponseSearchCategory> getSearchCategory(aa body) {
        return service.getSearchCategory(body);
    }

    public d.a_2<ResponseSearchGoods> getSearchGoods(aa body) {
        return service.getSearchGoods(body);
    }

    public d.a_2<ResponseSearchGoodsAll> getSearchGoodsAll(aa body) {
        return service.getSearchGoodsAll(body);
    }

    public d.a_2<ResponseFootGoods> getFootGoods(aa body) {
        return service.getFootGoods(body);
    }

    public d.a_2<ResponseMessage> getMessageK(aa body) {
        return service.getMessageK(body);
    }

    public d.a_2<ResponseMessage> getMessageL(aa body) {
        return service.getMessageL(body);
    }

    public d.a_2<ResponseAppUpdate> getAppUpdate(aa body) {
        return service.getAppUpdate(body);
    }

    public d.a_2<ResponseGoods> getGoodsN(aa body) {
        return service.getGoodsN(body);
    }

    public d.a_2<ResponseSnapUpNew> getSnapUpNew(aa body) {
        return service.getSnapUpNew(body);
    }

    public d.a_2<ResponseDiscountGoods> getDiscountGoods(aa body) {
        return service.getDiscountGoods(body);
    }

    public d.a_2<ResponseGoods> getGoodsQ(aa body) {
        return service.getGoodsQ(body);
    }

    public d.a_2<ResponseAppConfig> getAppConfig(aa body) {
        return service.getAppConfig(body);
    }

    public d.a_2<ResponseMessage> getMessageS(aa body) {
        return service.getMessageS(body);
    }

    public d.a_2<ResponseGoods> getGoodsT(aa body) {
        return service.getGoodsT(body);
    }

    public d.a_2<ResponseAdPopularize> getAdPopularize(aa body) {
        return service.getAdPopularize(body);
    }

    public d.a_2<ResponseDdqListNew> getDdqList(aa body) {
        return service.getDdqList(body);
    }

    public d.a_2<ResponseRushBuyRound> getRushBuyRound(aa body) {
        return service.getRushBuyRound(body);
    }

    public d.a_2<ResponseTodayTotalUpdateData> getTodayTotalUpdate(aa body) {
        return service.getTodayTotalUpdate(body);
    }

    public d.a_2<ResponseCommonData> getCommonData(aa body) {
        return service.getCommonData(body);
    }

    public d.a_2<ResponseEveryRushIntentData> getRushIntentData(aa body) {
        return service.getRushIntentData(body);
    }

}
