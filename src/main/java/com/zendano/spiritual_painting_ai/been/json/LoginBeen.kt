/*
 * Pairs a nullable user-info object with a token string that defaults to empty.
 */
package com.zendano.spiritual_painting_ai.been.json

class LoginBeen {


    var userInfo: LoginUserInfoBeen? = null

    var token: String = ""
}
