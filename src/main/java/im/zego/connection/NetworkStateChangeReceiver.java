/*
 * Listens for connectivity broadcasts and reports the active network to native code through
 * onNetTypeChanged, as a category code, a VPN flag and the NetworkInfo text, tagged with the
 * handle given to setThis. init stores the context, fetches the TelephonyManager, registers for
 * CONNECTIVITY_ACTION and reports once at once. uninit unregisters and clears the context, after
 * which CheckNotify does nothing. Signal readings are pulled on demand: the cell getters refresh
 * cached fields from the TelephonyManager on API 28 and above, and the Wi-Fi getters read the
 * current RSSI each call.
 */
package im.zego.connection;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.List;

public class NetworkStateChangeReceiver extends BroadcastReceiver
{
    private Context mContext;
    private Intent mIntent = new Intent();
    /**
     * Native handle passed back with every report; 0 until setThis, and init reports immediately,
     * so it should be set first for that report to carry it.
     */
    private long mThis;
    private TelephonyManager mTelephonyManager;
    /**
     * Cached cell readings stay 0 until a refresh succeeds on API 28+ and are kept as they were
     * when a refresh fails.
     */
    private int mCellSignalDbm = 0;
    private int mCellSignalLevel = 0;
    private PhoneStateListener mPhoneStateListener;

