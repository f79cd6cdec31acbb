/*
 * Stand-in for the ParentService server process: serves StandInParentService with Thrift
 * (TServerSocket, TBinaryProtocol) on a port of this machine.
 */
package standin.server;

import com.sytevo.kmservice.ParentService;

import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;

import java.net.InetSocketAddress;

public class StandInServer {

	public final StandInParentService service = new StandInParentService();
	private TServer server;
	private TServerSocket socket;

	/** Serves on 127.0.0.1:port (0 picks a free port) in a background thread. */
	public StandInServer start(int port) throws Exception {
		socket = new TServerSocket(new InetSocketAddress("127.0.0.1", port));
		server = new TThreadPoolServer(new TThreadPoolServer.Args(socket)
				.processor(new ParentService.Processor<StandInParentService>(service)));
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				server.serve();
			}
		}, "stand-in ParentService");
		thread.setDaemon(true);
		thread.start();
		while (!server.isServing()) {
			Thread.sleep(10);
		}
		return this;
	}

	public int port() {
		return socket.getServerSocket().getLocalPort();
	}

	public void stop() {
		server.stop();
	}
}
