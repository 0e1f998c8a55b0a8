/*
 * Wraps a nullable list of ClassifiedModel albums.
 */
package com.melvotor.nurseryrhymes.model

data class ClassifiedListModel(val list: List<ClassifiedModel>?)
