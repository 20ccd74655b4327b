/*
 * Checks how the plug-in's push requests are routed. When SocketPreference holds a reachable
 * service, a weather push goes over the local socket server and carries the access token.
 * Audio-control pushes, other API calls, unreachable ports and a blank address go over HTTP to the
 * cloud fixture. The stored service is cleared when the socket never answers or its session
 * closes. setUp starts the socket server and stores the token and connection details, and tearDown
 * stops the server.
 */
package com.zenlevik.pluginlib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlevik.api.BaseResp;
import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.setting.clock.ClockConfigUpdateReq;
import com.zenlevik.clock.CloudFixture;
import com.zenlevik.clock.Host;
import com.zenlevik.clock.R;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.config.PluginPreference;
import com.zenlevik.pluginlib.config.SocketPreference;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import net.orange_box.storebox.StoreBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import rx.Notification;
import rx.Observable;
import rx.schedulers.Schedulers;
import standin.HostSocketServer;

@RunWith(RobolectricTestRunner.class)
public class SocketInterceptorTest extends CloudFixture {
    private HostSocketServer socket;
    private SocketPreference socketPreference;

    @Before
    public void setUp() throws Exception {
        socket = Host.startSocket();
        // The token is stored so the socket message can be checked for it.
        StoreBox.create(Host.context(), PluginPreference.class).setAccessToken("token-9");
        socketPreference = StoreBox.create(Host.context(), SocketPreference.class);
        socketPreference.setServiceName("host");
        socketPreference.setServiceAddress("127.0.0.1");
        socketPreference.setServicePort(Host.SOCKET_PORT);
    }

    @After
    public void tearDown() {
        socket.stop();
    }

    /**
     * Builds a push of the given order for the clock package through the injected push service.
     * The observable is returned unsubscribed so a caller can choose its scheduler.
     */
    private static Observable<Response<BaseResp>> send(int order) {
        PushMessage message = new PushMessage(order, "com.zenlevik.clock");
        return Host.component().pushService().sendPush(new CommonPushReq(message));
    }

    private static Response<BaseResp> push(int order) {
        return send(order).toBlocking().first();
    }

    @Test
    public void servicesUseTheProdUrlAndPushesGoOverTheStoredSocketService() {
        // The service URL comes from the prod_url resource.
        assertEquals(Host.context().getString(R.string.prod_url), new EnvProvider(Host.context()).get().getUrl());

        Response<BaseResp> response = push(Constant.ORDER_WEATHER_SWITCH_CITY);

        assertTrue(response.isSuccessful() && response.body().isSuccess());
        // Exactly one message reaches the socket and none reaches HTTP. The message holds the
        // token and the push order as serialized JSON.
        assertEquals(1, socket.getMessages().size());
        assertTrue(socket.getMessages().get(0).contains("token-9"));
        assertTrue(socket.getMessages().get(0).contains("\"order\":27"));
        assertTrue(cloud.getPushes().isEmpty());
    }

    @Test
    public void audioControlOtherRequestsAndFailedConnectionsGoOverHttp() {
        // Audio control goes over HTTP even though a socket service is stored.
        push(Constant.ORDER_AUDIO_CONTROL);
        assertEquals(1, cloud.getPushes().size());

        // A non-push service call also goes over HTTP, and theme id 3 reaches the cloud.
        Host.component().clockService().updateConfig(new ClockConfigUpdateReq(true, true, 3)).toBlocking().first();
        assertEquals(3, cloud.getConfig().getAsJsonObject("skin").get("themeId").getAsInt());

        // With the port moved off the server's, the push falls back to HTTP, which makes the
        // second cloud push.
        socketPreference.setServicePort(Host.SOCKET_PORT + 9);
        push(Constant.ORDER_WEATHER_SWITCH_CITY);
        assertEquals(2, cloud.getPushes().size());

        // A blank address also sends over HTTP, and the socket server has still received nothing.
        socketPreference.setServiceAddress("");
        push(Constant.ORDER_WEATHER_SWITCH_CITY);
        assertEquals(3, cloud.getPushes().size());
        assertTrue(socket.getMessages().isEmpty());
    }

    @Test
    public void serviceThatNeverAnswersEndsThePushAfterTheIdleTimeAndIsCleared() throws Exception {
        // Port 0 lets the system pick a free port. This server never accepts or answers, so a
        // client can connect but gets no reply.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            socketPreference.setServicePort(silent.getLocalPort());
            // The 15-second outer timeout only guards the test. materialize turns the error into a
            // Notification, so the client's own idle timeout must end the push with an
            // IOException.
            Notification<?> ended = send(Constant.ORDER_WEATHER_SWITCH_CITY)
                    .subscribeOn(Schedulers.io()).timeout(15, TimeUnit.SECONDS).materialize().toBlocking().first();

            assertTrue(ended.getThrowable() instanceof IOException);
            // After that failure the stored address is blank, so the next push goes over HTTP as
            // the first cloud push.
            assertEquals("", socketPreference.getServiceAddress());
            push(Constant.ORDER_WEATHER_SWITCH_CITY);
            assertEquals(1, cloud.getPushes().size());
        }
    }

    @Test
    public void closedSessionClearsTheStoredService() {
        push(Constant.ORDER_WEATHER_SWITCH_CITY);

        // Stopping the server closes the session the push opened. The client then resets name and
        // address to empty and port to 0, which happens asynchronously.
        socket.stop();

        Host.waitFor(() -> "".equals(socketPreference.getServiceName())
                && "".equals(socketPreference.getServiceAddress()) && socketPreference.getServicePort() == 0);
    }
}
