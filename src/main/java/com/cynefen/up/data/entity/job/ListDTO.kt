/*
 * Holds one job list entry; since every property has a default, the class can be built with no
 * arguments.
 */
package com.cynefen.up.data.entity.job

import com.cynefen.up.data.entity.Image

data class ListDTO(
        var job_id: String? = null,
        var company_id: String? = null,
        var image: Image? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var at: String? = null,// 公司名/基地/大学名
        var viewed: Boolean = true,
        var applied: Boolean = false,
        var created_at: Long? = null
)
