/*
 * Holds one picture URL and whether it is marked for deletion.
 */
package com.zendano.spiritual_painting_ai.been

class AddPicBeen {
    var picUrl = ""
    var isDelete = false
}
