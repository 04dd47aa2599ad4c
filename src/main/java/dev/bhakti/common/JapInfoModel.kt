/*
 * Holds one chant card's names, header text, image resource names, flags and counters; every field
 * has a default, so a no-argument instance is a complete card.
 */
package dev.bhakti.common

data class JapInfoModel(
    val japCardId: String = "RAM",
    val hindiName: String = "राम ",
    val englishName: String = "RAM ",
    var imgJapHeader: String = "imgJapHeader",
    val textJapHeader: String = "राम राम",
    var imgJapCenter: String = "ram_center",
    var imgJapWelcome: String = "ic_app_home",
    var imgJapSplashScreen: String = "splash",
    var imgNavigation: String = "ic_app_home",
    var isJapSelected: Boolean = false,
    var isFavorite: Boolean = false,
    var isCustomAdded: Boolean = false,
    var defaultJapCounter: Int = 108,
    var dailyJapTarget: Int = 10,
    var isJapDailySoundOnTarget: Int = 1,
    val japJsonData: String = """{"key": "value"}"""
)
