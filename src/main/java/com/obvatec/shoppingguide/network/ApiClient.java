/*
 * Builds Retrofit clients that expose each remote endpoint as an RxJava Observable, and all of
 * them share one lazily built OkHttpClient with a disk cache. The constructor makes sure the
 * static client exists, then sets up Gson conversion and the RxJava call adapter on a Retrofit for
 * the given base URL and creates the ApiService proxy. Each getter passes its argument, if any, to
 * the ApiService method of the same name. The cache interceptor switches requests to cache-only
 * when NetworkUtil reports no connection, and it rewrites response Cache-Control headers so stored
 * replies can be served offline. Because the client is static, the interceptors built by the first
 * instance serve all later ones.
 */
package com.obvatec.shoppingguide.network;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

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
import com.obvatec.shoppingguide.page.pin.model.PinGoodsResponse;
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

import rx.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Shared by every ApiClient and its Retrofit. initClient creates it once and never replaces
     * it, so the cache directory, timeout and interceptors chosen on first construction apply to
     * every later base URL.
     */
    private static OkHttpClient client;
    /**
     * Retrofit proxy bound to this instance's base URL; it is final and set only in the
     * constructor.
     */
    private final ApiService service;

    private ApiClient(String baseUrl) {
        // This must run before the Builder, because .client(client) below reads the static field,
        // which stays null until the first initClient call. cacheInterceptor is already set at
        // this point, since Java runs field initializers before the constructor body.
        initClient();
        GsonConverterFactory factory = GsonConverterFactory.create(new Gson());
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in '/', so a base URL
        // without it fails here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // With RxJavaCallAdapterFactory.create(), each returned Observable sends nothing until it
        // is subscribed. The call then runs on the subscribing thread, so callers pick the thread
        // through subscribeOn.
        service = retrofit.create(ApiService.class);
    }

    public static ApiClient create(String baseUrl) {
        // Each call builds a new Retrofit and ApiService and reuses only the shared OkHttpClient
        // and its cache. Callers that want one service per base URL must therefore keep the
        // returned instance.
        return new ApiClient(baseUrl);
    }

    /**
     * 配置缓存的拦截器
     */
    private Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // This interceptor is registered both as an application interceptor and as a network
            // interceptor. It runs once around the whole call and again around the network
            // exchange, but on a cache hit OkHttp skips network interceptors, so only the
            // application pass runs.
            Request request = chain.request();
            //进行无网络判断，再决定是否请求缓存
            if (!NetworkUtil.isNetworkAvailable()) {
                // FORCE_CACHE tells OkHttp to answer only from the disk cache, whatever the age of
                // the entry. When nothing is stored, OkHttp returns a synthesized 504 reply
                // instead of going to the network.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            // Availability is checked again after proceed, so a connection change during the call
            // decides which header branch applies.
            Response response = chain.proceed(request);
            if (NetworkUtil.isNetworkAvailable()) {
                // When online, the response's Cache-Control is replaced by the request's own
                // directives. How OkHttp stores the reply is then decided by the request rather
                // than by the server's headers.
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                //  最大可以缓存1星期
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * 配置OkHttpClient
     */
    private void initClient() {
        //曰志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // A new logging interceptor is built on every construction, but only the one made while
        // client is still null gets attached; later ones are dropped.
        loggingInterceptor.setLevel(GlobalConfig.logLevel);
        // Double-checked locking on the class. The unlocked check skips synchronization once the
        // client exists. The locked re-check stops two threads that both saw null from each
        // building a client and a Cache over the same directory.
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    //设置缓存
                    Cache cache = new Cache(new File(GuideApplication.getAppContext().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                    // The cache is stored in "HttpCache" under the app cache directory, with a
                    // limit of 1024 * 1024 * 100 = 104,857,600 bytes, so GuideApplication's
                    // context must exist before the first ApiClient is made. Application
                    // interceptors run in the order they are added, so the logger sees the request
                    // after cacheInterceptor may have switched it to FORCE_CACHE. Only the connect
                    // timeout is set here; read and write timeouts keep the OkHttp defaults, and
                    // retryOnConnectionFailure lets OkHttp quietly retry some failed connections.
                    client = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(cacheInterceptor) // 设置对未联网下访问缓存的支持
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(loggingInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(10L, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    //ResponseMqttClient
    public Observable<ResponseMqttClient> getMqttClient(RequestBody body) {
        // Like every getter below, this returns the ApiService Observable unchanged. The body, for
        // example one built by RequestBodyAssembler.buildRequestBody, is sent as given. Non-2xx
        // replies, including the 504 from an offline cache miss, arrive through onError as an
        // HttpException.
        return service.getMqttClient(body);
    }

    //ResponseMessage
    public Observable<ResponseMessage> getMessageB(RequestBody body) {
        // getMessageB is one of four getters typed ResponseMessage, together with getMessageK,
        // getMessageL and getMessageS. Each reaches a different ApiService method, so they cannot
        // stand in for one another.
        return service.getMessageB(body);
    }

    //ResponseSearchWordRelative
    public Observable<ResponseSearchWordRelative> getSearchWordRelative(RequestBody body) {
        return service.getSearchWordRelative(body);
    }

    //ResponseBaiDu
    public Observable<ResponseBaiDu> getBaiDu(RequestBody body) {
        return service.getBaiDu(body);
    }

    //ResponseLauncherGuide
    public Observable<ResponseLauncherGuide> getLauncherGuide(RequestBody body) {
        return service.getLauncherGuide(body);
    }

    public Observable<ResponseCategoryPro> getCategoryPro(RequestBody body) {
        return service.getCategoryPro(body);
    }

    public Observable<ResponseHalfFareNew> getHalfFareNew(RequestBody body) {
        return service.getHalfFareNew(body);
    }

    /**
     * getNineNew and getNineListNew call separate endpoints and parse into different response
     * types.
     */
    public Observable<ResponseNineNew> getNineNew(RequestBody body) {
        return service.getNineNew(body);
    }

    public Observable<ResponseNineListNew> getNineListNew(RequestBody body) {
        return service.getNineListNew(body);
    }

    public Observable<ResponseNineListNew> getNineListNewPage(RequestBody body) {
        // Parses into the same ResponseNineListNew as getNineListNew but calls its own ApiService
        // method.
        return service.getNineListNewPage(body);
    }

    public Observable<GoodsListData> getListBean(RequestBody body) {
        // The Gson converter maps the JSON into whatever type ApiService declares, here
        // GoodsListData rather than a Response-prefixed class.
        return service.getListBean(body);
    }

    public Observable<ResponseSharePic> getSharePic(RequestBody body) {
        return service.getSharePic(body);
    }

    public Observable<ResponseGoodsDetailNew> getGoodsDetailNew(RequestBody body) {
        return service.getGoodsDetailNew(body);
    }

    public Observable<ResponseSoreGoodsList> getSoreGoodsList(RequestBody body) {
        return service.getSoreGoodsList(body);
    }

    public Observable<ResponseGoodsDetailShare> getGoodsDetailShare(RequestBody body) {
        return service.getGoodsDetailShare(body);
    }

    public Observable<ResponseGoodsDetailPic> getGoodsDetailPic(RequestBody body) {
        return service.getGoodsDetailPic(body);
    }

    public Observable<ResponseGoodsRecommendHot> getGoodsRecommendHot(RequestBody body) {
        // The result type is fixed by the ApiService declaration. Changing it here alone would not
        // compile, because both signatures must match.
        return service.getGoodsRecommendHot(body);
    }

    //用户中心
    public Observable<ResponseUserCenter> getUserCenter(RequestBody body) {
        return service.getUserCenter(body);
    }

    //我的收藏
    public Observable<ResponseCollectList> getCollectList(RequestBody body) {
        return service.getCollectList(body);
    }

    //领券次数
    public Observable<ResponseGetCouponTimes> getCouponTimes(RequestBody body) {
        return service.getCouponTimes(body);
    }

    public Observable<PinGoodsResponse> getPinBean(RequestBody body) {
        // Parses into PinGoodsResponse, which comes from the pin page's model package rather than
        // a bean package.
        return service.getPinBean(body);
    }

    public Observable<ResponseGlobalDialog> getGlobalDialog(RequestBody body) {
        return service.getGlobalDialog(body);
    }

    public Observable<ResponseServerTime> getServerTime() {
        // This is the only getter without a request body, so it carries none of the requestId, uid
        // or checksum fields that buildRequestBody adds.
        return service.getServerTime();
    }

    //获取启动页数据
    public Observable<ResponseStartPage> getStartPage(RequestBody body) {
        return service.getStartPage(body);
    }

    public Observable<ResponseTodayClassify> getTodayClassify(RequestBody body) {
        return service.getTodayClassify(body);
    }

    public Observable<ResponseHomePickGoods> getHomePickGoods(RequestBody body) {
        return service.getHomePickGoods(body);
    }

    public Observable<ResponsePageConfig> getPageConfig(RequestBody body) {
        return service.getPageConfig(body);
    }

    public Observable<ResponseGoods> getGoods(RequestBody body) {
        // getGoods, getGoodsN, getGoodsQ and getGoodsT all parse into ResponseGoods but reach
        // different ApiService methods.
        return service.getGoods(body);
    }

    //热搜词汇
    public Observable<ResponseSearchHot> getSearchHot(RequestBody body) {
        return service.getSearchHot(body);
    }

    //搜索分类
    public Observable<ResponseSearchCategory> getSearchCategory(RequestBody body) {
        return service.getSearchCategory(body);
    }

    public Observable<ResponseSearchGoods> getSearchGoods(RequestBody body) {
        return service.getSearchGoods(body);
    }

    public Observable<ResponseSearchGoodsAll> getSearchGoodsAll(RequestBody body) {
        return service.getSearchGoodsAll(body);
    }

    public Observable<ResponseFootGoods> getFootGoods(RequestBody body) {
        return service.getFootGoods(body);
    }

    public Observable<ResponseMessage> getMessageK(RequestBody body) {
        return service.getMessageK(body);
    }

    public Observable<ResponseMessage> getMessageL(RequestBody body) {
        return service.getMessageL(body);
    }

    public Observable<ResponseAppUpdate> getAppUpdate(RequestBody body) {
        // Like the other getters, this adds no retry, caching rule or thread switch of its own
        // beyond what the shared client does.
        return service.getAppUpdate(body);
    }

    public Observable<ResponseGoods> getGoodsN(RequestBody body) {
        return service.getGoodsN(body);
    }

    public Observable<ResponseSnapUpNew> getSnapUpNew(RequestBody body) {
        return service.getSnapUpNew(body);
    }

    public Observable<ResponseDiscountGoods> getDiscountGoods(RequestBody body) {
        return service.getDiscountGoods(body);
    }

    public Observable<ResponseGoods> getGoodsQ(RequestBody body) {
        return service.getGoodsQ(body);
    }

    public Observable<ResponseAppConfig> getAppConfig(RequestBody body) {
        // A fresh Observable is returned per call. Subscribing to the same one twice sends the
        // request twice.
        return service.getAppConfig(body);
    }

    public Observable<ResponseMessage> getMessageS(RequestBody body) {
        return service.getMessageS(body);
    }

    public Observable<ResponseGoods> getGoodsT(RequestBody body) {
        return service.getGoodsT(body);
    }

    public Observable<ResponseAdPopularize> getAdPopularize(RequestBody body) {
        return service.getAdPopularize(body);
    }

    public Observable<ResponseDdqListNew> getDdqList(RequestBody body) {
        // Parses into ResponseDdqListNew from the ddq page's bean package.
        return service.getDdqList(body);
    }

    public Observable<ResponseRushBuyRound> getRushBuyRound(RequestBody body) {
        return service.getRushBuyRound(body);
    }

    public Observable<ResponseTodayTotalUpdateData> getTodayTotalUpdate(RequestBody body) {
        return service.getTodayTotalUpdate(body);
    }

    public Observable<ResponseCommonData> getCommonData(RequestBody body) {
        // Parses into ResponseCommonData; the caller picks the endpoint's parameters through the
        // body.
        return service.getCommonData(body);
    }

    public Observable<ResponseEveryRushIntentData> getRushIntentData(RequestBody body) {
        // Adding an endpoint means declaring it on ApiService and then adding a matching
        // pass-through getter like this one.
        return service.getRushIntentData(body);
    }

}