    /**
     * Holds the same monitor as init, uninit and onReceive; Java monitors are reentrant, so those
     * callers can invoke it inside their own synchronized blocks. Does nothing while mContext is
     * null, i.e. before init or after uninit.
     */
    public void CheckNotify() {
        synchronized (this) {
            if (mContext != null) {
                ConnectivityManager cm =
                        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netinfo = null;
                // With no active network the report is netType 0, isVPN 0 and an empty extraInfo.
                int netType = 0;
                int isVPN = 0;
                if (cm != null) {
                    netinfo = cm.getActiveNetworkInfo();
                    // getActiveNetwork needs API 23, so below M the VPN flag is always reported as
                    // 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Network activeNet = cm.getActiveNetwork();
                        if (activeNet != null) {
                            NetworkCapabilities nc = cm.getNetworkCapabilities(activeNet);
                            if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                isVPN = 1;
                            }
                        }
                    }
                }

                String extraInfo = "";
                if (netinfo != null) {
                    extraInfo = netinfo.toString();
                    netType = getNetTypeDetail(netinfo);
                }
                onNetTypeChanged(this.mThis, netType, isVPN, extraInfo);
            }
        }
    }

    /**
     * Maps type and subtype to the codes sent to native: ethernet 1, Wi-Fi 2, mobile 3 to 6 by
     * subtype group, and 32 for anything unlisted. Example: TYPE_MOBILE with subtype HSPA gives 4.
     */
    private int getNetTypeDetail(NetworkInfo netinfo) {
        int netType = 0;
        switch (netinfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE: {
                switch (netinfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        netType = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        netType = 4;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        netType = 5;
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        netType = 6;
                        break;
                    default:
                        netType = 32;
                        break;
                }
            }
            // Ends the TYPE_MOBILE case; without it control would fall into the Wi-Fi case and
            // overwrite every mobile code with 2.
            break;
            case ConnectivityManager.TYPE_WIFI:
                netType = 2;
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                netType = 1;
                break;
            default:
                netType = 32;
                break;
        }
        return netType;
    }

    static native void onNetTypeChanged(long nativeObject, int netType, int whichVPN,
                                        String extrainfo);

    /**
     * getSignalStrength exists only from API 28, so older devices leave the cached values at 0.
     * Any exception is printed and swallowed, keeping the previous values.
     */
    private void getCachedCellSignalInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (mTelephonyManager != null) {
                try {
                    SignalStrength signalStrength = mTelephonyManager.getSignalStrength();
                    if (signalStrength != null) {
                        int[] signals = getCellSignalDetail(signalStrength);
                        mCellSignalDbm = signals[0];
                        mCellSignalLevel = signals[1];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Refreshes and returns the cached value, which starts at 0 and changes only in
     * getCachedCellSignalInfo.
     */
    public int getCellSignalDbm() {
        getCachedCellSignalInfo();
        return mCellSignalDbm;
    }

    /**
     * Same refresh-then-read path as getCellSignalDbm, returning the level half of the pair.
     */
    public int getCellSignalLevel() {
        getCachedCellSignalInfo();
        return mCellSignalLevel;
    }

    /**
     * Needs mContext set by init, since it is dereferenced without a check; returns the RSSI in
     * dBm, or 0 when Wi-Fi is off or no info is available.
     */
    public int getWifiSignalDbm() {
        WifiManager wifiManager =
                (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            if (wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    return wifiInfo.getRssi();
                }
            }
        }
        return 0;
    }

    public int getWifiSignalLevel() {
        WifiManager wifiManager =
                (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            if (wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // With 5 levels the result ranges 0 to 4, matching the 0 to 4 scale of the
                    // cell level helpers.
                    return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                }
            }
        }
        return 0;
    }

    /**
     * Returns -1 for a null context, leaving the receiver unregistered; otherwise registers and
     * returns 0.
     */
    public int init(Context context) {
        synchronized (this) {
            mContext = context;
            if (mContext == null) {
                return -1;
            }
            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(this, intentFilter);
            // Reports the current state right away instead of waiting for the first broadcast.
            CheckNotify();
        }
        return 0;
    }

    /**
     * Returns -1 if not initialized; clearing mContext makes later CheckNotify calls no-ops.
     */
    public int uninit() {
        synchronized (this) {
            if (mContext == null) {
                return -1;
            }

            mContext.unregisterReceiver(this);
            mContext = null;
        }
        return 0;
    }

    /**
     * The intent's contents are ignored; every broadcast triggers a full re-query of the active
     * network.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (this) {
            CheckNotify();
        }
    }

    public void setThis(long This) {
        this.mThis = This;
    }

    /**
     * Lets callers force a report outside of broadcasts.
     */
    public void checkCurrentNetType() {
        CheckNotify();
    }

    private void registerPhoneStateListener() {
    }

    private void unregisterPhoneStateListener() {
    }

    /**
     * Returns {dBm, level}, {0, 0} for null. On Q+ delegates to getSignalStrengthQ. For GSM, asu 0
     * to 31 maps to dBm -113 + 2·asu, e.g. asu 10 gives -93 dBm and level 3; asu 99 or out of
     * range leaves zeros. On M+ the computed level is replaced by the platform level.
     */
    private int[] getCellSignalDetail(SignalStrength signalStrength) {
        if (signalStrength == null) {
            return new int[]{0, 0};
        }

        int[] result = {0, 0};
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return getSignalStrengthQ(signalStrength);
            }
            if (signalStrength.isGsm()) {
                int asu = signalStrength.getGsmSignalStrength();
                if (asu >= 0 && asu <= 31) {
                    result[0] = -113 + 2 * asu;
                    result[1] = calculateGsmSignalLevel(asu);
                }
            } else {
                result[0] = signalStrength.getCdmaDbm();
                result[1] = calculateCdmaSignalLevel(result[0]);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result[1] = signalStrength.getLevel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any exception, so a partly filled result is still
            // returned.
            return result;
        }
    }

    // android 10以上，每种network对应一个CellSignalStrength，这里仅返回第一个的dbm及level值.
    @TargetApi(Build.VERSION_CODES.Q)
    private int[] getSignalStrengthQ(SignalStrength signalStrength) {
        int[] result = {0, 0};

        List<CellSignalStrength> css = signalStrength.getCellSignalStrengths();
        // An empty list leaves the result at {0, 0}.
        if (css.size() > 0) {
            result[0] = css.get(0).getDbm();
            result[1] = css.get(0).getLevel();
        }
        return result;
    }

    /**
     * asu thresholds: 2 or less, or 99, gives 0; 3 to 4 gives 1; 5 to 7 keeps the default 2; 8 to
     * 11 gives 3; 12 or more gives 4. Example: asu 6 gives 2.
     */
    private int calculateGsmSignalLevel(int asu) {
        int signalLevel = 2; // 默认2格
        if (asu <= 2 || asu == 99) {
            signalLevel = 0;
        } else if (asu >= 12) {
            signalLevel = 4;
        } else if (asu >= 8) {
            signalLevel = 3;
        } else if (asu < 5) {
            signalLevel = 1;
        }
        return signalLevel;
    }

    /**
     * dBm thresholds: -89 and up gives 4, -97 to -90 gives 3, -105 to -98 gives 2, -113 to -106
     * gives 1, lower gives 0. Example: -100 dBm gives 2.
     */
    private int calculateCdmaSignalLevel(int dbm) {
        int signalLevel = 0;
        if (dbm >= -89) {
            signalLevel = 4;
        } else if (dbm >= -97) {
            signalLevel = 3;
        } else if (dbm >= -105) {
            signalLevel = 2;
        } else if (dbm >= -113) {
            signalLevel = 1;
        } else {
            signalLevel = 0;
        }
        return signalLevel;
    }
}
