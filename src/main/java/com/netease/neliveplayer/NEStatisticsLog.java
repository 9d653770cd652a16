/*
 * Builds a quality-of-service report for a playback session as JSON and posts it to a fixed HTTP
 * endpoint. setStaticsInfo and setCodecType store session metadata in static fields that every
 * instance shares. sendLog reads those fields and the per-sample arrays it is given, joins each
 * array into one comma-separated string, and sends the whole object as a POST body. Metadata
 * should be set before sendLog runs, because a field that is still null is dropped from the JSON
 * rather than sent as null.
 */
package com.netease.neliveplayer;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class NEStatisticsLog {
    private static final String TAG = "NEStaticsLog";
    private static int mLogLevel = 3;
    /**
     * Static, so one value per process: a later setStaticsInfo call from any instance overwrites
     * what earlier calls stored.
     */
    public static String mCreateTime;
    public static String mSDKVersion;
    public static String mMediaFileName;
    public static String mIsp;
    public static String mIP;
    public static String mDeviceID;
    public static String mSessionID;
    public static String mNetworkType;
    public static boolean mHardware;
    public static String mCustomerID;

    /**
     * Writes through this, but the fields are static, so the values are shared by all instances.
     * The parameters put NetworkType before SessionID, which differs from the field order, so
     * callers must keep the order when passing these adjacent strings.
     */
    public void setStaticsInfo(String CreateTime, String SDKVersion, String MediaFileName, String Isp, String IP,
                               String DeviceID, String NetworkType, String SessionID,boolean Hardware){
        this.mCreateTime = CreateTime;
        this.mSDKVersion = SDKVersion;
        this.mMediaFileName = MediaFileName;
        this.mIsp = Isp;
        this.mIP = IP;
        this.mDeviceID = DeviceID;
        this.mSessionID = SessionID;
        this.mNetworkType = NetworkType;
        this.mHardware = Hardware;
    }

    /**
     * Changes only the hardware flag and leaves the other metadata from setStaticsInfo as it was.
     */
    public void setCodecType(boolean Hardware) {
        mHardware = Hardware;
    }

    /**
     * Every array must be non-null and hold at least one element. An empty array makes the join
     * code read index 0 and throw, and the generic catch below swallows that, so nothing is sent.
     * The HTTP request runs on the calling thread; on Android's main thread the platform throws
     * NetworkOnMainThreadException, which is also swallowed.
     */
    public void sendLog(long[] ts, String realVRes, int[] realVFps, int[] realPVFps,
                                               int[] realVKbps, int[] realAKbps, int[] realBlockNums,
                                               int[] realFlushBufNums, int[] appUpstreams, int[] appDownstreams,
                                               int[] phoneDownstreams, int[] phonePowers){
        try {
            URL url = new URL("http://sdkstats.live.126.net/sdkstats/report/type=4?version=1");

            JSONObject QosInfo = new JSONObject();
            QosInfo.put("device_id", mDeviceID);
            QosInfo.put("session_id", mSessionID);
            // Yields for example "Android-9" on a device whose release string is "9".
            QosInfo.put("platform", "Android-"+Build.VERSION.RELEASE);
            QosInfo.put("manufacturer", Build.MODEL);
            QosInfo.put("network", mNetworkType);
            QosInfo.put("isp", mIsp);
            QosInfo.put("sdk_version", mSDKVersion);
            QosInfo.put("pull_url", mMediaFileName);
            QosInfo.put("create_time", mCreateTime);
            QosInfo.put("real_v_res", realVRes);
            // Sent as the strings "true" or "false", not as a JSON boolean.
            if (mHardware){
                QosInfo.put("hardware", "true");
            }else{
                QosInfo.put("hardware", "false");
            }
            // Every array is joined the same way: the first element plus ", ", each middle element
            // followed by ", ", then the last element. For ts = {10, 20, 30} this gives "10, "
            // then "20, " then "30", so "10, 20, 30".
            String psta = Long.toString(ts[0]);
            String tmp = "";
            tmp = psta + ", ";
            int k = 1;
            for (k = 1; k < ts.length - 1; k++) {
                tmp += Long.toString(ts[k]);
                tmp += ", ";
            }
            tmp += Long.toString(ts[ts.length - 1]);
            QosInfo.put("print_time", tmp);

           // Repeats the join pattern for each remaining array, storing the result under its own
           // JSON key.
           psta = Integer.toString(realVFps[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < realVFps.length - 1; k++) {
                tmp += Integer.toString(realVFps[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(realVFps[realVFps.length - 1]);
            QosInfo.put("real_v_fps", tmp);

            psta = Integer.toString(realPVFps[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < realPVFps.length - 1; k++) {
                tmp += Integer.toString(realPVFps[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(realPVFps[realPVFps.length - 1]);
            QosInfo.put("real_p_v_fps", tmp);

            psta = Integer.toString(realVKbps[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < realVKbps.length - 1; k++) {
                tmp += Integer.toString(realVKbps[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(realVKbps[realVKbps.length - 1]);
            QosInfo.put("real_v_kbps", tmp);

           psta = Integer.toString(realAKbps[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < realAKbps.length - 1; k++) {
                tmp += Integer.toString(realAKbps[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(realAKbps[realAKbps.length - 1]);
            QosInfo.put("real_a_kbps", tmp);

            psta = Integer.toString(realBlockNums[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < realBlockNums.length - 1; k++) {
                tmp += Integer.toString(realBlockNums[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(realBlockNums[realBlockNums.length - 1]);
            QosInfo.put("real_block_num", tmp);

            psta = Integer.toString(realFlushBufNums[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < realFlushBufNums.length - 1; k++) {
                tmp += Integer.toString(realFlushBufNums[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(realFlushBufNums[realFlushBufNums.length - 1]);
            QosInfo.put("real_flush_buf_num", tmp);

            psta = Integer.toString(appUpstreams[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < appUpstreams.length - 1; k++) {
                tmp += Integer.toString(appUpstreams[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(appUpstreams[appUpstreams.length - 1]);
            QosInfo.put("app_upstream", tmp);

            psta = Integer.toString(appDownstreams[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < appDownstreams.length - 1; k++) {
                tmp += Integer.toString(appDownstreams[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(appDownstreams[appDownstreams.length - 1]);
            QosInfo.put("app_downstream", tmp);

            psta = Integer.toString(phoneDownstreams[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < phoneDownstreams.length - 1; k++) {
                tmp += Integer.toString(phoneDownstreams[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(phoneDownstreams[phoneDownstreams.length - 1]);
            QosInfo.put("phone_downstream", tmp);

            psta = Integer.toString(phonePowers[0]);
            tmp = "";
            tmp = psta + ", ";
            k = 1;
            for (k = 1; k < phonePowers.length - 1; k++) {
                tmp += Integer.toString(phonePowers[k]);
                tmp += ", ";
            }
            tmp += Integer.toString(phonePowers[phonePowers.length - 1]);
            QosInfo.put("phone_power", tmp);
            String message = QosInfo.toString();

            // org.json escapes "/" as "\/" when it serialises, so this restores plain slashes in
            // values such as pull_url.
            String URLString = message.replace("\\/", "/");

            // getBytes() uses the default charset, which is UTF-8 on Android and so matches the
            // Content-Type header set below.
            byte[] data = URLString.getBytes();
            HttpURLConnection urlmp = (HttpURLConnection)url.openConnection();
            urlmp.setDoOutput(true);
            urlmp.setDoInput(true);
            urlmp.setRequestMethod("POST");
            urlmp.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream outStream;
            outStream = urlmp.getOutputStream();
            outStream.write(data);
            // Reading the response code makes the connection send the body and wait for the
            // server's reply; the code itself is discarded.
            urlmp.getResponseCode();

        } catch (IOException e) {
            // Connection and write failures land here and are logged with their message.
            Log.d(TAG, "test: in sendLog, recv code is error");
            Log.e(TAG, String.valueOf(e.getMessage()));
        } catch (Exception ae){
            // Catches everything else, including index errors from empty arrays and null arrays,
            // and logs it without any detail.
            Log.d(TAG, "test: in sendLog, recv code is error2");
        }


    }

    public void sendLogOnce(String customerheartbeatid){
        customerheartbeatid = Long.toString(System.currentTimeMillis());
    }

}
