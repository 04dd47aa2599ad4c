/*
 * Classifies a server response string as an error or not. It stores the extracted message and type
 * in the static fields errorMsg and errorType, which callers read after the call returns. The
 * passCode chooses the parsing path: JSON_ERROR and JSON_ERROR_NO_DIALOG parse a JSON body with a
 * status field, JSON looks for an #ERROR: key, and any other code scans the text for marker
 * strings. When a message is found, a SweetAlertDialog warning shows it unless a no-dialog code
 * was passed, and the method returns true.
 */
package dev.bhakti.jap.connection;

import android.app.Activity;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dev.bhakti.jap.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorHandler {

    public static String errorMsg = "";
    public static String errorType = "";
    private static final String TAG = "Volley_JWT_RESPONSE";

    public static boolean checkResponseError(String response, Activity activity, String passCode) {
        Log.d(TAG, String.valueOf(response));

        // Both fields are reset first so a result from an earlier call cannot leak into this one.
        // This also covers the recursive calls made from the catch blocks.
        errorMsg = "";
        errorType = "";

        // Without a live activity there are no resources for messages and no window for a dialog.
        // In that case the else branch only logs and returns true.
        if (activity != null && !activity.isFinishing()) {
            // These checks run before passCode is looked at, so they win for every pass code.
            // Null, blank or the literal NoConnection all map to the no-network message, and null
            // is tested before any method is called on response.
            if (response == null || (response != null && response.trim().equals("")) || response.equalsIgnoreCase("NoConnection")) {
                errorMsg = activity.getResources().getString(R.string.txt_no_network_available);
            } else if (response.equalsIgnoreCase("response code 404")) {
                errorMsg = activity.getResources().getString(R.string.txt_invalid_response);
            } else if (response.toLowerCase(Locale.ENGLISH).contains("fatal error")
                    || response.toLowerCase(Locale.ENGLISH).contains("warning")) {
                errorMsg = activity.getResources().getString(R.string.txt_some_problem_occured);
            } else if (response.toLowerCase(Locale.ENGLISH).contains("syntax error")) {
                errorMsg = activity.getResources().getString(R.string.txt_some_problem_occured);
            } else if (passCode.equalsIgnoreCase("JSON_ERROR")) {
                // A status of ERROR, in any case, fills errorMsg from message, then from msg, then
                // from the generic text. Any other status leaves errorMsg empty, so the call
                // returns false.
                try {
                    JSONObject objError = new JSONObject(response);
                    if(!objError.isNull("status")) {
                        if (objError.getString("status").equalsIgnoreCase("ERROR")) {
                            // error_type is read only on this pass code's path.
                            if(objError.has("error_type")) {
                                errorType = objError.optString("error_type", "");
                            }
                            errorMsg = objError.optString("message", "");
                            if (errorMsg.equalsIgnoreCase("")) {
                                errorMsg = objError.optString("msg", activity.getResources().getString(R.string.txt_some_problem_occured));
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is retried with an empty pass code. That sends it
                    // through the marker scan in the final branch, where a dialog can still be
                    // shown.
                    return checkResponseError(response, activity, "");
                }
            } else if (passCode.equalsIgnoreCase("JSON_ERROR_NO_DIALOG")) {
                try {
                    JSONObject objError = new JSONObject(response);
                    if(!objError.isNull("status")) {
                        if (objError.getString("status").equalsIgnoreCase("ERROR")) {
                            // Only message is consulted here, with the generic text as its
                            // fallback.
                            errorMsg = objError.optString("message", activity.getResources().getString(R.string.txt_some_problem_occured));
                        }
                    }
                } catch (JSONException e) {
                    // Retrying with NO_DIALOG_CHECK keeps the dialog suppressed while the text
                    // goes through the marker scan.
                    return checkResponseError(response, activity, "NO_DIALOG_CHECK");
                }
            } else {
                // A JSON response with "#ERROR:" sets the message and returns without a dialog
                if (passCode.equalsIgnoreCase("JSON") && response.toUpperCase(Locale.US).contains("#ERROR:")) {
                    // The whole body is upper-cased before parsing. The key must therefore match
                    // as #ERROR:, and the extracted message comes back in capitals.
                    String responseErrorCheck = response.toUpperCase(Locale.US);
                    try {
                        try {
                            JSONObject objError = new JSONObject(responseErrorCheck);
                            response = objError.getString("#ERROR:");
                            if (response.contains("#USER_INFO:")) {
                                String[] resSplit = response.split("#USER_INFO:", -1);
                                // The message is the text after the first "#USER_INFO:". For
                                // example, "X#USER_INFO:BAD PIN" gives "BAD PIN". The limit -1
                                // keeps an empty text after a marker that ends the body.
                                errorMsg = resSplit[1];
                            } else {
                                errorMsg = response;
                            }
                        } catch (JSONException Je) {
                                // A body that mentions #ERROR: but is not valid JSON gets the
                                // generic message.
                                errorMsg = activity.getResources().getString(R.string.txt_some_problem_occured);
                        }
                    } catch (Throwable ignore) {
                    }
                    return true;
                } else if (response.toUpperCase(Locale.US).contains("#ERROR:")) {
                    // Each marker branch keeps the upper-cased text between the first marker and
                    // the next one. For example, "Fail#ERROR:Bad pin" splits into ["FAIL", "BAD
                    // PIN"], so errorMsg becomes "BAD PIN".
                    String rsplit[] = response.toUpperCase(Locale.US).split("#ERROR:", -1);
                    errorMsg = rsplit[1];
                } else if (response.toUpperCase(Locale.US).contains("#ERROR")) {
                    // This branch is reached only when no colon follows the marker. For example,
                    // "x#error bad" gives " BAD", keeping its leading space.
                    String rsplit[] = response.toUpperCase(Locale.US).split("#ERROR", -1);
                    errorMsg = rsplit[1];
                } else if (response.toUpperCase(Locale.US).contains("ERROR-")) {
                    String rsplit[] = response.toUpperCase(Locale.US).split("ERROR-", -1);
                    errorMsg = rsplit[1];
                } else if (response.toUpperCase(Locale.US).contains("#ERROR-")) {
                    String rsplit[] = response.toUpperCase(Locale.US).split("ERROR-", -1);
                    errorMsg = rsplit[1];
                } else if (response.toUpperCase(Locale.US).contains("INVALID USER")) {
                    // The whole response becomes the message, in its original case.
                    errorMsg = response;
                } else if (response.toUpperCase(Locale.US).contains(":ERROR:")) {
                    String rsplit[] = response.toUpperCase(Locale.US).split(":ERROR:", -1);
                    errorMsg = rsplit[1];
                } else if (response.toUpperCase(Locale.US).contains("PROBLEM IN PROCESSING REQUEST")) {
                    errorMsg = activity.getResources().getString(R.string.txt_some_problem_occured);
                } else if (response.toLowerCase(Locale.ENGLISH).contains("warning") || response.toLowerCase(Locale.ENGLISH).contains("syntax error")) {
                    errorMsg = activity.getResources().getString(R.string.txt_some_problem_occured);
                } else if (response.toUpperCase(Locale.US).contains(":USER_INFO:")) {
                    String rsplit[] = response.toUpperCase(Locale.US).split(":USER_INFO:", -1);
                    errorMsg = rsplit[1];
                }
            }

            // A whitespace-only message counts as no error, so the call returns false and shows
            // nothing.
            if (!errorMsg.trim().isEmpty()) {
                // Only the two no-dialog codes suppress the dialog; JSON_ERROR, JSON and an empty
                // code all show it.
                if (!passCode.equalsIgnoreCase("JSON_ERROR_NO_DIALOG")
                        && !passCode.equalsIgnoreCase("NO_DIALOG_CHECK")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setContentText(errorMsg);
                    pDialog.show();
                }
                return true;
            } else {
                return false;
            }

        } else {
            Log.d(TAG, "Activity Null");
            return true;
        }
    }
}
