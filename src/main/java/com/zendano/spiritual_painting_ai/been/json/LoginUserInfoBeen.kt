/*
 * User profile fields: memberExpireDate is a Long defaulting to 0, and role and managerRole both
 * default to -1 when unset.
 */
package com.zendano.spiritual_painting_ai.been.json

class LoginUserInfoBeen {

    var memberExpireDate: Long = 0
    var role: Int = -1
    var id: String = ""
    var nickName: String = ""
    var phone: String = ""
    var headImg: String = ""
    var managerRole: Int = -1
    var inviteCode: String = ""
}
