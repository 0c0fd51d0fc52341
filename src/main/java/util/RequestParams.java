/*
 * Walks the interfaces in the order the system lists them and returns the first IPv4 address that
 * is not loopback.
 */
package util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own address, sent to the server as remoteAddr.
 */
public class RequestParams {

    public static String getIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no such address exists or the lookup throws, so the result is never null.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
