package com.tellenix.backend

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.cache.normalized.CacheKey

fun <T : GraphqlFragment, F : GraphqlFragment> FragmentData<T>.getHandle(fragment: F): FragmentHandle<F> {
  return FragmentHandle<F>(
    cacheKey = fragment.getCacheKey(),
    variables = this.variables,
  )
}

// Reads the fragment's id through its "id"/"getId" accessor.
fun GraphqlFragment.getCacheKey(): CacheKey {
  val clazz = this.javaClass
  // The fragment class must expose an "id" or "getId" method returning a String. Otherwise the
  // index or the cast throws.
  val idField = clazz.methods.filter { it.name == "id" || it.name == "getId" }
  return CacheKey.from(idField[0].invoke(this) as String)
}

// Resolves the generated companion's Mapper() by reflection.
fun <T> getMapper(clazz: Class<T>): ResponseFieldMapper<T> {
  // Each single() throws unless exactly one match exists, so the class needs one Companion and one
  // Mapper method.
  val companionClass = clazz.declaredClasses.single { it.simpleName == "Companion" }
  val companionField = clazz.fields.single { it.type == companionClass }
  // The companion is held in a static field, so no receiver is passed.
  val companionInstance = companionField.get(null)
  val mapperMethod = companionClass.methods.single { it.name == "Mapper" }
  return mapperMethod.invoke(companionInstance) as ResponseFieldMapper<T>
}
