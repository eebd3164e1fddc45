/*
 * Maps an environment switch to the backend base URL and the version-info URL. Both getters
 * re-check `url_type` on every read, so changing it affects all later requests.
 */
package com.brarovik.gjss.yyh.network

object NetworkService {

    private const val DEV_BASE_URL = "http://api.dev.user.game.example/"
    private const val BETA_BASE_URL = "http://api.beta.user.game.example/"
    private const val RELEASE_BASE_URL = "https://api.game.example/"


    const val TYPE_DEV = 0
    const val TYPE_BETA = 1
    const val TYPE_RELEASE = 2

    private const val UNITY_URL_DEV = "http://api.dev.center.game.example/version/info/sister"
    private const val UNITY_URL_BETA = "http://api.beta.center.game.example/version/info/sister"
    private const val UNITY_URL_RELEASE = "https://api.center.game.example/version/info/sister"



    /**
     * Defaults to release. Any value other than `TYPE_DEV` or `TYPE_BETA`, including out-of-range
     * numbers, selects the release URLs.
     */
    var url_type = TYPE_RELEASE


    /**
     * `FormRequest` reads this as its default base URL and appends the method name to it, so each
     * base URL ends with a slash.
     */
    val url: String
        get() {
            return if (url_type == TYPE_DEV) {
                DEV_BASE_URL
            } else if (url_type == TYPE_BETA) {
                BETA_BASE_URL
            } else {
                RELEASE_BASE_URL
            }
        }

    val unityUrl: String
        get() {
            return if (url_type == TYPE_DEV) {
                UNITY_URL_DEV
            } else if (url_type == TYPE_BETA) {
                UNITY_URL_BETA
            } else {
                UNITY_URL_RELEASE
            }
        }
}
