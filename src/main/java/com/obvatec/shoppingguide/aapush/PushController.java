/*
 * Sets up push messaging and Baidu analytics at startup. init keeps the application context and
 * starts two separate background requests, whose results come back on the main thread in no fixed
 * order. One request fetches MQTT connection settings, saves them through PushPreferences and
 * starts PushService. The other passes the returned keys to StatService and PushManager. The
 * shared mqttConfigured flag and appContext together gate startPushService, so the service starts
 * only after init has run and an MQTT response with status 0 and data has arrived.
 */
package com.obvatec.shoppingguide.aapush;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.aapush.helper.ClientIdUtil;
import com.obvatec.shoppingguide.aapush.helper.PushCallbacks;
import com.obvatec.shoppingguide.aapush.helper.PushLog;
import com.obvatec.shoppingguide.aapush.prefs.PushPreferences;
import com.obvatec.shoppingguide.aapush.service.PushService;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.BaiDuInfo;
import com.obvatec.shoppingguide.model.MqttCustomClientBean;
import com.obvatec.shoppingguide.model.response.ResponseBaiDu;
import com.obvatec.shoppingguide.model.response.ResponseMqttClient;
import com.obvatec.shoppingguide.util.common.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class PushController {

    /**
     * Assigned through getInstance while the class initializes, so the shared instance exists as
     * soon as the class loads; init must still be called before the push service can start.
     */
    public static PushController instance = getInstance();
    /**
     * Application context taken in init. It is kept instead of the caller's context so this
     * long-lived singleton does not hold on to an Activity, and every later request and service
     * start uses it.
     */
    private Context appContext;

    /**
     * Set true only by an MQTT settings response with status 0 and non-null data, and set false by
     * an MQTT request error; a Baidu failure leaves it unchanged.
     */
    private boolean mqttConfigured = false;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each constructing one.
     */
    static PushController getInstance() {
        if (instance == null) {
            synchronized (PushController.class) {
                if (instance == null) {
                    instance = new PushController();
                }
            }
        }
        return instance;
    }

    /**
     * Saves the server-sent MQTT settings and then starts the push service, so the service finds
     * the values already on disk. The client id is generated only when none is stored, so it stays
     * the same across launches, while the other six fields are overwritten on each successful
     * response.
     */
    private void savePushConfig(Context context, String pushUser, String pushPwd, String pushHost, String pushTopic, int clean_session, int qos) {
        // 如果为null，手动创建一个clientId
        String appId = AppConfig.getAppId();
        if (PushPreferences.getClientId(context) == null) {
            PushPreferences.setClientId(context, ClientIdUtil.createClientId(context, appId));
        }

        // 持久化到本地
        PushPreferences.setUser(context, pushUser);
        PushPreferences.setPassword(context, pushPwd);
        PushPreferences.setTopic(context, pushTopic);
        PushPreferences.setHost(context, pushHost);

        PushPreferences.setCleanSession(context, clean_session);

        PushPreferences.setQos(context, qos);

        // 启动push服务
        startPushService(context);
    }

    /**
     * Must run before isReady can return true. Both requests run on the io scheduler and deliver
     * their results on the main thread, where the success callbacks may touch SDKs and start a
     * service.
     */
    public void init(Context context) {

        this.appContext = context.getApplicationContext();

        Map<String, Object> map = new HashMap<>();
        // The route travels in the request body under key r; the MQTT and Baidu requests differ
        // only in this value, the API method and the response type.
        map.put("r", RequestBodyAssembler.urlEncode("center/message-address"));

        ApiClient.create("https://api.shop.example/")
                .getMqttClient(RequestBodyAssembler.buildRequestBody(map, appContext))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseMqttClient>() {
                    @Override
                    public void call(ResponseMqttClient responseMqttClient) {
                        if (responseMqttClient != null) {
                            int status = responseMqttClient.getStatus();
                            if (status == 0) {
                                MqttCustomClientBean data = responseMqttClient.getData();
                                if (data != null) {
                                    // Set before savePushConfig because that method ends in
                                    // startPushService, whose isReady check would otherwise fail
                                    // and skip starting the service.
                                    mqttConfigured = true;
                                    String push_user_name = data.getUser();
                                    String push_password = data.getPwd();

                                    String push_host = PushCallbacks.buildTcpUrl(data.getAddress(), data.getPort());
                                    PushLog.logDebug("push_data-mqtt-pushUser--->" + push_user_name);
                                    String push_topic = data.getTopic();

                                    int clean_session = data.getClean_session();
                                    int qos = data.getQos();

                                    savePushConfig(appContext, push_user_name, push_password, push_host, push_topic, clean_session, qos);
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        PushLog.logDebug("push_data-mqtt-error--->" + throwable.toString());
                        // An error after an earlier success turns the flag off, so later
                        // startPushService calls do nothing until another init gets a good
                        // response.
                        mqttConfigured = false;
                    }
                });

        HashMap<String, Object> baiDuMap = new HashMap<>();
        baiDuMap.put("r", RequestBodyAssembler.urlEncode("home/baidu-appkey"));

        ApiClient.create("https://api.shop.example/")
                .getBaiDu(RequestBodyAssembler.buildRequestBody(baiDuMap, appContext))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseBaiDu>() {
                    @Override
                    public void call(ResponseBaiDu responseBaiDu) {
                        if (responseBaiDu != null) {
                            BaiDuInfo data = responseBaiDu.getData();
                            if (data != null) {
                                String counter_appkey = data.getCounter_appkey();  // 百度统计key
                                PushLog.logDebug("push_data-baidu-statKey--->" + counter_appkey);
                                // The stats key is set before StatService.start so it is already
                                // in place when statistics begin.
                                StatService.setAppKey(counter_appkey);
                                StatService.start(appContext);

                                String appkey = data.getAppkey();  // 百度推送key
                                PushLog.logDebug("push_data-baidu-pushKey--->" + appkey);
                                // Runs whether or not the MQTT request succeeded, because the two
                                // requests do not depend on each other.
                                PushManager.startWork(appContext, 0, appkey);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A Baidu failure only logs; push readiness depends on the MQTT request
                        // alone.
                        PushLog.logError("baidu_data-baidu-error--->", "异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 描述 ：启动push服务
     */
    public void startPushService(Context context) {
        // Uses the stored appContext rather than the context argument, so a call made before init,
        // or before MQTT settings arrive, does nothing.
        if (isReady()) {
            Intent intents = new Intent(appContext, PushService.class);
            appContext.startService(intents);
        }
    }

    /**
     * 描述 ：检测push服务是否可用
     */
    public boolean isReady() {
        // True only when init has stored a context and the latest MQTT response or error left the
        // flag set.
        return appContext != null && mqttConfigured;
    }

}
