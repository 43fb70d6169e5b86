// Stand-in for the public time server that RewardEngine asks (RewardEngine.TIME_SERVER): a small
// NTP server on UDP 127.0.0.1 port 123 that answers with this machine's clock. Point RewardEngine
// at it with the system property rewards.timeserver=127.0.0.1.
package com.garlevel.rewards;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

/**
 * Answers each client request (mode 3) with a server reply (mode 4, RFC 5905): stratum 1, the
 * client's version, origin = the client's transmit time, receive and transmit = this machine's
 * clock. Other packets, and ones shorter than 48 bytes, are ignored.
 */
public class LocalTimeServer implements Runnable {
	private static DatagramSocket socket;

	/** Returns once the server listens; it answers on a daemon thread until stop(). */
	public static void start() throws IOException {
		socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), NtpV3Packet.NTP_PORT));
		Thread thread = new Thread(new LocalTimeServer(socket), "LocalTimeServer");
		thread.setDaemon(true);
		thread.start();
	}

	public static void stop() {
		socket.close();
	}

	private final DatagramSocket serverSocket;

	private LocalTimeServer(DatagramSocket serverSocket) {
		this.serverSocket = serverSocket;
	}

	@Override
	public void run() {
		NtpV3Impl request = new NtpV3Impl();
		try {
			while (true) {
				// Longer packets are cut to 48 bytes, so any extension fields or MAC are ignored.
				DatagramPacket received = new DatagramPacket(new byte[48], 48);
				serverSocket.receive(received);
				TimeStamp now = TimeStamp.getCurrentTime();
				if (received.getLength() < 48) {
					continue;
				}
				request.setDatagramPacket(received);
				if (request.getMode() != NtpV3Packet.MODE_CLIENT) {
					continue;
				}
				NtpV3Impl reply = new NtpV3Impl();
				reply.setLeapIndicator(NtpV3Packet.LI_NO_WARNING);
				reply.setVersion(request.getVersion());
				reply.setMode(NtpV3Packet.MODE_SERVER);
				reply.setStratum(1);
				reply.setPoll(request.getPoll());
				reply.setPrecision(-20);
				reply.setReferenceId(0x4C4F434C); // "LOCL": the local clock
				// Reference time is now, not the last clock sync a real server reports; root delay
				// and dispersion stay zero.
				reply.setReferenceTime(now);
				reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
				reply.setReceiveTimeStamp(now);
				reply.setTransmitTime(TimeStamp.getCurrentTime());
				DatagramPacket answer = reply.getDatagramPacket();
				answer.setSocketAddress(received.getSocketAddress());
				serverSocket.send(answer);
			}
		} catch (IOException e) {
			// the socket was closed by stop()
		}
	}
}
