/*
 * Static helpers shared across the app: dp-to-pixel conversion, int and string values in the
 * private app_setting SharedPreferences file, and state-name abbreviations (the last one kept in stateAbbreviation, the StateCode that checkout sends). It also covers date
 * reformatting, a network check and two alerts. Every preference helper opens the same file, so a
 * key written with putStringPref is read back by getPreference. stateAbbreviation is static state
 * that getStateCode overwrites on every non-empty call.
 */
package com.jallemex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /**
     * Holds the result of the last getStateCode call with non-empty input. Empty or null input
     * returns early and leaves it unchanged.
     */
    public static String stateAbbreviation = "";
    public static boolean loading;
    /**
     * Set when a filter is applied on one tab, so the other tab reloads with it when shown.
     */
    public static boolean isApplyFilterClicked, isApplyFilterMapClicked, isApplyFilterDiscoverClicked, isRestartApp;
    public static boolean initialized;

    public static int dpToPx(Context context, float dp) {
        // applyDimension returns a float that the int cast truncates toward zero. For example, 10
        // dp at density 1.5 gives 15 px, and 3 dp gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getPreference(Context c, String id, int defValue) {
        SharedPreferences p = c.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE);
        return p.getInt(id, defValue);
    }

    public static String getPreference(Context c, String id, String defValue) {
        SharedPreferences p = c.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE);
        return p.getString(id, defValue);
    }

    public static String getStateCode(String state){

        // Null or empty input returns "" without touching stateAbbreviation.
        if(state==null || state.isEmpty()) return "";
        Map<String, String> stateabbr=new HashMap<String, String>();
        // The map is rebuilt on every call. Lookup needs the exact full name, case included:
        // "Victoria" gives "VIC", while "victoria" gives "".
        stateabbr.put("New South Wales","NSW");
        stateabbr.put("South Australia","SA");
        stateabbr.put("Victoria","VIC");
        stateabbr.put("Queensland","QLD");
        stateabbr.put("Northern Territory","NT");
        stateabbr.put("Western Australia","WA");
        stateabbr.put("Tasmania","TAS");
        stateabbr.put("Gujarat","GJ");


        stateAbbreviation = stateabbr.get(state);
        // Unknown names give "" rather than null.
        if(stateAbbreviation == null)
            stateAbbreviation = "";

        return stateAbbreviation;

    }

    public static String formatDate(String dateInString, String inputFormatPattern, String outputFormatPattern){
        // The caller's pattern is tried first, then the fixed dd-MM-yyyy pattern. For example,
        // "25-12-2020" with input pattern yyyy/MM/dd fails the first parse, the fallback succeeds,
        // and output pattern dd/MM/yy gives "25/12/20". Parsing and formatting use the default
        // locale and time zone.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputFormatPattern);
        SimpleDateFormat inputFormat2 = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputFormatPattern);
        Date date = null;
        try {
            date = inputFormat.parse(dateInString);
        } catch (ParseException e) {
            try{
                date = inputFormat2.parse(dateInString);
            }catch (ParseException p){
                p.printStackTrace();
            }
        }

        // When neither pattern parses, date stays null and format(null) throws a
        // NullPointerException to the caller.
        return outputFormat.format(date);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Context context, String strMsg){
        // Builds the alert through the builder calls below with an "OK" label and a
        // ShowMessageOkListener, then shows it at once, so the context must be able to host a
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(strMsg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new ShowMessageOkListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static boolean isNetworkAvailable(final Context context) {
        try {
            // Any exception, such as a missing network-state permission, returns false. So does a
            // null ConnectivityManager.
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            if (connectivityManager != null) {
                final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // True only when an active network exists and reports itself connected. This does
                // not check that the internet is actually reachable.
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (final Exception ignore) {
        }
        return false;
    }

    public static void showCloseAlert(Context context, String strMsg){
        // Same construction as showAlert, but with a CloseMessageListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(strMsg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new CloseMessageListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static boolean putIntPref(Context c, String id, int value) {
        // commit writes synchronously on the calling thread and returns true only if the value was
        // saved. putStringPref follows the same rule.
        return c.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE).edit().putInt(id, value).commit();
    }

    public static boolean putStringPref(Context c, String id, String value) {
        return c.getSharedPreferences("app_setting",
                Context.MODE_PRIVATE).edit().putString(id, value).commit();
    }
}
