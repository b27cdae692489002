/*
 * Reports the Android release string and a best-effort IPv4 address of the device. getIp tries the
 * WiFi connection first and falls back to scanning all network interfaces. It returns an empty
 * string rather than null when nothing is found.
 */
package com.renteto.parents.x.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 设备信息:系统版本与本机 IP
 */
public class ToolsApi {

    public static String getPhoneSystemVersion() {
        // RELEASE is the user-visible version text, not the integer API level.
        return Build.VERSION.RELEASE;
    }

    /**
     * WiFi 连接时取 WiFi 分得的地址,否则取第一个非回环的 IPv4 地址;都没有时为空串
     */
    public static String getIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // isWifiEnabled only means the radio is on, so an address of 0, as when not connected,
        // still falls through to the interface scan.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            int ip = info == null ? 0 : info.getIpAddress();
            if (ip != 0) {
                // getIpAddress packs the address low byte first, so 0x6401A8C0 becomes
                // 192.168.1.100. Sign extension from >> on the top byte is removed by the 0xFF
                // mask.
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            }
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces and their addresses are walked in the order the system gives them. The
            // first IPv4 address that is not loopback wins, whichever interface it belongs to.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException ends the search, and the method then returns the empty string.
            e.printStackTrace();
        }
        return "";
    }
}
