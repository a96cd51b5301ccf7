/*
 * Keeps one MQTT connection open on a background thread and turns each published message into a
 * notification. onStartCommand starts a single "PushService" thread, guarded by running, which
 * runs loop. loop calls connectAndRead, which builds the CONNECT and SUBSCRIBE packets by hand
 * with send and writeString and then reads packets until an IOException. The socket field is
 * shared between that thread and onDestroy, which clears running and closes the socket so the
 * blocked read fails. Tapping a notification restarts this service with ACTION_OPEN, and open
 * reports the tap and then jumps.
 */
package com.obvatec.shoppingguide.aapush.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.aapush.helper.JsonUtil;
import com.obvatec.shoppingguide.aapush.helper.PushCallbacks;
import com.obvatec.shoppingguide.aapush.helper.PushIntentJumper;
import com.obvatec.shoppingguide.aapush.helper.PushLog;
import com.obvatec.shoppingguide.aapush.prefs.PushPreferences;
import com.pinniuniu.guide.R;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * 消息推送服务: 按 PushPreferences 里的地址、账号和主题用 MQTT 3.1.1 连接并订阅, 收到的 JSON 消息
 * (IntentDataBean: type/url/title)显示为通知, 点击通知回报服务器并按消息类型跳转(PushIntentJumper). 断线后每 30 秒重连.
 */
public class PushService extends Service {
    /**
     * Channel id passed to createNotificationChannel on API 26 and above, before each notification
     * is built.
     */
    private static final String CHANNEL_ID = "push";
    /**
     * Set on the notification's PendingIntent so onStartCommand can tell a tap apart from a plain
     * start.
     */
    private static final String ACTION_OPEN = "com.obvatec.shoppingguide.push.OPEN";
    /**
     * Sent as the CONNECT keep-alive and also used as the read timeout and the PINGREQ interval.
     */
    private static final int KEEP_ALIVE_SECONDS = 60;
    /**
     * Process-wide counter. It is also used as the PendingIntent request code, so each
     * notification keeps its own intent extras and FLAG_UPDATE_CURRENT does not overwrite an
     * earlier one.
     */
    private static int notifyId = 1;

    /**
     * Written on the main thread and read by the reader thread, hence volatile; both loops stop
     * once it turns false.
     */
    private volatile boolean running;
    /**
     * Written by the reader thread and closed from onDestroy; volatile so closeSocket sees the
     * latest connection.
     */
    private volatile Socket socket;

