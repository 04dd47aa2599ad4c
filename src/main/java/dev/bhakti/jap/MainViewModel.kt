/*
 * Fills global CommonVar settings when constructed. It sets the firebase URL to the live value,
 * picks a font path by language and card type, and stores the app version name, version code and
 * the device's ANDROID_ID.
 */
package dev.bhakti.jap

import android.content.Context
import android.provider.Settings
import dev.bhakti.common.CommanFunctions
import dev.bhakti.common.CommonVar

class MainViewModel(context: Context) {
    init {
        CommonVar.firebase_url = CommonVar.live_firebase_url
        // With no language set, the font path stays as it was. A non-"en" language with a built-in
        // card picks the Kruti-Dev file, while "en" or a custom card picks Roboto.
        if (CommonVar.selectedLang != null) {
            if (!CommonVar.selectedLang.equals("en") && !CommonVar.selectedJapCard.isCustomAdded) {
                CommonVar.fontType = "fonts/Kruti-Dev-718.ttf";
            } else {
                CommonVar.fontType = "fonts/Roboto-Medium.ttf";
            }
        }

        CommonVar.appVersionName = CommanFunctions.getAppVersionName(context).toString()
        CommonVar.appVersionCode = CommanFunctions.getAppVersionCode(context).toString()

        CommonVar.deviceID = Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID
        );
    }

}
