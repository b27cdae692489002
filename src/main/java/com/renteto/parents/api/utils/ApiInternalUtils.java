/*
 * Small helpers for API requests that report device and app details: the first usable IPv4 address
 * of the device, and the installed package's version code and name, read through
 * ApiConfig.context. Each method swallows its failures and returns a fixed fallback instead of
 * throwing.
 */
package com.renteto.parents.api.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renteto.parents.api.ApiConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class ApiInternalUtils {

    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                Enumeration<InetAddress> iNetAddresses = networkInterface.getInetAddresses();
                while (iNetAddresses.hasMoreElements()) {
                    InetAddress iNetAddress = iNetAddresses.nextElement();
                    if (isUsefulINet4Address(iNetAddress)) {
                        return iNetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "127.0.0.1";
    }

    static boolean isUsefulINet4Address(InetAddress iNetAddress) {
        return iNetAddress instanceof Inet4Address && !iNetAddress.isLoopbackAddress();
    }

    /**
     * ApiConfig.context must be set before this is called; if it is null or the package lookup
     * fails, the exception is swallowed and 0 is returned.
     */
    public static int currentApkVersionCode() {
        int currVersionCode = 0;
        try {
            PackageManager e = ApiConfig.context.getPackageManager();
            PackageInfo pi = e.getPackageInfo(ApiConfig.context.getPackageName(), 0);
            currVersionCode = pi.versionCode;
        } catch (Exception ex) {
        }

        return currVersionCode;
    }

    /**
     * Same lookup as the version code, but it falls back to an empty string on failure.
     */
    public static String currentApkVersionName() {
        String currVersionName = "";

        try {
            PackageManager e = ApiConfig.context.getPackageManager();
            PackageInfo pi = e.getPackageInfo(ApiConfig.context.getPackageName(), 0);
            currVersionName = pi.versionName;
        } catch (Exception ex) {
        }

        return currVersionName;
    }
}
