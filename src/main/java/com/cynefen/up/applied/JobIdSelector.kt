package com.cynefen.up.applied

import com.cynefen.up.data.entity.job.ListDTO
import rx.functions.Func2

// Passes the loaded jobs through; the other source only delays the result.
internal object JobIdSelector : Func2<Long, List<ListDTO>, List<ListDTO>> {
    /**
     * The timer's value is never used, so a null one is harmless.
     */
    override fun call(delay: Long?, jobs: List<ListDTO>): List<ListDTO> {
        return jobs
    }
}
