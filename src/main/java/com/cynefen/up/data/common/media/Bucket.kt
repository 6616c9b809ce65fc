/*
 * Holds a bucket's id, name and count as a value type.
 */
package com.cynefen.up.data.common.media

data class Bucket(val id: Long, val name: String, val count: Int)
