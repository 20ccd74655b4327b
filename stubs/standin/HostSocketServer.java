/*
 * Stand-in for the host phone app's socket service, which cannot be had here: a MINA server on
 * loopback that reads UTF-8 text lines, keeps each message and answers it with a success line. It
 * is not the host; the README tells how it starts.
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class HostSocketServer {
    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final int port;
    private final List<String> messages = new CopyOnWriteArrayList<>();

    public HostSocketServer(int port) {
        this.port = port;
        acceptor.setReuseAddress(true);
        acceptor.getFilterChain().addLast("codec",
                new ProtocolCodecFilter(new TextLineCodecFactory(StandardCharsets.UTF_8)));
        acceptor.setHandler(new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession session, Object message) {
                messages.add(message.toString());
                session.write("{\"code\":0,\"msg\":\"received\"}");
            }
        });
    }

    public void start() throws IOException {
        acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public void stop() {
        acceptor.unbind();
        acceptor.dispose(true);
    }

    public List<String> getMessages() {
        return messages;
    }
}
