/*
 * Name, sub-name and icon resource id, which starts at -1.
 */
package com.zendano.spiritual_painting_ai.been

class MemberExplainBeen {
    var name = ""
    var subName = ""
    var iconId = -1
}
