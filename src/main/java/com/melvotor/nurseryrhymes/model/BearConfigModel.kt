/*
 * Holds three string prefixes, each empty when not supplied.
 */
package com.melvotor.nurseryrhymes.model

data class BearConfigModel(

    val classifyPrefix: String = "",
    val storyPrefix: String = "",
    val songPrefix: String = ""
)
