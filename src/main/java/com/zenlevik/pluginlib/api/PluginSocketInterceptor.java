/*
 * Intercepts OkHttp requests and sends push POSTs to a "/mobile/push" URL over a socket, to the
 * service address that PluginBaseActivity stored in SocketPreference. The socket reply becomes a
 * synthetic HTTP response. Requests without a body or a stored address, non-push requests,
 * audio-control pushes and failed connections all go through the normal chain. The calling thread
 * blocks on a latch until the socket handler delivers a message, reports an exception or sees the
 * session close. Closing also clears the stored address, so later requests fall back to HTTP until
 * the host supplies a new one.
 */
package com.zenlevik.pluginlib.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.socket.ConnectionConfig;
import com.zenlevik.api.socket.ConnectionManager;
import com.zenlevik.api.socket.SessionManager;
import com.zenlevik.api.socket.SocketReq;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.StockholmLogger;
import com.zenlevik.pluginlib.config.PluginPreference;
import com.zenlevik.pluginlib.config.SocketPreference;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.util.concurrent.CountDownLatch;

import net.orange_box.storebox.StoreBox;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * 拦截http请求通过socket发送
 */
public class PluginSocketInterceptor implements Interceptor {
    /**
     * Used only to open the preference stores on each request.
     */
    private Context context;
    private static final String TAG = "PluginSocketInterceptor";

    public PluginSocketInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;

        // Both stores are opened on every call, and the service address read here decides whether
        // the socket path is tried at all.
        PluginPreference pluginPreference = StoreBox.create(context, PluginPreference.class);
        SocketPreference socketPreference = StoreBox.create(context, SocketPreference.class);

        Request request = chain.request();
        // A request without a body cannot carry a push, so it passes straight through.
        if (null == request.body()) {
            response = chain.proceed(request);
        } else {
            String url = request.url().toString();
            StockholmLogger.i(TAG, socketPreference.getServiceAddress());

            // A null or empty address means no socket service is known: either the host sent none,
            // or a closed session cleared it.
            if (TextUtils.isEmpty(socketPreference.getServiceAddress())) {
                response = chain.proceed(request);
            } else {
                String mediaType = "application/json";
                // Reads the whole body as text before any route is chosen; see getRequestJson.
                String requestJson = getRequestJson(request);
                String method = request.method();

                String userAccessToken = pluginPreference.getAccessToken();

                // One count, so whichever handler callback fires first (message, exception or
                // close) releases the waiting thread; later countDowns have no effect.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // This array lets the anonymous handler, which runs on a socket thread, pass the
                // built response back to this method; it stays null if no message arrives.
                final Response[] responseHolder = new Response[1];

                // Only push POSTs are socket candidates: a push whose order is
                // ORDER_WEATHER_SWITCH_CITY goes over the socket, while one with
                // ORDER_AUDIO_CONTROL goes over HTTP.
                if (url.contains("/mobile/push") && method.equals("POST")) {
                    //声音控制走http，不走socket
                    CommonPushReq commonPushReq = CommonPushReq.get(requestJson);
                    // The body is parsed as a CommonPushReq, and the order of its extras picks the
                    // route.
                    PushMessage pushMessage = commonPushReq.getExtras();

                    if (pushMessage.getOrder() == Constant.ORDER_AUDIO_CONTROL) {
                        response = chain.proceed(request);
                    } else {
                        // Wraps the push with the access token stored by PluginBaseActivity.
                        SocketReq socketReq = new SocketReq(2, userAccessToken, pushMessage);

                        // The connection targets the address and port the host supplied; the
                        // handler below is the only path by which a reply or a failure reaches
                        // this thread.
                        ConnectionConfig config = new ConnectionConfig.Builder()
                                .setIp(socketPreference.getServiceAddress())
                                .setPort(socketPreference.getServicePort())
                                .setIoHandler(new IoHandlerAdapter() {
                                    @Override
                                    public void sessionOpened(IoSession session) {
                                        StockholmLogger.d(TAG, "sessionOpened: " + session.getId());
                                    }

                                    @Override
                                    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
                                        // An idle session is closed once pending writes flush,
                                        // which leads to sessionClosed and releases the latch.
                                        if (null != session) {
                                            session.closeOnFlush();
                                        }
                                    }

                                    @Override
                                    public void exceptionCaught(IoSession session, Throwable cause) {
                                        // An error before any reply leaves the holder null, so
                                        // intercept throws IOException after the latch opens.
                                        StockholmLogger.e(TAG, cause.toString());
                                        countDownLatch.countDown();
                                    }

                                    @Override
                                    public void sessionClosed(IoSession session) {
                                        StockholmLogger.d(TAG, "sessionClosed: " + session.getId());
                                        // Clearing the stored address makes later requests skip
                                        // the socket at the isEmpty check, until the host starts
                                        // the activity again with new settings.
                                        socketPreference.setServiceName("");
                                        socketPreference.setServiceAddress("");
                                        socketPreference.setServicePort(0);
                                        // Also releases the latch when the session ends before any
                                        // reply arrives.
                                        countDownLatch.countDown();
                                    }

                                    @Override
                                    public void inputClosed(IoSession session) {
                                        StockholmLogger.d(TAG, "inputClosed");
                                        // Input closed means no more replies can come; closing the
                                        // session lets sessionClosed run.
                                        session.closeOnFlush();
                                    }

                                    @Override
                                    public void messageReceived(IoSession session, Object message) {
                                        StockholmLogger.d(TAG, "messageReceived: " + session.getId());
                                        // The message becomes a 200 response whose body and status
                                        // message are both its toString; Response.Builder.build()
                                        // requires the request, protocol, code and message set
                                        // here.
                                        responseHolder[0] = new Response.Builder()
                                                .code(200)
                                                .addHeader("Content-Type", "application/json")
                                                .body(ResponseBody.create(MediaType.parse(mediaType), message.toString()))
                                                .message(message.toString())
                                                .request(chain.request())
                                                .protocol(Protocol.HTTP_2)
                                                .build();
                                        countDownLatch.countDown();
                                    }
                                })
                                .builder();

                        ConnectionManager connectionManager = new ConnectionManager(config);
                        if (connectionManager.connect()) {
                            // The message is written only after a successful connect, through the
                            // SessionManager singleton.
                            SessionManager.getInstance().writeToServer(socketReq.toString());
                            try {
                                // Blocks this OkHttp thread, with no timeout, until a handler
                                // callback counts down.
                                countDownLatch.await();
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag and reports the interruption as
                                // InterruptedIOException, which fits the IOException contract of
                                // intercept.
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException("interrupted waiting for the socket reply");
                            }
                            response = responseHolder[0];
                            // A session that fails or closes before replying fails the request.
                            if (response == null) {
                                throw new IOException("socket session ended without a reply");
                            }
                        } else {
                            // A failed connect falls back to the ordinary HTTP request.
                            response = chain.proceed(request);
                        }
                    }
                } else {
                    countDownLatch.countDown();
                    // Other requests with a body go over HTTP.
                    response = chain.proceed(request);
                }
            }
        }
        return response;
    }

    /**
     * Copies the body into an okio Buffer and decodes it. The charset comes from the body's
     * Content-Type and defaults to UTF-8 when the type or its charset parameter is absent;
     * "application/json; charset=ISO-8859-1" decodes as Latin-1. The caller has already checked
     * that the body is non-null.
     */
    private String getRequestJson(Request request) throws IOException {
        final RequestBody requestBody = request.body();
        final Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);

        Charset charset = Charset.forName("UTF8");
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF8"));
        }
        return buffer.readString(charset);
    }
}
