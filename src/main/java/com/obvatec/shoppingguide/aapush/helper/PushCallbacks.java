/*
 * Holds two helpers for the push layer. One joins a host and port into the tcp URL stored as the
 * MQTT host. The other reports a push event's type and id back to the server on a background
 * thread and logs the reply or the error on the main thread.
 */
package com.obvatec.shoppingguide.aapush.helper;

import android.content.Context;

import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.Message;
import com.obvatec.shoppingguide.model.response.ResponseMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：消息推送回调
 */
public class PushCallbacks {

    public static String buildTcpUrl(String address, String port) {
        return "tcp://".concat(address).concat(":").concat(port);
    }

    public static void reportCallback(Context context, String type, String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestBodyAssembler.urlEncode("center/push-callback"));
        // Concatenating with an empty string turns a null type or id into the text null before
        // encoding, so the request is still sent.
        map.put("type", RequestBodyAssembler.urlEncode("" + type));
        map.put("id", RequestBodyAssembler.urlEncode("" + id));

        ApiClient.create("https://api.shop.example/")
                .getMessageB(RequestBodyAssembler.buildRequestBody(map, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseMessage>() {
                    @Override
                    public void call(ResponseMessage responseMessage) {
                        if (responseMessage != null) {
                            int status = responseMessage.getStatus();
                            if (status == 0) {
                                // Only the first message of a status-0 reply is read, and only for
                                // logging; the reply has no other effect.
                                Message data = responseMessage.getData().get(0);
                                PushLog.logDebug("push---callback-->" + data.getMsg());
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        PushLog.logDebug("push---callback-->" + throwable.toString());
                    }
                });
    }


}
