/*
 * Lists the backend environments, each with its API, site, H5, push and forum addresses, a test
 * flag, a name and a signing key. getCurrent picks the entry whose envName equals
 * AppConfig2.appKey. The apiUrl and bbsApiUrl properties let the system property galrotor.backend
 * replace the stored bases at read time. baseUrl is the same value as apiUrl.
 */
package app.config

/**
 * 应用环境配置
 */
enum class Environment2(
    private val api: String,       //基础接口地址
    val siteUrl: String,           //站点地址
    val h5Url: String,             //H5站点地址
    val pushUrl: String,           //推送地址
    val testServer: Boolean,       //测试站点
    val envName: String,           //环境名称
    val bbsUrl: String,            //论坛地址
    private val bbsApi: String,    //论坛接口地址
    val signKey: String,           //论坛验证
) {

    //本地测试环境
    Test(
        "http://192.168.1.13:3080/",
        "http://192.168.1.13/",
        "http://192.168.1.13:83/",
        "http://192.168.1.13:8085/",
        true,
        "13",
        "http://bbs.pre.company.example",
        "http://192.168.1.13:8083/",
        "PRE_SIGN_KEY_PLACEHOLDER"
    ),

    /**测试环境 */
    Pre(
        "http://api.pre.company.example/",
        "https://pre.company.example/",
        "http://h5.pre.company.example/",
        "http://n.pre.company.example/",
        false,
        "pre",
        "http://bbs.pre.company.example",
        "http://bbs.pre.company.example/api/",
        "PRE_SIGN_KEY_PLACEHOLDER"
    ),

    /**生产环境 */
    Mars(
        "https://api.company.example/",
        "https://company.example/",
        "https://h5.company.example/",
        "https://n.company.example/",
        false,
        "mars",
        "https://bbs.company.example",
        "https://bbs.company.example/api/",
        "SIGN_KEY_PLACEHOLDER"
    );

    /** The API bases; the system property galrotor.backend (the backend stand-in of stubs/backend) replaces them when set. */
    val apiUrl: String
        get() = System.getProperty("galrotor.backend") ?: api

    /**
     * This uses the same property as apiUrl, so when it is set, API and forum requests share one
     * base.
     */
    val bbsApiUrl: String
        get() = System.getProperty("galrotor.backend") ?: bbsApi

    /** The API base, under the name the request code uses. */
    val baseUrl: String
        get() = apiUrl

    companion object {

        /**
         * A linear scan over values() is used, and the first match wins.
         */
        fun getCurrent(): Environment2 {
            var type: Environment2? = null
            val appKey = AppConfig2.appKey
            for (env in values()) {
                if (env.envName == appKey) {
                    type = env
                    break
                }
            }
            // AppConfig2.appKey returns "mars", which matches Mars; a key that matches no envName,
            // such as "13" missing, also ends at Mars.
            return type ?: Mars
        }

    }

}