    /** 退出应用: 停止推送服务并清除推送通知 */
    public static void clearAll(Context context) {
        // Stopping the service runs onDestroy, which ends the reader thread; cancelAll removes
        // every notification this app posted, not only push ones.
        context.stopService(new Intent(context, PushService.class));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Started service only, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A tap intent is handled first, then the thread is started only if none is running. With
     * START_STICKY the system recreates the service after it is killed and may pass a null intent,
     * which the null check allows for.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_OPEN.equals(intent.getAction())) {
            open((IntentDataBean) intent.getSerializableExtra("intentBean"));
        }
        if (!running) {
            running = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loop();
                }
            }, "PushService").start();
        }
        return START_STICKY;
    }

    /**
     * running is cleared before the close, so the failing read leads loop to exit after its wait
     * rather than reconnect.
     */
    @Override
    public void onDestroy() {
        running = false;
        closeSocket();
        super.onDestroy();
    }

    /**
     * Any IOException, including a refused CONNACK or a missing host, is logged; the socket is
     * then closed and the next try comes 30 s later. An interrupt during the wait ends the thread.
     */
    private void loop() {
        while (running) {
            try {
                connectAndRead();
            } catch (IOException e) {
                PushLog.logDebug("push_service--disconnected-->" + e);
            }
            // Also runs after a normal return from connectAndRead, which happens once running is
            // false.
            closeSocket();
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Connects to the stored host, sends CONNECT and checks CONNACK, subscribes to one topic, then
     * reads packets until running is false or I/O fails.
     */
    private void connectAndRead() throws IOException {
        Uri host = Uri.parse(PushPreferences.getHost(this));
        // Uri.getPort returns -1 when the stored string has no port, so such a value fails here
        // and is retried after the usual wait.
        if (host.getHost() == null || host.getPort() <= 0) {
            throw new IOException("no push host");
        }
        socket = new Socket();
        socket.connect(new InetSocketAddress(host.getHost(), host.getPort()), 15000);
        socket.setSoTimeout(KEEP_ALIVE_SECONDS * 1000);
        OutputStream out = socket.getOutputStream();
        DataInputStream in = new DataInputStream(socket.getInputStream());

        String user = PushPreferences.getUser(this);
        String password = PushPreferences.getPassword(this);
        ByteArrayOutputStream connect = new ByteArrayOutputStream();
        writeString(connect, "MQTT");
        // Protocol level 4 means MQTT 3.1.1.
        connect.write(4);
        // Flag bits: 0x02 clean session when the stored value is 1, 0x80 user present, 0x40
        // password present only together with a user. For example, clean session 1 with both user
        // and password gives 0xC2.
        int connectFlags = (PushPreferences.getCleanSession(this) == 1 ? 0x02 : 0)
                | (user != null ? 0x80 : 0) | (user != null && password != null ? 0x40 : 0);
        connect.write(connectFlags);
        // Keep-alive is written as a big-endian 16-bit value with the high byte fixed at 0, so
        // only values up to 255 are sent unchanged.
        connect.write(0);
        connect.write(KEEP_ALIVE_SECONDS);
        // The protocol fixes the payload order: client id, then user, then password.
        writeString(connect, PushPreferences.getClientId(this));
        if (user != null) {
            writeString(connect, user);
            if (password != null) {
                writeString(connect, password);
            }
        }
        send(out, 0x10, connect.toByteArray());
        // CONNACK is four bytes: type 0x20, remaining length 2, session-present flag, return code.
        // Any nonzero return code is treated as a refusal.
        byte[] connack = new byte[4];
        in.readFully(connack);
        if ((connack[0] & 0xFF) != 0x20 || connack[1] != 2 || connack[3] != 0) {
            throw new IOException("push connect refused");
        }

        ByteArrayOutputStream subscribe = new ByteArrayOutputStream();
        // Packet identifier fixed at 1, since one SUBSCRIBE is sent per connection. The SUBACK is
        // later read as an ordinary packet and skipped, because its type is not 3.
        subscribe.write(0);
        subscribe.write(1);
        writeString(subscribe, PushPreferences.getTopic(this));
        // QoS is clamped to 0..1, so a stored 2 becomes 1 and -1 becomes 0; the read loop then
        // only needs PUBACK as an acknowledgement.
        subscribe.write(Math.max(0, Math.min(1, PushPreferences.getQos(this))));
        // 0x82 is SUBSCRIBE with the reserved flag bits 0010 that the protocol requires.
        send(out, 0x82, subscribe.toByteArray());
        PushLog.logDebug("push_service--subscribed-->" + PushPreferences.getTopic(this));

        // Local copy, so a concurrent closeSocket that nulls the field cannot cause a
        // NullPointerException here; a closed socket fails with an IOException instead.
        Socket conn = socket;
        // Set at subscribe and after each PINGREQ; PUBACKs sent in between do not reset it.
        long lastSent = System.currentTimeMillis();
        while (running) {
            int header;
            // Time left until a ping is due. For example, a read that starts 45 s after lastSent
            // waits at most 60 000 - 45 000 = 15 000 ms.
            long wait = lastSent + KEEP_ALIVE_SECONDS * 1000L - System.currentTimeMillis();
            if (wait <= 0) {
                // 0xC0 is PINGREQ with an empty body; the broker's PINGRESP is skipped later like
                // any packet that is not a PUBLISH.
                send(out, 0xC0, new byte[0]);
                lastSent = System.currentTimeMillis();
                continue;
            }
            try {
                // The shortened timeout on the first byte wakes the loop in time to ping; a
                // timeout here only means no packet has arrived yet.
                conn.setSoTimeout((int) wait);
                header = in.readUnsignedByte();
            } catch (SocketTimeoutException e) {
                continue;
            }
            // Restores the full timeout so a body read is not cut short by a ping timer that is
            // nearly expired.
            conn.setSoTimeout(KEEP_ALIVE_SECONDS * 1000);
            // The whole body is read for every packet type, which keeps the stream aligned on
            // packet boundaries.
            byte[] body = new byte[readLength(in)];
            in.readFully(body);
            // Type 3 is PUBLISH: a 2-byte topic length and the topic, then a packet id only when
            // QoS > 0, then the payload.
            if ((header >> 4) == 3) {
                int topicLength = ((body[0] & 0xFF) << 8) | (body[1] & 0xFF);
                int offset = 2 + topicLength;
                // QoS sits in header bits 1-2. For QoS 1 the packet id is echoed back in a PUBACK
                // (0x40) before the payload is handled.
                if (((header >> 1) & 0x03) > 0) {
                    send(out, 0x40, new byte[]{body[offset], body[offset + 1]});
                    offset += 2;
                }
                // Example: topic length 5 with QoS 1 puts the payload at offset 2 + 5 + 2 = 9.
                onMessage(new String(body, offset, body.length - offset, "UTF-8"));
            }
        }
    }

    /**
     * JSON that fails to parse, or parses to null, is dropped with no notification, leaving only
     * the debug log.
     */
    private void onMessage(String json) {
        PushLog.logDebug("push_service--message-->" + json);
        IntentDataBean dataBean;
        try {
            dataBean = JsonUtil.fromJson(json, IntentDataBean.class);
        } catch (RuntimeException e) {
            return;
        }
        if (dataBean == null) {
            return;
        }
        // The tap goes back to this service rather than to an activity, so open can report the
        // click before jumping.
        Intent intent = new Intent(this, PushService.class).setAction(ACTION_OPEN).putExtra("intentBean", dataBean);
        int id = notifyId++;
        // Apps targeting API 31 and above must state mutability, hence FLAG_IMMUTABLE; a tap
        // delivers this intent to onStartCommand.
        PendingIntent pending = PendingIntent.getService(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist only from API 26; older versions use the builder without a
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // The title is always the app name and the text is the bean title; auto-cancel removes the
        // notification when tapped.
        builder.setSmallIcon(R.mipmap.icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(dataBean.getTitle())
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    /** 点击通知: 回报服务器, 按类型打开页面(类型同 PushIntentDispatcher: 1 商详, 4 应用内页, 5 H5, 其余进首页) */
    private void open(IntentDataBean dataBean) {
        // The report carries the type as received, because the rewrite to 3 below happens
        // afterwards.
        PushCallbacks.reportCallback(this, String.valueOf(dataBean.getType()), dataBean.getUrl());
        // For type 4 the url field holds a page key, compared exactly and case-sensitively.
        String page = dataBean.getUrl();
        if (dataBean.getType() == 1) {
            PushIntentJumper.jumpToGoodsDetail(this, dataBean);
        } else if (dataBean.getType() == 5) {
            PushIntentJumper.jumpToWebAd(this, dataBean);
        } else if (dataBean.getType() == 4 && "AdvanceList".equals(page)) {
            PushIntentJumper.jumpToForecastList(this, dataBean);
        } else if (dataBean.getType() == 4 && "SnapUpList".equals(page)) {
            PushIntentJumper.jumpToSnapUp(this, dataBean);
        } else if (dataBean.getType() == 4 && "HalfPrice".equals(page)) {
            PushIntentJumper.jumpToHalfFare(this, dataBean);
        } else {
            // Type 4 with a page key not matched above reaches the index as 3; other types pass
            // through unchanged.
            if (dataBean.getType() == 4) {
                dataBean.setType(3);
            }
            PushIntentJumper.jumpToIndex(this, dataBean);
        }
    }

    /**
     * Writes the fixed header, the variable-length remaining length and the body in one write. For
     * example, a 200-byte body gives the length bytes 0xC8 0x01 (200 = 72 + 1*128, low digit first
     * with the continuation bit set), and an empty body gives a single 0x00.
     */
    private static void send(OutputStream out, int header, byte[] body) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(header);
        int length = body.length;
        do {
            int digit = length % 128;
            length /= 128;
            packet.write(length > 0 ? digit | 0x80 : digit);
        } while (length > 0);
        packet.write(body);
        out.write(packet.toByteArray());
        out.flush();
    }

    /**
     * Inverse of the encoding in send: 7 bits per byte, least significant first, continuing while
     * the high bit is set, so 0xC8 0x01 decodes as 72 + 1*128 = 200.
     */
    private static int readLength(DataInputStream in) throws IOException {
        int length = 0;
        int multiplier = 1;
        int digit;
        do {
            digit = in.readUnsignedByte();
            length += (digit & 0x7F) * multiplier;
            multiplier *= 128;
        } while ((digit & 0x80) != 0);
        return length;
    }

    /**
     * Two-byte big-endian length, then the UTF-8 bytes; "MQTT" becomes 00 04 and then its four
     * bytes, and a null value is written with length 0.
     */
    private static void writeString(ByteArrayOutputStream out, String value) throws IOException {
        byte[] bytes = (value == null ? "" : value).getBytes("UTF-8");
        out.write(bytes.length >> 8);
        out.write(bytes.length & 0xFF);
        out.write(bytes);
    }

    /**
     * Clears the field before closing. Close errors are ignored because the connection is being
     * dropped anyway.
     */
    private void closeSocket() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
