/*
 * Holds upload keys and file URLs as lists, initially empty.
 */
package com.zendano.spiritual_painting_ai.been.json

import java.util.ArrayList

class UpLoadImgFileBeen {
    var keys: List<String> = ArrayList()
    var fileUrls: List<String> = ArrayList()
}
