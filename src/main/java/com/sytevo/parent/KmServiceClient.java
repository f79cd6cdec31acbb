/*
 * Opens a Thrift binary-protocol socket to ParentService and returns a client bound to it; the
 * socket is kept in transport until close. close shuts the socket and clears the field, so a
 * second close does nothing.
 */
package com.sytevo.parent;

import android.content.Context;

import com.sytevo.kmservice.ParentService;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.NetWorkUtil;
import com.sytevo.parent.util.NoNetWorkException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * One connection to ParentService at ConstantValue.SERVER_HOST:SERVER_PORT.
 */
public class KmServiceClient {

	private TTransport transport;

	public ParentService.Client open(Context ctx) throws NoNetWorkException, TException {
		// The network check runs before any socket is made, so an offline device fails fast with
		// NoNetWorkException instead of a socket error.
		if (!NetWorkUtil.isNetworkAvailable(ctx)) {
			throw new NoNetWorkException();
		}
		// The third argument is the socket timeout in milliseconds, here 15 seconds.
		transport = new TSocket(ConstantValue.SERVER_HOST, ConstantValue.SERVER_PORT, 15000);
		transport.open();
		return new ParentService.Client(new TBinaryProtocol(transport));
	}

	public void close() {
		if (transport != null) {
			transport.close();
			transport = null;
		}
	}
}
