package com.zendano.spiritual_painting_ai.utils

import com.zendano.spiritual_painting_ai.been.json.GetImgListBeen
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The works being made, which MakeWorksService polls on its own thread while the list changes them,
 * and the works chosen for deletion.
 */
object WorksManager {

    val makeWorksPoll = CopyOnWriteArrayList<GetImgListBeen?>()

    /** Ids of works that have ended since the last pass. */
    private val endedWorks = CopyOnWriteArrayList<String>()

    private val worksList = LinkedHashSet<String>()

    fun addMakeWorksList(been: GetImgListBeen) {
        makeWorksPoll.add(been)
    }

    /** A fresh first page: its items come unchosen, so the chosen ids go too. */
    fun cleanAllMakeWorksList() {
        makeWorksPoll.clear()
        endedWorks.clear()
        worksList.clear()
    }

    /** A work has ended with status (1 made, -1 failed); deleteWorksId drops it after the pass. */
    fun removeMakeWorksId(id: String?, status: Int) {
        id?.let { endedWorks.add(it) }
    }

    fun deleteWorksId() {
        val ended = endedWorks.toList()
        makeWorksPoll.removeAll { it == null || it.id in ended }
        endedWorks.removeAll(ended)
    }

    fun addWorksList(id: String) {
        worksList.add(id)
    }

    fun removeWorksList(id: String) {
        worksList.remove(id)
    }

    /** The chosen ids, comma-joined. */
    fun getWorksList(): String = worksList.joinToString(",")
}
