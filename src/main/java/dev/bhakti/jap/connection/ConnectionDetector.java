/*
 * Answers two questions about the device's network through the system ConnectivityManager, using
 * the Context given at construction. isConnectingToInternet scans every network and reports true
 * for the first connected one that is not a mobile IMS link. getNetworkConnection labels the
 * connected transport as WiFi or mobile. The two methods share only the stored context, so they
 * can be called in any order.
 */
package dev.bhakti.jap.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

/**
 * Class For Checking Network Availability
 */
public class ConnectionDetector {

    private final Context appContext;

    public ConnectionDetector(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Function for Checking network available or not
     */
    public boolean isConnectingToInternet() {
        // A null service skips the scan entirely, and the method returns false.
        ConnectivityManager connectivity = (ConnectivityManager)
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            Network[] networks = connectivity.getAllNetworks();
            try {
                if (networks != null) {
                    for (Network network : networks) {
                        NetworkInfo networkInfo = connectivity.getNetworkInfo(network);
                            // A null NetworkInfo here throws NullPointerException. The catch below
                            // logs it and ends the scan, so the method returns false even if a
                            // later network is connected.
                            if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            /* A connected mobile IMS network does not count as internet */
                                if (!(networkInfo.getTypeName().equals("MOBILE") && "ims".equalsIgnoreCase(networkInfo.getExtraInfo()))) {
                                    return true;
                                }
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Function to check the network provider
     */
    public String getNetworkConnection() {

        // This stays empty when no connected WiFi or mobile entry is found. When both are
        // connected, the one later in the array wins, because each match overwrites the value.
        String strNetworkProvider = "";

        ConnectivityManager connectivity;
        connectivity = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info;
        info = connectivity.getAllNetworkInfo();

        for (NetworkInfo ni : info) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) {
                strNetworkProvider = "WiFi";
            }

            if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) {
                strNetworkProvider = "Mobile Network";
            }
        }
        return strNetworkProvider;
    }
}
