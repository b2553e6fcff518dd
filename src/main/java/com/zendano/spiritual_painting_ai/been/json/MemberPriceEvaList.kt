/*
 * One evaluation entry made of nickname, head_img, role name, id and content strings.
 */
package com.zendano.spiritual_painting_ai.been.json

class MemberPriceEvaList {

    var nickName: String = ""
    var head_img: String = ""
    var roleName: String = ""
    var id: String = ""
    var content: String = ""
}
