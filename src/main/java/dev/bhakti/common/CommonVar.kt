/*
 * Holds app-wide settings and runtime state in one singleton: a build flag, permission request
 * codes, server and Firebase paths, user and device ids, integer mode flags, preference file
 * names, font assets and share text loaded from resources. Most fields are mutable vars that other
 * code sets at runtime.
 */
package dev.bhakti.common

import dev.bhakti.jap.R

object CommonVar {
    const val appFlag = "LIVE"

    @JvmField
    var debugFlag = appFlag == "DEBUG"

    const val STORAGE_PERMISSION_CODE = 112
    const val POST_NOTIFICATION_PERMISSION_CODE = 113

    var appName: String = "jap"

    var isAppUpdate: Long = 0
    var debug_firebase_url = "https://YOUR_FIREBASE_PROJECT.firebaseio.com/debug/"
    var live_firebase_url = "https://YOUR_FIREBASE_PROJECT.firebaseio.com/live/"
    var firebase_url = ""
    var deviceID = ""
    var isFirstTime: Int = 0
    var appVersionCode = ""
    @JvmField
    var appUserID = ""
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var japCardDetails: String
    var appVersionName = ""
    var isVolumeButtonMode: Int = 0
    var isHapticMode: Int = 0
    var is_bgMusicState: Int = 0
    var is_lockScreenMusicState: Int = 0
    @JvmField
    var PREFS_NAME = "mydevotion"
    var COUNT_WORD = "राम "
    var connectionIP = "https://appdev.example/"
    var phpMainPath = "/jap_counter/"
    var appPrivacyPolicy = "https://www.example.com"
    /**
     * Copies connectionIP's value when the object starts up; later changes to connectionIP do not
     * reach this field.
     */
    var other_useful_apps_page = connectionIP

    var radha_remote_center_card_img_url = ""
    var ram_remote_center_card_img_url = ""
    var isMultiNotification: Long = 1

    var selectedLang: String? = "hi" //default hindi

    var fontType = "fonts/Kruti-Dev-718.ttf"
    var fontTypeEn = "fonts/Roboto-Medium.ttf"

    /**
     * Read once when CommonVar is first used, and left null if MyApplication.instance is null
     * then. Both share fields read the same string resource.
     */
    var app_share_msg: String? =
        MyApplication.instance?.getString(R.string.app_share_msg)?.trimIndent()

    var app_share_msg_eng: String? =
        MyApplication.instance?.getString(R.string.app_share_msg)?.trimIndent()

    var inAppMessageRemote = "Hello! Time to Jap. May your heart be filled with divine blessings!"

    var lastUsedJapId = "RAM"
    var USER_FCM_ID = "RAM" //default is ram

    var vibrationLevel = "medium"
    var selectedJapCard: JapInfoModel = JapInfoModel()

    var densityBucket = "xhdpi"


    var ramPrefXML: String = "RAM.xml"
    var radhaPrefXML: String = "RADHA.xml"
    var commonPrefXML: String = "mydevotion.xml"

}
