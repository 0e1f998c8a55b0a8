/*
 * Wraps a nullable list of ClassifiedItemModel song entries.
 */
package com.melvotor.nurseryrhymes.model

data class ClassifiedPageModel(val data: List<ClassifiedItemModel>?)
